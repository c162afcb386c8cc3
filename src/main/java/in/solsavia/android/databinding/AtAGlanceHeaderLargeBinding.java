/*
 * Only the PlainLayoutBinding constructor runs; no members are added.
 */
package in.solsavia.android.databinding;

public class AtAGlanceHeaderLargeBinding extends PlainLayoutBinding {
    public AtAGlanceHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
