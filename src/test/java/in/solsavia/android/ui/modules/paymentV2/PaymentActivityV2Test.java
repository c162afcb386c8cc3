package in.solsavia.android.ui.modules.paymentV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import fare.FareSummary;
import in.dortarix.services.HyperServices;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2;
import in.solsavia.android.ui.modules.paymentV2.viewModel.SessionKeepAliveTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The V2 payment screen: its first page starts the payment SDK and lists the methods; a paid or unpaid order's status; the session kept alive. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentActivityV2Test {
    private FareSummary summary;
    private PaymentOptionsViewModelV2 options;

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Before
    public void open() throws Exception {
        ApiServer.start();
        ApiServer.authorizePayments(false);
        HyperServices.setAnswerPaid(false);
        PaymentActivityV2 screen = Robolectric.buildActivity(PaymentActivityV2.class).setup().get();
        summary = new ViewModelProvider(screen).get(FareSummary.class);
        waitFor(() -> summary.getPaymentOptions() != null && !options().getAvailablePaymentMethods().isEmpty()
                && options().getHyperServices().isInitialised());
        options = options();
    }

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
        assertEquals(4, options.getAvailablePaymentMethods().size());
    }

    @Test
    public void unpaidOrderEndsThePaymentWithAnError() throws Exception {
        summary.setProcessing(true);
        options.pollDortarixOrderStatus("ORD1", 1);
        waitFor(() -> !summary.isProcessing());
        assertTrue(summary.isPaymentStatusChecking());
        assertFalse(summary.isProcessing());
        assertNotNull(options.getAlertEvent().getValue());
    }

    @Test
    public void paidOrderGoesOnWithoutAnError() throws Exception {
        ApiServer.authorizePayments(true);
        summary.setProcessing(true);
        options.pollDortarixOrderStatus("ORD1", 1);
        waitFor(() -> !summary.isProcessing());
        assertTrue(summary.isProcessing());
    }

    @Test
    public void keepAliveStopsAtItsLimit() {
        int[] sent = {0};
        SessionKeepAliveTask task = new SessionKeepAliveTask(sent, 1, options);
        task.run();
        task.run();
        assertEquals(1, sent[0]);
    }
}
