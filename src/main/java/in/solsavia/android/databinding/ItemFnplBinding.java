/*
 * Only forwards its constructor arguments to PlainLayoutBinding, declaring nothing else.
 */
package in.solsavia.android.databinding;

public class ItemFnplBinding extends PlainLayoutBinding {
    public ItemFnplBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
