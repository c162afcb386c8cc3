/*
 * Holds the flight-info text and fares container of an inflated search-result layout, each looked
 * up by id once in the constructor; the static inflate builds the binding through DataBindingUtil.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;

public class ItemSearchFlightResultBinding extends PlainLayoutBinding {
    public final TextView textFlightInfo;
    public final LinearLayout layoutFares;

    public ItemSearchFlightResultBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when the layout lacks this id, and the final field then stays
        // null for the binding's life.
        textFlightInfo = root.findViewById(R.id.text_flight_info);
        layoutFares = root.findViewById(R.id.layout_fares);
    }

    public static ItemSearchFlightResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_flight_result, parent, attach);
    }
}
