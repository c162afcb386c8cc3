/*
 * Holds a list of KeysItem journey keys and combines it with a Booking to build request models. It
 * builds a RebookRequest carrying passenger type counts, infant count, currency and keys, and
 * builds ResellSSRRequest entries, one per journey key. Passenger counts come from
 * FareCalculation, and calculatePassengerInfo must run before any count getter is read. The
 * constructor keeps the caller's list reference as is. The no-argument resellSSRRequests,
 * getRebookItem and the one-argument getRebookRequest all read that shared list.
 */
package in.solsavia.android.data.local.booking.model.editBooking;

import utils.CollectionUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.fare.FareCalculation;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.KeysItem;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.Passengers;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.RebookRequest;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.Trip;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.TypesItem;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.request.ResellSSRRequest;

import java.util.ArrayList;
import java.util.List;

public class ReviewBookingRequest {
    /**
     * The list passed to the constructor. Any later change the caller makes to it shows up in
     * every request built from it.
     */
    private List<KeysItem> extraData;

    public ReviewBookingRequest(List<KeysItem> data){
        this.extraData = data;
    }

    public  List<KeysItem> getExtraData(){
        return this.extraData;
    }

    /**
     * Returns at most one element. With two keys, index 1 gives a list holding the second key and
     * index 2 gives an empty list. A null or empty held list also gives an empty list, never null.
     */
    public List<KeysItem> getRebookItem(int index){
        List<KeysItem> rebookItem = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getExtraData()) && index < getExtraData().size())
            rebookItem.add(getExtraData().get(index));
        return rebookItem;
    }

    /**
     * Uses every held key for the trip. Passenger types are filled only for counts above zero.
     */
    public RebookRequest getRebookRequest(Booking booking) {
        RebookRequest requestModelList = new RebookRequest();

        Passengers passengers = new Passengers();
        // The list is attached to passengers before it is filled. Entries added below still reach
        // the request because the same list object is shared.
        List<TypesItem> typesItemList = new ArrayList<>();

        passengers.setTypes(typesItemList);

        FareCalculation calc = new FareCalculation();
        calc.calculatePassengerInfo(booking);

        // Only non-zero counts become entries. For 2 adults, 0 children and 1 infant, types is
        // [ADT count 2], and the infant goes on the trip as infantCount 1 rather than as a type
        // entry.
        if (calc.getAdultCount() > 0) {
            TypesItem typesItem = new TypesItem();
            typesItem.setCount(calc.getAdultCount());
            typesItem.setType("ADT");
            typesItemList.add(typesItem);
        }

        if (calc.getChildCount() > 0) {
            TypesItem typesItem = new TypesItem();
            typesItem.setCount(calc.getChildCount());
            typesItem.setType("CHD");
            typesItemList.add(typesItem);
        }


        Trip trip = new Trip();
        // With no infants the trip's infant count is never set, so it keeps whatever default Trip
        // has.
        if (calc.getInfantCount() > 0)
            trip.setInfantCount(calc.getInfantCount());

        trip.setCurrencyCode(booking.getCurrencyCode());

        trip.setPassengers(passengers);
        trip.setKeys(extraData);
        requestModelList.setTrip(trip);
        return requestModelList;
    }

    /**
     * Same build as the one-argument version, but the parameter shadows the field. trip.setKeys
     * therefore uses the keys passed in, not the held list.
     */
    public RebookRequest getRebookRequest(Booking booking, List<KeysItem> extraData) {
        RebookRequest requestModelList = new RebookRequest();

        Passengers passengers = new Passengers();
        List<TypesItem> typesItemList = new ArrayList<>();

        passengers.setTypes(typesItemList);

        FareCalculation calc = new FareCalculation();
        calc.calculatePassengerInfo(booking);

        if (calc.getAdultCount() > 0) {
            TypesItem typesItem = new TypesItem();
            typesItem.setCount(calc.getAdultCount());
            typesItem.setType("ADT");
            typesItemList.add(typesItem);
        }

        if (calc.getChildCount() > 0) {
            TypesItem typesItem = new TypesItem();
            typesItem.setCount(calc.getChildCount());
            typesItem.setType("CHD");
            typesItemList.add(typesItem);
        }


        Trip trip = new Trip();
        if (calc.getInfantCount() > 0)
            trip.setInfantCount(calc.getInfantCount());

        trip.setCurrencyCode(booking.getCurrencyCode());

        trip.setPassengers(passengers);
        // This extraData is the method argument, not the field.
        trip.setKeys(extraData);
        requestModelList.setTrip(trip);
        return requestModelList;
    }

    /**
     * Always returns a one-element list for the given key. It resells SSRs and unit SSRs and does
     * not waive the seat fee. The parameter shadows the field.
     */
    public List<ResellSSRRequest> resellSSRRequests(KeysItem extraData) {

        List<ResellSSRRequest> requestList = new ArrayList<>();

            ResellSSRRequest resellSSRRequest = new ResellSSRRequest();
            resellSSRRequest.setResellSsrs(true);
            resellSSRRequest.setResellUnitSsrs(true);
            resellSSRRequest.setWaiveSeatFee(false);
            resellSSRRequest.setJourneyKey(extraData.getJourneyKey());
            requestList.add(resellSSRRequest);
        return requestList;
    }

    /**
     * Produces one request per held key, in list order, with the same flags as the single-key
     * version. An empty held list gives an empty result. The held list must be non-null, because
     * the for-each loop dereferences it.
     */
    public List<ResellSSRRequest> resellSSRRequests() {

        List<ResellSSRRequest> requestList = new ArrayList<>();

        // Inside the loop, extraData names the current item and hides the field.
        for (KeysItem extraData : extraData) {

            ResellSSRRequest resellSSRRequest = new ResellSSRRequest();
            resellSSRRequest.setResellSsrs(true);
            resellSSRRequest.setResellUnitSsrs(true);
            resellSSRRequest.setWaiveSeatFee(false);
            resellSSRRequest.setJourneyKey(extraData.getJourneyKey());
            requestList.add(resellSSRRequest);
        }
        return requestList;
    }
}
