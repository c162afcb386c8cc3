/*
 * Adds a mutable token string to the fields ValidateOtpRequest already has.
 */
package `in`.solsavia.android.data.remote.user.model.validateOtp.request

class ValidateOtpRequestNew : ValidateOtpRequest() {
    var token: String = ""
}
