/*
 * Passes the data-binding component and root view to PlainLayoutBinding and declares no views of
 * its own.
 */
package in.solsavia.android.databinding;

public class FragmentFareCategoryDescBinding extends PlainLayoutBinding {
    public FragmentFareCategoryDescBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
