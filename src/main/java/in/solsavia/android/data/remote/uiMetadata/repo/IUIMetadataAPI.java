package in.solsavia.android.data.remote.uiMetadata.repo;

import http.GET;
import http.Headers;
import http.Query;

import in.solsavia.android.data.remote.uiMetadata.model.UIMetadataResponse;

import reactive.ReactiveSingle;

import retrofit2.Response;

public interface IUIMetadataAPI {

    /**
     * The etag sent here is the one stored after the last successful fetch, which lets the server
     * compare versions.
     */
    @Headers("Content-Type: application/json")
    @GET("indigo/local/resource")
    ReactiveSingle<Response<UIMetadataResponse>> getData(@Query("resourceName") String resourceName,
                                                         @Query("etag") String eTag);

}
