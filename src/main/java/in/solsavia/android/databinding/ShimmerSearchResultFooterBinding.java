/*
 * Binds the search result footer shimmer layout. Construction does nothing beyond the superclass
 * call.
 */
package in.solsavia.android.databinding;

public class ShimmerSearchResultFooterBinding extends PlainLayoutBinding {
    public ShimmerSearchResultFooterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
