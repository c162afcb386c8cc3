/*
 * Builds a search form in code and turns a search into a Bundle of trimmed "flight_number",
 * "origin" and "destination" values; the form is three text fields and a button in a vertical
 * column added to the fragment's root view. Hosted by FlightStatusResultActivity, the form hands
 * that Bundle to the activity's FlightStatusResultViewModel and lists that model's result under
 * the form. Hosted anywhere else, it starts that activity with the Bundle as extras.
 * setFlightNumber only takes effect after onViewCreated has made the fields.
 */
package flightstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import flightstatusmodel.FlightStatusResultViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusResultModel;
import in.solsavia.android.databinding.FragmentFlightStatusBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.flightStatus.FlightStatusResultActivity;
import util.DateUtils;
import util.StringResources;

/** Flight status search (Home's status tab): a flight number, or a route; the result screen shows it. */
public class FlightStatusFragment extends BaseFragment<FragmentFlightStatusBinding, FlightStatusResultViewModel> {
    /**
     * Created in onViewCreated and null before it, which is why setFlightNumber checks for null.
     */
    private EditText flightNumber, origin, destination;

    @Override
    protected int getLayout() {
        return R.layout.fragment_flight_status;
    }

    @Override
    protected Class<FlightStatusResultViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        flightNumber = field("flightNumber", column);
        origin = field("from", column);
        destination = field("to", column);
        Button search = new Button(requireContext());
        search.setText(StringResources.getString("flightStatus"));
        search.setOnClickListener(v -> search());
        column.addView(search);
        ((ViewGroup) view).addView(column);
        if (getActivity() instanceof FlightStatusResultActivity) {
            // In the result screen the search's flights are listed under the form.
            TextView flights = new TextView(requireContext());
            column.addView(flights);
            // Observed with the view's lifecycle, so updates stop when the view is destroyed; each
            // new result replaces the whole text, one two-line block per flight.
            new ViewModelProvider(requireActivity()).get(FlightStatusResultViewModel.class).getResult().observe(getViewLifecycleOwner(), result -> {
                StringBuilder text = new StringBuilder();
                for (FlightStatusResultModel flight : result.getFlightStatusModelList()) {
                    // The flight, its route and status; its scheduled and estimated departure, and the delay (when late).
                    String delay = flight.getChildModel() == null ? "" : flight.getChildModel().getDeptDelayTime();
                    // The flight's status is used as a key into StringResources, so the shown word
                    // is the looked-up text, not the raw status.
                    text.append(flight.getHeaderName()).append("  ").append(flight.getOriginStationCode()).append(" - ").append(flight.getDestStationCode())
                            .append("  ").append(StringResources.getString(flight.getFlightStatus())).append('\n')
                            .append(StringResources.getString("scheduled")).append(' ').append(DateUtils.formatTime(flight.getDeptTime())).append("  ")
                            .append(StringResources.getString("estimated")).append(' ').append(DateUtils.formatTime(flight.getEstimatedDeparture()))
                            .append(delay.isEmpty() ? "" : "  " + StringResources.getString("delay") + " " + delay).append('\n');
                }
                flights.setText(text);
            });
        }
    }

    /** In the result screen the flights are asked again; elsewhere the result screen opens with the search. An all-empty search is not sent. */
    public void search() {
        // Only a search whose three fields are all blank after trimming is stopped; any one filled
        // field, such as an origin alone, is sent.
        if (flightNumber.getText().toString().trim().isEmpty() && origin.getText().toString().trim().isEmpty()
                && destination.getText().toString().trim().isEmpty()) {
            Toast.makeText(requireContext(), StringResources.getString("enterFlightNumberOrRoute"), Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("flight_number", flightNumber.getText().toString().trim());
        extras.putString("origin", origin.getText().toString().trim());
        extras.putString("destination", destination.getText().toString().trim());
        // Inside the result screen the same view model is asked again in place, so no second
        // result screen is started.
        if (getActivity() instanceof FlightStatusResultActivity) {
            new ViewModelProvider(requireActivity()).get(FlightStatusResultViewModel.class).handleExtras(extras);
        } else {
            startActivity(new Intent(requireContext(), FlightStatusResultActivity.class).putExtras(extras));
        }
    }

    /**
     * Each field is added to the column in call order, so flight number, from and to appear top to
     * bottom, above the button.
     */
    private EditText field(String hint, LinearLayout column) {
        EditText field = new EditText(requireContext());
        field.setHint(StringResources.getString(hint));
        column.addView(field);
        return field;
    }

    public void setFlightNumber(String number) {
        if (flightNumber != null) flightNumber.setText(number);
    }
}
