/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class IncludeContactLoginBinding extends PlainLayoutBinding {
    public IncludeContactLoginBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
