/*
 * Binds this layout with no fields. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class SixEXtraBinding extends PlainLayoutBinding {
    public SixEXtraBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
