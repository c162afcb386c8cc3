/*
 * Wraps one stored boarding pass and turns its passenger, first segment and first leg into display
 * strings for the pass screen. Most getters read only segment 0 of the pass and return "N/A" when
 * that entry is null, and DateUtils formats the times and dates. The fields marked @Ignore (the
 * extra seat flags and designator, and a traveller id) are not persisted by Realm. They must be
 * set on the loaded instance before the seat, services and id getters are read. The pass data
 * itself is filled from JSON through the Gson-annotated boardingPass field.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import util.StringResources;
import util.DateUtils;
import utils.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.App;
import in.solsavia.android.R;
import util.CountryCodes;
import in.solsavia.android.data.remote.ssrWebRedirection.CodesList;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

public class IndigoBoardingPass extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public IndigoBoardingPass() {
    }

    @Expose
    @SerializedName("boardingPass")
    private BoardingPassv2 boardingPass;

    public BoardingPassv2 getBoardingPass() {
        return boardingPass;
    }

    public void setBoardingPass(BoardingPassv2 boardingPassDetail) {
        this.boardingPass = boardingPassDetail;
    }


    public String getUserName() {
        BoardingPassPassengerName boardingPassPassengerName = boardingPass.getPassenger().getName();
        // A non-empty title gives "Mr. First Last". An empty title gives a single leading space
        // before "First Last"; isPassengerInfant treats that same empty title as an infant.
        return (StringUtils.isEmpty(boardingPassPassengerName.getTitle()) ? " " : boardingPassPassengerName.getTitle() + ". ") + boardingPassPassengerName.getFirst() + " " + boardingPassPassengerName.getLast();
    }

    public String getDepartTime() {
        // Like the other segment getters, this reads only the first segment and falls back to
        // "N/A" when that entry is null.
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return DateUtils.formatTime(segment.getDesignator().getDeparture());
        }
        return "N/A";
    }

    public String getDepartDate() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            // The date shown comes from the segment's boarding time, not from the designator's
            // departure time used by getDepartTime.
            return DateUtils.formatDate(segment.getBoardingTime());
        }
        return "N/A";
    }

    public String getDepartCityCode() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return segment.getDesignator().getOrigin();
        }
        return "N/A";
    }

    public String getDepartureDayMonth() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return DateUtils.formatDayMonth(segment.getDesignator().getDeparture());
        }
        return "N/A";
    }

    public String getArrivalTime() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return DateUtils.formatTime(segment.getDesignator().getArrival());
        }
        return "N/A";
    }

    public String getArrivalCityCode() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return segment.getDesignator().getDestination();
        }
        return "N/A";
    }

    public String getArrivalDayMonth() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            return DateUtils.formatDayMonth(segment.getDesignator().getArrival());
        }
        return "N/A";
    }

    public String getFlightNo() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            BoardingPassTransportationIdentifier identifier = segment.getIdentifier();
            // Carrier code and number are joined with no separator, so "XY" and "123" give
            // "XY123".
            return identifier.getCarrierCode() + identifier.getIdentifier();
        }
        return "N/A";
    }

    public String getTravelTime() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            BoardingPassTransportationDesignator designator = segment.getDesignator();
            // DateUtils derives the duration from the departure and arrival of the same
            // designator.
            return DateUtils.getDuration(designator.getDeparture(), designator.getArrival());
        }
        return "N/A";
    }

    public String getGate() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        // A null or empty gate also falls back to "N/A", not only a null segment.
        return segment != null && !TextUtils.isEmpty(segment.getDepartureGate()) ? segment.getDepartureGate() : "N/A";
    }

    public String getSequenceNo() {
        String sequenceNo = "";
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null && segment.getLegs() !=null) {
            BoardingPassLeg leg = segment.getLegs().get(0);
            if (leg != null) {
                // %04d pads to at least four digits and substring keeps the first four. Sequence 7
                // gives "0007", or "0007(INF)" for an infant, while 12345 is cut to "1234".
                sequenceNo = isPassengerInfant() ? String.format("%04d", leg.getBoarding().getBoardingSequence()).substring(0, 4) + "(INF)" : String.format("%04d", leg.getBoarding().getBoardingSequence()).substring(0, 4);
                return sequenceNo;
            }
        }
        return "N/A";
    }

    @Ignore
    private boolean extraSeatAvailable;

    @Ignore
    private String extraSeatDesignator;

    /**
     * These two flags pick the label shown for an "EXST" service in getPassengerServices.
     */
    @Ignore
    private boolean isDoubleSeatAttached,isTripleSeatAttached;

    public boolean isExtraSeatAvailable() {
        return extraSeatAvailable;
    }

    public void setExtraSeatAvailable(boolean extraSeatAvailable) {
        this.extraSeatAvailable = extraSeatAvailable;
    }

    public String getExtraSeatDesignator() {
        return extraSeatDesignator;
    }

    public void setExtraSeatDesignator(String extraSeatDesignator) {
        this.extraSeatDesignator = extraSeatDesignator;
    }

    public boolean isDoubleSeatAttached() {
        return isDoubleSeatAttached;
    }

    public void setDoubleSeatAttached(boolean doubleSeatAttached) {
        isDoubleSeatAttached = doubleSeatAttached;
    }

    public boolean isTripleSeatAttached() {
        return isTripleSeatAttached;
    }

    public void setTripleSeatAttached(boolean tripleSeatAttached) {
        isTripleSeatAttached = tripleSeatAttached;
    }

    public String getSeatNo() {
        String seatNo = "";
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null) {
            if (segment.getLegs() != null) {
                BoardingPassLeg leg = segment.getLegs().get(0);
                if (leg != null) {
                    // With an extra seat set, seat "12A" and designator "12B" give "12A, 12B".
                    // Otherwise only the leg's own seat is shown.
                    seatNo += (extraSeatAvailable) ? (leg.getSeat().getDesignator()
                            .concat(", ").concat(extraSeatDesignator)) : leg.getSeat().getDesignator();
                } else {
                    seatNo += (extraSeatAvailable) ? ("N/A, " + extraSeatDesignator) : "N/A";
                }
            }
        }
        // Returns an empty string, not "N/A", when the segment is null or has no legs.
        return seatNo;
    }

    public String getBoardingTime() {
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        return segment != null ? DateUtils.formatTime(segment.getBoardingTime()) : "N/A";
    }

    private boolean isPassengerInfant() {
        // An empty title is the infant test. It adds "(INF)" to the sequence number and makes
        // getPassengerServices return "N/A".
        return StringUtils.isEmpty(boardingPass.getPassenger().getName().getTitle());
    }

    public String getPassengerServices() {

        // Infants get no service list at all.
        if (isPassengerInfant())
            return "N/A";

        String passengerServices = "";
        List<SsrGlance> ssrGlances = null;
        BoardingPassJourneySegment segment = boardingPass.getSegments().get(0);
        if (segment != null && segment.getLegs() != null) {
            BoardingPassLeg leg = segment.getLegs().get(0);
            if (leg != null) {
                ssrGlances = leg.getSsrs();
            }
        }
        List<String> services = new ArrayList<>();
        // Codes in the "ssrCodesToSkip" list are never shown on the pass.
        List<CodesList> bpPassengerServices=CheckInUtils.getCodesList("ssrCodesToSkip");

        if (!CollectionUtils.isEmpty(ssrGlances)) {
            for (SsrGlance ssr : ssrGlances) {
                boolean isFound = false;
                for(CodesList codesList:bpPassengerServices){
                    // The skip check is a linear scan comparing codes with StringUtils.isEqual, so
                    // each SSR is checked against every listed code.
                    if(StringUtils.isEqual(codesList.getSsrCode(), ssr.getSsrCode())){
                        isFound=true;
                        break;
                    }
                }

                if (!isFound) {
                    // "EXST" is labelled from the seat flags: both set gives "extraSeats", only
                    // double gives "extraSeat", only triple gives "tripleSeat". Neither set adds
                    // nothing.
                    if (StringUtils.isEqual(ssr.getSsrCode(), "EXST")) {
                        if(isDoubleSeatAttached && isTripleSeatAttached){
                            services.add(StringResources.getString("extraSeats"));
                        } else if(isDoubleSeatAttached){
                            services.add(StringResources.getString("extraSeat"));
                        } else if(isTripleSeatAttached){
                            services.add(StringResources.getString("tripleSeat"));
                        }
                    }else {
                        // Other codes are used directly as string resource keys.
                        services.add(StringResources.getString(ssr.getSsrCode()));
                    }

                }
            }
        }

        if(!CollectionUtils.isEmpty(services)){
            StringBuilder builder = new StringBuilder();
            for (String svc : services) {
                builder.append(svc);
                builder.append(",");
            }
            // The loop leaves a trailing comma, so "A,B," is trimmed and its last character
            // dropped to give "A,B".
            passengerServices=builder.toString().trim().substring(0, builder.toString().trim().length() - 1);
        }

        // Any "null" text in the joined labels is removed. An empty result shows "N/A".
        return !TextUtils.isEmpty(passengerServices) ? (passengerServices).replace("null", "") : "N/A";
    }

    @Ignore
    private String digiYatraId;

    public void setDigiYatraId(String digiYatraId) {
        this.digiYatraId = digiYatraId;
    }

    public String getDigiYatraId() {
        // No id set gives an empty string rather than the label template.
        if(StringUtils.isEmpty(this.digiYatraId)){
            return "";
        }
        // The "#" placeholder in the resource text is replaced by the stored id.
        return StringResources.getString("digiYatraId").replace("#",this.digiYatraId);
    }

    /**
     * Returns the boarding zone label of the first leg, or an empty string if there is none.
     *
     * @return zone label
     */
    public String getFlightClass() {
        // Checking for an empty list first keeps get(0) from failing when there are no segments.
        BoardingPassJourneySegment segment = CollectionUtils.isEmpty(this.boardingPass.getSegments()) ? null : this.boardingPass.getSegments().get(0);
        if (segment != null && !CollectionUtils.isEmpty(segment.getLegs())) {
            BoardingPassLeg boardingPassLeg = segment.getLegs().first();
            if (boardingPassLeg != null && boardingPassLeg.getBoarding() != null && boardingPassLeg.getBoarding().getBoardingZone() != null) {
                // The zone is appended directly after the "boardingPassZoneValue" label text.
                return StringResources.getString("boardingPassZoneValue") + boardingPassLeg.getBoarding().getBoardingZone();
            }
        }
        return "";
    }


    public String getBackDropImageUrl() {

        // The arrival code is mapped to a station name. A null name makes the method return an
        // empty string.
        String destinationCode =CountryCodes.getStationName(getArrivalCityCode());
        String density = CheckInUtils.getScreenDensity(App.getAppContext());
        // Image scale folder: ldpi 1x, mdpi 2x, hdpi 3x, everything else 4x
        int dpi = density.equalsIgnoreCase(App.getAppContext().getString(R.string.ldpi)) ? 1 : density.equalsIgnoreCase(App.getAppContext().getString(R.string.mdpi)) ? 2 : density.equalsIgnoreCase(App.getAppContext().getString(R.string.hdpi)) ? 3 : density.equalsIgnoreCase(App.getAppContext().getString(R.string.xhdpi)) ? 4 : 4;

        // The lower-cased station name becomes the image file name inside the folder chosen by the
        // scale factor.
        return destinationCode != null ? "https://www.airline.example/content/dam/site-v2/web/mobile-app/destinations/" + dpi + "x/" + destinationCode.toLowerCase() + ".png" : "";

    }

}
