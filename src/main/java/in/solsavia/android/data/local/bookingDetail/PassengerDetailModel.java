/*
 * Holds one passenger's booking-detail state for a list row and turns the stored per-segment SSR
 * codes into display strings. Callers fill it through setters, chiefly the segment list, the seats
 * and the passenger value, before reading it. The segment-indexed getters pick one segment, keep
 * the SSR codes that fall in a code group, and pass them to compareUserCodeWithStoredCodes, which
 * maps them to localized labels. The seat getters combine the main, extra and triple seats with
 * suffixes from CheckInUtils, and findBeneficiaryId matches the passenger's name against a booking
 * comment.
 */
package in.solsavia.android.data.local.bookingDetail;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingComment;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentValueBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.remote.ssrWebRedirection.CodesList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;


public class PassengerDetailModel {

    /**
     * Within each pair the header and child constants carry the same value: 0 for the plain pair
     * and 1 for the GST pair.
     */
    public static final int HEADER_VIEW_TYPE = 0;
    public static final int CHILD_VIEW_TYPE = 0;
    public static final int HEADER_VIEW_GST_TYPE = 1;
    public static final int CHILD_VIEW_GST_TYPE = 1;
    /**
     * Static, so setIndigoMarketing changes the value that every instance reads.
     */
    private static boolean isIndigoMarketing;
    private List<PassengerSegmentValueBookingDetails> passengerSegmentValueList;
    private boolean expanded = true;
    private String segmentKey;
    private String userSeat;
    private PassengerValue userNameValue;
    private String jouneyKey;
    private boolean isSinglePassenger = false;
    /**
     * Set by callers; both are 0 until a setter runs.
     */
    private int headerViewType, childViewType;
    private ContactValue contactValue;
    private boolean isSegmentCompleted;
    private boolean extraSeatAvailable;
    /**
     * Which of these is non-empty decides the label for an EXST code in
     * compareUserCodeWithStoredCodes and the second part of getUserSeat().
     */
    private String extraSeat, tripleSeat;
    private String infantName;
    private boolean boardingStatus, isToShowBoardStatus, sltBooking, isSuper6EFare;
    private boolean isIndigoOperating;
    /**
     * Set through setFlaxTakenByUser; when true, getSixETopUps appends the flex label.
     */
    private boolean sixEFlexTakenByUser;
    private String ticketNumber ;
    /**
     * Starts empty, so getBottomMargin and getBottomMargin_10 return their non-zero margins until
     * an id is set.
     */
    private String beneficiaryId = "";

    /**
     * Maps SSR codes to localized labels in input order, and returns an empty list for null or
     * empty input. Each EXST code adds one label, chosen by whether extraSeat, tripleSeat or both
     * are set, and adds nothing when neither is. Every other code except ABHF adds its label,
     * duplicates included.
     */
    private List<String> compareUserCodeWithStoredCodes(List<String> list) {
        List<String> templist = new ArrayList<>();
        if (CollectionUtils.isEmpty(list))
            return templist;
        for (String ssrCode : list) {
            if (StringUtils.isEqual(ssrCode, "EXST")) {//if EXTRA SEAT
                if (!StringUtils.isEmpty(extraSeat) && !StringUtils.isEmpty(tripleSeat)) {
                    templist.add(StringResources.getString("extraSeats"));
                } else if (!StringUtils.isEmpty(extraSeat)) {
                    templist.add(StringResources.getString("extraSeat"));
                } else if (!StringUtils.isEmpty(tripleSeat)) {
                    templist.add(StringResources.getString("tripleSeat"));
                }
                continue;
            }
            String s = StringResources.getString(ssrCode);
            // ABHF codes are counted. The first adds "1 <label>", and the second removes it and
            // appends "2 <label>" at the end. A third finds no "1 " entry and adds "1 <label>"
            // again.
            if (StringUtils.isEqual(ssrCode, "ABHF")) {
                if (templist.contains("1 " + s)) {
                    templist.remove("1 " + s);
                    templist.add("2 " + s);
                } else {
                    templist.add("1 " + s);
                }
            } else {
                templist.add(s);
            }
        }
        return templist;
    }

    /**
     * For the segment at segIndex, keeps each code from list that equals one of the segment's SSR
     * codes, ignoring case. Results follow the segment's SSR order and keep the casing from list.
     * For example, SSRs [ABHF, ABHF, VGML] filtered by a list holding ABHF give [ABHF, ABHF],
     * which becomes "2 <label>".
     */
    private List<String> getFinalSubscribedList(List<String> list, int segIndex) {
        List<String> templist = new ArrayList<>();

        // A null or empty segment list returns before get(segIndex), so segIndex only has to be in
        // range when segments exist.
        if(CollectionUtils.isEmpty(getPassengerSegmentValue()))
                return templist;

        PassengerSegmentValueBookingDetails value = getPassengerSegmentValue().get(segIndex);
        for (BookingPassengerSsr ssrBean : value.getSsrs()) {
            for (String s : list) {
                if (s.equalsIgnoreCase(ssrBean.getSsrCode())) {
                    templist.add(s);
                }
            }
        }

        return compareUserCodeWithStoredCodes(templist);
    }

