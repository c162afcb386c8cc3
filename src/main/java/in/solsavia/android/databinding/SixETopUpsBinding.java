/*
 * Binds this layout without looking up views. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class SixETopUpsBinding extends PlainLayoutBinding {
    public SixETopUpsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
