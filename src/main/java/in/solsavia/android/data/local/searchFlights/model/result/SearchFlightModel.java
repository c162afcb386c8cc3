/*
 * Summarises one search result: the fare, trip and journey lists, the first trip's origin and
 * destination, its first journey's formatted departure date, and passenger counts kept as strings.
 * The list-based constructor derives these values from the first trip and first journey, and any
 * step that throws is logged and skipped. It also writes the origin into the static FROM value,
 * which all instances share. The other constructors and the setters just store what they are
 * given.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import util.DateUtils;

import logging.Logger;

import in.solsavia.android.data.local.searchFlights.model.result.response.FaresAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneysAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;

import io.realm.RealmList;

public class SearchFlightModel {

    private static final String TAG = "SearchFlightModel";
    private RealmList<FaresAvailable> mFaresAvailables;
    private RealmList<Trips> mTripsRealmList;
    private RealmList<JourneysAvailable> mJourneysAvailableRealmList;
    private String mDeptFrom;
    private String mDeptTo;
    private String mDeptDate;
    private String mDeptPrice;
    private String mAdult;
    private String mChild;
    private String mInfant;
    private String mReturnFrom;
    private String mReturnTo;
    private String mReturnDate;
    private String mReturnPrice;
    private String mReturnAdultCount;
    private Double mTotalPrice;
    /**
     * Static, so all instances share one value. Each list-based construction with at least one
     * trip replaces it, and until then it holds "FROM".
     */
    private static String FROM="FROM";
    // number of trips in the search result
    private int flightType = 0;

    public SearchFlightModel() {

    }

    /**
     * Stores the given strings without checks; the Realm lists stay null and flightType stays 0.
     */
    public SearchFlightModel(String mDeptFrom, String mDeptTo, String mDeptDate, String mAdult, String mChild, String mInfant, String mDeptPrice) {
        this.mDeptFrom = mDeptFrom;
        this.mDeptTo = mDeptTo;
        this.mDeptDate = mDeptDate;
        this.mAdult = mAdult;
        this.mChild = mChild;
        this.mInfant = mInfant;
        this.mDeptPrice = mDeptPrice;
    }

    public SearchFlightModel(RealmList<FaresAvailable> faresAvailables, RealmList<Trips> tripsRealmList, String mAdult, String mChild, String mInfant) {
        this.mFaresAvailables = faresAvailables;
        this.mTripsRealmList = tripsRealmList;
        if (mTripsRealmList != null) {
            // flightType becomes the trip count, for example 2 for a list of two trips. It stays 0
            // when the list is null.
            flightType = mTripsRealmList.size();
        }
        // An exception here is only logged, and mDeptFrom, mDeptTo and FROM keep their earlier
        // values.
        try {
            if (mTripsRealmList != null && mTripsRealmList.size() > 0) {
                this.mDeptFrom = mTripsRealmList.get(0).getOrigin();
                this.mDeptTo = mTripsRealmList.get(0).getDestination();
                setFROM(mTripsRealmList.get(0).getOrigin());
            }
        } catch (Exception e) {
            Logger.log(TAG,"SearchFlightModel: "+e.getMessage());
        }
        try {
            // When the trip list is null or empty this call throws. The catch logs it, and the
            // journey list and departure date stay null.
            mJourneysAvailableRealmList = mTripsRealmList.get(0).getJourneysAvailable();

            if (mJourneysAvailableRealmList != null && mJourneysAvailableRealmList.size() > 0) {
                // Only the first journey's departure is used, passed through DateUtils.formatDate.
                mDeptDate = DateUtils.formatDate(mJourneysAvailableRealmList.get(0).getDesignator().getDeparture());
            }
        } catch (Exception e) {
            Logger.log(TAG,"SearchFlightModel: "+e.getMessage());
        }

        // Set after both try blocks, so the passenger counts are stored even when deriving the
        // trip values fails.
        this.mAdult = mAdult;
        this.mChild = mChild;
        this.mInfant = mInfant;
    }

    public RealmList<FaresAvailable> getmFaresAvailables() {
        return mFaresAvailables;
    }

    public String getmAdult() {
        return mAdult;
    }

    public String getmChild() {
        return mChild;
    }

    public String getmInfant() {
        return mInfant;
    }

    public RealmList<Trips> getmTripsRealmList() {
        return mTripsRealmList;
    }

    public RealmList<JourneysAvailable> getmJourneysAvailableRealmList() {
        return mJourneysAvailableRealmList;
    }

    public String getmDeptFrom() {
        return mDeptFrom;
    }

    public String getmDeptTo() {
        return mDeptTo;
    }

    public String getmDeptDate() {
        return mDeptDate;
    }

    public String getmDeptPrice() {
        return mDeptPrice;
    }

    public void setmAdult(String mAdult) {
        this.mAdult = mAdult;
    }

    public void setmChild(String mChild) {
        this.mChild = mChild;
    }

    public void setmInfant(String mInfant) {
        this.mInfant = mInfant;
    }

    public void setmDeptTo(String mDeptTo) {
        this.mDeptTo = mDeptTo;
    }

    public void setmDeptFrom(String mDeptFrom) {
        this.mDeptFrom = mDeptFrom;
    }

    public void setmDeptDate(String mDeptDate) {
        this.mDeptDate = mDeptDate;
    }

    public void setmDeptPrice(String mDeptPrice) {
        this.mDeptPrice = mDeptPrice;
    }

    public int getFlightType() {
        return flightType;
    }

    public void setFlightType(int flightType) {
        this.flightType = flightType;
    }

    public static String getFROM() {
        return FROM;
    }

    public static void setFROM(String FROM) {
        SearchFlightModel.FROM = FROM;
    }
}
