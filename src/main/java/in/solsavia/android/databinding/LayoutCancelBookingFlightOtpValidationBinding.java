/*
 * No views are looked up here; the superclass receives the binding component and root view
 * unchanged.
 */
package in.solsavia.android.databinding;

public class LayoutCancelBookingFlightOtpValidationBinding extends PlainLayoutBinding {
    public LayoutCancelBookingFlightOtpValidationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
