/*
 * Binds the wallet offer layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class WalletOfferBinding extends PlainLayoutBinding {
    public WalletOfferBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
