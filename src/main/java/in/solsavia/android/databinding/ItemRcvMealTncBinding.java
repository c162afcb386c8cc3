/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and looks up no
 * views.
 */
package in.solsavia.android.databinding;

public class ItemRcvMealTncBinding extends PlainLayoutBinding {
    public ItemRcvMealTncBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
