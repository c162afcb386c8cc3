/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerGlanceBinding extends PlainLayoutBinding {
    public ItemAddPassengerGlanceBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
