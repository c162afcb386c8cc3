/*
 * Holds just this layout's root; no views are found and no variables bound.
 */
package in.solsavia.android.databinding;

public class LayoutPartnerPrintFlightBinding extends PlainLayoutBinding {
    public LayoutPartnerPrintFlightBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
