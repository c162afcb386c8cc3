/*
 * Only forwards its constructor arguments to PlainLayoutBinding, declaring no fields, views or
 * variables.
 */
package in.solsavia.android.databinding;

public class ItemGlanceAdapterBinding extends PlainLayoutBinding {
    public ItemGlanceAdapterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
