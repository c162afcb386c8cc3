/*
 * No views are looked up here; the superclass receives component and root.
 */
package in.solsavia.android.databinding;

public class ItemSplitPnrPaxDetailBinding extends PlainLayoutBinding {
    public ItemSplitPnrPaxDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
