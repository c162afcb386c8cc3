package `in`.solsavia.android.data.remote.payments.model.ccf.response

import `in`.solsavia.android.data.local.booking.model.tripSell.response.ServiceCharge

/**
 * One passenger fee entry, itemised in serviceCharges, which reuses the ServiceCharge type from
 * the trip-sell booking model.
 */
data class PassengerFee(
    val code: String,
    val createdDate: String,
    val detail: String,
    val flightReference: String,
    val isConfirmed: Boolean,
    val isProtected: Boolean,
    val note: String,
    val override: Boolean,
    val passengerFeeKey: String,
    val paymentNumber: Int,
    val serviceCharges: List<ServiceCharge>,
    val ssrCode: String,
    val ssrNumber: Int,
    val type: Int
)
