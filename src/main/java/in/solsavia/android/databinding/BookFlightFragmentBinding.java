package in.solsavia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.solsavia.android.R;

public class BookFlightFragmentBinding extends PlainLayoutBinding {
    public final TextView textSearchRoute;
    public final TextView textSearchPassengers;
    public final Button buttonSearchFlight;

    public BookFlightFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        textSearchRoute = root.findViewById(R.id.text_search_route);
        textSearchPassengers = root.findViewById(R.id.text_search_passengers);
        buttonSearchFlight = root.findViewById(R.id.button_search_flight);
    }
}
