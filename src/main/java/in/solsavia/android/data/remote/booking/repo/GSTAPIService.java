/*
 * Manages the GST registrations saved for the member through one endpoint: add posts a GstRequest,
 * get lists them, and delete sends the number as the gstNumber query parameter. The client comes
 * from the Retrofit instance passed in, and each call runs on the IO scheduler and emits on the
 * Android main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTResponse;
import in.solsavia.android.data.remote.booking.model.gst.response.GetGSTResponse;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class GSTAPIService {
    private IBookingAPI apiClient;

    @SuppressWarnings("unused")
    private Context mContext;

    public GSTAPIService(Retrofit retrofit, Context context) {
        this.apiClient = retrofit.create(IBookingAPI.class);
        this.mContext = context;
    }

    public Single<Response<GSTResponse>> addGST(GstRequest bean) {
        return apiClient.addGSTInfo(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Response<GetGSTResponse>> getGST() {
        return apiClient.getGSTInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The number travels in the query string, so Retrofit URL-encodes it, and a null number drops
     * the parameter.
     */
    public Single<Response<GSTResponse>> deleteGST(String gstNumber) {
        return apiClient.deleteGSTInfo(gstNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
