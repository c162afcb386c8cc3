/*
 * Binds this small header layout with no view fields. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class TopUp6eHeaderSmallBinding extends PlainLayoutBinding {
    public TopUp6eHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
