/*
 * Shows a payment page in a WebView and reports how the payment ended. On creation it either posts
 * a form built from the "payData" extra, after adding the device's screen size, colour depth,
 * timezone offset and user agent, or loads an HTML string from a second extra. The WebViewClient
 * watches every resource load; when the redirect or cancel URL appears, it reads the page's
 * encResp field through JavaScript, passes it to SdkConfig and finishes. Back and the toolbar home
 * arrow open a confirmation dialog; its OK asks the view model to abort, and the abort LiveData
 * observed in onCreate ends in handleAbortResponse. A progress dialog is shown before each load
 * and hidden when a page finishes.
 */
package com.zenrovex.indiasdk;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.JsonReader;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.io.StringReader;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import form.PayFormBuilder;

import viewmodel.PayOptionsViewModel;
import payment.PaymentUrls;

import progress.ProgressHelper;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Read from the intent in onCreate and enriched with device details before the form is built;
     * it stays null when neither extra is present, which onLoadResource guards against.
     */
    private CCPayDataModel payData;

    /**
     * Created on the first showProgress call and reused afterwards; hideProgress dismisses it only
     * when it is visible.
     */
    private ProgressHelper progressDialog;

    private WebView webView;

    private AlertDialog cancelDialog;

    private Toolbar toolbar;

    PayOptionsViewModel viewModel;

    private CountDownTimer timer;

    /**
     * Disposed in onDestroy together with the teardown of the WebView.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Installed in initViews. It captures the result from the redirect or cancel page and sends
     * UPI links out to other apps.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // Once the redirect or cancel page loads, read the encrypted response from it
            if (payData != null && (url.equals(payData.getRedirectUrl()) || url.equals(payData.getCancelUrl()))) {
                // Hides the response page while its hidden field is read and the activity closes.
                webView.setVisibility(View.INVISIBLE);
                // evaluateJavascript exists only from API 19, so on older devices this branch
                // reads nothing and the activity stays open.
                if (Build.VERSION.SDK_INT >= 19)
                    webView.evaluateJavascript(
                            "Javascript:document.getElementsByName('encResp')[0].value;", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // evaluateJavascript hands back the value JSON-encoded, for
                                    // example "\"abc\"". The lenient reader unwraps the quotes and
                                    // escapes to give abc.
                                    JsonReader jsonReader = new JsonReader(new StringReader(s));
                                    jsonReader.setLenient(true);
                                    String resp;
                                    Bundle bundle = new Bundle();
                                    try {
                                        resp = jsonReader.nextString();
                                        bundle.putString("encResp", resp);
                                    } catch(Exception e) {
                                        // If the value cannot be read as a JSON string, the raw
                                        // text is sent with every double quote removed.
                                        resp = s.replace("\"", "");
                                        bundle.putString("encResp", resp);
                                    }
                                    // The bundle is delivered before finish() so the caller
                                    // receives it while this activity still exists.
                                    SdkConfig.getInstance().onTransactionResponse(bundle);
                                    finish();
                                }
                            });
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // UPI links are handed to an installed UPI app
                if (url.contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                view.stopLoading();
                Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
                return true;
            }
            return false;
        }

    };

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isVisible()) progressDialog.dismiss();
    }

    /**
     * The result comes back through getAbortLiveData, which is observed in onCreate and ends in
     * handleAbortResponse.
     */
    private void cancelTransaction(DialogInterface dialog, int which) {
        // The dialog and button arguments are ignored. Only payData and the application context go
        // to the view model.
        viewModel.abortTransaction(getApplicationContext(), payData);
    }

    /**
     * Loads HTML with no base URL. Any exception is reported through SdkConfig.onError and the
     * activity closes, so the caller always gets a callback.
     */
    private void loadHtmlData(String data) {
        try {
            showProgress();
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (Exception e) {
            SdkConfig.getInstance().onError("Exception occured while opening webview.");
            finish();
        }
    }

    private void applyToolbarColor() {
        // A resource id of 0 means no toolbar drawable was configured, so the plain toolbarColor
        // is used. The configured drawable must be a GradientDrawable or the cast fails. mutate()
        // gives this toolbar its own copy, so setting the corner radius does not change other
        // users of the same resource.
        if (SdkConfig.toolbarDrawable != 0) {
            GradientDrawable gradientDrawable = (GradientDrawable) androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), SdkConfig.toolbarDrawable).mutate();
            getSupportActionBar().setBackgroundDrawable(gradientDrawable);
            gradientDrawable.setCornerRadius(0f);
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SdkConfig.toolbarColor));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The CANCEL button only dismisses the dialog. OK starts the abort through cancelTransaction.
     */
    AlertDialog createCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("Do you really want to cancel this transaction?");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", (dialog, which) -> {
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> cancelTransaction(dialog, which));
        return alertDialog;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is blanked before destroy() so it stops running. The field is then set to
            // null for any later code that checks it.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        if (!disposables.isDisposed()) disposables.dispose();
        // Removes the observer added in onCreate so no abort result is handled after destruction.
        viewModel.getAbortLiveData().removeObservers(this);
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressHelper();
            // Cannot be cancelled, so the user cannot dismiss the spinner while a page load is in
            // flight.
            progressDialog.setCancelable(false);
            progressDialog.show(getSupportFragmentManager(), "progress_dialog");
        } else {
            progressDialog.show(getSupportFragmentManager(), "progress_dialog");
        }
    }

    private void startSmsUserConsent() {
        // Passing null as the sender lets a message from any sender trigger the consent prompt.
        // This is requested again on every onResume.
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsUserConsent(null).addOnSuccessListener(result -> {
        }).addOnFailureListener(error -> {
        });
    }

    private void handleAbortResponse(CCAbortTransResp response) {
        // Reports the server's abort message to the SDK caller and closes the page.
        SdkConfig.getInstance().onTransactionAborted(response.getMessage());
        finish();
    }

    // Puts the first six-digit code of the SMS into the page's OTP field
    private void fillOtpFromSms(String message) {
        // The empty alternative lets the pattern match anywhere, so find() takes the first run of
        // six digits. For "OTP 482913 valid", 482913 is written into the txtOtpPassword field. For
        // "12345678", the value is 123456.
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            webView.evaluateJavascript("javascript:document.getElementById('txtOtpPassword').value = '" + matcher.group(0) + "'", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Must run after setContentView so the views exist. It also creates cancelDialog, which
     * onBackPressed relies on. JavaScript must stay enabled, because the encResp read and the OTP
     * fill both run scripts in the page.
     */
    public void initViews() {
        webView = findViewById(R.id.webview);
        toolbar = findViewById(R.id.toolbar);
        TextView amountText = findViewById(R.id.toolbar_amount);
        TextView currency = findViewById(R.id.tv_currency);
        currency.setText("");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setTextZoom(110);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportMultipleWindows(true);
        // Hardware layers are used from API 19 up. Older devices render the WebView in software.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        cancelDialog = createCancelDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 200 is treated as an SMS consent result. The
        // message text is read from the SMS Retriever extra.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                fillOtpFromSms(message);
            }
        }
    }

    /**
     * The form string is sent as a UTF-8 POST body to the transaction URL. Failures end the same
     * way as in loadHtmlData.
     */
    private void postPaymentForm(String url, String payForm) {
        try {
            showProgress();
            webView.postUrl(url, payForm.getBytes("UTF-8"));
        } catch (Exception e) {
            SdkConfig.getInstance().onError("Exception occured while opening webview.");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the page directly; it only shows the cancel
        // confirmation, and only if the dialog is not already showing.
        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();

        // Runs after initViews because the toolbar reference is found there.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        // The observer is tied to this activity's lifecycle, so abort results arrive only while
        // the activity is started.
        viewModel.getAbortLiveData().observe(this, this::handleAbortResponse);
        if (getIntent().hasExtra("payData")) {
            payData = getIntent().getParcelableExtra("payData");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            PixelFormat pixelFormatInfo = new PixelFormat();
            PixelFormat.getPixelFormatInfo(getWindowManager().getDefaultDisplay().getPixelFormat(), pixelFormatInfo);
            // bitsPerPixel comes from the display's pixel format, for example 32 for RGBA_8888.
            payData.setColorDepth(pixelFormatInfo.bitsPerPixel);
            payData.setJavaEnabled("true");
            payData.setScreenHeight(displayMetrics.heightPixels);
            payData.setScreenWidth(displayMetrics.widthPixels);
            // getTimezoneOffset gives UTC minus local time in minutes, so a UTC+5:30 device sends
            // -330.
            payData.setTimezone(new Date().getTimezoneOffset());
            payData.setBrowser(webView.getSettings().getUserAgentString());
            PayFormBuilder formHelper = new PayFormBuilder();
            String payForm = formHelper.build(payData, false);
            postPaymentForm(PaymentUrls.getTransactionUrl(), payForm);
        } else if (getIntent().hasExtra("paytm_response")) {
            String paytmRes = getIntent().getStringExtra("paytm_response");
            // payData is read here too so onLoadResource can detect the redirect and cancel URLs.
            // It is null if this extra is missing.
            payData = getIntent().getParcelableExtra("payData");
            loadHtmlData(paytmRes);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through the same cancel confirmation as the back key.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar colour is reapplied and SMS consent restarted each time the activity returns
        // to the foreground.
        applyToolbarColor();
        startSmsUserConsent();
    }

    @Override
    protected void onStop() {
        if (timer != null) timer.cancel();
        // The dialog is dismissed when the activity leaves the screen; back can show it again
        // later.
        if (cancelDialog != null) cancelDialog.dismiss();
        super.onStop();
    }

}
