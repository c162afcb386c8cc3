/*
 * Only forwards its constructor arguments to PlainLayoutBinding, declaring no fields, views or
 * variables.
 */
package in.solsavia.android.databinding;

public class ItemFlexiFareBinding extends PlainLayoutBinding {
    public ItemFlexiFareBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
