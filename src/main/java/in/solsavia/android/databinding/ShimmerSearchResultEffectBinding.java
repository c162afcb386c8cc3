/*
 * Binds the search result shimmer effect layout. The constructor only hands its arguments to the
 * superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerSearchResultEffectBinding extends PlainLayoutBinding {
    public ShimmerSearchResultEffectBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