    /**
     * Excludes all baggage codes, the meal codes and CheckInUtils.getSsrCode(6), so only SSRs
     * outside those groups count as top-ups.
     */
    private List<String> getFinalTopUpsList(int segIndex) {
        List<String> list = new ArrayList<>();
        list.addAll(SsrFilter.getAllBaggageCode());
        list.addAll(SsrFilter.getMealCode());
        list.add(CheckInUtils.getSsrCode(6));
        return getUsersTopUpList(list, segIndex);
    }

    public static boolean getIsIndigoMarketing() {
        return isIndigoMarketing;
    }

    /**
     * Takes the segment's SSR codes and drops any code listed under the ssrCodesToSkip key. It
     * then removes every code found in list and labels what remains.
     */
    private List<String> getUsersTopUpList(List<String> list, int segIndex) {
        List<String> templist = new ArrayList<>();
        if(CollectionUtils.isEmpty(getPassengerSegmentValue()))
            return templist;

        PassengerSegmentValueBookingDetails value = getPassengerSegmentValue().get(segIndex);
        List<CodesList> codesList = CheckInUtils.getCodesList("ssrCodesToSkip");
        for (BookingPassengerSsr ssrBaggage : value.getSsrs()) {
            boolean isToSkip = false;
            for (CodesList codesBean : codesList) {
                if (StringUtils.isEqual(codesBean.getSsrCode(), ssrBaggage.getSsrCode())) {
                    isToSkip = true;
                    break;
                }
            }
            if (!isToSkip)
                templist.add(ssrBaggage.getSsrCode());
        }
        // removeAll drops every occurrence of an excluded code, while duplicates of kept codes
        // survive and can produce repeated labels or an ABHF count.
        templist.removeAll(list);
        return compareUserCodeWithStoredCodes(templist);
    }

    public static void setIndigoMarketing(boolean indigoMarketing) {
        isIndigoMarketing = indigoMarketing;
    }

    private void setInfantName(String infantName) {
        this.infantName = infantName;

    }


    /**
     * Reads only the first comment whose text contains "VAC: ". It strips that marker and splits
     * the rest on '|' into records of comma-separated fields. Field 1 is compared with the
     * passenger's title plus name, and on a match field 2 is returned. For example, title "Mr" and
     * name "A B" give "MrAB", so the record "x,MrAB,B1" yields "B1". The method returns empty for
     * a null booking or when no record matches. userNameValue must be set before a marker comment
     * is reached.
     */
    public String findBeneficiaryId(Booking bookingBean) {

        if (bookingBean != null) {

            for (BookingComment bookingComment : bookingBean.getComments()) {
                if (!StringUtils.isEmpty(bookingComment.getText()) && bookingComment.getText().contains("VAC: ")) {

                    String beneficiaryIds = bookingComment.getText().replace("VAC: ", "");
                    if (!StringUtils.isEmpty(beneficiaryIds)) {
                        // Pattern.quote is needed because split takes a regex, and a bare "|"
                        // would split between every character.
                        String[] newIds = beneficiaryIds.split(Pattern.quote("|"));
                        for (int i = 0; i < newIds.length; i++) {
                            String[] split = newIds[i].split(",");
                            int index = 1;
                            String nameToCompare = userNameValue.getName().getTitle() + userNameValue.getPassengerName();
                            // Only the built name loses its spaces; the stored field is compared
                            // as written.
                            nameToCompare = nameToCompare.replace(" ", "");
                            if (StringUtils.isEqual(split[index], nameToCompare))
                                return split[index + 1].replace("|", "");

                        }
                    }
                    // only the first vaccination comment is looked at
                    break;
                }
            }
        }
        return "";
    }

