package viewmodels

/** Told when the payment SDK has linked a new wallet. */
interface WalletCreationListener {
    fun setWalletCreated(created: Boolean)
}
