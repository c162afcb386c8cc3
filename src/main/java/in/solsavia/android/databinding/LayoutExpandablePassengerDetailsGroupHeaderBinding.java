/*
 * Exposes no views of its own; the constructor forwards the component and root to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutExpandablePassengerDetailsGroupHeaderBinding extends PlainLayoutBinding {
    public LayoutExpandablePassengerDetailsGroupHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
