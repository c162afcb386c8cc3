/*
 * Turns a Firestore document-reference callback into an Rx signal. It stores the reference's id on
 * the view model, then emits true and completes.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import com.google.firebase.firestore.DocumentReference
import io.reactivex.ObservableEmitter

internal class DocumentIdHandler(
    private val viewModel: PaymentOptionsViewModelV2,
    private val emitter: ObservableEmitter<Boolean>
) :
    (DocumentReference) -> Unit {
    override fun invoke(documentReference: DocumentReference) {
        viewModel.setDocId(documentReference.id)
        emitter.onNext(true)
        emitter.onComplete()
    }
}
