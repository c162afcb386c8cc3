/*
 * Binds a travel assistance benefits item. The constructor only passes its arguments to the
 * superclass.
 */
package in.solsavia.android.databinding;

public class TravelAssistanceBenefitsItemBinding extends PlainLayoutBinding {
    public TravelAssistanceBenefitsItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
