/*
 * Passes the data-binding component and root view to PlainLayoutBinding and declares no views of
 * its own.
 */
package in.solsavia.android.databinding;

public class FragmentFlightStatusResultV2Binding extends PlainLayoutBinding {
    public FragmentFlightStatusResultV2Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
