/*
 * Binds the seat selection shimmer layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerSeatSelectionBinding extends PlainLayoutBinding {
    public ShimmerSeatSelectionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
