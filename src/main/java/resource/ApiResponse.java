package resource;

/** What a server call hands to the screens: the data on success, the alert on error. */
public final class ApiResponse<T> {

    private final ResponseStatus status;
    private final T data;
    private final AlertResult alert;

    private ApiResponse(ResponseStatus status, T data, AlertResult alert) {
        this.status = status;
        this.data = data;
        this.alert = alert;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(ResponseStatus.SUCCESS, data, null);
    }

    public static <T> ApiResponse<T> error(String message, int code) {
        return new ApiResponse<>(ResponseStatus.ERROR, null, new AlertResult(message, code));
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == ResponseStatus.SUCCESS;
    }

    public T getData() {
        return data;
    }

    /** Null on success. */
    public AlertResult getAlert() {
        return alert;
    }
}
