/*
 * Adds no views or setters; the constructor just calls PlainLayoutBinding with its arguments.
 */
package in.solsavia.android.databinding;

public class AddFavouritePsgHeaderLargeBinding extends PlainLayoutBinding {
    public AddFavouritePsgHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
