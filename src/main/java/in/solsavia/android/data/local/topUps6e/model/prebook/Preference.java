/*
 * An empty Realm model class with no fields or behavior of its own.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import io.realm.RealmObject;

public class Preference extends RealmObject {
}
