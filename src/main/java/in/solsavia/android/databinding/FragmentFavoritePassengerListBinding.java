/*
 * Passes the data-binding component and root view to PlainLayoutBinding and declares no views of
 * its own.
 */
package in.solsavia.android.databinding;

public class FragmentFavoritePassengerListBinding extends PlainLayoutBinding {
    public FragmentFavoritePassengerListBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
