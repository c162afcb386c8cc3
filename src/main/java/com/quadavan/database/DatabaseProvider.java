/*
 * Lazily creates the process-wide DatabaseManager; the method is synchronized, so concurrent first
 * calls share one instance.
 */
package com.quadavan.database;

import android.content.Context;

/** Hands out the one DatabaseManager of the process. */
public final class DatabaseProvider {
    private static DatabaseManager instance;

    private DatabaseProvider() {}

    public static synchronized DatabaseManager getDatabase(Context context) {
        // Uses the application context, so a passed Activity is not held.
        if (instance == null) instance = new DatabaseManager(context.getApplicationContext());
        return instance;
    }
}
