/*
 * Adds nothing to PlainLayoutBinding; the constructor only passes the component and root upward.
 */
package in.solsavia.android.databinding;

public class BookFlightOneRoundMultiwayBinding extends PlainLayoutBinding {
    public BookFlightOneRoundMultiwayBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
