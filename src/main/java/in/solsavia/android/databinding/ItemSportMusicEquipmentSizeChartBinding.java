/*
 * Defines no fields or methods beyond a constructor delegating the component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSportMusicEquipmentSizeChartBinding extends PlainLayoutBinding {
    public ItemSportMusicEquipmentSizeChartBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
