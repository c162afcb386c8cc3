/*
 * Declares the Retrofit endpoints for reference data, each returning an RxJava Single that wraps a
 * Retrofit Response. Three of them POST to the same GraphQL path with a JSON body the caller
 * builds as a QueryContainerBuilder, and they differ only by the @GraphQuery name and the response
 * type. The other two are plain GETs that take one boolean query parameter. ResourcesAPIService
 * creates the implementation from a Retrofit instance and adds the threading.
 */
package in.solsavia.android.data.remote.resources;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import in.solsavia.android.data.local.resources.model.ssrs.SSRSResponse;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.resources.model.ResourcesData;
import in.solsavia.android.data.remote.resources.model.market.response.MarketResponse;
import in.solsavia.android.data.remote.resources.model.station.response.StationsResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface IResourcesAPI {

    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("resources")
    Single<Response<GraphContainer<ResourcesData>>> getAllResources(@Body QueryContainerBuilder queryBuilder);

    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("indigoPaymentsGetRoute")
    Single<Response<BaseRequestResponseModel>> getPaymentsGetRoute(@Body QueryContainerBuilder queryBuilder);

    @Headers("Content-Type: application/json")
    @POST("api/v2/Graph/mobileapp")
    @GraphQuery("ssrDetails")
    Single<Response<GraphContainer<SSRSResponse>>> getSSRSResources(@Body QueryContainerBuilder queryBuilder);

    /**
     * The boolean is sent as the ActiveOnly query parameter, whatever its Java name. Retrofit
     * leaves a null argument out of the URL.
     */
    @GET("indigo/resources/IndigoMarkets")
    Single<Response<MarketResponse>> getMarketList(@Query("ActiveOnly") Boolean withCityData);

    @GET("api/nsk/v1/resources/Stations")
    Single<Response<StationsResponse>> getStationsList(@Query("ActiveOnly") Boolean activeOnly);

}
