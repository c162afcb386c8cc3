/*
 * A mutable contact record for a passenger, where every field starts as null.
 */
package `in`.solsavia.android.data.local.boarding.model.checkIn

/**
 * Open and without constructor parameters, so callers set fields after creation.
 */
open class PassengerContactNew{
    var emailAddress: String? = null
    var journeyKey: String? = null
    var lineOne: String? = null
    var lineTwo: String? = null
    var passengerKey: String? = null
    var phone: String? = null
    var postalCode: String? = null
}
