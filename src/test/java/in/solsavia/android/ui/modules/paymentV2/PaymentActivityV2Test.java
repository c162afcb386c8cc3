/*
 * Runs the V2 payment activity against ApiServer and HyperServices switches set for each case.
 * Before each test, payments are set unauthorised, a screen is built, and its FareSummary is
 * fetched; the test then polls until the options view model lists methods and its SDK reports
 * initialised. The tests read that view model through the summary, run the keep-alive counter, and
 * drive a full add-on purchase paid with airline cash, undoing the static state that purchase
 * changes.
 */
package in.solsavia.android.ui.modules.paymentV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import fare.FareSummary;
import in.dortarix.services.HyperServices;
import in.solsavia.android.App;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.remote.booking.repo.BookingAPIService;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2;
import in.solsavia.android.ui.modules.paymentV2.viewModel.SessionKeepAliveTask;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The V2 payment screen: its first page starts the payment SDK and lists the methods; the session kept alive (an order's status: PaymentMethodsV2Test). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentActivityV2Test {
    private FareSummary summary;
    private PaymentOptionsViewModelV2 options;

    /**
     * Polls up to 100 times, 100 ms apart (about 10 seconds), idling the main looper each round so
     * posted callbacks run; on timeout it returns quietly and the assertions that follow report
     * the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Before
    public void open() throws Exception {
        ApiServer.start();
        // The purchase test switches authorisation on, so @After switches it off again.
        ApiServer.authorizePayments(false);
        HyperServices.setAnswerPaid(false);
        PaymentActivityV2 screen = Robolectric.buildActivity(PaymentActivityV2.class).setup().get();
        // ViewModelProvider scoped to the activity yields the same FareSummary instance the screen
        // uses.
        summary = new ViewModelProvider(screen).get(FareSummary.class);
        waitFor(() -> summary.getPaymentOptions() != null && !options().getAvailablePaymentMethods().isEmpty()
                && options().getHyperServices().isInitialised());
        options = options();
    }

    /**
     * The summary is read again on each call, so after a new screen is built this returns that
     * screen's options.
     */
    private PaymentOptionsViewModelV2 options() {
        return (PaymentOptionsViewModelV2) summary.getPaymentOptions();
    }

    @After
    public void reset() {
        ApiServer.authorizePayments(false);
    }

    @Test
    public void firstPageStartsTheSdkAndListsTheMethods() {
        assertNotNull(options);
        assertTrue(options.getHyperServices().isInitialised());
        // The first page lists four payment methods.
        assertEquals(4, options.getAvailablePaymentMethods().size());
    }

    @Test
    public void keepAliveStopsAtItsLimit() {
        int[] sent = {0};
        // The one-element array is a counter the task can increment; with a limit of 1, the second
        // run adds nothing.
        SessionKeepAliveTask task = new SessionKeepAliveTask(sent, 1, options);
        task.run();
        task.run();
        assertEquals(1, sent[0]);
    }

    /** Travel assistance bought on the add-ons page and the fare paid (airline cash): the policy of the trip's plan follows the commit. */
    @Test
    public void travelAssistanceBoughtAndPaidGetsItsPolicyAfterTheCommit() throws Exception {
        // Maps the domestic plan to TA-V2, the code the log check at the end looks for.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"travelAssistancePlanCodes\":{\"domestic\":\"TA-V2\"}}"));
        try {
            BookingPath.start();
            BookingPath.sold();
            SparseArray<GetSSRPassengersAvailability> travellers = new SparseArray<>();
            // Takes the first passenger's availability from the first segment's Insurance SSR and
            // stores it under key 0; if several Insurance entries exist, the last one wins.
            for (GetSSRDetail ssr : BookingRequestManager.getInstance().getSsrDataFromServer().blockingGet().getSsrAvailability().getSegmentSsrs().get(0).getSsrs())
                if ("Insurance".equals(ssr.getSsrType())) travellers.put(0, ssr.getPassengersAvailability().get(0));
            BookingRequestManager.getInstance().applySSRS(travellers, false).blockingGet();
            in.solsavia.android.AppProcess.signIn("9999999999");
            // Stores a signed-in customer with an approved card profile and INR account, which the
            // airline-cash payment path reads.
            new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"customerNumber\":\"C1\",\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}},"
                    + "\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]},\"personAccount\":{\"currencyCode\":\"INR\"}}", SessionResponseData.class));
            // A cash balance far above the fare lets airline cash cover the whole payable amount.
            ApiServer.holdCash(1_000_000);
            ApiServer.authorizePayments(true);
            PaymentActivityV2 screen = Robolectric.buildActivity(PaymentActivityV2.class).setup().get();
            summary = new ViewModelProvider(screen).get(FareSummary.class);
            ShadowLooper.idleMainLooper();
            options = options();
            summary.setTermsAccepted(true);
            // Enters the total payable, truncated to a whole number, as the cash amount, so the
            // gateway gets nothing.
            options.onCashInputChanged(new SpannableStringBuilder(String.valueOf((int) summary.getTotalPayable())));
            options.selectIndigoCash(new LinearLayout(screen), options);
            ShadowLooper.idleMainLooper();
            // A completed payment opens BookingDetailsActivity next.
            assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BookingDetailsActivity"));
            // The policy log shows the TA-V2 plan issued for 1 day after the commit.
            assertTrue(ShadowLog.getLogsForTag("PaymentOptionsViewModelV2").stream().anyMatch(l -> l.msg.contains("Policy TA-V2 for 1 days")));
        } finally {
            // The cleanup runs even if the test fails: config, cash hold, booked cover, Rx plugins
            // and the signed-in session are reset so later tests do not inherit them.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", ""));
            ApiServer.holdCash(0);
            new BookingAPIService(App.getInstance()).resetBooking().blockingGet();   // no bought cover left for the next screen
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
            UserRequestManager.getInstance().clearAllDataOnLogout();
        }
    }
}
