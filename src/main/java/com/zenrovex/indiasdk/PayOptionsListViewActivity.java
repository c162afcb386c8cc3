/*
 * Runs the list-style payment screen. It reads order details, merchant settings, transaction data
 * and payment options from the launching Intent, initialises PaymentViewModel when the option list
 * is present, and shows PayOptionsListFragment in the fragment container. The header shows a title
 * line with the amount and an order ID line. PayOptionsViewModel streams refresh the summary,
 * forward statuses 0 and 1 to the fragment tagged "frag" in this activity's own manager, merge
 * parameter maps, show errors and finish after an abort. initViews runs right after
 * setContentView, and theme colours are reapplied on each onResume.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import progress.ProgressHelper;

import fragments.PayOptionsListFragment;

import core.LayoutResources;
import core.OrderDetails;
import core.StringResources;
import core.ViewResources;

import callback.PaymentStatusCallback;

import viewmodel.PayOptionsViewModel;

/**
 * List-style payment screen. Unlike PayOptionsActivity, it passes order details, merchant settings
 * and payment options straight to its fragment. Back first calls getSupportFragmentManager().popBackStack() while getSupportFragmentManager().getBackStackEntryCount() is above
 * zero.
 */
public class PayOptionsListViewActivity extends AppCompatActivity {
    private ConstraintLayout rootLayout;
    private View touchOverlay;
    private Toolbar toolbar;
    private ImageView logoImage;
    /**
     * Bound to the view with the amountText id; on this screen it holds the order ID line.
     */
    private TextView orderIdText;
    /**
     * Bound to the view with the statusText id; holds the title and amount, and later the view
     * model's status message.
     */
    private TextView titleText;
    private TextView expandButton;
    private ImageView arrowImage;
    private ImageView closeArrow;
    private LinearLayout optionsContainer;
    private RelativeLayout detailsPanel;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Created once in initViews; onBackPressed shows it only when the fragment back stack is
     * empty.
     */
    private AlertDialog cancelDialog;
    PaymentViewModel paymentViewModel;
    PayOptionsViewModel optionsViewModel;

