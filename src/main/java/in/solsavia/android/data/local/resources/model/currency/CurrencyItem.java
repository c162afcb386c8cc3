/*
 * Realm model type that declares no fields or methods.
 */
package in.solsavia.android.data.local.resources.model.currency;

import io.realm.RealmObject;

public class CurrencyItem extends RealmObject {
}
