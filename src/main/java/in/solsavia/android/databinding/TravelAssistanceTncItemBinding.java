/*
 * Binds a travel assistance terms item. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class TravelAssistanceTncItemBinding extends PlainLayoutBinding {
    public TravelAssistanceTncItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
