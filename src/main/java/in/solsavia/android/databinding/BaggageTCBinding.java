/*
 * Keeps nothing of its own beyond a forwarding constructor.
 */
package in.solsavia.android.databinding;

public class BaggageTCBinding extends PlainLayoutBinding {
    public BaggageTCBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
