/*
 * Gives this tab item layout a binding type. Its constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class SixECustomTabItemLiquerBinding extends PlainLayoutBinding {
    public SixECustomTabItemLiquerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
