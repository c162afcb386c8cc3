/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class HeaderViewPrimeBinding extends PlainLayoutBinding {
    public HeaderViewPrimeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
