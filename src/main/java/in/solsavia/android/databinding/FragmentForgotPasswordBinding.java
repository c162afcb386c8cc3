/*
 * Hands the component and root view to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentForgotPasswordBinding extends PlainLayoutBinding {
    public FragmentForgotPasswordBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
