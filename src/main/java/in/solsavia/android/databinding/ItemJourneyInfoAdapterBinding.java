/*
 * Declares no views or setters, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemJourneyInfoAdapterBinding extends PlainLayoutBinding {
    public ItemJourneyInfoAdapterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
