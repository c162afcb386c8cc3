package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTResponse;
import in.solsavia.android.data.remote.booking.model.gst.response.GetGSTResponse;

import kn.w_2;

import mn.a_2;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Add, list and delete all target indigo/member/multigst. They differ only in method annotation
 * and arguments.
 */
public class GSTAPIService {
    private IBookingAPI apiClient;

    @SuppressWarnings("unused")
    private Context mContext;

    public GSTAPIService(Retrofit retrofit, Context context) {
        this.apiClient = retrofit.create(IBookingAPI.class);
        this.mContext = context;
    }

    public w_2<Response<GSTResponse>> addGST(GstRequest bean) {
        return apiClient.addGSTInfo(bean).A(ho.a_2.b()).s(a_2.c());
    }

    public w_2<Response<GetGSTResponse>> getGST() {
        return apiClient.getGSTInfo().A(ho.a_2.b()).s(a_2.c());
    }

    /**
     * The GST number is sent as the gstNumber argument, not in a body.
     */
    public w_2<Response<GSTResponse>> deleteGST(String gstNumber) {
        return apiClient.deleteGSTInfo(gstNumber).A(ho.a_2.b()).s(a_2.c());
    }

}
