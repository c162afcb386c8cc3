package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import an.AssetFileReader;
import an.CollectionUtils;
import an.JsonUtils;
import an.StringResources;
import an.StringUtils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ie.AlertResult;
import ie.AnalyticsManager;
import ie.ApiResponse;
import ie.SingleLiveEvent;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.local.payment.model.CreditDebitCardModel;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse;
import in.solsavia.android.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import gf.OffersAdapter;
import jm.PaymentViewCallback;
import mh.PaymentGroupAdapter;
import mh.PaymentOptionsAdapter;
import nh.OfferChildListener;
import oh.FareSummaryController;

public class PaymentOptionsViewModel extends BaseViewModel implements PaymentOptionsAdapter.OnGroupClickListener, OfferChildListener.OnOfferClickListener, PaymentViewCallback {

    /**
     * Static fields are shared by every instance of this view model, so a change made from one
     * screen is seen by all of them.
     */
    public static ObservableInt cvvLengthHolder = new ObservableInt(3);
    private static ObservableField<String> sharedInputText = new ObservableField<>();
    private static int cardNumberLength = 16;
    private static int cvvLength = 3;
    private CreditShellRemoteResponse creditShellResponse;
    private String selectedBankCode;
    private String cardBrand;
    private double convenienceFee;
    private boolean paymentSubmitted;
    private double payableAmount;
    private boolean isPaymentInProgress;
    private boolean couponVisible;
    private CountDownTimer otpCountdownTimer;
    private String cardType2;
    private String cardType3;
    private Bundle arguments;
    private boolean refundable;
    private String paymentValue;
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean otherBankSelected;
    private boolean cvvOk;
    private boolean isLoading;
    private String lastName;
    private List<Offer> offers;
    private Booking booking;
    private double balance;
    private String bookingReference;
    private boolean isLoading2;
    private boolean rewardsApplied;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private String paymentTypeCode;
    private String lastError;
    private int counter;
    private PayOptions payOptions;
    private int redeemPoints;
    private ExpandableParentItemModel ccAvenueModel;
    private FareSummaryController fareSummary;
    private boolean redeemRequested;
    private String appliedPromoCode;
    private int flexPayAmount;
    public String holdTime;
    public boolean cardNumberEntered;
    private boolean feeApplied;
    private CcAvenueSetPayment pendingCcAvenuePayment;
    private String balanceText;
    private String netBankingCode;
    private String accountNumber;
    private boolean cvvVisible;
    private String cardSecurityCode;
    private String cardCvvValue;
    private boolean netBankingSelected;
    private PromoCode selectedPromoCode;
    private double amountDue;
    private boolean cvvValid;
    public ObservableBoolean isLoading3 = new ObservableBoolean(true);
    private ObservableField<String> cardNumber = new ObservableField<>("");
    private ObservableField<String> cardNumberLast = new ObservableField<>("");
    private ObservableBoolean isCardFormValid = new ObservableBoolean();
    private ObservableBoolean progressVisible = new ObservableBoolean();
    private ObservableBoolean showCardForm = new ObservableBoolean();
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    private boolean creditEnabled = false;
    private boolean cardCheckEnabled = false;
    private ObservableField<String> emailField = new ObservableField<>("");
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private ObservableBoolean isTermsChecked = new ObservableBoolean(false);
    private double ccfFeeAmount = -1.0;
    private int selectedCardIndex = -1;
    private ObservableField<String> cardNumberField = new ObservableField<>("");
    private ObservableField<String> expiryDateText = new ObservableField<>("");
    private ObservableField<String> cardNumberText = new ObservableField<>("");
    private ObservableField<String> cardHolderText = new ObservableField<>("");
    private SingleLiveEvent<Integer> cardSelectionEvent = new SingleLiveEvent<>();
    private ObservableField<String> maxRedeemableRewardsText = new ObservableField<>("");
    private String redeemInput = "0";
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableBoolean creditApplied = new ObservableBoolean(false);
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private Country selectedCountry = new Country(StringResources.getString("indiaCountryCode"), "India", StringResources.getString("countryName"), StringResources.getString("indiaCode"), in.solsavia.android.R.drawable.ic_india, "");
    private boolean hasTravelAssist = false;
    private SingleLiveEvent<String> ccfTextError = new SingleLiveEvent<>();
    private final PaymentsRequestManager paymentsRequestManager;

