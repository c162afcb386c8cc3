/*
 * Declares no views or setters, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemHomeCheckInTabBinding extends PlainLayoutBinding {
    public ItemHomeCheckInTabBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
