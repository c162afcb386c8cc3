/*
 * Holds one flight search result row: journey times, stop details, carrier segments, layovers and
 * a JourneyPriceModel, plus observable flags recording which fare type the row has selected. The
 * four fare flags decide getSelectedFareType, and the getSelected* getters use that choice, or the
 * same flag order, to read the matching price, tax, key or product class from the price model.
 * Saver values always come from the first entry of the price model's saver list.
 * setMinPriceTypeObervableToTrue marks one fare and the row as selected, and compareTo orders rows
 * by saver price. Parcelling carries only the strings, the segment count and the plain boolean
 * flags.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import utils.BookingConstants.FareType;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import logging.Logger;

import in.solsavia.android.data.local.searchFlights.model.result.response.Identifier;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneysAvailable;

import java.util.List;

import org.joda.time.LocalTime;

public class FlightSearchModel implements Comparable<FlightSearchModel>, Parcelable {

    private static final String TAG = "FlightSearchModel";
    /**
     * Set after construction through setJourneyInfo; neither constructor fills it and it is not
     * parcelled.
     */
    private JourneysAvailable journeyInfo;

    private int mSegSize;
    private String mDeptTime;
    private String mArriveTime;
    private String mTotalTime;
    private String mStopType;
    private String mTotalLags;
    private String mSpecialFareCode;
    private boolean isSpecialFareIconVisible;
    private String mJourneyKey;
    /**
     * Written by setRoundTrip and parcelled. isRoundTrip() does not read this field; it works its
     * answer out from the price model.
     */
    private boolean isRoundTrip;
    private boolean isVtlNonVtl;


    private List<CarrierFlightInfo> carrierFlightInfoList;
    private List<LayOverDetails> layOverDetailsList;
    /**
     * Observable so bound views update when selection changes. It is never parcelled, so a row
     * rebuilt from a Parcel starts unselected.
     */
    private ObservableBoolean isFlightInfoSelected = new ObservableBoolean();


    /**
     * Only one of these four flags is read at a time, in the order saver, flexi, super. The lite
     * flag is never checked; lite is what remains when the other three are false.
     */
    private ObservableBoolean isSaverSelected = new ObservableBoolean();
    private ObservableBoolean isFlexiSelected = new ObservableBoolean();
    private ObservableBoolean isSuperSelected = new ObservableBoolean();
    private ObservableBoolean isLiteSelected = new ObservableBoolean();

    private String journeyDeparture, journeyArrival;

    private JourneyPriceModel mJourneyPriceModel;
    private boolean isMinPriceItem;
    private boolean isSaverHeaderVisible;
    private boolean isSuperHeaderVisible;
    private boolean isFlaxiHeaderVisible;
    private boolean isLiteHeaderVisible;
    private boolean flaxiLiteDisable;
    private boolean isInternationalFlight;

    /**
     * Builds a row from parsed journey data. No selection flag is set here, so getSelectedFareType
     * returns LITE until a setter or setMinPriceTypeObervableToTrue changes that.
     */
    public FlightSearchModel(int journeySegSize,
                             List<CarrierFlightInfo> carrierFlightInfoList,
                             String deptTime, String arriveTime, String totalTIme, String stopType, JourneyPriceModel mJourneyPriceModel, String totalLags,
                             String specialFareCode, boolean isSpecialFareIconVisible, String journeyKey) {
        mSegSize = journeySegSize;
        this.carrierFlightInfoList = carrierFlightInfoList;
        mDeptTime = deptTime;
        mArriveTime = arriveTime;
        mTotalTime = totalTIme;
        mStopType = stopType;
        this.mJourneyPriceModel = mJourneyPriceModel;
        mTotalLags = totalLags;
        mSpecialFareCode = specialFareCode;
        this.isSpecialFareIconVisible = isSpecialFareIconVisible;
        mJourneyKey = journeyKey;
    }

    public List<CarrierFlightInfo> getCarrierFlightInfoList() {
        return carrierFlightInfoList;
    }

    /**
     * Returns null for a null or empty departure string. Otherwise Joda parses it as an ISO time,
     * so a value such as "06:45" gives 06:45, and a malformed string throws.
     */
    public LocalTime getDeptTimeToLocalTime() {
        if (StringUtils.isEmpty(getmDeptTime())) {
            return null;
        }
        return new LocalTime(mDeptTime);
    }

    public ObservableBoolean getIsFightInfoSelected() {
        return isFlightInfoSelected;
    }

    public ObservableBoolean getIsSuperSelected() {
        return isSuperSelected;
    }

    public String getJourneyArrival() {
        return journeyArrival;
    }

    public String getJourneyDeparture() {
        return journeyDeparture;
    }

    public JourneysAvailable getJourneyInfo() {
        return journeyInfo;
    }

    public List<LayOverDetails> getLayOverDetailsList() {
        return layOverDetailsList;
    }

    /**
     * Returns 0.0 when there is no price model. For SAVER the saver list must be non-empty,
     * because its first entry is read without a check.
     */
    public double getSelectedBaseFare() {
        if (getmJourneyPriceModel() == null) {
            return 0.0;
        }
        FareType fareType = getSelectedFareType();
        //Saver
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSaverBaseFare();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexiBaseFare();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteBaseFare();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperBaseFare();
        }
        return 0.0;
    }

    /**
     * Only the SAVER branch differs from getSelectedBaseFare: it returns the senior citizen fare
     * of the first saver entry. Flexi, lite and super return their normal base fares.
     */
    public double getSelectedBaseFareForSeniorCt() {
        if (getmJourneyPriceModel() == null) {
            return 0.0;
        }
        FareType fareType = getSelectedFareType();
        //Senior Citizen
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSeniorCtFare();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexiBaseFare();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteBaseFare();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperBaseFare();
        }
        return 0.0;
    }


    /**
     * Same branches as getSelectedExtraSeatPrice, but it is guarded against a missing price model
     * and returns a primitive double.
     */
    public double getSelectedExtraSeatAmount() {
        if (getmJourneyPriceModel() == null) {
            return 0.0;
        }
        FareType fareType = getSelectedFareType();
        //Extra Seat
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSaverExtraSeatAmuount();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexExtraSeatAmount();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteExtraSeatAmount();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperExtraSeatAmount();
        }
        return 0.0;
    }

    /**
     * Has no null check, so the price model must be set before this is called. The result is
     * boxed, and 0.0 is returned only when no branch matches.
     */
    public Double getSelectedExtraSeatPrice() {
        FareType fareType = getSelectedFareType();
        //Extra Seat
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSaverExtraSeatAmuount();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexExtraSeatAmount();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteExtraSeatAmount();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperExtraSeatAmount();
        }
        return 0.0;
    }


    /**
     * Passes the current fare type to the price model, which chooses the key. An empty string
     * means there is no price model.
     */
    public String getSelectedFareAvailabilityKey() {
        if (getmJourneyPriceModel() != null) {
            return getmJourneyPriceModel().getJourneyFareKey(getSelectedFareType());
        }

        return "";
    }

    /**
     * Same branch order as the price getters. The price model, and for SAVER a non-empty saver
     * list, must be present.
     */
    public String getSelectedFareKey() {
        FareType fareType = getSelectedFareType();
        if (fareType.equals(FareType.SAVER)) {
            SaverMode saverMode = getmJourneyPriceModel().getmSaver().get(0);
            return saverMode.getSaverFareKey();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexiFareKey();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteFareKey();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperFareKey();
        }
        return "";
    }

    /**
     * Returns 0.0 when there is no price model.
     */
    public double getSelectedFareTax() {
        if (getmJourneyPriceModel() == null) {
            return 0.0;
        }
        // SAVER reads the tax from the first saver entry. The other types read fields held
        // directly on the price model.
        FareType fareType = getSelectedFareType();

        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSaverTaxFee();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getFlexiTaxFee();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getLiteTaxFee();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getSuperTaxFee();
        }

        return 0.0;
    }


    /**
     * Follows the flag priority. If both saver and flexi are set, SAVER wins. If no flag is set,
     * LITE is returned.
     */
    public FareType getSelectedFareType() {
        if (isSaverSelected.get()) {
            return FareType.SAVER;
        } else if (isFlexiSelected.get()) {
            return FareType.FLEXI;
        } else if (isSuperSelected.get()) {
            return FareType.SUPER6E;
        }
        return FareType.LITE;
    }


    /**
     * The price model must be non-null. SAVER reads the first saver entry's price. For example,
     * with only flexi selected this returns the model's flexi price.
     */
    public Double getSelectedPrice() {
        FareType fareType = getSelectedFareType();
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getmSaverPrice();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getmFlexPrice();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getmLitePrice();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getmSuperPrice();
        }
        return 0.0;
    }

    /**
     * Matches getSelectedPrice except for SAVER, which returns the first saver entry's senior
     * citizen fare.
     */
    public Double getSelectedPriceForSenior() {
        FareType fareType = getSelectedFareType();
        if (fareType.equals(FareType.SAVER)) {
            return getmJourneyPriceModel().getmSaver().get(0).getSeniorCtFare();
        } else if (fareType.equals(FareType.FLEXI)) {
            return getmJourneyPriceModel().getmFlexPrice();
        } else if (fareType.equals(FareType.LITE)) {
            return getmJourneyPriceModel().getmLitePrice();
        } else if (fareType.equals(FareType.SUPER6E)) {
            return getmJourneyPriceModel().getmSuperPrice();
        }
        return 0.0;
    }

    /**
     * Reads the flags directly, in the same saver, flexi, super order as getSelectedFareType, and
     * falls back to the lite product class. The price model must be non-null.
     */
    public String getSelectedProductClass() {
        if (isSaverSelected.get()) {
            return getmJourneyPriceModel().getmSaver().get(0).getmProductClass();
        } else if (isFlexiSelected.get()) {
            return getmJourneyPriceModel().getFlexiProductClass();
        } else if (isSuperSelected.get()) {
            return getmJourneyPriceModel().getSuperProductClass();
        }
        return getmJourneyPriceModel().getLiteProductClass();
    }

    public String getmArriveTime() {
        return mArriveTime;
    }

    public String getmDeptTime() {
        return mDeptTime;
    }

    public String getmJourneyKey() {
        return mJourneyKey;
    }

    public JourneyPriceModel getmJourneyPriceModel() {
        return mJourneyPriceModel;
    }

    public String getmSpecialFareCode() {
        return mSpecialFareCode;
    }

    public String getmStopType() {
        return mStopType;
    }

    public String getmTotalLags() {
        return mTotalLags;
    }

    public String getmTotalTime() {
        return mTotalTime;
    }

    /**
     * Returns true as soon as any segment's equipment is neither ATR nor AT7. The comparison is
     * case-sensitive, and a null type is treated as "". Segments [ATR, 320] give true, and an
     * empty list gives false.
     */
    public boolean is320Flight() {

        for (CarrierFlightInfo carrierFlightInfo : getCarrierFlightInfoList()) {
            String equipmentType = carrierFlightInfo.getEquipmentType();
            if (!equipmentType.equals(CarrierFlightInfo.ATR) && !equipmentType.equals(CarrierFlightInfo.AT7)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns true if any segment is ATR or AT7, so a mixed itinerary makes both this and
     * is320Flight true. The segment list must be non-null.
     */
    public boolean isATRFlight() {
        for (CarrierFlightInfo carrierFlightInfo : getCarrierFlightInfoList()) {
            String equipmentType = carrierFlightInfo.getEquipmentType();
            if (equipmentType.equals(CarrierFlightInfo.ATR) || equipmentType.equals(CarrierFlightInfo.AT7)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFlaxiHeaderVisible() {
        return isFlaxiHeaderVisible;
    }

    public boolean isFlaxiLiteDisable() {
        return flaxiLiteDisable;
    }

    public ObservableBoolean isFlexiSelected() {
        return isFlexiSelected;
    }

    public boolean isInternationalFlight() {
        return isInternationalFlight;
    }

    public boolean isLiteHeaderVisible() {
        return isLiteHeaderVisible;
    }

    public ObservableBoolean isLiteSelected() {
        return isLiteSelected;
    }

    public boolean isMinPriceItem() {
        return isMinPriceItem;
    }

    /**
     * True only when the price model has a non-empty saver list whose first entry's product class
     * is "N", ignoring case. A missing model or an empty list gives false.
     */
    public boolean isRoundTrip() {
        return mJourneyPriceModel != null &&
                mJourneyPriceModel.getmSaver() != null && !CollectionUtils.isEmpty(mJourneyPriceModel.getmSaver()) &&
                mJourneyPriceModel.getmSaver().get(0).getmProductClass().equalsIgnoreCase("N");
    }

    public boolean isSaverHeaderVisible() {
        return isSaverHeaderVisible;
    }

    public ObservableBoolean isSaverSelected() {
        return isSaverSelected;
    }

    public boolean isSpecialFareIconVisible() {
        return isSpecialFareIconVisible;
    }
    
    public boolean isVtlNonVtl() {
        return isVtlNonVtl;
    }

    public void setFlaxiHeaderVisible(boolean flaxiHeaderVisible) {
        isFlaxiHeaderVisible = flaxiHeaderVisible;
    }

    public void setFlaxiLiteDisable(boolean flaxiLiteDisable) {
        this.flaxiLiteDisable = flaxiLiteDisable;
    }

    public void setFlexSelected(boolean b) {
        isFlexiSelected.set(b);
    }

    public void setInternationalFlight(boolean internationalFlight) {
        isInternationalFlight = internationalFlight;
    }

    public void setIsFightInfoSelected(boolean b) {
        isFlightInfoSelected.set(b);
    }

    public void setJourneyArrival(String journeyArrival) {
        this.journeyArrival = journeyArrival;
    }

    public void setJourneyDeparture(String journeyDeparture) {
        this.journeyDeparture = journeyDeparture;
    }

    public void setJourneyInfo(JourneysAvailable journeyInfo) {
        this.journeyInfo = journeyInfo;
    }

    public void setLayOverDetailsList(List<LayOverDetails> layOverDetailsList) {
        this.layOverDetailsList = layOverDetailsList;
    }

    public void setLiteHeaderVisible(boolean liteHeaderVisible) {
        isLiteHeaderVisible = liteHeaderVisible;
    }

    public void setLiteSelected(boolean b) {
        isLiteSelected.set(b);
    }

    public void setMinPriceItem(boolean minPriceItem) {
        isMinPriceItem = minPriceItem;
    }

    /**
     * Marks the row selected along with exactly one fare flag. Other fare flags are not cleared,
     * so a saver flag set earlier still outranks, for example, FLEXI in getSelectedFareType. A
     * value outside the four cases is only logged.
     */
    public void setMinPriceTypeObervableToTrue(FareType minFareType) {
        switch (minFareType) {
            case SAVER:
                setIsFightInfoSelected(true);
                setSaverSelected(true);
                break;
            case FLEXI:
                setIsFightInfoSelected(true);
                setFlexSelected(true);
                break;
            case LITE:
                setIsFightInfoSelected(true);
                setLiteSelected(true);
                break;
            case SUPER6E:
                setIsFightInfoSelected(true);
                setSuperSelected(true);
                break;
            default:
                Logger.log(TAG," setMinPriceTypeObervableToTrue: Should'nt come here");
        }
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setSaverHeaderVisible(boolean saverHeaderVisible) {
        isSaverHeaderVisible = saverHeaderVisible;
    }

    public void setSaverSelected(boolean b) {
        isSaverSelected.set(b);
    }

    public void setSuperSelected(boolean b) {
        isSuperSelected.set(b);
    }
    
    public void setVtlNonVtl(boolean value) {
        isVtlNonVtl = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field.
     * The price model, the lists, journey info, the departure and arrival strings, the
     * international and flexi-lite flags and the observables are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mSegSize);
        dest.writeString(this.mDeptTime);
        dest.writeString(this.mArriveTime);
        dest.writeString(this.mTotalTime);
        dest.writeString(this.mStopType);
        dest.writeString(this.mTotalLags);
        dest.writeByte(this.isSaverHeaderVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuperHeaderVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFlaxiHeaderVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLiteHeaderVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRoundTrip ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSpecialFareCode);
        dest.writeByte(this.isSpecialFareIconVisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.mJourneyKey);
        dest.writeByte(this.isMinPriceItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVtlNonVtl ? (byte) 1 : (byte) 0);
    }

    /**
     * Orders by the first saver price, compared exactly with Double.compare. Returns 0
     * when the other row has no saver list. This row's saver list must be non-empty.
     */
    @Override
    public int compareTo(FlightSearchModel o) {
        // The other row's price model must be non-null. Only its saver list is null-checked.
        JourneyPriceModel pricingModel = o.getmJourneyPriceModel();
        if (pricingModel.getmSaver() != null) {
            Double price = pricingModel.getmSaver().get(0).getmSaverPrice();
            return Double.compare(mJourneyPriceModel.getmSaver().get(0).getmSaverPrice(), price);
        }
        return 0;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Every field not read here
     * stays null or false, including all selection observables.
     */
    protected FlightSearchModel(Parcel in) {
        this.mSegSize = in.readInt();
        this.mDeptTime = in.readString();
        this.mArriveTime = in.readString();
        this.mTotalTime = in.readString();
        this.mStopType = in.readString();
        this.mTotalLags = in.readString();
        this.isSaverHeaderVisible = in.readByte() != 0;
        this.isSuperHeaderVisible = in.readByte() != 0;
        this.isFlaxiHeaderVisible = in.readByte() != 0;
        this.isLiteHeaderVisible = in.readByte() != 0;
        this.isRoundTrip = in.readByte() != 0;
        this.mSpecialFareCode = in.readString();
        this.isSpecialFareIconVisible = in.readByte() != 0;
        this.mJourneyKey = in.readString();
        this.isMinPriceItem = in.readByte() != 0;
        this.isVtlNonVtl = in.readByte() != 0;
    }

    /**
     * Builds a row that carries only selection state, with every journey and price field left null
     * or zero. The price-based getters therefore cannot be used on it.
     */
    public FlightSearchModel(boolean isFlightSelected, boolean isSaverSelected,
                             boolean isFlexiSelected, boolean isLiteSelected, boolean isSuperSelected) {
        this.isSaverSelected.set(isSaverSelected);
        this.isFlexiSelected.set(isFlexiSelected);
        this.isLiteSelected.set(isLiteSelected);
        this.isSuperSelected.set(isSuperSelected);
        this.isFlightInfoSelected.set(isFlightSelected);
    }

    /**
     * Required by Parcelable. It rebuilds rows through the protected Parcel constructor.
     */
    public static final Creator<FlightSearchModel> CREATOR = new Creator<FlightSearchModel>() {
        @Override
        public FlightSearchModel createFromParcel(Parcel source) {
            return new FlightSearchModel(source);
        }

        @Override
        public FlightSearchModel[] newArray(int size) {
            return new FlightSearchModel[size];
        }
    };


    /**
     * Describes a connection between two consecutive segments: where each one starts and ends, and
     * its departure and arrival times.
     */
    public static class LayOverDetails {
        private String segmentOneArrivalTime;
        private String segmentOneDepartureTime;
        private String segmentOneDest;
        private String segmentOneSource;

        private String segmentTwoArrivalTime;
        private String segmentTwoDepartureTime;
        private String segmentTwoDest;
        private String segmentTwoSource;

        /**
         * The argument order differs from the field order: segment-one arrival comes before
         * segment-two departure, and then come segment-one departure and segment-two arrival.
         */
        public LayOverDetails(String segmentOneSource, String segmentTwoSource,
                              String segmentOneDest, String segmentTwoDest,
                              String segmentOneArrivalTime, String segmentTwoDepartureTime, String segmentOneDepartureTime, String segmentTwoArrivalTime) {
            this.segmentOneSource = segmentOneSource;
            this.segmentTwoSource = segmentTwoSource;
            this.segmentOneDest = segmentOneDest;
            this.segmentTwoDest = segmentTwoDest;
            this.segmentOneArrivalTime = segmentOneArrivalTime;
            this.segmentOneDepartureTime = segmentOneDepartureTime;
            this.segmentTwoArrivalTime = segmentTwoArrivalTime;
            this.segmentTwoDepartureTime = segmentTwoDepartureTime;
        }

        /**
         * The layover runs from segment one's arrival to segment two's departure. Any exception
         * from the date utility, such as an unparseable time, is logged and turned into an empty
         * string.
         */
        public String getLayOverFormattedTime() {
            try {
                return DateUtils.getDuration(segmentOneArrivalTime, segmentTwoDepartureTime);
            } catch (Exception e) {
                Logger.log(TAG, "getLayOverFormattedTime: " + e);
            }
            return "";
        }

        public String getSegmentOneArrivalTime() {
            return segmentOneArrivalTime;
        }

        public String getSegmentOneDepartureTime() {
            return segmentOneDepartureTime;
        }

        public String getSegmentOneDest() {
            return segmentOneDest;
        }

        public String getSegmentOneSource() {
            return segmentOneSource;
        }

        public String getSegmentTwoArrivalTime() {
            return segmentTwoArrivalTime;
        }

        public String getSegmentTwoDepartureTime() {
            return segmentTwoDepartureTime;
        }

        public String getSegmentTwoDest() {
            return segmentTwoDest;
        }

        public String getSegmentTwoSource() {
            return segmentTwoSource;
        }

    }

    /**
     * Describes one flown segment: carrier code, flight identifier, aircraft equipment type, and
     * an optional external identifier.
     */
    public static class CarrierFlightInfo {

        private String carrierCode;
        private String identifier;
        private String equipmentType;
        private Identifier externalIdentifier;
        private static final String ATR = "ATR";
        private static final String TK = "TK";
        private static final String AT7 = "AT7";

        public CarrierFlightInfo(String carrierCode, String identifier,
                                 String equipmentType, Identifier externalIdentifier) {
            this.carrierCode = carrierCode;
            this.identifier = identifier;
            this.equipmentType = equipmentType;
            this.externalIdentifier = externalIdentifier;

        }

        public String getCarrierCode() {
            return carrierCode;
        }

        /**
         * Joins the code and identifier with a space, so "XY" and "123" give "XY 123". A null part
         * appears as "null" through string concatenation.
         */
        public String getCarrierCodeAndIdentifier() {
            return carrierCode + " " + identifier;
        }


        /**
         * Never returns null, so callers can compare the result without a null check.
         */
        public String getEquipmentType() {
            return equipmentType == null ? "" : equipmentType;
        }


        /**
         * Case-insensitive, unlike the exact comparisons in the outer class. "atr" counts here,
         * but it is not matched by isATRFlight.
         */
        public boolean isATR() {
            return equipmentType != null && (equipmentType.equalsIgnoreCase(ATR) || equipmentType.equalsIgnoreCase(AT7));
        }


        //returns true if carrier is TK.
        public boolean isTk() {
            return externalIdentifier != null;
        }

        /**
         * A null type gives "". A non-ATR type gets an "A" prefix, so "320" becomes "A320". An ATR
         * or AT7 type gets "ATR" in front of its own text.
         */
        public String uiEquipmentType() {
            return equipmentType == null ? "" : isATR() ? "atr".toUpperCase() + equipmentType : "A" + equipmentType;
        }
    }

}
