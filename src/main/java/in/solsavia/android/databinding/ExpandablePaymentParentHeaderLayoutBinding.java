/*
 * Adds nothing to PlainLayoutBinding; its constructor only passes the component and root upward.
 */
package in.solsavia.android.databinding;

public class ExpandablePaymentParentHeaderLayoutBinding extends PlainLayoutBinding {
    public ExpandablePaymentParentHeaderLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
