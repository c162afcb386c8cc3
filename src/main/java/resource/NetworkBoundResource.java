package resource;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;

/** Data kept on the device and on the server: the stored data first (when there is some), then the server's. */
public final class NetworkBoundResource {
    private NetworkBoundResource() { }

    /**
     * @param shouldFetch    false: the stored data alone
     * @param remote         the server call
     * @param saveCallResult stores what the server answered (its second argument: true, it came from the server)
     * @param map            the server's answer to the data
     * @param loadFromDb     the stored data, or null when none is stored
     */
    public static <T, R> Observable<ApiResponse<T>> create(boolean shouldFetch, Single<R> remote, BiConsumer<T, Boolean> saveCallResult,
            Function<R, T> map, Callable<T> loadFromDb) {
        Observable<ApiResponse<T>> stored = Observable.defer(() -> {
            T data = loadFromDb.call();
            return data == null ? Observable.<ApiResponse<T>>empty() : Observable.just(ApiResponse.success(data));
        });
        if (!shouldFetch) return stored;
        return stored.concatWith(remote.map(answer -> {
            T data = map.apply(answer);
            saveCallResult.accept(data, true);
            return ApiResponse.success(data);
        }).toObservable());
    }
}
