/*
 * Defines no fields or methods beyond a constructor delegating component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSelectPassengerAdultsBinding extends PlainLayoutBinding {
    public ItemSelectPassengerAdultsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
