/*
 * Sends a caller-built GraphQL add-passenger query through IBookingAPI.addPassenger. The client is
 * created from the Retrofit instance given to the constructor. The returned Single runs on the IO
 * scheduler and emits on the Android main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.passenger.response.AddPassengerResponse;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("unused")
public class PassengerAPIService {

    private IBookingAPI apiClient;

    public PassengerAPIService(Retrofit retrofit, final Context applicationContext) {
        this.apiClient = retrofit.create(IBookingAPI.class);
    }

    /**
     * The builder must already hold the query, because addPassenger has no GraphQuery annotation.
     */
    public Single<Response<GraphContainer<AddPassengerResponse>>> addPassengerToServer(QueryContainerBuilder queryContainerBuilder) {
        return apiClient.addPassenger(queryContainerBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
