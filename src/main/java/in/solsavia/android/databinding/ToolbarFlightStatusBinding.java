/*
 * Binds the flight status toolbar layout. Construction only calls the superclass.
 */
package in.solsavia.android.databinding;

public class ToolbarFlightStatusBinding extends PlainLayoutBinding {
    public ToolbarFlightStatusBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
