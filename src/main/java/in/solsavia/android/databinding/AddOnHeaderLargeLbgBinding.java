/*
 * Holds no view references; PlainLayoutBinding receives the component and root unchanged.
 */
package in.solsavia.android.databinding;

public class AddOnHeaderLargeLbgBinding extends PlainLayoutBinding {
    public AddOnHeaderLargeLbgBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
