/*
 * Realm model object for a charge summary read by Gson: three Double totals plus a RealmList of
 * BookingServiceCharge lines. The public getters and setters go through realmGet$ and realmSet$,
 * so an overriding proxy subclass handles every read and write. Nothing here computes total from
 * the charges, taxes and adjustments; each value is stored as received.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingChargeBreakdownRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingChargeBreakdown extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingChargeBreakdownRealmProxyInterface {

    /**
     * A boxed Double like taxes and total, so a missing key gives null, and unboxing it into a
     * double throws NullPointerException.
     */
    @SerializedName("adjustments")
    @Expose
    private Double adjustments;


    /**
     * Null, not empty, when the key is absent; the getter hands back this same list object.
     */
    @SerializedName("charges")
    @Expose
    private RealmList<BookingServiceCharge> charges;


    @SerializedName("taxes")
    @Expose
    private Double taxes;


    /**
     * Taken from the JSON as it is: a total of 1000.0 need not equal the charge amounts plus taxes
     * plus adjustments, because no check ties them together.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    /**
     * Context injection runs only for a RealmObjectProxy instance; new BookingChargeBreakdown()
     * stays unmanaged.
     */
    public BookingChargeBreakdown() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Double getAdjustments() {
        return realmGet$adjustments();
    }

    public void setAdjustments(Double adjustments) {
        realmSet$adjustments(adjustments);
    }

    public RealmList<BookingServiceCharge> getCharges() {
        return realmGet$charges();
    }

    public void setCharges(RealmList<BookingServiceCharge> charges) {
        realmSet$charges(charges);
    }

    public Double getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(Double taxes) {
        realmSet$taxes(taxes);
    }

    public Double getTotal() {
        return realmGet$total();
    }

    public void setTotal(Double total) {
        realmSet$total(total);
    }

    @Override
    public Double realmGet$adjustments() {
        return this.adjustments;
    }

    @Override
    public RealmList<BookingServiceCharge> realmGet$charges() {
        return this.charges;
    }

    @Override
    public Double realmGet$taxes() {
        return this.taxes;
    }

    @Override
    public Double realmGet$total() {
        return this.total;
    }

    @Override
    public void realmSet$adjustments(Double adjustments) {
        this.adjustments = adjustments;
    }

    @Override
    public void realmSet$charges(RealmList<BookingServiceCharge> charges) {
        this.charges = charges;
    }

    @Override
    public void realmSet$taxes(Double taxes) {
        this.taxes = taxes;
    }

    @Override
    public void realmSet$total(Double total) {
        this.total = total;
    }

}
