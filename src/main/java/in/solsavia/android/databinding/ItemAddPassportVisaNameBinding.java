/*
 * Adds no fields or methods: the component and root go unchanged to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemAddPassportVisaNameBinding extends PlainLayoutBinding {
    public ItemAddPassportVisaNameBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
