/*
 * Extends RealmObject but declares no fields or methods of its own.
 */
package in.solsavia.android.data.local.booking.model.tripSell.response;

import io.realm.RealmObject;

public class PropertyValue extends RealmObject {
}
