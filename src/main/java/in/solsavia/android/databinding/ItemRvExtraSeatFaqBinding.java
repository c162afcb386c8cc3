/*
 * Declares no views or setters, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemRvExtraSeatFaqBinding extends PlainLayoutBinding {
    public ItemRvExtraSeatFaqBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
