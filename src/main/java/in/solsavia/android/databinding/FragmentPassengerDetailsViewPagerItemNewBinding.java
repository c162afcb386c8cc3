/*
 * Passes the data-binding component and root view straight to PlainLayoutBinding and declares no
 * views of its own.
 */
package in.solsavia.android.databinding;

public class FragmentPassengerDetailsViewPagerItemNewBinding extends PlainLayoutBinding {
    public FragmentPassengerDetailsViewPagerItemNewBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
