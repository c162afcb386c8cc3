/*
 * Holds just this layout's root; no views are found, no variables bound.
 */
package in.solsavia.android.databinding;

public class PassengersCustomTabBinding extends PlainLayoutBinding {
    public PassengersCustomTabBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
