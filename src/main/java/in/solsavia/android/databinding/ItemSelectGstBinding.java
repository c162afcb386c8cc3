/*
 * No views are looked up here; the superclass receives component and root unchanged.
 */
package in.solsavia.android.databinding;

public class ItemSelectGstBinding extends PlainLayoutBinding {
    public ItemSelectGstBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
