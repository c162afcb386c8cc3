/*
 * Component and root view are forwarded untouched to PlainLayoutBinding; nothing else.
 */
package in.solsavia.android.databinding;

public class ItemCityBinding extends PlainLayoutBinding {
    public ItemCityBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
