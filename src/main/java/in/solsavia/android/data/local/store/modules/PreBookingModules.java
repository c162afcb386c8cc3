package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.booking.model.preBookDetails.PreBookingDetails;

import io.realm.annotations.RealmModule;

/** Realm schema of preBooking.realm: the booking draft as JSON. */
@RealmModule(library = true, classes = {
        PreBookingDetails.class
})
public class PreBookingModules {
}
