/*
 * Binds the small user profile header layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class UserProfileHeaderSmallBinding extends PlainLayoutBinding {
    public UserProfileHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
