package in.solsavia.android.data.remote.myBooking.repo;

import android.content.Context;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.myBooking.model.response.GetOtherBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.OtherBookingItem;
import in.solsavia.android.network.ApiClientProvider;

import java.util.HashMap;
import java.util.Map;

import reactive.ReactiveSingle;

import mainthread.MainThreadScheduler;

import retrofit2.Response;

import scheduling.IoScheduler;

/**
 * Booking calls that go through the client without authentication and send plain request bodies
 * rather than GraphQL containers. Results are delivered on the main thread.
 */
public class OtherBookingService {
    private Context mContext;

    public OtherBookingService() {
        mContext = App.getInstance().getApplicationContext();
    }

    public ReactiveSingle<Response<GetOtherBookingResponse>> getOtherBooking(String searchFilter, int returnCount) {
        IMyBookingAPI api = ApiClientProvider.getClientNoAuth(mContext).create(IMyBookingAPI.class);

        // Keys are capitalised, BookingSearchFilter and ReturnCount, unlike the camelCase GraphQL
        // variables in MyBookingAPIService. They are sent exactly as written here.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("BookingSearchFilter", searchFilter);
        requestBody.put("ReturnCount", returnCount);

        return api
                .getOtherBooking(requestBody)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());
    }

    public ReactiveSingle<Response<BaseRequestResponseModel>> saveOtherBooking(OtherBookingItem itemToSave) {
        return ApiClientProvider.getClientNoAuth(mContext).create(IMyBookingAPI.class)
                .saveOtherBooking(itemToSave)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());
    }
}
