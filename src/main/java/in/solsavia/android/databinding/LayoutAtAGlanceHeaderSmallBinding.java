/*
 * Defines no fields or methods beyond a constructor delegating the component and root upward.
 */
package in.solsavia.android.databinding;

public class LayoutAtAGlanceHeaderSmallBinding extends PlainLayoutBinding {
    public LayoutAtAGlanceHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
