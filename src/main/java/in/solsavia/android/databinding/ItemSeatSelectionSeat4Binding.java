/*
 * Thin PlainLayoutBinding subclass whose constructor forwards component and root unchanged.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionSeat4Binding extends PlainLayoutBinding {
    public ItemSeatSelectionSeat4Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
