/*
 * Binds a shimmer placeholder layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerAddPassengerBinding extends PlainLayoutBinding {
    public ShimmerAddPassengerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
