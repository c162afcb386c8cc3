/*
 * Keeps no fields; construction passes the component and root view straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemTravelAssistanceHeaderBinding extends PlainLayoutBinding {
    public ItemTravelAssistanceHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
