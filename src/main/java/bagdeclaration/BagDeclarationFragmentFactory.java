/*
 * Builds the bag declaration screen. The view model reads "pnr" and "journey_key" from its extras,
 * finds the stored booking by PNR, and sends bag counts per passenger through addBagCount. The
 * fragment adds one number field per booking passenger and a button that parses those fields in
 * the same order as the passenger keys before calling declareBags. The two lists are matched by
 * index, so they must keep the same length and order.
 */
package bagdeclaration;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.AddBaggagePassengerRequestModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.BaggagePassengerModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengerBagRequest;
import in.solsavia.android.data.remote.boarding.repo.BoardingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.databinding.FragmentDeclareBagBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/** Makes the bag declaration screen's fragment. */
public final class BagDeclarationFragmentFactory {
    private BagDeclarationFragmentFactory() {
    }

    public static Fragment newInstance() {
        return new BagDeclarationFragment();
    }

    /** The bags each passenger checks in on the journey ("pnr", "journey_key"), declared to get their bag tags (addCheckInBag). */
    public static class BagDeclarationViewModel extends BaseViewModel {
        /**
         * Starts as an empty Bundle, so the getString calls return null for missing keys instead
         * of failing on a null bundle.
         */
        private Bundle bundle = new Bundle();

        public BagDeclarationViewModel(@NonNull android.app.Application application) {
            super(application);
        }

        @Override
        public void onFirsTimeUiCreate(Bundle extras) {
            if (extras != null) bundle = extras;
        }

        public IndigoUserBookingRoute getBookingRoute() {
            // The fragment treats a null route, or a route without a booking, as a booking with no
            // passengers.
            return MyBookingRequestManager.getInstance().getMyBookingByPNR(bundle.getString("pnr"));
        }

        /** Declares the bag count of each passenger (by key); the answer's bags are tagged by the airline. */
        public void declareBags(List<String> passengerKeys, List<Integer> bagCounts) {
            List<BaggagePassengerModel> passengers = new ArrayList<>();
            // Keys and counts are read at the same index, so bagCounts must be at least as long as
            // passengerKeys. For example, keys k1, k2 with counts 1, 0 declare one bag for k1 and
            // none for k2.
            for (int i = 0; i < passengerKeys.size(); i++) {
                // The second argument is always an empty string here.
                passengers.add(new BaggagePassengerModel(passengerKeys.get(i), "", new PassengerBagRequest(bagCounts.get(i))));
            }
            // Request code 114 is passed to execute. On success the only effect is a snackbar, and
            // no failure handler is given.
            execute(114, true, true, BoardingRequestManager.getInstance().addBagCount(
                    new AddBaggagePassengerRequestModel(bundle.getString("journey_key"), passengers)),
                    response -> showSnackBar(StringResources.getString("bagDeclared")), null);
        }
    }

    /** A bag count per passenger and the declare button. */
    public static class BagDeclarationFragment extends BaseFragment<FragmentDeclareBagBinding, BagDeclarationViewModel> {
        @Override
        protected int getLayout() {
            return R.layout.fragment_declare_bag;
        }

        @Override
        protected Class<BagDeclarationViewModel> getViewModelClass() {
            return BagDeclarationViewModel.class;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            LinearLayout column = new LinearLayout(requireContext());
            column.setOrientation(LinearLayout.VERTICAL);
            List<String> keys = new ArrayList<>();
            List<EditText> counts = new ArrayList<>();
            // A missing route or booking leaves both lists empty, so the button then declares an
            // empty passenger list.
            IndigoUserBookingRoute route = viewModel.getBookingRoute();
            if (route != null && route.getBooking() != null) {
                for (Passenger passenger : route.getBooking().getPassengers()) {
                    EditText count = new EditText(requireContext());
                    count.setInputType(InputType.TYPE_CLASS_NUMBER);
                    count.setHint(passenger.getName());
                    // Each key is added together with its field, so index i in both lists refers
                    // to the same passenger.
                    keys.add(passenger.getKey());
                    counts.add(count);
                    column.addView(count);
                }
            }
            Button declare = new Button(requireContext());
            declare.setText(StringResources.getString("declareBags"));
            declare.setOnClickListener(v -> {
                List<Integer> bags = new ArrayList<>();
                // An empty field counts as 0. Any other text goes through Integer.parseInt, which
                // throws for a number outside the int range.
                for (EditText count : counts) bags.add(count.getText().length() == 0 ? 0 : Integer.parseInt(count.getText().toString()));
                viewModel.declareBags(keys, bags);
            });
            // The button goes below the passenger fields, and the column is then added to the root
            // view, which the cast requires to be a ViewGroup.
            column.addView(declare);
            ((ViewGroup) view).addView(column);
        }
    }
}
