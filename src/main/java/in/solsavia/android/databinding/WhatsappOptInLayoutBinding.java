/*
 * Binds the messaging opt-in layout. The constructor only passes its arguments to the superclass.
 */
package in.solsavia.android.databinding;

public class WhatsappOptInLayoutBinding extends PlainLayoutBinding {
    public WhatsappOptInLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
