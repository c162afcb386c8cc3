/*
 * Hands the component and root view to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentVtlNonVtlDescBinding extends PlainLayoutBinding {
    public FragmentVtlNonVtlDescBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
