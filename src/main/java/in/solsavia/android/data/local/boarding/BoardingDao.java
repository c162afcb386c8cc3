package in.solsavia.android.data.local.boarding;

import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBookingBoardingPassRoute;
import in.solsavia.android.data.local.store.BoardingPassStore;

import io.realm.Case;
import io.realm.Realm;

/** Boarding passes kept offline in boarding.realm, one route per journey key. */
public class BoardingDao {

    /** Replaces the journey's stored passes. */
    public void saveAllPassesFromJourney(IndigoBookingBoardingPassRoute route) {
        try (Realm realm = BoardingPassStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(route));
        }
    }

    /** The journey's passes for the PNR (any case), detached; null when none is stored. */
    public IndigoBookingBoardingPassRoute getBoardingPassByPNRandJourney(String pnr, String journeyKey) {
        try (Realm realm = BoardingPassStore.getInstance().getRealm()) {
            IndigoBookingBoardingPassRoute route = realm.where(IndigoBookingBoardingPassRoute.class)
                    .equalTo("journeyKey", journeyKey)
                    .equalTo("recordLocator", pnr, Case.INSENSITIVE)
                    .findFirst();
            return route == null ? null : realm.copyFromRealm(route);
        }
    }
}
