package in.solsavia.android.data.local.session;

import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.local.store.SessionLocalStore;
import in.solsavia.android.data.local.store.UserLocalStore;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

import utils.JsonUtils;

/** The user's session (one row, in session.realm) and flight searches (in user.realm, as recent searches). */
public class UserDao {

    /** Keyed by its route and dates, so repeating a search moves it to the top instead of adding a row. */
    public void saveSearchAsHistory(FlightSearchRequest request) {
        if (request == null) {
            return;
        }
        request.setPrimaryKey(JsonUtils.toJson(request.getCriteria()));
        request.setDate(new Date().getTime());
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(request));
        }
    }

    /** Newest first, detached from the store. */
    public List<FlightSearchRequest> getFlightHistoryForSearch() {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            return realm.copyFromRealm(realm.where(FlightSearchRequest.class).sort("date", Sort.DESCENDING).findAll());
        }
    }

    public void clearRecentSearchHistory() {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(FlightSearchRequest.class);
                r.delete(AvailabilityByTrip.class);
            });
        }
    }

    /** The stored session, detached from the store; an empty one (no person, no card) before the first session. */
    public SessionResponseData getSessionData() {
        try (Realm realm = SessionLocalStore.getInstance().getRealm()) {
            SessionResponseData data = realm.where(SessionResponseData.class).findFirst();
            return data == null ? new SessionResponseData() : realm.copyFromRealm(data);
        }
    }

    public void saveSessionData(SessionResponseData data) {
        try (Realm realm = SessionLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(data));
        }
    }

    public Person getPersonInfo() {
        SessionResponseData data = getSessionData();
        return data == null ? null : data.getPerson();
    }

    /** Drops the stored session. */
    public void clearSessionData() {
        try (Realm realm = SessionLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> r.delete(SessionResponseData.class));
        }
    }

    public String getAgentId() {
        SessionResponseData data = getSessionData();
        return data == null ? null : data.getAgentId();
    }
}
