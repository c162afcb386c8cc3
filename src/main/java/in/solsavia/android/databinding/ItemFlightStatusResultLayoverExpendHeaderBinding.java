/*
 * Declares no views or setters of its own, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultLayoverExpendHeaderBinding extends PlainLayoutBinding {
    public ItemFlightStatusResultLayoverExpendHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
