/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerPeopleBinding extends PlainLayoutBinding {
    public ItemAddPassengerPeopleBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
