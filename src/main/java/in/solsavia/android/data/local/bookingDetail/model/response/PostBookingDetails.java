/*
 * Realm model type with no declared fields or methods.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

public class PostBookingDetails extends RealmObject {
}
