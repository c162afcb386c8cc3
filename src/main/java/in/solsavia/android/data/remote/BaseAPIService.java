package in.solsavia.android.data.remote;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * T is type of Response
 *
 * @param <T> is Response DTO
 */
public abstract class BaseAPIService<T> extends DisposableSingleObserver<Response<T>> {

    /**
     * This method for executing service after receiving response
     *
     * @param tResponse is response of service.
     */
    @Override
    public void onSuccess(Response<T> tResponse) {
        // Retrofit gives a null body for non-2xx responses and for empty successful ones. Both
        // reach handleError with the raw response, so the status and error body can still be read.
        if (tResponse.body() != null) {
            handleResponseData(tResponse.body());
        } else {
            handleError(tResponse);
        }
    }

    /**
     * This method will handle error or exception occurred while calling service.
     *
     * @param throwable is exception or error thrown from service.
     */
    @Override
    public void onError(Throwable throwable) {
        // Failures that occur before any response exists, such as network errors, arrive here
        // instead of onSuccess.
        if (throwable instanceof Exception) {
            handleException((Exception) throwable);
        }
    }

    /**
     * This abstract method will be executed after getting async response from service call
     *
     * @param response is response of service.
     */
    protected abstract void handleResponseData(T response);

    /**
     * This method will handle all erroneous responses from service.
     *
     * @param responseWithError is response of service.
     */
    protected abstract void handleError(Response<T> responseWithError);

    /**
     * * This method will handle Exceptions while calling service
     *
     * @param e is Exception while calling service
     */
    protected abstract void handleException(Exception e);
}
