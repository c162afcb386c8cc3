/*
 * Lazily loads and caches one OpenSans typeface for the SDK's widgets; get is synchronized, so
 * concurrent first calls load it once.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;

/** The OpenSans typeface of the SDK's widgets (assets/fonts), loaded once. */
final class OpenSansFont {
    private static Typeface regular;

    private OpenSansFont() {
    }

    static synchronized Typeface get(Context context) {
        if (regular == null) {
            try {
                regular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
            } catch (RuntimeException e) {
                regular = Typeface.DEFAULT;
            }
        }
        return regular;
    }
}
