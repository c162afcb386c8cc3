/*
 * Drives BaseRequestManager's getDataFromServer and its messaging variant against the local
 * ApiServer, through a Retrofit client from ApiClientProvider. It checks how each HTTP status or
 * failure becomes one of two outcomes: an ApiResponse, or an error whose cause carries an error id
 * and the caller's api id. Each test builds its call from the Api interface, may first force a
 * status on the OTP path, and then blocks on the Single. Both setUp and tearDown restart the
 * server, and tearDown puts the OTP status back, so a status forced by one test does not carry
 * into the next.
 */
package in.solsavia.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;
import com.google.gson.JsonObject;
import resource.ApiResponse;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.server.ApiServer;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The status and error mapping of the request managers' calls, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BaseRequestManagerTest {

    /**
     * Two endpoints on the server: a plain JSON call on the OTP path, and a graph call whose reply
     * is wrapped in GraphContainer.
     */
    interface Api {
        @POST("OTP/GetOtpV5")
        Single<Response<JsonObject>> rest(@Body JsonObject body);

        @POST("api/v2/Graph/mobileapp")
        Single<Response<GraphContainer<JsonObject>>> graph(@Body QueryContainerBuilder body);
    }

    /**
     * An empty anonymous subclass, so every test exercises the base class's own status and error
     * mapping.
     */
    private final BaseRequestManager manager = new BaseRequestManager() { };
    private Api api;

    @Before
    public void setUp() throws Exception {
        // Sends main-thread scheduling to the trampoline, so any switch to the main thread inside
        // the manager runs inline and blockingGet returns without a looper turning.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        api = ApiClientProvider.getClient(RuntimeEnvironment.getApplication()).create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        // Writes status 0 back for the OTP path before the restart, undoing the 440, 500 or 503 a
        // test may have forced.
        ApiServer.status("OTP/GetOtpV5", 0);
        ApiServer.start();
    }

    private static JsonObject mobile() {
        JsonObject body = new JsonObject();
        body.addProperty("strMobileNo", "9999999999");
        return body;
    }

    @Test
    public void successCarriesTheBody() {
        // The api id 6 is passed through but is not checked on success; only the reply is checked,
        // whose data object holds the mobile number that was sent.
        ApiResponse<JsonObject> r = manager.getDataFromServer(6, api.rest(mobile())).blockingGet();
        assertTrue(r.isSuccess());
        assertEquals("9999999999", r.getData().getAsJsonObject("data").get("strMobileNo").getAsString());
    }

    @Test
    public void expiredSessionFailsWithItsApiId() {
        ApiServer.status("OTP/GetOtpV5", 440);
        try {
            // blockingGet rethrows a checked error wrapped in a RuntimeException, which is why the
            // mapped exception is read from getCause.
            manager.getDataFromServer(6, api.rest(mobile())).blockingGet();
            fail();
        } catch (RuntimeException e) {
            IndigoException error = (IndigoException) e.getCause();
            // Status 440 maps to error id -2, while the api id 6 given by the caller is kept on
            // the error.
            assertEquals(-2, error.getErrorId());
            assertEquals(6, error.getApiId());
        }
    }

    @Test
    public void passedErrorComesAsAnErrorResponse() {
        ApiServer.status("OTP/GetOtpV5", 500);
        // With true as the third argument, the 500 comes back as an unsuccessful ApiResponse
        // instead of an error, and its alert code is the api id 6.
        ApiResponse<JsonObject> r = manager.getDataFromServer(6, api.rest(mobile()), true).blockingGet();
        assertFalse(r.isSuccess());
        assertEquals(6, r.getAlert().getCode());
    }

    @Test
    public void failedStatusFailsWithItAsErrorId() {
        ApiServer.status("OTP/GetOtpV5", 503);
        try {
            manager.getDataFromServer(6, api.rest(mobile())).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // Any other failed status, 503 here, becomes the error id itself.
            assertEquals(503, ((IndigoException) e.getCause()).getErrorId());
        }
    }

    @Test
    public void messagingCallFailureComesAsAnErrorResponse() {
        ApiServer.status("OTP/GetOtpV5", 503);
        // For the messaging call, the same 503 yields an unsuccessful response rather than an
        // error, even with false as the third argument.
        assertFalse(manager.getWhatsappDataFromServer(6, api.rest(mobile()), false).blockingGet().isSuccess());
    }

    @Test
    public void graphErrorsFailWithTheirMessage() {
        try {
            // Api id 35 with a query for which the reply carries exactly one graph error; graph
            // errors map to error id -1 and are kept on the exception.
            manager.getDataFromServer(35, api.graph(new QueryContainerBuilder().setQuery("{ booking }"))).blockingGet();
            fail();
        } catch (RuntimeException e) {
            IndigoException error = (IndigoException) e.getCause();
            assertEquals(-1, error.getErrorId());
            assertEquals(1, error.getGraphErrors().size());
        }
    }

    @Test
    public void noConnectionFailsWithMinusFour() {
        // Port 1 on loopback refuses the connection, and the client used is built only after the
        // property is set.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        try {
            Api down = ApiClientProvider.getClient(RuntimeEnvironment.getApplication()).create(Api.class);
            manager.getDataFromServer(6, down.rest(mobile())).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // A connection that cannot be made maps to error id -4.
            assertEquals(-4, ((IndigoException) e.getCause()).getErrorId());
        }
    }
}