    private void applyWelcomeBenefitPromo(boolean isApply, String promoCode, Info info) {
        // When the points to redeem equal the base fare in the reward data, no promo may be added;
        // the user sees a snackbar and no request is sent.
        if (redeemPoints > 0 && rewardPointsData != null && redeemPoints == rewardPointsData.getBaseFare()) {
            showSnackBar("maxRewardsPointsRedeemedAlertInfo");
            return;
        }
        // Only a non-empty code with isApply false sends a request; every other combination of
        // arguments does nothing.
        if (!isApply && !StringUtils.isNullOrEmpty(promoCode)) {
            // Worked example: with amountDue 500, balance 200 and redeemPoints 100, the amount is
            // 800 when indigoCashApplied is set and 300 when it is not.
            double otherFopAmount = indigoCashApplied.get() ? (amountDue + balance) + redeemPoints : balance + redeemPoints;
            ApplyPromoCodeRequest requestModel = new ApplyPromoCodeRequest();
            List<String> list = new ArrayList<>();
            list.add(promoCode);
            requestModel.setPromoCodes(list);
            requestModel.setOtherFOPAmount(otherFopAmount);
            this.execute(true, true, paymentsRequestManager.applyWelcomeBenefitPromoToServer(requestModel),
                    response -> this.onPromoApplied(promoCode, response),
                    error -> this.onRewardOfferError(info, error));
        }
    }

    private void initiateUpiPayment(boolean flag) {
        this.execute(true, true, this.paymentsRequestManager.initiateRazorPayPaymentUpi(this.buildRazorPayRequest()),
                razorPayResponse -> this.startRazorPay(flag, razorPayResponse),
                this::onRazorPayFailure);
    }

    private void onRewardPointsResponse(RewardPointsResponse response) {
        rewardPointsData = response.getData();
        if (rewardPointsData != null) {
            setRewardPointsData(rewardPointsData);
            // The text reads the label, then " - ", then the eligible points, for example "label -
            // 250".
            maxRedeemableRewardsText.set(StringResources.getString("maxRedeemableRewards") + " - " + rewardPointsData.getEligiblePoints());
            setMaxRedeemablePoints(String.valueOf(rewardPointsData.getEligiblePoints()));
        }
    }

    private void handleRefundError(AlertResult errorInfo) {
        if (!isLoading) {
            getTriggerEventToView().postValue(1100);
        }
    }

    /**
     * Checks run in this order, and the first failure posts its message and returns. The later
     * checks are never reached, so only one message shows at a time.
     */
    private boolean validateBeforePayment() {
        if (TextUtils.isEmpty(cardType3)) {
            errorMessage.setValue(StringResources.getString("walletValidation"));
            return false;
        }
        // A null payment type skips the number check entirely; a non-null one is checked as an
        // "IN" region mobile number.
        if (getPaymentType() != null) {
            if (!CollectionUtils.isValidMobileNumber("IN", getPaymentType())) {
                errorMessage.setValue(StringResources.getString("alertInvalidContact"));
                return false;
            }
        }
        if (!isTermsChecked.get()) {
            errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
            return false;
        }
        if (!feeApplied) {
            errorMessage.setValue(StringResources.getString("apiError"));
            return false;
        }
        return true;
    }

