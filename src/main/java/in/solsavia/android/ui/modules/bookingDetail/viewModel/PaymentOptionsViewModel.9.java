package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import utils.BookingConstants;
import utils.CardNumberUtils;
import utils.CollectionUtils;
import utils.NetworkUtils;
import utils.StringResources;
import utils.StringUtils;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import common.AnalyticsManager;
import common.ResourceState;
import common.SingleLiveEvent;
import country.CountrySelectionListener;
import dialogs.BankListDialog;
import dialogs.PromoCodeOffersDialog;
import host.FragmentManagerProvider;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.CreditDebitCardModel;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.NetBankingModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.local.session.model.CiProfile;
import in.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import java.util.List;

import netbanking.BankListAdapter;
import rewards.FareSummaryAdapter;

public class PaymentOptionsViewModel extends BaseViewModel
        implements BankListAdapter.OnBankSelectedListener, PromoCodeOffersDialog.PromoCodeListener, CountrySelectionListener {

    /**
     * Static, so every instance shares one CVV limit; onCvvChanged truncates input to whatever
     * value was set last, 3 by default.
     */
    public static ObservableInt cvvLengthHolder = new ObservableInt(3);
    /**
     * Static, so an error set through one instance is seen by every other.
     */
    private static ObservableField<String> sharedErrorMessage = new ObservableField<>();
    /**
     * Allows 16 digits plus three group separators: 16 + 3 = 19.
     */
    private static int cardNumberLimit = 19;
    /**
     * The most digits kept when the card number is regrouped.
     */
    private static int cardNumberCompactLength = 16;
    private boolean editing;
    private boolean ccfFeeApplied;
    private boolean balanceVisible;
    private int mobileNumberLength;
    private boolean flexPayApplied;
    private boolean otpFieldsEnabled;
    private double creditAmount;
    private boolean isRetryPayment;
    private boolean cvvVisible;
    private String holdInfo;
    private String cardBrand;
    private double baseAmount;
    private double discountAmount;
    private boolean couponVisible;
    private String cardType;
    private String selectedWallet;
    private String bankCode;
    private List<Card> cardList;
    private Bundle arguments;
    private int maxCardLength;
    private boolean refundable;
    private String upiId;
    private boolean holdAllowed;
    private boolean showNetBankingFlow;
    private boolean netBankingFlexPay;
    private boolean upiPending;
    private BankListDialog bankListDialog;
    private String selectedBankName;
    private List<String> optionLabels;
    private List<String> optionValues;
    private Booking booking;
    private double totalAmount;
    private boolean promoValid;
    private boolean rewardsApplied;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private String appliedPromoCode;
    private Info selectedInfo;
    private String transactionId;
    private int counter;
    private PayOptions payOptions;
    private String currencyCode;
    private int redeemPoints;
    private double balance;
    private FareSummaryAdapter fareSummary;
    private boolean termsAccepted;
    private boolean rewardsLoaded;
    private boolean loginRequired;
    private String pnr;
    private int flexPayAmount;
    private List<PayOption> payOptionList;
    public boolean cardNumberEntered;
    private boolean feeApplied;
    private boolean cardsLoaded;
    private boolean dialogShown;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private String promoHint;
    private String selectedCardName;
    private String balanceText;
    private String promoType;
    private boolean digit1Error;
    private String promoDescription;
    private String payerName;
    private boolean digit2Error;
    private String promoCodeText;
    private boolean digit3Error;
    private PromoCode promoCode;
    private boolean digit4Error;
    public ObservableBoolean isPaymentEnabled = new ObservableBoolean(true);
    private ObservableField<String> digit1 = new ObservableField<>("");
    private ObservableField<String> digit2 = new ObservableField<>("");
    private ObservableField<String> digit3 = new ObservableField<>("");
    private ObservableField<String> digit4 = new ObservableField<>("");
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private ObservableBoolean netBankingChosen = new ObservableBoolean(false);
    private boolean promoApplied = false;
    private boolean readyToPay = false;
    private ObservableBoolean cardOptionsVisible = new ObservableBoolean(false);
    private ObservableField<String> promoCodeField = new ObservableField<>("");
    private ObservableBoolean termsChecked = new ObservableBoolean(false);
    private String paymentType = "";
    private ObservableField<String> cardNumberText = new ObservableField<>("");
    private ObservableField<String> cvvText = new ObservableField<>("");
    private ObservableField<String> cardHolderText = new ObservableField<>("");
    private SingleLiveEvent<Integer> submitEvent = new SingleLiveEvent<>();
    private ObservableField<String> emailError = new ObservableField<>("");
    private ObservableBoolean upiHelpVisible = new ObservableBoolean(false);
    private ObservableField<String> pnrError = new ObservableField<>("");
    private ObservableField<String> emailOrNameError = new ObservableField<>("");
    private String emailOrLastName = "";
    private boolean agreementChecked = true;
    private ObservableBoolean rewardsSectionVisible = new ObservableBoolean(false);
    private ObservableBoolean selectedOfferVisible = new ObservableBoolean(false);
    /**
     * Country code, flag and selected country all start as the India entry so they agree before a
     * country is picked.
     */
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private Country selectedCountry = new Country(StringResources.getString("indiaCountryCode"), "India",
            StringResources.getString("countryName"), StringResources.getString("indiaCode"),
            in.solsavia.android.R.drawable.ic_india, "");
    private boolean passengerMatched = false;
    private SingleLiveEvent<String> paymentErrorMessage = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> snackbarState = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;

    public ObservableField<String> getSharedErrorMessage() {
        return sharedErrorMessage;
    }

    public ObservableField<String> getDigit1Field() {
        return digit1;
    }

    /**
     * False for a missing profile, a missing card or an empty status; otherwise the status must
     * equal "Approved", ignoring case.
     */
    public boolean hasApprovedCard() {
        CiProfile userCiProfile = UserRequestManager.getInstance().getUserCiProfile();
        if(userCiProfile == null)
            return false;
        if(userCiProfile.getCard() == null)
            return false;
        if(StringUtils.isNullOrEmpty(userCiProfile.getCard().getStatus()))
            return false;
        return userCiProfile.getCard().getStatus().equalsIgnoreCase("Approved");
    }

    /**
     * OTP errors are cleared before the refresh is posted; the refresh runs 100 ms later even when
     * the bank code check below stops the flow.
     */
    public void proceedWithPayment() {
        getTriggerEventToView().setValue(1300);
        resetPaymentState();
        setOtpError(false);
        setDigit1Error(false);
        setDigit2Error(false);
        setDigit3Error(false);
        setDigit4Error(false);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(this::refreshPaymentView, 100);
        // Without a bank code an API error is reported, and neither details nor the timer are
        // started.
        if (StringUtils.isNullOrEmpty(bankCode)) {
            stateLiveData.setValue(ResourceState.error(StringResources.getString("apiError")));
            return;
        }
        loadPaymentDetails();
        startTimer();
    }

    public String getLocalizedKeyValue() {
        return StringResources.getString(holdInfo);
    }

    public ObservableField<String> getDigit2Field() {
        return digit2;
    }

    /**
     * A null model is never pay later.
     */
    public boolean isPayLaterOption(ExpandableParentItemModel model) {
        if (model != null) {
            return StringUtils.areEqual(model.getPayOptionType(), "OPTFNPL");
        }
        return false;
    }

    /**
     * Also stores the id as the payments manager's last transaction id, so both hold the same
     * value.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        PaymentsRequestManager.getInstance().setLastTransactionId(transactionId);
    }

    public SingleLiveEvent<String> getPaymentErrorMessage() {
        return paymentErrorMessage;
    }

    public ObservableField<String> getDigit3Field() {
        return digit3;
    }

    // Splits a four-character code into the four digit fields.
    public void fillOtp(String otp) {
        char[] chars = otp.toCharArray();
        if (chars.length == 4) {
            digit1.set(String.valueOf(chars[0]));
            digit2.set(String.valueOf(chars[1]));
            digit3.set(String.valueOf(chars[2]));
            digit4.set(String.valueOf(chars[3]));
        }
        validateCardDigits();
    }

    protected void setOtpFieldsEnabled(boolean enabled) {
        otpFieldsEnabled = enabled;
        notifyPropertyChanged(1001);
    }

    public int getCounter() {
        return counter;
    }

    public ObservableField<String> getDigit4Field() {
        return digit4;
    }

    public boolean isUpiPending() {
        return upiPending;
    }

    /**
     * Every change recomputes the total amount.
     */
    public void setCreditAmount(double baseAmount) {
        this.creditAmount = baseAmount;
        notifyPropertyChanged(53);
        updateTotalAmount();
    }

    /**
     * A missing booking gets the one-way icon, as do one-way and multi-way trips; every other trip
     * type gets the round-trip icon.
     */
    public int getTripIconResource() {
        return (getBooking() == null || getBooking().getTripType() == BookingConstants.TripType.ONE_WAY
                || getBooking().getTripType() == BookingConstants.TripType.MULTI_WAY)
                ? in.solsavia.android.R.drawable.ic_arrow_forward_mybooking
                : in.solsavia.android.R.drawable.ic_round_trip_gray_mybooking;
    }

    public String getSelectedBankName() {
        return selectedBankName;
    }

    public boolean isNetBankingFlexPay() {
        return netBankingFlexPay;
    }

    public void setBalanceVisible(boolean balanceVisible) {
        this.balanceVisible = balanceVisible;
        notifyPropertyChanged(1019);
    }

    public boolean hasIndigoCash() {
        return rewardsApplied;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public boolean isCouponVisible() {
        return couponVisible;
    }

    /**
     * An option that is already applied is ignored.
     */
    public void onRewardSelected(Info infoRewards) {
        if (!infoRewards.isApplied()) {
            if (hasIndigoCash()) {
                // With cash rewards applied, a further option is refused once redeemed points
                // reach the base fare, e.g. 2000 redeemed against a base fare of 2000.
                // rewardPointsData must be loaded on this path.
                if (redeemPoints >= rewardPointsData.getBaseFare()) {
                    showSnackBar(StringResources.getString("maxRewardsPointsRedeemedAlertInfo"));
                    return;
                }
            }
            infoRewards.setApplied(true);
            updateRewardInfo(infoRewards);
            // Offer names are compared ignoring case, and each check is independent, so one name
            // sets at most one fare summary flag.
            if (infoRewards.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                fareSummary.setPrimeBundleApplied(true);
            }
            if (infoRewards.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
                fareSummary.setFreeFlight1500Applied(true);
            }
            if (infoRewards.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
                fareSummary.setFreeFlight3000Applied(true);
            }
        }
    }

    public void setUpiIdValue(String upiId) {
        this.upiId = upiId;
        notifyPropertyChanged(1025);
    }

    public ObservableBoolean getRewardsSection() {
        return rewardsSectionVisible;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Fare summary flags are cleared before the reward info and type are updated, so those updates
     * see the option already removed.
     */
    public void onRewardRemoved(Info infoRewards, Offer tiers) {
        infoRewards.setApplied(false);
        infoRewards.setEnabled(true);
        if (infoRewards.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
            fareSummary.setPrimeBundleApplied(false);
        }
        if (infoRewards.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
            fareSummary.setFreeFlight1500Applied(false);
        }
        if (infoRewards.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
            fareSummary.setFreeFlight3000Applied(false);
        }
        updateRewardInfo(infoRewards);
        updateRewardType(infoRewards.getType(), true, infoRewards);
    }

    public void setCvvVisible(boolean cvvVisible) {
        this.cvvVisible = cvvVisible;
        notifyPropertyChanged(155);
    }

    public boolean isReadyToPay() {
        return readyToPay;
    }

    public float getCardScale() {
        return cardScale;
    }

    /**
     * The option type "6E Rewards" keeps that label; any other type is labelled credit or debit by
     * the item's selection, and that label picks the convenience fee and the card status lookup
     * below.
     */
    public void onCardNumberChanged(Editable s, ExpandableParentItemModel expandableParentItemModel) {
        String payOptionType = expandableParentItemModel.getPayOptionType();
        String cardType1 = "6E Rewards";
        if (!StringUtils.areEqual("6E Rewards", payOptionType)) {
            if (expandableParentItemModel.isCreditCardItemSelected()) {
                cardType1 = "Credit Card";
            } else {
                cardType1 = "Debit Card";
            }
        }
        // Text that is not already grouped is rebuilt from at most 16 digits in groups of four
        // with single spaces, so "4111111111111111" becomes "4111 1111 1111 1111", which is 19
        // characters.
        if (!CardNumberUtils.isFormatted(s, cardNumberLimit, 5, ' ')) {
            s.replace(0, s.length(),
                    CardNumberUtils.formatDigits(CardNumberUtils.extractDigits(s, cardNumberCompactLength), 4, ' '));
        }
        // the first six digits identify the card type
        String binNumber = s.toString();
        if (s.length() > 6) {
            binNumber = s.subSequence(0, 6).toString();
        }
        if (binNumber.length() > 2) {
            String cardType = CardNumberUtils.detectCardType(binNumber.replace(" ", ""));
            // The previous type is read before setCardType overwrites it, because the fee refetch
            // below depends on whether the detected type changed.
            String cardType1Value = this.cardType;
            setCardType(cardType);
            cardNumberEntered = true;
            notifyPropertyChanged(399);
            notifyPropertyChanged(112);
            // The fee is refetched only when the type changed, not for Mastercard right after a
            // convenience fee was applied, and not once a fee is applied unless this is a retry.
            if (!StringUtils.matches(cardType, cardType1Value)
                    && (!ccfFeeApplied || !StringUtils.matches(this.cardType, "Mastercard"))
                    && (!feeApplied || isRetryPayment)) {
                fetchConvenienceFee(cardType1, null, cardType);
            }
            // The Mastercard suppression lasts for one detection only, since the flag is cleared
            // after every detected prefix.
            ccfFeeApplied = false;
        } else if (s.length() < 2) {
            cardNumberEntered = false;
            notifyPropertyChanged(399);
            notifyPropertyChanged(112);
        }
        CreditDebitCardModel creditDebitCardModel = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        creditDebitCardModel.setCardNumber(s.toString());

        cardNumberText.set(s.toString());

        Card card = paymentsRequestManager.getCardByCardType(cardType1, this.cardType, payOptions);
        // Any status other than "ACTI", compared ignoring case, shows the card's status message; a
        // missing card or status clears it.
        if(card != null && card.getStatus() != null && !card.getStatus().equalsIgnoreCase("ACTI")) {
            setCardStatusMessage(card.getStatusMessage());
        } else {
            setCardStatusMessage("");
        }
    }

    /**
     * pnr must not be null; it is trimmed and any earlier PNR error is cleared.
     */
    public void setPnr(String pnr) {
        this.pnr = pnr.trim();
        pnrError.set("");
        notifyPropertyChanged(167);
    }

    /**
     * The value must not be null; it is trimmed and any earlier error is cleared.
     */
    public void setEmailOrName(String emailOrMobile) {
        this.emailOrLastName = emailOrMobile.trim();
        emailOrNameError.set("");
        notifyPropertyChanged(1032);
    }

    public ObservableBoolean getUpiHelpSection() {
        return upiHelpVisible;
    }

    public String getBalanceLabel() {
        return StringResources.getString("totalBalance") + " " + getBooking().getCurrencySymbol() + balanceText;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void onCardOwnerChanged(Editable s, ExpandableParentItemModel expandableParentItemModel) {
        CreditDebitCardModel creditDebitCardModel = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        creditDebitCardModel.setCardOwnerName(s.toString().trim());
        cardHolderText.set(s.toString());
    }

    public void setPromoHint(String promoHint) {
        this.promoHint = promoHint;
        notifyPropertyChanged(169);
    }

    /**
     * Listeners are notified only when the type actually changes.
     */
    public void setPaymentType(String paymentType) {
        if (!StringUtils.areEqual(this.paymentType, paymentType)) {
            this.paymentType = paymentType;
            notifyPropertyChanged(1068);
        }
    }

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isBalanceVisible() {
        return balanceVisible;
    }

    public void onOtherBanksClicked(View view) {
        showBankList(view, true);
    }

    public void setSelectedWallet(String walletName) {
        selectedWallet = walletName;
        notifyPropertyChanged(1069);
    }

    public boolean isCardsLoaded() {
        return cardsLoaded;
    }

    public boolean isOtpFieldsEnabled() {
        return otpFieldsEnabled;
    }

    /**
     * The submit event is sent only while a UPI payment is pending.
     */
    public void onSubmitRequested() {
        if (upiPending) {
            submitEvent.postValue(1303);
        }
    }

    public void setEditing(boolean tyVal) {
        this.editing = tyVal;
    }

    public ObservableBoolean getTermsChecked() {
        return termsChecked;
    }

    public MutableLiveData<Boolean> getSnackbarState() {
        return snackbarState;
    }

    public void onCvvChanged(Editable s, ExpandableParentItemModel expandableParentItemModel) {
        // The CVV is cut in place to the current limit, so with a limit of 3 the text "1234"
        // becomes "123".
        if (s.length() > cvvLengthHolder.get()) {
            s.delete(cvvLengthHolder.get(), s.length());
        }
        CreditDebitCardModel creditDebitCardModel = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        // The card number is copied again from cardNumberText so the model stays in step even if
        // the card field was never edited for this item.
        creditDebitCardModel.setCardNumber(cardNumberText.get());
        creditDebitCardModel.setCvv(s.toString());
        cvvText.set(s.toString());
    }

    public ObservableBoolean getCardOptionsSection() {
        return cardOptionsVisible;
    }

    public void onContinueClicked() {
        if (canContinue()) {
            setCvvVisible(false);
            updatePaymentState(true);
        }
    }

    public void setDigit1Error(boolean digit1Error) {
        this.digit1Error = digit1Error;
        notifyPropertyChanged(222);
    }

    public ObservableField<String> getPromoCodeField() {
        return promoCodeField;
    }

    public ObservableBoolean getNetBankingChosen() {
        return netBankingChosen;
    }

    public void openPromoDetails() {
        navigatorHelper.openWaiveOffPromoDetails(waiveOffPromoRoute, "", 6);
    }

    public void setDigit2Error(boolean digit2Error) {
        this.digit2Error = digit2Error;
        notifyPropertyChanged(223);
    }

    public String getInitialAmountHint() {
        return getLocalHintString("selectAndPayIntialAmount");
    }

    public ObservableBoolean getSelectedOfferSection() {
        return selectedOfferVisible;
    }

    public Info getSelectedInfo() {
        return selectedInfo;
    }

    public void onHelpClicked(View view) {
        navigatorHelper.openHelp();
    }

    public void setDigit3Error(boolean digit3Error) {
        this.digit3Error = digit3Error;
        notifyPropertyChanged(224);
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void onPaymentHelpClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", StringUtils.getUrl("paymentHelp"));
        navigatorHelper.openWebView(bundle);
    }

    public void setDigit4Error(boolean digit4Error) {
        this.digit4Error = digit4Error;
        notifyPropertyChanged(225);
    }

    public boolean canProceed() {
        return !isPaymentBlocked();
    }

    public String getBalanceText() {
        return StringResources.getString("availableBalance") + " " + rewardPointsData.getBalancePoints();
    }

    public boolean isFlexPayApplied() {
        return flexPayApplied;
    }

    public String getUpiIdValue() {
        return upiId;
    }

    /**
     * Analytics are logged only for exact wallet names and always before the status check, so a
     * blocked option is still logged.
     */
    public void onPaymentOptionClicked(View v, Card selectedCard, ExpandableParentItemModel expandableParentItemModel, int position, boolean isCardEnabled, boolean isNested) {
        selectedCardName = selectedCard.getCardName();
        // analytics events for wallet pay options
        if (StringUtils.areEqual(selectedCard.getCardName(), "Mobikwik")) {
            AnalyticsManager.instance.logMobikwikSelected(getBaseAmount());
        } else if (StringUtils.areEqual(selectedCard.getCardName(), "Paytm")) {
            AnalyticsManager.instance.logPaytmSelected(getBaseAmount());
        } else if (StringUtils.areEqual(selectedCard.getCardName(), "Jana Cash")) {
            AnalyticsManager.instance.logJanaCashSelected(getBaseAmount());
        } else if (StringUtils.areEqual(selectedCard.getCardName(), "PayZapp")) {
            AnalyticsManager.instance.logPayZappSelected(getBaseAmount());
        }

        // An option whose status is not "ACTI" is blocked only when it also has a message to show;
        // an inactive option with an empty message proceeds as usual.
        if(selectedCard.getStatus() != null && !selectedCard.getStatus().equalsIgnoreCase("ACTI")
                && !TextUtils.isEmpty(selectedCard.getStatusMessage())) {
            setCardStatusMessage(selectedCard.getStatusMessage());
            return;
        }
        setCardStatusMessage("");
        // Tapping the selected position again clears the position, bank, wallet and UPI app
        // together.
        if (getSelectedPosition() == position) {
            // tapping the selected option again clears the selection
            setSelectedPosition(-1);
            selectedBankName = null;
            setSelectedWallet(null);
            setSelectedUpiApp(null);
        } else {
            if (isNested) {
                NetBankingModel netBankingModel = getOrCreateNetBankingModel(expandableParentItemModel.getNetBankingModel());
                // For nested net banking entries the position is set only when the card is not
                // enabled.
                if (!isCardEnabled) {
                    setSelectedPosition(position);
                }
                if(selectedCard.getCardName().contains("Other Banks")) {
                    showBankList(v, true);
                    netBankingModel.setNetBankName(selectedBankName);
                }else {
                    selectNetBank(v, selectedCard.getCardName(), netBankingModel);
                }
                expandableParentItemModel.setNetBankingModel(netBankingModel);
            } else {
                if (selectedCard.getCardType().contains("UPI")) {
                    setSelectedPosition(position);
                    setSelectedUpiApp(selectedCard.getCardName());
                    // The convenience fee is never fetched for UPI or wallets while flex pay is
                    // on.
                    if (!flexPay) {
                        fetchConvenienceFee("RazorPay UPI", null, selectedCard.getCardName());
                    }
                    // Choosing an app clears any typed UPI id, and onTextTyped does the reverse,
                    // so an app and a typed id are never both selected.
                    setUpiIdValue("");
                    hideKeyboard();
                } else {
                    setSelectedPosition(position);
                    setSelectedWallet(selectedCard.getCardName());
                    if (!flexPay) {
                        fetchConvenienceFee("Wallet", null, selectedCard.getCardName());
                    }
                }
            }
        }
    }

    public void setMaxCardLength(int maxLength) {
        this.maxCardLength = maxLength;
    }

    public boolean isPromoApplied() {
        return promoApplied;
    }

    public String getEmailOrName() {
        return emailOrLastName;
    }

    public void onDigit1Changed(CharSequence s) {
        digit1.set(s.toString().trim());
        onOtpDigitChanged();
    }

    public Booking getBooking() {
        return booking;
    }

    public String getLocalString(String key) {
        return StringResources.getString(key);
    }

    public String getVpaHint() {
        String vpaToolTip = StringResources.getString("virtualPaymentAddress");
        if (CollectionUtils.isNotEmpty(cardList)) {
            vpaToolTip = StringResources.getString("enterYourVPA");
        }
        return vpaToolTip;
    }

    public void onDigit2Changed(CharSequence s) {
        digit2.set(s.toString().trim());
        onOtpDigitChanged();
    }

    public void setPromoValid(boolean promoValid) {
        this.promoValid = promoValid;
        notifyPropertyChanged(359);
        notifyPropertyChanged(515);
    }

    public String getAppliedPromoCode() {
        return appliedPromoCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void onDigit3Changed(CharSequence s) {
        digit3.set(s.toString().trim());
        onOtpDigitChanged();
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ObservableInt getMaxLengthFilter() {
        return cvvLengthHolder;
    }

    public void onDigit4Changed(CharSequence s) {
        digit4.set(s.toString().trim());
        onOtpDigitChanged();
    }

    /**
     * pnr and emailOrLastName must not be null. The PNR must be exactly six characters after
     * trimming. Input containing "@" must be a valid email, and any other non-empty text is taken
     * as a last name.
     */
    public void validatePnrForm() {
        if (!StringUtils.isNullOrEmpty(pnr.trim()) && pnr.length() == 6) {
            if (StringUtils.isNullOrEmpty(emailOrLastName.trim())) {
                emailOrNameError.set(StringResources.getString("validEmailOrName"));
            } else if (emailOrLastName.contains("@") && !StringUtils.isValidEmail(emailOrLastName.trim())) {
                emailOrNameError.set(StringResources.getString("validEmailOrName"));
            } else {
                retrieveBooking(true);
            }
        } else {
            pnrError.set(StringResources.getString("pnrInvalid"));
        }
    }

    public ObservableField<String> getEmailErrorField() {
        return emailError;
    }

    /**
     * Removal is requested only when a promo is shown and the booking's sale carries no promotion
     * code, so a promo that came with the booking is not removed here.
     */
    public void onPromoRemoveClicked() {
        if (!TextUtils.isEmpty(promoCodeField.get()) && StringUtils.isNullOrEmpty(booking.getTypeOfSale().getPromotionCode())) {
            execute(29, true, true,
                    PaymentsRequestManager.getInstance().promoRemove(),
                    bookingResult -> onPromoRemoved(bookingResult),
                    errorInfo -> onPromoRemoveFailed(errorInfo));
        }
    }

    public void setAppliedPromoCode(String code) {
        this.appliedPromoCode = code;
    }

    public Bundle getBundle() {
        return arguments;
    }

    public int getMobileNumberLength() {
        return mobileNumberLength;
    }

    /**
     * The dialog is built on every call but shown only while no earlier one is open; its cancel
     * and dismiss callbacks reset the flag. The view's context must implement
     * FragmentManagerProvider.
     */
    public void showPromoOffers(View view) {
        DialogFragment fragmentDialog = new PromoCodeOffersDialog(this, getBaseAmount(), new DialogInterface() {
            @Override
            public void cancel() {
                dialogShown = false;
            }

            @Override
            public void dismiss() {
                dialogShown = false;
            }
        });
        if (!dialogShown) {
            fragmentDialog.show(((FragmentManagerProvider) view.getContext()).provideFragmentManager(), "PromoCodeOffersDialog");
        }
        dialogShown = true;
    }

    public void setMobileNumberLength(int length) {
        this.mobileNumberLength = length;
        notifyPropertyChanged(585);
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Unchecking is ignored; the last checked value stays selected.
     */
    public void onOptionChecked(int value, boolean isChecked) {
        if (isChecked) {
            setSelectedOption(String.valueOf(value));
        }
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyPropertyChanged(586);
    }

    public String getCardBrand() {
        return cardBrand;
    }

    /**
     * When offline, the flow stops before the payment state is reset. Any validation error
     * re-enables the OTP fields for another attempt.
     */
    public void onVerifyClicked(View v) {
        hideKeyboard();
        if (!NetworkUtils.isNetworkAvailable(v.getContext())) {
            showErrorSnackBar(StringResources.getString("alertNoInternetConnection"));
            return;
        }
        resetPaymentState();
        if (getValidationErrorCount() == 0) {
            setOtpFieldsEnabled(false);
            loadPaymentDetails();
        } else {
            setOtpFieldsEnabled(true);
        }
    }

    @Override
    public void onBankSelected(String bankName) {
        if (!flexPay) {
            if (showNetBankingFlow) {
                fetchConvenienceFee("Net Banking", bankName, null);
            } else {
                netBankingChosen.set(true);
            }
        }
        setSelectedBank(bankName);
        if (bankListDialog != null) {
            bankListDialog.dismiss();
        }
        // Picking from the bank list clears the option position, so a listed bank and a grid
        // option are never both selected.
        setSelectedPosition(-1);
        setBankSelected(true);
    }

    public String getPayerName() {
        return payerName;
    }

    public void onTermsCheckedChanged(View view, boolean isChecked) {
        termsChecked.set(isChecked);
    }

    @Override
    public void onCountrySelected(Country country) {
        selectedCountry = country;
        countryCode.set(country.getDialCode());
        // Any dial code containing "91" gets a 10-digit mobile number; every other code gets 12.
        if (country.getDialCode().contains("91")) {
            setMobileNumberLength(10);
        } else {
            setMobileNumberLength(12);
        }
        countryFlag.set(getDrawable(country.getFlag()));
    }

    public ObservableField<String> getCvvText() {
        return cvvText;
    }

    /**
     * Once flex pay is on, further clicks are ignored, so it cannot be switched off from here.
     */
    public void onFlexPayClicked(ExpandableParentItemModel expandableParentItemModel) {
        if (flexPay) {
            return;
        }

        if (expandableParentItemModel.getHeaderTitle().equalsIgnoreCase("Flex Pay")) {
            // Both flags take the inverse of the item's current flex pay state.
            flexPayApplied = flexPay = !expandableParentItemModel.getIsFlexPayApplied();
            updateFlexPay();
            notifyPropertyChanged(515);
            setFlexPayAmount(flexPayAmount);
        }
    }

    /**
     * Any typed character drops the selected UPI app and option position.
     */
    public void onTextTyped(CharSequence s) {
        if (s.toString().length() >= 1) {
            setSelectedPosition(-1);
            setSelectedUpiApp(null);
        }
    }

    public void setCardBrand(String brand) {
        this.cardBrand = brand;
        notifyPropertyChanged(638);
    }

    public ObservableField<String> getCardNumberText() {
        return cardNumberText;
    }

    /**
     * Checking stops at the first empty field, and verification runs only when all four hold a
     * character.
     */
    public void validateCardDigits() {
        if (TextUtils.isEmpty(this.digit1.get())) {
            setOtpError(true);
        } else if (TextUtils.isEmpty(this.digit2.get())) {
            setOtpError(true);
        } else if (TextUtils.isEmpty(this.digit3.get())) {
            setOtpError(true);
        } else if (TextUtils.isEmpty(this.digit4.get())) {
            setOtpError(true);
        } else {
            setOtpErrorMessage("");
            verifyOtp(getEnteredOtp());
        }
    }

    @Override
    public void onPromoCodeSelected(String promoType, String promoDescription, String promoCodeText, PromoCode promoCode) {
        this.promoType = promoType;
        this.promoDescription = promoDescription;
        this.promoCodeText = promoCodeText;
        this.promoCode = promoCode;
        isPaymentEnabled.set(false);
        execute(28, true, true,
                PaymentsRequestManager.getInstance().promoApply(new ApplyPromoRequest(promoType, promoCodeText.replace(" ", ""))),
                bookingResult -> onPromoApplied(promoCodeText, promoCode, promoType, promoDescription, bookingResult),
                errorInfo -> onPromoApplyFailed(errorInfo));
    }

    public ObservableField<String> getCardHolderText() {
        return cardHolderText;
    }
}
