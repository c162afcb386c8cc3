/*
 * A bare subclass of PlainLayoutBinding that only passes component and root upward.
 */
package in.solsavia.android.databinding;

public class ActivityBaseWithFrameBinding extends PlainLayoutBinding {
    public ActivityBaseWithFrameBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
