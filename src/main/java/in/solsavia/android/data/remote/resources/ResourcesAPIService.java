/*
 * Wraps IResourcesAPI calls. It builds GraphQL bodies from query text read out of app assets, runs
 * each request on a background scheduler and delivers the result on the Android main thread. The
 * apiClient field is shared state: fetchAllResources and getSSRSResources replace it with a proxy
 * from ApiClientProvider. The other methods use whatever proxy is stored when they run, either the
 * one from the constructor or the latest replacement. No request is sent until the returned Single
 * is subscribed.
 */
package in.solsavia.android.data.remote.resources;

import utils.AssetFileReader;

import android.content.Context;

import in.solsavia.android.data.local.resources.model.ssrs.SSRSResponse;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.resources.model.ResourcesData;
import in.solsavia.android.data.remote.resources.model.market.response.MarketResponse;
import in.solsavia.android.data.remote.resources.model.station.response.StationsResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ResourcesAPIService {

   private IResourcesAPI apiClient;
   private boolean isRequestingRegistration;
    private Context mContext;

    public ResourcesAPIService(Retrofit apiClient, Context context) {
        this.apiClient = apiClient.create(IResourcesAPI.class);
        this.mContext = context;
    }

    /**
     * The asset text is read here, on the caller's thread, when the method is called and not when
     * the Single is subscribed. Only the network request itself moves to Schedulers.io().
     */
    public Single<Response<GraphContainer<ResourcesData>>> fetchAllResources() {
        apiClient = ApiClientProvider.getClient(mContext).create(IResourcesAPI.class);
        QueryContainerBuilder queryBuilder = new QueryContainerBuilder().setOperationName("unitGroupColorMappings")
                .setQuery(AssetFileReader.read(mContext, "graphql/resources.graphql"));
        return apiClient.getAllResources(queryBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //get markets list
    public Single<Response<MarketResponse>> getMarketList(boolean activeStatus, String operationName) {
        // The stored proxy is not rebuilt here, and the request runs on Schedulers.computation()
        // rather than io. Only activeStatus is sent, as ActiveOnly.
        return apiClient.getMarketList(activeStatus).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Response<GraphContainer<SSRSResponse>>> getSSRSResources() {
        apiClient = ApiClientProvider.getClient(mContext).create(IResourcesAPI.class);
        QueryContainerBuilder queryBuilder = new QueryContainerBuilder().setVariable(null).setOperationName("ssrDetails")
                .setQuery(AssetFileReader.read(mContext, "graphql/ssrDetails.graphql"));
        return apiClient.getSSRSResources(queryBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //get stations list
    public Single<Response<StationsResponse>> getStationsList(boolean activeStatus, String operationName) {
        return apiClient.getStationsList(activeStatus).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other GraphQL calls, this one does not rebuild apiClient. The request goes
     * through the proxy left by the constructor or by the most recent fetchAllResources or
     * getSSRSResources call.
     */
    public Single<Response<BaseRequestResponseModel>> refreshPaymentOptionsFromServer() {
        QueryContainerBuilder queryBuilder = new QueryContainerBuilder().setVariable(null).setOperationName("indigoPaymentsGetRoute")
                .setQuery(AssetFileReader.read(mContext, "graphql/indigoPaymentsGetRoute.graphql"));
        return apiClient.getPaymentsGetRoute(queryBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
