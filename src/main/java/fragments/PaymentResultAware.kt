package fragments

/** A payment page told when the gateway's screen (bank page, UPI app) returns to the payment screen. */
interface PaymentResultAware {
    fun onPaymentResult()
}
