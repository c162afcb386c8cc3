package in.solsavia.android.network;

import android.content.Context;
import android.text.TextUtils;

import resource.ApiResponse;
import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.network.exceptions.IndigoException;
import io.github.wax911.library.model.attribute.GraphError;
import io.github.wax911.library.model.body.GraphContainer;
import io.reactivex.Single;
import java.io.IOException;
import java.util.List;
import retrofit2.Response;
import util.StringResources;

/**
 * Base of the request managers: runs a server call and maps its answer. A 2xx answer with a body and no GraphQL
 * errors is a success; a 401/440 is an expired session (error id -2); no connection is error id -4; any other
 * failure carries its HTTP status (or -1 for GraphQL errors). Each failure names the call's api id.
 */
public abstract class BaseRequestManager {

    protected Context getApplicationContext() {
        return App.getAppContext();
    }

    /** Whether a user is signed in: the token of a validated OTP or a registration is stored. */
    public boolean isLogined() {
        return !TextUtils.isEmpty(SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.STR_TOKEN));
    }

    protected <T> Single<ApiResponse<T>> getDataFromServer(int apiId, Single<Response<T>> call) {
        return getDataFromServer(apiId, call, false);
    }

    /**
     * @param passErrors true: a failure comes as ApiResponse.error(message, apiId) for the caller to read;
     *                   false: the Single fails with IndigoException(message, errorId, apiId).
     */
    protected <T> Single<ApiResponse<T>> getDataFromServer(int apiId, Single<Response<T>> call, boolean passErrors) {
        return call.onErrorResumeNext(e -> Single.error(e instanceof IOException
                        ? new IndigoException(StringResources.getString("noInternetCheckAndRetry"), -4, apiId) : e))
                .map(response -> {
                    IndigoException error = toError(apiId, response);
                    if (error == null) return ApiResponse.success(response.body());
                    if (passErrors) return ApiResponse.<T>error(error.getMessage(), apiId);
                    throw error;
                });
    }

    /** The messaging opt-in calls: any failure, of the answer or the connection, comes as an ApiResponse.error. */
    protected <T> Single<ApiResponse<T>> getWhatsappDataFromServer(int apiId, Single<Response<T>> call, boolean passErrors) {
        return getDataFromServer(apiId, call, passErrors).onErrorReturn(e -> ApiResponse.error(e.getMessage(), apiId));
    }

    /** Sends a call whose answer nobody waits for; its failures are dropped. */
    public <T> void executeNonHandlingAPI(Single<T> call) {
        call.subscribe(result -> { }, error -> { });
    }

    private static IndigoException toError(int apiId, Response<?> response) {
        int code = response.code();
        if (code == 401 || code == 440) return new IndigoException(StringResources.getString("sessionTimeOut"), -2, apiId);
        if (!response.isSuccessful() || response.body() == null) return new IndigoException(StringResources.getString("apiError"), code, apiId);
        if (response.body() instanceof GraphContainer) {
            List<GraphError> errors = ((GraphContainer<?>) response.body()).getErrors();
            if (errors != null && !errors.isEmpty()) return new IndigoException(errors.get(0).getMessage(), -1, apiId, errors);
        }
        return null;
    }
}
