/*
 * Process-wide singleton that fetches the popular-gateway list through OffersAPIService and the
 * inherited getDataFromServer, and turns a missing payload into an IndigoException error.
 */
package in.solsavia.android.data.remote.offers.repo;

import resource.AlertResult;

import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.offers.model.response.PopularGateway;
import in.solsavia.android.network.exceptions.IndigoException;

import java.util.List;

import io.reactivex.Single;

public class OfferRequestManager extends MyBookingRequestManager {

    private static OfferRequestManager instance;
    /**
     * Built when the single instance is constructed, using the inherited getApplicationContext().
     */
    private OffersAPIService apiService = new OffersAPIService(getApplicationContext());

    private OfferRequestManager() {}

    public static OfferRequestManager getInstance() {
        // The whole check runs under the class lock, so concurrent first calls still create only
        // one instance.
        synchronized (OfferRequestManager.class) {
            if (instance == null) {
                instance = new OfferRequestManager();
            }
            return instance;
        }
    }

    public Single<List<PopularGateway>> getPoularGateway() {

        // The number 58 goes to getDataFromServer and is reused in the IndigoException below, so
        // keep both the same.
        return getDataFromServer(58, apiService.getGatewayOffers(), true).map(offeredList -> {
            // Both a null result and a result without data end up here, and a throw inside map
            // reaches subscribers as onError rather than at the call site.
            if (offeredList == null || offeredList.getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 58);
            }
            return offeredList.getData();
        });

    }


}
