/*
 * Runs the payment options screen. onCreate reads order details, merchant settings, transaction
 * data and the option list from the launching Intent, feeds them to PaymentViewModel when the list
 * is present, and places PayOptionsFragment in the fragment container. PayOptionsViewModel then
 * drives the header through four LiveData streams. Status updates rebuild the summary and reach a
 * nested fragment tagged "frag", parameter maps go back into PaymentViewModel, errors swap in an
 * error view, and an abort response ends the screen. initViews must run right after
 * setContentView, because every later step uses the views it binds, and SdkConfig theme colours
 * are reapplied on each onResume.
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
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import progress.ProgressHelper;

import fragments.PayOptionsFragment;

import core.DrawableResources;
import core.LayoutResources;
import core.OrderDetails;
import core.StringResources;
import core.ViewResources;

import viewmodel.PayOptionsViewModel;
import callback.PaymentStatusCallback;

/**
 * Payment screen that hosts PayOptionsFragment under a header showing the order ID, logo and a
 * collapsible details panel. Back and the up arrow never close it directly; they open a
 * confirmation dialog whose OK button aborts the transaction.
 */
public class PayOptionsActivity extends AppCompatActivity {
    private ConstraintLayout rootLayout;
    private View touchOverlay;
    private Toolbar toolbar;
    private ImageView logoImage;
    private TextView amountText;
    private TextView statusText;
    private TextView expandButton;
    private ImageView arrowImage;
    private ImageView closeArrow;
    private LinearLayout optionsContainer;
    private RelativeLayout detailsPanel;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Built once in initViews and reused on every back press, so each press shows the same dialog
     * instance rather than stacking new ones.
     */
    private AlertDialog cancelDialog;
    /**
     * Holds the transaction data that the status handler (amount) and abortPayment (all abort
     * fields) read, so it must be initialised before either runs.
     */
    PaymentViewModel paymentViewModel;
    PayOptionsViewModel optionsViewModel;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

        }
    };

    /**
     * Forwards arrow taps to expandButton, so both views go through toggleOptionsPanel and the
     * arrow rotation stays in step with the panel state.
     */
    private void triggerExpandClick(View v) {
        expandButton.performClick();
    }

    /**
     * Receives the result of abortTransaction started from the dialog's OK button; shows the
     * returned message through SdkConfig and closes the screen.
     */
    private void onTransAborted(CCAbortTransResp resp){
        SdkConfig.getInstance().showMessage(resp.getMessage());
        this.finish();
    }
    private void showPaymentStatus(CCCTCModel status){
        // 0 refreshes the summary and notifies the fragment, 1 only notifies it, 2 reports an error
        switch (status.getStatus()) {
            case 0:
                expandButton.setVisibility(View.VISIBLE);
                optionsContainer.removeAllViews();
                // The amount is stored as a string and parsed here, e.g. "150.00" becomes 150.0; a
                // non-numeric string throws NumberFormatException.
                optionsContainer.addView(optionsViewModel.createPaymentOptionView(getApplicationContext(),
                        status, Double.parseDouble(paymentViewModel.getTransData().getAmount())));
                statusText.setText(optionsViewModel.getStatusMessage());
                break;
            case 1:
                break;
            // Errors return before the fragment lookup below, so the nested fragment is told only
            // about statuses 0 and 1; any other code is ignored entirely.
            case 2:
                SdkConfig.getInstance().showError(status.getDescription());
                return;
            default:
                return;
        }

        // Walks two levels down: the first top-level fragment, then the first of its child
        // fragments, and looks up tag "frag" in that child's manager; the outer size check skips
        // the lookup while the first fragment has no children yet.
        if(getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0) {
            PaymentStatusCallback callback = (PaymentStatusCallback) getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("frag");
            if (callback != null) {
                callback.onPaymentStatus(status.getStatus(), status.getDescription());
            }
        }

    }
    /**
     * Error stream handler: replaces the summary with the view model's error view and reveals the
     * expand button so the user can open it.
     */
    private void showErrorMessage(String message){
        expandButton.setVisibility(View.VISIBLE);
        optionsContainer.removeAllViews();
        optionsContainer.addView(optionsViewModel.createErrorView(getApplicationContext(), message));
        statusText.setText(optionsViewModel.getStatusMessage());
    }

    /**
     * Parameter maps from the options view model are merged into PaymentViewModel; a null map is
     * ignored.
     */
    private void updatePaymentParams(HashMap params){
        if(params != null){
            paymentViewModel.updateParams(params);
        }
    }
    /**
     * A non-zero backgroundResId selects the drawable branch, otherwise the plain backgroundColor
     * is used. The resource must be a GradientDrawable, since any other type throws
     * ClassCastException, which the catch turns into an error report and finish(). mutate() gives
     * this copy its own state, so setting the corner radius to 0 does not change other users of
     * the same resource.
     */
    private void applyTheme() {

        try {
            if (SdkConfig.backgroundResId != 0) {
                GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(rootLayout.getContext(),
                        SdkConfig.backgroundResId).mutate();
                gd.setCornerRadius(0);
                getSupportActionBar().setBackgroundDrawable(gd);
                // This call replaces the square-cornered gd just set with a fresh copy of the
                // resource, and the collapsing toolbar and both scrims each get their own copy as
                // well.
                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(rootLayout.getContext(), SdkConfig.backgroundResId));
                collapsingToolbar.setBackground(ContextCompat.getDrawable(rootLayout.getContext(),
                        SdkConfig.backgroundResId));
                collapsingToolbar.setStatusBarScrim(ContextCompat.getDrawable(rootLayout.getContext(),
                        SdkConfig.backgroundResId));
                collapsingToolbar.setContentScrim(ContextCompat.getDrawable(rootLayout.getContext(),
                        SdkConfig.backgroundResId));
            } else {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SdkConfig.backgroundColor));
                collapsingToolbar.setBackgroundColor(SdkConfig.backgroundColor);
                collapsingToolbar.setStatusBarScrimColor(SdkConfig.backgroundColor);
                collapsingToolbar.setContentScrimColor(SdkConfig.backgroundColor);
            }
            /*apply the SDK text color*/
            toolbar.setTitleTextColor(SdkConfig.textColor);
            // The navigation icon exists because onCreate enabled the home-as-up arrow; if it were
            // null, the exception would land in the catch and close the screen.
            toolbar.getNavigationIcon().setColorFilter(SdkConfig.textColor, PorterDuff.Mode.SRC_ATOP);
            // customize text colors properly
            statusText.setTextColor(SdkConfig.textColor);
            amountText.setTextColor(SdkConfig.textColor);
            expandButton.setTextColor(SdkConfig.textColor);
            final Drawable iconDrawable = getResources().getDrawable(DrawableResources.iconDrawable).mutate();
            iconDrawable.setColorFilter(SdkConfig.textColor, PorterDuff.Mode.CLEAR);
            // DrawableCompat.wrap makes tinting work across API levels; the arrow is tinted to
            // match the text colour.
            Drawable wrapDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(arrowImage.getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrapDrawable, SdkConfig.textColor);
        } catch (Exception e) {
            SdkConfig.getInstance().showError(e.getMessage());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers any call before initViews has built the dialog, and isShowing
        // prevents calling show again while it is already on screen.
        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    @SuppressWarnings("all")
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(LayoutResources.payOptions);

        initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // All three stay null when their extras are missing; trans_detail is read only when
        // merchantSetting is present.
        OrderDetails orderDetails = null;
        CCTransModel transData = null;
        CCMerchantSettings merchantSettings = null;
        if(getIntent().getParcelableExtra("orderDetails") != null){
            orderDetails = getIntent().getParcelableExtra("orderDetails");
        }
        if(getIntent().getParcelableExtra("merchantSetting") != null){
            merchantSettings = getIntent().getParcelableExtra("merchantSetting");
            transData = getIntent().getParcelableExtra("trans_detail");
        }
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        optionsViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);

        // Without the paymentOption extra, PaymentViewModel is never initialised, so
        // getTransData-dependent paths rely on this extra being sent.
        if(getIntent().getParcelableArrayListExtra("paymentOption") != null) {
            ArrayList payOptions = getIntent().getParcelableArrayListExtra("paymentOption");
            paymentViewModel.init(getApplicationContext(), payOptions, merchantSettings, orderDetails, transData);
        }

        // orderDetails is dereferenced unconditionally, so the launching Intent is expected to
        // carry the orderDetails extra.
        String amountStr = getResources().getString(StringResources.amountFormat, orderDetails.getOrderId());
        amountText.setText(amountStr);

        // A null logo name becomes "" before the lookup; getIdentifier returns 0 when no drawable
        // has the name.
        int resID = getResources().getIdentifier(orderDetails.getLogoName() == null ? "": orderDetails.getLogoName() , "drawable", getPackageName());
        logoImage.setImageResource(resID);


        final PayOptionsFragment fragPayOptions = PayOptionsFragment.newInstance();
        // commit() is asynchronous, so the fragment attaches later; the status handler's nested
        // lookup only finds it once attached.
        getSupportFragmentManager().beginTransaction().replace(ViewResources.fragmentContainer, fragPayOptions).commit();

        // the overlay swallows all touches
        touchOverlay.setOnTouchListener((v, event) -> true);
        arrowImage.setOnClickListener(this::triggerExpandClick);
        expandButton.setOnClickListener(this::toggleOptionsPanel);
        closeArrow.setOnClickListener(this::collapseOptionsPanel);
        // Observers are bound to this activity's lifecycle, so updates are delivered only while it
        // is at least started.
        optionsViewModel.getCtcLiveData().observe(this, this::showPaymentStatus);
        optionsViewModel.getParamsLiveData().observe(this, this::updatePaymentParams);
        optionsViewModel.getErrorLiveData().observe(this,this::showErrorMessage);
        optionsViewModel.getAbortLiveData().observe(this,this::onTransAborted);
    }

    private void initViews(){
        toolbar = findViewById(ViewResources.toolbar);
        collapsingToolbar = findViewById(ViewResources.collapsingToolbar);
        rootLayout = findViewById(ViewResources.rootLayout);
        amountText = findViewById(ViewResources.amountText);
        statusText = findViewById(ViewResources.statusText);
        logoImage = findViewById(ViewResources.logoImage);
        optionsContainer = findViewById(ViewResources.optionsContainer);
        expandButton = findViewById(ViewResources.expandButton);
        detailsPanel = findViewById(ViewResources.detailsPanel);
        arrowImage = findViewById(ViewResources.arrowImage);
        closeArrow = findViewById(ViewResources.closeArrow);
        touchOverlay = findViewById(ViewResources.touchOverlay);
        // ProgressHelper is made non-cancelable here; the cancel dialog is created last, after all
        // views are bound.
        final ProgressHelper progressHelper = new ProgressHelper();
        progressHelper.setCancelable(false);
        cancelDialog = createCancelDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ctc, error and abort observers are detached explicitly when the screen is destroyed.
        optionsViewModel.getCtcLiveData().removeObservers(this);
        optionsViewModel.getErrorLiveData().removeObservers(this);
        optionsViewModel.getAbortLiveData().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem pItem) {
        // The toolbar's up arrow takes the same path as the back key, so it opens the cancel
        // dialog instead of navigating up.
        if (pItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(pItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme is reapplied on every resume, so SdkConfig colour changes made while the screen
        // was hidden take effect on return.
        applyTheme();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * CANCEL only dismisses the dialog. OK aborts the transaction, built from the current transaction
     * data.
     */
    AlertDialog createCancelDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("Do you really want to cancel this transaction?");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", PayOptionsActivity::onDialogNegativeClick);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this::abortPayment);
        return dialog;
    }

    private static void onDialogNegativeClick(DialogInterface dialogInterface, int i) { }

    /**
     * Builds the abort request from the current transaction data, with an empty tracking ID; the
     * response comes back through the abort LiveData to onTransAborted.
     */
    private void abortPayment(DialogInterface dialogInterface, int i){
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
     * Visible panel: fade to alpha 0, then set GONE when the animation ends. Hidden panel: make it
     * visible at alpha 0 and fade to 1. setListener(null) clears any hide listener left from an
     * earlier fade-out, which would otherwise set the panel GONE again after it appears.
     */
    private void toggleOptionsPanel(View v){
        if(detailsPanel.getVisibility() == View.VISIBLE){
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
        // Each toggle turns the arrow another 180 degrees, so it points one way while the panel is
        // open and the other way while it is closed.
        arrowImage.animate().rotationBy(180).setDuration(200).start();
    }
    /**
     * Close-arrow handler: always turns the arrow and fades the panel out, ending with GONE,
     * whatever state the panel is in.
     */
    private void collapseOptionsPanel(View v){
        arrowImage.animate().rotationBy(180).setDuration(200).start();
        detailsPanel.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                detailsPanel.setVisibility(View.GONE);
            }
        });
    }
}
