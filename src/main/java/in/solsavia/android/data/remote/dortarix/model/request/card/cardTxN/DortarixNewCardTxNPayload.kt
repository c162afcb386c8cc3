/*
 * Mutable request body for paying with fully entered card details; every field is nullable and
 * starts null.
 */
package `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN

class DortarixNewCardTxNPayload {
    var action: String? = null
    var endUrls: List<String>? = null
    var clientAuthToken: String? = null
    var orderId: String? = null
    var paymentMethod: String? = null
    var cardNumber: String? = null
    var nameOnCard: String? = null
    var cardExpYear: String? = null
    var cardExpMonth: String? = null
    var cardSecurityCode: String? = null
    /**
     * Null here keeps an unset flag distinct from false.
     */
    var saveToLocker:Boolean?= null
    var tokenize:Boolean?= null
    var cardNickName:String?= null
}
