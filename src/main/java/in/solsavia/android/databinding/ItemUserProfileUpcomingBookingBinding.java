/*
 * Exposes no views of its own; the constructor forwards component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemUserProfileUpcomingBookingBinding extends PlainLayoutBinding {
    public ItemUserProfileUpcomingBookingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
