/*
 * Request body holding redeemable points, promo codes, and an amount with its currency code.
 */
package `in`.solsavia.android.data.remote.payments.model.postCredit.request

data class PostCreditRequest(
    var redeemPoints: Int? = null,
    var promoCodes: List<String> = ArrayList(),
    var amount: Double? = null,
    var currencyCode: String? = null

)
