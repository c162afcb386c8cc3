/*
 * Wraps a GetSSRPassengerSsrAvailability together with selection state for one passenger. The key
 * accessors read through the inner value and fall back to an empty string when it or its field is
 * missing, and the amount falls back to 0. Realm stores value and ssrAppliedNotPaid, while the
 * three @Ignore flags are never stored.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import utils.CollectionUtils;
import util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class GetSSRPassengersAvailability extends RealmObject {

    @SerializedName("value")
    @Expose
    private GetSSRPassengerSsrAvailability value;

    private boolean ssrAppliedNotPaid;

    @Ignore
    private String ltcAppliedSsrKey;

    @Ignore
    private boolean forceWaveOnSell;

    @Ignore
    private boolean isAlreadySsrApplied;

    public GetSSRPassengerSsrAvailability getValue() {
        return value;
    }

    public void setValue(GetSSRPassengerSsrAvailability value) {
        this.value = value;
    }

    public GetSSRPassengersAvailability(String passengerKey) {
        // Creates a new inner value that carries only the passenger key, so its SSR key and price
        // start unset.
        this.value = new GetSSRPassengerSsrAvailability(passengerKey);
        this.ssrAppliedNotPaid = false;
        forceWaveOnSell = false;
    }

    public GetSSRPassengersAvailability() {
        this.ssrAppliedNotPaid = false;
        forceWaveOnSell = false;
    }


    public GetSSRPassengersAvailability(GetSSRPassengerSsrAvailability value) {
        this.value = value;
        this.ssrAppliedNotPaid = false;
        forceWaveOnSell = false;
    }

    @Override
    public int hashCode() {
        // getSsrKey never returns null, so this does not throw when value is missing. Every such
        // instance hashes the same as an empty key.
        String ssrKey = getSsrKey();
        return ssrKey.hashCode();
    }

    public String getPassengerKey() {
        if (value != null && value.getPassengerKey() != null) {
            return value.getPassengerKey();
        } else {
            return "";
        }
    }

    public String getSsrKey() {
        if (value != null && !StringUtils.isBlank(value.getSsrKey())) {
            return value.getSsrKey();
        } else {
            return "";
        }
    }

    public double getAmount() {
        // Returns 0 when there is no inner value; otherwise it returns the inner price.
        return value != null ? CollectionUtils.toDouble(value.getPrice()) : 0d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetSSRPassengersAvailability)) return false;
        GetSSRPassengersAvailability that = (GetSSRPassengersAvailability) o;
        // Compares the passenger keys after the empty-string fallback, so two instances without a
        // value compare equal. Using instanceof also lets subclasses match.
        return StringUtils.isEqual(getPassengerKey(), that.getPassengerKey());
    }

    public boolean isSsrAppliedNotPaid() {
        return ssrAppliedNotPaid;
    }

    public void setSsrAppliedNotPaid(boolean ssrAppliedNotPaid) {
        this.ssrAppliedNotPaid = ssrAppliedNotPaid;
    }

    public String getLtcAppliedSsrKey() {
        return ltcAppliedSsrKey;
    }

    public void setLtcAppliedSsrKey(String ltcAppliedSsrKey) {
        this.ltcAppliedSsrKey = ltcAppliedSsrKey;
    }

    public boolean isForceWaveOnSell() {
        return forceWaveOnSell;
    }

    public void setForceWaveOnSell(boolean forceWaveOnSell) {
        this.forceWaveOnSell = forceWaveOnSell;
    }

    public boolean isAlreadySsrApplied() {
        return isAlreadySsrApplied;
    }

    public void setAlreadySsrApplied(boolean alreadySsrApplied) {
        isAlreadySsrApplied = alreadySsrApplied;
    }
}
