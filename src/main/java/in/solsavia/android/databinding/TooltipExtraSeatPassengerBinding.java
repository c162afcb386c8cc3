/*
 * Binds the tooltip layout for an extra seat passenger. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class TooltipExtraSeatPassengerBinding extends PlainLayoutBinding {
    public TooltipExtraSeatPassengerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
