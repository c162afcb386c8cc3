/*
 * Empty Realm model type, with no fields or methods.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

public class PaymentResoucesValue extends RealmObject {
}
