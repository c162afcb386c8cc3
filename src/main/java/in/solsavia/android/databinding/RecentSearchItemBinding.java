/*
 * Holds just this layout's root; no views are found, no variables bound.
 */
package in.solsavia.android.databinding;

public class RecentSearchItemBinding extends PlainLayoutBinding {
    public RecentSearchItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
