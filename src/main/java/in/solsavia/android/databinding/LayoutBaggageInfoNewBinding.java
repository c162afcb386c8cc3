/*
 * Exposes no views; the constructor forwards component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutBaggageInfoNewBinding extends PlainLayoutBinding {
    public LayoutBaggageInfoNewBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
