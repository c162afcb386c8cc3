/*
 * Runs the payment screens under Robolectric from a test Caller activity that records every
 * callback as a string. The options screen is opened through openPaymentOptions and built from the
 * intent it records. The bank page is built either from the options screen's intent or directly
 * from an HTML response and pay data. Tests cover the listed options, the data passed to the bank
 * page, the cancel confirmation on both screens, UPI link handling and card brand detection.
 */
package com.zenrovex.indiasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import core.OrderDetails;
import core.ViewResources;
import gateway.PaymentCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The payment SDK's screens, from the entry the app's PaymentActivity calls, over the stand-in gateway (not paid). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PaymentScreensTest {
    /** The screen that starts a payment (as the app's PaymentActivity does). */
    public static class Caller extends Activity implements PaymentCallback {
        /**
         * Callback log in call order; responses and errors get a prefix so tests can tell them
         * apart from plain messages.
         */
        final List<String> messages = new ArrayList<>();
        @Override public void onPaymentResponse(Bundle bundle) { messages.add("response " + bundle.getString("encResp")); }
        @Override public void onMessage(String message) { messages.add(message); }
        @Override public void onError(String message) { messages.add("error " + message); }
    }

    private Caller caller;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup takes the caller through create, start and resume, so it can start the options
        // screen.
        caller = Robolectric.buildActivity(Caller.class).setup().get();
    }

    /**
     * Opens the options screen for order PNR123 worth 4999.00 as the app would, checks that the
     * intent targets PayOptionsActivity, builds that screen from the intent and runs the posted
     * work.
     */
    private PayOptionsActivity payOptions() {
        OrderDetails order = new OrderDetails();
        order.setOrderId("PNR123");
        order.setAmount("4999.00");
        PaymentSdk.openPaymentOptions(caller, order);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(PayOptionsActivity.class.getName(), started.getComponent().getClassName());
        PayOptionsActivity activity = Robolectric.buildActivity(PayOptionsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheOrderAndItsOptions() {
        PayOptionsActivity activity = payOptions();
        assertEquals("Order ID: PNR123", ((TextView) activity.findViewById(ViewResources.amountText)).getText().toString());
        LinearLayout options = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(ViewResources.fragmentContainer)).getChildAt(0);
        // Four option buttons are expected, with credit card first.
        assertEquals(4, options.getChildCount());
        assertEquals("Credit Card", ((Button) options.getChildAt(0)).getText().toString());
    }

    @Test
    public void choosingAnOptionOpensTheBankPageWithTheOrder() {
        PayOptionsActivity activity = payOptions();
        LinearLayout options = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(ViewResources.fragmentContainer)).getChildAt(0);
        // Child 2 is the third option, which the next line expects to be Net Banking.
        options.getChildAt(2).performClick();
        assertEquals("Net Banking", ((TextView) ((LinearLayout) activity.findViewById(ViewResources.optionsContainer)).getChildAt(0)).getText().toString());
        Intent bank = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), bank.getComponent().getClassName());
        // The pay data is expected to carry the order id and the chosen option as parameters,
        // along with a redirect url on the local host.
        CCPayDataModel payData = bank.getParcelableExtra("payData");
        assertEquals("PNR123", payData.get("order_id"));
        assertEquals("Net Banking", payData.get("payment_option"));
        assertTrue(payData.getRedirectUrl().startsWith("http://127.0.0.1:"));
        // Building the bank page from that intent checks that it starts without throwing.
        Robolectric.buildActivity(WebViewActivity.class, bank).setup();
    }

    @Test
    public void okOnCancelAbortsTheTransaction() {
        PayOptionsActivity activity = payOptions();
        // Back on the options screen is expected to ask for confirmation instead of closing at
        // once.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you really want to cancel this transaction?", shadowOf(dialog).getMessage().toString());
        // OK is expected to finish the screen, send one cancel message naming the order, and start
        // no other screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("Transaction cancelled for order PNR123"), caller.messages);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds the bank page with an empty HTML response and pay data for PNR123; the controller is
     * passed out through the one-element array.
     */
    private WebViewActivity bankPage(ActivityController<WebViewActivity>[] controller) {
        CCPayDataModel payData = new CCPayDataModel();
        payData.setOrderId("PNR123");
        // The test expects the bank page's cancel message to reach the caller through this
        // singleton callback, so the caller must be set before the page is built.
        SdkConfig.getInstance().setCallback(caller);
        controller[0] = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("paytm_response", "<html></html>").putExtra("payData", payData)).setup();
        return controller[0].get();
    }

    @Test
    public void backOnTheBankPageAbortsAndTellsTheCaller() {
        WebViewActivity activity = bankPage(new ActivityController[1]);
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("Transaction cancelled for order PNR123"), caller.messages);
    }

    @Test
    public void aReadyMadeResponsePageWithoutPayDataLoadsItsResources() {
        // There is no payData extra here, so the page has only the ready-made response to show.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("paytm_response", "<html></html>")).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // Loading a resource is expected to leave the web view visible.
        activity.webViewClient.onLoadResource(web, "http://127.0.0.1/logo.png");
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void aUpiLinkOpensAUpiAppOrSaysNoneIsThere() {
        WebViewActivity activity = bankPage(new ActivityController[1]);
        WebView web = activity.findViewById(R.id.webview);
        // A upi link is expected to be taken over by the page, which starts an activity for that
        // link.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(web, "upi://pay?pa=merchant@bank&am=1"));
        assertEquals("upi", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // checkActivities makes Robolectric resolve started intents against the installed apps.
        // None handles upi, so the second attempt is expected to show a toast instead.
        shadowOf(app).checkActivities(true);
        activity.webViewClient.shouldOverrideUrlLoading(web, "upi://pay?pa=merchant@bank&am=1");
        assertEquals("UPI supported applications not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardBrandFromTheNumber() {
        // A 16-digit number starting with 4 is expected to be VISA. A 15-digit one starting with
        // 37 is expected to map to the brand whose drawable is checked. A four-digit number is
        // expected to be UNKNOWN.
        assertEquals(CCCardType.VISA, CCCardType.detect("4111111111111111"));
        assertEquals(R.drawable.ccavenuepay_amex, CCCardType.detect("378282246310005").getDrawable());
        assertEquals(CCCardType.UNKNOWN, CCCardType.detect("4111"));
    }
}
