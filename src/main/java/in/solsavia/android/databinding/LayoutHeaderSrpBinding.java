/*
 * Adds nothing beyond PlainLayoutBinding: the constructor only forwards component and root.
 */
package in.solsavia.android.databinding;

public class LayoutHeaderSrpBinding extends PlainLayoutBinding {
    public LayoutHeaderSrpBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
