/*
 * No views are looked up here; the superclass receives component and root unchanged.
 */
package in.solsavia.android.databinding;

public class LayoutInfoWindowBinding extends PlainLayoutBinding {
    public LayoutInfoWindowBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
