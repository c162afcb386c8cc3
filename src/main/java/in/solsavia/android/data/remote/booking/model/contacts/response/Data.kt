/*
 * Holds an OTP status flag, false by default, and an untyped error that is null by default.
 */
package `in`.solsavia.android.data.remote.booking.model.contacts.response

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("otpStatus")
    val isOtpStatus=false
    @SerializedName("error")
    val error:Any ?=null

}
