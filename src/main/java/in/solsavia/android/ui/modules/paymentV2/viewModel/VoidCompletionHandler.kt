/*
 * Adapts a completion callback with no result to an Rx emitter: it emits true, then completes.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import io.reactivex.ObservableEmitter

internal class VoidCompletionHandler(private val emitter: ObservableEmitter<Boolean>) :
    (Void?) -> Unit {
    override fun invoke(result: Void?) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
