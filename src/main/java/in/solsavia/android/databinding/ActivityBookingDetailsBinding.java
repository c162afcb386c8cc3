/*
 * Declares no views of its own and relies entirely on PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityBookingDetailsBinding extends PlainLayoutBinding {
    public ActivityBookingDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
