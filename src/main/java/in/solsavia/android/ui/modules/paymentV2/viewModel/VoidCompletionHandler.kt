package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import yn.r_2

internal class VoidCompletionHandler(private val emitter: r_2<Boolean>) :
    (Void?) -> Unit {
    /**
     * The result value is ignored, and the emitter always receives true.
     */
    override fun invoke(result: Void?) {
        emitter.b(true)
        emitter.a()
    }
}
