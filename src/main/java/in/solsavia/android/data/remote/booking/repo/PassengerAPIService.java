package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.passenger.response.AddPassengerResponse;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import kn.w_2;

import mn.a_2;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Thin wrapper that sends passenger GraphQL requests through addPassenger.
 */
@SuppressWarnings("unused")
public class PassengerAPIService {

    private IBookingAPI apiClient;

    public PassengerAPIService(Retrofit retrofit, final Context applicationContext) {
        this.apiClient = retrofit.create(IBookingAPI.class);
    }

    /**
     * The builder is sent as given. This class adds no query text, operation name or token, so the
     * caller must supply a complete builder.
     */
    public w_2<Response<GraphContainer<AddPassengerResponse>>> addPassengerToServer(QueryContainerBuilder queryContainerBuilder) {
        return apiClient.addPassenger(queryContainerBuilder).A(ho.a_2.b()).s(a_2.c());
    }

}
