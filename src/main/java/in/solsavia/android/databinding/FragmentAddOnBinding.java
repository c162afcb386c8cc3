/*
 * Holds the title text, list container and button found by id under the root, so callers reach
 * them without their own lookups. An id absent from the inflated layout leaves its field null,
 * since findViewById returns null on a miss.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;

public class FragmentAddOnBinding extends PlainLayoutBinding {
    public final TextView textAddOnTitle;
    public final LinearLayout layoutAddOnList;
    public final Button buttonAddOn;

    public FragmentAddOnBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        textAddOnTitle = root.findViewById(R.id.text_add_on_title);
        layoutAddOnList = root.findViewById(R.id.layout_add_on_list);
        buttonAddOn = root.findViewById(R.id.button_add_on);
    }
}
