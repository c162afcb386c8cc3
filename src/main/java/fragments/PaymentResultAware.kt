package fragments

/** A payment page told when the screen it opened (the pay-later lender's page) returns to the payment screen. */
interface PaymentResultAware {
    fun onPaymentResult()
}
