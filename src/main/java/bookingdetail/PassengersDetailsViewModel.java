/*
 * Holds the booking whose passengers the screen lists and serves as the binding model, whose
 * getChargeText supplies the charge note. The booking is set from outside through setBooking; the
 * class loads nothing itself and does no work when the UI is first created.
 */
package bookingdetail;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.databinding.PostPaymentItemPassengerDetailsBinding;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/** The passengers of a booking, page by page, with the change-charge note under them. */
public class PassengersDetailsViewModel extends BaseViewModel implements PostPaymentItemPassengerDetailsBinding.Model {
    private final MutableLiveData<Booking> booking = new MutableLiveData<>();
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Only the caller sets and reads this flag; nothing in this class changes it, so it stays
     * false until setDataLoaded(true).
     */
    private boolean dataLoaded;

    public PassengersDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public void setRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void setBooking(Booking booking) {
        this.booking.setValue(booking);
    }

    public MutableLiveData<Booking> getBooking() {
        return booking;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public String getChargeText() {
        // Read from the shared string resources on each call, not cached.
        return StringResources.getString("passengerChargeInfo");
    }
}
