/*
 * Binds a top-up item shimmer layout. Construction only passes arguments to the superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerTopupItemBinding extends PlainLayoutBinding {
    public ShimmerTopupItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
