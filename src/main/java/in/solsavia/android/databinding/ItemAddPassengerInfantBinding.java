/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerInfantBinding extends PlainLayoutBinding {
    public ItemAddPassengerInfantBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
