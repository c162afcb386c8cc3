/*
 * Carries a flight search's parameters between Android components as a Parcelable: trip type, the
 * search request as a JSON string, passenger counts, extra and triple seat counts, fare, discount
 * and promo codes, a pnr string and change-flight details. The public constructor fills the core
 * search values. The rest are set afterwards through setters and stay 0, false or null until then.
 * writeToParcel and the protected Parcel constructor mirror each other field by field, and the
 * platform rebuilds an instance through CREATOR, which calls that constructor. The map and the
 * ChangeFlightIntentData travel by Java serialization, and the two string lists travel as parcel
 * string lists.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import in.solsavia.android.data.local.editBooking.changeFlight.ChangeFlightIntentData;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchFlightIntentData implements Parcelable {
    private int tripTypeCode;
    private String searchFlightRequestJson;
    private int adultCount;
    private int seniorCtCount;
    private int childCount;
    private int infantCount;
    /**
     * The public constructor does not set these four seat counts, so they stay 0 until their
     * setters are called; they are still written to and read from the parcel.
     */
    private int adultExtraSeatCount;
    private int childExtraSeatCount;
    private int adultTripleSeatCount;
    private int childTripleSeatCount;
    private String specialFareCode;
    private String selectedSpecailFareCode;
    /**
     * A plain int with no range check here; it is 0 when never set.
     */
    private int openedFrom;
    private String discountCode;
    private String promoCode;
    private String pnr;
    private String fareType;
    private String changeFlightFareType, changeFlightProductClass;
    private boolean isChangeFlightRoundTrip;
    private ArrayList<String> oldJourneysKeys;
    /**
     * It is written with writeSerializable, so after a parcel round trip the map is a newly
     * deserialized instance, not the caller's map.
     */
    private HashMap<String, Boolean> isInternationalMap;
    private ArrayList<String> serviceChargeList;
    private ChangeFlightIntentData changeFlightIntentData;

    /**
     * Stores the given map and list references as they are, so later changes the caller makes to
     * them show here until the object is parcelled. Fields not taken here, such as openedFrom, pnr
     * or the change-flight values, keep their defaults.
     */
    public SearchFlightIntentData(int tripTypeCode, String searchFlightRequestJson, int adultCount,
                                  int seniorCtCount, int childCount, int infantCount, String specialFareCode, HashMap<String, Boolean> isInternationalMap, String selectedSpecailFareCode, ArrayList<String> serviceChargeList) {
        this.tripTypeCode = tripTypeCode;
        this.searchFlightRequestJson = searchFlightRequestJson;
        this.adultCount = adultCount;
        this.seniorCtCount = seniorCtCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
        this.specialFareCode = specialFareCode;
        this.isInternationalMap = isInternationalMap;
        this.selectedSpecailFareCode = selectedSpecailFareCode;
        this.serviceChargeList = serviceChargeList;
    }

    public int getTripTypeCode() {
        return tripTypeCode;
    }

    public String getSearchFlightRequestJson() {
        return searchFlightRequestJson;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getSeniorCtCount() {
        return seniorCtCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public int getAdultExtraSeatCount() {
        return adultExtraSeatCount;
    }

    public int getChildExtraSeatCount() {
        return childExtraSeatCount;
    }

    public int getAdultTripleSeatCount() {
        return adultTripleSeatCount;
    }

    public void setAdultTripleSeatCount(int adultTripleSeatCount) {
        this.adultTripleSeatCount = adultTripleSeatCount;
    }

    public int getChildTripleSeatCount() {
        return childTripleSeatCount;
    }

    public void setChildTripleSeatCount(int childTripleSeatCount) {
        this.childTripleSeatCount = childTripleSeatCount;
    }

    public void setAdultExtraSeatCount(int adultExtraSeatCount) {
        this.adultExtraSeatCount = adultExtraSeatCount;
    }

    public void setChildExtraSeatCount(int childExtraSeatCount) {
        this.childExtraSeatCount = childExtraSeatCount;
    }

    public String getSpecialFareCode() {
        return specialFareCode;
    }

    public String getSelectedSpecailFareCode() {
        return selectedSpecailFareCode;
    }

    /**
     * Prints only the trip type, the request JSON, the four passenger counts, the special fare
     * code and the promo code. Seat counts, pnr, discount and change-flight fields are left out,
     * so two objects can print the same text yet differ.
     */
    @Override
    public String toString() {
        return "SearchFlightIntentData{" +
                "tripTypeCode=" + tripTypeCode +
                ", searchFlightRequestJson='" + searchFlightRequestJson + '\'' +
                ", adultCount=" + adultCount +
                ", seniorCtCount=" + seniorCtCount +
                ", childCount=" + childCount +
                ", infantCount=" + infantCount +
                ", specialFareCode='" + specialFareCode + '\'' +
                ", promoCode='" + promoCode + '\'' +
                '}';
    }

    public void setSelectedSpecailFareCode(String selectedSpecailFareCode) {
        this.selectedSpecailFareCode = selectedSpecailFareCode;
    }

    public int getOpenedFrom() {
        return openedFrom;
    }

    public void setOpenedFrom(int openedFrom) {
        this.openedFrom = openedFrom;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setSeniorCtCount(int seniorCtCount) {
        this.seniorCtCount = seniorCtCount;
    }

    public boolean isChangeFlightRoundTrip() {
        return isChangeFlightRoundTrip;
    }

    public void setChangeFlightRoundTrip(boolean changeFlightRoundTrip) {
        isChangeFlightRoundTrip = changeFlightRoundTrip;
    }

    public String getChangeFlightFareType() {
        return changeFlightFareType;
    }

    public void setChangeFlightFareType(String changeFlightFareType) {
        this.changeFlightFareType = changeFlightFareType;
    }

    public String getChangeFlightProductClass() {
        return changeFlightProductClass;
    }

    public void setChangeFlightProductClass(String changeFlightProductClass) {
        this.changeFlightProductClass = changeFlightProductClass;
    }

    public ArrayList<String> getOldJourneysKeys() {
        return oldJourneysKeys;
    }

    public void setOldJourneysKeys(ArrayList<String> oldJourneysKeys) {
        this.oldJourneysKeys = oldJourneysKeys;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public HashMap<String, Boolean> getIsInternationalMap() {
        return isInternationalMap;
    }

    public void setIsInternationalMap(HashMap<String, Boolean> isInternationalMap) {
        this.isInternationalMap = isInternationalMap;
    }

    public ArrayList<String> getServiceChargeList() {
        return serviceChargeList;
    }

    public void setServiceChargeList(ArrayList<String> serviceChargeList) {
        this.serviceChargeList = serviceChargeList;
    }

    public ChangeFlightIntentData getChangeFlightIntentData() {
        return changeFlightIntentData;
    }

    public void setChangeFlightIntentData(ChangeFlightIntentData changeFlightIntentData) {
        this.changeFlightIntentData = changeFlightIntentData;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. If a field is
        // added, removed or moved on one side, the other side must change the same way, or every
        // later field reads shifted data.
        dest.writeInt(this.tripTypeCode);
        dest.writeString(this.searchFlightRequestJson);
        dest.writeInt(this.adultCount);
        dest.writeInt(this.seniorCtCount);
        dest.writeInt(this.childCount);
        dest.writeInt(this.infantCount);
        dest.writeInt(this.adultExtraSeatCount);
        dest.writeInt(this.childExtraSeatCount);
        dest.writeInt(this.adultTripleSeatCount);
        dest.writeInt(this.childTripleSeatCount);
        dest.writeString(this.specialFareCode);
        dest.writeString(this.selectedSpecailFareCode);
        dest.writeInt(this.openedFrom);
        dest.writeString(this.discountCode);
        dest.writeString(this.pnr);
        dest.writeString(this.fareType);
        // A boolean is written as one byte, 1 for true and 0 for false. It is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isChangeFlightRoundTrip ? (byte) 1 : (byte) 0);
        dest.writeString(this.changeFlightFareType);
        dest.writeString(this.changeFlightProductClass);
        dest.writeString(this.promoCode);
        // Written before oldJourneysKeys; the constructor reads both back in this same order with
        // createStringArrayList.
        dest.writeStringList(this.serviceChargeList);
        dest.writeStringList(this.oldJourneysKeys);
        // Both objects go through Java serialization, so ChangeFlightIntentData must be
        // Serializable for this call to accept it.
        dest.writeSerializable(this.isInternationalMap);
        dest.writeSerializable(this.changeFlightIntentData);
    }

    /**
     * Called by CREATOR; it reads each value in the exact order that writeToParcel wrote it.
     */
    protected SearchFlightIntentData(Parcel in) {
        this.tripTypeCode = in.readInt();
        this.searchFlightRequestJson = in.readString();
        this.adultCount = in.readInt();
        this.seniorCtCount = in.readInt();
        this.childCount = in.readInt();
        this.infantCount = in.readInt();
        this.adultExtraSeatCount = in.readInt();
        this.childExtraSeatCount = in.readInt();
        this.adultTripleSeatCount = in.readInt();
        this.childTripleSeatCount = in.readInt();
        this.specialFareCode = in.readString();
        this.selectedSpecailFareCode = in.readString();
        this.openedFrom = in.readInt();
        this.discountCode = in.readString();
        this.pnr = in.readString();
        this.fareType = in.readString();
        this.isChangeFlightRoundTrip = in.readByte() != 0;
        this.changeFlightFareType = in.readString();
        this.changeFlightProductClass = in.readString();
        this.promoCode = in.readString();
        this.serviceChargeList = in.createStringArrayList();
        this.oldJourneysKeys = in.createStringArrayList();
        // readSerializable returns a Serializable, which is why these casts are unchecked; a value
        // of another type here throws ClassCastException.
        this.isInternationalMap = (HashMap<String, Boolean>) in.readSerializable();
        this.changeFlightIntentData = (ChangeFlightIntentData) in.readSerializable();
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances when unparcelling.
     */
    public static final Creator<SearchFlightIntentData> CREATOR = new Creator<SearchFlightIntentData>() {
        @Override
        public SearchFlightIntentData createFromParcel(Parcel source) {
            return new SearchFlightIntentData(source);
        }

        @Override
        public SearchFlightIntentData[] newArray(int size) {
            return new SearchFlightIntentData[size];
        }
    };
}
