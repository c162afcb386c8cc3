/*
 * Holds no state; its constructor delegates component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutInAppMessagingBinding extends PlainLayoutBinding {
    public LayoutInAppMessagingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
