/*
 * Binds the search result toolbar layout. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class SearchFlightResultToolbarBinding extends PlainLayoutBinding {
    public SearchFlightResultToolbarBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
