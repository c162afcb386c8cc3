/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding, nothing else.
 */
package in.solsavia.android.databinding;

public class ItemBookingDetailNotificationBinding extends PlainLayoutBinding {
    public ItemBookingDetailNotificationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
