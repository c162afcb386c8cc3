/*
 * Wraps the Retrofit low-fare client so that each call does its network work on the RxJava io
 * scheduler and delivers the result on the Android main thread.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.repo;

import in.solsavia.android.data.local.resources.model.market.response.Market;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.FlightLowFareData;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class LowFareAPIService {

    private ILowFareAPI apiClient;

    public LowFareAPIService(Retrofit retrofit)
    {
        // Retrofit builds the interface implementation once here, and every fetch reuses it.
        this.apiClient = retrofit.create(ILowFareAPI.class);
    }

    public Single<Response<GraphContainer<FlightLowFareData>>> fetchLowFare(QueryContainerBuilder queryContainerBuilder)
    {

        // No request goes out until something subscribes. subscribeOn moves the HTTP call off the
        // main thread, and observeOn brings the response back for UI code.
        return this.apiClient.getLowfare(queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
