/*
 * Adds no views or setters and only forwards its arguments.
 */
package in.solsavia.android.databinding;

public class AppBarHomeBinding extends PlainLayoutBinding {
    public AppBarHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
