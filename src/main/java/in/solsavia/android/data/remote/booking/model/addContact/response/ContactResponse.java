package in.solsavia.android.data.remote.booking.model.addContact.response;

import com.google.gson.annotations.SerializedName;

/** The data of the editContact mutation: whether the booking's contact was saved. */
public class ContactResponse {
    @SerializedName("indigoBookingContactRoute")
    private boolean indigoBookingContactRoute;

    public boolean isIndigoBookingContactRoute() {
        return indigoBookingContactRoute;
    }
}
