/*
 * Realm-persisted holder for a single SevenDayCalender object read from the sevenDayCalendar JSON
 * key. Callers reach that field through the getLowFareDateMarkets/setLowFareDateMarkets pair,
 * which passes through the realmGet$/realmSet$ overrides.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_FlightLowFareDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class FlightLowFareData extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_FlightLowFareDataRealmProxyInterface {

    @SerializedName("sevenDayCalendar")
    private SevenDayCalender sevenDayCalendar;

    public FlightLowFareData() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SevenDayCalender getLowFareDateMarkets() {
        return realmGet$sevenDayCalendar();
    }

    public void setLowFareDateMarkets(SevenDayCalender sevenDayCalendar) {
        realmSet$sevenDayCalendar(sevenDayCalendar);
    }

    @Override
    public SevenDayCalender realmGet$sevenDayCalendar() {
        return sevenDayCalendar;
    }

    @Override
    public void realmSet$sevenDayCalendar(SevenDayCalender sevenDayCalendar) {
        this.sevenDayCalendar = sevenDayCalendar;
    }
}
