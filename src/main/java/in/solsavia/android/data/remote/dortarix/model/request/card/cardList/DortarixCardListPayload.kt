/*
 * Mutable request body holding an auth token and action for a card list.
 */
package `in`.solsavia.android.data.remote.dortarix.model.request.card.cardList

class DortarixCardListPayload {
    var clientAuthToken: String? = null
    var action: String? = null
}
