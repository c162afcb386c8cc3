/*
 * Holds just this layout's root; no views are found, no variables bound.
 */
package in.solsavia.android.databinding;

public class RewardIndicatorLineBinding extends PlainLayoutBinding {
    public RewardIndicatorLineBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