    /**
     * Focus moves forward when the box holds exactly one character and back when it becomes empty.
     * A null neighbour at either end means focus stays put.
     */
    public static void bindOtpInput(EditText currentBox, EditText nextBox, EditText previousBox) {
        currentBox.setEnabled(true);

        // addTextChangedListener adds to the existing watchers, so binding the same box twice
        // makes each edit move focus twice.
        currentBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentBox.getText().toString().length() == 0) {
                    if (previousBox != null) {
                        previousBox.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (currentBox.getText().toString().length() == 1) {
                    if (nextBox != null) {
                        nextBox.requestFocus();
                    }
                }
            }
        });

        // setOnKeyListener and setOnFocusChangeListener replace any earlier listener, unlike the
        // text watcher above.
        currentBox.setOnKeyListener((v, keyCode, event) -> onCardDigitKey(previousBox, nextBox, v, keyCode, event));

        currentBox.setOnFocusChangeListener((v, focused) -> onCardFieldFocus(currentBox, v, focused));
    }

    private void onCreditError(AlertResult errorInfo) {
        setRewardsApplied(false);
    }

    // Logs the tapped payment group and tells whether the "Hold and Pay later" group may expand.
    private static boolean onPaymentGroupClick(PaymentOptionsViewModel viewModel, PaymentGroupAdapter adapter, boolean holdAllowed,
            ExpandableListView listView, View view, int groupPosition, long id) {
        // Only positions 1 to 7 are logged. Position 0 and anything above 7 are not.
        if (groupPosition == 1) {
            AnalyticsManager.Companion.logFirstPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 2) {
            AnalyticsManager.Companion.logSecondPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 3) {
            AnalyticsManager.Companion.logThirdPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 4) {
            AnalyticsManager.Companion.logFourthPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 5) {
            AnalyticsManager.Companion.logFifthPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 6) {
            AnalyticsManager.Companion.logSixthPaymentOptionClick(viewModel.getTotalPayableAmount());
        } else if (groupPosition == 7) {
            AnalyticsManager.Companion.logSeventhPaymentOptionClick(viewModel.getTotalPayableAmount());
        }
        // True only when the header text exactly equals the literal and holdAllowed is set.
        return StringUtils.textEquals(adapter.getGroup(groupPosition).getHeaderTitle(), "Hold and Pay later") && holdAllowed;
    }

    /**
     * Same wiring as bindOtpInput, except that the key and focus handlers differ and the focus
     * handler also receives flag.
     */
    public static void bindOtpInputWithFocusFlag(EditText currentBox, EditText nextBox, EditText previousBox, boolean flag) {
        currentBox.setEnabled(true);

        currentBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentBox.getText().toString().length() == 0) {
                    if (previousBox != null) {
                        previousBox.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (currentBox.getText().toString().length() == 1) {
                    if (nextBox != null) {
                        nextBox.requestFocus();
                    }
                }
            }
        });

        currentBox.setOnKeyListener((v, keyCode, event) -> onOtpDigitKey(previousBox, nextBox, v, keyCode, event));

        currentBox.setOnFocusChangeListener((v, focused) -> onOtpFieldFocus(currentBox, flag, v, focused));
    }

    private void loadCreditShellResponse() {
        // The remote config value wins; the bundled asset is used only when that value is null or
        // empty.
        if (!StringUtils.isNullOrEmpty(App.getInstance().getAppConfig().getValue("credit_shell"))) {
            creditShellResponse = JsonUtils.fromJson(App.getInstance().getAppConfig().getValue("credit_shell"), CreditShellRemoteResponse.class);
        } else {
            String json = AssetFileReader.readAsset(App.getInstance(), "CreditShellJson.json");
            creditShellResponse = JsonUtils.fromJson(json, CreditShellRemoteResponse.class);
        }
    }

    private void onWelcomeBenefitResponse(WelcomeBenefitResponse response) {
        // applyRewardOffers must run before hasTravelAssist reads offers. Both branches go on to
        // proceedWithPayment2, so an empty promo list does not stop the flow.
        if (!CollectionUtils.isNullOrEmpty(response.getData().getPromos())) {
            // A copy is taken, so later changes to the response list do not reach
            // welcomeBenefitPromos.
            welcomeBenefitPromos = new ArrayList<>(response.getData().getPromos());
            applyRewardOffers();
            // Set only when promos exist; with no promos the previous value is kept.
            hasTravelAssist = !CollectionUtils.isNullOrEmpty(offers);
            proceedWithPayment2();
        } else {
            proceedWithPayment2();
        }
    }

    private void addPaymentWithCcAvenue(CcAvenueSetPayment ccAvenuePayment) {
        // Stored before the request starts, so the value is already set when either callback runs.
        pendingCcAvenuePayment = ccAvenuePayment;
        this.execute(25, true, true, paymentsRequestManager.addPayment2(ccAvenuePayment, ccAvenueModel.isAvailableOnCcAvanueSDK()),
                response -> onAddPaymentResponse(response),
                errorInfo -> onCreatePaymentError(errorInfo));
    }

    private void setLastError(String value) {
        lastError = value;
        notifyPropertyChanged(731);
    }

    public static void bindOffersList(RecyclerView recyclerView, PaymentOptionsViewModel paymentOptionsViewmodel, Info selectedInfo) {
        // Returns before a layout manager or adapter is set, so a list that is empty or null
        // leaves the view with whatever it showed before.
        if (CollectionUtils.isNullOrEmpty(paymentOptionsViewmodel.getOffers2()))
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<Offer> updatedList = paymentOptionsViewmodel.getOffers2();
        // With a null selectedInfo the list is handed to the adapter untouched. Otherwise the Info
        // objects inside the offers list are changed in place, and for each Info only the first
        // matching branch applies.
        if (selectedInfo != null) {
            String selectedTitle = "";
            // selectedTitle stays empty until the selected Info is met, so the inclusive branch
            // can only skip items of the selected title that come after that point in iteration
            // order.
            for (Offer item : updatedList) {
                for (Info info : item.getInfo()) {
                    if ((!paymentOptionsViewmodel.isModificationFlow() && (!StringUtils.isNullOrEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))) || info.isClaimed()) {
                        info.setEnabled(false);
                    } else if (StringUtils.valueEquals(info.getInfoCustomIndex(), selectedInfo.getInfoCustomIndex()) && selectedInfo.isApplied()) {
                        selectedTitle = item.getTitle();
                        info.setApplied(selectedInfo.isApplied());
                        paymentOptionsViewmodel.updatePromoCodesList(info.getType(), false, selectedInfo);
                    } else if (item.getType().equalsIgnoreCase("EXCLUSIVE")) {
                        info.setEnabled(!selectedInfo.isApplied());
                    } else if (!StringUtils.valueEquals(item.getTitle(), selectedTitle) && item.getType().equalsIgnoreCase("INCLUSIVE")) {
                        if ((!paymentOptionsViewmodel.isModificationFlow() && (!StringUtils.isNullOrEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))) || info.isClaimed()) {
                            info.setEnabled(!selectedInfo.isApplied());
                        }
                    }
                }
            }
        }
        recyclerView.setAdapter(new OffersAdapter(updatedList, paymentOptionsViewmodel));
    }

    private void onWelcomeBenefitError(AlertResult errorInfo) {
        // A failed fetch still continues the payment flow. The error is only logged.
        proceedWithPayment2();
        Log.d("PaymentOptionsViewModel", "welcomeBenefitFromServer error: " + errorInfo.getMessage());
    }

    private void fetchMyBookingAsync(boolean flag) {
        loadMyBooking(flag, false);
    }

    private void setRewardPointsData(RewardPointsData rewardPointsData) {
        this.rewardPointsData = rewardPointsData;
        notifyPropertyChanged(760);
    }

    private void fetchNomineeDetails(Booking booking) {
        this.execute(true, false, UserRequestManager.getInstance().getNomineeList(),
                response -> this.matchNomineePassengers(booking, response),
                errorInfo -> this.clearCreditShellState(errorInfo));
    }

    private void onCommitBookingResponse(ApiResponse onResponse, ApiResponse onError) {
        CommitBookingResponse data = (CommitBookingResponse) onResponse.getData();
        navigateToBookingDetails(data.getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    private void loadMyBooking(boolean showSeatDialog, boolean isLiveRequest) {
        // The request code depends only on showSeatDialog. A null error callback means failures
        // get no handling here.
        int requestCode = showSeatDialog ? 21 : 22;
        execute(requestCode, false, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(),
                response -> onBookingResponse(isLiveRequest, showSeatDialog, response),
                null);
    }

    private void removeWelcomeBenefitPromo(String promoCode) {
        ApplyPromoCodeRequest requestModel = new ApplyPromoCodeRequest();
        List<String> list = new ArrayList<>();
        list.add(promoCode);
        requestModel.setPromoCodes(list);
        this.execute(true, true, paymentsRequestManager.removeWelcomeBenefitPromoFromServer(requestModel),
                response -> this.removePromoCode(promoCode, response),
                errorInfo -> this.ignoreFailure(errorInfo));
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public int getSelectedCardIndex() {
        return selectedCardIndex;
    }

    public boolean isNetBankingSelected() {
        return netBankingSelected;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public int getBankIconRes(String title, String code) {
        // The wallet-code test must come before the broader title test. Otherwise a title that
        // also matches it would never reach the more specific icon. The code comparison ignores
        // case.
        if (title.contains("Paytm") && code.equalsIgnoreCase("OPTWLT")) {
            return in.solsavia.android.R.drawable.ic_paytm;
        }
        if (title.contains("Paytm")) {
            return in.solsavia.android.R.drawable.ic_paytm_upi;
        }
        // String switch matching is exact and case-sensitive; any unlisted title falls back to the
        // placeholder. A null title throws at contains() before this point.
        switch (title) {
            case "Samsung Pay":
                return in.solsavia.android.R.drawable.ic_samsung_pay;
            case "State Bank of India":
                return in.solsavia.android.R.drawable.ic_sbi_bank;
            case "HDFC Bank":
                return in.solsavia.android.R.drawable.hdfc;
            case "Punjab National Bank [Retail]":
                return in.solsavia.android.R.drawable.ic_pnb_bank;
            case "Citibank":
                return in.solsavia.android.R.drawable.citi;
            case "Axis Bank":
                return in.solsavia.android.R.drawable.ic_axis;
            case "ICICI Bank":
                return in.solsavia.android.R.drawable.ic_icici_banking;
            case "Kotak Mahindra Bank":
                return in.solsavia.android.R.drawable.ic_kotak_mahindra_bank;
            case "YES Bank":
                return in.solsavia.android.R.drawable.ic_yes_bank;
            case "PhonePe":
                return in.solsavia.android.R.drawable.ic_phone_pe;
            case "Other Banks":
                return in.solsavia.android.R.drawable.ic_ticker_add_icon;
            case "BHIM":
            case "UPI":
                return in.solsavia.android.R.drawable.ic_bhim_upi;
            case "Freecharge":
                return in.solsavia.android.R.drawable.ic_freecharge;
            case "Google Pay":
                return in.solsavia.android.R.drawable.ic_google_pay;
            case "Mobikwik":
                return in.solsavia.android.R.drawable.ic_mobikwik_wallet;
            case "OlaMoney(Postpaid-Wallet)":
                return in.solsavia.android.R.drawable.ic_ola_money;
            case "Jana Cash":
                return in.solsavia.android.R.drawable.ic_jana_cash;
            case "jioMoney":
                return in.solsavia.android.R.drawable.ic_jio_money;
            case "PayZapp":
                return in.solsavia.android.R.drawable.ic_payzapp;
            case "ICICI Pockets":
                return in.solsavia.android.R.drawable.ic_pockets;
            default:
                return in.solsavia.android.R.drawable.ic_payment_placeholder;
        }
    }

    public boolean isCvvValid() {
        return cvvValid;
    }

    public void clearPaymentSelection(ExpandableParentItemModel item) {
        cardType2 = "";
        cardNumberEntered = false;
        refundable = false;
        creditEnabled = false;
        cardCheckEnabled = false;
        setRedeemRequested(false);
        isCardFormValid.set(false);
        progressVisible.set(false);
        showCardForm.set(false);
        isProcessing.set(false);
        isSubmitEnabled.set(false);
        isTermsChecked.set(false);
        // In flex-pay mode the method is not reselected, but all the resets below still run.
        if (!flexPay) {
            // && binds tighter than ||, so the hold header always takes this branch, while the
            // cash header takes it only when convenienceFee is above 1.0. Any other non-empty
            // header reselects the method instead.
            if (StringUtils.textEquals(item.getHeaderTitle(), "IndiGo Cash") && convenienceFee > 1.0 || StringUtils.textEquals(item.getHeaderTitle(), "Hold and Pay later")) {
                prepareCreditPayment();
            } else if (!StringUtils.isNullOrEmpty(item.getHeaderTitle())) {
                selectPaymentMethod(item.getHeaderTitle(), selectedBankCode, cardBrand, true);
            }
        }
        resetPaymentState();
        CreditDebitCardModel cardModel = getOrCreateCardModel(item.getCreditDebitCardModel(), item);
        cardModel.setCardNumber("");
        cardModel.setCardBankName("");
        cardModel.setCardOwnerName("");
        cardModel.setCvv("");
        cardModel.setExpiryDate("");
        cardNumberField.set("");
        cardNumberText.set("");
        expiryDateText.set("");
        cardHolderText.set("");
        setUpiIdValue("");
        // The rewards flag follows the pay option type only for an existing booking outside the
        // hold group. The hold group always clears it, and any other case leaves it unchanged.
        if (fareSummary != null && isExistingBooking() && !StringUtils.textEquals(item.getHeaderTitle(), "Hold and Pay later")) {
            fareSummary.setRewardsSelected(item.getPayOptionType().equalsIgnoreCase("6E Rewards"));
        } else if (fareSummary != null && StringUtils.textEquals(item.getHeaderTitle(), "Hold and Pay later")) {
            fareSummary.setRewardsSelected(false);
        }
        // -1 is the same value selectedCardIndex starts with, so no card is selected after the
        // reset.
        selectCard(-1);
        setPaymentType("");
        setLastName("");
        setPaymentValue(null);
        notifyPropertyChanged(112);
        notifyPropertyChanged(1069);
        notifyPropertyChanged(399);
        notifyPropertyChanged(510);
        notifyPropertyChanged(518);
        notifyPropertyChanged(453);
        notifyPropertyChanged(940);
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public boolean isRedeemRequested() {
        return redeemRequested;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<String> getCcfTextError() {
        return ccfTextError;
    }

    public boolean isExistingBooking() {
        // True only when the bundle exists, has the key, and its int value equals 1001. A missing
        // key gives false rather than relying on getInt's default of 0.
        return arguments != null && arguments.containsKey("ex_open_from") && arguments.getInt("ex_open_from") == 1001;
    }

    public void setRewardsApplied(boolean rewardsApplied) {
        this.rewardsApplied = rewardsApplied;
        notifyPropertyChanged(876);
    }

    public SingleLiveEvent<Integer> getCardSelectionEvent() {
        return cardSelectionEvent;
    }

    public boolean hasPassengerDeclarations() {
        return !CollectionUtils.isNullOrEmpty(Prime6ERules.getInstance(booking).getPassengerDeclarationList());
    }

    public void completeHoldPayment() {
        this.execute(61, true, true, paymentsRequestManager.completeHoldPaymentWithoutOtp(isHoldPaymentFlow()),
                response -> onHoldAndPayResponse(response),
                errorInfo -> logHoldAndPayError(errorInfo));
    }

    public void refundCustomerCreditAmount() {
        // A refund is requested only when a promo code is applied. Without one, the same view
        // event as a failed refund is sent, and only when not loading.
        if (!TextUtils.isEmpty(appliedPromoCode)) {
            this.execute(31, true, false, paymentsRequestManager.refundCustomerCredit(72, appliedPromoCode),
                    response -> this.resetPromoAndNotify(response),
                    error -> this.handleRefundError(error));
        } else {
            if (!isLoading)
                getTriggerEventToView().postValue(1100);
        }
    }

    public void setLastName(String value) {
        lastName = value;
        notifyPropertyChanged(940);
    }

    public void showOtherPaymentForm() {
        hideKeyboard();
        creditApplied.set(false);
        setCvvVisible(true);
    }

    public List<ExpandableParentItemModel> getAllParentItems() {
        return buildPaymentItems(paymentsRequestManager.getPaymentOptions(payOptions, this));
    }

    public void onBankSelected(View view, ExpandableParentItemModel expandableParentItemModel) {
        otherBankSelected = false;
        showSelectOtherBankDialog(view, false);
        CreditDebitCardModel cardModelManager = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        cardModelManager.setCardBankName(lastName);
    }

    public ObservableField<String> getExpiryDateText() {
        return expiryDateText;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
        // The fare summary is optional; the amount and the change notice are updated even without
        // it.
        if (fareSummary != null)
            fareSummary.updatePayableAmount(payableAmount);
        notifyPropertyChanged(952);
    }

    public void clearUpiId() {
        setUpiIdValue("");
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public boolean isHoldPaymentFlow() {
        return isLoading2;
    }

    public void setCouponVisible(boolean value) {
        couponVisible = value;
        notifyPropertyChanged(957);
    }

    public void confirmUpiPayment(String orderId) {
        this.execute(true, true, paymentsRequestManager.confirmRazorPayPaymentUpi(buildRazorPayConfirmRequest()),
                response -> this.onUpiPaymentConfirmed(orderId, response),
                error -> this.onUpiPaymentConfirmFailed(orderId, error));
    }

    public String getTotalAmountText() {
        // Plain concatenation with no formatting: a prefix of "X" and a flexPayAmount of 1500 give
        // "X1500".
        return getCurrency() + flexPayAmount;
    }

    public boolean isCvvOk() {
        return cvvOk;
    }

    public void updateCardScale(boolean flag) {
        BannerData localTopSaleData = App.getInstance().getBannerData("payment_screen");
        // Six heights, chosen by isLoading3, whether the banner is active, flag, and whether the
        // banner is banner-only. For example, isLoading3 true with an active banner-only banner
        // and flag false gives the _235dp height. With flag true or no active banner, the smallest
        // height for that isLoading3 state is used.
        if (isLoading3.get()) {
            if (localTopSaleData != null && localTopSaleData.getIsActive() && !flag) {
                if (localTopSaleData.getIsBannerOnly()) {
                    this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._235dp);
                } else {
                    this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._185dp);
                }
            } else {
                this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._115dp);
            }

        } else {
            if (localTopSaleData != null && localTopSaleData.getIsActive() && !flag) {
                if (localTopSaleData.getIsBannerOnly()) {
                    this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._211dp);
                } else {
                    this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._180dp);
                }
            } else {
                this.cardScale = App.getInstance().getResources().getDimension(in.solsavia.android.R.dimen._100dp);
            }
        }
        notifyPropertyChanged(962);
    }

    public void confirmSankashFnpl(String order) {
        execute(true, true, paymentsRequestManager.confirmSankashFNPLPaymentUpi(buildFnplConfirmRequest(order)),
                response -> handleRazorPayConfirmResponse(response),
                error -> onLoanApplicationError(error)
        );
    }
}
