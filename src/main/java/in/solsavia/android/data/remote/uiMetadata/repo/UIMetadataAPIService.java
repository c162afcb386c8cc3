/*
 * Builds the Retrofit call for a UI metadata resource and adds the eTag stored under
 * etag_ui_metadata in shared preferences, which UIMetadataRequestManager writes after each
 * successful fetch. The request runs on the io scheduler, and results are delivered on the Android
 * main thread.
 */
package in.solsavia.android.data.remote.uiMetadata.repo;

import android.content.Context;

import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.uiMetadata.model.UIMetadataResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

public class UIMetadataAPIService {

    private Context mContext;

    public UIMetadataAPIService() {
        mContext = App.getInstance().getApplicationContext();
    }

    public Single<Response<UIMetadataResponse>> getData(String resourceName) {
        // The eTag is read on every call rather than once at construction, so a value saved by an
        // earlier fetch is sent with the next one.
        return ApiClientProvider.getClient(mContext).create(IUIMetadataAPI.class)
                .getData(resourceName, SharedPrefHandler.getInstance(mContext).getString("etag_ui_metadata"))
                .subscribeOn((Schedulers.io()))
                .observeOn((AndroidSchedulers.mainThread()));
    }

}
