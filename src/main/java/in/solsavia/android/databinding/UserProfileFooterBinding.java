/*
 * Binds the user profile footer layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class UserProfileFooterBinding extends PlainLayoutBinding {
    public UserProfileFooterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
