/*
 * Binds this large header layout with no view fields. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class TopUp6eHeaderLargeBinding extends PlainLayoutBinding {
    public TopUp6eHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
