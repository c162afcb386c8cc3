/*
 * Passes the component and root view to PlainLayoutBinding and declares no views of its own.
 */
package in.solsavia.android.databinding;

public class FragmentPasswordChangedBinding extends PlainLayoutBinding {
    public FragmentPasswordChangedBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
