/*
 * Persists and looks up flight bookings in several Realm stores: one pending pre-booking kept as
 * JSON, upcoming routes in BookingStore, completed routes in CompletedBasicBookingStore and
 * CompleteBookLocalStore, and per-booking summary rows (BasicDetail) in UserLocalStore. Each
 * method gets its own Realm from a store singleton and closes it before returning. Objects that
 * leave a method are first detached with copyFromRealm, so callers can use them after the Realm is
 * closed. The summary-list readers build the lists shown to the user: they read BasicDetail rows,
 * attach the full route looked up by record locator, merge in routes converted to BasicDetail,
 * remove duplicates with a HashSet and re-sort.
 */
package in.solsavia.android.data.local.booking;

import utils.BookingConstants;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.CheckInUtils;
import util.StringUtils;

import android.util.Log;

import in.solsavia.android.data.local.booking.model.preBookDetails.PreBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.myBookings.model.response.basicDetails.BasicDetail;
import in.solsavia.android.data.local.store.BookingStore;
import in.solsavia.android.data.local.store.CompleteBookLocalStore;
import in.solsavia.android.data.local.store.CompletedBasicBookingStore;
import in.solsavia.android.data.local.store.PreBookLocalStore;
import in.solsavia.android.data.local.store.UserLocalStore;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDateTime;

public class BookingDetailsDao {

