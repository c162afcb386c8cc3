/*
 * Exposes no views; the constructor forwards component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSubFaqsBinding extends PlainLayoutBinding {
    public ItemSubFaqsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
