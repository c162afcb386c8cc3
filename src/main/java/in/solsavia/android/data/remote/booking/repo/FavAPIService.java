/*
 * Adds and fetches favourite travellers through IBookingAPI, passing each call's relative path
 * explicitly. Retrofit resolves that path against the base URL of the instance given to the
 * package-private constructor. Both calls run on the IO scheduler and emit on the Android main
 * thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.favorite.request.AddFavoriteRequest;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.AddFavoriteResponse;
import in.solsavia.android.data.remote.booking.model.favorite.response.GetFavApiResponse;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class FavAPIService {

    private IBookingAPI apiClient;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private boolean isRequestingRegistration;
    @SuppressWarnings("unused")
    private Context mContext;

    FavAPIService(Retrofit retrofit, Context context) {
        this.apiClient = retrofit.create(IBookingAPI.class);
        this.mContext = context;
    }

    public boolean isRequestingRegistration() {
        return isRequestingRegistration;
    }

    /**
     * Posts the body to user/AddFavoriteTravellersV2; the interface method has no fixed path, so
     * editing this string changes the endpoint.
     */
    Single<Response<AddFavoriteResponse>> addFavorites(AddFavoriteRequest bean) {
        return apiClient.addFavoriteTraveller("user/AddFavoriteTravellersV2", bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<GetFavApiResponse>> getFavorites(GetFavoriteTravellerRequest bean) {
        return apiClient.getFavoriteTraveller("user/GetFavoriteTravellersV2", bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
