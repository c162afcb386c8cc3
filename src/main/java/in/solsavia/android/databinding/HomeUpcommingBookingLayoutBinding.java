/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing more.
 */
package in.solsavia.android.databinding;

public class HomeUpcommingBookingLayoutBinding extends PlainLayoutBinding {
    public HomeUpcommingBookingLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
