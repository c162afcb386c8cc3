/*
 * Binds the small travel assistance header layout. The constructor only hands its arguments to the
 * superclass.
 */
package in.solsavia.android.databinding;

public class TravelAssistanceHeaderSmallBinding extends PlainLayoutBinding {
    public TravelAssistanceHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
