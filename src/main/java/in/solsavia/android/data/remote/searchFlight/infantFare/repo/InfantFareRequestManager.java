/*
 * Lazily created single manager for infant fare data. It reads the stored fare from InfantFareDao
 * and refreshes that fare from the server through InfantFareAPIService. A refresh hands the API
 * Single to the inherited getDataFromServer, then unwraps the result and saves it through the DAO,
 * emitting 1 when the save succeeds and -1 when it fails.
 */
package in.solsavia.android.data.remote.searchFlight.infantFare.repo;

import util.StringResources;

import in.solsavia.android.data.local.searchFlights.InfantFareDao;
import in.solsavia.android.data.local.searchFlights.model.infantFare.response.InfantFareResponse;
import in.solsavia.android.data.remote.searchFlight.infantFare.model.request.InfantFareRequest;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;

import io.reactivex.Single;

public class InfantFareRequestManager extends BaseRequestManager {

    private InfantFareDao infantFareDao;
    private InfantFareAPIService infantFareAPIService;
    private static InfantFareRequestManager instance=null;


    private InfantFareRequestManager()
    {

        this.infantFareDao = new InfantFareDao();
        this.infantFareAPIService = new InfantFareAPIService(ApiClientProvider.getClient(getApplicationContext()),getApplicationContext());
    }

    public static InfantFareRequestManager getInstance()
    {
        // The lock is taken on every call, so only one instance is ever built even when threads
        // race. The constructor calls getApplicationContext, so that call must already work when
        // getInstance is first used.
        synchronized (InfantFareRequestManager.class) {
            if (instance == null) {
                instance = new InfantFareRequestManager();
            }
            return instance;
        }
    }

    public InfantFareResponse getInfantFare()
    {
        return infantFareDao.getInfantFare();
    }


    public Single<Integer> refreshInfantFareFromServer(InfantFareRequest request)
    {
        return getDataFromServer(56,infantFareAPIService.getInfantFare(request),true).map(t -> {

            int statusCode=-1;
            // If the result, its container or the inner data is null, IndigoException is thrown
            // with the apiError string, and the Single fails instead of emitting. A save that
            // returns false still emits -1.
            if(t!=null && t.getData()!=null && t.getData().getData()!=null) {
                InfantFareResponse response=t.getData().getData();
                statusCode = infantFareDao.saveInfantFareResponse(response) ? 1 : -1;

            }else
                throw new IndigoException(StringResources.getString("apiError"), -1, 56);

            return statusCode;
        });
    }

}