    /**
     * With a background resource, only the root layout and getSupportActionBar() get the drawable. The collapsing
     * toolbar is coloured only in the plain-colour branch. Any exception is reported and closes
     * the screen.
     */
    private void applyTheme() {

        try {
            if (SdkConfig.backgroundResId != 0) {
                // The resource must be a GradientDrawable, or the cast throws and the catch closes
                // the screen. mutate() keeps the zero corner radius off other users of the
                // resource, and the same gd instance is shared by the action bar and the root
                // layout.
                GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(rootLayout.getContext(),
                        SdkConfig.backgroundResId).mutate();
                gd.setCornerRadius(0);
                getSupportActionBar().setBackgroundDrawable(gd);
                rootLayout.setBackground(gd);
            } else {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SdkConfig.backgroundColor));
                collapsingToolbar.setBackgroundColor(SdkConfig.backgroundColor);
                collapsingToolbar.setStatusBarScrimColor(SdkConfig.backgroundColor);
                collapsingToolbar.setContentScrimColor(SdkConfig.backgroundColor);
            }
            /*apply the SDK text color*/
            toolbar.setTitleTextColor(SdkConfig.textColor);
            // The icon exists because onCreate enabled the home-as-up arrow; a null icon would
            // fall into the catch.
            toolbar.getNavigationIcon().setColorFilter(SdkConfig.textColor, PorterDuff.Mode.SRC_ATOP);
            // The arrow is wrapped with DrawableCompat so the tint applies on older API levels
            // too.
            Drawable wrapDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(arrowImage.getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrapDrawable, SdkConfig.textColor);
            // customize text colors properly
            titleText.setTextColor(SdkConfig.textColor);
            orderIdText.setTextColor(SdkConfig.textColor);
            expandButton.setTextColor(SdkConfig.textColor);
        } catch (Exception e) {
            SdkConfig.getInstance().showError(e.getMessage());
            finish();
        }
    }

    /**
     * Builds the abort request from PaymentViewModel's transaction data with an empty tracking ID;
     * the response arrives through the abort LiveData and ends in onTransAborted.
     */
    private void abortPayment(DialogInterface dialogInterface, int i) {
        CCPayDataModel payData = new CCPayDataModel();
        payData.setOrderId(paymentViewModel.getTransData().getOrderId());
        payData.setCurrency(paymentViewModel.getTransData().getCurrency());
        payData.setAmount(paymentViewModel.getTransData().getAmount());
        payData.setAccessCode(paymentViewModel.getTransData().getAccessCode());
        payData.setResponseHash(paymentViewModel.getTransData().getResponseHash());
        payData.setTId(paymentViewModel.getTransData().getTid());
        payData.setTrackingId("");
        optionsViewModel.abortTransaction(getApplicationContext(), payData);
    }

    /**
     * setListener(null) on the show path removes a hide listener left from an earlier fade-out,
     * which would otherwise set the panel GONE once it is visible again. Each call turns the arrow
     * another 180 degrees.
     */
    private void toggleOptionsPanel(View v) {
        if (detailsPanel.getVisibility() == View.VISIBLE) {
            detailsPanel.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    detailsPanel.setVisibility(View.GONE);
                }
            });
        } else {
            detailsPanel.setVisibility(View.VISIBLE);
            detailsPanel.setAlpha(0.0f);
            detailsPanel.animate().translationY(0).alpha(1.0f).setListener(null);
        }
        arrowImage.animate().rotationBy(180).setDuration(200).start();
    }

    /**
     * Always turns the arrow and fades out the panel, even when it is already hidden.
     */
    private void collapseOptionsPanel(View v) {
        arrowImage.animate().rotationBy(180).setDuration(200).start();
        detailsPanel.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                detailsPanel.setVisibility(View.GONE);
            }
        });
    }

    private void initViews() {
        toolbar = findViewById(ViewResources.toolbar);
        collapsingToolbar = findViewById(ViewResources.collapsingToolbar);
        rootLayout = findViewById(ViewResources.rootLayout);
        // Field names differ from the view ids: the order ID goes into the amountText view and the
        // title into the statusText view.
        orderIdText = findViewById(ViewResources.amountText);
        titleText = findViewById(ViewResources.statusText);
        optionsContainer = findViewById(ViewResources.optionsContainer);
        expandButton = findViewById(ViewResources.expandButton);
        logoImage = findViewById(ViewResources.logoImage);
        detailsPanel = findViewById(ViewResources.detailsPanel);
        arrowImage = findViewById(ViewResources.arrowImage);
        closeArrow = findViewById(ViewResources.closeArrow);
        touchOverlay = findViewById(ViewResources.touchOverlay);
        final ProgressHelper progressHelper = new ProgressHelper();
        progressHelper.setCancelable(false);
        cancelDialog = createCancelDialog();
    }

    /**
     * Arrow taps go through expandButton, so both views share toggleOptionsPanel.
     */
    private void triggerExpandClick(View v) {
        expandButton.performClick();
    }

    /**
     * Shows the abort response message and closes the screen.
     */
    private void onTransAborted(CCAbortTransResp resp) {
        SdkConfig.getInstance().showMessage(resp.getMessage());
        this.finish();
    }

    /**
     * The cancel dialog appears only when getSupportFragmentManager().getBackStackEntryCount() is zero or less, and only if it is not already
     * showing. super is never called.
     */
    @Override
    public void onBackPressed() {
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            getSupportFragmentManager().popBackStack();
        } else {
            if (cancelDialog != null && !cancelDialog.isShowing()) {
                cancelDialog.show();
            }
        }

    }

    @SuppressWarnings("all")
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(LayoutResources.payOptionsList);

        initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        OrderDetails orderDetails = null;
        CCTransModel transData = null;
        CCMerchantSettings merchantSettings = null;
        // Missing extras leave the values null; trans_detail is read only when merchantSetting is
        // present.
        if (getIntent().getParcelableExtra("orderDetails") != null) {
            orderDetails = getIntent().getParcelableExtra("orderDetails");
        }
        if (getIntent().getParcelableExtra("merchantSetting") != null) {
            merchantSettings = getIntent().getParcelableExtra("merchantSetting");
            transData = getIntent().getParcelableExtra("trans_detail");
        }
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        optionsViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        // payOptions stays null without the extra and is passed to the fragment as null.
        ArrayList payOptions = null;
        if (getIntent().getParcelableArrayListExtra("paymentOption") != null) {
            payOptions = getIntent().getParcelableArrayListExtra("paymentOption");
            paymentViewModel.init(getApplicationContext(), payOptions, merchantSettings, orderDetails, transData);
        }


        // Label and amount are joined by one space, e.g. label L and amount "150.00" give "L
        // 150.00"; orderDetails is assumed non-null here.
        titleText.setText(getResources().getString(StringResources.titleLabel) + " " + orderDetails.getAmount());
        orderIdText.setText("Order ID:\t\t" + orderDetails.getOrderId());

        // The logo name is passed to getIdentifier without a null fallback; an unmatched name
        // yields 0.
        int resID = getResources().getIdentifier(orderDetails.getLogoName(), "drawable", getPackageName());
        logoImage.setImageResource(resID);


        // The fragment receives the same objects read from the Intent, including any that are
        // null.
        final PayOptionsListFragment fragPayOptions = PayOptionsListFragment.newInstance(orderDetails, merchantSettings, payOptions);
        getSupportFragmentManager().beginTransaction().replace(ViewResources.fragmentContainer, fragPayOptions).commit();

        // the overlay swallows all touches
        touchOverlay.setOnTouchListener((v, event) -> true);
        arrowImage.setOnClickListener(this::triggerExpandClick);
        expandButton.setOnClickListener(this::toggleOptionsPanel);
        closeArrow.setOnClickListener(this::collapseOptionsPanel);
        // The switch matches PayOptionsActivity's, but the fragment lookup below searches this
        // activity's own manager directly.
        optionsViewModel.getCtcLiveData().observe(this, new Observer<CCCTCModel>() {
            @Override
            public void onChanged(CCCTCModel status) {
                // 0 refreshes the summary and notifies the fragment, 1 only notifies it, 2 reports an error
                switch (status.getStatus()) {
                    case 0:
                        expandButton.setVisibility(View.VISIBLE);
                        optionsContainer.removeAllViews();
                        optionsContainer.addView(optionsViewModel.createPaymentOptionView(getApplicationContext(),
                                status, Double.parseDouble(paymentViewModel.getTransData().getAmount())));
                        titleText.setText(optionsViewModel.getStatusMessage());
                        break;
                    case 1:
                        break;
                    case 2:
                        // Returning here skips the fragment callback, so only statuses 0 and 1
                        // reach it.
                        SdkConfig.getInstance().showError(status.getDescription());
                        return;
                    default:
                        return;
                }
                // The result is null until a fragment tagged "frag" is attached to this manager,
                // and then the callback is skipped.
                PaymentStatusCallback callback = (PaymentStatusCallback) getSupportFragmentManager().findFragmentByTag("frag");
                if (callback != null) {
                    callback.onPaymentStatus(status.getStatus(), status.getDescription());
                }
            }
        });
        optionsViewModel.getParamsLiveData().observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap hashMap) {
                // Null maps are ignored; others are merged into PaymentViewModel.
                if (hashMap != null) {
                    paymentViewModel.updateParams(hashMap);
                }
            }
        });
        optionsViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Replaces the summary with an error view and reveals the expand button so the
                // error can be opened.
                expandButton.setVisibility(View.VISIBLE);
                optionsContainer.removeAllViews();
                optionsContainer.addView(optionsViewModel.createErrorView(getApplicationContext(), message));
                titleText.setText(optionsViewModel.getStatusMessage());
            }
        });
        optionsViewModel.getAbortLiveData().observe(this, this::onTransAborted);

        AppBarLayout appBar = findViewById(ViewResources.appBar);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the ctc, error and abort observers when the screen is destroyed.
        optionsViewModel.getCtcLiveData().removeObservers(this);
        optionsViewModel.getErrorLiveData().removeObservers(this);
        optionsViewModel.getAbortLiveData().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem pItem) {
        // The up arrow runs onBackPressed, so it pops the back stack or shows the cancel dialog in
        // the same way as the back key.
        if (pItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(pItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so changed SdkConfig colours show on return.
        applyTheme();
    }



    /**
     * CANCEL only dismisses the dialog; OK aborts the transaction with the current transaction data.
     */
    AlertDialog createCancelDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("Do you really want to cancel this transaction?");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", PayOptionsListViewActivity::onDialogNegativeClick);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this::abortPayment);
        return dialog;
    }

    private static void onDialogNegativeClick(DialogInterface dialogInterface, int i) {
    }


}
