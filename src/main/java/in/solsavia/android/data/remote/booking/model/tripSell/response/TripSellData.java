package in.solsavia.android.data.remote.booking.model.tripSell.response;

import in.solsavia.android.data.local.booking.model.tripSell.response.TripAdd;

import kb.a_2;
import kb.c_2;

/**
 * Holds the tripAdd part of a trip-sell response; the getter and setter do no checks.
 */
public class TripSellData {

    @c_2("tripAdd")
    @a_2
    private TripAdd tripAdd;

    public TripAdd getTripAdd() {
        return tripAdd;
    }

    public void setTripAdd(TripAdd tripAdd) {
        this.tripAdd = tripAdd;
    }

}
