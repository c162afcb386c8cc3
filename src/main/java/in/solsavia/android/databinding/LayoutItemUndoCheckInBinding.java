/*
 * Holds no state; its constructor delegates component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutItemUndoCheckInBinding extends PlainLayoutBinding {
    public LayoutItemUndoCheckInBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
