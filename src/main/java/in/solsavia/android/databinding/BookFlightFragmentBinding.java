/*
 * Looks up a flight search form's views once, in the constructor: three spinners, six edit texts,
 * two summary texts and a search button. There are no setters, so callers fill the spinners, read
 * the edit texts, set the summary texts and attach the button's listener themselves. A field is
 * null if its id is absent from the layout.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.solsavia.android.R;

public class BookFlightFragmentBinding extends PlainLayoutBinding {
    public final Spinner spinnerTripType;
    public final Spinner spinnerFrom;
    public final Spinner spinnerTo;
    public final EditText editDepartureDate;
    public final EditText editReturnDate;
    public final EditText editAdults;
    public final EditText editChildren;
    public final EditText editInfants;
    public final EditText editPromoCode;
    public final TextView textSearchRoute;
    public final TextView textSearchPassengers;
    public final Button buttonSearchFlight;

    public BookFlightFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // findViewById is generic, so each assignment casts to the field's type; if an id belongs
        // to a view of another type, construction throws ClassCastException.
        spinnerTripType = root.findViewById(R.id.spinner_trip_type);
        spinnerFrom = root.findViewById(R.id.spinner_from);
        spinnerTo = root.findViewById(R.id.spinner_to);
        editDepartureDate = root.findViewById(R.id.edit_departure_date);
        editReturnDate = root.findViewById(R.id.edit_return_date);
        editAdults = root.findViewById(R.id.edit_adults);
        editChildren = root.findViewById(R.id.edit_children);
        editInfants = root.findViewById(R.id.edit_infants);
        editPromoCode = root.findViewById(R.id.edit_promo_code);
        textSearchRoute = root.findViewById(R.id.text_search_route);
        textSearchPassengers = root.findViewById(R.id.text_search_passengers);
        buttonSearchFlight = root.findViewById(R.id.button_search_flight);
    }
}
