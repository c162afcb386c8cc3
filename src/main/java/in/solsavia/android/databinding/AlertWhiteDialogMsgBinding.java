/*
 * Keeps no fields; construction is passed straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AlertWhiteDialogMsgBinding extends PlainLayoutBinding {
    public AlertWhiteDialogMsgBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
