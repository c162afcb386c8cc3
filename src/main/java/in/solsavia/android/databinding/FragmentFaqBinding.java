/*
 * Hands the component and root view to PlainLayoutBinding, adding nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentFaqBinding extends PlainLayoutBinding {
    public FragmentFaqBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
