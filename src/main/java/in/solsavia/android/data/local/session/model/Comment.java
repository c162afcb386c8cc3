/*
 * An empty Realm model class with no fields or methods of its own.
 */
package in.solsavia.android.data.local.session.model;

import io.realm.RealmObject;

public class Comment extends RealmObject {
}
