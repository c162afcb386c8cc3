/*
 * Keeps no fields of its own and passes construction through to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddFavouritePsgHeaderSmallBinding extends PlainLayoutBinding {
    public AddFavouritePsgHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
