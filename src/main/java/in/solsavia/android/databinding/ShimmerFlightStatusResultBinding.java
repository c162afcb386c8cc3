/*
 * Binds the flight status result shimmer layout. The constructor just passes its arguments to the
 * superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerFlightStatusResultBinding extends PlainLayoutBinding {
    public ShimmerFlightStatusResultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
