/*
 * Realm-stored restriction with its description; empty-string defaults give Realm the no-argument
 * constructor it needs.
 */
package `in`.solsavia.android.data.local.bookingDetail.model

import io.realm.RealmObject

open class PassengerRestriction(description: String = "", restriction: String = "") : RealmObject() {

    var description: String = description

    var restriction: String = restriction
}
