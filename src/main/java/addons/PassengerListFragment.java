package addons;

import android.os.Bundle;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.topUps.AddOnOffersFragment;
import in.solsavia.android.ui.modules.topUps.AddOnPageFragment;
import util.StringResources;

/** Whom the add-on is for: a row a passenger of the booking; a tap opens the offers of the kind (argument "type") for them. */
public class PassengerListFragment extends AddOnPageFragment<BaseViewModel> {

    public static PassengerListFragment of(String type) {
        PassengerListFragment page = new PassengerListFragment();
        Bundle args = new Bundle();
        args.putString(AddOnOffersFragment.TYPE, type);
        page.setArguments(args);
        return page;
    }

    @Override
    protected void onPageReady() {
        String type = requireArguments().getString(AddOnOffersFragment.TYPE);
        clearRows(StringResources.getString("selectPassenger"));
        if (callback.getBooking() == null || callback.getBooking().getPassengers() == null) return;
        for (Passenger passenger : callback.getBooking().getPassengers()) {
            addRow(passenger.getFullName(), v -> {
                callback.setCurrentPassenger(passenger);
                open(AddOnOffersFragment.of(page(type), type));
            });
        }
    }

    /** The offers page of the kind. */
    static AddOnOffersFragment page(String type) {
        if (MealFragment.SSR_TYPE.equalsIgnoreCase(type)) return new MealFragment();
        if (BaggageFragment.SSR_TYPE.equalsIgnoreCase(type)) return new BaggageFragment();
        if (SeatFragment.SSR_TYPE.equalsIgnoreCase(type)) return new SeatFragment();
        if (InsuranceFragment.SSR_TYPE.equalsIgnoreCase(type)) return new InsuranceFragment();
        return new AddOnOffersFragment();
    }

    /** No passenger picked: an add-on chosen next goes to everyone. */
    public void clearSelection() {
        if (callback != null) callback.setCurrentPassenger(null);
    }
}
