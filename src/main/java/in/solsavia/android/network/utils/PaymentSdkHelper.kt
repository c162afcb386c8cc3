package `in`.solsavia.android.network.utils

import analytics.AnalyticsTracker

/** The payment's events for the analytics: a card method picked, and the purchase, once per payment. */
object PaymentSdkHelper {
    private var purchaseLogged = false

    @JvmStatic
    fun onCardPaymentSelected() = AnalyticsTracker.trackEvent("cardPaymentSelected")

    /** The purchase (amount, PNR, currency, comment, route); modification: a booking changed rather than made. */
    @JvmStatic
    fun logPurchase(amount: Double, pnr: String?, currency: String?, comment: String?, route: String?, modification: Boolean) {
        if (purchaseLogged) return
        purchaseLogged = true
        AnalyticsTracker.trackEvent("purchase", amount, pnr, currency, comment, route, modification)
    }

    /** A new payment starts: its purchase is logged again. */
    @JvmStatic
    fun clear() {
        purchaseLogged = false
    }
}
