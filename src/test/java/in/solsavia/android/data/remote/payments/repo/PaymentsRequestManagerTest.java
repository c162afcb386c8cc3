package in.solsavia.android.data.remote.payments.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentMethodRequest;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding and confirming a web payment through the payments request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentsRequestManagerTest {

    private PaymentsRequestManager payments;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        payments = new PaymentsRequestManager();
    }

    @After
    public void tearDown() {
        ApiServer.authorizePayments(false);
    }

    private static PaymentMethodRequest card() {
        PaymentMethodRequest method = new PaymentMethodRequest();
        method.setPaymentMethodCode("CC");
        method.setAmount(4500);
        method.setCurrencyCode("INR");
        return method;
    }

    @Test
    public void addedPaymentGetsAKey() {
        CcAvenueSetPayment set = new CcAvenueSetPayment();
        set.setPaymentMethodRequest(card());

        String key = payments.addPayment2(set, false).blockingGet().getData().getData().getIndigoPaymentsPostRoute().getPaymentKey();

        assertFalse(key.isEmpty());
    }

    @Test
    public void unpaidConfirmationFails() {
        CcAvenueConfirmPayment confirm = new CcAvenueConfirmPayment();
        confirm.setPaymentMethodRequest(card());
        try {
            payments.completeWebPaymentProcess(confirm, false).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(61, ((IndigoException) e.getCause()).getApiId());
        }
    }

    @Test
    public void paidConfirmationCarriesThePaymentKey() {
        ApiServer.authorizePayments(true);
        CcAvenueConfirmPayment confirm = new CcAvenueConfirmPayment();
        confirm.setPaymentMethodRequest(card());

        assertFalse(payments.completeWebPaymentProcess(confirm, false).blockingGet().getData().getData()
                .getIndigoPaymentsPostRoute().getPaymentKey().isEmpty());
    }
}