    public boolean savePreBookingDetail(final Booking booking) {

        // The pre-booking store holds at most one row, because every save deletes all rows before
        // it inserts the new one.
        Realm realm = PreBookLocalStore.getInstance().getRealm();
        try {
            // The delete and the insert run in one transaction. If the JSON conversion or the
            // insert throws, Realm cancels the transaction, so the old row survives, and the
            // exception reaches the caller instead of the return value.
            realm.executeTransaction(realm1 -> {
                realm.delete(PreBookingDetails.class);
                PreBookingDetails preBookingDetails = new PreBookingDetails();
                preBookingDetails.setPreBookingDetails(JsonUtils.toJson(booking));
                realm1.insertOrUpdate(preBookingDetails);
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Reads back the row written by savePreBookingDetail and parses its JSON into a Booking.
     * Returns null when there is no row or the stored string is empty.
     */
    public Booking getPreBookingDetails() {
        Booking booking = null;
        Realm realm = PreBookLocalStore.getInstance().getRealm();
        try {
            RealmResults<PreBookingDetails> realmResults = realm.where(PreBookingDetails.class).findAll();
            if (realmResults != null && !realmResults.isEmpty()) {
                if (realmResults.last() != null) {
                    PreBookingDetails preBookingDetails = realmResults.last();
                    if (preBookingDetails == null) {
                        return null;
                    }
                    // The row is detached before its string is read, so the parsed Booking does
                    // not depend on the Realm that is closed below.
                    PreBookingDetails detachedDetails = realm.copyFromRealm(preBookingDetails);
                    if (StringUtils.isEmpty(detachedDetails.getPreBookingDetails())) {
                        return null;
                    }
                    booking = JsonUtils.fromJson(detachedDetails.getPreBookingDetails(), Booking.class);
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return booking;
    }

    public boolean saveMyBookingDetails(IndigoUserBookingRoute indigoUserBookingRoute) {
        // A route without a Booking is rejected with false, before any Realm is opened.
        if (indigoUserBookingRoute == null || indigoUserBookingRoute.getBooking() == null) {
            return false;
        }
        final Realm realm = BookingStore.getInstance().getRealm();

        try {
            // insertOrUpdate replaces any stored route that has the same primary key, so saving
            // the same booking again overwrites it instead of adding a duplicate.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(indigoUserBookingRoute));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Writes the whole list in a single transaction. If any element fails, none of the list is
     * saved.
     */
    public boolean saveAllMyBookingDetails(List<IndigoUserBookingRoute> listIndigoUserBookingRoute) {

        final Realm realm = BookingStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> r.insertOrUpdate(listIndigoUserBookingRoute));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Writes to CompleteBookLocalStore, which is a different store from
     * CompletedBasicBookingStore, where getCompletedBookingByPNR and getMyAllCompletedBookings
     * read.
     */
    public boolean saveMyCompletedBooking(List<IndigoUserBookingRoute> listIndigoUserBookingRoute) {

        final Realm realm = CompleteBookLocalStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> r.insertOrUpdate(listIndigoUserBookingRoute));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /*
     * Provides Last name from pnr
     * @param pnr - String
     * @return String - lastname by provided pnr
     * */
    public String getLastName(String pnr) {
        // Returns an empty string, never null. It does so for a null PNR, an unknown PNR, and a
        // booking that getMyBookingByPNR rejects because it has no journey.
        if (pnr == null)
            return "";

        IndigoUserBookingRoute indigoUserBookingRoute = getMyBookingByPNR(pnr);
        return indigoUserBookingRoute != null && indigoUserBookingRoute.getBooking() != null ? indigoUserBookingRoute.getBooking().getLastName() : "";
    }

    /*
     *
     * Provides Contact information from pnr
     * @param pnr  - String recordLocator code
     * @return contact - Contact
     *
     * */
    public Contact getContactByPNR(String pnr) {

        Realm realm = BookingStore.getInstance().getRealm();
        try {

            // Unlike getMyBookingByPNR, this matches only the primary key, exactly as given, with
            // no upper-casing and no record-locator fallback. A lower-case PNR therefore finds
            // nothing here if the key is stored in upper case.
            RealmResults<IndigoUserBookingRoute> realmManagedlist = realm.where(IndigoUserBookingRoute.class)
                    .equalTo("primaryKey", pnr)
                    .findAll();

            if (realmManagedlist.isEmpty() || realmManagedlist.last().getBooking() == null) {
                return null;
            }

            // Only the first contact of the booking is returned, detached from the Realm. A
            // booking with no contacts gives null.
            RealmList<Contact> contacts = realmManagedlist.last().getBooking().getContacts();
            Contact contact = null;

            if (!CollectionUtils.isEmpty(contacts)) {
                contact = realm.copyFromRealm(contacts.first());
            }
            return contact;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /*
     *
     * Provides Journey information from pnr & journeyKey
     * @param pnr  -    String pnr
     *       @param journeyKey  - String journeyKey
     *
     * @return journey - Journey
     *
     * */
    public Journey_ getJourneyByPNRandKey(String pnr, String journeyKey) {

        Realm realm = BookingStore.getInstance().getRealm();
        try {

            RealmResults<IndigoUserBookingRoute> realmManagedlist = realm.where(IndigoUserBookingRoute.class)
                    .equalTo("primaryKey", pnr)
                    .findAll();

            if (realmManagedlist.isEmpty() || realmManagedlist.last().getBooking() == null) {
                return null;
            }

            RealmList<Journey_> listJourney = realmManagedlist.last().getBooking().getJourneys();
            Journey_ journey = null;

            if (!CollectionUtils.isEmpty(listJourney)) {
                // The journeys of the matched booking are filtered in Realm by journeyKey. When
                // several journeys share the key, the last one is returned.
                RealmResults<Journey_> realmResults = listJourney.where().equalTo("journeyKey", journeyKey).findAll();
                if (realmResults != null && !realmResults.isEmpty()) {
                    journey = realm.copyFromRealm(realmResults.last());
                }

            }
            return journey;
        } finally {
            if (realm != null) {
                realm.close();
            }

        }
    }

    /*
     * Provides Booking information from PNR
     *
     * @param pnr - String
     * @return booking available with passed pnr
     * */
    public IndigoUserBookingRoute getMyBookingByPNR(String pnr) {

        IndigoUserBookingRoute indigoUserBookingRoute = null;

        Realm realm = BookingStore.getInstance().getRealm();
        try {
            // A route matches in either of two ways: its primary key equals the upper-cased PNR,
            // or any of its record-locator codes equals the PNR exactly as given. For example,
            // "ab12cd" finds a key "AB12CD", but it finds a record code only if that code is
            // "ab12cd". A null PNR throws on toUpperCase.
            RealmQuery<IndigoUserBookingRoute> realmResults = realm.where(IndigoUserBookingRoute.class)
                    .equalTo("primaryKey", pnr.toUpperCase())
                    .or()
                    .equalTo("booking.locators.recordLocators.recordCode", pnr);
            // Each findAll call runs the query again. The last match is returned only if it has a
            // journey; otherwise the result is null even when other matches exist.
            if (realmResults != null && realmResults.count() != 0 && realmResults.findAll().last() != null && realmResults.findAll().last().hasJourney()) {
                indigoUserBookingRoute = realm.copyFromRealm(realmResults.findAll().last());

            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return indigoUserBookingRoute;
    }

    public IndigoUserBookingRoute getCompletedBookingByPNR(String pnr) {

        IndigoUserBookingRoute indigoUserBookingRoute = null;

        Realm realm = CompletedBasicBookingStore.getInstance().getRealm();
        try {
            // Same matching rules as getMyBookingByPNR(String), applied to
            // CompletedBasicBookingStore instead of BookingStore.
            RealmQuery<IndigoUserBookingRoute> realmResults = realm.where(IndigoUserBookingRoute.class)
                    .equalTo("primaryKey", pnr.toUpperCase())
                    .or()
                    .equalTo("booking.locators.recordLocators.recordCode", pnr);
            if (realmResults != null && realmResults.count() != 0 && realmResults.findAll().last() != null && realmResults.findAll().last().hasJourney()) {
                indigoUserBookingRoute = realm.copyFromRealm(realmResults.findAll().last());
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return indigoUserBookingRoute;
    }

    /*
     * Provides Booking information from PNR and lastName
     *
     * @param pnr - String
     * @return booking available with passed pnr and lastName
     * */
    public IndigoUserBookingRoute getMyBookingByPNR(String pnr, String lastName) {

        IndigoUserBookingRoute indigoUserBookingRoute = null;

        RealmQuery<IndigoUserBookingRoute> realmResults;

        Realm realm = BookingStore.getInstance().getRealm();
        try {
            // Any "@" in the second argument makes it be treated as an email address, matched
            // against contact emails. Otherwise it is matched against passenger last names. Both
            // comparisons ignore case, but the PNR must match exactly. A null second argument
            // throws here.
            if (lastName.contains("@")) {
                // If passed user input is emailid
                realmResults = realm.where(IndigoUserBookingRoute.class)
                        .equalTo("primaryKey", pnr)
                        .and()
                        .equalTo("booking.contacts.value.emailAddress", lastName, Case.INSENSITIVE);

                // Falls back from the primary key to the record-locator codes only when the key
                // lookup finds nothing, so a key match always takes precedence.
                if (realmResults != null && realmResults.findAll().size() == 0) {
                    realmResults = realm.where(IndigoUserBookingRoute.class)
                            .equalTo("booking.locators.recordLocators.recordCode", pnr)
                            .and()
                            .equalTo("booking.contacts.value.emailAddress", lastName, Case.INSENSITIVE);

                }
            } else {
                // If passed user input is LastName
                realmResults = realm.where(IndigoUserBookingRoute.class)
                        .equalTo("primaryKey", pnr)
                        .and()
                        .equalTo("booking.passengers.value.name.last", lastName, Case.INSENSITIVE);

                // Same key-then-record-locator fallback as the email branch, applied to last
                // names.
                if (realmResults != null && realmResults.findAll().size() == 0) {
                    realmResults = realm.where(IndigoUserBookingRoute.class)
                            .equalTo("booking.locators.recordLocators.recordCode", pnr)
                            .and()
                            .equalTo("booking.passengers.value.name.last", lastName, Case.INSENSITIVE);
                }
            }

            // As in the single-argument lookup, only the last match is considered, and it must
            // have a journey.
            if (realmResults != null && realmResults.count() != 0 && realmResults.findAll().last() != null && realmResults.findAll().last().hasJourney()) {
                indigoUserBookingRoute = realm.copyFromRealm(realmResults.findAll().last());
            }
        } finally {
            if (realm != null)
                realm.close();
        }
        return indigoUserBookingRoute;

    }

    /*
     * Provides All Booking from Realm
     * @return List<IndigoUserBookingRoute> - All bookings available in Realm
     * */
    public List<IndigoUserBookingRoute> getMyAllBookings(String lastName) {

        List<IndigoUserBookingRoute> bookingArrayList = new ArrayList<>();

        final Realm realm = BookingStore.getInstance().getRealm();
        try {
            // Sorted by departure time, earliest first. Routes without a journey are dropped after
            // detaching, so the list keeps that order and only drops entries.
            RealmResults<IndigoUserBookingRoute> realmResults = realm.where(IndigoUserBookingRoute.class).sort("departureTimeInMili").findAll();
            if (realmResults != null) {
                List<IndigoUserBookingRoute> indigoUserBookingRoutes = realm.copyFromRealm(realmResults);
                for (IndigoUserBookingRoute indigoIOUseRoute : indigoUserBookingRoutes) {
                    if (indigoIOUseRoute != null && indigoIOUseRoute.hasJourney()) {
                        bookingArrayList.add(indigoIOUseRoute);
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return bookingArrayList;
    }

    public List<IndigoUserBookingRoute> getMyAllCompletedBookings() {

        List<IndigoUserBookingRoute> bookingArrayList = new ArrayList<>();

        final Realm realm = CompletedBasicBookingStore.getInstance().getRealm();
        try {
            // Same as getMyAllBookings, except that it reads the completed store and sorts by
            // latest departure first.
            RealmResults<IndigoUserBookingRoute> realmResults = realm.where(IndigoUserBookingRoute.class).sort("departureTimeInMili", Sort.DESCENDING).findAll();
            if (realmResults != null) {
                List<IndigoUserBookingRoute> indigoUserBookingRoutes = realm.copyFromRealm(realmResults);
                for (IndigoUserBookingRoute indigoIOUseRoute : indigoUserBookingRoutes) {
                    if (indigoIOUseRoute != null && indigoIOUseRoute.hasJourney()) {
                        bookingArrayList.add(indigoIOUseRoute);
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return bookingArrayList;
    }

    /*
     * Provides Upcoming Bookings from Realm
     * @param isHome - limits the result to three bookings
     * @return List<IndigoUserBookingRoute> - Upcoming Bookings available in Realm
     * */
    public List<IndigoUserBookingRoute> getMyAllUpcomingBookingsNew(final boolean isHome) {
        List<IndigoUserBookingRoute> listIndigoUserBookingRoutes = new ArrayList<>();
        final Realm realm = BookingStore.getInstance().getRealm();

        try {
            Set<IndigoUserBookingRoute> completeBookings = new HashSet<>();
            // On the home screen the query is capped at three rows before routes without a journey
            // are removed, so the result can hold fewer than three even when more usable routes
            // are stored.
            RealmQuery<IndigoUserBookingRoute> realmResults = realm.where(IndigoUserBookingRoute.class).sort("departureTimeInMili");
            if (isHome) {
                realmResults.limit(3);
            }
            RealmResults<IndigoUserBookingRoute> dabaseResults = realmResults.findAll();
            if (dabaseResults != null) {
                List<IndigoUserBookingRoute> indigoUserBookingRoutes = realm.copyFromRealm(dabaseResults);
                for (IndigoUserBookingRoute indigoIOUseRoute : indigoUserBookingRoutes) {
                    if (indigoIOUseRoute != null && indigoIOUseRoute.hasJourney()) {
                        // The HashSet removes duplicates as judged by the route's equals and
                        // hashCode, but it loses the query's order. That is why the list is sorted
                        // again below, using the route's own natural ordering.
                        completeBookings.add(indigoIOUseRoute);
                    }
                }
            }
            listIndigoUserBookingRoutes = new ArrayList<>(completeBookings);
            Collections.sort(listIndigoUserBookingRoutes);
            // The cap to three is applied again after sorting, so the trimmed list holds the first
            // three routes in natural order.
            if (listIndigoUserBookingRoutes.size() > 3 && isHome)
                listIndigoUserBookingRoutes = new ArrayList<>(listIndigoUserBookingRoutes.subList(0, 3));

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return listIndigoUserBookingRoutes;
    }

    /**
     * Merges two sources into one sorted list. The first is the stored BasicDetail rows of the
     * requested filter type. The second is BookingStore routes for UPCOMING, or completed routes
     * for PAST. Any other filter type adds no routes.
     */
    public List<BasicDetail> getUpComingBasicDetails(BookingConstants.BookingFilterType bookingFilterType, boolean isHome) {
        List<BasicDetail> basicDetailsListNew = new ArrayList<>();
        final Realm realm = UserLocalStore.getInstance().getRealm();

        try {
            Set<BasicDetail> upComingBookings = new HashSet<>();

            // Rows are matched on the enum's ordinal. Reordering the constants of
            // BookingFilterType would make existing rows match a different type.
            RealmQuery<BasicDetail> realmQuery = realm.where(BasicDetail.class).equalTo("bookingFilterType", bookingFilterType.ordinal()).sort("journyStartDate");
            if (isHome) {
                // The limit of five applies only to the stored rows. The routes merged in later
                // are not limited, which is why the final list is trimmed again.
                realmQuery.limit(5);
            }
            RealmResults<BasicDetail> realmResults = realmQuery.findAll();
            if (realmResults != null && !realmResults.isEmpty() && realmResults.last() != null) {
                for (BasicDetail basicDetail : realmResults) {
                    if (basicDetail != null) {
                        BasicDetail detachedDetail = realm.copyFromRealm(basicDetail);
                        // Each detached row gets its full route from BookingStore by record
                        // locator, even for PAST rows. This opens a second Realm for every row. A
                        // row whose route is missing or has no journey gets null.
                        detachedDetail.setUserBookingRoute(getMyBookingByPNR(detachedDetail.getRecordLocator()));
                        // setCheckInStatus is called only after the route is attached, and
                        // convertIndigoUesrBookingRouteToBasicDetail keeps the same order.
                        detachedDetail.setCheckInStatus();
                        upComingBookings.add(detachedDetail);
                    }
                }
            }

            List<IndigoUserBookingRoute> listBookings = null;

            if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                listBookings = getMyAllBookings(BookingConstants.BookingFilterType.NONE.getValue());
            } else if (bookingFilterType == BookingConstants.BookingFilterType.PAST) {
                listBookings = getMyAllCompletedBookings();
            }

            if (!CollectionUtils.isEmpty(listBookings)) {
                // The HashSet removes duplicates only where BasicDetail's equals and hashCode
                // treat a stored row and a converted route as equal.
                upComingBookings.addAll(convertIndigoUesrBookingRouteToBasicDetail(listBookings));
            }
            basicDetailsListNew = new ArrayList<>(upComingBookings);
            // The result is sorted by BasicDetail's natural ordering and then, on the home screen,
            // cut to the first five.
            Collections.sort(basicDetailsListNew);
            if (basicDetailsListNew.size() > 5 && isHome)
                basicDetailsListNew = new ArrayList<>(basicDetailsListNew.subList(0, 5));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return basicDetailsListNew;
    }

    /**
     * Builds one BasicDetail for each route in input order, without dropping or removing
     * duplicates. A null list throws.
     */
    public List<BasicDetail> convertIndigoUesrBookingRouteToBasicDetail(List<IndigoUserBookingRoute> list) {
        List<BasicDetail> basicDetailsListNew = new ArrayList<>();
        for (IndigoUserBookingRoute indigoUserBookingRoute : list) {
            BasicDetail basicDetail = new BasicDetail().convertFromSource(indigoUserBookingRoute);
            basicDetail.setUserBookingRoute(indigoUserBookingRoute);
            basicDetail.getBooking();
            basicDetail.setCheckInStatus();
            basicDetailsListNew.add(basicDetail);
        }
        return basicDetailsListNew;
    }

    /**
     * Touches no Realm, and the filter-type argument is not read. It converts the routes, removes
     * duplicates through a HashSet and sorts them. A null or empty list gives an empty list.
     */
    public List<BasicDetail> getAllUpComingBasicDetails(List<IndigoUserBookingRoute> listBookings, BookingConstants.BookingFilterType bookingFilterType) {
        List<BasicDetail> basicDetailsListNew = null;
        Set<BasicDetail> upComingBookings = new HashSet<>();

        if (!CollectionUtils.isEmpty(listBookings)) {
            upComingBookings.addAll(convertIndigoUesrBookingRouteToBasicDetail(listBookings));
        }
        basicDetailsListNew = new ArrayList<>(upComingBookings);
        Collections.sort(basicDetailsListNew);
        return basicDetailsListNew;
    }

    /**
     * Like getUpComingBasicDetails, but with no home-screen limit and no routes merged in: only
     * stored BasicDetail rows of the given type, each with its BookingStore route attached.
     */
    public List<BasicDetail> getCompletedBasicDetails(BookingConstants.BookingFilterType bookingFilterType) {
        final Realm realm = UserLocalStore.getInstance().getRealm();
        List<BasicDetail> basicDetailsListNew = new ArrayList<>();
        Set<BasicDetail> upComingBookings = new HashSet<>();
        try {
            RealmQuery<BasicDetail> realmQuery = realm.where(BasicDetail.class)
                    .equalTo("bookingFilterType", bookingFilterType.ordinal())
                    .sort("journyStartDate", Sort.ASCENDING);

            RealmResults<BasicDetail> realmResults = realmQuery.findAll();
            if (realmResults != null && !realmResults.isEmpty() && realmResults.last() != null) {
                for (BasicDetail basicDetail : realmResults) {
                    if (basicDetail != null) {
                        BasicDetail detachedDetail = realm.copyFromRealm(basicDetail);
                        detachedDetail.setUserBookingRoute(getMyBookingByPNR(detachedDetail.getRecordLocator()));
                        detachedDetail.setCheckInStatus();
                        upComingBookings.add(detachedDetail);
                    }
                }
            }
            // The ascending sort in the query is lost when the rows pass through the HashSet, so
            // the list is sorted again here.
            basicDetailsListNew = new ArrayList<>(upComingBookings);
            Collections.sort(basicDetailsListNew);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return basicDetailsListNew;
    }

    public Boolean isAnyBookingAvailable() {
        // getMyAllBookings does not read its argument; the second check reads the completed store.
        return !CollectionUtils.isEmpty(getMyAllBookings(BookingConstants.BookingFilterType.NONE.getValue())) ||
                !CollectionUtils.isEmpty(getMyAllCompletedBookings());
    }

    /**
     * deleteAll removes every object type in BookingStore's Realm, not just routes. The
     * try-with-resources block closes the Realm even if the transaction throws.
     */
    public boolean clearMyBookings() {
        try (Realm realm = BookingStore.getInstance().getRealm()) {
            realm.executeTransaction(Realm::deleteAll);
            return true;
        }
    }

    /**
     * Does the same as clearMyBookings, on the same store.
     */
    public boolean clearMyUpcomingBookingsNew() {
        try (Realm realm = BookingStore.getInstance().getRealm()) {
            realm.executeTransaction(Realm::deleteAll);
            return true;
        }
    }

    /**
     * Wipes every object in CompletedBasicBookingStore. CompleteBookLocalStore, written by
     * saveMyCompletedBooking, is left untouched.
     */
    public boolean clearMyCompletedBookingsNew() {
        try (Realm realm = CompletedBasicBookingStore.getInstance().getRealm()) {
            realm.executeTransaction(Realm::deleteAll);
            return true;
        }
    }

    /**
     * Does the same as saveAllMyBookingDetails: a single-transaction upsert into BookingStore.
     */
    public boolean saveMyUpcomingBasicBooking(final List<IndigoUserBookingRoute> listIndigoUserBookingRoute) {

        final Realm realm = BookingStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> r.insertOrUpdate(listIndigoUserBookingRoute));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Upserts into CompletedBasicBookingStore, the store read by getCompletedBookingByPNR and
     * getMyAllCompletedBookings.
     */
    public boolean saveMyCompletedBasicBooking(final List<IndigoUserBookingRoute> listIndigoUserBookingRoute) {

        final Realm realm = CompletedBasicBookingStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> r.insertOrUpdate(listIndigoUserBookingRoute));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Also changes the objects passed in: each one gets its journey start date and possibly a
     * filter type before it is stored.
     */
    public boolean saveUpComingBasics(final List<BasicDetail> list, final BookingConstants.BookingFilterType bookingFilterType) {

        final Realm realm = UserLocalStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> {
                for (BasicDetail basicDetail : list) {
                    // flightDate must be an ISO local date-time string. A null or malformed value
                    // throws, which cancels the whole transaction, so no row from the list is
                    // saved.
                    basicDetail.setJournyStartDate(LocalDateTime.parse(basicDetail.getFlightDate()).toDate());
                    // The given filter type is assigned only to rows that lack an origin,
                    // destination or record locator, or whose start time is earlier than now in
                    // the device time zone. Any other row is stored with whatever filter type it
                    // already carried.
                    if (StringUtils.isEmpty(basicDetail.getOrigin())
                            || StringUtils.isEmpty(basicDetail.getDestination())
                            || StringUtils.isEmpty(basicDetail.getRecordLocator())
                            || LocalDateTime.fromDateFields(basicDetail.getJournyStartDate()).isBefore(LocalDateTime.now())) {
                        basicDetail.setBookingFilterType(bookingFilterType);
                    }
                    r.insertOrUpdate(basicDetail);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    public boolean clearAllBasicDetail(final BookingConstants.BookingFilterType bookingFilterType) {
        final Realm realm = UserLocalStore.getInstance().getRealm();

        try {
            realm.executeTransaction(r -> {
                // Deletes every BasicDetail row whose stored type equals this ordinal. Rows of
                // other types stay.
                RealmResults<BasicDetail> realmResults = r.where(BasicDetail.class).equalTo("bookingFilterType", bookingFilterType.ordinal()).findAll();
                if (!realmResults.isEmpty()) {
                    realmResults.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            // Failures are only logged. The method returns true even when nothing was deleted.
            Log.e("Indigo", e.getMessage());
        } finally {
            CheckInUtils.closeRealm(realm);
        }
        return true;
    }

    public boolean clearBasicDetailFromPNR(final String PNR) {
        final Realm realm = UserLocalStore.getInstance().getRealm();
        try {
            realm.executeTransaction(r -> {
                // The record locator must match exactly, and every matching row is removed.
                final RealmResults<BasicDetail> realmResults = r.where(BasicDetail.class).equalTo("recordLocator", PNR).findAll();
                if (realmResults != null && !realmResults.isEmpty()) {
                    // already inside the write transaction
                    realmResults.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            // As in clearAllBasicDetail, a failure is logged and swallowed, and the method still
            // reports true.
            Log.e("Indigo", e.getMessage());
        } finally {
            CheckInUtils.closeRealm(realm);
        }
        return true;
    }
}