    /**
     * TextUtils.isEmpty is also true for null, so a null join result comes back as an empty
     * string.
     */
    public String getBaggage(int segIndex) {
        String baggageCodes = StringUtils.join(getFinalSubscribedList(SsrFilter.getAllBaggageCode(), segIndex));
        if (TextUtils.isEmpty(baggageCodes))
            baggageCodes = "";
        return baggageCodes;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    /**
     * The dimensions are read through the App singleton, so the application instance must exist.
     * When a beneficiary id is present the margin drops to 0dp.
     */
    public float getBottomMargin() {
        if (TextUtils.isEmpty(beneficiaryId))
            return App.getInstance().getResources().getDimension(R.dimen._20dp);
        else return App.getInstance().getResources().getDimension(R.dimen._0dp);

    }

    /**
     * Same rule as getBottomMargin, with 10dp in place of 20dp.
     */
    public float getBottomMargin_10() {
        if (TextUtils.isEmpty(beneficiaryId))
            return App.getInstance().getResources().getDimension(R.dimen._10dp);
        else return App.getInstance().getResources().getDimension(R.dimen._0dp);

    }

    public int getChildViewType() {
        return childViewType;
    }

    public void setChildViewType(int childViewType) {
        this.childViewType = childViewType;
    }

    /**
     * Combos are the meal codes plus CheckInUtils.getSsrCode(6), matched against the segment and
     * joined as labels. An empty or null join gives an empty string.
     */
    public String getCombos(int segIndex) {
        List<String> codes = SsrFilter.getMealCode();
        codes.add(CheckInUtils.getSsrCode(6));
        String comboCodes = StringUtils.join(getFinalSubscribedList(codes, segIndex));
        if (TextUtils.isEmpty(comboCodes))
            comboCodes = "";
        return comboCodes;
    }

    public ContactValue getContactValue() {
        return contactValue;
    }

    public void setContactValue(ContactValue contactValue) {
        this.contactValue = contactValue;
    }

    public void getDisclaimer(AppCompatTextView textView) {
        getLocalizedString("vaxDisclaimer");
    }

    public String getExtraSeat() {
        // Returns "N/A" when no extra seat is set, otherwise the seat followed by its suffix from
        // CheckInUtils.getSeatSuffix.
        return TextUtils.isEmpty(extraSeat) ? "N/A" : extraSeat + CheckInUtils.getSeatSuffix(extraSeat);
    }

    public void setExtraSeat(String extraSeat) {
        this.extraSeat = extraSeat;
    }

    public int getHeaderViewType() {
        return headerViewType;
    }

    public void setHeaderViewType(int headerViewType) {
        this.headerViewType = headerViewType;
    }

    public String getInfantName() {
        return infantName;
    }

    public boolean getIsIndigoOperating() {
        return this.isIndigoOperating;
    }

    public void setIndigoOperating(boolean isIndigoOperating) {
        this.isIndigoOperating = isIndigoOperating;
    }

    public boolean getIsToShowBoardStatus() {
        return isToShowBoardStatus;
    }

    public String getJouneyKey() {
        return jouneyKey;
    }

    public void setJouneyKey(String journeyKey) {
        this.jouneyKey = journeyKey;
    }

    public String getLocalizedString(String key) {
        return StringResources.getString(key);
    }

    public List<PassengerSegmentValueBookingDetails> getPassengerSegmentValue() {
        return passengerSegmentValueList;
    }

    public void setPassengerSegmentValue(List<PassengerSegmentValueBookingDetails> passengerSegmentValueList) {
        this.passengerSegmentValueList = passengerSegmentValueList;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    /**
     * The flex label is joined with a comma only when earlier top-ups exist. For example, "A"
     * becomes "A,<flex>", while an empty result becomes "<flex>" alone.
     */
    public String getSixETopUps(int segIndex) {
        String topUps = StringUtils.join(getFinalTopUpsList(segIndex));
        if (sixEFlexTakenByUser)
            topUps += (StringUtils.isEmpty(topUps) ? "" : ",") + "6E Flex";
        if (TextUtils.isEmpty(topUps))
            topUps = "";
        return topUps;
    }

    public String getTicketNumber()
    {
        return ticketNumber;
    }

    public String getTripleSeat() {
        return tripleSeat;
    }

    public void setTripleSeat(String tripleSeat) {
        this.tripleSeat = tripleSeat;
    }

    public PassengerValue getUserNameValue() {
        return userNameValue;
    }

    public void setUserNameValue(PassengerValue userNameValue) {
        // The infant name is copied from the passenger value here. A null value leaves the
        // previous infant name in place.
        this.userNameValue = userNameValue;
        if (userNameValue != null) {
            setInfantName(userNameValue.getInfantFullName());
        }
    }

    public String getUserSeat(int segIndex) {
        // segIndex must be a valid index whenever the segment list is non-empty.
        if (!CollectionUtils.isEmpty(getPassengerSegmentValue())) {
            PassengerSegmentValueBookingDetails value = getPassengerSegmentValue().get(segIndex);
            // segIndex picks the segment; the passenger's seat is that segment's first. A segment
            // without a seat or an empty segment list shows "N/A".
            PassengerSeat passengerSeats = CollectionUtils.isEmpty(value.getSeats()) ? null : value.getSeats().get(0);
            if (passengerSeats != null) {
                return passengerSeats.getUnitDesignator();
            }
        }

        return "N/A";
    }

    /**
     * VCN1 is checked before VCN2, so text containing both gives "VCN1". Any other non-empty text
     * gives "VCNX", and null or empty text gives "".
     */
    public String getVaxCode(String vaxCode) {
        if (TextUtils.isEmpty(vaxCode))
            return "";
        else if (vaxCode.contains("VCN1"))
            return "VCN1";
        else if (vaxCode.contains("VCN2"))
            return "VCN2";
        else
            return "VCNX";
    }

    public boolean isBoardingStatus() {
        return boardingStatus;
    }

    public void setBoardingStatus(boolean boardingStatus) {
        this.boardingStatus = boardingStatus;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExtraSeatAvailable() {
        return extraSeatAvailable;
    }

    public void setExtraSeatAvailable(boolean extraSeatAvailable) {
        this.extraSeatAvailable = extraSeatAvailable;
    }

    public void setFlaxTakenByUser(boolean sixEFlexTakenByUser) {
        this.sixEFlexTakenByUser = sixEFlexTakenByUser;
    }

    public boolean isSegmentCompleted() {
        return isSegmentCompleted;
    }

    public void setSegmentCompleted(boolean segmentCompleted) {
        isSegmentCompleted = segmentCompleted;
    }

    public boolean isSinglePassenger() {
        return isSinglePassenger;
    }

    public void setSinglePassenger(boolean singlePassenger) {
        isSinglePassenger = singlePassenger;
    }

    public boolean isSltBooking() {
        return sltBooking;
    }

    public void setSltBooking(boolean sltBooking) {
        this.sltBooking = sltBooking;
    }

    public boolean isSuper6EFare() {
        return isSuper6EFare;
    }

    public void setSuper6EFare(boolean super6EFare) {
        isSuper6EFare = super6EFare;
    }

    /**
     * Returns true when CheckInUtils.isVaxCode accepts the code, or when the text contains VCN1,
     * VCN2 or VCNX anywhere. It returns false for null or empty text.
     */
    public boolean isVaxFare(String vaxCode) {
        if (TextUtils.isEmpty(vaxCode))
            return false;
        else if (!CheckInUtils.isVaxCode(vaxCode) &&
                !vaxCode.contains("VCN1")
                && !vaxCode.contains("VCN2")
                && !vaxCode.contains("VCNX"))
            return false;
        else
            return true;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber=ticketNumber;
    }

    public void setToShowBoardStatus(boolean isToShowBoardStatus) {
        this.isToShowBoardStatus = isToShowBoardStatus;
    }

    public void setUserSeat(String userSeat) {
        this.userSeat = userSeat;
    }

    /**
     * Builds the seat text from the userSeat field set by setUserSeat, not from the segment list.
     * Without an extra seat it returns the seat plus its suffix, or "N/A". With an extra seat the
     * parts add up in order. For example, no userSeat and no extra or triple seat gives "N/A,
     * N/A", while no userSeat but an extra seat set gives just "N/A".
     */
    public String getUserSeat() {
        String seat = "N/A";
        if (extraSeatAvailable) {
            String extraText = "";
            if (TextUtils.isEmpty(userSeat)) {
                extraText += "N/A";
            }
            if (TextUtils.isEmpty(extraSeat) && TextUtils.isEmpty(tripleSeat)) {
                // With userSeat "12A" and neither extra nor triple seat set, this gives
                // "12A<suffix>, N/A".
                extraText += (TextUtils.isEmpty(userSeat) ? "" : userSeat + CheckInUtils.getSeatSuffix(userSeat)) + ", N/A";
            }
            // The extra seat takes precedence when both extra and triple seats are set. The triple
            // seat is shown without its last two characters.
            if (!TextUtils.isEmpty(userSeat) && !TextUtils.isEmpty(extraSeat)) {
                extraText += userSeat + CheckInUtils.getSeatSuffix(userSeat) + ", " + extraSeat + CheckInUtils.getSeatSuffix(extraSeat);
            } else if (!TextUtils.isEmpty(userSeat) && !TextUtils.isEmpty(tripleSeat)) {
                extraText += userSeat + CheckInUtils.getSeatSuffix(userSeat) + ", " + tripleSeat.substring(0, tripleSeat.length() - 2);
            }
            seat = extraText;
        } else {
            if (!TextUtils.isEmpty(userSeat))
                seat = userSeat + CheckInUtils.getSeatSuffix(userSeat);
        }
        return seat;
    }
}
