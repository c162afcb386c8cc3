/*
 * Declares no views or setters of its own; the constructor only passes the component and root view
 * to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityContactUsBinding extends PlainLayoutBinding {
    public ActivityContactUsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
