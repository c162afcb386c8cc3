/*
 * Passes the component and root view to PlainLayoutBinding, declaring no views.
 */
package in.solsavia.android.databinding;

public class GetPackingBinding extends PlainLayoutBinding {
    public GetPackingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
