/*
 * Adds nothing to PlainLayoutBinding; the constructor just forwards both arguments.
 */
package in.solsavia.android.databinding;

public class CustomTabPnrBinding extends PlainLayoutBinding {
    public CustomTabPnrBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
