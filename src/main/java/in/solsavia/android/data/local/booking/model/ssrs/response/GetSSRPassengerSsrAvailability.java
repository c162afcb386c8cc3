/*
 * Holds one passenger's availability for an SSR: passenger key, SSR key, price and a requested
 * count. Realm stores every field except the count. Equality and hashing use only the passenger
 * key, so a Set or Map keeps at most one entry per passenger whatever its SSR key or price.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import utils.CollectionUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class GetSSRPassengerSsrAvailability extends RealmObject {

    @SerializedName("passengerKey")
    @Expose
    private String passengerKey;
    @SerializedName("count")
    @Expose
    @Ignore
    private int defaultQuantity = 1;

    @SerializedName("ssrKey")
    @Expose
    private String ssrKey;

    @SerializedName("price")
    @Expose
    private Double price;

    public GetSSRPassengerSsrAvailability(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public GetSSRPassengerSsrAvailability() {
    }

    @Override
    public int hashCode() {
        // Requires a non-null passengerKey, or this throws NullPointerException.
        return getPassengerKey().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetSSRPassengerSsrAvailability that = (GetSSRPassengerSsrAvailability) o;
        // The classes must match exactly, and only the passenger keys are compared.
        return getPassengerKey().equals(that.passengerKey);
    }

    public int getDefaultQuantity() {
        // A stored 0 is reported as 1, so JSON "count": 0 yields 1; negative values pass through
        // unchanged.
        return defaultQuantity == 0 ? 1 : defaultQuantity;
    }

    public void setDefaultQuantity(int defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getSsrKey() {
        return ssrKey;
    }

    public void setSsrKey(String ssrKey) {
        this.ssrKey = ssrKey;
    }

    public double getPrice() {
        return CollectionUtils.toDouble(price);
    }

    public void setPrice(double price) {
        this.price = Double.valueOf(price);
    }

}
