/*
 * Thin PlainLayoutBinding subclass whose constructor forwards the component and root view
 * unchanged.
 */
package in.solsavia.android.databinding;

public class ItemSportMusicEquipmentListingBinding extends PlainLayoutBinding {
    public ItemSportMusicEquipmentListingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
