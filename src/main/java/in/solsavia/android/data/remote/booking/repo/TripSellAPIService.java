/*
 * Forwards trip-sell and change-flight calls to IBookingAPI. The client is built from a Retrofit
 * instance the caller supplies, not from ApiClientProvider. Only fetchTripSell takes a GraphQL
 * builder, which the caller prepares in full. The change-flight calls send request objects
 * directly. Each method returns a Single that runs on the io scheduler and delivers on the main
 * thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.tripSell.request.ChangeFlightRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.response.TripSellResposne;
import in.solsavia.android.data.remote.changeFlight.request.ResellRequest;
import in.solsavia.android.data.remote.changeFlight.response.ChangeFlightResponse;
import in.solsavia.android.data.remote.changeFlight.response.ResellResponse;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class TripSellAPIService {
    private IBookingAPI apiClient;
    /**
     * Holds the builder from the most recent fetchTripSell call and is overwritten on each call.
     */
    private QueryContainerBuilder query;
    private Context mContext;


    public TripSellAPIService(Retrofit client, Context context) {
        this.apiClient = client.create(IBookingAPI.class);
        this.mContext = context;
    }

    /**
     * The caller builds the query and its variables. Nothing is escaped or changed here.
     */
    public Single<Response<GraphContainer<TripSellResposne>>> fetchTripSell(QueryContainerBuilder queryContainerBuilder) {
        this.query = queryContainerBuilder;
        return apiClient.getTripSell(queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Response<ChangeFlightResponse>> fetchTripSellChangeFlight(ChangeFlightRequest changeFlightRequest) {
        return  apiClient.getChangeFlightNoGraph(changeFlightRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the resell request object to getChangeFlightResellGraph.
     */
    public Single<retrofit2.Response<ResellResponse>> resellChangeFlight(ResellRequest resellRequest) {
        return  apiClient.getChangeFlightResellGraph(resellRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
