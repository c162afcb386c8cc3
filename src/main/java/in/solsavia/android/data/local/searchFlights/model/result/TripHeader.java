/*
 * Holds the header data for one leg of a flight search result: route, terminals, trip type, date,
 * passenger counts by category, fares, and the flight model that is the cheapest or the chosen
 * one. Most members are plain accessors. The computed ones (setViewVisible,
 * checkFlexiPriceAvailable, getSaverFlaxiPriceDifference) read the fare choice from
 * minOrSelectedJourneyModel, so that model must be set before any of them is called. The object is
 * Parcelable, and writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import utils.CollectionUtils;

import utils.BookingConstants;
import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.LocalDate;

public class TripHeader implements Parcelable {

    private BookingConstants.TripType tripType;
    /**
     * Passenger counts per category; each is parceled as a plain int, so a count that was never
     * set reads as 0.
     */
    private int adultCount, childCount, infantCount, adultExtraSeatCount, childExtraSeatCount, adultTripleSeatCount, childTripleSeatCount, seniorCtCount;

    public double getInfantFareDomestic() {
        return infantFareDomestic;
    }

    public double getInfantFareInternational() {
        return infantFareInternational;
    }

    public void setInfantFareDomestic(double infantFareDomestic) {
        this.infantFareDomestic = infantFareDomestic;
    }

    public void setInfantFareInternational(double infantFareInternational) {
        this.infantFareInternational = infantFareInternational;
    }

    /**
     * Infant fares are kept separately for domestic and international trips; they are parceled as
     * plain doubles, so an unset fare is 0.
     */
    private double  infantFareDomestic, infantFareInternational;

    public String getSpecialFareCode() {
        return specialFareCode;
    }

    public void setSpecialFareCode(String specialFareCode) {
        this.specialFareCode = specialFareCode;
    }

    /**
     * Defaults to an empty string rather than null; after a parcel round trip it holds whatever
     * was written, including null.
     */
    private String specialFareCode = "";

    /**
     * Boxes the primitive extraSeatAmount field, so this never returns null.
     */
    public Double getExtraSeatAmount() {
        return extraSeatAmount;
    }

    /**
     * The value is unboxed into a primitive field, so passing null throws a NullPointerException.
     */
    public void setExtraSeatAmount(Double extraSeatAmount) {
        this.extraSeatAmount = extraSeatAmount;
    }

    private double minOrSelectedFlightPriceSenior;

    public double getMinOrSelectedFlightPriceSenior() {
        return minOrSelectedFlightPriceSenior;
    }

    public void setMinOrSelectedFlightPriceSenior(double minOrSelectedFlightPriceSenior) {
        this.minOrSelectedFlightPriceSenior = minOrSelectedFlightPriceSenior;
    }

    /**
     * Nullable; the parcel writes a presence byte before it so that null survives the round trip,
     * unlike extraSeatAmount, where 0 is written as absent and read back as 0.
     */
    private Double minOrSelectedFlightPrice;
    private double extraSeatAmount;

    /**
     * Cached result of getSaverFlaxiPriceDifference; it is also parceled, with a presence byte for
     * null.
     */
    private Double saverFlaxiPriceDifference;

    public List<String> getAllowedProductClasses() {
        return allowedProductClasses;
    }

    public void setAllowedProductClasses(List<String> allowedProductClasses) {
        this.allowedProductClasses = allowedProductClasses;
    }

    private List<String> allowedProductClasses;

    private boolean viewVisible;

    /**
     * Recomputes the flag on every call, so a value restored from the parcel is overwritten the
     * first time this getter runs.
     */
    public boolean isViewVisible() {
        setViewVisible();
        return viewVisible;
    }

    /**
     * Sets viewVisible to whether the flex price differs from the fare of the chosen tier. The net
     * fare starts at 0, is replaced by the first saver price if saver is selected, and then by the
     * lite price if lite is selected, so lite wins when both flags are set. Example: flex 5000
     * with saver 4200 gives a difference of 800 and the view shows; flex 4200 with saver 4200
     * gives 0 and it hides. A missing flex price counts as 0.
     */
    public void setViewVisible() {
        FlightSearchModel flightSearchModel = getMinOrSelectedJourneyModel();

        JourneyPriceModel journeyPriceModel = flightSearchModel.getmJourneyPriceModel();
        // Without price data there is nothing to compare, so the view is hidden.
        if (journeyPriceModel == null) {
            viewVisible = false;
            return;

        }

        Double flexPrice = 0.0,  litePrice = 0.0, saverPrice = 0.0, netFare;
        if (journeyPriceModel.getmFlexPrice() != null) {
            flexPrice = journeyPriceModel.getmFlexPrice();
        }
        netFare = saverPrice;

        if (flightSearchModel.isSaverSelected().get() && journeyPriceModel.getmSaver().get(0) != null && journeyPriceModel.getmSaver().get(0).getmSaverPrice() != null) {
            saverPrice = journeyPriceModel.getmSaver().get(0).getmSaverPrice();
            netFare = saverPrice;
        }

        if (flightSearchModel.isLiteSelected().get() && journeyPriceModel.getmLitePrice() != null) {
            litePrice = journeyPriceModel.getmLitePrice();
            netFare = litePrice;
        }

        // With no tier selected, netFare stays 0 and the difference equals the flex price, so the
        // view shows whenever that price is non-zero.
        double fareDifference = flexPrice - netFare;
        viewVisible = Double.valueOf(fareDifference).doubleValue() != 0.0d;


    }

    /**
     * Reports only whether the chosen journey carries a flex price; the amount itself is not
     * checked.
     */
    public boolean checkFlexiPriceAvailable() {
        FlightSearchModel flightSearchModel = getMinOrSelectedJourneyModel();
        JourneyPriceModel journeyPriceModel = flightSearchModel.getmJourneyPriceModel();

        if (journeyPriceModel.getmFlexPrice() == null)
            return false;
        else
            return true;
    }

    public Double getMinOrSelectedFlightPrice() {
        return minOrSelectedFlightPrice;
    }

    public void setMinOrSelectedFlightPrice(Double minOrSelectedFlightPrice) {
        this.minOrSelectedFlightPrice = minOrSelectedFlightPrice;
    }

    private String origin, destination;
    private String departureTerminal, arrivalTerminal;


    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public BookingConstants.TripType getTripType() {
        return tripType;
    }

    public void setTripType(BookingConstants.TripType tripType) {
        this.tripType = tripType;
    }

    /**
     * Counts adults and children only; infants, seniors and the extra or triple seat counts are
     * left out.
     */
    public int getTotalPassengerExceptInfant() {
        return adultCount + childCount;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public int getAdultExtraSeatCount() {
        return adultExtraSeatCount;
    }

    public void setAdultExtraSeatCount(int adultExtraSeatCount) {
        this.adultExtraSeatCount = adultExtraSeatCount;
    }

    public int getChildExtraSeatCount() {
        return childExtraSeatCount;
    }

    public void setChildExtraSeatCount(int childExtraSeatCount) {
        this.childExtraSeatCount = childExtraSeatCount;
    }

    public int getSeniorCtCount() {
        return seniorCtCount;
    }

    public void setSeniorCtCount(int seniorCtCount) {
        this.seniorCtCount = seniorCtCount;
    }

    /**
     * True only when the special fare code equals one of the two fixed codes; the empty default
     * matches neither.
     */
    public boolean isVaxFare() {
        return (StringUtils.isEqual(specialFareCode, "VCN1") || StringUtils.isEqual(specialFareCode, "VCN2"));
    }

    private LocalDate journyDate;

    public LocalDate getJournyDate() {
        return journyDate;
    }

    public void setJournyDate(LocalDate journyDate) {
        this.journyDate = journyDate;
    }

    private FlightSearchModel minOrSelectedJourneyModel;

    public FlightSearchModel getMinOrSelectedJourneyModel() {
        return minOrSelectedJourneyModel;
    }

    public void setMinOrSelectedJourneyModel(FlightSearchModel minOrSelectedJourneyModel) {
        this.minOrSelectedJourneyModel = minOrSelectedJourneyModel;
    }

    public TripHeader() {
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

    public void setDepartureTerminal(String terminal) {
        this.departureTerminal = terminal;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }
    public void setArrivalTerminal(String terminal) {
        this.arrivalTerminal = terminal;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }
    /**
     * Returns the flex price minus the chosen tier's fare as a rounded, formatted amount, using
     * the same tier choice as setViewVisible (saver first, then lite overriding it). Example: flex
     * 5000 with lite 4450.6 stores 549.4 and formats Math.round(549.4) = 549. Returns "0" when the
     * price data or the flex price is missing.
     */
    public String getSaverFlaxiPriceDifference() {
        FlightSearchModel flightSearchModel = getMinOrSelectedJourneyModel();

        JourneyPriceModel journeyPriceModel = flightSearchModel.getmJourneyPriceModel();
        if (journeyPriceModel == null)
            return "0";

            Double saverPrice = 0.0, flexPrice = 0.0,  litePrice = 0.0, netFare ;
            if (journeyPriceModel.getmFlexPrice() == null)
                return "0";
            flexPrice = journeyPriceModel.getmFlexPrice();
            netFare = saverPrice;

            if (flightSearchModel.isSaverSelected().get() && journeyPriceModel.getmSaver().get(0) != null && journeyPriceModel.getmSaver().get(0).getmSaverPrice() != null) {
                saverPrice = journeyPriceModel.getmSaver().get(0).getmSaverPrice();
                netFare = saverPrice;
            }
            if (flightSearchModel.isLiteSelected().get() && journeyPriceModel.getmLitePrice() != null) {
                litePrice = journeyPriceModel.getmLitePrice();
                netFare = litePrice;
            }

            // The cached field is updated only when a non-zero net fare was picked; otherwise the
            // value from an earlier call or from the parcel is formatted, or 0 if it was never
            // set.
            if(netFare != 0){
                saverFlaxiPriceDifference = flexPrice - netFare;
            }

        return CollectionUtils.formatAmount(null, Math.round(saverFlaxiPriceDifference == null ? 0d : saverFlaxiPriceDifference));


    }
    /**
     * Rebuilds instances through the protected Parcel constructor, as Android requires for
     * Parcelable types.
     */
    public static final Creator<TripHeader> CREATOR = new Creator<TripHeader>() {
        @Override
        public TripHeader createFromParcel(Parcel in) {
            return new TripHeader(in);
        }

        @Override
        public TripHeader[] newArray(int size) {
            return new TripHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, and the Parcel constructor reads in exactly this
     * order, so adding or moving a field means changing both. Each nullable number is preceded by
     * a 0/1 presence byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeInt(this.adultCount);
        dest.writeInt(this.childCount);
        dest.writeInt(this.infantCount);
        dest.writeInt(this.adultExtraSeatCount);
        dest.writeInt(this.childExtraSeatCount);
        dest.writeInt(this.adultTripleSeatCount);
        dest.writeInt(this.childTripleSeatCount);
        dest.writeDouble(this.minOrSelectedFlightPriceSenior);
        if (this.minOrSelectedFlightPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.minOrSelectedFlightPrice);
        }
        // A zero amount is written as absent; the reader turns absence back into 0, so the value
        // still round-trips.
        if (this.extraSeatAmount == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.extraSeatAmount);
        }
        dest.writeDouble(this.infantFareDomestic);
        dest.writeDouble(this.infantFareInternational);
        // Nested parcelable; it is read back with FlightSearchModel's class loader.
        dest.writeParcelable(this.minOrSelectedJourneyModel, flags);
        dest.writeString(this.specialFareCode);
        if (this.saverFlaxiPriceDifference == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.saverFlaxiPriceDifference);
        }
        dest.writeByte((byte) (this.viewVisible ? 1 : 0));
        dest.writeString(this.departureTerminal);
        dest.writeString(this.arrivalTerminal);
        dest.writeStringList(this.allowedProductClasses);
        // writeValue tags the value with its type, so tripType and journyDate can be null and are
        // restored by readValue.
        dest.writeValue(this.tripType);
        dest.writeInt(this.seniorCtCount);
        dest.writeValue(this.journyDate);
    }
    /**
     * Mirrors writeToParcel field for field; a mismatch in order or type shifts every later read.
     */
    protected TripHeader(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        this.adultCount = in.readInt();
        this.childCount = in.readInt();
        this.infantCount = in.readInt();
        this.adultExtraSeatCount = in.readInt();
        this.childExtraSeatCount = in.readInt();
        this.adultTripleSeatCount = in.readInt();
        this.childTripleSeatCount = in.readInt();
        this.minOrSelectedFlightPriceSenior = in.readDouble();
        if (in.readByte() == 0) {
            this.minOrSelectedFlightPrice = null;
        } else {
            this.minOrSelectedFlightPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.extraSeatAmount = 0;
        } else {
            this.extraSeatAmount = in.readDouble();
        }
        this.infantFareDomestic = in.readDouble();
        this.infantFareInternational = in.readDouble();
        this.minOrSelectedJourneyModel = in.readParcelable(FlightSearchModel.class.getClassLoader());
        this.specialFareCode = in.readString();
        if (in.readByte() == 0) {
            this.saverFlaxiPriceDifference = null;
        } else {
            this.saverFlaxiPriceDifference = in.readDouble();
        }
        this.viewVisible = in.readByte() != 0;
        this.departureTerminal = in.readString();
        this.arrivalTerminal = in.readString();
        // createStringArrayList returns null when a null list was written, so
        // allowedProductClasses keeps null through the round trip.
        this.allowedProductClasses = in.createStringArrayList();
        this.tripType = (BookingConstants.TripType) in.readValue(TripHeader.class.getClassLoader());
        this.seniorCtCount = in.readInt();
        this.journyDate = (LocalDate) in.readValue(TripHeader.class.getClassLoader());
    }

}
