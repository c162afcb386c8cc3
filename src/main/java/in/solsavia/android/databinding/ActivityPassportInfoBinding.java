/*
 * Keeps no views of its own; construction only calls the PlainLayoutBinding constructor.
 */
package in.solsavia.android.databinding;

public class ActivityPassportInfoBinding extends PlainLayoutBinding {
    public ActivityPassportInfoBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
