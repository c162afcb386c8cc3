package fragments

/** A payment page that handles back itself when it is the last page on the payment screen. */
interface BackNavigableFragment {
    fun handleBack()
}
