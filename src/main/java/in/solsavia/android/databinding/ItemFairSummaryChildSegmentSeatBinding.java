/*
 * Adds no fields or methods: the component and root view go unchanged to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemFairSummaryChildSegmentSeatBinding extends PlainLayoutBinding {
    public ItemFairSummaryChildSegmentSeatBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
