/*
 * Exposes the trip summary text and the container that holds the result rows, both found by id.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;

public class FragmentSearchFlightResultBinding extends PlainLayoutBinding {
    public final TextView textResultTrip;
    public final LinearLayout layoutFlightList;

    /**
     * Fields are filled once here; each is null if the inflated layout lacks its id.
     */
    public FragmentSearchFlightResultBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        textResultTrip = root.findViewById(R.id.text_result_trip);
        layoutFlightList = root.findViewById(R.id.layout_flight_list);
    }
}
