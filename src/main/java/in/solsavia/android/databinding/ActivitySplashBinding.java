/*
 * Forwards construction to PlainLayoutBinding and declares no members beyond its constructor.
 */
package in.solsavia.android.databinding;

public class ActivitySplashBinding extends PlainLayoutBinding {
    public ActivitySplashBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
