/*
 * Adds no view lookups or setters on top of PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddVisaDetailsLayoutBinding extends PlainLayoutBinding {
    public AddVisaDetailsLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
