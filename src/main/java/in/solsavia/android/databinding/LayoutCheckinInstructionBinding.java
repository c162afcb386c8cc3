/*
 * Exposes no views of its own; the constructor forwards component and root upward.
 */
package in.solsavia.android.databinding;

public class LayoutCheckinInstructionBinding extends PlainLayoutBinding {
    public LayoutCheckinInstructionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
