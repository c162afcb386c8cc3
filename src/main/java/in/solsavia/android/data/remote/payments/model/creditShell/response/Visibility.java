/*
 * Two flags read from the credit-shell remote reply that say whether the feature is visible in
 * booking and in modification.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Visibility {

    /**
     * Both flags are Boolean, so a missing key gives null. Code that unboxes them, or tests them
     * with if, throws NullPointerException unless it compares with Boolean.TRUE or checks for null
     * first.
     */
    @SerializedName("isVisibleInBooking")
    @Expose
    private Boolean isVisibleInBooking;

    @SerializedName("isVisibleInModification")
    @Expose
    private Boolean isVisibleInModification;

    public Boolean getIsVisibleInBooking() {
        return isVisibleInBooking;
    }

    public Boolean getIsVisibleInModification() {
        return isVisibleInModification;
    }

    public void setIsVisibleInBooking(Boolean isVisibleInBooking) {
        this.isVisibleInBooking = isVisibleInBooking;
    }

    public void setIsVisibleInModification(Boolean isVisibleInModification) {
        this.isVisibleInModification = isVisibleInModification;
    }

}
