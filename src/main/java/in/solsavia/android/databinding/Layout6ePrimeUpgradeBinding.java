/*
 * No views are looked up here; the superclass receives component and root.
 */
package in.solsavia.android.databinding;

public class Layout6ePrimeUpgradeBinding extends PlainLayoutBinding {
    public Layout6ePrimeUpgradeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
