/*
 * Thin PlainLayoutBinding subclass whose constructor forwards the component and root view
 * unchanged.
 */
package in.solsavia.android.databinding;

public class ItemSourceDestinationFlightStatusBinding extends PlainLayoutBinding {
    public ItemSourceDestinationFlightStatusBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
