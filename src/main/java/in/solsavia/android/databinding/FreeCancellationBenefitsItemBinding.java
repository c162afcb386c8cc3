/*
 * Passes the data-binding component and root view to PlainLayoutBinding and declares no views of
 * its own.
 */
package in.solsavia.android.databinding;

public class FreeCancellationBenefitsItemBinding extends PlainLayoutBinding {
    public FreeCancellationBenefitsItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
