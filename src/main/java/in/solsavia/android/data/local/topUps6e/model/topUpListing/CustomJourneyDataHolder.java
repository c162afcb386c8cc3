/*
 * Holds a booking's top-up journeys and passengers and answers lookups over them: journeys by key,
 * the flattened segment list, segment keys, one segment by key and the segments of one journey.
 * getSegmentWithkey and getSegmentsBelongToJourney both build on getSegmentInfo, which joins each
 * journey's segments in list order. getSegmentInfoForMeal cross-checks the booking reached through
 * AddOnCallback and writes its max-segment flag onto the held segment objects. journeyInfo must be
 * set before getSegmentKeys or getSegmentInfoForMeal, which iterate it without an empty check.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import util.DateUtils;
import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;

import java.util.ArrayList;
import java.util.List;

import addons.AddOnCallback;

public class CustomJourneyDataHolder {

    private List<TopUpJourneyInfo> journeyInfo;
    private List<Passenger> passengerInfo;


    /**
     * Returns the DateUtils.daysBetween count from now to the first journey's departure. It falls
     * back to 0 when there are no journeys or the first has no transportation designator, so 0
     * also stands for missing data.
     */
    public int getDifferenceInFirstJourney(){
        if (!CollectionUtils.isEmpty(journeyInfo)) {
            TransportationDesignator mTransportationDesignator = journeyInfo.get(0).getTransportationDesignator();
            if(mTransportationDesignator!=null){
                return DateUtils.daysBetween(DateUtils.now(),mTransportationDesignator.getDeparture());
            }
        }
        return 0;
    }
    /**
     * Scans journeys in order and returns the first whose key passes StringUtils.equalsIgnoreCase
     * against the argument. Returns null when the list is null, empty or has no match.
     */
    public TopUpJourneyInfo getJourneyForJourneyKey(String key) {
        TopUpJourneyInfo currentJourneyInfo = null;
        if (CollectionUtils.isEmpty(journeyInfo)) return currentJourneyInfo;
        else {
            for (TopUpJourneyInfo mTopUpJourenyInfo : journeyInfo) {
                if(StringUtils.equalsIgnoreCase(mTopUpJourenyInfo.getJourneyKey(),key)){
                    currentJourneyInfo=mTopUpJourenyInfo;
                    break;
                }
            }
        }


    return currentJourneyInfo;
    }
    public List<TopUpJourneyInfo> getJourneyInfo() {
        return journeyInfo;
    }

    /**
     * Returns the first journey whose key passes StringUtils.isEqual. Returns null when the list
     * is empty or no key matches.
     */
    public TopUpJourneyInfo getJourneyInfoByKey(String JourneyKey) {
        if (CollectionUtils.isEmpty(journeyInfo)) {
            return null;
        }
        for (TopUpJourneyInfo mTopUpJourneyInfo : journeyInfo) {
            if (StringUtils.isEqual(mTopUpJourneyInfo.getJourneyKey(), JourneyKey)) {
                return mTopUpJourneyInfo;
            }
        }

        return null;
    }

    public List<Passenger> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Joins every journey's segment list, in journey order, into a new list; an empty journeyInfo
     * gives an empty list. Each journey's segment list must be non-null because it goes straight
     * to addAll.
     */
    public List<TopUpSegmentInfo> getSegmentInfo() {
        List<TopUpSegmentInfo> mTopUpSegmentInfo = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.journeyInfo)) {
            for (TopUpJourneyInfo journeyInfo : this.journeyInfo) {
                List<TopUpSegmentInfo> segmentInfos = journeyInfo.getSegmentInfos();
                mTopUpSegmentInfo.addAll(segmentInfos);
            }
        }
        return mTopUpSegmentInfo;
    }

    /**
     * Pairs each booked journey with the held journey whose key equals it ignoring case, then
     * pairs each booked segment with held segments by key the same way. Every pair found is added,
     * so the result follows the booking's journey and segment order rather than journeyInfo's.
     */
    public List<TopUpSegmentInfo> getSegmentInfoForMeal(AddOnCallback mAddOnCallback) {

        List<TopUpSegmentInfo> longestSegment=new ArrayList<>();

        mAddOnCallback.getBooking().getLongestSegmentKeys();

        longestSegment.clear();

        // Collects the segments of every booked journey, flagging each with its max-segment state
        for (Journey_ mJourney_: mAddOnCallback.getBooking().getJourneys()) {
        for (TopUpJourneyInfo mTopUpJourneyInfo : journeyInfo) {

            if(mTopUpJourneyInfo.getJourneyKey().equalsIgnoreCase(mJourney_.getJourneyKey())){

                for (Segment mSegment : mJourney_.getSegments()) {

                        for (TopUpSegmentInfo mTopUpSegmentInfo : mTopUpJourneyInfo.getSegmentInfos()) {
                            if(mSegment.getSegmentKey().equalsIgnoreCase(mTopUpSegmentInfo.getSegmentKey())){
                                // Writes onto the segment object held in journeyInfo, so later
                                // getSegmentInfo or getSegmentWithkey calls return segments that
                                // already carry this flag.
                                mTopUpSegmentInfo.setMaxSegment(mSegment.isMaxSegment());
                                longestSegment.add(mTopUpSegmentInfo);
                            }
                        }

                    }

                }
            }
        }

        return longestSegment;
    }

    /**
     * Keys come in journey then segment order; journeys with an empty segment list and null
     * segment entries are skipped.
     */
    public List<String> getSegmentKeys() {
        List<String> segmentKeys = new ArrayList<>();
        for (TopUpJourneyInfo mTopUpJourneyInfo : journeyInfo) {
            if (!CollectionUtils.isEmpty(mTopUpJourneyInfo.getSegmentInfos())) {
                for (TopUpSegmentInfo TopUpSegmentInfo : mTopUpJourneyInfo.getSegmentInfos()) {
                    if (TopUpSegmentInfo != null) {
                        segmentKeys.add(TopUpSegmentInfo.getSegmentKey());
                    }
                }
            }
        }
        return segmentKeys;
    }

    public TopUpSegmentInfo getSegmentWithkey(String segmentKey) {
        List<TopUpSegmentInfo> segmentInfos = getSegmentInfo();
        for (TopUpSegmentInfo segmentInfo : segmentInfos) {
            if (segmentInfo != null) {
                // The first match across all journeys wins; returns null when no segment matches.
                if (StringUtils.equalsIgnoreCase(segmentKey, segmentInfo.getSegmentKey())) {
                    return segmentInfo;
                }
            }
        }
        return null;
    }

    public List<TopUpSegmentInfo> getSegmentsBelongToJourney(String journeyKey) {
        List<TopUpSegmentInfo> segmentsBelongToJourney = new ArrayList<>();
        List<TopUpSegmentInfo> segmentInfos = getSegmentInfo();
        for (TopUpSegmentInfo topUpSegmentInfo : segmentInfos) {
            // Filters by the journey key stored on each segment, not by which journey's list holds
            // it.
            if (StringUtils.equalsIgnoreCase(topUpSegmentInfo.getJourneyKey(), journeyKey)) {
                segmentsBelongToJourney.add(topUpSegmentInfo);
            }
        }
        return segmentsBelongToJourney;
    }

    public void setJourneyInfo(List<TopUpJourneyInfo> journeyInfo) {
        this.journeyInfo = journeyInfo;
    }

    public void setPassengerInfo(List<Passenger> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

}
