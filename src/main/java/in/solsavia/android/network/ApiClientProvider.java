package in.solsavia.android.network;

import android.content.Context;
import android.text.TextUtils;

import in.solsavia.android.data.persistent.SharedPrefHandler;
import io.github.wax911.library.converter.GraphConverter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit clients: GraphQL/Gson bodies (GraphConverter) and RxJava 2 Singles. The API's base URL is the
 * setting api.base.url (a system property); without it, the stand-in server's default address on this machine.
 */
public final class ApiClientProvider {
    static final String BASE_URL_SETTING = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8610/";

    private ApiClientProvider() { }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    /** The payment gateway's REST base URL: the setting payments.base.url, else the API's v1/payments/. */
    public static String paymentsUrl() {
        return System.getProperty("payments.base.url", baseUrl() + "v1/payments/");
    }

    /** A builder with the app's converter and call adapter; the caller sets the base URL. */
    public static Retrofit.Builder newBuilder(Context context) {
        return new Retrofit.Builder()
                .addConverterFactory(GraphConverter.create(context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /** The API client; like getAuthenticatedClient, it sends the signed-in user's token where a call sets no Authorization. */
    public static Retrofit getClient(Context context) {
        return getAuthenticatedClient(context);
    }

    /** The API client that sends the signed-in user's token (STR_TOKEN) as Authorization where a call sets none. */
    public static Retrofit getAuthenticatedClient(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = SharedPrefHandler.getInstance(context).getString(SharedPrefHandler.STR_TOKEN);
            if (TextUtils.isEmpty(token) || chain.request().header("Authorization") != null) return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
        }).build();
        return newBuilder(context).client(client).baseUrl(baseUrl()).build();
    }
}
