/*
 * Fetches and saves bookings through two IMyBookingAPI calls, each returned as a Single that runs
 * on the io scheduler and delivers on the main thread; unlike the GraphQL calls in
 * MyBookingAPIService, the request bodies here are a plain map or the item object itself.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import android.content.Context;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.myBooking.model.response.GetOtherBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.OtherBookingItem;
import in.solsavia.android.network.ApiClientProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

public class OtherBookingService {
    private Context mContext;

    public OtherBookingService() {
        mContext = App.getInstance().getApplicationContext();
    }

    public Single<Response<GetOtherBookingResponse>> getOtherBooking(String searchFilter, int returnCount) {
        IMyBookingAPI api = ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class);

        // Keys are capitalised, BookingSearchFilter and ReturnCount, unlike the lower-case GraphQL
        // variable names in MyBookingAPIService; the map itself is passed as the request body.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("BookingSearchFilter", searchFilter);
        requestBody.put("ReturnCount", returnCount);

        return api
                .getOtherBooking(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The item is handed to a newly created proxy unchanged.
     */
    public Single<Response<BaseRequestResponseModel>> saveOtherBooking(OtherBookingItem itemToSave) {
        return ApiClientProvider.getClient(mContext).create(IMyBookingAPI.class)
                .saveOtherBooking(itemToSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
