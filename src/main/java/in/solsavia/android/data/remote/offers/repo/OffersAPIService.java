package in.solsavia.android.data.remote.offers.repo;

import android.content.Context;

import in.solsavia.android.data.remote.offers.model.response.PopularGateway;
import in.solsavia.android.network.ApiClient;

import java.util.List;

import kn.w_2;

import mn.a_2;

import retrofit2.Response;

class OffersAPIService {

    private Context mContext;

    OffersAPIService(Context context) {
        this.mContext = context;
    }

    /**
     * Each call gets an IOfferAPI from ApiClient using the context passed in at construction, then
     * chains A and s onto the request.
     */
    w_2<Response<List<PopularGateway>>> getGatewayOffers(){
        return ApiClient.getInstance(mContext).create(IOfferAPI.class)
                .getPopularGateway("YOUR_SECRET_KEY")
                .A(ho.a_2.b()).s(a_2.c());
    }

}
