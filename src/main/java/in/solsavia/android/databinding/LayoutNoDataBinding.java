/*
 * Wraps this layout's root; it finds no views, binds no variables.
 */
package in.solsavia.android.databinding;

public class LayoutNoDataBinding extends PlainLayoutBinding {
    public LayoutNoDataBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
