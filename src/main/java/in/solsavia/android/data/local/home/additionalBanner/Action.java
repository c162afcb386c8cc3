/*
 * Realm model type declared with no fields or methods.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import io.realm.RealmObject;

public class Action extends RealmObject {
}
