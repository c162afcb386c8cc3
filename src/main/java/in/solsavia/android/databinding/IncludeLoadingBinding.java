/*
 * Adds no fields or methods: the component and root go unchanged to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class IncludeLoadingBinding extends PlainLayoutBinding {
    public IncludeLoadingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
