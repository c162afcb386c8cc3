/*
 * Realm model object holding one IndigoUserBookingRoute, filled by Gson from the
 * "indigoUserBookingRoute" key. The public getter and setter go through realmGet$ and realmSet$,
 * so a proxy subclass that overrides those controls where the route is stored.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingDetailsDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDetailsData extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingDetailsDataRealmProxyInterface {


    /**
     * Package-private, unlike the other models' fields, so code in this package can reach it
     * without going through the accessors.
     */
    @SerializedName("indigoUserBookingRoute")
    @Expose
    IndigoUserBookingRoute indigoUserBookingRoute;

    /**
     * Context injection happens only for RealmObjectProxy instances.
     */
    public BookingDetailsData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public IndigoUserBookingRoute getIndigoUserBookingRoute() {
        return realmGet$indigoUserBookingRoute();
    }

    public void setIndigoUserBookingRoute(IndigoUserBookingRoute indigoUserBookingRoute) {
        realmSet$indigoUserBookingRoute(indigoUserBookingRoute);
    }

    @Override
    public IndigoUserBookingRoute realmGet$indigoUserBookingRoute() {
        return this.indigoUserBookingRoute;
    }

    @Override
    public void realmSet$indigoUserBookingRoute(IndigoUserBookingRoute indigoUserBookingRoute) {
        this.indigoUserBookingRoute = indigoUserBookingRoute;
    }
}
