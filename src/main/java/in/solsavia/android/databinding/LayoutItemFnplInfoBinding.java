/*
 * Defines no fields or methods beyond a constructor delegating component and root.
 */
package in.solsavia.android.databinding;

public class LayoutItemFnplInfoBinding extends PlainLayoutBinding {
    public LayoutItemFnplInfoBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
