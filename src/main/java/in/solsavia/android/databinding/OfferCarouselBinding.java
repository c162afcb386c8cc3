/*
 * Wraps this layout's root; it finds no views and binds no variables.
 */
package in.solsavia.android.databinding;

public class OfferCarouselBinding extends PlainLayoutBinding {
    public OfferCarouselBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
