/*
 * Runs the checkout screen. It places the payment options fragment, then reacts to the view model.
 * A posted RazorPayModel starts a config fetch whose result flows through configLiveData to
 * applyPaymentConfig and initRazorPayKeys. Those build merchantKey and only then open a UPI
 * checkout through the Razorpay SDK, while posted OrderDetails instead launch the payment SDK's
 * options screen. Outcomes come back through SDK callbacks, onPaymentResponse and
 * onActivityResult, and go to the options fragment or its presenter. razorPayModel and merchantKey
 * must both be set before openRazorPay runs, and pendingOrderId ties an SDK response to its order.
 */
package in.solsavia.android.ui.modules.payment;

import tracking.EventTracker;
import util.AppConfig;

import util.CheckInUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import logging.Logger;

import in.solsavia.android.databinding.ActivityPaymentBinding;

import io.reactivex.schedulers.Schedulers;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.RazorPayModel;
import in.solsavia.android.data.remote.payments.model.razorPay.response.RazorPayError;
import in.solsavia.android.network.EncryptionHelper;
import in.solsavia.android.ui.base.BaseActivity;

import resource.AlertResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import loading.LoadingDialogFragment;

import fare.FareSummary;

import org.json.JSONObject;

import core.OrderDetails;
import gateway.PaymentCallback;
import dialogs.FragmentManagerProvider;

import analytics.AnalyticsTracker;

import java.util.HashMap;

