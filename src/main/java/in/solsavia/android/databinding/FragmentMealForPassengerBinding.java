/*
 * Hands the data-binding component and root view to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentMealForPassengerBinding extends PlainLayoutBinding {
    public FragmentMealForPassengerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
