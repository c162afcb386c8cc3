package `in`.solsavia.android.data.remote.payments.model.ccf.response

import `in`.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails

/**
 * One passenger fee entry, itemised in serviceCharges, which reuses the booking's service charge type.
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
    val serviceCharges: List<ServiceChargeBookingDetails>,
    val ssrCode: String,
    val ssrNumber: Int,
    val type: Int
)
