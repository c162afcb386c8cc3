/*
 * Declares no views or setters, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemMealCategoryHeaderBinding extends PlainLayoutBinding {
    public ItemMealCategoryHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
