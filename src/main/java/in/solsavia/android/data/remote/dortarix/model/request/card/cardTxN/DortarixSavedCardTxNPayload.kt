/*
 * Mutable request body for paying with a stored card, named by cardToken instead of number, name
 * and expiry.
 */
package `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN

class DortarixSavedCardTxNPayload {
    var action: String? = null
    var endUrls: List<String>? = null
    var clientAuthToken: String? = null
    var orderId: String? = null
    var paymentMethod: String? = null
    var cardToken: String? = null
    var cardSecurityCode: String? = null
    var showLoader:Boolean?=null
    var tokenize:Boolean?=null
}
