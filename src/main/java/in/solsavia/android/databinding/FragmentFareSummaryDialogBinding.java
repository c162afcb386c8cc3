/*
 * Hands the data-binding component and root view to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class FragmentFareSummaryDialogBinding extends PlainLayoutBinding {
    public FragmentFareSummaryDialogBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
