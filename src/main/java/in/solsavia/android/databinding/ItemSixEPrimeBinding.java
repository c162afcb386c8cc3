/*
 * Exposes no views; the constructor forwards component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSixEPrimeBinding extends PlainLayoutBinding {
    public ItemSixEPrimeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
