/*
 * Drives the screen where a booking is paid: it loads the payment configuration, the booking and
 * the server's payment options, builds the expandable list of options the view binds, and carries
 * one payment from the tap on Pay to the confirmation screen. onFirsTimeUiCreate has to run first,
 * since it stores the arguments that most checks read and starts the booking and options requests
 * whose callbacks chain into onBookingLoaded, rewards, nominees and welcome benefits. Choosing an
 * option fetches a convenience fee for its method code. payableAmount, totalAmount,
 * appliedRedeemAmount, ccfFeeAmount and promoCodesList are the shared amounts the request builders
 * read. onPaymentClick records the chosen item in ccAvenueModel and holds the booking through
 * holdAndPay; the gateway steps (add payment, web form or SDK, UPI order, pay-later loan) then end
 * in a commit and openConfirmation, and retryRequest repeats a failed step by its request code.
 */
package in.solsavia.android.ui.modules.bookingDetail.viewModel;

import util.StringResources;
import util.StringUtils;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import resource.AlertResult;
import resource.ApiResponse;
import common.SingleLiveEvent;
import resource.StateResult;
import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.fare.FareCalculation;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.payment.model.CCFListForPaymentMethodsResponse;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.payment.model.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPayment;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentFields;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.model.postCredit.response.PostCreditResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmPayment;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.PaymentMethodRequest;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.base.Navigator;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import adapter.PaymentOptionsAdapter;
import analytics.AnalyticsTracker;
import util.AppConfig;
import util.CountryCodes;
import utils.CollectionUtils;
import util.CheckInUtils;
import utils.JsonUtils;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import in.solsavia.android.databinding.PaymentOptionsFooterBinding;
import in.solsavia.android.databinding.PaymentOptionsHeaderBinding;
import resource.ResponseStatus;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.SetPayment;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.AddPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.request.InitiateRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.VpaValidationResponse;
import core.OrderDetails;
import logging.Logger;
import profile.UserProfile;
import session.BookingSession;
import tracking.EventTracker;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingComment;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails;
import in.solsavia.android.data.local.payment.model.RazorPayModel;
import in.solsavia.android.data.local.rewards.model.RewardsResponse;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.request.Request;
import in.solsavia.android.data.remote.payments.model.creditShell.request.Validation;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.IndigoPaymentsPostRoute;
import in.solsavia.android.data.remote.payments.model.razorPay.request.RazorPayPaymentCreateRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.IndigoRazorPayResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.PayLaterResponse;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiResponse;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import java.util.Iterator;
import utils.BookingConstants;
import util.DateUtils;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import common.AnalyticsManager;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse;
import in.solsavia.android.data.local.session.model.PersonAccount;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.Plan;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails;
import in.solsavia.android.data.remote.payments.model.ccf.response.CcfResponse;
import in.solsavia.android.data.remote.payments.model.hold.response.HoldAndPayResponse;
import io.github.wax911.library.model.body.GraphContainer;
import adapters.CardAdapter;
import android.text.Editable;
import bank.BankListAdapter;
import checkin.CheckInListingViewModel;
import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;
import in.solsavia.android.data.local.payment.model.CreditDebitCardModel;
import in.solsavia.android.data.local.payment.model.NetBankingModel;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import utils.AssetFileReader;
import utils.CardValidator;
import android.content.DialogInterface;
import seatmodel.SegmentInfo;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatTempData;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ValidateVpaRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse;
import bank.SelectOtherBankDialogFragment;
import payment.RewardsController;
import dialogs.FragmentManagerProvider;
import android.net.Uri;
import crypto.KeyUtils;
import fare.FareSummary;
import in.solsavia.android.data.local.home.AppUiConfig;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.user.model.nominee.response.Datum;
import in.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse;
import in.solsavia.android.network.EncryptionUtils;
import in.solsavia.android.ui.base.RemoteConfigManager;
import offers.OffersAdapter;
import promo.PromoCodeListener;
import android.text.TextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse;
import utils.NetworkUtils;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import listeners.CountryChangeListener;
import dialogs.BankListDialog;
import dialogs.PromoCodeOffersDialog;
import in.solsavia.android.data.local.session.model.CiProfile;
import in.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest;
import seatmodel.PassengerSeatInfo;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryChild;
import country.CountryPickerDialog;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * ViewModel for the Payment Options screen.
 */
