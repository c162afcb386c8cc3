/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding no fields or
 * methods.
 */
package in.solsavia.android.databinding;

public class ItemBookingTerminalDetailNotificationBinding extends PlainLayoutBinding {
    public ItemBookingTerminalDetailNotificationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
