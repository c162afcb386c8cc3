/*
 * Retrofit declaration of a GET to indigo/local/resource that sends the resource name and the last
 * stored eTag as query parameters. It emits the full Retrofit Response wrapping a
 * UIMetadataResponse, so callers can inspect the status as well as the body.
 */
package in.solsavia.android.data.remote.uiMetadata.repo;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import in.solsavia.android.data.remote.uiMetadata.model.UIMetadataResponse;

import io.reactivex.Single;

import retrofit2.Response;

public interface IUIMetadataAPI {

    @Headers("Content-Type: application/json")
    @GET("indigo/local/resource")
    Single<Response<UIMetadataResponse>> getData(@Query("resourceName") String resourceName,
                                                         @Query("etag") String eTag);

}
