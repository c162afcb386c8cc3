/*
 * Wraps this layout's root only; it finds no views and binds no variables.
 */
package in.solsavia.android.databinding;

public class LayoutToolbarBottomsheetBinding extends PlainLayoutBinding {
    public LayoutToolbarBottomsheetBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
