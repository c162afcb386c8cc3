/*
 * Defines no fields or methods beyond a constructor delegating component and root.
 */
package in.solsavia.android.databinding;

public class ItemShoppingCategoriesBinding extends PlainLayoutBinding {
    public ItemShoppingCategoriesBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