public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, FareSummary> implements PaymentCallback, FragmentManagerProvider {

    private static final String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Carries the fetched config map to the main thread; postValue is used because the map is
     * produced on an IO thread, and the observer set in initViews applies it.
     */
    MutableLiveData<HashMap<String, Object>> configLiveData = new MutableLiveData<>();
    String merchantKey;
    RazorPayModel razorPayModel;
    /**
     * Receives non-empty UPI package values forwarded from the app-wide LiveData and is exposed
     * through getErrorLiveData.
     */
    private MutableLiveData<String> errorLiveData = new MutableLiveData();
    /**
     * Kept as a field so onActivityResult can hand request codes it does not recognise to the
     * checkout created by the latest openRazorPay call.
     */
    private Razorpay razorpay;
    private WebView webView;
    /**
     * Order ID of the last payment SDK launch, sent along with the SDK's response in
     * onPaymentResponse.
     */
    private String pendingOrderId;

    @Override
    protected Class<FareSummary> getViewModelClass() {
        return FareSummary.class;
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_payment);

        webView = findViewById(R.id.web_view_razor_pay);
        // A fragment restored by the FragmentManager after recreation is found here, so a second
        // options fragment is not added; a new one receives this screen's intent extras as
        // arguments.
        if (getSupportFragmentManager().findFragmentByTag("PaymentOptionsFragment") == null) {
            PaymentOptionsFragment fragment = new PaymentOptionsFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(fragment, false, false);
        }
        observeUpiPackage();

        if (viewModel != null) {
            viewModel.getRazorPayModel().observe(this, model -> {
                loadPaymentConfig(model);
            });

            viewModel.getOrderDetails().observe(this, orderDetails -> {
                startCcAvenuePayment(orderDetails);
            });

            configLiveData.observe(this, hashMap -> {
                applyPaymentConfig(hashMap);
            });
        }
    }

    private void loadPaymentConfig(RazorPayModel model) {
        // A null model is ignored. Each non-null model is stored for initRazorPayKeys and starts a
        // fresh config fetch, where doOnSuccess posts the map and a failed fetch shows the UPI
        // alert instead.
        if (model != null) {
            razorPayModel = model;
            StringResources.loadPaymentConfig().doOnSuccess(configLiveData::postValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(config -> { }, throwable -> showUpiAlert());
        }
    }

    private void startCcAvenuePayment(OrderDetails orderDetails) {
        // Stored before launching so the response arriving later in onPaymentResponse can be
        // paired with this order.
        pendingOrderId = orderDetails.getOrderId();
        com.zenrovex.indiasdk.PaymentSdk.openPaymentOptions(this, orderDetails);
    }

    @Override
    public void onPaymentResponse(Bundle bundle) {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("PaymentOptionsFragment");
        if (fragment instanceof PaymentOptionsFragment) {
            // A missing extra yields an empty string. Double quotes are removed, so a quoted value
            // such as "abc" reaches the presenter as abc. If the options fragment is gone, the
            // response is dropped.
            String response = bundle.getString("encResp", "");
            if (response.contains("\"")) {
                response = response.replace("\"", "");
            }
            ((PaymentOptionsFragment) fragment).getPresenter().onWebCallbackReceived(response, pendingOrderId);
        }
    }

    private void applyPaymentConfig(HashMap hashMap) {
        boolean isDebug = StringUtils.isEqual("release", "debug");

        // A null config, a missing environment entry or an empty one all end in the UPI alert
        // instead of a checkout.
        if (hashMap != null) {
            HashMap map = (HashMap) hashMap.get(isDebug ? "test" : "production");
            if (map != null && map.size() > 0) {
                initRazorPayKeys(map);
            } else {
                showUpiAlert();
            }
        } else {
            showUpiAlert();
        }
    }

    private void onUpiPackageChanged(String value) {
        // Clearing the shared value after forwarding it means an observer attached later, for
        // instance after recreation, is not handed the same package again, since LiveData replays
        // its latest value to new observers.
        if (!StringUtils.isEmpty(value)) {
            getErrorLiveData().setValue(value);
            App.getInstance().getUpiPackageLiveData().setValue(null);
        }
    }

    private void initRazorPayKeys(HashMap<String, String> config) {
        if (config != null) {
            String ivKey = config.get("ivKey");
            String ivId = config.get("iv_id");
            String saltId = config.get("salt_id");
            String saltKey = config.get("salt_key");
            String secretId = config.get("secret_id");
            String secretKey = config.get("secret_key");

            // strip the configured prefix and postfix lengths from the stored id and salt
            ivId = StringUtils.substring(ivId, AppConfig.getConfig().getPrefix_Id(), ivId.length() - AppConfig.getConfig().getPostfix_id());
            // For example, with a prefix length of 3 and a postfix length of 2, a 20-character
            // salt id keeps the characters from index 3 up to index 18, 15 in all.
            saltId = StringUtils.substring(saltId, AppConfig.getConfig().getPrefix_key(), saltId.length() - AppConfig.getConfig().getPostfix_key());

            // The trimmed id and salt plus the secret id make merchantKey. The checkout opens only
            // when that key is non-empty and a model is stored, so a config arriving before any
            // model goes no further.
            merchantKey = EncryptionHelper.buildKey(ivId, saltId, secretId);

            if (!StringUtils.isEmpty(merchantKey)) {
                if (razorPayModel != null) {
                    openRazorPay(razorPayModel);
                }
            }
        }
    }

    private void observeUpiPackage() {
        App.getInstance().getUpiPackageLiveData()
                .observe(this, this::onUpiPackageChanged);
    }

    /**
     * Both SDK callbacks dismiss the loading dialog (null in the intent flow), log the outcome and
     * restore the adjust-pan soft input mode. An exception thrown by submit itself takes the same
     * cleanup path and shows the UPI alert.
     */
    private void submitRazorPayment(Razorpay razorpay, JSONObject options,
                                    RazorPayModel model, LoadingDialogFragment loadingDialog) {
        try {
            razorpay.submit(options, new PaymentResultListener() {

                @Override
                public void onPaymentSuccess(String s) {
                    handlePaymentSuccess(model.getOrderId(), loadingDialog);
                    EventTracker.getInstance().logEvent("create_payment_request", "UPI",
                            model.getSelectedUpiPackage(), model.getOrderId(), "", "success");
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.
                                    SOFT_INPUT_ADJUST_PAN);
                }

                @Override
                public void onPaymentError(int i, String s) {
                    handlePaymentError(s, loadingDialog);
                    EventTracker.getInstance().logEvent("create_payment_request", "UPI",
                            model.getSelectedUpiPackage(), model.getOrderId(), s, "failed");
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.
                                    SOFT_INPUT_ADJUST_PAN);
                }
            });
        } catch (Exception e) {
            EventTracker.getInstance().logEvent("create_payment_request", "UPI",
                    model.getSelectedUpiPackage(), model.getOrderId(), e.getMessage(), "failed");
            Logger.log(TAG, "Exception: " + e.getMessage());
            dismissDialog(loadingDialog);
            showUpiAlert();
        }
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public void showUpiAlert() {
        showError(StringResources.getString("upiAlertMsg"));
    }

    public void openRazorPay(RazorPayModel model) {
        // A new checkout is built on every call with the current merchantKey, attached to the
        // layout's WebView and reset so no earlier session state carries over.
        razorpay = new Razorpay(this, merchantKey);
        razorpay.setWebView(webView);
        razorpay.reset();
        JSONObject options = new JSONObject();
        try {
            options.put("order_id", model.getOrderId());
            options.put("currency", model.getCurrency());
            options.put("description", "Android");
            options.put("amount", model.getAmount());
            options.put("email", model.getEmailId());
            options.put("contact", model.getMobileNo());
            options.put("method", "upi");

            LoadingDialogFragment loadingDialog = null;
            viewModel.setAmountToPay(model.getAmountToPayWithCurrencyCode());

            // Installed-app payments use the intent flow with the chosen UPI app's package and
            // show no loading dialog. Otherwise the payer's VPA is sent lowercased, and a loading
            // dialog covers the wait until a result callback dismisses it.
            if (model.isToPayFromInstalledApp()) {
                options.put("_[flow]", "intent");
                options.put("upi_app_package_name", model.getSelectedUpiPackage());
            } else {
                options.put("vpa", model.getVpa().toLowerCase());
                loadingDialog = new LoadingDialogFragment();
                loadingDialog.show(getSupportFragmentManager(),
                        LoadingDialogFragment.class.getSimpleName());
            }
            submitRazorPayment(razorpay, options, model, loadingDialog);
        } catch (Exception e) {
            // Any failure while building options, including a JSONException from put, skips
            // submission and shows the UPI alert.
            Log.d(TAG, "Exception: " + e.getMessage());
            showUpiAlert();
        }
    }

    private void handlePaymentSuccess(String orderId, LoadingDialogFragment loadingDialog) {

        // After the dialog closes, the options fragment's presenter confirms the order; if that
        // fragment is gone, nothing confirms it.
        dismissDialog(loadingDialog);
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("PaymentOptionsFragment");
        if (fragment instanceof PaymentOptionsFragment) {
            ((PaymentOptionsFragment) fragment).getPresenter().confirmUpiPayment(orderId);
        }
    }

    private void handlePaymentError(String s, LoadingDialogFragment loadingDialog) {
        try {
            dismissDialog(loadingDialog);
            // The SDK's error string is parsed as JSON so its description can be shown. If parsing
            // or any getter fails, only a log line is written and no alert appears; the raw string
            // is logged in both cases.
            RazorPayError error = JsonUtils.fromJson(s, RazorPayError.class);
            showAlert(error.getError().getDescription(), new AlertResult());
        } catch (Exception e) {
            Log.d(TAG, "onPaymentError Exception:" + e.getMessage());
        }
        Log.d(TAG, "onPaymentError:" + s);
    }

    private void dismissDialog(LoadingDialogFragment loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for codes 1001 and 1002 are read from their encResp and orderNo extras, and a
        // null intent gives nulls. An OK result goes to the options fragment's matching handler.
        // An OK result with no fragment, or any other result code, is logged as a cancellation,
        // and the analytics cancel call is made only in the OK case.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = navigator.findFragmentByTag("PaymentOptionsFragment");
                if (fragment instanceof PaymentOptionsFragment) {
                    String response = (data != null) ? data.getStringExtra("encResp") : null;
                    ((PaymentOptionsFragment) fragment).onRazorPayResponse(response,
                            (data != null) ? data.getStringExtra("orderNo") : null);
                } else {
                    EventTracker.getInstance().logEvent("payment_request_cancel",
                            "", "",
                            (data != null) ? data.getStringExtra("orderNo") : null,
                            "", "Not Defined");
                    AnalyticsTracker.trackCancel();
                }
            } else {
                EventTracker.getInstance().logEvent("payment_request_cancel",
                        "", "",
                        (data != null) ? data.getStringExtra("orderNo") : null,
                        "", "Not Defined");
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = navigator.findFragmentByTag("PaymentOptionsFragment");
                if (fragment instanceof PaymentOptionsFragment) {
                    String response = (data != null) ? data.getStringExtra("encResp") : null;
                    ((PaymentOptionsFragment) fragment).onCcAvenueResponse(response);
                } else {
                    // This branch tags its cancel events with 'SK' where 1001 leaves that field
                    // empty, and it forwards only the response extra.
                    EventTracker.getInstance().logEvent("payment_request_cancel", "SK", "",
                            (data != null) ? data.getStringExtra("orderNo") : null,
                            "", "Not Defined");
                    AnalyticsTracker.trackCancel();
                }
            } else {
                EventTracker.getInstance().logEvent("payment_request_cancel", "SK", "",
                        (data != null) ? data.getStringExtra("orderNo") : null,
                        "", "Not Defined");
            }
        } else {
            // any other result belongs to the Razorpay checkout
            if (razorpay != null) {
                razorpay.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onError(String s) {
        showAlert(s, new AlertResult());
    }

    @Override
    public void onBackPressed() {
        // Open dialogs are dismissed first. With 2 back-stack entries pageIndex is 1 and the top
        // entry is popped; with 1 or 0 entries the options fragment handles back, or the activity
        // finishes when that fragment is absent.
        dismissDialogs();
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        int pageIndex = count - 1;
        if (pageIndex > 0) {
            fragmentManager.popBackStack();
        } else {
            Fragment fragment = fragmentManager
                    .findFragmentByTag("PaymentOptionsFragment");
            if (fragment instanceof PaymentOptionsFragment) {
                PaymentOptionsFragment pFragment = (PaymentOptionsFragment) fragment;
                pFragment.onBackRequested();
            } else {
                finish();
            }
        }
    }

    private void dismissDialogs() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // dismissAllowingStateLoss lets dialogs close even after the activity's state has been
            // saved, where a plain dismiss would fail.
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAlertResult(AlertResult result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

}
