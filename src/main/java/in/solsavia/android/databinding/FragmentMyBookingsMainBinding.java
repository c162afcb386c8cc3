/*
 * Hands the component and root view to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentMyBookingsMainBinding extends PlainLayoutBinding {
    public FragmentMyBookingsMainBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
