/*
 * Binds a shimmer placeholder layout with no view fields. Construction only calls the superclass.
 */
package in.solsavia.android.databinding;

public class ShimmerAtGlanceBinding extends PlainLayoutBinding {
    public ShimmerAtGlanceBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