public class PaymentOptionsViewModel extends BaseViewModel
        implements BankListAdapter.OnBankSelectedListener, PromoCodeListener, CountryChangeListener {
    /**
     * Static, so every instance shares it. bindCvvInput sets 4 for an Amex card and 3 for the
     * other listed brands, and onCvvChanged cuts the typed CVV down to this length.
     */
    public static ObservableInt cvvLengthHolder = new ObservableInt(3);
    /**
     * Static placeholder text of the CVV field. initPaymentScreen sets the default text, and
     * bindCvvInput switches it to the Amex text when the CVV has four digits.
     */
    private static ObservableField<String> cvvHint = new ObservableField<>();
    /** Opens the screens the payment leads to; set by the screen that shows these options. */
    public Navigator navigatorHelper;
    private static int maxCardNumberLength = 19;
    private static int cardNumberLength = 16;
    private static int cvvMaxLength = 3;
    private boolean savedCardSelected;
    /**
     * Credit shell settings from remote config or the bundled asset (loadCreditShellResponse).
     * initPaymentScreen reads its visibility flags, and fetchCreditShellAmount passes it along
     * with the lookup request.
     */
    private CreditShellRemoteResponse creditShellResponse;
    /**
     * True right after a fee response has been applied. onCardNumberChanged uses it so that a
     * Mastercard number typed just after the default Mastercard fee does not fetch that fee again;
     * updatePayableAmount and selectPaymentMethod clear it.
     */
    private boolean ccfFeeApplied;
    /**
     * The brand or bank given to the last selectPaymentMethod call. onBookingFetched passes it
     * back when it reselects the method, and getPaymentMethodCode reports it for card payments.
     */
    private String selectedBankCode;
    private boolean creditShellApplied;
    private String pendingBankCode;
    /**
     * Index picked in an option grid, -1 for none. selectCard reads the net banking, wallet or
     * pay-later entry at this index.
     */
    private int selectedCardIndex = -1;
    /**
     * Set by initPaymentScreen for a held booking or a modification. isHoldPaymentFlow returns it,
     * so commits and the cash payment then carry the hold flag and transaction id, and
     * addPayLaterOption adds its item only when it is true.
     */
    private boolean isBookingOnHold;
    private String emailAddress;
    private boolean otpVerified;
    /**
     * Customer credit balance from onAvailableCreditResponse. payWithIndiGoCash compares it with
     * payableAmount to choose a full or a partial payment, and setCreditAmount recomputes
     * payableAmount whenever it changes.
     */
    private double creditAmount;
    private boolean isNetBankingSelected;
    private ObservableBoolean isOtpSent = new ObservableBoolean(false);
    private String orderId;
    private String selectedMethodId;
    private String otpInput;
    /**
     * The amount the payment requests charge. updateBalanceDue, updatePayableAmount and
     * setPayableAmount write it; buildSetPaymentRequest, buildConfirmPaymentRequest,
     * buildFnplRequest and the cash payment read it.
     */
    private double payableAmount;
    private boolean isPaymentInProgress = false;
    /**
     * Balance due of the loaded booking, copied by updateBalanceDue. updatePayableAmount falls
     * back to it when no cash, cash-only or redeemed amount is in play.
     */
    private double balanceDue;
    /**
     * Becomes true once the customer credit lookup returns an amount. buildPaymentItems shows the
     * cash item only then, and handleRewardPointsResponse needs it, or a redeem request, before it
     * shows the rewards section.
     */
    private boolean isCashEnabled = false;
    /**
     * Only one countdown runs at a time: startOtpTimer cancels the previous one before starting a
     * new one, and onCleared cancels the last one.
     */
    private CountDownTimer otpCountdownTimer;
    /**
     * Reported as the payment provider for methods other than UPI and net banking, copied into the
     * card's bank name by onBankSelected and saved on the user profile; setLastName notifies the
     * view.
     */
    private String lastName;
    private List<Card> netBankingOptions;
    private String cardHolderName;
    private List<Card> walletOptions;
    public String redirectUrl;
    private List<Card> cardList;
    /**
     * Arguments handed to onFirsTimeUiCreate. isExistingBooking, isNewBooking, isCheckInFlow,
     * navigateAfterCommit, refreshPriceBreakdown and trackPaymentResult read keys from it, so
     * those flows expect it to be stored first; isOpenedFromExternal reads it without a null
     * check.
     */
    private Bundle arguments;
    private int paymentTab;
    private boolean isPayLaterAllowed;
    private String travelAssistKey;
    private String encryptedResponse;
    private String paymentSourceName;
    /**
     * Per-method convenience fee texts, loaded lazily by getConvenienceFeeText the first time a
     * text is needed and kept afterwards.
     */
    private CCFListForPaymentMethodsResponse ccfListResponse;
    private boolean cardNumberValid;
    private String razorPayOrderId;
    /**
     * Welcome benefit promos of the user, set by onWelcomeBenefitResponse only when the server
     * lists some. prepareRewardOffers, updatePromoCodesList and resetAppliedOffers iterate it, so
     * they expect that response to have arrived first.
     */
    private List<WelcomeBenefitPromoResponse> welcomeBenefitPromos;
    private boolean expiryValid;
    public String paymentUrl;
    private boolean isCardFormVisible;
    private boolean isCardsLoaded;
    private boolean isPrimeBundleAvailable;
    private boolean isBundleLoading;
    private boolean balanceVisible;
    private methods.PaymentMethodDialog paymentMethodDialog;
    private String upiId;
    private List<Offer> offers;
    private List<String> promoCodesList = new ArrayList<>();
    private List<String> allPassengerKeys;
    private Booking booking;
    private boolean isWebViewVisible;
    private double appliedCreditAmount;
    private String cashInput;
    private boolean couponVisible;
    private boolean isBankDialogShowing;
    private float cardScale;
    private RewardPointsData rewardPointsData;
    public boolean flexPay;
    private double convenienceFee;
    private String regEmail;
    private Info rewardsInfo;
    private String contactLastNameOrEmail = "";
    private String accountNumber;
    private int productIndex;
    /**
     * Payment options of the last options response. The card, wallet, net banking and UPI lookups
     * all search it, so a method chosen before it arrives finds no card and gets no fee.
     */
    private PayOptions payOptions;
    private String transactionId;
    private int redeemPoints;
    /**
     * The option item the user paid with, set first thing in onPaymentClick. onAddPaymentResponse,
     * addPaymentWithCcAvenue and onPaymentMethodSelected read its SDK flag, so they need an
     * earlier onPaymentClick.
     */
    private ExpandableParentItemModel ccAvenueModel;
    /**
     * Currency put on the payment tracking event and sent with the pay-later confirm request,
     * which falls back to the app's currency while this is null.
     */
    private String currencyCode3;
    private double ccfFeeTotal;
    private OffersAdapter offerAdapter;
    private boolean isPassengerMatched = false;
    private boolean isLoading;
    private boolean isRetryPayment = false;
    private boolean editing;
    /**
     * Payment method code of the last convenience fee request; fetchCcfFee stores it so that retry
     * code 24 can send the same request again.
     */
    private String lastPromoCode;
    /**
     * Holds the payment key of a partial customer-credit payment (onPartialPaymentResponse) or the
     * record locator of a hold (onHoldCommitResponse). While it is non-empty,
     * refundCustomerCreditAmount asks the server to refund it, and getPayableBalance changes how
     * redeemed points count.
     */
    private String appliedPromoCode;
    /**
     * PNR typed for the credit shell lookup, stored trimmed by setPnr. The lookup URL, the credit
     * shell request, the FNPL request and the redemption comment read it.
     */
    private String recordLocator;
    private int promoCodesCount;
    public String callbackUrl;
    /**
     * Options from the remote config entry, each with its SDK availability flag; buildPaymentItems
     * copies that flag onto the list item of the same option.
     */
    private List<PayOption> payOptionList;
    public boolean cardNumberEntered;
    /**
     * True once the fee for the chosen method is in place. validateBeforePayment refuses to
     * continue while it is false, and the fee and selection methods set or clear it.
     */
    private boolean feeApplied;
    private boolean isHoldAllowed;
    private int counter;
    /**
     * Brand of the typed card number, worked out by CardValidator in onCardNumberChanged. It
     * drives the CVV length, the fee lookup and the checks in isCardValid.
     */
    private String cardType;
    private boolean isRefundable;
    /**
     * The last add-payment request, kept so retry code 25 can send the very same request again.
     */
    private CcAvenueSetPayment pendingCcAvenuePayment;
    private String selectedBankName;
    /**
     * Waive-off promo route from applyWaiveOffPromo. A non-null value stops onBookingResponse from
     * applying the booking's promotion code again, and getSeatFareSummary passes it to the fare
     * calculation.
     */
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoRoute;
    private boolean isRewardsLoaded = false;
    private ObservableField<String> expiryDateText = new ObservableField<>("");
    private String upiValidation;
    private String components;
    private String expiryDateFormat;
    private String vpaInput;
    private String payerEmail;
    private String cardNumberEncoded;

    private ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    private String cardNumberMasked;
    private String creditError;
    private boolean debitCardSelected;
    private String cardRawInput;
    private String saveCardEmail;
    private boolean otpFieldsEnabled;
    private PromoCode appliedPromo;
    private double amountDue;
    private boolean currencyMatches;
    public ObservableBoolean isPaymentEnabled = new ObservableBoolean(true);
    public ObservableBoolean contentVisible = new ObservableBoolean(false);
    public ObservableBoolean isLoading3 = new ObservableBoolean(true);
    private ObservableField<String> cardNumber = new ObservableField<>("");
    private ObservableField<String> cardNumberSecond = new ObservableField<>("");
    private ObservableField<String> cardCvv = new ObservableField<>("");
    private ObservableField<String> cardNumberLast = new ObservableField<>("");
    private ObservableBoolean showCardForm = new ObservableBoolean();
    private ObservableBoolean showNetBanking = new ObservableBoolean();
    private ObservableBoolean showWallet = new ObservableBoolean();
    private ObservableBoolean showUpi = new ObservableBoolean();
    private ObservableBoolean showOtpView = new ObservableBoolean(false);
    private boolean isOtpRequested = false;
    private boolean isOtpResent = false;
    private ObservableBoolean showPromoView = new ObservableBoolean(false);
    private ObservableField<String> promoCode = new ObservableField<>("");
    private ObservableField<Boolean> isPromoEditable = new ObservableField<>(Boolean.TRUE);
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Integer> errorCodeData = new MutableLiveData<>();
    private String defaultMethodCode = "SK";
    private String selectedPaymentType = "";

    private ObservableBoolean isPromoApplied = new ObservableBoolean(false);
    private ObservableField<String> promoMessage = new ObservableField<>("");
    private ObservableField<String> promoError = new ObservableField<>("");
    /**
     * -1.0 means no fee is applied: getAppliedCcfFee turns it into 0, and selectPaymentMethod
     * fetches a fee while it holds -1.0. resetCcfFee puts it back to -1.0.
     */
    private double ccfFeeAmount = -1.0;
    /**
     * Position picked in the option grid, -1 for none; tapping the same position again in
     * onPaymentOptionClicked clears it.
     */
    private int selectedPosition = -1;
    private ObservableBoolean showSavedCards = new ObservableBoolean(true);
    private ObservableField<String> upiVpa = new ObservableField<>("");
    private ObservableField<String> upiError = new ObservableField<>("");
    private ObservableField<String> verifyLabel = new ObservableField<>("");
    private ObservableField<String> verifyText = new ObservableField<>("");
    private SingleLiveEvent<Integer> verifyCommand = new SingleLiveEvent<>();
    private ObservableField<String> redeemLabel = new ObservableField<>("");
    /**
     * Set by onBookingFetched to the opposite of isPaymentEnabled. In this mode redeemed points
     * come off the balance in getPayableBalance and refreshRewards applies the points at once.
     */
    private ObservableBoolean isCashOnly = new ObservableBoolean(false);
    private String availablePoints = "0";
    private FareCalculation fareCalculation = new FareCalculation();
    /**
     * Passenger fee keys of the RWD fees added for redeemed points. removeRewardFee deletes these
     * fees on the server, and resetRedeemPoints and onRedeemPointsResult clear the list.
     */
    private List<String> appliedRewardFeeKeys = new ArrayList<>();
    private ObservableField<String> emailErrorLabel = new ObservableField<>("");
    private ObservableField<String> cardInputLabel = new ObservableField<>("");
    private String cardSecurityCode = "";
    private boolean isAgreementChecked = true;
    private ObservableBoolean indigoCashApplied = new ObservableBoolean(false);
    private ObservableBoolean isTestModeVisible = new ObservableBoolean(false);
    private boolean hasTravelAssist = false;
    /**
     * The dial code, flag and country of the phone field start on India and change through
     * onCountryChanged or prefillContactNumber; getPhoneWithCode reads the dial code.
     */
    private ObservableField<String> countryCode = new ObservableField<>(StringResources.getString("indiaCode"));
    private ObservableField<Drawable> countryFlag = new ObservableField<>(getDrawable(in.solsavia.android.R.drawable.ic_india));
    private Country selectedCountry = CountryCodes.getCountry("IN");
    private boolean isCountryChanged = false;
    private boolean isCreditShellEnabled = false;
    private List<String> creditShellPnrs = new ArrayList<>();
    /**
     * Sum of the values of the applied welcome benefit promos: onPromoCodeApplied adds,
     * onPromoCodeRemoved subtracts, and removeRedeemAmountFromTotal takes it off totalAmount.
     */
    private double appliedRedeemAmount = 0.0;

    /**
     * Value of each applied promo by its code, so onPromoCodeRemoved can subtract exactly that
     * value; updatePromoCodesList treats a code found here as already applied.
     */
    private HashMap<String, Double> amountByType = new HashMap<>();
    private boolean isGiftCardApplied = false;
    private SingleLiveEvent<String> ccfTextError = new SingleLiveEvent<>();
    private SingleLiveEvent<String> navigationEvent = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>(Boolean.FALSE);
    private final PaymentsRequestManager paymentsRequestManager;
    /**
     * cardFormattedLength and cardDigitsLength are static and set per brand by bindCvvInput: the
     * digit count plus one space per group of four, so 16 digits give 19 and 15 digits give 18.
     */
    private static int cardFormattedLength = 19;
    private boolean flexPayApplied;
    private String cardType2;
    private String paymentTypeCode;
    private boolean isLoading2;
    private boolean cvvValid;
    private String balanceText;
    private String currencyCode;
    private String lastError;
    private String bankCode;
    private String cardInput = "";
    private ObservableField<String> emailError = new ObservableField<>("");
    private String redeemInput = "0";
    private ObservableField<String> emailField = new ObservableField<>("");
    private FareSummary fareSummary;
    private static int cardDigitsLength = 16;

    /**
     * Columns of every option grid built by the binding adapters.
     */
    private static int gridSpanCount = 3;
    private List<Card> upiOptions;
    private String secondaryText;
    private boolean isReady;
    private String statusMessage;
    private boolean optionSelected;
    private double totalAmount;
    private Info selectedInfo;
    private String selectedUpiApp;
    private String selectedOptionCode;
    private boolean flexPayEligible;
    private boolean isOptionEnabled;
    private String flexPayHintText;
    /**
     * Minimum flex payment amount from the options response; the request builders charge this
     * amount instead of payableAmount while flexPay is on.
     */
    private int flexPayAmount;
    public String flexPayHoldTime;
    private ObservableBoolean isProcessing = new ObservableBoolean();
    private double appliedDeduction = -1.0;
    /**
     * One-shot events to the view: 2 after the options list is bound or fails to load, 1305 from
     * the how-it-works link.
     */
    private SingleLiveEvent<Integer> uiEvent = new SingleLiveEvent<>();
    /**
     * While set, buildSetPaymentRequest and buildConfirmPaymentRequest charge payableAmount less
     * redeemPoints, and buildCreditShellRequest does the same with balanceDue.
     */
    private ObservableBoolean isRedeemApplied = new ObservableBoolean(false);
    private boolean isRedeemEnabled = false;
    private SingleLiveEvent<String> paymentErrorMessage = new SingleLiveEvent<>();
    private String serverTimeUtc;
    private boolean alertVisible;
    private List<String> initialAmountHint;
    private double balance;
    private String statusText;
    private boolean isPromoValid;
    private String paymentMethod;
    /**
     * Method code whose fee is already added to the session total. onCcfFeeResponse skips a second
     * response for the same code so the fee is not added twice; resetCcfFee clears it.
     */
    private String ccfPaymentCode;
    /**
     * Days before departure from which travel assist offers apply; onBookingResponse compares the
     * days left to departure with it.
     */
    private int cancelWindowDays;
    private String payerName;
    private boolean useRewards;
    private String savedCardNumber;
    private ObservableBoolean isBookingEligible = new ObservableBoolean(true);
    private ObservableField<String> promoCodeText = new ObservableField<>("");
    private String netBankingCode;
    private boolean creditShellPosted;
    private String selectedCardCode;
    private int selectedItemPosition;
    private boolean isPromoEnabled;
    private boolean promoCardRestricted;
    private boolean paymentSubmitted;
    public boolean isRewardRedeemed;
    private String paymentReference;
    private int redeemedPointsAmount;
    private ExpandableParentItemModel expandedItem;
    private String pendingPromoCode;
    /**
     * Credit shell amount this booking may use, from onCreditShellResponse; it caps the redeemed
     * amount and the amount of the credit shell request.
     */
    private double availableCreditAmount;
    private int rewardDiscount;
    private String creditShellPaymentKey;
    /**
     * Amount the credit shell pays, fixed by updateCreditShellAmount; onCreditShellRedeemed
     * compares it with the amount due to decide whether the payment is already complete.
     */
    private double creditShellRedeemAmount;
    private ObservableBoolean progressVisible = new ObservableBoolean();

    private boolean creditEnabled = false;
    private boolean cardCheckEnabled = false;
    private ObservableField<String> promoAppliedText = new ObservableField<>("");
    private ObservableBoolean promoLoading = new ObservableBoolean(false);
    private boolean hasPendingPromo = false;
    private ObservableField<String> promoInfo = new ObservableField<>("");
    private ObservableField<String> cardNumberText = new ObservableField<>("");
    private ObservableField<String> cardHolderText = new ObservableField<>("");
    private SingleLiveEvent<Integer> cardTypeEvent = new SingleLiveEvent<>();

    private String rewardPointsInput = "0";
    private List<String> availableMethods = new ArrayList<>();
    private ObservableBoolean isCreditShellRedeemed = new ObservableBoolean(false);
    private ObservableBoolean showCreditShellInput = new ObservableBoolean(false);
    private boolean isWalletEnabled = false;
    private boolean isUpiEnabled = false;
    private double promoDiscountAmount = 0.0;
    private HashMap<String, Double> paymentMethodFees = new HashMap<>();
    private SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> showProgress = new MutableLiveData<>(Boolean.FALSE);
    public String holdTime;
    private String vpaValidationKey;
    private String ccfCode;
    private SelectOtherBankDialogFragment dialogFragment;
    private boolean otherBankSelected;
    private int selectedPayOptionIndex;
    private String selectedCardType;
    private boolean reloadOnSelection;
    /**
     * Keeps the redeemed point count for the rest of the app. applyRedeemPoints and
     * resetRedeemPoints update it, and trackPaymentAmount adds its extra amount to the tracked
     * total.
     */
    private RewardsController rewardsController = new RewardsController();
    private boolean isCreditShellApplied;
    private String redeemMessage;
    private List<String> redeemedCodes = new ArrayList<>();
    private String cardBin;
    private ObservableField<String> emailOrNameError = new ObservableField<>("");
    private ObservableBoolean creditShellSelected = new ObservableBoolean(false);

    private String paymentMethodCode;
    private String selectedPayOptionType;
    private String holdInfo;
    private String cardExpiryReference;
    /**
     * Phone number of the booking contact from prefillContactNumber; card and net banking requests
     * send it as billing and delivery phone, while wallets send bankCode instead.
     */
    private String contactPhoneNumber;
    /**
     * When true, a successful refund does not post event 1100 to the view.
     */
    private boolean suppressPromoRemovedEvent;
    private boolean isConfirmed;
    private String selectedPaymentMode;
    private boolean isOptionsLoading;
    private String flexAmountAndHoldDays;
    private int payLaterTimeHrs;
    private String maskedDemail;
    private String maskedMobNumber;
    private IndigoWaiveOffPromoSsrsRoute waiveOffPromoSsrsRoute;
    /**
     * Key built by buildEncryptionKey from the payment config section.
     */
    private String encryptionKey;
    private String netBankingBankCode;
    private boolean waiveOffAlt;
    public ObservableBoolean isPayNowEnabled = new ObservableBoolean(true);
    private ObservableField<String> cardNumberFirst = new ObservableField<>("");
    private ObservableField<String> cardNumberThird = new ObservableField<>("");
    private boolean isPaymentButtonEnabled = false;
    private ObservableField<String> maxRedeemableRewardsText = new ObservableField<>("");
    private static ObservableField<String> sharedInputText = new ObservableField<>();
    private static int cvvLength = 3;
    private String cardType3;
    private boolean refundable;
    private String paymentValue;
    private boolean cvvOk;
    private boolean rewardsApplied;
    private boolean redeemRequested;
    private boolean cvvVisible;
    private String cardCvvValue;
    private boolean netBankingSelected;
    private PromoCode selectedPromoCode;
    private ObservableBoolean isCardFormValid = new ObservableBoolean();
    private MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private ObservableField<String> cardNumberField = new ObservableField<>("");
    private SingleLiveEvent<Integer> cardSelectionEvent = new SingleLiveEvent<>();
    private ObservableBoolean creditApplied = new ObservableBoolean(false);
    private static ObservableField<String> sharedErrorMessage = new ObservableField<>();
    private static int cardNumberLimit = 19;
    private static int cardNumberCompactLength = 16;
    private int mobileNumberLength;
    private double baseAmount;
    private double discountAmount;
    private String selectedWallet;
    private int maxCardLength;
    private boolean holdAllowed;
    private boolean showNetBankingFlow;
    private boolean netBankingFlexPay;
    private boolean upiPending;
    private BankListDialog bankListDialog;
    private List<String> optionLabels;
    private List<String> optionValues;
    private boolean promoValid;
    private boolean rewardsLoaded;
    private boolean loginRequired;
    private boolean cardsLoaded;
    private boolean dialogShown;
    private String promoHint;
    private String selectedCardName;
    private String promoType;
    private boolean digit1Error;
    private String promoDescription;
    private boolean digit2Error;
    private boolean digit3Error;
    private boolean digit4Error;
    /**
     * The four one-character OTP boxes. getEnteredOtp joins them in order, and validateCardDigits
     * sends the code only when all four hold a character.
     */
    private ObservableField<String> digit1 = new ObservableField<>("");
    private ObservableField<String> digit2 = new ObservableField<>("");
    private ObservableField<String> digit3 = new ObservableField<>("");
    private ObservableField<String> digit4 = new ObservableField<>("");
    private ObservableBoolean netBankingChosen = new ObservableBoolean(false);
    private ObservableBoolean promoApplied = new ObservableBoolean(false);
    private boolean readyToPay = false;
    private ObservableBoolean cardOptionsVisible = new ObservableBoolean(false);
    private ObservableField<String> promoCodeField = new ObservableField<>("");
    /**
     * Terms checkbox. The card, net banking, wallet, UPI and pay-later paths check it before
     * sending a request, and clearPaymentSelection unticks it whenever another option is chosen.
     */
    private ObservableBoolean termsChecked = new ObservableBoolean(false);
    private String paymentType = "";
    private ObservableField<String> cvvText = new ObservableField<>("");
    private SingleLiveEvent<Integer> submitEvent = new SingleLiveEvent<>();
    private ObservableBoolean upiHelpVisible = new ObservableBoolean(false);
    private ObservableField<String> pnrError = new ObservableField<>("");
    private boolean agreementChecked = true;
    private ObservableBoolean rewardsSectionVisible = new ObservableBoolean(false);
    private ObservableBoolean selectedOfferVisible = new ObservableBoolean(false);
    private boolean passengerMatched = false;
    private MutableLiveData<Boolean> snackbarState = new MutableLiveData<>(Boolean.FALSE);

    private boolean flexPayAvailable;
    private boolean redeemRewardsEnabled;
    private String phoneCountryCode;
    private String redeemTitle;
    private boolean rewardFeeApplied;
    /**
     * Passenger keys the RWD fee is added for, filled in redeemRewardPoints from allPassengerKeys
     * and the logged-in traveller.
     */
    private List<String> rewardPassengerKeys = new ArrayList<>();
    private boolean payLaterAllowed;
    private float rewardConversionRate;
    private String selectedPaymentMethod;
    private boolean paymentInitialized;
    private int retryCount;
    private String bankName;
    private String gatewayResponse;
    private String cardExpiry;
    private boolean fareSummaryLoaded;
    public ObservableBoolean promoInputVisible = new ObservableBoolean(true);
    public ObservableBoolean appliedPromoVisible = new ObservableBoolean(false);
    public ObservableBoolean payButtonEnabled = new ObservableBoolean(true);
    private ObservableField<String> promoErrorText = new ObservableField<>("");
    private ObservableField<String> upiIdText = new ObservableField<>("");
    private ObservableBoolean loaderVisible = new ObservableBoolean(false);
    private ObservableField<Boolean> promoInputEnabled = new ObservableField<>(Boolean.TRUE);
    private boolean selfPassengerAdded = false;
    private ObservableField<String> couponStatus = new ObservableField<>("");
    private ObservableField<String> rewardBalanceText = new ObservableField<>("");
    private boolean paymentStarted = false;
    private boolean countryPickerShown = false;

    /**
     * A user who is not logged in starts with useRewards on. All requests then go through execute
     * with the shared PaymentsRequestManager or the other singleton managers.
     */
    public PaymentOptionsViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        paymentsRequestManager = PaymentsRequestManager.getInstance();
        setUseRewards(!UserRequestManager.getInstance().isLogined());
    }

    /**
     * Commits the booking once the pay-later loan is approved (handleRazorPayConfirmResponse).
     * Request code 85; with no error handler, a failure is left to execute. Success goes to
     * onBookingCommitted, which may create a travel assist policy first.
     */
    private void commitBookingRequest() {
        execute(85, true, true,
                PaymentsRequestManager.getInstance().commitBooking(false),
                this::onBookingCommitted,
                null
        );
    }

    /**
     * The commit itself succeeded and only the follow-up comment call failed, so the confirmation
     * still opens with the locator from the commit response.
     */
    private void onCommitBookingFailure(ApiResponse response, AlertResult error) {
        openConfirmation(((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    /**
     * The code is appended to the query unencoded, and a null code throws in concat.
     */
    private void fetchCcfFee(String cardTypeCode, boolean isFirstTime) {
        // Kept so that retry code 24 can repeat this fee request with the same method code.
        lastPromoCode = cardTypeCode;
        // The method code is passed on so onCcfFeeResponse can tell whether this code's fee is
        // already added.
        execute(24, isFirstTime, true,
                paymentsRequestManager.getCCF("indigo/booking/payments/fees/CCF?PaymentMethodCode=".concat(cardTypeCode)),
                response -> onCcfFeeResponse(cardTypeCode, response),
                error -> onCcfFeeError(error)
        );
    }

    /**
     * Sends an OTP to the phone built by getPhoneWithCode; handleOtpResponse reads the status. No
     * error handler is given.
     */
    private void requestOtp() {
        execute(true, true, paymentsRequestManager.getOtpFromServer(getPhoneWithCode()),
                response -> handleOtpResponse(response), null);
    }

    /**
     * The terms checkbox gates this path; when ticked, the booking is held with the "CcAvenue"
     * payment code and msgType becomes the payment mode handed to the status event after the hold.
     */
    private void payWithCcAvenue(String msgType) {
        if (!termsChecked.get()) {
            errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
        } else {
            holdAndPay(msgType, "CcAvenue");
        }
    }

    private List<Card> getNetBankingOptions() {
        return netBankingOptions;
    }

    /**
     * Opens the confirmation once isPaymentInProgress is false. Otherwise a redemption comment is
     * posted first and its success comes back here with the same commit response. For mobile
     * 919876543210, amount due 1500.0 and PNR ABC123 the text is
     * "CSRedemption####Mobile-919876543210##CSAmount-1500.0##CSPNR-ABC123".
     */
    private void handleRedeemCommit(ApiResponse commitResponse, ApiResponse redeemResponse) {
        if (isPaymentInProgress) {
            String commentText = "CSRedemption####Mobile-" + getPhoneWithCode()
                    + "##CSAmount-" + amountDue
                    + "##CSPNR-" + recordLocator.trim();
            execute(true, false,
                    paymentsRequestManager.comment(commentText),
                    commentResponse -> handleRedeemCommit(commitResponse, commentResponse),
                    error -> onCommitBookingFailure(commitResponse, error)
            );
        } else {
            openConfirmation(((CommitBookingResponse) commitResponse.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator());
        }
    }

    /**
     * Commits the booking and adds its comment in one call. The transaction id goes along only in
     * the hold flow. msgType is passed on as the label of the pnr_generation event and of the
     * failure alert.
     */
    private void commitAndComment(String msgType) {
        execute(true, false,
                paymentsRequestManager.makeCommitAndCommentApiCall(
                        isHoldPaymentFlow() ? getTransactionId() : null,
                        isHoldPaymentFlow()
                ),
                response -> onCommitBookingResponse(msgType, response),
                error -> onPaymentFailure(msgType, error)
        );
    }

    private void setAgreementChecked(boolean checked) {
        isAgreementChecked = checked;
        notifyPropertyChanged(476);
    }

    /**
     * Called after the OTP is accepted. The request is built by buildCreditShellRequest; failures
     * are dropped, so the screen stays as it was.
     */
    private void redeemCreditShell() {
        execute(true, true,
                paymentsRequestManager.redeemCreditShellAmount(buildCreditShellRequest()),
                response -> onCreditShellRedeemed(response),
                error -> ignoreError(error)
        );
    }

    /**
     * Maps a pay option type to its header icon. "OPTCRDC" and "OPTDBCRD" give the card icon,
     * "OPTFNPL" the pay-later icon, and "IndiGo Cash" sets the cash icon and falls into the
     * "OPTDBCRD" return, so it gets the cash icon. Any other type gives 0, no icon; a null type
     * throws, since the switch is on a String.
     */
    private int getPaymentMethodIcon(String methodCode) {
        int icon = in.solsavia.android.R.drawable.ic_cc_dc;
        switch (methodCode) {
            case "OPTNBK":
                return in.solsavia.android.R.drawable.ic_net_banking;
            case "OPTUPI":
            case "BHIM":
            case "RazorPay UPI":
                return in.solsavia.android.R.drawable.ic_bhim;
            case "OPTWLT":
                return in.solsavia.android.R.drawable.wallet;
            case "OPTCRDC":
                break;
            case "OPTFNPL":
                icon = in.solsavia.android.R.drawable.ic_fnpl;
                break;
            case "Hold and Pay later":
                return in.solsavia.android.R.drawable.holdnpay;
            case "6E Rewards":
                return in.solsavia.android.R.drawable.ic_6_e_rewards_dark;
            case "IndiGo Cash":
                icon = in.solsavia.android.R.drawable.ic_indigo_cash;
                // falls through
            case "OPTDBCRD":
                return icon;
            default:
                return 0;
        }
        return icon;
    }

    /**
     * Same as onCommitBookingFailure: the commit is done, so the confirmation opens even though
     * the comment failed.
     */
    private void onCommitCommentFailure(ApiResponse response, AlertResult error) {
        openConfirmation(((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    /**
     * Confirms a UPI order with method code "RP", the stored order id and the flex pay flag.
     */
    private ConfirmRazorPayPaymentRequest buildRazorPayConfirmRequest() {
        ConfirmRazorPayPaymentRequest request = new ConfirmRazorPayPaymentRequest();
        ConfirmPayment confirmPayment = new ConfirmPayment();
        in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest paymentMethod = new in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest();
        paymentMethod.setPaymentMethodCode("RP");
        confirmPayment.setPaymentMethodRequest(paymentMethod);
        confirmPayment.setRazorPayOrderId(razorPayOrderId);
        request.setConfirmPayment(confirmPayment);
        request.setFlexPay(flexPay);
        return request;
    }

    /**
     * The recomputation depends on the mode. Cash-only, IndiGo Cash or a redeemed amount takes the
     * redeem amount out of the total and subtracts the applied CCF fee from the base amount.
     * Otherwise payableAmount is simply the balance due. Either way both fee flags are cleared, so
     * any fee has to be applied again after this recomputation.
     */
    private void updatePayableAmount() {
        if (isCashOnly.get() || indigoCashApplied.get() || appliedRedeemAmount > 0) {
            removeRedeemAmountFromTotal();
            // With a base of 5000 and a 200 fee applied this gives 4800; with ccfFeeAmount at -1.0
            // it stays 5000.
            payableAmount = getBaseAmount() - getAppliedCcfFee();
        } else {
            payableAmount = balanceDue;
        }
        feeApplied = false;
        ccfFeeApplied = false;
        notifyPropertyChanged(952);
    }

    private void setHoldAllowed(boolean allowed) {
        isHoldAllowed = allowed;
        notifyPropertyChanged(484);
    }

    /**
     * Sky-blue border when the field has focus or holds text, gray when it is empty and unfocused.
     */
    private static void applyEditBorder(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else if (editText.getText() != null && editText.getText().toString().length() > 0) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_gray));
        }
    }

    /**
     * Makes the same choice as applyEditBorder, from focus and the field's current text.
     */
    private static void applyEditBorderWithState(EditText editText, boolean hasFocus, boolean hasText) {
        if (hasFocus) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else if (editText.getText() != null && editText.getText().toString().length() > 0) {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_skyblue));
        } else {
            editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), in.solsavia.android.R.drawable.edit_border_gray));
        }
    }

    /**
     * Success of the full cash payment (completeIndigoCashPaymentProcess). The response is read as
     * a commit response, so the record locator is taken from it for the event log.
     */
    private void onCreatePaymentSuccess(ApiResponse response) {
        String locator = "";
        // Each link in the chain is checked, so a missing part leaves the locator as "". The event
        // log still runs with that empty locator, and the travel assist step follows.
        if (response.getData() != null
                && ((CommitBookingResponse) response.getData()).getData() != null
                && ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute() != null
                && ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator() != null) {
            locator = ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator();
        }
        EventTracker.getInstance().logEvent(
                "create_payment_request",
                selectedPaymentMethod,
                getPaymentMethodCode(),
                "",
                locator,
                "success"
        );
        onBookingCommitted(response);
    }

    /**
     * Confirms a pay-later payment. The amount is payableAmount with flex pay, balanceDue less
     * redeemPoints in cash-only mode, and the base amount otherwise: with balance 5000 and 300
     * points, cash-only sends 4700. The method code falls back to "SK" while defaultMethodCode is
     * empty.
     */
    private FNPLConfirmPaymentRequest buildFnplRequest(String encryptedValue) {
        FNPLConfirmPayment fnplPayment = new FNPLConfirmPayment();
        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest paymentMethod =
                new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest();

        if (StringUtils.isEmpty(defaultMethodCode)) {
            paymentMethod.setPaymentMethodCode("SK");
        } else {
            paymentMethod.setPaymentMethodCode(defaultMethodCode);
        }

        if (flexPay) {
            paymentMethod.setAmount(payableAmount);
        } else if (isCashOnly.get()) {
            paymentMethod.setAmount(balanceDue - redeemPoints);
        } else {
            paymentMethod.setAmount(getBaseAmount());
        }

        paymentMethod.setInstallments(1);
        paymentMethod.setCurrencyCode(currencyCode3 != null ? currencyCode3 : App.getInstance().getCurrencyCode());

        fnplPayment.setPaymentMethodRequest(paymentMethod);

        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields paymentFields = new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields();
        // The gateway text arrives as "encryptedValue=..." and only the part after that prefix is
        // sent.
        paymentFields.setEncValue(StringUtils.replace(encryptedValue, "encryptedValue=", ""));
        paymentMethod.setPaymentFields(paymentFields);

        // The transaction id comes from setTransactionId after the hold, and the order id from
        // onPayLaterResponse, both through the request manager.
        fnplPayment.setIndigoTransactionId(PaymentsRequestManager.getInstance().getLastTransactionId());
        fnplPayment.setOrderId(PaymentsRequestManager.getInstance().getLastOrderId());

        FNPLConfirmPaymentRequest request = new FNPLConfirmPaymentRequest();
        request.setFnplConfirmPayment(fnplPayment);
        return request;
    }

    /**
     * Empties the four card number parts and the CVV and hides the credit section, so a failed
     * payment leaves no card data on screen.
     */
    private void clearCardFields() {
        cardNumber.set("");
        cardNumberSecond.set("");
        cardCvv.set("");
        cardNumberLast.set("");
        setCreditVisible(false);
    }

    private List<Card> getCardList() {
        return cardList;
    }

    /** The grid of an option: its banks (net banking), its wallets, or else the card list. */
    private List<Card> getCardList(ExpandableParentItemModel item) {
        if (StringUtils.isEqual(item.getPayOptionType(), "OPTNBK")) return getNetBankingOptions();
        if (StringUtils.isEqual(item.getPayOptionType(), "OPTWLT")) return getWalletOptions();
        return getCardList();
    }

    /**
     * Failure of the cash payment or of an add-payment request: logs the failure, tracks the error
     * code and reports the redeemed points. booking must be loaded, since its locator and SSR
     * amounts are read.
     */
    private void onCreatePaymentFailure(AlertResult error) {
        EventTracker.getInstance().logEvent(
                "create_payment_request",
                selectedPaymentMethod,
                getPaymentMethodCode(),
                "",
                "",
                "failed"
        );
        AnalyticsTracker.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
        AnalyticsTracker.trackPaymentStatus(
                App.getInstance().flowType,
                !isExistingBooking(),
                false,
                "Failed",
                "Cancelled",
                App.getInstance().getBookingEvent(),
                booking.getRecordLocator(),
                String.valueOf(error.getCode()),
                StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount()
        );
        reportRedeemAmount();
    }

    private String getPaymentSourceName() {
        return paymentSourceName;
    }

    /**
     * Same test as isExistingBooking, but arguments must not be null here.
     */
    private boolean isOpenedFromExternal() {
        return arguments.containsKey("ex_open_from") && arguments.getInt("ex_open_from") == 1001;
    }

    /**
     * Partial cash payment: the payment key is kept in appliedPromoCode so it can be refunded
     * later. setCreditAmount(0) recomputes payableAmount, and updateRedeemableAmount then sets the
     * redeemable cash to 0 because the credit is now 0.
     */
    private void onPartialPaymentResponse(ApiResponse response) {
        if (PaymentsRequestManager.isIndigoPaymentSuccess(response) && response.getData() != null
                && ((PostCreditResponse) response.getData()).getData() != null) {
            appliedPromoCode = ((PostCreditResponse) response.getData()).getData().getPostPaymentCredit().getPaymentCustomerCreditsAddv2()
                    .getPayment().getPaymentKey();
            appliedCreditAmount = creditAmount;
            setCreditAmount(0.0);
            updateRedeemableAmount();
            setProcessing(false);
            setCvvValid(true);
            EventTracker.getInstance().logEvent(
                    "create_partial_payment_request",
                    selectedPaymentMethod,
                    getPaymentMethodCode(),
                    "paymentkey_" + appliedPromoCode,
                    "",
                    "success"
            );
        } else {
            EventTracker.getInstance().logEvent(
                    "create_partial_payment_request",
                    selectedPaymentMethod,
                    getPaymentMethodCode(),
                    "paymentkey_" + appliedPromoCode,
                    "",
                    "failed"
            );
            // A missing key or a failed status shows the generic API error and tracks the payment
            // as failed.
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
            AnalyticsTracker.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
            AnalyticsTracker.trackPaymentStatus(
                    App.getInstance().flowType,
                    !isExistingBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().getBookingEvent(),
                    booking.getRecordLocator(),
                    "",
                    StringResources.getString("apiError"),
                    booking.getAppliedSsrQuantityAndAmount()
            );
        }
    }

    /**
     * Holds the booking before the gateway step. The first non-empty saved comment wins, checked
     * in the order military, medical, LTC, vaccinated, student, senior. The last three are passed
     * on as plain text with the flag set, so onHoldCommitResponse posts them unparsed.
     */
    private void holdAndPay(String msgType, String paymentCode) {
        String withTagTickets;
        boolean hasMilitaryTravelBewears;

        // The hold flag is cleared first; onHoldCommitResponse sets it again from the hold
        // response.
        setPromoValid(false);

        if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("military_info");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment");
            hasMilitaryTravelBewears = false;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("vaxi_fare_comment_info");
            hasMilitaryTravelBewears = true;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info");
            hasMilitaryTravelBewears = true;
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id"))) {
            withTagTickets = SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id");
            hasMilitaryTravelBewears = true;
        } else {
            withTagTickets = null;
            hasMilitaryTravelBewears = false;
        }

        // Only the military, medical and LTC comments are parsed as a JSON list
        ArrayList commentList = null;
        if (!StringUtils.isEmpty(withTagTickets) && !hasMilitaryTravelBewears) {
            Type type = new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() {}.getType();
            commentList = (ArrayList) new com.google.gson.Gson().fromJson(withTagTickets, type);
        }

        // Payment analytics are sent before the hold request, from the method and inputs chosen so
        // far.
        reportPaymentDetails();

        final ArrayList finalCommentList = commentList;
        final String finalWithTagTickets = withTagTickets;
        final boolean finalHasMilitary = hasMilitaryTravelBewears;

        // The hold goes out with the payment code ("CcAvenue", "SK" or "RP"). The response is
        // handled in onHoldCommitResponse with the comment data captured above; errors are only
        // logged.
        execute(true, true,
                paymentsRequestManager.holdPaymentApiCall(paymentCode),
                response -> onHoldCommitResponse(finalCommentList, finalHasMilitary, finalWithTagTickets, msgType, response),
                error -> logCcfError(error)
        );
    }

    /**
     * Stored for clearPaymentSelection, which resets the fee when the cash item is chosen while
     * this is above 1.0.
     */
    private void setConvenienceFee(double fee) {
        this.convenienceFee = fee;
    }

    /**
     * Pay is enabled only when all four card fields hold text; otherwise it is disabled and the
     * credit section is shown.
     */
    private void updateCardFormState() {
        if (StringUtils.isEmpty(cardNumber.get())
                || StringUtils.isEmpty(cardNumberSecond.get())
                || StringUtils.isEmpty(cardCvv.get())
                || StringUtils.isEmpty(cardNumberLast.get())) {
            setPaymentButtonEnabled(false);
            setCreditVisible(true);
        } else {
            setPaymentButtonEnabled(true);
        }
    }

    private List<Card> getWalletOptions() {
        return walletOptions;
    }

    private boolean getRewardsLoaded() {
        return isRewardsLoaded;
    }

    /**
     * Error of a partial cash payment: logs the failure, tracks the error code and reports the
     * redeemed points.
     */
    private void onPartialPaymentError(AlertResult error) {
        EventTracker.getInstance().logEvent(
                "create_partial_payment_request",
                selectedPaymentMethod,
                getPaymentMethodCode(),
                "",
                "",
                "failed"
        );
        AnalyticsTracker.trackPaymentPage(App.getInstance().getBookingEvent(), "PaymentOptions", true);
        AnalyticsTracker.trackPaymentStatus(
                App.getInstance().flowType,
                !isExistingBooking(),
                false,
                "Failed",
                "Cancelled",
                App.getInstance().getBookingEvent(),
                booking.getRecordLocator(),
                String.valueOf(error.getCode()),
                StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount()
        );
        reportRedeemAmount();
    }

    /**
     * Looks up the customer's credit for the transaction (request code 23);
     * onAvailableCreditResponse stores the amount and enables the cash option.
     */
    private void fetchIndigoCashCredit(String transactionId) {
        execute(23, true, true,
                paymentsRequestManager.indigoCashAvailableCredit(transactionId),
                response -> onAvailableCreditResponse(response),
                null
        );
    }

    /**
     * For an existing booking, fills the shared booking event with method, provider, bank, card
     * type, promo, currency and gateway and tracks the Pay tap; other flows only track a
     * modify-booking payment. selectedPaymentMethod must be set, since getPaymentGatewayCode
     * compares it directly.
     */
    private void reportPaymentDetails() {
        if (isExistingBooking()) {
            tracking.BookingEvent analyticsEvent = App.getInstance().getBookingEvent();
            analyticsEvent.setPaymentMode(TextUtils.isEmpty(selectedPaymentMethod) ? "" : selectedPaymentMethod);
            if (StringUtils.isEqual(selectedPaymentMethod, "UPI")) {
                // The UPI provider is the part after "@": "user@bank" gives "bank".
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(getUpiIdValue()) ? "" :
                        getUpiIdValue().substring(getUpiIdValue().indexOf("@") + 1, getUpiIdValue().length()));
            } else if (StringUtils.isEqual(selectedPaymentMethod, "Net Banking")) {
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(upiId) ? "" : upiId);
            } else {
                analyticsEvent.setPaymentProvider(TextUtils.isEmpty(lastName) ? "" : lastName);
            }
            analyticsEvent.setBankName(TextUtils.isEmpty(upiId) ? "" : upiId);
            analyticsEvent.setCardType(TextUtils.isEmpty(getCardType()) ? "" : getCardType());
            analyticsEvent.setPromoCode(TextUtils.isEmpty(promoCode.get()) ? "" : promoCode.get());
            analyticsEvent.setCurrency(currencyCode3);
            analyticsEvent.setPaymentGateway(getPaymentGatewayCode());
            App.getInstance().setBookingEvent(analyticsEvent);
            AnalyticsTracker.trackPayment(analyticsEvent, "PaymentOptions", "Pay");
        } else {
            AnalyticsTracker.trackModifyBookingPayment(booking.getRecordLocator());
        }
    }

    // The stored mobile number may carry its dial code as "dialCode*number".
    private void prefillContactNumber() {
        // The stored number "91*9876543210" selects the country by dial code "91" and puts
        // "9876543210" into bankCode, which also serves as the contact phone; a number without "*"
        // is used as it is. A lookup that finds no country leaves the shown code and flag as they
        // were, and any exception is only logged.
        try {
            NameBookingDetails firstPasengerDetails = booking.getFirstPasengerDetails();
            if (firstPasengerDetails != null) {
                firstPasengerDetails.getLast();
                firstPasengerDetails.getTitle();
            }

            if (booking.getHomeMobileNo() != null && booking.getHomeMobileNo().contains("*")) {
                selectedCountry = CountryCodes.getCountryByDialCode(booking.getHomeMobileNo().split("\\*")[0]);
                if (selectedCountry != null) {
                    countryCode.set(selectedCountry.getDialCode());
                    countryFlag.set(getDrawable(selectedCountry.getFlag()));
                }
                setBankCode(booking.getHomeMobileNo().split("\\*")[1]);
            } else
                setBankCode(booking.getHomeMobileNo());
            contactPhoneNumber = bankCode;

            // The phone field is limited to the length of the stored number.
            if (!StringUtils.isEmpty(bankCode))
                setMobileNumberLength(bankCode.length());
        } catch (Exception e) {
            Logger.log("PaymentOptionsViewModel", e + "");
        }
    }

    /**
     * A valid VPA goes straight to the hold with the "RP" code; an invalid one shows the VPA
     * error. With no data, nothing happens.
     */
    private void handleVpaValidation(ApiResponse apiResponse) {
        if (apiResponse.getData() != null && ((VpaValidationResponse) apiResponse.getData()).isSuccess()) {
            holdAndPay("RazorPay UPI", "RP");
        } else if (apiResponse.getData() != null && !((VpaValidationResponse) apiResponse.getData()).isSuccess()) {
            setUpiError(true);
        }
    }

    /**
     * Starts a pay-later payment with method code "SK", the PNR and totalAmount as a string.
     * Redeemed points, flex pay and the promo codes (only when there are some) go along, and the
     * VPA is empty.
     */
    private InitiateFNPLPaymentRequest buildFnplRequest() {
        InitiateFNPLPaymentRequest req = new InitiateFNPLPaymentRequest();
        SetPayment setPayment = new SetPayment();
        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest pm = new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest();
        pm.setPaymentMethodCode("SK");
        pm.setCurrencyCode(App.getInstance().getCurrencyCode());
        in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields pf = new in.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields();
        pf.setPNR(getPnr());
        pf.setAmount(String.valueOf(getTotalAmount()));
        pm.setPaymentFields(pf);
        setPayment.setPaymentMethodRequest(pm);
        setPayment.setUpiVpa("");
        req.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            req.setPromoCodesList(this.promoCodesList);
        }
        req.setFlexPay(flexPay);
        req.setSetPayment(setPayment);
        return req;
    }

    /**
     * On success the modification flag is the presence of "isOpenFromModification"; on failure the
     * booking is first reread from BookingRequestManager, and a rejection is tracked as "Rejected"
     * rather than "Failed". The success branch needs a loaded booking for its SSR amounts.
     */
    private void trackPaymentResult(boolean isSuccess, boolean isRejected) {
        String recordLocator = "";
        if (isSuccess) {
            AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, arguments.containsKey("isOpenFromModification"), true, "Complete", "Confirmed", App.getInstance().getBookingSession(),
                    booking != null ? booking.getRecordLocator() : recordLocator,
                    "", StringResources.getString("loanApplicationRejectedMsg"), booking.getAppliedSsrQuantityAndAmount());
        } else {
            booking = BookingRequestManager.getInstance().getBooking();
            if (isRejected) {
                AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Rejected", "Cancelled", App.getInstance().getBookingSession(),
                        booking != null ? booking.getRecordLocator() : recordLocator, "",
                        StringResources.getString("apiError"), booking != null ? booking.getAppliedSsrQuantityAndAmount() : new HashMap<>());
            } else {
                AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(),
                        booking != null ? booking.getRecordLocator() : recordLocator, "",
                        StringResources.getString("apiError"), booking != null ? booking.getAppliedSsrQuantityAndAmount() : new HashMap<>());
            }
        }
    }

    /**
     * The span runs from the first match of clickText to the end of text, not just over clickText. For "Read
     * Terms and Conditions" and "Terms" it covers 5 to 25. Without a match, a zero-length span is
     * set at 0, so no existing text becomes clickable.
     */
    private SpannableString applyClickSpan(final ClickableSpan spanClick, String text, String clickText) {
        SpannableString spannableString = new SpannableString(text);
        if (spannableString.toString().contains(clickText)) {
            spannableString.setSpan(spanClick, spannableString.toString().indexOf(clickText),
                    spannableString.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(spanClick, 0,
                    0, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * A failed validation request shows the same invalid VPA error as a rejected VPA.
     */
    private void handleUpiFailure(AlertResult alertResult) {
        setUpiError(true);
    }

    /**
     * Starts a UPI order with method code "RP" and the VPA typed in upiVpa. Redeemed points and
     * flex pay go along; the promo list is set only when it has codes.
     */
    private InitiateRazorPayPaymentRequest buildRazorPayRequest() {
        InitiateRazorPayPaymentRequest req = new InitiateRazorPayPaymentRequest();
        in.solsavia.android.data.remote.payments.model.razorPay.request.SetPayment setPayment = new in.solsavia.android.data.remote.payments.model.razorPay.request.SetPayment();
        in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest pm = new in.solsavia.android.data.remote.payments.model.razorPay.request.PaymentMethodRequest();
        pm.setPaymentMethodCode("RP");
        setPayment.setPaymentMethodRequest(pm);
        setPayment.setUpiVpa(getUpiVpa());
        req.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            req.setPromoCodesList(promoCodesList);
        }
        req.setFlexPay(flexPay);
        req.setSetPayment(setPayment);
        return req;
    }

    /**
     * Empty values are stored as "Not Defined", and selectedPaymentMethod is saved as the payment type.
     */
    private void saveCustomerProfile() {
        UserProfile profile = App.getInstance().getUserProfile();
        profile.setPaymentType(TextUtils.isEmpty(selectedPaymentMethod) ? "Not Defined" : selectedPaymentMethod);
        profile.setCardType(TextUtils.isEmpty(cardType2) ? "Not Defined" : cardType2);
        profile.setLastName(TextUtils.isEmpty(lastName) ? "Not Defined" : lastName);
        profile.setPaymentName(TextUtils.isEmpty(getSelectedPaymentMethod()) ? "Not Defined" : getSelectedPaymentMethod());
        profile.setEmail(!TextUtils.isEmpty(emailField.get()) ? emailField.get() : "Not Defined");
        App.getInstance().setUserProfile(profile);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setUserProfile(App.getInstance().getUserProfile());
        // Tracks payment step "2" with defaultMethodCode, the method code set by the last
        // buildSetPaymentRequest ("SK" before that).
        tracker.trackPaymentStep("2", defaultMethodCode);
    }

    /**
     * Result of the web payment confirmation. The first argument is the gateway response text from
     * onWebCallbackReceived; it labels the commit and the failure alert. Success needs a SUCCESS
     * status and a non-empty payment key.
     */
    private void onConfirmPaymentResponse(String recordLocator, ApiResponse paymentResponse) {
        if (paymentResponse.getStatus().equals(ResponseStatus.SUCCESS) && paymentResponse.getData() != null && !TextUtils.isEmpty(((AddPaymentResponse) paymentResponse.getData()).getData().getIndigoPaymentsPostRoute().getPaymentKey())) {
            EventTracker.getInstance().logEvent("confirm_payment_request", selectedPaymentMethod, getSelectedPaymentMethod(), "", "", "success");

            commitAndComment(recordLocator);
        } else {
            EventTracker.getInstance().logEvent("confirm_payment_request", selectedPaymentMethod, getSelectedPaymentMethod(), recordLocator, "", "failed");
            showPaymentFailedAlert(String.format(StringResources.getString("paymentFailedCount"), recordLocator));
            clearCardFields();
            AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
            AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(), booking.getRecordLocator(), "", StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());

        }
    }

    /**
     * A new booking stores the breakdown total in the booking session; otherwise booking success
     * is tracked, and add-ons too when the screen was opened from 177.
     */
    private void refreshPriceBreakdown() {
        if (arguments != null && isNewBooking()) {
            BookingSession session = App.getInstance().getBookingSession();
            session.setTotalAmount(booking.getBookingPriceBreakdown().getTotalAmount());
            App.getInstance().setBookingSession(session);
        } else {
            AnalyticsTracker.trackBookingSuccess(booking.getRecordLocator());

            if (arguments != null && arguments.getInt("ex_open_from") == 177) {
                AnalyticsTracker.trackAddOnPurchase(App.getInstance().getSelectedAddOns(), booking.getRecordLocator());
            }
        }
    }

    /**
     * Stores the OTP countdown text in balanceText, which getBalanceLabel also reads.
     */
    private void setOtpInput(String balanceText) {
        this.balanceText = balanceText;
        notifyPropertyChanged(975);
    }

    /**
     * Builds the order for the gateway SDK: the response hash serves as both order id and hash,
     * and lob receives the currency from the add-payment response. The order is published through
     * fareSummary's order details, so nothing starts while fareSummary is null.
     */
    private void startCcAvenuePayment(String responseHash, String accessCode, String transactionId, String merchantId, double amount, String lob) {
        String paymentType = "";
        OrderDetails details = new OrderDetails();
        details.setOrderId(responseHash);
        details.setResponseHash(responseHash);
        details.setTransactionId(transactionId);
        details.setAccessCode(accessCode);
        details.setMerchantId(merchantId);
        details.setLineOfBusiness(lob);
        details.setAmount(String.valueOf(amount));
        AppConfig.getConfig().getValidRewardsCard();
        AppConfig.getConfig().getValidRewardsXlCard();
        String agentId = UserRequestManager.getInstance().getAgentId();
        details.setAgentId(agentId != null ? UserRequestManager.getInstance().getAgentId() : "");
        // selectedPaymentMethod must be non-null here, since equalsIgnoreCase is called on it. Values
        // other than these four leave the payment option empty.
        if (selectedPaymentMethod.equalsIgnoreCase("Credit Card"))
            paymentType = "creditcard";
        else if (selectedPaymentMethod.equalsIgnoreCase("Debit Card"))
            paymentType = "debitcard";
        else if (selectedPaymentMethod.equalsIgnoreCase("Net Banking"))
            paymentType = "netbanking";
        else if (selectedPaymentMethod.equalsIgnoreCase("Wallet"))
            paymentType = "wallet";
        details.setPaymentOption(paymentType);
        details.setEnvironment("app_live");
        // Billing and delivery use the first contact's name and email, with bankCode as phone and
        // "India" as country; without such a contact those fields stay empty.
        if (booking != null) {
            Contact anyContact = CollectionUtils.getOrNull(booking.getContacts(), 0);
            if (anyContact != null && anyContact.getValue() != null && anyContact.getValue().getName() != null) {
                String contact = anyContact.getValue().getName().getFirst() + " " + anyContact.getValue().getName().getLast();
                String country = "India";
                details.setBillingName(contact);
                details.setBillingCountry(country);
                details.setBillingTel(bankCode);
                details.setBillingEmail(anyContact.getValue().getEmailAddress());
                details.setDeliveryName(contact);
                details.setDeliveryCountry(country);
                details.setDeliveryTel(bankCode);
                details.setMobileNumber(bankCode);
            }
        }
        details.setPrimaryColor("#001b94");
        details.setAccentColor("#027bff");
        details.setTextColor("#FFFFFF");
        if (fareSummary != null) {
            fareSummary.getOrderDetails().setValue(details);
        }
    }

    /**
     * Error of the web payment confirmation: logs it, shows the failed alert with the gateway
     * text, tracks the error code and clears the card fields.
     */
    private void onPaymentFailed(String recordLocator, AlertResult alertResult) {
        EventTracker.getInstance().logEvent("confirm_payment_request", selectedPaymentMethod, getSelectedPaymentMethod(), recordLocator, "", "failed");
        showPaymentFailedAlert(String.format(StringResources.getString("paymentFailedCount"), recordLocator));
        AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
        AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isNewBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(),
                booking.getRecordLocator(), String.valueOf(alertResult.getCode()),
                StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        clearCardFields();
    }

    private void requestOtpValidation(String str) {
        PaymentOptionsViewModel model = this;
        // Validates the given OTP together with the number held in bankCode. The result goes to
        // onOtpValidated.
        execute(true, true, paymentsRequestManager.getValidateOtp(bankCode, str), response -> model.onOtpValidated(response), null);
    }

    /**
     * Binding adapter for the options list. Header and footer are added only on the first bind (no
     * adapter yet) and bound to this model. Each bind rebuilds the items from the current options
     * and installs a new adapter and click listener; isAnimal goes to onPaymentGroupClick as the
     * hold flag.
     */
    public static void bindPaymentOptions(ExpandableListView listView, PaymentOptionsViewModel model, boolean doBind, boolean isAnimal) {
        if (!doBind) {
            return;
        }

        Context context = listView.getContext();
        if (listView.getExpandableListAdapter() == null) {
            PaymentOptionsHeaderBinding headerBinding = PaymentOptionsHeaderBinding.inflate(LayoutInflater.from(context));
            listView.addHeaderView(headerBinding.getRoot());
            headerBinding.setVariable(1053, model);

            PaymentOptionsFooterBinding footerBinding = PaymentOptionsFooterBinding.inflate(LayoutInflater.from(context));
            listView.addFooterView(footerBinding.getRoot());
            footerBinding.setVariable(1053, model);
        }

        PaymentsRequestManager manager = PaymentsRequestManager.getInstance();
        List<ExpandableParentItemModel> items = model.buildPaymentItems(manager.getPaymentOptions(
                model.payOptions, model));
        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(items, model, isAnimal);
        model.setPaymentItems(items);
        if (Build.VERSION.SDK_INT >= 21)
            listView.setNestedScrollingEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> onPaymentGroupClick(model, adapter, isAnimal, parent, v, groupPosition, id));
        model.setLoadingState(false);
        // Tells the view the list is ready, the same event onOptionsLoadError sends.
        model.getEventLiveData().setValue(2);
    }

    /**
     * Builds the groups of the options list. INR bookings get one group per server option; others
     * get only credit card and rewards. Extra groups are then inserted at fixed positions, so each
     * later insert counts the ones before it: promo offers at 0, credit shell at 1 or 2, redeem at
     * 1 to 3, then cash and pay later at the end and flex pay at 0 or 2.
     */
    private List<ExpandableParentItemModel> buildPaymentItems(List<PayOption> list) {
        List<ExpandableParentItemModel> items = new ArrayList<>();

        if (("INR").equalsIgnoreCase(getCurrencyCode())) {
            for (PayOption payOption : list) {
                // UPI is left out for amounts above 100000; for example a payable of 120000 shows
                // no UPI group.
                if (payableAmount > 100000 && payOption.getPayOpt().equalsIgnoreCase("RazorPay UPI")) {
                    continue;
                }
                ExpandableParentItemModel model = new ExpandableParentItemModel();
                String paymentMethodCode = "";
                // The group's method code is that of its first card and drives the fee text; an
                // option without cards gets "" and so the default fee text.
                if (payOption.getCardsList() != null && !CollectionUtils.isEmpty(payOption.getCardsList().getCard())) {
                    paymentMethodCode = ((Card) payOption.getCardsList().getCard().get(0)).getPaymentMethodCode();
                }
                model.setCcfText(getConvenienceFeeText(paymentMethodCode));
                model.setPaymentOptionMethodCode(paymentMethodCode);
                if (payOption.getPayOpt().equalsIgnoreCase("RazorPay UPI")) {
                    model.setHeaderTitle(StringResources.getString("upiCapital"));
                } else {
                    switch (payOption.getPayOpt()) {
                        case "OPTUPI":
                            model.setHeaderTitle(StringResources.getString("upiCapital"));
                            break;
                        case "OPTNBK":
                            model.setHeaderTitle(StringResources.getString("netBankingWithSpace"));
                            break;
                        case "OPTCRDC":
                            model.setHeaderTitle(StringResources.getString("creditCardWithSpace"));
                            break;

                        case "OPTDBCRD":
                            model.setHeaderTitle(StringResources.getString("debitCardWithSpace"));
                            break;
                        case "OPTFNPL":
                            model.setHeaderTitle(StringResources.getString("flyNowPayLater"));
                            break;

                        case "OPTWLT":
                            model.setHeaderTitle(StringResources.getString("wallet"));
                            break;
                        case "6E Rewards":
                            model.setHeaderTitle(StringResources.getString("sixERewards"));
                            break;
                    }
                }
                model.setHeaderIcon(getPaymentMethodIcon(payOption.getPayOpt()));
                model.setHeaderType(0);
                model.setPayOptionType(payOption.getPayOpt());
                // The option is looked up in the list read from remote config, and that entry's
                // flag tells whether the option is paid through the SDK.
                if (!CollectionUtils.isEmpty(payOptionList)) {
                    if (payOptionList == null) {
                        String json = App.getInstance().getRemoteConfig().getString("ccAvanuePaymentOptions");
                        if (!StringUtils.isEmpty(json)) {
                            payOptionList = JsonUtils.fromJson(json, PayOptions.class).getPayOption();
                        }
                    }

                    int index = payOptionList.indexOf(payOption);
                    model.setAvailableOnCcAvanueSDK(payOptionList.get(index).isAvailableOnCcAvanueFromRemote());
                }
                addChildElement(model, payOption.getPayOptDesc());
                items.add(model);
            }

            // Welcome benefit offers go in at 1 for rewards members whose offers list is
            // non-empty; the promo offers inserted at 0 later push them to 2.
            if (isRewardsMember() && hasTravelAssist) {
                ExpandableParentItemModel savedOfferModel = new ExpandableParentItemModel();
                savedOfferModel.setHeaderTitle("");
                savedOfferModel.setHeaderIcon(0);
                savedOfferModel.setHeaderType(4);
                savedOfferModel.setPayOptionType("Welcome Benefit Offers");
                addChildElement(savedOfferModel, "Welcome Benefit Offers");
                items.add(1, savedOfferModel);
            }

        } else {
            // Outside INR only the credit card and rewards groups exist, each with its own fee
            // text.
            ExpandableParentItemModel creditCardItem = buildExpandableParentItem(list, "OPTCRDC", "Credit Card", StringResources.getString("creditCardWithSpace"));
            creditCardItem.setCcfText(getConvenienceFeeText("AC"));
            ExpandableParentItemModel rewardItem = buildExpandableParentItem(list, "6E Rewards", "6E Rewards", StringResources.getString("sixERewards"));
            rewardItem.setCcfText(getConvenienceFeeText("AR"));
            items.add(creditCardItem);
            items.add(rewardItem);

        }
        // Promo offers open the list unless flex pay is applied.
        if (!flexPayApplied) {
            ExpandableParentItemModel savedOfferModel = new ExpandableParentItemModel();
            savedOfferModel.setHeaderTitle("");
            savedOfferModel.setHeaderIcon(0);
            savedOfferModel.setHeaderType(1);
            savedOfferModel.setPayOptionType("Promo Offers");
            addChildElement(savedOfferModel, "Promo Offers");
            items.add(0, savedOfferModel);
        }
        // Replaces the visibility initPaymentScreen read from remote config: the credit shell
        // shows whenever flex pay is not applied and the booking is not SLT.
        isCreditShellEnabled = !flexPayApplied;
        if (isCreditShellEnabled && booking != null && !booking.isSltBooking()) {
            ExpandableParentItemModel creditShellItem = new ExpandableParentItemModel();
            creditShellItem.setHeaderTitle(getLocalHintString("creditShellTitle"));
            creditShellItem.setHeaderIcon(0);
            creditShellItem.setHeaderType(0);
            creditShellItem.setPayOptionType("Credit Shell");
            addChildElement(creditShellItem, "Credit Shell");
            if (hasTravelAssist)
                items.add(2, creditShellItem);
            else
                items.add(1, creditShellItem);
        }

        // The redeem group follows the credit shell: at 3 with both welcome offers and credit
        // shell, at 1 with neither, else at 2.
        if (isRewardsMember() && isRedeemEnabled()) {
            ExpandableParentItemModel redeemModel = new ExpandableParentItemModel();
            redeemModel.setHeaderTitle(getLocalHintString("redeemsixERewards"));
            redeemModel.setHeaderIcon(0);
            redeemModel.setHeaderType(6);
            redeemModel.setPayOptionType("Redeem Points");
            addChildElement(redeemModel, "Redeem Points");
            if (hasTravelAssist && isCreditShellEnabled && booking != null && !booking.isSltBooking())
                items.add(3, redeemModel);
            else if ((!isCreditShellEnabled || booking == null || booking.isSltBooking()) && !hasTravelAssist)
                items.add(1, redeemModel);
            else
                items.add(2, redeemModel);
        }

        // Cash needs a logged-in user whose account currency matches the booking, a credit found
        // by the lookup, and no flex pay.
        if (paymentsRequestManager.isLogined()) {
            if (currencyMatches && isCashEnabled && !flexPayApplied) {
                ExpandableParentItemModel indigoCashItem = new ExpandableParentItemModel();
                indigoCashItem.setHeaderTitle(StringResources.getString("indiGoCashWithSpace"));
                indigoCashItem.setHeaderIcon(getPaymentMethodIcon("IndiGo Cash"));
                indigoCashItem.setHeaderType(0);
                indigoCashItem.setPayOptionType("IndiGo Cash");
                addChildElement(indigoCashItem, "IndiGo Cash");
                items.add(indigoCashItem);
            }


            // Pay later needs no applied credit key, no cash, no redeemed amount, no cash-only
            // mode, no credit shell, no flex pay and no card-restricted promo; addPayLaterOption
            // also needs a held booking.
            if (canShowLoggedInOptions() && TextUtils.isEmpty(appliedPromoCode)) {
                if (!indigoCashApplied.get() && appliedRedeemAmount <= 0 && !isCashOnly.get() && !isOtherPaymentApplied() && !flexPayApplied && !isRestrictedBooking()) {
                    addPayLaterOption(items);
                }
            }
        }
        // Flex pay needs cvvValid, the config switch and a booking without extra seat, UMNR,
        // family fare or hold; a card-restricted promo keeps it out unless flex pay is already
        // applied. getBooking must not be null here.
        if (cvvValid && AppConfig.getConfig().isFlexPayEnabled() && !getBooking().isExtraSeatAvailable()
                && !getBooking().isUMNRFareTaken() && !getBooking().isFamilyFareTaken() && !getBooking().isBookingOnHold() && (flexPayApplied || !isRestrictedBooking())) {
            addFlexPayOption(items);
        }
        return items;
    }

    /**
     * True when the booking has the prime bundle (isPrimeBundleAvailable, set in onBookingLoaded).
     */
    private boolean isModificationFlow() {
        return isPrimeBundleAvailable;
    }

    /**
     * Splits the options response into the net banking, wallet and UPI grids and reads flex pay
     * eligibility; a missing flex payment block counts as not eligible.
     */
    private void onPaymentOptionsResponse(PaymentUpiResponse response) {
        payOptions = response.getCcAvenuePaymentOptions().getPaymentOptions().getGetJsonDataResponse().getPayOptions();
        netBankingOptions = PaymentsRequestManager.getInstance().getSelectedNetBankingOption(payOptions);
        walletOptions = PaymentsRequestManager.getInstance().getSelectedWalletOption(payOptions);
        upiOptions = PaymentsRequestManager.getInstance().getSelectedUpiOptions(payOptions);
        boolean eligible;
        if (response.getFlexPayment() == null) {
            eligible = false;
        } else {
            eligible = response.getFlexPayment().getIsEligible();
        }
        flexPayEligible = eligible;
        if (eligible) {
            flexPayHoldTime = StringUtils.isEmpty(response.getFlexPayment().getHoldTime()) ? "" : response.getFlexPayment().getHoldTime();
            // For a hint "Pay @ now, hold for #", currency INR, amount 500 and hold time "48 hrs",
            // the text becomes "Pay INR 500 now, hold for 48 hrs".
            String amountText = String.valueOf(flexPayAmount = response.getFlexPayment().getAmount());
            // "@" is replaced by the minimum amount and "#" by the hold time
            flexPayHintText = getLocalHintString("flexPayMinAmountHoldDays").replace("@", getCurrencyCode() + " " + amountText).replace("#", flexPayHoldTime);
        }
        // isCardValid and validateNetBankingSelection refuse to pay until this flag is set.
        setPaymentOptionsLoaded(true);
    }

    /**
     * Prepares the rewards offers in two passes over the server list: first it drops inactive
     * offers and hidden infos, then it resets and disables infos per prime bundle and claimed
     * promos. this.offers finally keeps only the infos matched to a welcome promo.
     * welcomeBenefitPromos must be set, and fareSummary too when a prime bundle or free flight
     * info is reset.
     */
    private void prepareRewardOffers() {
        // With no rewards response, this.offers keeps its previous value.
        RewardsResponse response = StringResources.getRewardsResponse();
        if (response == null) {
            return;
        }
        List<Offer> offers = response.getRewardsComplimentaryOffers().getOffers();
        // Drop inactive offers and hidden offer entries
        Iterator<Offer> offerIterator = offers.iterator();
        while (offerIterator.hasNext()) {
            Offer offer = offerIterator.next();
            if (!offer.getIsActive()) {
                offerIterator.remove();
            }
            Iterator<Info> infoIterator = offer.getInfo().iterator();
            while (infoIterator.hasNext()) {
                if (!infoIterator.next().isVisible()) {
                    infoIterator.remove();
                }
            }
        }
        // When no offer is selected, each info starts unapplied and enabled, and the matching fare
        // summary flags are cleared.
        for (Offer offer : offers) {
            for (int index = 0; index < offer.getInfo().size(); index++) {
                Info info = offer.getInfo().get(index);
                if (getSelectedInfo() == null) {
                    info.setApplied(false);
                    if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                        fareSummary.setPrimeBundleApplied(false);
                    }
                    if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
                        fareSummary.setFreeFlight1500Applied(false);
                    }
                    if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
                        fareSummary.setFreeFlight3000Applied(false);
                    }
                    info.setEnabled(true);
                }
                // The prime bundle offer is disabled when the booking has no prime bundle.
                if (!isPrimeBundleAvailable && !StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                    info.setEnabled(false);
                }
                // The custom index is "title position", e.g. "Gold 0" for the first info of the
                // "Gold" offer; bindOffersList matches the selected info by it.
                info.setInfoCustomIndex(offer.getTitle() + " " + index);
                for (WelcomeBenefitPromoResponse promo : welcomeBenefitPromos) {
                    if (promo.getPrcStatus().equalsIgnoreCase("CLAIMED")
                            && StringUtils.isEqual(info.getType(), promo.getPrcReference())) {
                        info.setClaimed(true);
                        info.setEnabled(false);
                    }
                }
            }
        }
        // this.offers is rebuilt from scratch on each call, as new Offer objects holding only the
        // listed infos.
        this.offers = new ArrayList<>();
        for (Offer offer : offers) {
            Offer visibleOffer = new Offer();
            visibleOffer.setIsActive(offer.getIsActive());
            visibleOffer.setTitle(offer.getTitle());
            visibleOffer.setType(offer.getType());
            List<Info> list = new ArrayList<>();
            for (Info info : offer.getInfo()) {
                // An info is listed once for each promo it matches. A prime bundle info matches
                // every promo by its name, so the break keeps it to one entry; with no promos at
                // all, no info is listed.
                for (WelcomeBenefitPromoResponse promo : welcomeBenefitPromos) {
                    if (info.isVisible() && (!StringUtils.isEmpty(info.getInfoOfferName())
                            && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")
                            || StringUtils.isEqual(info.getType(), promo.getPrcReference()))) {
                        if ((promo.getPrcStatus().equalsIgnoreCase("CLAIMED")
                                || promo.getPrcStatus().equalsIgnoreCase("IN_PROGRESS"))
                                && StringUtils.isEqual(info.getType(), promo.getPrcReference())) {
                            info.setClaimed(true);
                            info.setApplied(false);
                            if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                                fareSummary.setPrimeBundleApplied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
                                fareSummary.setFreeFlight1500Applied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
                                fareSummary.setFreeFlight3000Applied(false);
                            }
                            info.setEnabled(false);
                        }
                        list.add(info);
                        if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                            break;
                        }
                    }
                }
            }
            // Offers left with no listed info are dropped from this.offers.
            if (!CollectionUtils.isEmpty(list)) {
                visibleOffer.setInfo(list);
                this.offers.add(visibleOffer);
            }
        }
    }

    /**
     * The whole how-it-works label becomes the link, and a tap sends event 1305 to the view.
     */
    private void setupHowItWorksLink(Context context, TextView view) {
        ClickableSpan howItWorksSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PaymentOptionsViewModel.this.uiEvent.setValue(1305);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        };
        view.setMovementMethod(LinkMovementMethod.getInstance());
        String label = StringResources.getString("howWork");
        view.setText(buildClickableText(howItWorksSpan, label, label));
    }

    /**
     * Failure of the options request: rewards loading stops and the view gets the same ready event
     * as after a bind.
     */
    private void onOptionsLoadError(AlertResult error) {
        setRewardsLoading(false);
        getEventLiveData().setValue(2);
    }

    /**
     * Opens the gateway's HTML form in the web screen with request code 1001.
     */
    private void openPaymentWebForm(String html) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("html_string", html);
        EventTracker.getInstance().logEvent("navigate_to_web", selectedPaymentMethod, getPaymentMethodCode(), "", "", "Not Defined");
        navigatorHelper.openPaymentWeb(bundle, 1001);
    }

    private void setOptionEnabled(boolean isOptionEnabled) {
        this.isOptionEnabled = isOptionEnabled;
        notifyPropertyChanged(1016);
    }

    /**
     * Builds the credit shell redemption. Points and promos go along only when the credit covers
     * the base amount less appliedDeduction. The amount is the smaller of the credit and the due
     * amount: credit 3000 against a due 5000 sends 3000, credit 6000 sends 5000.
     */
    private CreditShellRequest buildCreditShellRequest() {
        CreditShellRequest request = new CreditShellRequest();
        if (availableCreditAmount < getBaseAmount() - appliedDeduction) {
            request.setRedeemPoints(0);
            request.setPromoCodesList(new ArrayList<>());
        } else {
            request.setRedeemPoints(redeemPoints);
            if (!CollectionUtils.isEmpty(promoCodesList)) {
                request.setPromoCodesList(promoCodesList);
            }
        }
        Request amountRequest = new Request();
        double dueAmount = balanceDue;
        double payableAmount = isRedeemApplied.get() ? balanceDue - redeemPoints : dueAmount;
        amountRequest.setAmount(Math.min(availableCreditAmount, payableAmount));
        Validation validation = new Validation();
        // Input with "@" that is a valid email is sent lowercased as the email, anything else
        // trimmed as the last name. recordLocator must be set.
        if (contactLastNameOrEmail.contains("@") && StringUtils.isValidEmail(contactLastNameOrEmail.trim().toLowerCase())) {
            validation.setEmailAddress(contactLastNameOrEmail.trim().toLowerCase());
        } else {
            validation.setLastName(contactLastNameOrEmail.trim());
        }
        validation.setRecordLocator(recordLocator.trim());
        request.setRequest(amountRequest);
        request.setValidation(validation);
        return request;
    }

    /**
     * A pay-later order without a redirect URL is shown as a booking error. Otherwise the order id
     * goes to the request manager for the later confirm, and event 3000 tells the view to open the
     * redirect URL.
     */
    private void onPayLaterResponse(PayLaterResponse response) {
        if (response == null || StringUtils.isEmpty(response.getRedirectUrl())) {
            showPaymentFailedAlert("Error occurred while creating booking");
        } else {
            orderId = response.getOrderId();
            PaymentsRequestManager.getInstance().setLastOrderId(orderId);
            redirectUrl = response.getRedirectUrl();
            Log.e("Url", "@@@" + redirectUrl);
            triggerEventToView(3000);
        }
    }

    /**
     * The checks run in order (bank chosen, terms ticked, options loaded) and the first failure
     * sets its message and returns false.
     */
    private boolean validateNetBankingSelection() {
        if (getSelectedBankCode() != null && getSelectedBankCode().length() > 0) {
            if (!termsChecked.get()) {
                errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
                return false;
            }
            if (!paymentOptionsLoaded.get()) {
                errorMessage.setValue(StringResources.getString("apiError"));
                return false;
            }
            return true;
        }
        errorMessage.setValue(StringResources.getString("pleaseSelectBank"));
        return false;
    }

    private void setSelectedBankName(String selectedBankName) {
        this.selectedBankName = selectedBankName;
        notifyPropertyChanged(81);
    }

    /** A bank picked from the other banks' list is recorded as one tapped in the grid is (onNetBankSelected), so Pay finds it. */
    private void setSelectedBank(String bankName) {
        setSelectedBankName(bankName);
        if (!isRewardRedeemed) {
            selectPaymentOption("Net Banking", bankName, netBankingCode);
        }
    }

    /**
     * Links the first occurrence of the terms text in the view's own text; a tap opens the terms
     * URL from the app config.
     */
    private void setupTermsLink(Context context, TextView view) {
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PaymentOptionsViewModel.this.navigatorHelper.openWebView(AppConfig.getString("termsAndConditions"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        };
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(buildClickableText(termsSpan, view.getText().toString(), StringResources.getString("termsCamelCase")));
    }

    /**
     * Fetches the member's points with an empty request; the refresh flag reaches
     * handleRewardPointsResponse as the redeem request flag.
     */
    private void fetchRewardPoints(boolean refresh) {
        PaymentOptionsViewModel model = this;
        execute(true, true, PaymentsRequestManager.getInstance().getRewardPoints(new GetRewardsPointsRequest()),
                response -> model.handleRewardPointsResponse(refresh, response), error -> model.onRewardsFailure(error));
    }

    private double getTotalAmount() {
        return totalAmount;
    }

    /** The convenience fee applied: 0 while ccfFeeAmount holds -1.0 (no fee applied). */
    private double getAppliedCcfFee() {
        return ccfFeeAmount == -1.0D ? 0.0 : ccfFeeAmount;
    }

    /**
     * Shows the server's error message as the payment failed alert.
     */
    private void onPayLaterError(AlertResult error) {
        showPaymentFailedAlert(error.getMessage());
    }

    private void setSelectedOptionCode(String selectedOptionCode) {
        this.selectedOptionCode = selectedOptionCode;
    }

    private void setSelectedInfo(Info selectedInfo) {
        this.selectedInfo = selectedInfo;
        notifyPropertyChanged(1024);
    }

    /**
     * Creates the travel assist policy before finishing the commit; success and failure both go on
     * to the commit response handling with the original commit result.
     */
    private void createTravelAssistPolicy(TravelAssistCreatePolicyRequest request, ApiResponse<CommitBookingResponse> result) {
        PaymentOptionsViewModel model = this;
        execute(true, false, paymentsRequestManager.createTravelAssistancePolicy(request),
                response -> model.onTravelAssistPolicyCreated(result, response),
                error -> model.onCreateTravelPolicyError(result, error));
    }

    /**
     * Sets balanceDue and payableAmount together from the booking's breakdown; with no booking,
     * both keep their values.
     */
    private void updateBalanceDue() {
        Booking currentBooking = booking;
        if (currentBooking != null) {
            setPayableAmount(balanceDue = currentBooking.getBookingPriceBreakdown().getBalanceDue());
        }
    }

    // When proceeding to razorpay
    private void onRazorPayOrderCreated(boolean toPayFromInstalledApp, IndigoRazorPayResponse response) {
        // Fills the UPI payment model from the order response. The VPA is the one the user typed,
        // the amount label is the base amount, and the model is published through fareSummary, so
        // nothing starts while fareSummary is null.
        RazorPayPaymentCreateRequest razorPayPaymentCreateRequest = response.getRazorPayPaymentCreateRequest();
        RazorPayModel razorPayModel = new RazorPayModel();
        orderId = response.getOrderId();
        razorPayModel.setOrderId(orderId);
        razorPayModel.setAmount(razorPayPaymentCreateRequest.getAmount());
        razorPayModel.setVpa(getUpiIdValue());
        razorPayModel.setEmailId(razorPayPaymentCreateRequest.getEmail());
        razorPayModel.setMobileNo(razorPayPaymentCreateRequest.getContact());
        razorPayModel.setCurrency(razorPayPaymentCreateRequest.getCurrency());
        razorPayModel.setToPayFromInstalledApp(toPayFromInstalledApp);
        // The package of the chosen UPI app comes from its option entry; with several entries of
        // the same name the last one wins, and with no app chosen none matches.
        for (Card card : upiOptions)
            if (card.getCardName().equalsIgnoreCase(getSelectedUpiAppName()))
                razorPayModel.setSelectedUpiPackage(card.getPayOptDesc());

        razorPayModel.setAmountToPayWithCurrencyCode(CollectionUtils.formatAmount(getCurrencyCode(), getBaseAmount()));
        if (fareSummary != null) {
            fareSummary.getRazorPayModel().setValue(razorPayModel);
        }
        EventTracker.getInstance().logEvent("initiate_razor_pay", selectedPaymentMethod, getPaymentMethodCode(), orderId, "", "success");
    }

    private void setCardType(String cardType) {
        this.cardType = cardType;
        notifyPropertyChanged(112);
    }

    /**
     * Binding adapter that sets the brand icon, CVV length and hint, and the static card lengths.
     * These are static, so all instances see the last values. When cvvReqd is true cardType must
     * be set; unknown brands only lose the icon and keep the previous lengths.
     */
    public static void bindCvvInput(AppCompatEditText editText, PaymentOptionsViewModel paymentOptionsViewModel, boolean cvvReqd) {
        if (cvvReqd) {
            if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Mastercard")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_mastercard, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Visa")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_visa, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Maestro")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_maestero, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 19;
                cardFormattedLength = 23;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Rupay")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_rupay_card, 0);
                cvvLengthHolder.set(3);
                cvvHint.set(StringResources.getString("cvvPlaceHolder") + "");
                cardDigitsLength = 16;
                cardFormattedLength = 19;
            } else if (paymentOptionsViewModel.cardType.equalsIgnoreCase("Amex")) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, in.solsavia.android.R.drawable.ic_amex, 0);
                cvvLengthHolder.set(4);
                cvvHint.set(StringResources.getString("amexCvvPlaceHolder") + "");
                cardDigitsLength = 15;
                cardFormattedLength = 18;
            } else
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * True when any service charge of any passenger has ticket code PRT or PRI. An empty
     * passenger, fee or charge list met on the way ends the search with false.
     */
    private boolean hasPrtOrPriFees() {
        if (booking != null) {
            if (CollectionUtils.isEmpty(booking.getPassengers())) return false;
            for (Passenger passenger : booking.getPassengers()) {
                PassengerValue passengerValue = passenger.getValue();
                if (CollectionUtils.isEmpty(passengerValue.getFees())) return false;
                for (PassengerFee passengerFee : passengerValue.getFees()) {
                    if (CollectionUtils.isEmpty(passengerFee.getServiceCharges())) return false;
                    for (ServiceChargeBookingDetails serviceChargeBookingDetail : passengerFee.getServiceCharges()) {
                        if (StringUtils.isEqual(serviceChargeBookingDetail.getTicketCode(), "PRT") || StringUtils.isEqual(serviceChargeBookingDetail.getTicketCode(), "PRI"))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Failure of the UPI order: tracks the exit and logs the failure; the screen gets no alert.
     */
    private void onRazorPayError(AlertResult error) {
        AnalyticsTracker.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
        EventTracker.getInstance().logEvent("initiate_razor_pay", selectedPaymentMethod, getPaymentMethodCode(), orderId, "", "failed");
        Log.d("PaymentOptionsViewModel", "initiateRazorPayPaymentApiCall: " + error.getMessage());
    }

    /**
     * Three-column grid of the option's cards, banks or wallets; an empty list leaves the grid
     * without an adapter.
     */
    public static void bindPaymentOptionsGrid(RecyclerView view, PaymentOptionsViewModel model, ExpandableParentItemModel parentItem) {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), gridSpanCount));
        view.setNestedScrollingEnabled(false);
        List<Card> list = model.getCardList(parentItem);
        if (!CollectionUtils.isEmpty(list)) {
            view.setAdapter(new CardAdapter(list, model, parentItem, false));
        }
    }

    /**
     * When the flag is true, the phone vibrates for 100 ms and the field plays the shake
     * animation.
     */
    public static void bindEditTextEnabled(EditText editText, boolean visible) {
        if (visible) {
            shakeViews(new View[]{editText});
        }
    }

    /**
     * True when no booking comment mentions Covermore. booking and its comment list must be
     * present.
     */
    private boolean hasNoCovermoreComment() {
        for (BookingComment comment : booking.getComments()) {
            if (comment.getText().contains("Covermore")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Branch order matters. The SDK path needs an SDK-capable item and no web form, a web form
     * always wins otherwise, and the error path is left only for no form on a non-SDK item.
     * ccAvenueModel (the option picked in onPaymentClick) must be set before a successful response arrives.
     */
    private void onAddPaymentResponse(ApiResponse result) {
        if (result.getStatus().equals(ResponseStatus.SUCCESS)) {
            Object data = result.getData();
            if (data != null && ((AddPaymentResponse) data).getData() != null
                    && ((AddPaymentResponse) result.getData()).getData().getIndigoPaymentsPostRoute() != null) {
                IndigoPaymentsPostRoute indigoPaymentsPostRoute = ((AddPaymentResponse) result.getData()).getData()
                        .getIndigoPaymentsPostRoute();
                // Without a web form the payment goes through the CCAvenue SDK
                if (ccAvenueModel.isAvailableOnCcAvanueSDK() && TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                    startCcAvenuePayment(indigoPaymentsPostRoute.getResponseHash(), indigoPaymentsPostRoute.getAccessCode(),
                            indigoPaymentsPostRoute.getIndigoTransactionId(), indigoPaymentsPostRoute.getMerchantId(),
                            indigoPaymentsPostRoute.getAmount(), indigoPaymentsPostRoute.getCurrency());
                    return;
                }
                if (!TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                    openPaymentWebForm(indigoPaymentsPostRoute.getWebForm());
                    if (!TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm())) {
                        EventTracker.getInstance().logEvent("create_payment_request", selectedPaymentMethod, getPaymentMethodCode(), "", "", "success");
                    }
                    return;
                }
                if (TextUtils.isEmpty(indigoPaymentsPostRoute.getWebForm()) && !ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    EventTracker.getInstance().logEvent("create_payment_request", selectedPaymentMethod, getPaymentMethodCode(), "", "", "failed");
                    stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
                    refundCustomerCreditAmount();
                    AnalyticsTracker.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
                    AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isExistingBooking(), false, "Failed", "Cancelled",
                            App.getInstance().getCurrentScreen(), booking.getRecordLocator(), "",
                            StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
                }
                // Both the SDK and the web form cases have already returned; this return ends the
                // error case.
                return;
            }
        }
        // A non-success status or a missing route only tracks the failure; no message is shown.
        AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isExistingBooking(), false, "Failed", "Cancelled",
                App.getInstance().getCurrentScreen(), booking.getRecordLocator(), "", StringResources.getString("apiError"),
                booking.getAppliedSsrQuantityAndAmount());
    }

    public static void bindImageResource(AppCompatImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Error of an add-payment request: besides tracking, any customer credit applied before is
     * refunded.
     */
    private void onAddPaymentError(AlertResult error) {
        EventTracker.getInstance().logEvent("create_payment_request", selectedPaymentMethod, getPaymentMethodCode(), "", "", "failed");
        refundCustomerCreditAmount();
        AnalyticsTracker.trackScreenExit(App.getInstance().getCurrentScreen(), "PaymentOptions", true);
        AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isExistingBooking(), false, "Failed", "Cancelled",
                App.getInstance().getCurrentScreen(), booking.getRecordLocator(), String.valueOf(error.getCode()),
                StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
    }

    /**
     * Binding adapter for the Pay label: the cash item shows the redeemable cash amount,
     * recomputed first, and other items the base amount.
     */
    public static void updatePayButtonText(Button btnPay, double amount,
                                           ExpandableParentItemModel item, PaymentOptionsViewModel vm) {
        if (item.isIndigoCashItemSelected()) {
            vm.updateRedeemableAmount();
            String displayVal = CollectionUtils.formatAmount(vm.getCurrencyCode(), vm.getIndigoCashPayableAmount());
            btnPay.setText(String.format(StringResources.getString("payUAmountCount"), displayVal));
        } else {
            String displayVal = CollectionUtils.formatAmount(vm.getCurrencyCode(), vm.getBaseAmount());
            btnPay.setText(String.format(StringResources.getString("payUAmountCount"), displayVal));
        }
    }

    /**
     * Result of loadMyBooking. From onFirsTimeUiCreate isNewBooking is isNewBooking() and isRev is
     * true. The booking is stored everywhere, its promotion code applied again, the amounts and
     * contact prefilled, and then either the nominee chain or onBookingLoaded loads the options.
     */
    private void onBookingResponse(boolean isNewBooking, boolean isRev, ApiResponse r) {
        if (r.getStatus().equals(ResponseStatus.SUCCESS) && r.getData() != null) {
            Object data = r.getData();
            if (data != null && ((IndigoUserBookingRoute) ((GraphContainer) data).getData()).getBooking() != null) {
                IndigoUserBookingRoute route = (IndigoUserBookingRoute) ((GraphContainer) data).getData();
                booking = route.getBooking();

                // An existing booking with a promotion code gets it reapplied unless a waive-off
                // route is already loaded.
                if (!StringUtils.isEmpty(booking.getTypeOfSale().getPromotionCode())
                        && waiveOffPromoRoute == null && isExistingBooking()) {
                    applyPromoCode(booking.getTypeOfSale().getPromotionCode(), "");
                }

                BookingRequestManager.getInstance().setBooking(booking);
                updateFareSummaryBooking();
                updateBalanceDue();
                prefillContactNumber();

                // New bookings start on the default Mastercard fee.
                if (isNewBooking) {
                    selectDefaultMastercard();
                }

                if (isRev) {
                    if (route.getServerInfo() != null) {
                        serverTimeUtc = route.getServerInfo().getServerTimeUtc();
                    }

                    Person p = UserRequestManager.getInstance().getPersonInfo();
                    if (p != null && booking.isIamTravelling(p)) {
                        // Submit is enabled when the logged-in person is among the travellers.
                        isSubmitEnabled.set(true);
                    }

                    PersonAccount pa = UserRequestManager.getInstance().getSessionData().getPersonAccount();
                    if (pa != null && !TextUtils.isEmpty(pa.getCurrencyCode())
                            && StringUtils.isEqual(booking.getCurrencyCode(), pa.getCurrencyCode())) {
                        currencyMatches = true;
                    }
                    // The credit lookup runs with the transaction id stored so far.
                    fetchIndigoCashCredit(transactionId);
                    refreshPriceBreakdown();

                    // Logged-in INR members with an approved loyalty card on an existing booking
                    // go through nominees, then points, before onBookingLoaded; everyone else goes
                    // there directly.
                    if (UserRequestManager.getInstance().isLogined() && "INR".equalsIgnoreCase(booking.getCurrencyCode()) && UserRequestManager.getInstance().isLoyaltyCardApproved() && isExistingBooking()) {
                        allPassengerKeys = new ArrayList<>();
                        initialAmountHint = new ArrayList<>();
                        fetchNomineeDetails(booking);
                    } else {
                        onBookingLoaded(booking);
                    }

                    isBookingEligible.set(CheckInUtils.isEligible(booking));
                    if (booking.getJourneys().get(0) != null && booking.getJourneys().get(0).getDesignator() != null) {
                        // Travel assist offers apply when the first journey leaves at least
                        // cancelWindowDays days from now.
                        if (DateUtils.daysBetween(DateUtils.now(),
                                booking.getJourneys().get(0).getDesignator().getDeparture()) >= this.cancelWindowDays) {
                            hasTravelAssist = true;
                        } else {
                            hasTravelAssist = false;
                        }

                        notifyChange();
                    }
                } else if (!isCardFormVisible && !indigoCashApplied.get() && isHoldAllowed) {
                    updateRedeemButtonText();
                }

                // The reward points and totalAmount are refreshed for every loaded booking.
                refreshRewards();
                removeRedeemAmountFromTotal();
                return;
            }
        }
        // Any failure or missing booking shows the generic API error.
        stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }

    private void setCurrency(Booking b) {
        this.setCurrencyCode(b.getCurrencyCode());
        this.setCurrencySymbol(b.getCurrencySymbol());
    }

    public static void setTextBold(TextView tv, boolean shouldSetBold) {
        if (shouldSetBold) {
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * bankCode holds the phone number, so this checks whether a phone was entered.
     */
    private boolean isPhoneEmpty() {
        return TextUtils.isEmpty(getBankCode());
    }

    /**
     * Applies a fee response. A new method code sets the fee on the fare summary, stores it, adds
     * it to totalAmount and to the session total (5000 plus 200 gives 5200) and tracks it. A
     * response for the code already applied returns without changes.
     */
    private void onCcfFeeResponse(String promo, ApiResponse r) {
        if (r.getStatus().equals(ResponseStatus.SUCCESS)) {
            Object data = r.getData();
            if (data != null && ((CcfResponse) data).getData() != null
                    && ((CcfResponse) r.getData()).getData().getFeeAmount() != null) {
                // The fee is applied only once per payment code
                if (!promo.equalsIgnoreCase(ccfPaymentCode)) {
                    if (fareSummary != null) {
                        fareSummary.setConvenienceFee(((CcfResponse) r.getData()).getData().getFeeAmount());
                    }

                    feeApplied = true;
                    ccfPaymentCode = promo;

                    ccfFeeAmount = ((CcfResponse) r.getData()).getData().getFeeAmount();
                    ccfFeeApplied = true;

                    removeRedeemAmountFromTotal();

                    BookingSession session = App.getInstance().getBookingSession();
                    session.setTotalAmount(session.getTotalAmount() + ccfFeeAmount);

                    if (booking != null && booking.getBookingPriceBreakdown() != null &&
                            booking.getBookingPriceBreakdown().getJourneyTotals() != null) {
                        session.setTotalDiscount(String.valueOf(booking.getBookingPriceBreakdown().getJourneyTotals().getTotalDiscount()));
                    }

                    App.getInstance().setBookingSession(session);
                    AnalyticsManager.INSTANCE.trackConvenienceFee(getBaseAmount());
                }
                return;
            }
        }
        // A failed response or one without an amount leaves no fee and shows the generic error;
        // validateBeforePayment then stops payment.
        feeApplied = false;
        stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }

    /**
     * Binding adapter that always shows the card list, whatever the option.
     */
    public static void setupCardGrid(RecyclerView rv, PaymentOptionsViewModel vm, ExpandableParentItemModel it) {
        GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), gridSpanCount);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        List<Card> cards = vm.getCardList();
        rv.setAdapter(new CardAdapter(cards, vm, it, false));
    }

    /**
     * Forgets the fee and its code, so the next selection fetches a fee again, stops processing
     * and enables payment.
     */
    private void resetCcfFee() {
        feeApplied = false;
        ccfFeeApplied = false;
        ccfFeeAmount = -1.0;
        ccfPaymentCode = null;

        this.resetPaymentState(false, true);
    }

    /**
     * Matches the first six digits of the card against the rewards BIN list from the app config;
     * the card must have at least six characters.
     */
    private boolean isRewardsCard(String card) {
        AppConfig.getConfig().getValidRewardsCard();
        AppConfig.getConfig().getValidRewardsXlCard();

        String bin = card.substring(0, 6);

        for (String id : AppConfig.getConfig().getValidRewardCardBin()) {
            if (StringUtils.isEqual(bin, id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only clears the fee flag, which blocks validateBeforePayment until a fee is fetched.
     */
    private void onCcfFeeError(AlertResult res) {
        feeApplied = false;
    }

    private void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyPropertyChanged(220);
    }

    private void showUpiAlert() {
        showSnackBar(StringResources.getString("upiAlertMsg"));
    }

    // Adds or subtracts the redeemed points depending on promo code and cash-only state
    private double getPayableBalance() {
        // With balance 5000 and 300 points: a credit key plus cash-only gives 4700, a credit key
        // alone gives 5300, cash-only alone gives 4700, and neither gives 5000.
        double bal = this.getBooking().getBalanceDue();
        if (!StringUtils.isEmpty(appliedPromoCode)) {
            if (isCashOnly.get()) bal -= redeemPoints;
            else if (!isCashOnly.get()) bal += redeemPoints;
        } else if (isCashOnly.get()) {
            bal -= redeemPoints;
        }
        return bal;
    }

    /**
     * Refetches points with the amount paid by other means when rewards apply outside cash-only
     * mode: balance plus redeemed promos, plus amountDue when cash is applied. With balance 1000
     * and promos 200 the request says 1200. In cash-only mode the typed points are applied at
     * once.
     */
    private void refreshRewards() {
        double amt;

        if (hasIndigoCash() && !isCashOnly.get()) {
            if (indigoCashApplied.get()) {
                amt = amountDue + balance + appliedRedeemAmount;
            } else {
                amt = balance + appliedRedeemAmount;
            }

            GetRewardsPointsRequest req = new GetRewardsPointsRequest();
            req.setOtherFOPAmount(amt);

            execute(true, true, PaymentsRequestManager.getInstance().getRewardPoints(req),
                    r -> onRewardPointsResponse(r),
                    e -> onRewardsFailure(e));
        }

        if (isCashOnly.get()) {
            applyRedeemPoints();
        }
    }

    /**
     * True when any passenger segment carries a WCHC or WCHR SSR.
     */
    private boolean hasWheelchairSsr() {
        if (booking != null) {
            for (Journey_ journey : booking.getJourneys()) {
                for (Segment segment : journey.getSegments()) {
                    for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                        for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                            if (StringUtils.isEqual(ssr.getSsrCode(), "WCHC") || StringUtils.isEqual(ssr.getSsrCode(), "WCHR")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Creates a travel assist policy when the booking has a PRT or PRI fee and a Covermore
     * comment; otherwise the commit finishes at once. pnr only labels the pnr_generation event.
     */
    private void onCommitBookingResponse(String pnr, ApiResponse r) {
        boolean createPolicy = hasPrtOrPriFees() && !hasNoCovermoreComment();
        String recordLocator = ((CommitBookingResponse) r.getData()).getData().getIndigoBookingCommitRoute()
                .getRecordLocator();
        if (!StringUtils.isEmpty(pnr)) {
            EventTracker.getInstance().logEvent("pnr_generation", paymentMethod, getPaymentMethodCode(), pnr, recordLocator, "success");
        }
        if (!createPolicy) {
            onBookingCommitted(r);
        } else {
            TravelAssistCreatePolicyRequest request = new TravelAssistCreatePolicyRequest();
            Plan plan = new Plan();
            plan.setPlanName(getTravelAssistancePlanCodeForJourney(getBooking()));
            TravelDetails details = new TravelDetails();
            String departure = getBooking().getJourneys().first().getDesignator().getDeparture();
            String arrival = getBooking().getJourneys().last().getDesignator().getArrival();
            // Spaces in the formatted dates become hyphens, and the day count includes both ends,
            // so a same-day trip counts 1.
            details.setDepartureDate(DateUtils.formatDate(departure).replace(" ", "-"));
            details.setArrivalDate(DateUtils.formatDate(arrival).replace(" ", "-"));
            details.setDays(DateUtils.daysBetween(departure, arrival) + 1);
            request.setPlan(plan);
            request.setTravelDetails(details);
            createTravelAssistPolicy(request, r);
        }
    }

    /**
     * Shows message as an alert dialog with alert code 888.
     */
    private void showPaymentFailedAlert(String message) {
        StateResult ev = StateResult.error(message);
        ev.setAlert(new AlertResult(message, 888));
        ev.setDisplayType(BookingConstants.DisplayType.ALERT_DIALOG);
        publishState(ev);
    }

    /**
     * A number with a dial code that does not contain "91" becomes "code*number" without "+": "+1"
     * and "5551234" give "1*5551234"; with "+91" the plain number is sent.
     */
    private String getPhoneWithCode() {
        String number = getBankCode();
        if (!StringUtils.isEmpty(countryCode.get()) && !countryCode.get().contains("91")) {
            number = countryCode.get() + "*" + getBankCode();
        }
        if (number.contains("+")) number = number.replace("+", "");
        return number;
    }

    /**
     * Keeps the waive-off route for the seat fare summary, hides the card form and shows progress.
     */
    private void applyWaiveOffPromo(IndigoWaiveOffPromoSsrsRoute res) {
        this.waiveOffPromoRoute = res;
        fareCalculation.setIndigoWaiveOffPromoSsrsRoute(res);
        updateCardFormVisibility(false);
        isProgressVisible.setValue(Boolean.TRUE);
    }

    /**
     * Commit failure: the alert shows the label passed in. Error code -4 skips the redeem report
     * and the tracking.
     */
    private void onPaymentFailure(String pnr, AlertResult alert) {
        if (!StringUtils.isEmpty(pnr)) {
            EventTracker.getInstance().logEvent("pnr_generation", paymentMethod, getPaymentMethodCode(), pnr, "", "failed");
        }

        showPaymentFailedAlert(String.format(StringResources.getString("paymentFailedCount"), pnr));

        if (alert.getCode() != -4) {
            reportRedeemAmount();
            AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
            AnalyticsTracker.trackPaymentStatus(App.getInstance().flowType, !isExistingBooking(), false, "Failed", "Cancelled", App.getInstance().getBookingSession(), booking.getRecordLocator(), String.valueOf(alert.getCode()), StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        }
    }

    /**
     * Shows the card error and reports the fields as not valid.
     */
    private boolean validateCardFields() {
        errorMessage.setValue(StringResources.getString("cardValidation"));
        return false;
    }

    private static void logWaiveOffError(AlertResult error) {
        Logger.error("WAIVE", "ERRO R@@: " + error.getMessage());
    }

    /**
     * A held booking paid without OTP opens its confirmation; any failure or missing locator
     * leaves the screen as it is.
     */
    private void onHoldAndPayResponse(ApiResponse resp) {
        if (resp.getStatus().equals(ResponseStatus.SUCCESS)) {
            Object data = resp.getData();
            if (data != null && ((CommitBookingResponse) data).getData() != null
                    && ((CommitBookingResponse) resp.getData()).getData().getIndigoBookingCommitRoute() != null
                    && !TextUtils.isEmpty(((CommitBookingResponse) resp.getData()).getData().getIndigoBookingCommitRoute()
                    .getRecordLocator())) {
                String recordLocator = ((CommitBookingResponse) resp.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator();
                paymentMethod = "Hold and Pay Later";
                EventTracker.getInstance().logEvent("create_payment_request", "hold_and_pay_later", "hold_and_pay_later", "", recordLocator, "success");

                openConfirmation(recordLocator);
            }
        }
    }

    /**
     * views must hold at least one view, whose context provides the vibrator and the animation.
     */
    private static void shakeViews(View[] views) {
        View firstView = views[0];
        Vibrator vibrator = (Vibrator) firstView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100L);
        }

        Animation anim = AnimationUtils.loadAnimation(firstView.getContext(), R.anim.shake);
        for (View v : views) {
            v.startAnimation(anim);
        }
    }

    private List<Offer> getOffers() {
        return offers;
    }

    /**
     * Adds each promo of the response whose code matches: its value joins appliedRedeemAmount and
     * amountByType, e.g. a 100 promo raises 200 to 300. Then totalAmount, points, fare summary
     * discount (as an int) and the payable amount are refreshed.
     */
    private void onPromoCodeApplied(String code, ApiResponse r) {
        if (r.getData() != null && ((ApplyPromoCodeResponse) r.getData()).getApplyPromoCodeData() != null
                && !CollectionUtils.isEmpty(((ApplyPromoCodeResponse) r.getData()).getApplyPromoCodeData().getPromos())) {
            for (ApplyPromoCodeResponse.AppliedPromoResponse promo : ((ApplyPromoCodeResponse) r.getData())
                    .getApplyPromoCodeData().getPromos()) {
                if (StringUtils.isEqual(code, promo.getCode())) {
                    promoCodesList.add(promo.getCode());
                    appliedRedeemAmount += promo.getValue();
                    amountByType.put(promo.getCode(), promo.getValue());
                }
            }
            removeRedeemAmountFromTotal();
            refreshRewards();
            if (fareSummary != null) {
                fareSummary.setPromoDiscount((int) appliedRedeemAmount);
            }
            setPromoApplied(true);
            refreshPromoState();
        }
    }

    private static void logHoldAndPayError(AlertResult error) {
        EventTracker.getInstance().logEvent("create_payment_request", "hold_and_pay_later", "hold_and_pay_later", "", "", "failed");
    }

    /**
     * Undoes a failed reward offer: the info is unapplied, its fare summary flag cleared, and the
     * selection notified.
     */
    private void onRewardOfferError(Info offer, AlertResult error) {
        Logger.log("Error", "Error");
        offer.setApplied(false);
        if (offer.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))
            fareSummary.setPrimeBundleApplied(false);
        if (offer.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500"))
            fareSummary.setFreeFlight1500Applied(false);
        if (offer.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000"))
            fareSummary.setFreeFlight3000Applied(false);
        setSelectedInfo(offer);
    }

    /**
     * Handles the hold response. For an existing booking, the note is posted to the PNR: the raw
     * text when updateWebComNote is set, else the "text" of the first parsed entry. The locator,
     * transaction id, hold time and hold flag are then stored, and the status event hands
     * paymentMode to the view to continue. A missing route sends event 6.
     */
    private void onHoldCommitResponse(ArrayList pnrNotes, boolean updateWebComNote, String mWebComNoteText, String paymentMode, final HoldAndPayResponse resp) {
        if (resp.getData() != null && resp.getData().getIndigoBookingHoldCommitRoute() != null) {

            if (!StringUtils.isEmpty(resp.getData().getIndigoBookingHoldCommitRoute().getRecordLocator()) && isExistingBooking()) {
                if ((!CollectionUtils.isEmpty(pnrNotes) && ((Map) pnrNotes.get(0)).containsKey("text")) || updateWebComNote) {
                    String pnrNote;
                    if (!updateWebComNote) {
                        pnrNote = (String) ((Map) pnrNotes.get(0)).get("text");
                    } else {
                        pnrNote = mWebComNoteText;
                    }

                    paymentsRequestManager.executeNonHandlingAPI(paymentsRequestManager.commentHoldPnr(pnrNote));
                }
            }

            // The locator is stored as the applied credit key, so a later refund names this hold.
            setAppliedPromoCode(resp.getData().getIndigoBookingHoldCommitRoute().getRecordLocator());
            setTransactionId(resp.getData().getIndigoBookingHoldCommitRoute().getIndigoTransactionId());
            setCounter(resp.getData().getIndigoBookingHoldCommitRoute().getHoldTime());

            getStatusEvent().setValue(paymentMode);
            setPromoValid(resp.getData().getIndigoBookingHoldCommitRoute().getIsHold());

            BookingSession session = App.getInstance().getBookingSession();
            session.setTransactionId(resp.getData().getIndigoBookingHoldCommitRoute().getIndigoTransactionId());
            App.getInstance().setBookingSession(session);

            // Conversion tracking by payment mode; wallets are told apart by savedCardNumber.
            if (paymentMode.equalsIgnoreCase("Debit Card")) {
                AnalyticsManager.INSTANCE.trackPayment("Debit Card", getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("Credit Card")) {
                AnalyticsManager.INSTANCE.trackPayment("Credit Card", getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("Net Banking")) {
                AnalyticsManager.INSTANCE.trackPayment("Net Banking", getBaseAmount());
            } else if (paymentMode.equalsIgnoreCase("OPTWLT")) {
                if (StringUtils.isEqual(savedCardNumber, "Mobikwik")) {
                    AnalyticsManager.INSTANCE.trackPayment("Mobikwik", getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "Paytm")) {
                    AnalyticsManager.INSTANCE.trackPayment("Paytm", getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "Jana Cash")) {
                    AnalyticsManager.INSTANCE.trackPayment("Jana Cash", getBaseAmount());
                } else if (StringUtils.isEqual(savedCardNumber, "PayZapp")) {
                    AnalyticsManager.INSTANCE.trackPayment("PayZapp", getBaseAmount());
                }
            }
        } else {
            getTriggerEventToView().setValue(6);
            AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
        }
    }

    /**
     * Binding adapter that links the terms text, except when the text is the pay-later terms text.
     */
    public static void onTncClick(TextView tv, PaymentOptionsViewModel vm) {
        if (StringUtils.equalsIgnoreCase(tv.getText().toString(), StringResources.getString("tncSankash"))) return;
        vm.setupTermsLink(tv.getContext(), tv);
    }

    // Maps the selected payment method to the code sent with tracking events
    private String getPaymentMethodCode() {
        StringUtils.isEqual(paymentMethod, "Fly now pay later");
        // "Wallet" gives the card type, "Net Banking" the bank name, "UPI" the UPI id or
        // "razor_pay", cards the selected brand, and any other method "indigo_cash".
        if (StringUtils.isEqual(paymentMethod, "Wallet")) return getCardType();
        else if (StringUtils.isEqual(paymentMethod, "Net Banking")) return getSelectedBankName();
        else if (StringUtils.isEqual(paymentMethod, "UPI")) return TextUtils.isEmpty(getUpiId()) ? "razor_pay" : getUpiId();
        else if (StringUtils.isEqual(paymentMethod, "Credit Card") || StringUtils.isEqual(paymentMethod, "Debit Card")) return getSelectedBankCode();
        return "indigo_cash";
    }

    // Moves focus between single-digit fields on delete and on entry
    private static boolean onCardDigitKey(EditText prev, EditText next, View v, int keyCode, KeyEvent event) {
        // Returns true only when delete in an empty box moves focus back, so the key is consumed;
        // a typed digit moves focus forward and returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            EditText text = (EditText) v;
            if (text.getText().toString().equalsIgnoreCase("") && prev != null) {
                prev.requestFocus();
                return true;
            }
            return false;
        } else if (((EditText) v).getText().toString().trim().length() == 1
                && event.getAction() == KeyEvent.ACTION_DOWN && next != null) {
            next.requestFocus();
        }
        return false;
    }

    /**
     * Also used for errors of the hold request, which are only logged.
     */
    private static void logCcfError(AlertResult error) {
        Logger.log("PaymentOptionsViewModel", "Error: " + error.getMessage());
    }

    private void setUseRewards(boolean use) {
        this.useRewards = use;
    }

    /**
     * Binding adapter for the how-it-works link.
     */
    public static void bindConsentLink(TextView tv, PaymentOptionsViewModel vm) {
        vm.setupHowItWorksLink(tv.getContext(), tv);
    }

    /**
     * The credit amount (the airline cash held) is stored, and the cash option enabled, only when
     * every level of the nested response is present; otherwise the previous value stays. Options
     * are marked ready either way.
     */
    private void onAvailableCreditResponse(ApiResponse response) {
        Object data = response.getData();
        if (data != null && ((AvailableCreditResponse) data).getData() != null
                && ((AvailableCreditResponse) response.getData()).getData().getPaymentCustomerCreditsv2() != null
                && ((AvailableCreditResponse) response.getData()).getData().getPaymentCustomerCreditsv2().getForeignAmount() != null) {
            setCreditAmount(((AvailableCreditResponse) response.getData()).getData().getPaymentCustomerCreditsv2().getForeignAmount());
            isCashEnabled = true;
        }
        setPaymentOptionsReady(true);
    }

    /**
     * Binding adapter for the debit description: the long text ends with "more", and a tap on the
     * link replaces it with the short text.
     */
    public static void bindDebitDescription(TextView textView, PaymentOptionsViewModel model) {
        ClickableSpan moreSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                textView.setText(StringResources.getString("debitLessDescription"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        };
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(model.applyClickSpan(moreSpan,
                StringResources.getString("debitMoreDescription") + StringResources.getString("moreInSentenceCase"),
                StringResources.getString("moreInSentenceCase")));
    }

    /**
     * Refetches the booking (request code 22, repeated by retry codes 21 and 22); refresh reaches
     * onBookingFetched as the redeem flag.
     */
    private void fetchBookingFromServer(boolean refresh) {
        PaymentOptionsViewModel model = this;
        execute(22, false, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(),
                response -> model.onBookingFetched(refresh, response), null);
    }

    // Moves focus back on delete in an empty OTP box, forward once a digit is entered
    private static boolean onOtpKey(EditText previousField, EditText nextField, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (((EditText) view).getText().toString().equalsIgnoreCase("") && previousField != null) {
                previousField.requestFocus();
                return true;
            }
            return false;
        }
        if (((EditText) view).getText().toString().trim().length() == 1
                && event.getAction() == KeyEvent.ACTION_DOWN && nextField != null) {
            nextField.requestFocus();
        }
        return false;
    }

    private void resetCardValidation() {
        setCardValid(true);
        setDebitSectionEnabled(true);
        setNetBankingEnabled(true);
        setCvvValid(true);
    }

    /**
     * Runs a 10 minute countdown (600000 ms) with one tick per second. At 125000 ms left the text
     * ends "02 min 05 sec"; at the end the text is cleared.
     */
    private void startOtpTimer() {
        CountDownTimer timer = otpCountdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        otpCountdownTimer = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onFinish() {
                PaymentOptionsViewModel.this.setOtpInput("");
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000L;
                long minutes = totalSeconds / 60L;
                int seconds = (int) (totalSeconds % 60L);
                String minutesText = "" + minutes;
                String secondsText = "" + seconds;
                String paddedMinutes = minutes < 10L ? "0" + minutes : minutesText;
                String paddedSeconds = seconds < 10 ? "0" + seconds : secondsText;
                PaymentOptionsViewModel.this.setOtpInput(
                        PaymentOptionsViewModel.this.getLocalHintString("otpExpireDesc") + " "
                                + paddedMinutes + " min " + paddedSeconds + " sec");
            }
        }.start();
    }

    /**
     * The countdown is stopped so it does not keep writing into a cleared model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (otpCountdownTimer != null) {
            otpCountdownTimer.cancel();
        }
    }

    private String getSelectedCardCode() {
        return selectedCardCode;
    }

    /**
     * Focus change of an OTP box: blue while focused or filled, gray otherwise.
     */
    private static void onOtpFocusChange(EditText field, boolean enabled, View view, boolean hasFocus) {
        applyEditBorderWithState(field, hasFocus, enabled);
    }

    /**
     * Any status other than "false" counts as a valid OTP and redeems the credit shell; otherwise
     * the invalid OTP message shows.
     */
    private void onOtpValidated(GetOTPApiResponse response) {
        if (!StringUtils.equalsIgnoreCase(response.getData().getoTPStatus(), "false")) {
            redeemCreditShell();
        } else {
            showSnackBar(getLocalHintString("invalidOtpErrorMessage"));
        }
    }

    private String getPendingPromoCode() {
        return pendingPromoCode;
    }

    /**
     * Both outcomes load the payment options, so the welcome offers never block them.
     */
    private void fetchWelcomeBenefits() {
        PaymentOptionsViewModel model = this;
        execute(false, false, paymentsRequestManager.getWelcomeBenefitsFromServer(),
                response -> model.onWelcomeBenefitResponse(response), error -> model.onWelcomeBenefitError(error));
    }

    /**
     * Commit with an optional travel policy: a locator opens the confirmation and tracks success;
     * otherwise a message shows and the failure is tracked.
     */
    private void onCommitBookingResponse(ApiResponse response) {
        if (response.getData() != null && ((CommitBookingResponse) response.getData()).getData() != null
                && ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute() != null) {
            openConfirmation(((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator());
            trackPaymentResult(true, false);
        } else {
            showSnackBar(StringResources.getString("somethingWentWrong"));
            trackPaymentResult(false, false);
        }
    }

    // Picks the test or production section of the payment config; always returns null
    private Object onPaymentConfigLoaded(HashMap map) {
        boolean isDebug = StringUtils.isEqual("release", "debug");
        // A missing or empty section shows the UPI alert instead of building the key.
        if (map != null) {
            HashMap config = (HashMap) map.get(isDebug ? "test" : "production");
            if (config != null && config.size() > 0) {
                buildEncryptionKey(config);
            } else {
                showUpiAlert();
            }
        } else {
            showUpiAlert();
        }
        return null;
    }

    /**
     * Hands the loaded booking to the fare summary when the screen has set one.
     */
    private void updateFareSummaryBooking() {
        FareSummary summary = this.fareSummary;
        if (summary != null) {
            summary.setBooking(booking);
        }
    }

    /**
     * Check-in flows go back to check-in with the first passenger and journey key. Other flows
     * open booking details with the locator, the first contact's email, the last name and source
     * 6, then save the profile and track the amount. booking and fareSummary must be set.
     */
    private void openConfirmation(String recordLocator) {
        if (isCheckInFlow()) {
            Bundle bundle = new Bundle();
            List<CheckInListingViewModel> checkInListingViewModelList = Prime6ERules.getInstance(BookingRequestManager.getInstance()
                    .getBooking()).getCheckInListingViewModelList();
            if (!CollectionUtils.isEmpty(checkInListingViewModelList)) {
                CheckInPassengerModel passengerModel = checkInListingViewModelList.get(0).getPassengerModel();
                String journeyKey = checkInListingViewModelList.get(0).getJourneyKey();
                bundle.putString("e_data", JsonUtils.toJson(passengerModel));
                bundle.putString("journey_key", journeyKey);
            }
            App.getInstance().previousScreen = "PaymentOptions";
            navigatorHelper.openCheckInFlow(bundle);
            return;
        }
        Bundle bundle = new Bundle();
        Contact contact = CollectionUtils.getOrNull(booking.getContacts(), 0);
        String email = contact != null && contact.getValue() != null ? contact.getValue().getEmailAddress() : "";
        bundle.putString("record_locator", recordLocator);
        bundle.putString("email", email);
        if (!StringUtils.isEmpty(booking.getLastName())) {
            bundle.putString("last_name", booking.getLastName());
        }
        bundle.putInt("ex_open_from", 6);
        bundle.putBoolean("ex_booking", isExistingBooking());
        App.getInstance().previousScreen = "PaymentOptions";
        navigatorHelper.openBookingDetails(bundle, true);
        saveCustomerProfile();
        trackBookingAmount();
        trackBookingRecordLocator();
    }

    private void onCreditShellRedeemed(ApiResponse response) {
        // The posted flag and the payment key (empty when no data came back) are kept for later
        // steps.
        creditShellPosted = true;
        if (response.getData() != null) {
            creditShellPaymentKey = ((CreditShellPostResponse) response.getData()).getPaymentKey();
        } else {
            creditShellPaymentKey = "";
        }
        // Payment finishes at once only when the redeemed amount covers the base amount less the
        // CCF fee. For example, base 5000 and fee 200 give a threshold of 4800. While no fee is
        // applied, the threshold is the base amount. Otherwise the redeemed state is shown and the
        // rest of the balance is left to another method.
        if (creditShellRedeemAmount >= getBaseAmount() - getAppliedCcfFee()) {
            commitAndComment("");
        } else {
            setCreditShellApplied(false);
            showCreditShellInput.set(false);
            isCreditShellRedeemed.set(true);
            setRedeemPanelVisible(true);
            setRedeemTitle(StringResources.getString("redeemed"));
            setRedeemMessage(booking.getCurrencySymbol() + (int) creditShellRedeemAmount + " "
                    + StringResources.getString("csAmountRedeemedInfo"));
            setRedeemButtonEnabled(false);
            refreshRewards();
            setPaymentOptionsReady(true);
        }
    }

    /**
     * Applies a promo chosen in the offers dialog; the first argument is the promo code text. When
     * the promo carries type classes, the CVV, expiry and owner fields are cleared. A promo
     * limited to OPTCRDC alone or OPTDBCRD alone sets promoCardRestricted, which keeps pay later
     * out, and posts 1301 or 1302 to cardTypeEvent.
     */
    private void onPromoApplied(String cardNumber, PromoCode code, String promo, String message, Booking promoBooking) {
        if (!TextUtils.isEmpty(cardNumber) && code != null && !CollectionUtils.isEmpty(code.getTypeClass())) {
            onCvvChanged(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            formatExpiryDate(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            onCardOwnerChanged(Editable.Factory.getInstance().newEditable(""), getSelectedParentItem());
            if (code.getTypeClass().size() == 1 && code.getTypeClass().contains("OPTCRDC")) {
                promoCardRestricted = true;
                cardTypeEvent.setValue(1301);
                onCardNumberChanged(Editable.Factory.getInstance().newEditable(cardNumber), getSelectedParentItem());
            } else if (code.getTypeClass().size() == 1 && code.getTypeClass().contains("OPTDBCRD")) {
                promoCardRestricted = true;
                cardTypeEvent.setValue(1302);
            }
            setCardsLoaded(true);
            promoInfo.set(code.getInfo());
        }
        if (!StringUtils.isEmpty(promo)) {
            promoAppliedText.set(StringResources.getString("applied") + " " + promo.toUpperCase());
            // This second set replaces the first one, so the formatted "applied" text is what
            // shows.
            promoAppliedText.set(String.format(StringResources.getString("applied"), promo.toUpperCase()));
            String fallbackMessage = TextUtils.isEmpty(message) ? promoBooking.getMessage() : message;
            promoMessage.set(!TextUtils.isEmpty(promoInfo.get()) ? promoInfo.get() : fallbackMessage);
        }
        // The fee is forgotten so it is fetched again for the price after the promo.
        resetCcfFee();
        promoLoading.set(false);
    }

    /**
     * The credit shell pays what is left after points and promos, up to the allowed credit:
     * balance 5000, points 500 and promo 300 leave 4200. A credit of 6000 pays 4200, a credit of
     * 3000 pays 3000. The shown text appends the double, so it reads like "₹4200.0".
     */
    private void updateCreditShellAmount() {
        if (availableCreditAmount > 0.0 && !isCreditShellRedeemed.get()) {
            double remaining = booking.getBalanceDue() - (redeemedPointsAmount + promoDiscountAmount);
            if (availableCreditAmount >= remaining) {
                setCreditShellAmount(booking.getCurrencySymbol() + remaining);
                creditShellRedeemAmount = remaining;
            } else {
                setCreditShellAmount(booking.getCurrencySymbol() + availableCreditAmount);
                creditShellRedeemAmount = availableCreditAmount;
            }
        }
    }

    private void saveBaseAmount() {
        AnalyticsManager.INSTANCE.trackPaymentAmount(getBaseAmount());
    }

    /**
     * Selects the default Mastercard fee, then applies a pending promo for a logged-in user when
     * promos are enabled; otherwise the options are marked ready at once.
     */
    private void onPaymentOptionsLoaded() {
        selectDefaultMastercard();
        if (paymentsRequestManager.isLogined() && isPromoEnabled && hasPendingPromo
                && !StringUtils.isEmpty(pendingPromoCode)) {
            checkPromoStatus(pendingPromoCode);
        } else {
            setPaymentOptionsReady(true);
        }
    }

    /**
     * Same travel assist test as onCommitBookingResponse; without a policy the flow goes on in
     * navigateAfterCommit.
     */
    private void onBookingCommitted(ApiResponse<CommitBookingResponse> response) {
        if (!(hasPrtOrPriFees() && !hasNoCovermoreComment())) {
            navigateAfterCommit(response);
        } else {
            TravelAssistCreatePolicyRequest request = new TravelAssistCreatePolicyRequest();
            Plan plan = new Plan();
            plan.setPlanName(getTravelAssistancePlanCodeForJourney(getBooking()));
            TravelDetails details = new TravelDetails();
            String departure = ((Journey_) getBooking().getJourneys().first()).getDesignator().getDeparture();
            String arrival = ((Journey_) getBooking().getJourneys().last()).getDesignator().getArrival();
            details.setDepartureDate(DateUtils.formatDate(departure).replace(" ", "-"));
            details.setArrivalDate(DateUtils.formatDate(arrival).replace(" ", "-"));
            details.setDays(DateUtils.daysBetween(departure, arrival) + 1);
            request.setPlan(plan);
            request.setTravelDetails(details);
            createTravelAssistPolicy(request, response);
        }
    }

    /**
     * Promo apply failed: payment is enabled again, since onPromoCodeSelected disabled it.
     */
    private void onRequestFailed(AlertResult error) {
        isPaymentEnabled.set(true);
    }

    /**
     * The payable amount on the fare summary is the booking total less the reward discount, cut to
     * an int: 5000 less 750 gives 4250.
     */
    private void updateFareSummaryRewards() {
        FareSummary summary = this.fareSummary;
        if (summary != null) {
            summary.setRewardRedeemed(isRewardRedeemed);
            this.fareSummary.setRewardDiscount(rewardDiscount);
            this.fareSummary.setPayableAmount((int) (booking.getTotalBookingAmount() - rewardDiscount));
        }
    }

    // Remote config wins; the bundled asset is the fallback
    private void loadCcfList() {
        if (!StringUtils.isEmpty(App.getInstance().getRemoteConfig().getString("payment_methods_ccf_list"))) {
            ccfListResponse = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("payment_methods_ccf_list"),
                    CCFListForPaymentMethodsResponse.class);
        } else {
            ccfListResponse = JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "CCFListForPaymentMethods.json"),
                    CCFListForPaymentMethodsResponse.class);
        }
    }

    /**
     * Adds a card payment through the gateway. The card entry is found by brand (for rewards, the
     * brand read from the number) and the card fields are appended; the two-digit year is prefixed
     * with "20". No matching card entry sends nothing.
     */
    private void payWithCard(ExpandableParentItemModel model, boolean isDebit, boolean isRewardsCard) {
        CreditDebitCardModel creditDebitCardModel = model.getCreditDebitCardModel();
        String debitCard = "Debit Card";
        Card cardByCardType;
        if (isRewardsCard) {
            String cardBrand = CardValidator.getCardType(creditDebitCardModel.getCardNoWithoutSpace());
            cardByCardType = paymentsRequestManager.getCardByCardType("6E Rewards", cardBrand, payOptions);
        } else {
            cardByCardType = paymentsRequestManager.getCardByCardType(isDebit ? "Debit Card" : "Credit Card", cardType, payOptions);
        }
        if (cardByCardType != null) {
            CcAvenueSetPayment payment;
            if (isRewardsCard) {
                payment = buildSetPaymentRequest(cardByCardType, "6E Rewards", null);
            } else {
                payment = buildSetPaymentRequest(cardByCardType, !isDebit ? "Credit Card" : debitCard, null);
            }
            PaymentMethodRequest paymentMethodRequest = payment.getPaymentMethodRequest();
            paymentMethodRequest.addPaymentField(new PaymentFields("card_number",
                    creditDebitCardModel.getCardNoWithoutSpace()));
            paymentMethodRequest.addPaymentField(new PaymentFields("cvv_number",
                    creditDebitCardModel.getCvv()));
            // Expiry is entered as MM/YY
            paymentMethodRequest.addPaymentField(new PaymentFields("expiry_month",
                    creditDebitCardModel.getExpiryDate().split("/")[0]));
            paymentMethodRequest.addPaymentField(new PaymentFields("expiry_year",
                    "20" + creditDebitCardModel.getExpiryDate().split("/")[1]));
            addPaymentWithCcAvenue(payment);
        }
    }

    /**
     * A confirmed UPI payment commits the booking; paymentKey labels the events.
     */
    private void onConfirmPaymentSuccess(String paymentKey, IndigoRazorPayResponse response) {
        EventTracker.getInstance().logEvent("confirm_payment_request", paymentReference, getPaymentMethodCode(),
                paymentKey, "", "success");
        commitAndComment(paymentKey);
    }

    /**
     * After a promo is removed, the promo texts and card inputs are emptied, payment is enabled
     * again, 1304 goes to cardTypeEvent and the fee is refetched.
     */
    private void onPromoRemoved(Booking promoBooking) {
        setCardsLoaded(false);
        promoCodeText.set("");
        promoAppliedText.set("");
        promoMessage.set("");
        promoInfo.set("");
        isPaymentEnabled.set(true);
        isPromoApplied.set(false);
        expiryDateText.set("");
        cardNumberText.set("");
        cardHolderText.set("");
        promoLoading.set(false);
        cardTypeEvent.setValue(1304);
        resetCcfFee();
    }

    /**
     * A bank tapped in the grid becomes the selected net banking method unless rewards are
     * redeemed; the nested selection flag is then cleared.
     */
    private void onNetBankSelected(View view, String bankName, NetBankingModel model) {
        selectedBankName = bankName;
        model.setNetBankName(bankName);
        if (!isRewardRedeemed) {
            selectPaymentOption("Net Banking", selectedBankName, netBankingCode);
        }
        setNetBankingSelected(false);
    }

    /**
     * Moves the cash group to a position that depends on the other groups: 4 with UPI, wallet and
     * cash, 3 with UPI and one of them or with wallet and cash, 1 with none, else 2. A list
     * without a cash group is left alone, and an index out of range is only logged.
     */
    private void updateIndigoCashPosition(List<ExpandableParentItemModel> list) {
        boolean walletEligible = false;
        int index = 0;
        try {
            while (true) {
                if (index >= list.size()) {
                    index = -1;
                    break;
                }
                if (StringUtils.isEqual("IndiGo Cash", list.get(index).getHeaderTitle())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                ExpandableParentItemModel model = list.get(index);
                list.remove(index);
                if (isWalletEnabled) {
                    Booking currentBooking = booking;
                    if (currentBooking != null && !currentBooking.isSltBooking()) {
                        walletEligible = true;
                    }
                }
                if (isUpiEnabled && walletEligible && hasIndigoCash()) {
                    list.add(4, model);
                    return;
                }
                if (isUpiEnabled && (walletEligible || hasIndigoCash())) {
                    list.add(3, model);
                    return;
                }
                if (walletEligible && hasIndigoCash()) {
                    list.add(3, model);
                    return;
                }
                if (!hasIndigoCash() && !walletEligible && !isUpiEnabled) {
                    list.add(1, model);
                    return;
                }
                list.add(2, model);
            }
        } catch (Exception e) {
            Logger.log("PaymentOptionsViewModel", " updateIndigoCashPosition" + e);
        }
    }

    /**
     * Super 6E fares show no fee text. Otherwise the text listed for the method code is used, or
     * the default text when the code is not listed or the list failed to load.
     */
    private String getConvenienceFeeText(String paymentMethodCode) {
        if (Prime6ERules.getInstance(booking).isAnySuper6EFare()) {
            return null;
        }
        if (ccfListResponse == null) {
            loadCcfList();
        }
        CCFListForPaymentMethodsResponse response = ccfListResponse;
        if (response != null) {
            List<CCFListForPaymentMethodsResponse.CcfDataList> ccfDataList = response.getCcfDataList();
            if (!CollectionUtils.isEmpty(ccfDataList)) {
                for (CCFListForPaymentMethodsResponse.CcfDataList item : ccfDataList) {
                    if (StringUtils.isEqual(item.getPaymentMethodCode(), paymentMethodCode)) {
                        return item.getCcfText();
                    }
                }
            }
        }
        return getLocalHintString("convenienceFeeText");
    }

    /**
     * Screens opened from a source other than 1001, 251 or 6 just go back. With a locator, an
     * existing booking first gets the "pointOfSale:Android" comment, while a new booking opens the
     * confirmation. Without a locator the failure is only tracked.
     */
    private void navigateAfterCommit(ApiResponse<CommitBookingResponse> response) {
        Bundle bundle = arguments;
        if (bundle != null && bundle.containsKey("ex_open_from") && arguments.getInt("ex_open_from") != 1001
                && arguments.getInt("ex_open_from") != 251 && arguments.getInt("ex_open_from") != 6) {
            navigatorHelper.goBack();
        } else if (response.getData() != null && response.getData().getData() != null
                && response.getData().getData().getIndigoBookingCommitRoute() != null
                && response.getData().getData().getIndigoBookingCommitRoute().getRecordLocator() != null) {
            if (isExistingBooking()) {
                PaymentOptionsViewModel model = this;
                execute(true, false, paymentsRequestManager.comment("pointOfSale:Android"),
                        commentResponse -> model.handleRedeemCommit(response, commentResponse),
                        error -> model.onCommitBookingFailure(response, error));
            } else {
                openConfirmation(response.getData().getData().getIndigoBookingCommitRoute().getRecordLocator());
            }
        } else {
            AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
            AnalyticsTracker.trackPaymentStatus(App.getInstance().previousScreen, !isExistingBooking(), false, "Failed",
                    "Cancelled", App.getInstance().getBookingSession(), booking.getRecordLocator(), "",
                    StringResources.getString("apiError"), booking.getAppliedSsrQuantityAndAmount());
        }
    }

    /**
     * UPI confirm failure: the server message shows as the failed alert.
     */
    private void onConfirmPaymentFailure(String paymentKey, AlertResult error) {
        EventTracker.getInstance().logEvent("confirm_payment_request", paymentReference, getPaymentMethodCode(),
                paymentKey, "", "failed");
        showPaymentFailedAlert(error.getMessage());
    }

    private static void onPromoRemoveFailure(AlertResult error) {
        Logger.log("PaymentOptionsViewModel", "onPromoRemoveClick: " + error);
    }

    /**
     * Binding adapter like bindPaymentOptionsGrid, but it always sets the adapter, even for an
     * empty list, with the last flag true.
     */
    public static void bindCardGrid(RecyclerView view, PaymentOptionsViewModel model, ExpandableParentItemModel parentItem) {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), gridSpanCount));
        view.setNestedScrollingEnabled(false);
        List<Card> cards = model.getCardList(parentItem);
        view.setAdapter(new CardAdapter(cards, model, parentItem, true));
    }

    private void setCardCheckEnabled(boolean enabled) {
        cardCheckEnabled = enabled;
        notifyPropertyChanged(453);
    }

    /**
     * Rebuilds the whole item list through getAllParentItems on each call and returns the item at
     * selectedItemPosition, or null when that position is outside the list.
     */
    private ExpandableParentItemModel getSelectedParentItem() {
        return CollectionUtils.getOrNull(getAllParentItems(), selectedItemPosition);
    }


    /**
     * Pay-later confirmation: an approved loan commits the booking; a rejected one shows the loan
     * status with the rejection text. A response without loan data is tracked as failed. The
     * success event is logged before the result is read.
     */
    private void handleRazorPayConfirmResponse(ConfirmRazorPayPaymentResponse response) {
        EventTracker.getInstance().logPaymentEvent("confirm_payment_request",
                selectedPaymentMethod, getSelectedPaymentMethod(), orderId, "", "success");
        if (response != null && response.getData() != null &&
                response.getData().getLayLaterResponse() != null) {

            if (response.getData().getLayLaterResponse().getStatus()) {
                commitBookingRequest();

            } else {
                showPaymentFailedAlert(response.getData().getLayLaterResponse().getLoanApplicationStatus() + "\n" + StringResources.getString("loanApplicationRejectedMsg"));
                trackPaymentResult(false, true);
            }


        } else {
            trackPaymentResult(false, false);
        }

    }


    /**
     * Collects the RWD fee keys of all passengers after the reward fee was added. Keys found lead
     * to a booking refetch that applies the points; none found shows an error and resets the
     * points. Keys are appended, so earlier ones stay until the list is cleared.
     */
    private void handlePassengersFeeKeys(ApiResponse response) {
        if (response.getData() != null && ((PassengersFeeKeysResponse) response.getData()).getData() != null &&
                ((PassengersFeeKeysResponse) response.getData()).getData().getBooking() != null &&
                !CollectionUtils.isEmpty(((PassengersFeeKeysResponse)
                        response.getData()).getData().getBooking().getPassengers())) {
            for (PassengersFeeKeysResponse.Passenger passenger : ((PassengersFeeKeysResponse)
                    response.getData()).getData().getBooking().getPassengers()) {
                for (PassengersFeeKeysResponse.Fee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("RWD")) {
                        appliedRewardFeeKeys.add(fee.getPassengerFeeKey());
                    }
                }
            }

            if (!CollectionUtils.isEmpty(appliedRewardFeeKeys)) {
                fetchBookingFromServer(true);
                rewardFeeApplied = true;
            } else {
                showErrorSnackBar("somethingWentWrong");
                resetRedeemPoints();
            }
        }
    }


    /**
     * Finds the promo code of the welcome benefit with this reference. A checked toggle with
     * promos applied goes through applyPromoCode. An unchecked toggle applies the welcome promo
     * unless its code is already in amountByType, which happens when the list is rebuilt.
     */
    private void updatePromoCodesList(String prcReference, boolean isButtonToggleChecked, Info info) {
        String promoCodeText = null;
        // Find the promo code of the welcome benefit with the same reference
        for (WelcomeBenefitPromoResponse response : welcomeBenefitPromos) {
            if (StringUtils.isEqual(response.getPrcReference(), prcReference)) {
                promoCodeText = response.getPrcPromoCode();
                break;
            }
        }
        if (isButtonToggleChecked && !CollectionUtils.isEmpty(promoCodesList)) {
            applyPromoCode(promoCodeText, "");
        } else if (!isButtonToggleChecked && amountByType.containsKey(promoCodeText)) {
            Log.d("PaymentOptionsViewModel", "updatePromoCodesList: " + "nothing to implement just to prevent api call on recreation of items");
        } else if (!isButtonToggleChecked) {
            applyWelcomeBenefitPromo(isButtonToggleChecked, promoCodeText, info);
        }
    }


    private String getPaymentGatewayCode() {

        String code = "";

        // selectedPaymentMethod must be non-null, because equals is called on it directly. Modes that are
        // not listed get an empty gateway code.
        if (selectedPaymentMethod.equals("Credit Card") || selectedPaymentMethod.equals("Debit Card")
                || selectedPaymentMethod.equals("Net Banking") || selectedPaymentMethod.equals("Wallet")
                || selectedPaymentMethod.equals("Fly now pay later") || selectedPaymentMethod.equals("6E Rewards")) {
            code = "CcAvenue";

        } else if (selectedPaymentMethod.equals("UPI"))
            code = "RP";
        return code;
    }


    /**
     * Pays with the customer's cash credit for the current payableAmount.
     */
    private void payWithIndiGoCash() {
        // The currency check comes before refundCustomerCreditAmount, so a missing currency leaves the
        // current payment state unchanged.
        if (TextUtils.isEmpty(currencyCode)) {
            errorMessage.setValue(StringResources.getString("apiError"));
            return;
        }
        refundCustomerCreditAmount();
        // Credit 6000 against 5000 pays all 5000 and commits; credit 3000 pays 3000 as a partial
        // payment with no points or promos; credit 0.5 shows the insufficient funds error.
        if (creditAmount >= payableAmount) {
            execute(30, true, true, paymentsRequestManager.completeIndigoCashPaymentProcess(payableAmount, currencyCode, isExistingBooking(), redeemPoints, promoCodesList, isHoldPaymentFlow()), this::onCreatePaymentSuccess, this::onCreatePaymentFailure);

        } else if (creditAmount > 1.0D) {
            execute(30, true, true, paymentsRequestManager.makeIndigoCashPayment(creditAmount, currencyCode, 0, new ArrayList<>()), this::onPartialPaymentResponse, this::onPartialPaymentError);

        } else {
            EventTracker.getInstance().logPaymentEvent("create_payment_request",
                    selectedPaymentMethod, getSelectedPaymentMethod(), "", "", "failed");
            stateLiveData.setValue(StateResult.error(StringResources.getString("indiGoCashFundsError")));

        }
    }


    /**
     * Loan request failed: the rejection alert shows and the payment is tracked as rejected.
     */
    private void onLoanApplicationError(AlertResult fault) {
        showPaymentFailedAlert(StringResources.getString("loanApplicationRejectedMsg"));
        trackPaymentResult(false, true);
    }

    private void onPassengersFeeKeysError(AlertResult fault) {
        showErrorSnackBar("somethingWentWrong");
        resetRedeemPoints();
    }


    private void setRedeemMessage(String message) {
        this.redeemMessage = message;
        notifyPropertyChanged(643);
    }

    public String getRedeemMessage() {
        return redeemMessage;
    }


    /**
     * With credit 4000, total 4200 and fee 200 the threshold is 4000, so the button reads "redeem
     * and pay"; with credit 3000 it reads "redeem".
     */
    private void updateRedeemButtonText() {
        if (availableCreditAmount >= getTotalAmount() - getAppliedCcfFee()) {
            setRedeemTitle(StringResources.getString("redeemAndPay"));
        } else {
            setRedeemTitle(StringResources.getString("redeem"));
        }
    }


    /**
     * Fills one group from the options whose type contains payOpt; with several matches, the last
     * match sets the type. No match returns an empty group without a title.
     */
    private ExpandableParentItemModel buildExpandableParentItem(List<PayOption> payOptions,
                                                                String payOpt,
                                                                String methodCode,
                                                                String headerLabel) {
        ExpandableParentItemModel model = new ExpandableParentItemModel();

        for (PayOption option : payOptions) {

            if (option.getPayOpt().contains(payOpt)) {
                model.setHeaderTitle(headerLabel);
                model.setHeaderIcon(getPaymentMethodIcon(payOpt));
                model.setHeaderType(0);
                model.setPayOptionType(option.getPayOpt());
                addChildElement(model, methodCode);
            }
        }
        return model;
    }


    /**
     * Net banking outside the SDK: the chosen bank's entry is sent through the gateway; no
     * matching bank sends nothing.
     */
    private void addNetBankingOption() {
        Card netBanking = NetBankingModel.getBankDetails(getSelectedBankName(), payOptions);
        if (netBanking != null) {
            addPaymentWithCcAvenue(buildSetPaymentRequest(netBanking, "Net Banking", null));
        }
    }

    private void onBookingResponse(ApiResponse response, String actionType) {
        onCommitBookingResponse(response);
    }


    /**
     * Once the reward fee is added, the passengers' fee keys are fetched (request code 65); an
     * empty response stops here.
     */
    private void onAddFeeResponse(ApiResponse response) {

        if (response.getData() != null && ((AddFeeResponse) response.getData()).getFeeKeyResponseHashMap() != null &&
                ((AddFeeResponse) response.getData()).getFeeKeyResponseHashMap().size() > 0) {
            execute(65, true, true, BookingRequestManager.getInstance().getPassengersFeeKeys(), this::handlePassengersFeeKeys, this::onPassengersFeeKeysError);
        }
    }


    /**
     * Balance 5000 (after points), promos 300 and fee 200 give a total of 4900.
     */
    private void removeRedeemAmountFromTotal() {
        setTotalAmount(getPayableBalance() - appliedRedeemAmount + getAppliedCcfFee());
    }


    /**
     * Applies the typed points: the count must parse as an integer, it takes effect in the
     * controller and totalAmount, and the message uses the payable amount cut to an int.
     */
    private void applyRedeemPoints() {
        indigoCashApplied.set(true);
        redeemPoints = Integer.parseInt(getRedeemPoints());
        if (rewardsController != null) {
            rewardsController.setRedeemedPoints(redeemPoints);
        }
        removeRedeemAmountFromTotal();
        setRedeemMessage(getRedeemPoints() + " " + StringResources.getString("pointsRedeemedInfo")
                .replace("#", getCurrencyCode() + " " + (int) payableAmount));
    }


    /**
     * Sets the currency, then loads the options; logged-in INR users on an existing booking who
     * are retrying or matched a nominee fetch welcome benefits first. The prime bundle flag is
     * true when the filter reports 4.
     */
    private void onBookingLoaded(Booking booking) {
        if (booking != null) {
            setCurrency(booking);
            if ("INR".equalsIgnoreCase(getCurrencyCode())) {
                if (UserRequestManager.getInstance().isLogined() && isExistingBooking()) {
                    if (isRetryPayment || isPassengerMatched) {
                        fetchWelcomeBenefits();
                    } else {
                        loadPaymentOptions();
                    }
                } else {
                    loadPaymentOptions();
                }

            }
            else {
                loadPaymentOptions();
            }
            isPrimeBundleAvailable = SsrFilter.isPrimeBundleTakenInBooking(getBooking()) == 4;
        }
    }

    /**
     * Picks the travel assist plan: multi-city uses its international journey (first, last or
     * another), a trip leaving India looks up its destination, and other international trips look
     * up their origin. Domestic trips use the domestic code; a booking without journeys gives "".
     */
    public static String getTravelAssistancePlanCodeForJourney(Booking booking) {
        Journey_ journey_ = booking.getJourneys().first();

        String planCode = "";


        if (journey_ == null) {
            return "";
        }


        boolean isOriginIndia = Prime6ERules.getInstance(booking).isOriginIndia(booking.getJourneys());

        if (Prime6ERules.getInstance(booking).isMultiCity()) {

            if (Prime6ERules.getInstance(booking).isAnyFlightInternational()) {
                Journey_ journey;
                if (CheckInUtils.isFirstJourneyInternational(booking)) {
                    journey = CheckInUtils.getFirstJourney(booking);
                } else if (CheckInUtils.isLastJourneyInternational(booking)) {
                    journey = CheckInUtils.getLastJourney(booking);
                } else {
                    journey = CheckInUtils.getInternationalJourney(booking);
                }
                boolean isJourneyOriginIndia = Prime6ERules.getInstance(booking).isOriginIndia(journey);

                if (isJourneyOriginIndia) {
                    planCode = getPlanCodeForOrigin(booking, journey.getDesignator().getDestination(), isOriginIndia);
                } else {
                    planCode = getPlanCodeForOrigin(booking, journey.getDesignator().getOrigin(), isOriginIndia);
                }

            } else {
                planCode = AppConfig.getConfig().getTravelAssistancePlanCodes().getDomestic();
            }
        } else {

            if (Prime6ERules.getInstance(booking).isAnyFlightInternational()) {

                if (booking.isAnyJourneyInternational() && booking.getJourneys().size() == 2 &&
                        !Prime6ERules.getInstance(booking).isOriginIndia(booking.getJourneys())) {
                    planCode = getPlanCodeForOrigin(booking, journey_.getDesignator().getOrigin(), false);

                } else if (booking.isAnyJourneyInternational() &&
                        Prime6ERules.getInstance(booking).isOriginIndia(booking.getJourneys())) {
                    planCode = getPlanCodeForOrigin(booking, journey_.getDesignator().getDestination(), true);
                }
            } else {
                planCode = getPlanCodeForOrigin(booking, journey_.getDesignator().getOrigin(), false);
            }
        }
        return planCode;
    }

    /**
     * Tap-to-pay first needs a valid VPA. The checks then run in order: a VPA or phone, a valid
     * UPI id, the terms. A typed VPA holds the booking directly, and otherwise the UPI id is
     * validated before the hold.
     */
    private void submitUpiPayment(boolean isTapPay) {

        if (isTapPay) {
            if (!isVpaValid()) {
                setVpaFieldEnabled(!TextUtils.isEmpty(getVpaInput()));
                return;
            }
        }

        if (TextUtils.isEmpty(getVpaInput()) && isPhoneEmpty()) {
            errorMessage.setValue(StringResources.getString("selectUpiEitherVPA"));
        } else if (!TextUtils.isEmpty(getUpiIdValue()) && !CollectionUtils.isValidVpa(getUpiIdValue())
                && TextUtils.isEmpty(getVpaInput())) {
            setVpaError(true);
        } else if (!termsChecked.get()) {
            errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
        } else if (!TextUtils.isEmpty(getVpaInput())) {
            holdAndPay("RazorPay UPI", "RP");
        } else {
            setVpaError(false);

            ValidateVpaRequest request = new ValidateVpaRequest();
            request.setVpa(getUpiIdValue());
            execute(true, false, paymentsRequestManager.validateVpa(request, vpaValidationKey), this::handleVpaValidation, this::handleUpiFailure);
        }
    }


    /**
     * A failed policy does not stop the booking: the commit finishes as it would without a policy.
     */
    private void onCreateTravelPolicyError(ApiResponse response, AlertResult fault) {
        Log.d("PaymentOptionsViewModel", "createTravelPolicy error: " + fault.getMessage());
        onCommitBookingResponse(response);
    }


    /**
     * Credit shell refund result: success clears the credit shell state and refreshes points;
     * failure shows the generic error.
     */
    private void onResetResult(Boolean aBoolean) {
        if (aBoolean) {
            isCreditShellApplied = false;
            paymentMethodCode = null;
            creditShellSelected.set(false);
            setCreditShellVisible(false);
            setCreditShellApplied(false);
            refreshRewards();
            setCvvValid(true);
        } else {
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
        }
    }


    /**
     * Only one bank dialog at a time: the flag is cleared when the dialog is cancelled or
     * dismissed.
     */
    private void showSelectOtherBankDialog(View view, boolean isDialogSelected) {
        if (isBankDialogShowing) return;

        otherBankSelected = isDialogSelected;
        isBankDialogShowing = true;
        DialogInterface onDismissListener = new DialogInterface() {
            @Override
            public void cancel() {
                isBankDialogShowing = false;
            }

            @Override
            public void dismiss() {
                isBankDialogShowing = false;
            }
        };
        dialogFragment = new SelectOtherBankDialogFragment(getApplication(), onDismissListener,
                this, getSelectedBankName(), isDialogSelected, payOptions);
        dialogFragment.show(((FragmentManagerProvider) view.getContext()).getSupportFragmentManager(), "SelectOtherBankDialogFragment");
    }



    /**
     * Balance 5000, promos 300 and fee 200 give 5500.
     */
    private void addRedeemAmountToTotal() {
        setTotalAmount(getPayableBalance() + appliedRedeemAmount + getAppliedCcfFee());
    }


    /**
     * Drops the redeemed points: cash off, message cleared, points 0, fee keys and codes cleared,
     * totalAmount and the controller updated.
     */
    private void resetRedeemPoints() {

        indigoCashApplied.set(false);
        setRedeemMessage("");
        redeemPoints = 0;
        appliedRewardFeeKeys.clear();
        redeemedCodes.clear();
        removeRedeemAmountFromTotal();
        if (rewardsController != null) {
            rewardsController.setRedeemedPoints(redeemPoints);
        }
    }


    /**
     * Adds one entry for the first segment whose key matches the pair's key and stops there; a key
     * not found adds nothing.
     */
    private void collectSegmentDetails(Booking booking,
                                       Map.Entry<String, Boolean> pair,
                                       SeatTempData seatTempData,
                                       List<SegmentInfo> segmentInfoList) {
        for (Journey_ journey_ : booking.getJourneys()) {
            boolean isSegmentFound = false;
            for (Segment segment : journey_.getSegments()) {
                if (segment.getSegmentKey().equalsIgnoreCase(pair.getKey())) {
                    SegmentInfo segmentInfo = new SegmentInfo();
                    segmentInfo.setChecked(pair.getValue());
                    segmentInfo.setOrigin(segment.getDesignator().getOrigin());
                    segmentInfo.setDestination(segment.getDesignator().getDestination());
                    segmentInfo.setSegmentKey(pair.getKey());
                    if (seatTempData.getSegmentWithComboService().get(pair.getKey()) != null) {
                        segmentInfo.setComboTaken(seatTempData.getSegmentWithComboService().get(pair.getKey()));
                    }
                    segmentInfo.setFlightNumber(seatTempData.getFlightNumber(booking, pair.getKey()));
                    segmentInfo.setProductClass(segment.getFares().first().getProductClass());
                    segmentInfoList.add(segmentInfo);
                    isSegmentFound = true;
                    break;
                }
            }
            if (isSegmentFound) {
                break;
            }

        }
    }


    /**
     * A selection that does not reload the main page.
     */
    private void selectPaymentOption(String selectedPaymentMethod, String selectedCardBrand, String cardType) {
        selectPaymentMethod(selectedPaymentMethod, selectedCardBrand, cardType, false);
    }


    /**
     * Domestic trips get the domestic code. Trips from India look the place up among the Asia
     * codes, then among the codes excluding the USA and Canada. Others look it up in the inbound
     * codes, then fall back to the inbound status plan.
     */
    private static String getPlanCodeForOrigin(Booking booking, String origin, boolean isOriginIndia) {

        String planCode = "";
        if (!Prime6ERules.getInstance(booking).isAnyFlightInternational()) {
            return AppConfig.getConfig().getTravelAssistancePlanCodes().getDomestic();
        }

        if (isOriginIndia) {
            planCode = AppConfig.getConfig().getTravelAssistanceAsiaCode().getAsiaCodes().get(origin);
            if (StringUtils.isEmpty(planCode)) {
                planCode = AppConfig.getConfig().getTravelAssistanceExcludingUsaCanadaCode().getCodes().get(origin);
            }
        } else {
            // planCode is still empty here, so the inbound plan codes are always consulted
            if (StringUtils.isEmpty(planCode)) {
                planCode = AppConfig.getConfig().getTravelAssistanceInBound().getPlanCodes().get(origin);
            }
            if (StringUtils.isEmpty(planCode)) {
                planCode = AppConfig.getConfig().getTravelAssistancePlanCodes().getStatusInboundPlan();
            }
        }
        return planCode;
    }


    /**
     * Wallet outside the SDK: the chosen wallet's entry is sent through the gateway; no match
     * sends nothing.
     */
    private void addWalletOption() {
        Card wallet = paymentsRequestManager.getCardByCardType("Wallet", selectedWallet, payOptions);
        if (wallet != null) {
            addPaymentWithCcAvenue(buildSetPaymentRequest(wallet, "Wallet", null));
        }
    }


    /**
     * After the refetch, the payment method chosen before is selected again with a reload, or the
     * default Mastercard. Points are then applied for a redeem, or reset and refreshed otherwise.
     */
    private void onBookingFetched(boolean isRedeem, ApiResponse response) {
        if (response.getStatus().equals(ResponseStatus.SUCCESS) && response.getData() != null && response.getData() != null &&
                ((IndigoUserBookingRoute) ((GraphContainer) response.getData()).getData()).getBooking() != null) {

            isCashOnly.set(!isPaymentEnabled.get());
            booking = ((IndigoUserBookingRoute) ((GraphContainer) response.getData()).getData()).getBooking();

            BookingRequestManager.getInstance().setBooking(booking);
            updateFareSummaryBooking();
            updateBalanceDue();

            if (!StringUtils.isEmpty(selectedPaymentType)) {
                selectPaymentMethod(selectedPaymentType, selectedBankCode, selectedCardType, true);
            } else {
                selectDefaultMastercard();
            }

            if (isRedeem) {
                applyRedeemPoints();
            } else {
                resetRedeemPoints();
                refreshRewards();
            }

            setCvvValid(true);
            updateRedeemableAmount();

        } else
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }


    private void onBookingError(AlertResult fault) {
        stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
    }


    /**
     * Tracks the method and the booking total plus the controller's extra amount.
     */
    private void trackPaymentAmount() {
        EventTracker.getInstance().trackPaymentAmount(
                TextUtils.isEmpty(selectedPaymentMethod) ? "Not Defined" : selectedPaymentMethod,
                booking.getTotalBookingAmount() + rewardsController.getExtraAmount()
        );
    }

    /**
     * The redeemable cash is the smaller of credit and payable: credit 3000 against 5000 gives
     * 3000, credit 6000 gives 5000, and a zero in either gives 0.
     */
    private void updateRedeemableAmount() {
        if (creditAmount != 0.0D && payableAmount != 0.0D) {
            if (creditAmount >= payableAmount) {
                setIndigoCashPayableAmount(payableAmount);
            } else {
                setIndigoCashPayableAmount(creditAmount);
            }

        } else {
            setIndigoCashPayableAmount(0.0D);
        }
    }


    /**
     * Every group has exactly one child, named after its type; the adapter shows that child's
     * content.
     */
    private void addChildElement(ExpandableParentItemModel model, String paymentType) {
        List<String> childElement = new ArrayList<>();
        childElement.add(paymentType);
        model.setChildElements(childElement);

    }


    /**
     * Records the choice and looks up its card entry. UPI turns the default "Mastercard" type into
     * "UPI", and net banking without a bank stops with no fee. A card code that differs from
     * ccfCode, or any card while no fee is applied, fetches a fee; otherwise the total is
     * refreshed and the fee counts as in place.
     */
    private void selectPaymentMethod(String paymentMethod, String brand, String cardType, boolean reloadMainPage) {
        this.selectedPaymentType = paymentMethod;
        this.selectedBankCode = brand;
        this.selectedCardType = cardType;
        this.reloadOnSelection = reloadMainPage;

        Card selectedPaymentMethod = null;

        switch (paymentMethod) {
            case "Debit Card":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Debit Card",
                        cardType, payOptions);
                break;
            case "Credit Card":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Credit Card",
                        cardType, payOptions);
                break;
            case "UPI":
                cardType = StringUtils.isEqual(cardType, "Mastercard") ? "UPI" : cardType;
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("RazorPay UPI",
                        cardType, payOptions);
                break;
            case "Net Banking":
                if (!StringUtils.isEmpty(brand)) {
                    selectedPaymentMethod = NetBankingModel.getBankDetails(brand, payOptions);
                } else {
                    feeApplied = false;
                    return;
                }
                break;
            case "Wallet":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Wallet",
                        cardType, payOptions);
                break;
            case "Fly now pay later":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("Fly now pay later",
                        cardType, payOptions);
                break;
            case "6E Rewards":
                selectedPaymentMethod = paymentsRequestManager.getCardByCardType("6E Rewards",
                        cardType, payOptions);
                break;
            // Any method name not listed falls back to the default Mastercard fee.
            default:
                selectDefaultMastercard();
                break;
        }
        if (selectedPaymentMethod != null) {
            if (selectedPaymentMethod.getPaymentMethodCode() != null && (!selectedPaymentMethod.getPaymentMethodCode().equalsIgnoreCase(ccfCode) || ccfFeeAmount == -1.0D)) {
                fetchCcfFee(selectedPaymentMethod.getPaymentMethodCode(), false);
                feeApplied = false;
            } else {
                removeRedeemAmountFromTotal();
                feeApplied = true;
                ccfFeeApplied = false;
            }
        } else {
            feeApplied = false;
        }


    }


    /**
     * Shows the credit account amount and keeps the allowed booking credit, both cut to whole
     * numbers; a checked toggle hides the balance, selects the credit shell and sets the button
     * text.
     */
    private void onCreditShellResponse(boolean isButtonToggleChecked,
                                       ApiResponse response) {
        if (response.getData() != null && ((CreditShellAmountResponse) response.getData()).getData() != null &&
                ((CreditShellAmountResponse) response.getData()).getData().getCreditAccount() != null) {

            setCreditShellAmount("" + ((CreditShellAmountResponse) response.getData()).getData().getCreditAccount().getAmount().intValue());
            availableCreditAmount = ((CreditShellAmountResponse) response.getData()).getData().getAllowedBookingCreditAmount().intValue();
            updateCreditShellAmount();
            updateRedeemableAmount();
            if (isButtonToggleChecked) {
                setBalanceVisible(false);
                setCreditShellSelected(true);
                updateRedeemButtonText();
            }
        }
    }


    private void onRedeemPointsResult(boolean isRedeem, Boolean aBoolean) {
        // The reward-fee flag is cleared on both paths. A redeem clears the fee keys, while a
        // non-redeem result refetches the booking.
        rewardFeeApplied = false;
        if (isRedeem) {
            appliedRewardFeeKeys.clear();
            getTriggerEventToView().postValue(1100);
        } else {
            fetchBookingFromServer(false);

        }
    }


    private void trackBookingRecordLocator() {
        EventTracker.getInstance();
        booking.getRecordLocator();
    }


    /**
     * Saves the redeem points worked out from the summed journey amounts and the first header's
     * product class; the list must have at least one header.
     */
    private void saveTotalRedeemPoints(List<FairSummaryHeader> fareSummaryList) {
        double total = 0;

        for (FairSummaryHeader model : fareSummaryList) {
            total = total + model.getJourneyAmount();
        }

        String totalPoints = CheckInUtils.calculateRedeemPoints(fareSummaryList.get(0)
                .getProductClass(), total + "");
        SharedPrefHandler.getInstance(App.getAppContext()).saveTotalRedeemPoint("TotalRedeemPoint",
                totalPoints);
    }

    private void addFlexPayOption(List<ExpandableParentItemModel> list) {
        ExpandableParentItemModel model = new ExpandableParentItemModel();
        model.setHeaderTitle("Flex Pay");
        model.setHeaderIcon(getPaymentMethodIcon("IndiGo Cash"));
        model.setHeaderType(5);
        model.setPayOptionType("Flex Pay");
        model.setFlexPayApplied(flexPay);
        model.setFlexAmountAndHoldDays(flexAmountAndHoldDays);
        // Position depends on whether the credit shell option is shown
        if (isCreditShellEnabled) {
            list.add(2, model);
        } else {
            list.add(0, model);
        }
    }

    /**
     * Joins the four card number parts, or returns "" when any part is null.
     */
    private String getFullCardNumber() {
        if (cardNumberFirst.get() != null && cardNumberSecond.get() != null && cardNumberThird.get() != null
                && cardNumberLast.get() != null) {
            return cardNumberFirst.get().concat(cardNumberSecond.get()).concat(cardNumberThird.get())
                    .concat(cardNumberLast.get());
        }
        return "";
    }

    /**
     * A failed reward fee removal refunds any applied credit.
     */
    private void onRequestError(AlertResult error) {
        refundCustomerCreditAmount();
    }

    // Strips the configured prefix/postfix from the received values and derives the payment encryption key
    private void buildEncryptionKey(HashMap<String, String> map) {
        if (map != null) {
            String ivKey = map.get("ivKey");
            String ivId = map.get("iv_id");
            String saltId = map.get("salt_id");
            String saltKey = map.get("salt_key");
            String secretId = map.get("secret_id");
            String secretKey = map.get("secret_key");
            // Each value is cut by the prefix and postfix lengths from the app config before
            // decryption.
            String trimmedIvId = StringUtils.substring(ivId, AppConfig.getConfig().getPrefix_Id(),
                    ivId.length() - AppConfig.getConfig().getPostfix_id());
            String trimmedIvKey = StringUtils.substring(ivKey, AppConfig.getConfig().getPrefix_key(),
                    ivId.length() - AppConfig.getConfig().getPostfix_key());
            String trimmedSaltId = StringUtils.substring(saltId, AppConfig.getConfig().getPrefix_key(),
                    saltId.length() - AppConfig.getConfig().getPostfix_key());
            String trimmedSaltKey = StringUtils.substring(saltKey, AppConfig.getConfig().getPrefix_key(),
                    saltKey.length() - AppConfig.getConfig().getPostfix_key());
            // The key combines the two decrypted parts.
            encryptionKey = KeyUtils.combine(EncryptionUtils.decrypt(trimmedIvId, trimmedSaltId, secretId),
                    EncryptionUtils.decrypt(trimmedIvKey, trimmedSaltKey, secretKey));
        }
    }

    /**
     * fareSummary must be set, since its applied discount is added to the booking total.
     */
    private void trackBookingAmount() {
        EventTracker tracker = EventTracker.getInstance();
        Double totalAmount = booking.getTotalBookingAmount() + fareSummary.getAppliedDiscount();
        tracker.trackPaymentAmount(TextUtils.isEmpty(selectedPaymentMode) ? "Not Defined" : selectedPaymentMode, totalAmount);
    }

    private void setPaymentButtonEnabled(boolean enabled) {
        isPaymentButtonEnabled = enabled;
        notifyPropertyChanged(518);
    }

    /**
     * Adds the pay-later group only for a held booking.
     */
    private void addPayLaterOption(List<ExpandableParentItemModel> list) {
        if (isBookingOnHold) {
            ExpandableParentItemModel model = new ExpandableParentItemModel();
            model.setHeaderTitle(StringResources.getString("payLater"));
            model.setHeaderIcon(getPaymentMethodIcon("Hold and Pay later"));
            model.setHeaderType(0);
            addChildElement(model, "Hold and Pay later");
            list.add(model);
        }
    }

    /**
     * creditShellResponse is loaded first (remote config, else the bundled asset), because its visibility is read unguarded.
     */
    private void initPaymentScreen() {
        loadCreditShellResponse();
        resetCardValidation();
        AppUiConfig config = AppConfig.getConfig();
        saveBaseAmount();
        String paymentOptionsJson = App.getInstance().getRemoteConfig().getString("ccAvanuePaymentOptions");
        if (!StringUtils.isEmpty(paymentOptionsJson)) {
            payOptionList = JsonUtils.fromJson(paymentOptionsJson, PayOptions.class).getPayOption();
        }
        Bundle bundle = arguments;
        // A booking held or opened as a modification counts as a hold, and Pay Now is disabled.
        if (bundle != null && (bundle.containsKey("isBookingOnHold") || !isNewBooking())) {
            isPayNowEnabled.set(false);
            isBookingOnHold = true;
        }
        Logger.log("PaymentOptionsViewModel",
                "isBookingOnHold: " + isBookingOnHold + "uiConfig.getPaymentLaterTimeHrs() :" + config.getPaymentLaterTimeHrs());
        payLaterTimeHrs = config.getPaymentLaterTimeHrs();
        if (RemoteConfigManager.getPaymentConfig() != null) {
            holdInfo = RemoteConfigManager.getPaymentConfig().getHoldInfo();
        }
        cvvHint.set("" + StringResources.getString("cvvPlaceHolder"));
        setOptionsLoading(true);
        // Credit shell visibility from the remote settings, separate for new bookings and
        // modifications.
        if (isNewBooking()) {
            isCreditShellEnabled = creditShellResponse.getVisibility().getIsVisibleInBooking();
        } else {
            isCreditShellEnabled = creditShellResponse.getVisibility().getIsVisibleInModification();
        }
        PaymentOptionsViewModel model = this;
        // The options request also covers UPI and flex pay; loading stops on either outcome.
        execute(false, true, paymentsRequestManager.getPaymentOptionWithUpi(),
                response -> {
                    model.setOptionsLoading(false);
                    model.onPaymentOptionsResponse(response);
                }, error -> {
                    model.setOptionsLoading(false);
                    model.onOptionsLoadError(error);
                });
    }

    /**
     * Shows the rewards section for loyalty members on INR new bookings with credit or a redeem
     * request, preselects all eligible points and saves the points in preferences. onBookingLoaded
     * runs whatever the response held.
     */
    private void handleRewardPointsResponse(boolean redeemRequested, RewardPointsResponse response) {
        RewardPointsData data = response.getData();
        rewardPointsData = data;
        if (data != null) {
            setRewardPointsData(data);
            setRewardsVisible(rewardPointsData.isLoyalityMember() && "INR".equalsIgnoreCase(booking.getCurrencyCode())
                    && (isCashEnabled || redeemRequested) && isNewBooking());
            maxRedeemableRewardsText.set(StringResources.getString("maxRedeemableRewards") + " - " + rewardPointsData.getEligiblePoints());
            setRedeemPoints(String.valueOf(rewardPointsData.getEligiblePoints()));
            SharedPrefHandler.getInstance(App.getInstance()).saveTotalRewardsPoint("TotalRewardsPoint",
                    rewardPointsData.getBalancePoints());
            SharedPrefHandler.getInstance(App.getInstance()).saveTotalEligiblePoint("TotalEligiblePoint",
                    rewardPointsData.getEligiblePoints());
            SharedPrefHandler.getInstance(App.getInstance()).saveLoyalityMember("LoyalityMember",
                    rewardPointsData.isLoyalityMember());
        }
        onBookingLoaded(booking);
    }

    /**
     * Subtracts the removed promo's value from appliedRedeemAmount: removing a 100 promo from 300
     * leaves 200; an empty code resets it to 0. A pending promo is applied next, otherwise points
     * are refetched. A code must be in amountByType.
     */
    private void onPromoCodeRemoved(String promoCode, ApiResponse response) {
        if (!StringUtils.isEmpty(pendingPromoCode)) {
            applyPendingPromo();
            if (!StringUtils.isEmpty(promoCode)) {
                appliedRedeemAmount -= amountByType.get(promoCode).doubleValue();
            } else {
                appliedRedeemAmount = 0.0;
            }
        } else {
            if (!StringUtils.isEmpty(promoCode)) {
                appliedRedeemAmount -= amountByType.get(promoCode).doubleValue();
            } else {
                appliedRedeemAmount = 0.0;
            }
            fetchRewardPoints(true);
        }
        // An empty code with promos applied clears all offers and codes.
        if (StringUtils.isEmpty(promoCode) && !CollectionUtils.isEmpty(promoCodesList)) {
            resetAppliedOffers();
            amountByType.clear();
            promoCodesList.clear();
        } else {
            amountByType.remove(promoCode);
            promoCodesList.remove(promoCode);
        }
        updateAppliedPromos();
        FareSummary fareSummary = this.fareSummary;
        if (fareSummary != null) {
            fareSummary.setAppliedDiscount((int) appliedRedeemAmount);
        }
        updatePromoSection(true);
        updatePayableAmount();
    }

    /**
     * Builds a gateway payment. The amount is the flex amount, payable less points, or
     * payableAmount. The card entry (or methodCode) becomes defaultMethodCode, which the later
     * confirm reuses. Billing uses the first contact, and wallets send bankCode as phone while
     * other methods send the contact phone.
     */
    private CcAvenueSetPayment buildSetPaymentRequest(Card card, String payOptionType, String methodCode) {
        CcAvenueSetPayment payment = new CcAvenueSetPayment();
        payment.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            payment.setPromoCodesList(promoCodesList);
        } else {
            payment.setPromoCodesList(new ArrayList<>());
        }
        PaymentMethodRequest request = new PaymentMethodRequest();
        if (flexPay) {
            request.setAmount(flexPayAmount);
        } else if (isRedeemApplied.get()) {
            request.setAmount(payableAmount - redeemPoints);
        } else {
            request.setAmount(payableAmount);
        }
        request.setInstallments(1);
        request.setCurrencyCode(currencyCode);
        if (card != null) {
            this.defaultMethodCode = card.getPaymentMethodCode();
        } else {
            this.defaultMethodCode = methodCode;
        }
        request.setPaymentMethodCode(this.defaultMethodCode);
        if (card != null) {
            request.addPaymentField(new PaymentFields("card_name", card.getCardName()));
            request.addPaymentField(new PaymentFields("card_type", card.getCardType()));
            request.addPaymentField(new PaymentFields("data_accept", card.getDataAcceptedAt()));
            request.addPaymentField(new PaymentFields("payment_option", card.getPayOptType()));
        }
        request.addPaymentField(new PaymentFields("useStoredAdress", "true"));
        request.addPaymentField(new PaymentFields("homePhoneCodeTextValue", "India(+91)"));
        Booking booking = this.booking;
        if (booking != null) {
            Contact contact = CollectionUtils.getOrNull(booking.getContacts(), 0);
            if (contact != null && contact.getValue() != null && contact.getValue().getName() != null) {
                request.addPaymentField(new PaymentFields("billing_email", contact.getValue().getEmailAddress()));
                request.addPaymentField(new PaymentFields("delivery_name",
                        contact.getValue().getName().getFirst() + " " + contact.getValue().getName().getLast()));
                request.addPaymentField(new PaymentFields("billing_name",
                        contact.getValue().getName().getFirst() + " " + contact.getValue().getName().getLast()));
            }
        }
        request.addPaymentField(new PaymentFields("billingCountry", "IN"));
        request.addPaymentField(new PaymentFields("delivery_country", "IN"));
        if (StringUtils.isEqual(payOptionType, "Wallet")) {
            request.addPaymentField(new PaymentFields("billing_tel", getBankCode()));
            request.addPaymentField(new PaymentFields("delivery_tel", getBankCode()));
        } else {
            request.addPaymentField(new PaymentFields("billing_tel", contactPhoneNumber));
            request.addPaymentField(new PaymentFields("delivery_tel", contactPhoneNumber));
        }
        request.addPaymentField(new PaymentFields("paymentText", "1"));
        payment.setFlexPay(flexPay);
        payment.setPaymentMethodRequest(request);
        return payment;
    }

    // Clears the applied state of offers whose welcome-benefit promo codes are currently applied
    private void resetAppliedOffers() {
        // offers must be set, as after prepareRewardOffers.
        Iterator<Offer> iterator = offers.iterator();
        while (iterator.hasNext()) {
            for (Info info : iterator.next().getInfo()) {
                for (String promoCode : promoCodesList) {
                    for (WelcomeBenefitPromoResponse response : welcomeBenefitPromos) {
                        if (StringUtils.isEqual(response.getPrcReference(), info.getType())
                                && promoCode.equalsIgnoreCase(response.getPrcPromoCode())) {
                            info.setApplied(false);
                            if (info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle")) {
                                fareSummary.setPrimeBundleApplied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_1500")) {
                                fareSummary.setFreeFlight1500Applied(false);
                            }
                            if (info.getInfoOfferName().equalsIgnoreCase("Free_Flight_3000")) {
                                fareSummary.setFreeFlight3000Applied(false);
                            }
                            info.setEnabled(true);
                            setSelectedInfo(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates and attaches a card model when the item has none, so the text handlers always have
     * one to fill.
     */
    private CreditDebitCardModel getOrCreateCardModel(CreditDebitCardModel model, ExpandableParentItemModel parentModel) {
        if (model == null) {
            model = new CreditDebitCardModel();
            parentModel.setCreditDebitCardModel(model);
        }
        return model;
    }

    /**
     * Points could not be fetched: the options load anyway and the rewards section is hidden.
     */
    private void onRewardsFailure(AlertResult error) {
        onBookingLoaded(booking);
        setRewardsVisible(false);
    }

    /**
     * Confirms a gateway payment with the encrypted response and its text. The amount rule is the
     * same as buildSetPaymentRequest, and defaultMethodCode is the code that request stored.
     */
    private CcAvenueConfirmPayment buildConfirmPaymentRequest(String encResponse, String paymentText) {
        CcAvenueConfirmPayment payment = new CcAvenueConfirmPayment();
        payment.setRedeemPoints(redeemPoints);
        if (!CollectionUtils.isEmpty(promoCodesList)) {
            payment.setPromoCodesList(promoCodesList);
        } else {
            payment.setPromoCodesList(new ArrayList<>());
        }
        PaymentMethodRequest request = new PaymentMethodRequest();
        if (flexPay) {
            request.setAmount(flexPayAmount);
        } else if (isRedeemApplied.get()) {
            request.setAmount(payableAmount - redeemPoints);
        } else {
            request.setAmount(payableAmount);
        }
        request.setInstallments(1);
        request.setCurrencyCode(currencyCode);
        request.setPaymentMethodCode(defaultMethodCode);
        request.addPaymentField(new PaymentFields("encResp", encResponse));
        request.addPaymentField(new PaymentFields("PaymentText", paymentText));
        payment.setFlexPay(flexPay);
        payment.setPaymentMethodRequest(request);
        return payment;
    }

    /**
     * Checks in order: brand matches the number (RuPay skips isValidCardNumber), rewards prefix,
     * brand for a saved card, expiry format and date, CVV, owner, terms and loaded options. The
     * first failure shows its message, and only a full pass returns true.
     */
    private boolean isCardValid(CreditDebitCardModel model, boolean isSavedCard, boolean checkCardAllowed) {
        boolean isValid = false;
        if (model != null) {
            if (model.getCardNoWithoutSpace() != null && !TextUtils.isEmpty(cardType)
                    && CardValidator.isCardTypeMatch(cardType, model.getCardNoWithoutSpace())
                    && (cardType.equalsIgnoreCase("RuPay") || CardValidator.isValidCardNumber(model.getCardNoWithoutSpace()))) {
                if (checkCardAllowed && !isCardNumberAllowed(model.getCardNoWithoutSpace())) {
                    errorMessage.setValue(StringResources.getString("cardValidation"));
                } else if (isSavedCard && TextUtils.isEmpty(getSelectedCardCode())) {
                    isValid = showCardFieldError();
                } else if (model.getExpiryDate() != null && model.getExpiryDate().length() > 0) {
                    if (isExpiryFormatValid(model.getExpiryDate()) && CardValidator.isValidExpiryDate(model.getExpiryDate(), cardExpiryReference)) {
                        if (model.getCvv() != null && model.getCvv().length() > 0) {
                            if (model.getCardOwnerName() != null && model.getCardOwnerName().length() > 0) {
                                if (!termsChecked.get()) {
                                    errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
                                } else if (!paymentOptionsLoaded.get()) {
                                    errorMessage.setValue(StringResources.getString("apiError"));
                                } else {
                                    isValid = true;
                                }
                            } else {
                                isValid = showCardFieldError();
                            }
                        } else {
                            isValid = showCardFieldError();
                        }
                    } else {
                        isValid = showCardFieldError();
                    }
                } else {
                    isValid = showCardFieldError();
                }
            } else {
                errorMessage.setValue(StringResources.getString("cardValidation"));
            }
        } else {
            errorMessage.setValue(StringResources.getString("cardValidation"));
        }
        return isValid;
    }

    /**
     * Marks credit card Mastercard as chosen and fetches its fee as the default; without that
     * entry nothing is fetched.
     */
    private void selectDefaultMastercard() {
        Card cardByCardType = paymentsRequestManager.getCardByCardType("Credit Card", "Mastercard", payOptions);
        selectedPayOptionType = "Credit Card";
        selectedCardType = "Mastercard";
        if (cardByCardType != null) {
            fetchCcfFee(cardByCardType.getPaymentMethodCode(), true);
        }
    }

    /**
     * Looks up the credit shell: a valid email input adds a lowercased EmailAddress, anything else
     * a LastName, with PNR and name URL-encoded. The booking's currency must be loaded.
     */
    private void fetchCreditShellAmount(boolean applyAfterFetch) {
        String url = contactLastNameOrEmail.contains("@") && StringUtils.isValidEmail(contactLastNameOrEmail.trim().toLowerCase())
                ? "indigo/booking/payments/bookingCredit?CurrencyCode=" + booking.getCurrencyCode() + "&RecordLocator="
                + Uri.encode(recordLocator.trim()) + "&EmailAddress=" + Uri.encode(contactLastNameOrEmail.trim().toLowerCase())
                : "indigo/booking/payments/bookingCredit?CurrencyCode=" + booking.getCurrencyCode() + "&RecordLocator="
                + Uri.encode(recordLocator.trim()) + "&LastName=" + Uri.encode(contactLastNameOrEmail.trim());
        PaymentOptionsViewModel model = this;
        execute(true, true, paymentsRequestManager.getCreditShellAmount(url, creditShellResponse),
                response -> model.onCreditShellResponse(applyAfterFetch, response),
                error -> onCreditError(error));
    }

    private NetBankingModel getNonNullNetBankingModel(NetBankingModel model) {
        return model == null ? new NetBankingModel() : model;
    }

    /**
     * A passenger matches a nominee by first and last name ignoring case, and by birth date when
     * the passenger's date formats to a value. Matches set isPassengerMatched and add the
     * passenger's key.
     */
    private void handleNomineeResponse(Booking booking, NomineeDetailResponse response) {
        if (response.getData().getStatus().equalsIgnoreCase("success")) {
            for (Datum datum : response.getData().getData()) {
                for (Passenger passenger : booking.getPassengers()) {
                    String dateOfBirth = DateUtils.formatDate(passenger.getValue().getInfo().getDateOfBirth());
                    NameBookingDetails name = passenger.getValue().getName();
                    if (datum.getCunName().equalsIgnoreCase(name.getFirst())
                            && datum.getCunLastName().equalsIgnoreCase(name.getLast())
                            && (dateOfBirth == null || datum.getCunDob().equalsIgnoreCase(dateOfBirth))) {
                        isPassengerMatched = true;
                        allPassengerKeys.add(passenger.getKey());
                    }
                }
            }
        }
        setNomineeMatched(isPassengerMatched);
        // The member's points come next; their answer loads the booking's options.
        fetchRewardPoints(false);
    }

    /**
     * Any status other than "false" hides the CVV section and shows where the OTP went; otherwise
     * the send failure message shows.
     */
    private void handleOtpResponse(GetOTPApiResponse response) {
        if (!StringUtils.isEqual(response.getData().getoTPStatus(), "false")) {
            setCvvVisible(false);
            setOtpDescription(StringResources.getString("creditShellValidateOtpDesc") + " " + getDemailMobText());
            isOtpSent.set(true);
        } else {
            showSnackBar(getLocalHintString("otpSentFailedMessage"));
        }
    }

    private void setOptionsLoading(boolean isOptionsLoading) {
        this.isOptionsLoading = isOptionsLoading;
        notifyPropertyChanged(720);
    }

    /**
     * Accepts only MM/YY with month 01 to 12; a one-digit month or month 13 fails.
     */
    private boolean isExpiryFormatValid(String expiry) {
        return expiry.matches("(?:0[1-9]|1[0-2])/[0-9]{2}");
    }

    /**
     * Starts the pay-later order; its redirect URL is handled in onPayLaterResponse.
     */
    private void initiateFnplPayment() {
        PaymentOptionsViewModel model = this;
        execute(true, true, paymentsRequestManager.initiateFNPLPaymentSankash(buildFnplRequest()),
                response -> model.onPayLaterResponse(response), error -> model.onPayLaterError(error));
    }

    /**
     * Without nominees no passenger matches, and the points are fetched anyway.
     */
    private void onNomineeFailure(AlertResult error) {
        setNomineeMatched(false);
        fetchRewardPoints(false);
    }

    /**
     * Result of the credit refund: the pending promo is dropped, and the view gets 1100 unless
     * that is suppressed.
     */
    private void onPromoCodeCleared(Boolean removed) {
        pendingPromoCode = null;
        if (!suppressPromoRemovedEvent) {
            getTriggerEventToView().postValue(1100);
        }
    }

    private void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    /**
     * Applies a welcome promo while the toggle is off. Points equal to the base fare block it. The
     * request states the amount paid by other means: balance 1000 and points 200 give 1200, plus
     * amountDue when cash is applied.
     */
    private void applyWelcomeBenefitPromo(boolean isApply, String promoCode, Info info) {
        if (redeemPoints > 0 && rewardPointsData != null && redeemPoints == rewardPointsData.getBaseFare()) {
            showSnackBar("maxRewardsPointsRedeemedAlertInfo");
            return;
        }
        if (!isApply && !StringUtils.isEmpty(promoCode)) {
            double otherFopAmount = indigoCashApplied.get() ? (amountDue + balance) + redeemPoints : balance + redeemPoints;
            ApplyPromoCodeRequest requestModel = new ApplyPromoCodeRequest();
            List<String> list = new ArrayList<>();
            list.add(promoCode);
            requestModel.setPromoCodes(list);
            requestModel.setOtherFOPAmount(otherFopAmount);
            this.execute(true, true, paymentsRequestManager.applyWelcomeBenefitPromoToServer(requestModel),
                    response -> this.onPromoCodeApplied(promoCode, response),
                    error -> this.onRewardOfferError(info, error));
        }
    }

    /**
     * Creates the UPI order; flag says whether to pay from an installed app.
     */
    private void initiateUpiPayment(boolean flag) {
        this.execute(true, true, this.paymentsRequestManager.initiateRazorPayPaymentUpi(this.buildRazorPayRequest()),
                razorPayResponse -> this.onRazorPayOrderCreated(flag, razorPayResponse),
                this::onRazorPayError);
    }

    /**
     * Stores the member's points and shows the eligible count.
     */
    private void onRewardPointsResponse(RewardPointsResponse response) {
        rewardPointsData = response.getData();
        if (rewardPointsData != null) {
            setRewardPointsData(rewardPointsData);
            maxRedeemableRewardsText.set(StringResources.getString("maxRedeemableRewards") + " - " + rewardPointsData.getEligiblePoints());
            setMaxRedeemablePoints(String.valueOf(rewardPointsData.getEligiblePoints()));
        }
    }

    /**
     * A failed refund still posts 1100 unless loading.
     */
    private void handleRefundError(AlertResult errorInfo) {
        if (!isLoading) {
            getTriggerEventToView().postValue(1100);
        }
    }

    /**
     * Checks in order: a wallet chosen, a valid Indian contact number in paymentType, the terms,
     * and a fee in place.
     */
    private boolean validateBeforePayment() {
        if (TextUtils.isEmpty(cardType3)) {
            errorMessage.setValue(StringResources.getString("walletValidation"));
            return false;
        }
        if (getPaymentType() != null) {
            if (!CollectionUtils.isValidContactNumber(getPaymentType(), "IN")) {
                errorMessage.setValue(StringResources.getString("alertInvalidContact"));
                return false;
            }
        }
        if (!termsChecked.get()) {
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
     * Binding adapter for an OTP box: a box emptied by typing moves focus back, a filled box moves
     * it forward, and the border follows focus.
     */
    public static void bindOtpInput(EditText currentBox, EditText nextBox, EditText previousBox) {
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

        currentBox.setOnKeyListener((v, keyCode, event) -> onCardDigitKey(previousBox, nextBox, v, keyCode, event));

        currentBox.setOnFocusChangeListener((v, focused) -> applyEditBorder(currentBox, focused));
    }

    /**
     * The credit lookup failed, so rewards are marked not applied.
     */
    private void onCreditError(AlertResult errorInfo) {
        setRewardsApplied(false);
    }

    // Logs the tapped payment group and tells whether the "Hold and Pay later" group may expand.
    private static boolean onPaymentGroupClick(PaymentOptionsViewModel viewModel, PaymentOptionsAdapter adapter, boolean holdAllowed,
            ExpandableListView listView, View view, int groupPosition, long id) {
        // Positions 1 to 7 are logged with the payable amount; other positions are not.
        if (groupPosition == 1) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(1, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 2) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(2, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 3) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(3, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 4) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(4, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 5) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(5, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 6) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(6, viewModel.getTotalPayableAmount());
        } else if (groupPosition == 7) {
            AnalyticsManager.INSTANCE.logPaymentOptionClick(7, viewModel.getTotalPayableAmount());
        }
        // Per the platform, true consumes the click, so the list does not toggle that group.
        return StringUtils.isEqual(adapter.getGroup(groupPosition).getHeaderTitle(), "Hold and Pay later") && holdAllowed;
    }

    /**
     * Like bindOtpInput, with its own key and focus handlers.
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

        currentBox.setOnKeyListener((v, keyCode, event) -> onOtpKey(previousBox, nextBox, v, keyCode, event));

        currentBox.setOnFocusChangeListener((v, focused) -> onOtpFocusChange(currentBox, flag, v, focused));
    }

    /**
     * Remote config wins; the bundled asset is used when the remote entry is empty.
     */
    private void loadCreditShellResponse() {
        if (!StringUtils.isEmpty(App.getInstance().getRemoteConfig().getString("credit_shell"))) {
            creditShellResponse = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("credit_shell"), CreditShellRemoteResponse.class);
        } else {
            String json = AssetFileReader.read(App.getInstance(), "CreditShellJson.json");
            creditShellResponse = JsonUtils.fromJson(json, CreditShellRemoteResponse.class);
        }
    }

    private void onWelcomeBenefitResponse(WelcomeBenefitResponse response) {
        // applyRewardOffers must run before hasTravelAssist reads offers. Both branches go on to
        // load the payment options, so an empty promo list does not stop the flow.
        if (!CollectionUtils.isEmpty(response.getData().getPromos())) {
            welcomeBenefitPromos = new ArrayList<>(response.getData().getPromos());
            prepareRewardOffers();
            hasTravelAssist = !CollectionUtils.isEmpty(offers);
            loadPaymentOptions();
        } else {
            loadPaymentOptions();
        }
    }

    /**
     * Kept for retry code 25, then added with request code 25. ccAvenueModel must be set, because
     * its SDK flag goes with the request.
     */
    private void addPaymentWithCcAvenue(CcAvenueSetPayment ccAvenuePayment) {
        pendingCcAvenuePayment = ccAvenuePayment;
        this.execute(25, true, true, paymentsRequestManager.addPayment(ccAvenuePayment, ccAvenueModel.isAvailableOnCcAvanueSDK()),
                response -> onAddPaymentResponse(response),
                errorInfo -> onCreatePaymentFailure(errorInfo));
    }

    private void setLastError(String value) {
        lastError = value;
        notifyPropertyChanged(731);
    }

    /**
     * Binding adapter for the offers row. With a selection, the prime bundle (outside a
     * modification) and claimed infos are disabled, the selected info is applied, and the other
     * EXCLUSIVE infos follow the selection. An empty offer list leaves the row without an adapter.
     */
    public static void bindOffersList(RecyclerView recyclerView, PaymentOptionsViewModel paymentOptionsViewmodel, Info selectedInfo) {
        if (CollectionUtils.isEmpty(paymentOptionsViewmodel.getOffers()))
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<Offer> updatedList = paymentOptionsViewmodel.getOffers();
        if (selectedInfo != null) {
            String selectedTitle = "";
            for (Offer item : updatedList) {
                for (Info info : item.getInfo()) {
                    if ((!paymentOptionsViewmodel.isModificationFlow() && (!StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))) || info.isClaimed()) {
                        info.setEnabled(false);
                    } else if (StringUtils.isEqual(info.getInfoCustomIndex(), selectedInfo.getInfoCustomIndex()) && selectedInfo.isApplied()) {
                        selectedTitle = item.getTitle();
                        info.setApplied(selectedInfo.isApplied());
                        paymentOptionsViewmodel.updatePromoCodesList(info.getType(), false, selectedInfo);
                    } else if (item.getType().equalsIgnoreCase("EXCLUSIVE")) {
                        info.setEnabled(!selectedInfo.isApplied());
                    } else if (!StringUtils.isEqual(item.getTitle(), selectedTitle) && item.getType().equalsIgnoreCase("INCLUSIVE")) {
                        if ((!paymentOptionsViewmodel.isModificationFlow() && (!StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equalsIgnoreCase("6EPrimeBundle"))) || info.isClaimed()) {
                            info.setEnabled(!selectedInfo.isApplied());
                        }
                    }
                }
            }
        }
        recyclerView.setAdapter(new OffersAdapter(updatedList, paymentOptionsViewmodel));
    }

    /**
     * Welcome benefits failed: the options load anyway.
     */
    private void onWelcomeBenefitError(AlertResult errorInfo) {
        loadPaymentOptions();
        Log.d("PaymentOptionsViewModel", "welcomeBenefitFromServer error: " + errorInfo.getMessage());
    }

    private void setRewardPointsData(RewardPointsData rewardPointsData) {
        this.rewardPointsData = rewardPointsData;
        notifyPropertyChanged(760);
    }

    /**
     * Nominee lookup for an approved member; both outcomes go on to the points.
     */
    private void fetchNomineeDetails(Booking booking) {
        this.execute(true, false, UserRequestManager.getInstance().getNomineeList(),
                response -> this.handleNomineeResponse(booking, response),
                errorInfo -> this.onNomineeFailure(errorInfo));
    }

    /**
     * Opens the confirmation from the commit response; the second response is not read.
     */
    private void onCommitBookingResponse(ApiResponse onResponse, ApiResponse onError) {
        CommitBookingResponse data = (CommitBookingResponse) onResponse.getData();
        openConfirmation(data.getData().getIndigoBookingCommitRoute().getRecordLocator());
    }

    /**
     * Request code 21 with the seat dialog, 22 without; retryRequest answers these codes with
     * fetchBookingFromServer.
     */
    private void loadMyBooking(boolean showSeatDialog, boolean isLiveRequest) {
        int requestCode = showSeatDialog ? 21 : 22;
        execute(requestCode, false, true, MyBookingRequestManager.getInstance().getMyBookingFromServer(),
                response -> onBookingResponse(isLiveRequest, showSeatDialog, response),
                null);
    }

    /**
     * Removes one welcome promo on the server; failures are dropped.
     */
    private void removeWelcomeBenefitPromo(String promoCode) {
        ApplyPromoCodeRequest requestModel = new ApplyPromoCodeRequest();
        List<String> list = new ArrayList<>();
        list.add(promoCode);
        requestModel.setPromoCodes(list);
        this.execute(true, true, paymentsRequestManager.removeWelcomeBenefitPromoFromServer(requestModel),
                response -> this.onPromoCodeRemoved(promoCode, response),
                errorInfo -> ignoreError(errorInfo));
    }

    /**
     * Returns the selected payment method label (selectedPaymentMethod).
     */
    public String getBookingReference() {
        return selectedPaymentMethod;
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

    /**
     * Paytm is matched by substring first, with the wallet icon only for OPTWLT; other names must
     * match exactly, and unknown names get the placeholder.
     */
    public int getBankIconRes(String title, String code) {
        if (title.contains("Paytm") && code.equalsIgnoreCase("OPTWLT")) {
            return in.solsavia.android.R.drawable.ic_paytm;
        }
        if (title.contains("Paytm")) {
            return in.solsavia.android.R.drawable.ic_paytm_upi;
        }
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

    /**
     * Resets everything when another option is chosen. Outside flex pay, cash (with a fee above
     * 1.0) or pay later drops the fee, and other titles select their method to fetch its fee. Any
     * applied credit is refunded and the card, UPI and grid selections are cleared.
     */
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
        termsChecked.set(false);
        if (!flexPay) {
            if (StringUtils.isEqual(item.getHeaderTitle(), "IndiGo Cash") && convenienceFee > 1.0 || StringUtils.isEqual(item.getHeaderTitle(), "Hold and Pay later")) {
                resetCcfFee();
            } else if (!StringUtils.isEmpty(item.getHeaderTitle())) {
                selectPaymentMethod(item.getHeaderTitle(), selectedBankCode, cardType, true);
            }
        }
        refundCustomerCreditAmount();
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
        // Existing bookings mark rewards selected only for the rewards option; pay later clears
        // it.
        if (fareSummary != null && isExistingBooking() && !StringUtils.isEqual(item.getHeaderTitle(), "Hold and Pay later")) {
            fareSummary.setRewardsSelected(item.getPayOptionType().equalsIgnoreCase("6E Rewards"));
        } else if (fareSummary != null && StringUtils.isEqual(item.getHeaderTitle(), "Hold and Pay later")) {
            fareSummary.setRewardsSelected(false);
        }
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

    /**
     * True only when the screen was opened from 1001.
     */
    public boolean isExistingBooking() {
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
        return !CollectionUtils.isEmpty(Prime6ERules.getInstance(booking).getPassengerDeclarationList());
    }

    /**
     * Finishes a hold payment without OTP (request code 61, repeated by retry 61).
     */
    public void completeHoldPayment() {
        this.execute(61, true, true, paymentsRequestManager.completeHoldPaymentWithoutOtp(isHoldPaymentFlow()),
                response -> onHoldAndPayResponse(response),
                errorInfo -> logHoldAndPayError(errorInfo));
    }

    /**
     * Refunds the applied credit key (request code 31); with none, the view gets 1100 unless
     * loading.
     */
    public void refundCustomerCreditAmount() {
        if (!TextUtils.isEmpty(appliedPromoCode)) {
            this.execute(31, true, false, paymentsRequestManager.refundCustomerCredit(72, appliedPromoCode),
                    response -> this.onPromoCodeCleared(response),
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

    /**
     * Built anew on each call from the current options and flags.
     */
    public List<ExpandableParentItemModel> getAllParentItems() {
        return buildPaymentItems(paymentsRequestManager.getPaymentOptions(payOptions, this));
    }

    /**
     * Opens the other bank dialog and copies lastName into the card's bank name.
     */
    public void onBankSelected(View view, ExpandableParentItemModel expandableParentItemModel) {
        otherBankSelected = false;
        showSelectOtherBankDialog(view, false);
        CreditDebitCardModel cardModelManager = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        cardModelManager.setCardBankName(lastName);
    }

    public ObservableField<String> getExpiryDateText() {
        return expiryDateText;
    }

    /**
     * Also pushes the amount to the fare summary when one is set.
     */
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
        if (fareSummary != null)
            fareSummary.setPayableAmount(payableAmount);
        notifyPropertyChanged(952);
    }

    public void clearUpiId() {
        setUpiIdValue("");
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public boolean isHoldPaymentFlow() {
        return isBookingOnHold;
    }

    public void setCouponVisible(boolean value) {
        couponVisible = value;
        notifyPropertyChanged(957);
    }

    /**
     * Confirms the UPI order; orderId labels the events.
     */
    public void confirmUpiPayment(String orderId) {
        this.execute(true, true, paymentsRequestManager.confirmRazorPayPaymentUpi(buildRazorPayConfirmRequest()),
                response -> this.onConfirmPaymentSuccess(orderId, response),
                error -> this.onConfirmPaymentFailure(orderId, error));
    }

    /**
     * Currency code followed directly by the flex amount, e.g. "INR500".
     */
    public String getTotalAmountText() {
        return getCurrencyCode() + flexPayAmount;
    }

    public boolean isCvvOk() {
        return cvvOk;
    }

    /**
     * Header height: an active banner not suppressed by flag gives 235 or 185 dp while loading and
     * 211 or 180 dp afterwards, depending on whether it is banner only; otherwise 115 or 100 dp.
     */
    public void updateCardScale(boolean flag) {
        BannerData localTopSaleData = App.getInstance().getBanner("payment_screen");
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

    /**
     * Confirms the pay-later payment with the encrypted order text; a failure is treated as a
     * rejected loan.
     */
    public void confirmSankashFnpl(String order) {
        execute(true, true, paymentsRequestManager.confirmSankashFNPLPaymentUpi(buildFnplRequest(order)),
                response -> handleRazorPayConfirmResponse(response),
                error -> onLoanApplicationError(error)
        );
    }

    public ObservableField<String> getSharedErrorMessage() {
        return sharedErrorMessage;
    }

    public ObservableField<String> getDigit1Field() {
        return digit1;
    }

    public boolean hasApprovedCard() {
        return UserRequestManager.getInstance().isLoyaltyCardApproved();
    }

    /**
     * Sends 1300 to the view, refunds any credit, clears the OTP errors and redraws after 100 ms.
     * Without a phone number it shows the error; otherwise it requests the OTP and starts the
     * countdown.
     */
    public void proceedWithPayment() {
        getTriggerEventToView().setValue(1300);
        refundCustomerCreditAmount();
        setOtpError(false);
        setDigit1Error(false);
        setDigit2Error(false);
        setDigit3Error(false);
        setDigit4Error(false);
        new Handler().postDelayed(this::refreshPaymentView, 100);
        if (StringUtils.isEmpty(bankCode)) {
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
            return;
        }
        requestOtp();
        startOtpTimer();
    }

    public String getLocalizedKeyValue() {
        return StringResources.getString(holdInfo);
    }

    public ObservableField<String> getDigit2Field() {
        return digit2;
    }

    public boolean isPayLaterOption(ExpandableParentItemModel model) {
        if (model != null) {
            return StringUtils.isEqual(model.getPayOptionType(), "OPTFNPL");
        }
        return false;
    }

    /**
     * Also given to the request manager, which the pay-later confirm reads.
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
        // Runs even when the code is not four characters long, so empty boxes then show the OTP
        // error.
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
     * payableAmount is recomputed for every new credit amount.
     */
    public void setCreditAmount(double baseAmount) {
        this.creditAmount = baseAmount;
        notifyPropertyChanged(53);
        updatePayableAmount();
    }

    /**
     * One-way, multi-way or unknown trips get the forward arrow; others the round trip icon.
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
     * Applies an offer unless points already reach the base fare; the fare summary flag for its
     * name is set.
     */
    public void onRewardSelected(Info infoRewards) {
        if (!infoRewards.isApplied()) {
            if (hasIndigoCash()) {
                if (redeemPoints >= rewardPointsData.getBaseFare()) {
                    showSnackBar(StringResources.getString("maxRewardsPointsRedeemedAlertInfo"));
                    return;
                }
            }
            infoRewards.setApplied(true);
            setSelectedInfo(infoRewards);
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
     * Unapplies the offer and its fare summary flag, then goes through updatePromoCodesList with
     * the toggle checked.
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
        setSelectedInfo(infoRewards);
        updatePromoCodesList(infoRewards.getType(), true, infoRewards);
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
     * Groups the digits in fours with spaces, up to 16 digits. The brand comes from the first six
     * characters with spaces removed: "1234 5" gives "12345". A new brand fetches a fee unless the
     * default Mastercard fee was just applied or a fee is in place outside a retry. A card entry
     * not "ACTI" shows its status message.
     */
    public void onCardNumberChanged(Editable s, ExpandableParentItemModel expandableParentItemModel) {
        String payOptionType = expandableParentItemModel.getPayOptionType();
        String cardTypeLabel = "6E Rewards";
        if (!StringUtils.isEqual("6E Rewards", payOptionType)) {
            if (expandableParentItemModel.isCreditCardItemSelected()) {
                cardTypeLabel = "Credit Card";
            } else {
                cardTypeLabel = "Debit Card";
            }
        }
        if (!CardValidator.isValidString(s, cardNumberLimit, 5, ' ')) {
            s.replace(0, s.length(),
                    CardValidator.groupedString(CardValidator.getDigits(s, cardNumberCompactLength), 4, ' '));
        }
        // the first six digits identify the card type
        String binNumber = s.toString();
        if (s.length() > 6) {
            binNumber = s.subSequence(0, 6).toString();
        }
        if (binNumber.length() > 2) {
            String cardType = CardValidator.getCardType(binNumber.replace(" ", ""));
            String previousCardType = this.cardType;
            setCardType(cardType);
            selectedCardCode = cardType;   // the typed card's brand, asked of a debit card by isCardValid
            cardNumberEntered = true;
            notifyPropertyChanged(399);
            notifyPropertyChanged(112);
            if (!StringUtils.isEqual(cardType, previousCardType)
                    && (!ccfFeeApplied || !StringUtils.isEqual(this.cardType, "Mastercard"))
                    && (!feeApplied || isRetryPayment)) {
                selectPaymentMethod(cardTypeLabel, null, cardType, false);
            }
            ccfFeeApplied = false;
        } else if (s.length() < 2) {
            cardNumberEntered = false;
            notifyPropertyChanged(399);
            notifyPropertyChanged(112);
        }
        CreditDebitCardModel creditDebitCardModel = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        creditDebitCardModel.setCardNumber(s.toString());

        cardNumberText.set(s.toString());

        Card card = paymentsRequestManager.getCardByCardType(cardTypeLabel, this.cardType, payOptions);
        if(card != null && card.getStatus() != null && !card.getStatus().equalsIgnoreCase("ACTI")) {
            setStatusText(card.getStatusMessage());
        } else {
            setStatusText("");
        }
    }

    /**
     * pnr must not be null; the stored PNR is trimmed and its error cleared.
     */
    public void setPnr(String pnr) {
        this.recordLocator = pnr.trim();
        pnrError.set("");
        notifyPropertyChanged(167);
    }

    public void setEmailOrName(String emailOrMobile) {
        this.contactLastNameOrEmail = emailOrMobile.trim();
        emailOrNameError.set("");
        notifyPropertyChanged(1032);
    }

    public ObservableBoolean getUpiHelpSection() {
        return upiHelpVisible;
    }

    /**
     * Total balance label: currency symbol followed by balanceText.
     */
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
     * Notifies only when the value changes; validateBeforePayment reads it as the contact number.
     */
    public void setPaymentType(String paymentType) {
        if (!StringUtils.isEqual(this.paymentType, paymentType)) {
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
        showSelectOtherBankDialog(view, true);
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
     * A pending UPI payment asks the view to submit (1303).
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

    /**
     * CVV beyond the current limit is cut off, and the card number is copied from the card number
     * text.
     */
    public void onCvvChanged(Editable s, ExpandableParentItemModel expandableParentItemModel) {
        if (s.length() > cvvLengthHolder.get()) {
            s.delete(cvvLengthHolder.get(), s.length());
        }
        CreditDebitCardModel creditDebitCardModel = getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel);
        creditDebitCardModel.setCardNumber(cardNumberText.get());
        creditDebitCardModel.setCvv(s.toString());
        cvvText.set(s.toString());
    }

    public ObservableBoolean getCardOptionsSection() {
        return cardOptionsVisible;
    }

    /**
     * Continues only when the wallet, contact, terms and fee checks pass.
     */
    public void onContinueClicked() {
        if (validateBeforePayment()) {
            setCvvVisible(false);
            setConfirmed(true);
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
        navigatorHelper.openFaq();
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
        bundle.putString("weburl", AppConfig.getString("paymentHelp"));
        navigatorHelper.openWebView(bundle);
    }

    public void setDigit4Error(boolean digit4Error) {
        this.digit4Error = digit4Error;
        notifyPropertyChanged(225);
    }

    public boolean canProceed() {
        return !isPaymentBlocked();
    }

    /**
     * rewardPointsData must be loaded.
     */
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
     * Tapping an option shows its status message when it is not "ACTI". Tapping the selected one
     * clears the choice. Banks go through onNetBankSelected or the other bank dialog, UPI apps and
     * wallets select their method, and no fee is fetched while flex pay is on.
     */
    public void onPaymentOptionClicked(View v, Card selectedCard, ExpandableParentItemModel expandableParentItemModel, int position, boolean isCardEnabled, boolean isNested) {
        selectedCardName = selectedCard.getCardName();
        // analytics events for wallet pay options
        if (StringUtils.isEqual(selectedCard.getCardName(), "Mobikwik")) {
            AnalyticsManager.INSTANCE.logWalletSelected("Mobikwik", getBaseAmount());
        } else if (StringUtils.isEqual(selectedCard.getCardName(), "Paytm")) {
            AnalyticsManager.INSTANCE.logWalletSelected("Paytm", getBaseAmount());
        } else if (StringUtils.isEqual(selectedCard.getCardName(), "Jana Cash")) {
            AnalyticsManager.INSTANCE.logWalletSelected("Jana Cash", getBaseAmount());
        } else if (StringUtils.isEqual(selectedCard.getCardName(), "PayZapp")) {
            AnalyticsManager.INSTANCE.logWalletSelected("PayZapp", getBaseAmount());
        }

        if(selectedCard.getStatus() != null && !selectedCard.getStatus().equalsIgnoreCase("ACTI")
                && !TextUtils.isEmpty(selectedCard.getStatusMessage())) {
            setStatusText(selectedCard.getStatusMessage());
            return;
        }
        setStatusText("");
        if (getSelectedPosition() == position) {
            // tapping the selected option again clears the selection
            setSelectedPosition(-1);
            selectedBankName = null;
            setSelectedWallet(null);
            setSelectedUpiApp(null);
        } else {
            if (isNested) {
                NetBankingModel netBankingModel = getNonNullNetBankingModel(expandableParentItemModel.getNetBankingModel());
                if (!isCardEnabled) {
                    setSelectedPosition(position);
                }
                if(selectedCard.getCardName().contains("Other Banks")) {
                    showSelectOtherBankDialog(v, true);
                    netBankingModel.setNetBankName(selectedBankName);
                }else {
                    onNetBankSelected(v, selectedCard.getCardName(), netBankingModel);
                }
                expandableParentItemModel.setNetBankingModel(netBankingModel);
            } else {
                if (selectedCard.getCardType().contains("UPI")) {
                    setSelectedPosition(position);
                    setSelectedUpiApp(selectedCard.getCardName());
                    if (!flexPay) {
                        selectPaymentMethod("RazorPay UPI", null, selectedCard.getCardName(), false);
                    }
                    setUpiIdValue("");
                    hideKeyboard();
                } else {
                    setSelectedPosition(position);
                    setSelectedWallet(selectedCard.getCardName());
                    if (!flexPay) {
                        selectPaymentMethod("Wallet", null, selectedCard.getCardName(), false);
                    }
                }
            }
        }
    }

    public void setMaxCardLength(int maxLength) {
        this.maxCardLength = maxLength;
    }

    public boolean isPromoApplied() {
        return promoApplied.get();
    }

    public String getEmailOrName() {
        return contactLastNameOrEmail;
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
        if (!CollectionUtils.isEmpty(cardList)) {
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
     * recordLocator and contactLastNameOrEmail must not be null. The PNR must be exactly six characters after
     * trimming. Input containing "@" must be a valid email, and any other non-empty text is taken
     * as a last name.
     */
    public void validatePnrForm() {
        if (!StringUtils.isEmpty(recordLocator.trim()) && recordLocator.length() == 6) {
            if (StringUtils.isEmpty(contactLastNameOrEmail.trim())) {
                emailOrNameError.set(StringResources.getString("validEmailOrName"));
            } else if (contactLastNameOrEmail.contains("@") && !StringUtils.isValidEmail(contactLastNameOrEmail.trim())) {
                emailOrNameError.set(StringResources.getString("validEmailOrName"));
            } else {
                fetchCreditShellAmount(true);
            }
        } else {
            pnrError.set(StringResources.getString("pnrInvalid"));
        }
    }

    public ObservableField<String> getEmailErrorField() {
        return emailError;
    }

    /**
     * Removes a promo only when one is typed and the booking has no type-of-sale promo (request
     * code 29).
     */
    public void onPromoRemoveClicked() {
        if (!TextUtils.isEmpty(promoCodeField.get()) && StringUtils.isEmpty(booking.getTypeOfSale().getPromotionCode())) {
            execute(29, true, true,
                    PaymentsRequestManager.getInstance().promoRemove(),
                    bookingResult -> onPromoRemoved(bookingResult),
                    errorInfo -> onPromoRemoveFailure(errorInfo));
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
     * Opens the promo dialog unless it is already showing; closing it clears the flag.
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
            fragmentDialog.show(((FragmentManagerProvider) view.getContext()).getSupportFragmentManager(), "PromoCodeOffersDialog");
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

    public void onOptionChecked(int value, boolean isChecked) {
        if (isChecked) {
            setSelectedOptionCode(String.valueOf(value));
        }
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyPropertyChanged(586);
    }

    public String getCardBrand() {
        return cardType;
    }

    /**
     * With a network, any applied credit is refunded; a filled OTP requests the code, missing
     * digits re-enable the boxes.
     */
    public void onVerifyClicked(View v) {
        hideKeyboard();
        if (!NetworkUtils.isNetworkAvailable(v.getContext())) {
            showErrorSnackBar(StringResources.getString("alertNoInternetConnection"));
            return;
        }
        refundCustomerCreditAmount();
        if (getValidationErrorCount() == 0) {
            setOtpFieldsEnabled(false);
            requestOtp();
        } else {
            setOtpFieldsEnabled(true);
        }
    }

    /**
     * A bank from the list selects net banking when that flow is on, or marks the choice; the
     * dialog closes and the grid selection clears.
     */
    @Override
    public void onBankSelected(String bankName) {
        if (!flexPay) {
            if (showNetBankingFlow) {
                selectPaymentMethod("Net Banking", bankName, null, false);
            } else {
                netBankingChosen.set(true);
            }
        }
        setSelectedBank(bankName);
        if (bankListDialog != null) {
            bankListDialog.dismiss();
        }
        setSelectedPosition(-1);
        setBankSelected(true);
    }

    public String getPayerName() {
        return payerName;
    }

    public void onTermsCheckedChanged(View view, boolean isChecked) {
        termsChecked.set(isChecked);
    }

    /**
     * Codes containing "91" allow 10 digits, others 12.
     */
    @Override
    public void onCountryChanged(Country country) {
        selectedCountry = country;
        countryCode.set(country.getDialCode());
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
     * Turns flex pay on only when it is off and the item is "Flex Pay"; the payable amount is
     * recomputed.
     */
    public void onFlexPayClicked(ExpandableParentItemModel expandableParentItemModel) {
        if (flexPay) {
            return;
        }

        if (expandableParentItemModel.getHeaderTitle().equalsIgnoreCase("Flex Pay")) {
            flexPayApplied = flexPay = !expandableParentItemModel.getIsFlexPayApplied();
            updatePayableAmount();
            notifyPropertyChanged(515);
            setFlexPayAmount(flexPayAmount);
        }
    }

    /**
     * Typing a VPA clears any chosen UPI app.
     */
    public void onTextTyped(CharSequence s) {
        if (s.toString().length() >= 1) {
            setSelectedPosition(-1);
            setSelectedUpiApp(null);
        }
    }

    public void setCardBrand(String brand) {
        this.cardType = brand;
        notifyPropertyChanged(638);
    }

    public ObservableField<String> getCardNumberText() {
        return cardNumberText;
    }

    /**
     * All four boxes must hold a digit; then the joined code is validated and the error cleared.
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
            requestOtpValidation(getEnteredOtp());
        }
    }

    /**
     * Applies a promo (request code 28): spaces are removed, payment is disabled until the answer.
     * A retry passes no PromoCode, so no card restriction is set.
     */
    @Override
    public void onPromoCodeSelected(String promoType, String promoDescription, String promoCodeText, PromoCode promoCode) {
        this.promoType = promoType;
        this.promoDescription = promoDescription;
        this.promoCodeText.set(promoCodeText);
        this.promoCode.set(promoCodeText);
        isPaymentEnabled.set(false);
        execute(28, true, true,
                PaymentsRequestManager.getInstance().promoApply(new ApplyPromoRequest(promoType, promoCodeText.replace(" ", ""))),
                bookingResult -> onPromoApplied(promoCodeText, promoCode, promoType, promoDescription, bookingResult),
                errorInfo -> onRequestFailed(errorInfo));
    }

    public ObservableField<String> getCardHolderText() {
        return cardHolderText;
    }

    // Keeps the typed card expiry in the MM/YY form.
    public void formatExpiryDate(Editable editable, ExpandableParentItemModel expandableParentItemModel) {
        if (!CardValidator.isValidString(editable, 5, 3, '/')) {
            String result;
            // Up to four digits grouped by two with "/": "1234" becomes "12/34".
            result = CardValidator.groupedString(CardValidator.getDigits(editable, 4), 2, '/');
            editable.replace(0, editable.length(), result);
        }

        getOrCreateCardModel(expandableParentItemModel.getCreditDebitCardModel(), expandableParentItemModel)
                .setExpiryDate(editable.toString());
        expiryDateText.set(editable.toString());

    }

    public String getCardType() {
        return cardType;
    }

    public void onCountryCodeChanged(String s) {
        setCountryCode(s);
    }

    /**
     * Stores the arguments first, loads the payment config in the background, then starts the
     * options and booking requests.
     */
    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {

        this.arguments = bundle;
        System.currentTimeMillis();
        StringResources.loadPaymentConfig()
                .doOnSuccess(config -> onPaymentConfigLoaded(config))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> { }, error -> Logger.log("PaymentOptionsViewModel", error + ""));

        initPaymentScreen();
        // The booking to pay: its currency, contact and options follow from it.
        loadMyBooking(true, isNewBooking());
        // New bookings clear the saved comment notes so holdAndPay does not send old ones.
        if (!isExistingBooking()) {
            SharedPrefHandler.getInstance(App.getInstance()).putString("military_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("medical_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("ltc_fare_ids_comment", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("vaxi_fare_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("student_comment_info", "");
            SharedPrefHandler.getInstance(App.getInstance()).putString("senior_ct_card_id", "");
        }
        setLoadingState(false);
    }

    /**
     * Pays with the tapped option. SDK options hold the booking after the terms check. Others are
     * validated first (bank, wallet, card fields). UPI and cash take their own paths, and the
     * amount is tracked.
     */
    public void onPaymentClick(ExpandableParentItemModel expandableParentItemModel) {

        this.ccAvenueModel = expandableParentItemModel;
        switch (expandableParentItemModel.getPayOptionType()) {
            case "OPTNBK":
                selectedPaymentMethod = "Net Banking";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.payWithCcAvenue("OPTNBK");
                } else if (validateNetBankingSelection() && !expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    holdAndPay("OPTNBK", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTWLT":
                selectedPaymentMethod = "Wallet";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.payWithCcAvenue("OPTWLT");
                } else if (isWalletAvailable()) {
                    holdAndPay("OPTWLT", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTCRDC":
                selectedPaymentMethod = "Credit Card";
                AnalyticsManager.INSTANCE.trackPaymentAmount(this.getBaseAmount());
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.payWithCcAvenue("OPTCRDC");
                } else if (isCardValid(expandableParentItemModel.getCreditDebitCardModel(), false, false)) {
                    holdAndPay("OPTCRDC", "CcAvenue");
                }
                trackPaymentAmount();
                break;

            case "OPTFNPL":
                selectedPaymentMethod = "Fly now pay later";
                if (!termsChecked.get()) {
                    errorMessage.setValue(StringResources.getString("termsAndConditionValidationWithAmp"));
                    return;
                }
                holdAndPay("OPTFNPL", "SK");
                trackPaymentAmount();
                break;

            case "RazorPay UPI":
                selectedPaymentMethod = "UPI";
                submitUpiPayment(false);
                trackPaymentAmount();
                break;
            case "6E Rewards":
                selectedPaymentMethod = "6E Rewards";
                AnalyticsManager.INSTANCE.trackRewardAmount(this.getBaseAmount());
                if (isCardValid(expandableParentItemModel.getCreditDebitCardModel(), false, true)) {
                    holdAndPay("6E Rewards", "CcAvenue");
                }
                trackPaymentAmount();
                break;
            case "OPTDBCRD":
                selectedPaymentMethod = "Debit Card";
                if (expandableParentItemModel.isAvailableOnCcAvanueSDK()) {
                    this.payWithCcAvenue("OPTDBCRD");

                } else if (isCardValid(expandableParentItemModel.getCreditDebitCardModel(), true, false)) {
                    holdAndPay("OPTDBCRD", "CcAvenue");
                }
                trackPaymentAmount();
                break;
            case "IndiGo Cash":
                selectedPaymentMethod = "IndiGo Cash";
                payWithIndiGoCash();
                trackPaymentAmount();
                break;
            default:
                Logger.log("PaymentOptionsViewModel",
                        StringResources.getString("deafultCaseMsgPayment"));
                break;
        }
    }

    public String getOnePointOneInrHint() {
        return getLocalHintString("onePointOneInr");
    }

    /**
     * Keeps the gateway's encrypted response; an empty one shows the generic error.
     */
    public void onPaymentResponseReceived(String response) {
        if (!StringUtils.isEmpty(response)) {
            encryptedResponse = response;
        } else {
            stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")));
        }
    }

    /**
     * Runs the gateway step for the held mode: SDK options add a payment by method code, others
     * build the card, bank or wallet request. Pay later starts its order, and UPI enables itself
     * when a VPA is typed.
     */
    public void onPaymentMethodSelected(String paymentMethod) {
        switch (paymentMethod) {
            case "Debit Card":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.addPaymentWithCcAvenue(buildSetPaymentRequest(null,
                            "Debit Card",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    payWithCard(ccAvenueModel, true, false);
                    trackPaymentAmount();
                }
                break;

            case "Credit Card":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.addPaymentWithCcAvenue(buildSetPaymentRequest(null,
                            "Credit Card",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    payWithCard(ccAvenueModel, false, false);
                    trackPaymentAmount();
                }
                break;

            case "6E Rewards":
                payWithCard(ccAvenueModel, false, true);
                trackPaymentAmount();
                break;

            case "Fly now pay later":
                initiateFnplPayment();
                trackPaymentAmount();
                break;

            case "UPI":
                setUpiEnabled(!TextUtils.isEmpty(this.getUpiVpa()));
                trackPaymentAmount();
                break;

            case "Net Banking":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.addPaymentWithCcAvenue(buildSetPaymentRequest(null,
                            "Net Banking",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    addNetBankingOption();
                    trackPaymentAmount();
                }
                break;

            case "Wallet":
                if (ccAvenueModel.isAvailableOnCcAvanueSDK()) {
                    this.addPaymentWithCcAvenue(buildSetPaymentRequest(null,
                            "Wallet",
                            ccAvenueModel.getPaymentOptionMethodCode()));
                } else {
                    addWalletOption();
                    trackPaymentAmount();
                }
                break;
            default:
                break;
        }
    }

    public String getRedeemPoints() {
        return redeemInput;
    }

    /**
     * Confirms the web payment (request code 27) once both values are present; they are kept so
     * retry 27 can send them again. Missing values show the error and track the failure.
     */
    public void onWebCallbackReceived(String encryptedData, String gatewayResp) {
        if (!StringUtils.isEmpty(encryptedData) && !StringUtils.isEmpty(gatewayResp)) {
            String eventResponse = StringUtils.isEmpty(encryptedData) ? gatewayResp : encryptedData;

            EventTracker.getInstance().logEvent(
                    "web_call_back",
                    selectedPaymentMethod,
                    getPaymentAmount(),
                    eventResponse,
                    "",
                    "success"
            );

            encryptedResponse = encryptedData;
            gatewayResponse = gatewayResp;

            CcAvenueConfirmPayment request =
                    buildConfirmPaymentRequest(encryptedData, gatewayResp);

            execute(27,
                    true,
                    false,
                    paymentsRequestManager.completeWebPaymentProcess(
                            request,
                            ccAvenueModel != null && ccAvenueModel.isAvailableOnCcAvanueSDK()
                    ),
                    resp -> onConfirmPaymentResponse(gatewayResp, resp),
                    err -> onPaymentFailed(gatewayResp, err)
            );

        } else {
            stateLiveData.setValue(
                    StateResult.error(StringResources.getString("apiError"))
            );

            clearState();

            AnalyticsTracker.trackPageError(App.getInstance().getBookingSession(), "PaymentOptions", true);
            AnalyticsTracker.trackPaymentStatus(
                    App.getInstance().flowType,
                    !this.isExistingBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().getBookingSession(),
                    this.booking.getRecordLocator(),
                    "",
                    StringResources.getString("apiError"),
                    this.booking.getAppliedSsrQuantityAndAmount()
            );

            EventTracker.getInstance().logEvent(
                    "web_call_back",
                    selectedPaymentMethod,
                    getPaymentAmount(),
                    gatewayResp,
                    "",
                    "failed"
            );
        }
    }

    public ObservableField<String> getCountryCode() {
        return countryCode;
    }

    public boolean isPaymentInitialized() {
        return this.paymentInitialized;
    }

    public void setFareSummary(FareSummary fareSummary) {
        this.fareSummary = fareSummary;
        // A booking loaded before the screen's model was handed over goes to it now.
        updateFareSummaryBooking();
    }

    // Repeats the request that failed, picked by the request code of the error.
    @Override
    public void retryRequest(Context context, AlertResult error) {
        EventTracker.getInstance().logEvent("retry_payment_request", selectedPaymentMethod,
                getPaymentAmount(), gatewayResponse, "", "success");
        if (error.getCode() == 20) {
            this.proceedWithPayment();
        } else if (error.getCode() == 22) {
            this.fetchBookingFromServer(false);
        } else if (error.getCode() == 21) {
            this.fetchBookingFromServer(true);
        } else if (error.getCode() == 24) {
            fetchCcfFee(lastPromoCode, false);
        } else if (error.getCode() == 25) {
            addPaymentWithCcAvenue(pendingCcAvenuePayment);
        } else if (error.getCode() == 26) {
            validateCardDigits();
        } else if (error.getCode() == 61) {
            completeHoldPayment();
        } else if (error.getCode() == 27) {
            onWebCallbackReceived(encryptedResponse, gatewayResponse);
        } else if (error.getCode() == 28) {
            onPromoCodeSelected(promoType, promoDescription, promoCodeText.get(), null);
        } else if (error.getCode() == 29) {
            onPromoRemoveClicked();
        } else if (error.getCode() == 30) {
            payWithIndiGoCash();
        } else if (error.getCode() == 31) {
            refundCustomerCreditAmount();
        } else if (error.getCode() == 84) {
            payWithIndiGoCash();
        } else if (error.getCode() == 86) {
            initPaymentScreen();
        }
    }

    /**
     * Opens the country picker unless it is already open; closing it clears the flag.
     */
    public void showCountryPicker(View view) {
        CountryPickerDialog countryPickerDialog = new CountryPickerDialog.Builder()
                .setContext(view.getContext())
                .setListener(this)
                .build();
        if (!countryPickerShown) {
            countryPickerDialog.show(view.getContext(), selectedCountry, false,
                    new DialogInterface() {
                        @Override
                        public void cancel() {
                            countryPickerShown = false;
                        }

                        @Override
                        public void dismiss() {
                            countryPickerShown = false;
                        }
                    });
        }
        countryPickerShown = true;
    }

    public ObservableField<Drawable> getCountryFlag() {
        return countryFlag;
    }

    public ObservableField<String> getPromoMessage() {
        return promoMessage;
    }

    /**
     * Empty input counts as "0" and one leading zero is dropped: "0150" gives "150", "007" gives
     * "07". More than the eligible points keeps the previous value; the input must be numeric.
     */
    public void setRedeemPoints(String points) {
        points = StringUtils.isEmpty(points) ? "0" : points;
        if (points.length() > 1 && points.charAt(0) == '0') {
            points = points.replaceFirst("0", "");
        }
        // More points than are eligible keep the previous value.
        this.redeemInput = getRewardPointsData() != null && Integer.parseInt(points) > this.getRewardPointsData().getEligiblePoints()
                ? this.redeemInput : points;
        notifyPropertyChanged(693);
    }

    /**
     * postValue lets this run off the main thread.
     */
    @Override
    public void showSnackBar(String message) {
        errorMessage.postValue(message);
    }


    public ObservableField<String> getPromoCode() {
        return promoCode;
    }

    /**
     * Nothing happens while amountDue is 0 or less or rewards are loaded. A logged-in user goes to
     * the OTP request; otherwise the CVV section shows and the countdown starts.
     */
    public void onPayClick() {
        if (amountDue <= 0) {
            return;
        }
        if (!isRewardsLoaded) {
            setProcessing(false);
            if (UserRequestManager.getInstance().isLogined()) {
                proceedWithPayment();
            } else {
                setGuestMode(false);
                setCvvVisible(true);
                startOtpTimer();
            }
        }
    }

    /**
     * Shows the promo as applied, hides the input and fetches its waive-off route; errors are only
     * logged.
     */
    public void applyPromoCode(String promoCode, String message) {
        promoAppliedText.set(StringResources.getString("applied") + " " + promoCode.toUpperCase());
        promoMessage.set(message);
        promoInputEnabled.set(Boolean.FALSE);
        promoInputVisible.set(false);
        promoApplied.set(true);
        appliedPromoVisible.set(true);
        execute(false, true, PaymentsRequestManager.getInstance().promoCodeWaiveOff(promoCode),
                this::applyWaiveOffPromo, t -> logWaiveOffError(t));
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public String getRedeemTitle() {
        return redeemTitle;
    }

    /**
     * Points must be above 0. Without the reward fee, the fee is added for the passengers (first
     * journey's origin, request code 62); once added, the points are applied directly.
     */
    public void redeemRewardPoints() {
        if (Integer.parseInt(getRedeemPoints()) <= 0) {
            showSnackBar(getLocalHintString("redeemPointsGreaterThanZeroAlert"));
        } else {
            if (!rewardFeeApplied) {
                if (CollectionUtils.isEmpty(rewardPassengerKeys) && !CollectionUtils.isEmpty(allPassengerKeys)) {
                    rewardPassengerKeys.addAll(allPassengerKeys);
                }
                String origin = "";
                Journey_ journey = booking.getJourneys().get(0);
                if (journey != null) {
                    Segment segment = journey.getSegments().get(0);
                    if (segment != null) {
                        origin = segment.getDesignator().getOrigin();
                    }
                }
                Passenger firstPassenger = booking.getPassengers().get(0);
                CiProfile ciProfile = UserRequestManager.getInstance().getUserCiProfile();
                if (selfPassengerAdded && ciProfile != null && firstPassenger != null) {
                    if (StringUtils.isEqual(ciProfile.getFirstName(), firstPassenger.getFirstName())
                            && StringUtils.isEqual(ciProfile.getLastName(), firstPassenger.getLastName())
                    ) {
                        rewardPassengerKeys.add(firstPassenger.getKey());
                    }

                }
                execute(62, true, true,
                        BookingRequestManager.getInstance().addRewardsFees("RWD", rewardPassengerKeys, origin), this::onAddFeeResponse, null);
            } else {
                applyRedeemPoints();
            }
        }
    }

    /**
     * 1 when no phone country is known, 2 when it differs from the picked country, 0 when they
     * match.
     */
    public int validatePhoneCountry() {
        if (StringUtils.isEmpty(phoneCountryCode)) {
            return 1;
        } else if (!StringUtils.isEqual(selectedCountry.getCode(), phoneCountryCode)) {
            return 2;
        } else {
            return 0;
        }
    }

    public ObservableField<String> getRewardBalanceText() {
        return rewardBalanceText;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Spreads the fee over each header except paid seats: a fee of 300 over 2 journeys gives 150
     * per journey, and with 3 passengers 50 is added to the unit amounts. A fee line is added
     * outside Super 6E. The redeem points are then saved.
     */
    public void addConvenienceFee(List<FairSummaryHeader> fairSummaryHeaders, FareSummary fareSummary) {
        if (fareSummary != null) {
            for (FairSummaryHeader fairSummary : fairSummaryHeaders) {
                if (!fairSummary.getHeader().equalsIgnoreCase(StringResources.getString("paidSeats")) && fareSummary.getConvenienceFee() > 0) {
                    int totalPax = fairSummary.getPassengerCount() + fairSummary.getChildCount();
                    int journeys = fareSummary.getBooking() == null ? 1 : fareSummary.getBooking().getJourneySize();
                    double convFee = fareSummary.getConvenienceFee() / journeys;
                    fairSummary.setHeaderAmount(fairSummary.getHeaderAmount() + (convFee / totalPax));
                    fairSummary.setChildAmount(fairSummary.getChildAmount() + (convFee / totalPax));
                    fairSummary.setTotalJourneyFare(fairSummary.getJourneyAmount() + convFee);
                    if (!Prime6ERules.getInstance(fareSummary.getBooking()).isAnySuper6EFare()) {
                        FairSummaryChild fairSummaryChild = new FairSummaryChild();
                        fairSummaryChild.setQuantity(1);
                        fairSummaryChild.setTitle(StringResources.getString("convenienceFeeTitle"));
                        fairSummaryChild.setUnitPrice(convFee);
                        fairSummary.getFairSummaryChild().add(fairSummaryChild);
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(fairSummaryHeaders)) {
            saveTotalRedeemPoints(fairSummaryHeaders);
        }
    }

    public void setRedeemTitle(String redeemTitle) {
        this.redeemTitle = redeemTitle;
        notifyPropertyChanged(729);
    }

    public ObservableField<String> getCouponStatus() {
        return couponStatus;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public boolean isRedeemRewardsEnabled() {
        return this.redeemRewardsEnabled;
    }

    /**
     * Turns flex pay off for the "Flex Pay" item and resets the amount due from the booking.
     */
    public void toggleFlexPay(ExpandableParentItemModel model) {
        if (!model.getHeaderTitle().equalsIgnoreCase("Flex Pay")) {
            return;
        }
        if (flexPay) {
            this.flexPayApplied = flexPay = !model.getIsFlexPayApplied();
            updatePayableAmount();
            notifyPropertyChanged(515);
            setAmountDue(getBooking().getBalanceDue());
        }

    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        notifyPropertyChanged(730);
    }

    public ObservableField<Boolean> getPromoInputEnabled() {
        return promoInputEnabled;
    }

    public boolean isFlexPayAvailable() {
        return flexPayAvailable;
    }


    /**
     * Refunds the credit shell payment (request code 64); onResetResult updates the screen.
     */
    public void refundCustomerCredit() {
        execute(64, true,
                true,
                paymentsRequestManager.refundCustomerCreditRedeem(96, netBankingCode),
                resp -> onResetResult(resp), t -> onBookingError(t));
    }

    public RewardPointsData getRewardPointsData() {
        return rewardPointsData;
    }

    /**
     * No fee keys only resets the points; otherwise the reward fee is deleted on the server
     * (request code 63).
     */
    public void removeRewardFee(boolean refreshSummary) {
        if (CollectionUtils.isEmpty(appliedRewardFeeKeys)) {
            resetRedeemPoints();
        } else if (rewardFeeApplied) {
            execute(63, true, true,
                    BookingRequestManager.getInstance().deleteRewardFee(appliedRewardFeeKeys),
                    resp -> onRedeemPointsResult(refreshSummary, resp), t -> onRequestError(t));
        }
    }

    /**
     * Builds the seat fare summary from the fare summary's booking, or the pre-booking one; each
     * prime segment gets the passenger list and its segment details.
     */
    public MutableLiveData<List<FairSummaryHeader>> getSeatFareSummary(FareSummary fareSummary) {
        Booking booking;
        if (fareSummary != null && fareSummary.getBooking() != null) {
            booking = fareSummary.getBooking();
        } else {
            booking = BookingRequestManager.getInstance().getPreBookingDetails();
        }

        SeatTempData seatTempData = new SeatTempData(null);
        Map<String, List<PassengerSeatInfo>> passengerNewKeyMap = new HashMap<>();
        List<SegmentInfo> segmentInfos = new ArrayList<>();
        if (booking != null) {
            seatTempData.setSegmentAndPrimeSelection(booking);
            List<PassengerSeatInfo> passengerSeatInfos = seatTempData.getPassengerList(booking.getPassengers());
            for (Map.Entry<String, Boolean> entry : seatTempData.getSegmentWithPrimeService().entrySet()) {
                passengerNewKeyMap.put(entry.getKey(), passengerSeatInfos);
                collectSegmentDetails(booking, entry, seatTempData, segmentInfos);
            }
        }
        return fareCalculation.getSeatFairPriceSummary(booking, passengerNewKeyMap, segmentInfos, true, waiveOffPromoRoute);
    }

    // Index of the credit card option, shifted by one when the item after it is shown first; else the first usable item.
    public int getCreditCardIndex(List<ExpandableParentItemModel> expandableParentItemModels) {
        int index = -1;
        for (int i = 0; i < expandableParentItemModels.size(); i++) {
            if (!TextUtils.isEmpty(expandableParentItemModels.get(i).getHeaderTitle())
                    && expandableParentItemModels.get(i).getHeaderTitle().equalsIgnoreCase(StringResources.getString("creditCardWithSpace"))) {
                if (paymentsRequestManager.isLogined()
                        && currencyMatches
                        && selfPassengerAdded
                        && !StringUtils.isEmpty(currencyCode)
                        && payLaterAllowed
                ) {
                    // With this flag combination the item after credit card is chosen.
                    i++;
                }
                index = i;
                break;
            }
        }
        if (index == -1 && !expandableParentItemModels.isEmpty()) {
            // With no credit card item, a leading promo group (type 1) is skipped when more items
            // follow.
            if (expandableParentItemModels.get(0).getHeaderType() == 1 && expandableParentItemModels.size() > 1) {
                index = 1;
            } else {
                index = 0;
            }
        }
        return index;
    }

    public boolean isFareSummaryLoaded() {
        return fareSummaryLoaded;
    }


    /**
     * Maps the grid index to a name for the selected group: net banking sets the bank name, wallet
     * and pay later the bank name field, UPI clears the typed id.
     */
    public void selectCard(int index) {
        this.selectedCardIndex = index;
        ExpandableParentItemModel parentItemModel = getSelectedParentItem();
        if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Net Banking")) {
            Card card = CollectionUtils.getOrNull(this.paymentsRequestManager.getSelectedNetBankingOption(this.payOptions), index);
            if (card != null) {
                this.setSelectedBankName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Wallet")) {
            Card card = CollectionUtils.getOrNull(this.paymentsRequestManager.getSelectedWalletOption(this.payOptions), index);
            if (card != null) {
                this.setBankName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "Fly now pay later")) {
            Card card = CollectionUtils.getOrNull(this.paymentsRequestManager.getSelectedFNPLOption(this.payOptions), index);
            if (card != null) {
                this.setBankName(card.getCardName());
            }
        } else if (parentItemModel != null && StringUtils.isEqual(parentItemModel.getHeaderTitle(), "RazorPay UPI")) {
            Card card = CollectionUtils.getOrNull(this.paymentsRequestManager.getSelectedWalletOption(this.payOptions), index);
            if (card != null) {
                this.clearUpiId();
            }
        }
        notifyPropertyChanged(835);
    }

    private static void ignoreError(AlertResult error) {}

    private static void discardError(AlertResult error) {}

    private static void skipError(AlertResult error) {}

    public void clearState() {

    }

    /** Not a modification: arguments without "isOpenFromModification", as trackPaymentResult reads it. */
    public boolean isNewBooking() {
        return arguments == null || !arguments.containsKey("isOpenFromModification");
    }

    public String getPnr() {
        return recordLocator;
    }

    public String getSelectedBankCode() {
        return selectedBankCode;
    }

    public String getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getUpiVpa() {
        return upiVpa.get();
    }

    public String getVpaInput() {
        return vpaInput;
    }

    public boolean isRedeemEnabled() {
        return isRedeemEnabled;
    }

    public void setAmountDue(double amount) {
        amountDue = amount;
    }

    public void setCardsLoaded(boolean loaded) {
        cardsLoaded = loaded;
    }

    public void setCountryCode(String code) {
        countryCode.set(code);
    }

    public void setCreditShellApplied(boolean applied) {
        creditShellApplied = applied;
    }

    public void setCreditShellSelected(boolean selected) {
        creditShellSelected.set(selected);
    }

    public void setCvvValid(boolean valid) {
        cvvValid = valid;
    }

    public void setFlexPayAmount(int amount) {
        flexPayAmount = amount;
    }

    public void setNetBankingSelected(boolean selected) {
        netBankingSelected = selected;
    }

    public void setProcessing(boolean processing) {
        isProcessing.set(processing);
    }

    public void setPromoApplied(boolean applied) {
        promoApplied.set(applied);
    }

    public void setRedeemRequested(boolean requested) {
        redeemRequested = requested;
    }

    public void setSelectedUpiApp(String app) {
        selectedUpiApp = app;
    }

    public void setTotalAmount(double amount) {
        totalAmount = amount;
    }

    public void setUpiEnabled(boolean enabled) {
        isUpiEnabled = enabled;
    }

    public double getTotalPayableAmount() {
        return payableAmount;
    }

    // View state of the payment options: the bound views read these observables.
    private final MutableLiveData<StateResult> stateLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<String> statusEvent = new SingleLiveEvent<>();
    private final ObservableBoolean creditVisible = new ObservableBoolean(false);
    private final ObservableBoolean cardValid = new ObservableBoolean(true);
    private final ObservableBoolean debitSectionEnabled = new ObservableBoolean(true);
    private final ObservableBoolean netBankingEnabled = new ObservableBoolean(true);
    private final ObservableBoolean redeemPanelVisible = new ObservableBoolean(false);
    private final ObservableBoolean redeemButtonEnabled = new ObservableBoolean(true);
    private final ObservableBoolean creditShellVisible = new ObservableBoolean(false);
    private final ObservableBoolean rewardsVisible = new ObservableBoolean(false);
    private final ObservableBoolean rewardsLoading = new ObservableBoolean(false);
    private final ObservableBoolean paymentOptionsReady = new ObservableBoolean(false);
    /**
     * Set when the options response arrives; isCardValid and validateNetBankingSelection refuse
     * payment until then.
     */
    private final ObservableBoolean paymentOptionsLoaded = new ObservableBoolean(false);
    private final ObservableBoolean bankSelected = new ObservableBoolean(false);
    private final ObservableBoolean guestMode = new ObservableBoolean(false);
    private final ObservableBoolean vpaError = new ObservableBoolean(false);
    private final ObservableBoolean vpaFieldEnabled = new ObservableBoolean(true);
    private final ObservableBoolean otpError = new ObservableBoolean(false);
    private final ObservableField<String> otpErrorMessage = new ObservableField<>("");
    private final ObservableField<String> otpDescription = new ObservableField<>("");
    private final ObservableField<String> creditShellAmountText = new ObservableField<>("");
    private final ObservableField<String> maxRedeemablePoints = new ObservableField<>("");
    /**
     * Smaller of the cash credit and payableAmount, written by updateRedeemableAmount and shown on
     * the Pay button for the cash item.
     */
    private double indigoCashPayableAmount;

    /** A state for the screen to show (an error alert, a message). */
    private void publishState(StateResult state) {
        stateLiveData.setValue(state);
    }

    public MutableLiveData<StateResult> getStateLiveData() {
        return stateLiveData;
    }

    /** The hold-and-pay mode the booking was held in. */
    public SingleLiveEvent<String> getStatusEvent() {
        return statusEvent;
    }

    public SingleLiveEvent<Integer> getEventLiveData() {
        return uiEvent;
    }

    /** key is a text key (or a text, which passes through). */
    private void showErrorSnackBar(String key) {
        showSnackBar(StringResources.getString(key));
    }

    private String getSelectedUpiAppName() {
        return selectedUpiApp;
    }

    private boolean isRewardsMember() {
        return rewardPointsData != null && rewardPointsData.isLoyalityMember();
    }

    /** The amount being paid, as the payment events report it. */
    private String getPaymentAmount() {
        return String.valueOf(payableAmount);
    }

    private String getEnteredOtp() {
        return digit1.get() + digit2.get() + digit3.get() + digit4.get();
    }

    /** How many of the four OTP boxes are still empty. */
    private int getValidationErrorCount() {
        int empty = 0;
        for (ObservableField<String> digit : new ObservableField[]{digit1, digit2, digit3, digit4}) {
            if (TextUtils.isEmpty(digit.get())) empty++;
        }
        return empty;
    }

    /** Typing in an OTP box clears the OTP error. */
    private void onOtpDigitChanged() {
        setOtpError(false);
    }

    private void setOtpError(boolean error) {
        otpError.set(error);
    }

    private void setOtpErrorMessage(String message) {
        otpErrorMessage.set(message);
    }

    private void setOtpDescription(String description) {
        otpDescription.set(description);
    }

    /**
     * Drives the progress indicator observers see through isProgressVisible.
     */
    private void setLoadingState(boolean loading) {
        isProgressVisible.setValue(loading);
    }

    private void setNomineeMatched(boolean matched) {
        isPassengerMatched = matched;
    }

    private void setUpiError(boolean error) {
        upiError.set(error ? StringResources.getString("invalidVpa") : "");
    }

    private void setVpaError(boolean error) {
        vpaError.set(error);
    }

    private void setVpaFieldEnabled(boolean enabled) {
        vpaFieldEnabled.set(enabled);
    }

    private void setCreditVisible(boolean visible) {
        creditVisible.set(visible);
    }

    private void setCardValid(boolean valid) {
        cardValid.set(valid);
    }

    private void setDebitSectionEnabled(boolean enabled) {
        debitSectionEnabled.set(enabled);
    }

    private void setNetBankingEnabled(boolean enabled) {
        netBankingEnabled.set(enabled);
    }

    private void setRedeemPanelVisible(boolean visible) {
        redeemPanelVisible.set(visible);
    }

    private void setRedeemButtonEnabled(boolean enabled) {
        redeemButtonEnabled.set(enabled);
    }

    private void setCreditShellVisible(boolean visible) {
        creditShellVisible.set(visible);
    }

    private void setRewardsVisible(boolean visible) {
        rewardsVisible.set(visible);
    }

    /** The rewards section: shown (handleRewardPointsResponse) with its "Max redeemable points" line. */
    public ObservableBoolean getRewardsVisible() {
        return rewardsVisible;
    }

    public ObservableField<String> getMaxRedeemableRewardsText() {
        return maxRedeemableRewardsText;
    }

    private void setRewardsLoading(boolean loading) {
        rewardsLoading.set(loading);
    }

    private void setPaymentOptionsReady(boolean ready) {
        paymentOptionsReady.set(ready);
    }

    private void setPaymentOptionsLoaded(boolean loaded) {
        paymentOptionsLoaded.set(loaded);
    }

    public ObservableBoolean getPaymentOptionsLoaded() {
        return paymentOptionsLoaded;
    }

    private void setBankSelected(boolean selected) {
        bankSelected.set(selected);
    }

    private void setGuestMode(boolean guest) {
        guestMode.set(guest);
    }

    private void setCreditShellAmount(String amount) {
        creditShellAmountText.set(amount);
    }

    private void setMaxRedeemablePoints(String points) {
        maxRedeemablePoints.set(points);
    }

    /** The IndiGo Cash amount that can be redeemed: the smaller of the cash balance and the amount payable. */
    private void setIndigoCashPayableAmount(double amount) {
        indigoCashPayableAmount = amount;
    }

    public double getIndigoCashPayableAmount() {
        return indigoCashPayableAmount;
    }

    /** text with clickablePart (its first occurrence) made a link that runs span. */
    private static SpannableString buildClickableText(ClickableSpan span, String text, String clickablePart) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(clickablePart);
        if (start >= 0) {
            spannable.setSpan(span, start, start + clickablePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private boolean isVpaValid() {
        return CollectionUtils.isValidVpa(getUpiIdValue());
    }

    /** Shows the card error; the card then does not count as valid. */
    private boolean showCardFieldError() {
        errorMessage.setValue(StringResources.getString("cardValidation"));
        return false;
    }

    /** Whether the card number starts with one of the rewards cards' prefixes (comma-separated in the app config). */
    private boolean isCardNumberAllowed(String cardNumber) {
        AppUiConfig config = AppConfig.getConfig();
        for (String prefixes : new String[]{config.getValidRewardsCard(), config.getValidRewardsXlCard()}) {
            if (prefixes == null) continue;
            for (String prefix : prefixes.split(",")) {
                if (!prefix.trim().isEmpty() && cardNumber.startsWith(prefix.trim())) return true;
            }
        }
        return false;
    }

    /** Where the credit shell OTP was sent: the contact phone. */
    private String getDemailMobText() {
        return getBankCode();
    }

    /** The logged-in payment options (saved offers, credits) are for a logged-in user. */
    private boolean canShowLoggedInOptions() {
        return paymentsRequestManager.isLogined();
    }

    /** A wallet payment needs a chosen wallet. */
    private boolean isWalletAvailable() {
        return !TextUtils.isEmpty(selectedWallet);
    }

    /** No second payment starts while one is being processed. */
    private boolean isPaymentBlocked() {
        return isProcessing.get();
    }

    /** The payment options of the booking (cards, UPI apps, net banking, wallets) from the server. */
    private void loadPaymentOptions() {
        execute(true, false, paymentsRequestManager.getPaymentOptionWithUpi(), this::onPaymentOptionsResponse, this::onOptionsLoadError);
    }

    /** The payment options the list shows, as last bound. */
    private List<ExpandableParentItemModel> paymentItems = new ArrayList<>();

    private void setPaymentItems(List<ExpandableParentItemModel> items) {
        paymentItems = items;
    }

    /** A credit shell amount already pays part of the booking. */
    private boolean isOtherPaymentApplied() {
        return isCreditShellApplied;
    }

    /** The applied promo allows one card type only. */
    private boolean isRestrictedBooking() {
        return promoCardRestricted;
    }

    private void updateCardFormVisibility(boolean visible) {
        showCardForm.set(visible);
    }

    private void reportRedeemAmount() {
        AnalyticsManager.INSTANCE.trackRewardAmount(redeemPoints);
    }

    /** The promo section shows the applied promos and the payable amount follows them. */
    private void refreshPromoState() {
        updatePromoSection(true);
        updatePayableAmount();
    }

    private void updatePromoSection(boolean visible) {
        showPromoView.set(visible);
    }

    private void updateAppliedPromos() {
        setPromoApplied(!promoCodesList.isEmpty());
    }

    /** A promo waiting from an earlier step is applied now; the options are ready once it is sent. */
    private void checkPromoStatus(String code) {
        applyPromoCode(code, "");
        setPaymentOptionsReady(true);
    }

    private void applyPendingPromo() {
        checkPromoStatus(pendingPromoCode);
    }

    /** The travel policy is in place: the booking commit goes on as it would without one. */
    private void onTravelAssistPolicyCreated(ApiResponse<CommitBookingResponse> result, String policy) {
        Log.d("PaymentOptionsViewModel", "createTravelPolicy: " + policy);
        onCommitBookingResponse(result);
    }

    /** Check-in with a payment in it (add-ons bought while checking in) ends on check-in, not on the booking. */
    private boolean isCheckInFlow() {
        return arguments != null && arguments.getBoolean("isCheckInFlow");
    }

    private String currencySymbol;

    private void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    private void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    private void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Stops processing and sets whether payment is enabled.
     */
    private void resetPaymentState(boolean processing, boolean paymentEnabled) {
        setProcessing(processing);
        isPaymentEnabled.set(paymentEnabled);
    }

    /**
     * Redraws every bound property.
     */
    private void refreshPaymentView() {
        notifyChange();
    }
}
