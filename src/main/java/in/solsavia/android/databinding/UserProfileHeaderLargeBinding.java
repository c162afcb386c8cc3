/*
 * Binds the large user profile header layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class UserProfileHeaderLargeBinding extends PlainLayoutBinding {
    public UserProfileHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
