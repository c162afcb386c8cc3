/*
 * Binds its layout root purely through PlainLayoutBinding, with no view lookups of its own.
 */
package in.solsavia.android.databinding;

public class ContactUsItemRegisteredOfficeBinding extends PlainLayoutBinding {
    public ContactUsItemRegisteredOfficeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
