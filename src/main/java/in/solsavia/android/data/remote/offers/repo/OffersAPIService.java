package in.solsavia.android.data.remote.offers.repo;

import android.content.Context;

import in.solsavia.android.data.remote.offers.model.response.PopularGateway;
import in.solsavia.android.network.ApiClientProvider;

import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

class OffersAPIService {

    private Context mContext;

    OffersAPIService(Context context) {
        this.mContext = context;
    }

    /**
     * Each call gets an IOfferAPI from ApiClientProvider using the context passed in at construction, then
     * chains A and s onto the request.
     */
    Single<Response<List<PopularGateway>>> getGatewayOffers(){
        return ApiClientProvider.getClient(mContext).create(IOfferAPI.class)
                .getPopularGateway("YOUR_SECRET_KEY")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
