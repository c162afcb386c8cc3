package payment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The state of a payment mode's panel (UPI, wallet, pay later): the VPA typed, the UPI app or wallet picked (-1: none),
 * the terms ticked, and the errors shown.
 */
class UpiOption {
    val vpa = ObservableField("")
    val vpaError = ObservableBoolean()
    val termsAccepted = ObservableBoolean()
    private var selectedPosition = -1
    private var walletIndex = -1
    private var errorPosition = -1

    fun getVpa(): String? = vpa.get()
    fun setVpa(value: String?) { vpa.set(value?.trim() ?: ""); vpaError.set(false) }
    fun setVpaError(error: Boolean) = vpaError.set(error)
    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(position: Int) { selectedPosition = position }
    fun selectedWalletIndex() = walletIndex
    fun selectWallet(index: Int) { walletIndex = index; errorPosition = -1 }
    /** The wallet whose payment can't go on (not linked or too low a balance), -1: none. */
    fun getErrorPosition() = errorPosition
    fun setErrorPosition(position: Int) { errorPosition = position }
    fun isTermsAccepted() = termsAccepted.get()
    fun setTermsAccepted(accepted: Boolean) = termsAccepted.set(accepted)
}
