/*
 * Fetches flight status over the network. The constructor builds the Retrofit proxy for
 * IFlightStatusAPI once from ApiClientProvider, and getFlightStatus reuses it. Each call runs on
 * the io scheduler and delivers its result on the Android main thread.
 */
package in.solsavia.android.data.remote.flightStatus.repo;

import android.content.Context;

import in.solsavia.android.data.remote.flightStatus.model.request.FlightStatusRequest;
import in.solsavia.android.data.remote.flightStatus.model.response.FlightStatusData;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

public class FlightStatusService {
    private IFlightStatusAPI apiClient;
    private Context context;

    public FlightStatusService(Context context) {
        this.context = context;
        apiClient = ApiClientProvider
                .getClient(context)
                .create(IFlightStatusAPI.class);
    }

    /**
     * The Single is cold, so nothing is sent until a caller subscribes; an HTTP error status
     * arrives as a normal Response rather than as an error signal.
     */
    public Single<Response<GraphContainer<FlightStatusData>>> getFlightStatus(FlightStatusRequest request) {
        return apiClient.getFlightStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
