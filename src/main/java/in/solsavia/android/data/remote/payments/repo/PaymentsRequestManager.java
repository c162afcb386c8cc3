/*
 * Builds the payment screens' lists of cards, banks, wallets, UPI apps and pay-later options from
 * cached payment options, and wraps the payment, hold, promo, credit-shell, reward and refund
 * endpoints as RxJava Singles. The list methods take a PayOptions from getPaymentOptionsFromDB,
 * pick one option by its description, set priorities for known names and sort ascending through
 * sortListAccordingToPriority. The UPI list also merges the apps found on the device and appends
 * new cards to the cached option. Most remote calls use one of four PaymentAPIService clients and
 * then check the nested body before emitting. Multi-step flows chain Singles so that each step
 * starts only after the previous response passes its check; the hold, cash and OTP flows end in
 * makeCommitAndCommentApiCall.
 */
package in.solsavia.android.data.remote.payments.repo;

import utils.AssetFileReader;
import util.CheckInUtils;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import logging.Logger;

import com.razorpay.ApplicationDetails;
import com.razorpay.BaseRazorpay;

import resource.AlertResult;
import resource.ApiResponse;
import resource.ResponseStatus;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.MarketResourseResponse;
import in.solsavia.android.data.local.bookingDetail.FlightDetailsModel;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest;
import in.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse;
import in.solsavia.android.data.local.payment.model.RemovedBenefitPromoResponse;
import in.solsavia.android.data.local.resources.AllResourcesDao;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest;
import in.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse;
import in.solsavia.android.data.remote.payments.model.ccf.response.CcfResponse;
import in.solsavia.android.data.remote.payments.model.comment.response.CommentResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueConfirmPayment;
import in.solsavia.android.data.remote.payments.model.confirmPayment.request.CcAvenueSetPayment;
import in.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest;
import in.solsavia.android.data.remote.payments.model.creditShell.response.ApiCode;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse;
import in.solsavia.android.data.remote.payments.model.creditShell.response.RefundCustomerCreditRedeemResponse;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.request.GetValidateOtpRequest;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.response.GetValidateOtpMainResponse;
import in.solsavia.android.data.remote.payments.model.getValidateOtp.response.GetValidateOtpResponse;
import in.solsavia.android.data.remote.payments.model.hold.response.HoldAndPayResponse;
import in.solsavia.android.data.remote.payments.model.holdConfirmation.response.HoldConfirmationNewResponse;
import in.solsavia.android.data.remote.payments.model.paymentWeb.response.AddPaymentResponse;
import in.solsavia.android.data.remote.payments.model.postCredit.response.PostCreditResponse;
import in.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.model.promo.response.PromoResponse;
import in.solsavia.android.data.remote.payments.model.promo.response.WaiveOffPromoResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ConfirmRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.InitiateRazorPayPaymentRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.request.ValidateVpaRequest;
import in.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.IndigoRazorPayResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.InitiateRazorPayPaymentResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.PayLaterResponse;
import in.solsavia.android.data.remote.payments.model.razorPay.response.VpaValidationResponse;
import in.solsavia.android.data.remote.payments.model.refund.RefundResponse;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiData;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiResponse;
import in.solsavia.android.data.remote.user.model.getOtp.request.GetOtpRequest;
import in.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse;
import in.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest;
import in.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;

import io.github.wax911.library.model.body.GraphContainer;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest;
import in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response.DortarixOrderStatusConfirmResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/**
 * Shared instance for payment calls, and for turning the cached payment options into the lists the
 * payment screens show. Each remote call goes through getDataFromServer with a request code. Most
 * calls turn a missing body into an IndigoException carrying a request code.
 */
public class PaymentsRequestManager extends BaseRequestManager {

    /**
     * Option description matched exactly by getSelectedWalletOption to find the wallet option.
     */
    private static final String WALLET = "Wallet";
    /**
     * Log tag used when getUiStationFromCode catches an exception.
     */
    private static final String TAG = "PaymentsRequestManager";
    /**
     * Option description matched exactly by getSelectedNetBankingOption; getOtherBanksList matches
     * the same text ignoring case.
     */
    private static final String NET_BANKING = "Net Banking";
    /**
     * Name of the synthetic entry that getSelectedBankOption always adds, with priority 9, so it
     * sorts after the eight ranked banks (0 to 7).
     */
    private static final String OTHER_BANKS = "Other Banks";
    /**
     * UPI-capable apps reported by the Razorpay SDK. The SDK callback replaces the contents and
     * getUpiOptionsList reads them. The list lives on the shared instance, so every caller sees
     * the latest report.
     */
    private List<ApplicationDetails> upiSupportAppList = new ArrayList<>();
    /**
     * GraphQL client used by most booking, payment, promo and refund calls.
     */
    private PaymentAPIService addPaymentService;
    /**
     * MOBI client used for the hold OTP and anonymous OTP calls.
     */
    private PaymentAPIService addPaymentServiceMobi;
    /**
     * Local store that getPaymentOptionsFromDB reads the cached payment options from.
     */
    private AllResourcesDao resourcesDao;
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static PaymentsRequestManager requestManager;
    /**
     * Order and transaction ids kept on the shared instance so different screens can read them.
     * They change only through their setters.
     */
    private String lastOrderId;
    private String lastTransactionId;

    /**
     * SIXEREST client used for welcome benefits, credit shell, Razorpay and pay-later initiation
     * and confirmation, and reward points.
     */
    private PaymentAPIService addPaymentService6ERest;
    /**
     * REST client used only by validateVpa.
     */
    private PaymentAPIService addPaymentServiceRest;

    /**
     * Creates one client per backend kind with the application context. Each method then picks the
     * client for its endpoint and never switches it.
     */
    public PaymentsRequestManager() {
        resourcesDao = new AllResourcesDao();
        addPaymentService = new PaymentAPIService(getApplicationContext(), PaymentAPIService.GRAPHQL);
        addPaymentServiceMobi = new PaymentAPIService(getApplicationContext(), PaymentAPIService.MOBI);
        addPaymentService6ERest = new PaymentAPIService(getApplicationContext(), PaymentAPIService.SIXEREST);
        addPaymentServiceRest = new PaymentAPIService(getApplicationContext(), PaymentAPIService.REST);
    }

    /**
     * The null check and the creation both happen inside one synchronized block, so concurrent
     * first calls through this method receive the same instance. The lock object is
     * UserRequestManager's class.
     */
    public static PaymentsRequestManager getInstance() {
        synchronized (UserRequestManager.class) {
            if (requestManager == null) {
                requestManager = new PaymentsRequestManager();
            }
            return requestManager;
        }
    }

    /**
     * Looks up the localized short name of a station in StationDao. It uses the first match and
     * returns an empty string when the code is unknown.
     */
    public static String getStationFromCode(String stationCode) {
        List<Station> stations = StationDao.getInstance().getStationFromStationCode(new String[]{stationCode});
        if (CollectionUtils.isEmpty(stations)) {
            return "";
        }
        return stations.get(0).getShortName();
    }

    /**
     * Unlike getStationFromCode, this reads and parses the asset file on every call. The loop does
     * not stop at a match, so if several stations share a code (ignoring case), the last one wins.
     * Returns an empty string when none match.
     */
    public static String getStationFromCodeInEnglish(String stationCode) {
        String shortName = "";
        // Reads the bundled market resources so the name is not localized
        for (Station station : JsonUtils.fromJson(AssetFileReader.read(App.getAppContext(), "market_resources.json"), MarketResourseResponse.class)
                .getMarketResources().getStationsList().getValues()) {
            if (station.getStationCode().equalsIgnoreCase(stationCode)) {
                shortName = station.getShortName();
            }
        }
        return shortName;
    }

    /**
     * Builds the label shown for the arrival or departure station: the short name followed by the
     * formatted terminal, if there is one. It returns an empty string when the station is not
     * found or when any step throws, for example when the leg or designator is missing.
     */
    public static String getUiStationFromCode(FlightDetailsModel flightDetailsModel, boolean isArrival) {
        try {
            if (isArrival) {
                String stationName = getStationFromCode(flightDetailsModel.getLeg().getDesignator().getDestination());
                String terminal;
                // The terminal is added only when leg info exists and has an arrival terminal;
                // otherwise the station name alone is returned.
                if (flightDetailsModel.getLegInfo() != null && !StringUtils.isEmpty(flightDetailsModel.getLegInfo().getOriginalArrivalTerminal())) {
                    terminal = CheckInUtils.formatTerminal(flightDetailsModel.getLegInfo().getOriginalArrivalTerminal());
                } else {
                    terminal = "";
                }
                if (!StringUtils.isEmpty(stationName)) {
                    return stationName + (StringUtils.isEmpty(terminal) ? "" : terminal);
                }
            } else {
                String stationName = getStationFromCode(flightDetailsModel.getLeg().getDesignator().getOrigin());
                String terminal;
                // The departure branch mirrors the arrival one, but uses the origin code and the
                // departure terminal.
                if (flightDetailsModel.getLegInfo() != null && !StringUtils.isEmpty(flightDetailsModel.getLegInfo().getOriginalDepartureTerminal())) {
                    terminal = CheckInUtils.formatTerminal(flightDetailsModel.getLegInfo().getOriginalDepartureTerminal());
                } else {
                    terminal = "";
                }
                if (!StringUtils.isEmpty(stationName)) {
                    return stationName + (StringUtils.isEmpty(terminal) ? "" : terminal);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, " getUiStationFromCode: " + e);
        }
        return "";
    }

    /**
     * Returns the cards of the first option whose description is "Debit Card" (ignoring case) and
     * that has at least one card. Options without cards are skipped before their description is
     * read. Returns an empty list when payOptions is null or nothing matches.
     */
    public List<Card> getDebitCardBanksList(PayOptions payOptions) {
        List<Card> cardList = new ArrayList<>();
        if (payOptions == null) {
            return cardList;
        }
        List<PayOption> payOptionList = payOptions.getPayOption();
        for (PayOption payOption : payOptionList) {
            if (payOption.getCardsList() != null && payOption.getCardsList().getCard() != null && !CollectionUtils.isEmpty(payOption.getCardsList().getCard())) {
                String optName = payOption.getPayOptDesc();
                if (optName.equalsIgnoreCase("Debit Card")) {
                    cardList.addAll(payOption.getCardsList().getCard());
                    break;
                }
            }
        }
        return cardList;
    }

    /**
     * Same search as getDebitCardBanksList, but for the "Net Banking" option. Unlike
     * getSelectedNetBankingOption, it does no status filtering, ranking or synthetic entry.
     */
    public List<Card> getOtherBanksList(PayOptions payOptions) {
        List<Card> cardList = new ArrayList<>();
        if (payOptions == null) {
            return cardList;
        }
        List<PayOption> payOptionList = payOptions.getPayOption();
        for (PayOption payOption : payOptionList) {
            if (payOption.getCardsList() != null && payOption.getCardsList().getCard() != null && !CollectionUtils.isEmpty(payOption.getCardsList().getCard())) {
                String optName = payOption.getPayOptDesc();
                if (optName.equalsIgnoreCase("Net Banking")) {
                    cardList.addAll(payOption.getCardsList().getCard());
                    break;
                }
            }
        }
        return cardList;
    }

    /**
     * Finds a card within the named option by matching either its customer card name or its card
     * name, and returns the first hit in list order. Returns null when any argument is null, the
     * option is absent or no card matches.
     */
    public Card getCardByCardType(String payOption, String cardName, PayOptions payOptions) {
        if (payOptions != null && payOption != null && cardName != null) {
            List<Card> cardList = getCardDetailsByCardOpt(payOption, payOptions);

            for (Card card : cardList) {
                if (StringUtils.isEqual(cardName, card.getCustomerCardName()) || StringUtils.isEqual(cardName, card.getCardName())) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Generic form of the debit and net-banking lookups: returns the cards of the first option
     * with cards whose description equals payOption, ignoring case.
     */
    private List<Card> getCardDetailsByCardOpt(String payOption, PayOptions payOptions) {
        List<Card> cardList = new ArrayList<>();
        if (payOptions == null) {
            return cardList;
        }
        List<PayOption> payOptionList = payOptions.getPayOption();
        for (PayOption payOption1 : payOptionList) {
            if (payOption1.getCardsList() != null && payOption1.getCardsList().getCard() != null && !CollectionUtils.isEmpty(payOption1.getCardsList().getCard())) {
                String optName = payOption1.getPayOptDesc();
                if (optName.equalsIgnoreCase(payOption)) {
                    cardList.addAll(payOption1.getCardsList().getCard());
                    break;
                }
            }
        }
        return cardList;
    }


    /**
     * Keeps every option that has at least one card, plus the OPTFNPL option even when it has
     * none. Input order is preserved. The calling screen's view model is not read.
     */
    public List<PayOption> getPaymentOptions(PayOptions payOptions, Object paymentOptionsViewModel) {
        // A null input yields a new empty list, not null, so callers can iterate without checks.
        if (payOptions == null) {
            return new ArrayList<>(0);
        }
        List<PayOption> payOptionList = payOptions.getPayOption();
        List<PayOption> payOptionListArray = new ArrayList<>();

        for (PayOption payOption : payOptionList) {

            if (payOption.getCardsList() != null && payOption.getCardsList().getCard() != null && !CollectionUtils.isEmpty(payOption.getCardsList().getCard())) {
                payOptionListArray.add(payOption);
            } else if (StringUtils.isEqual(payOption.getPayOpt(), "OPTFNPL")) {
                payOptionListArray.add(payOption);
            }
        }
        return payOptionListArray;
    }

    /**
     * Source of the PayOptions that the list-building methods take as input.
     */
    public PayOptions getPaymentOptionsFromDB() {
        return resourcesDao.getPaymentOptions();
    }

    /**
     * Produces the net-banking list: active cards for the banks named in the netBankingOption
     * string resource, plus a synthetic Other Banks entry with priority 9. For example, HDFC (0),
     * Axis (4) and Other Banks (9) come out in that order.
     */
    private List<Card> getSelectedBankOption(PayOption payOption) {
        // The resource is split on commas, and names are later compared exactly, so a space after
        // a comma would keep that bank from matching.
        List<String> netBanks = Arrays.asList(App.getAppContext().getString(R.string.netBankingOption).split(","));
        List<Card> allCards = new ArrayList<>();
        // Even when the option has no card list, the Other Banks entry is still returned.
        if (payOption.getCardsList() != null) {
            RealmList<Card> cardList = payOption.getCardsList().getCard();
            List<Card> finalList = getFilteredCardList(cardList, netBanks);
            allCards.addAll(finalList);
        }
        Card card = new Card();
        card.setCardName(OTHER_BANKS);
        card.setPriority(9);
        allCards.add(card);

        return sortListAccordingToPriority(allCards);
    }

    /**
     * Sorts the given list in place by ascending priority and returns the same list.
     * Collections.sort is stable, so cards with equal priority keep their input order. For
     * example, priorities 3, 0, 9 become 0, 3, 9.
     */
    private List<Card> sortListAccordingToPriority(List<Card> allCards) {
        Collections.sort(allCards, (card, val) -> {
            if (card.getPriority() > val.getPriority()) {
                return 1;
            } else if (card.getPriority() < val.getPriority()) {
                return -1;
            }
            return 0;
        });
        return allCards;
    }

    /**
     * Keeps a card only if its name appears in netBanks and its status is ACTI, ignoring case. The
     * eight named banks get priorities 0 to 7 by exact name. Other listed banks keep the priority
     * they already carry, so where they sort depends on that stored value. The priority is written
     * onto the cached Card objects themselves.
     */
    private List<Card> getFilteredCardList(RealmList<Card> cardList, List<String> netBanks) {
        List<Card> finalList = new ArrayList<>();
        for (Card card : cardList) {
            if (netBanks.contains(card.getCardName())) {
                if (card.getStatus().equalsIgnoreCase("ACTI")) {

                    if (StringUtils.isEqual(card.getCardName(), "HDFC Bank")) {
                        card.setPriority(0);
                    } else if (StringUtils.isEqual(card.getCardName(), "ICICI Bank")) {
                        card.setPriority(1);
                    } else if (StringUtils.isEqual(card.getCardName(), "State Bank of India")) {
                        card.setPriority(2);
                    } else if (StringUtils.isEqual(card.getCardName(), "Punjab National Bank [Retail]")) {
                        card.setPriority(3);
                    } else if (StringUtils.isEqual(card.getCardName(), "Axis Bank")) {
                        card.setPriority(4);
                    } else if (StringUtils.isEqual(card.getCardName(), "YES Bank")) {
                        card.setPriority(5);
                    } else if (StringUtils.isEqual(card.getCardName(), "Kotak Mahindra Bank")) {
                        card.setPriority(6);
                    } else if (StringUtils.isEqual(card.getCardName(), "Citibank")) {
                        card.setPriority(7);
                    }

                    finalList.add(card);
                }
            }
        }
        return finalList;
    }

    /**
     * Finds the option described exactly as Net Banking and builds its ranked list. Returns an
     * empty list when payOptions is null or no such option exists.
     */
    public List<Card> getSelectedNetBankingOption(PayOptions payOptions) {
        if (payOptions == null) {
            return new ArrayList<>(0);
        }
        List<PayOption> payOptionList = payOptions.getPayOption();

        for (PayOption payOption : payOptionList) {
            if (StringUtils.isEqual(payOption.getPayOptDesc(), NET_BANKING)) {
                return getSelectedBankOption(payOption);
            }
        }
        return new ArrayList<>(0);
    }

    /**
     * Requests a fresh UPI app list before building; getUpiOptionsList then walks whatever
     * upiSupportAppList holds when it runs. The first option described as UPI or RazorPay UPI is
     * used.
     */
    public List<Card> getSelectedUpiOptions(PayOptions payOptions) {
        getAppsWhichSupportUpi();
        if (payOptions == null) {
            return new ArrayList<>(0);
        }
        List<PayOption> payOptionList = payOptions.getPayOption();

        for (PayOption payOption : payOptionList) {
            if (StringUtils.isEqual(payOption.getPayOptDesc(), "UPI") ||
                    StringUtils.isEqual(payOption.getPayOptDesc(), "RazorPay UPI")) {
                return getUpiOptionsList(payOption);
            }
        }
        return new ArrayList<>(0);
    }

    /**
     * Returns the ranked, status-filtered cards of the option described exactly as Wallet.
     */
    public List<Card> getSelectedWalletOption(PayOptions payOptions) {
        if (payOptions == null) {
            return new ArrayList<>(0);
        }
        List<PayOption> payOptionList = payOptions.getPayOption();

        for (PayOption payOption : payOptionList) {
            if (StringUtils.isEqual(payOption.getPayOptDesc(), WALLET)) {
                return getWallets(payOption);
            }
        }
        return new ArrayList<>(0);
    }

    /**
     * Reuses the wallet ranking for the "Fly now pay later" option, so only ACTI or DOWN cards are
     * kept, and any provider not named in getWallets ranks after the known wallets.
     */
    public List<Card> getSelectedFNPLOption(PayOptions payOptions) {
        if (payOptions == null) {
            return new ArrayList<>(0);
        }

        List<PayOption> payOptionList = payOptions.getPayOption();

        for (PayOption payOption : payOptionList) {
            if (StringUtils.isEqual(payOption.getPayOptDesc(), "Fly now pay later")) {
                return getWallets(payOption);
            }
        }
        return new ArrayList<>(0);
    }


    /**
     * Produces one entry per installed UPI app. A cached card is reused when its payOptDesc equals
     * the app's package name, and it gets the app's icon. Otherwise a new ACTI PrePaid UPI card is
     * built from the app details and also appended to the cached option, so a later call finds it
     * by package. For example, with apps for packages A and B and one cached card for A, the list
     * holds that card plus a new card for B, and the option then caches two cards. Apps absent
     * from upiSupportAppList get no entry.
     */
    private List<Card> getUpiOptionsList(PayOption payOption) {
        List<Card> allCards = new ArrayList<>();
        if (payOption.getCardsList() != null) {
            RealmList<Card> cardList = payOption.getCardsList().getCard();
            for (ApplicationDetails details : upiSupportAppList) {
                if (!CollectionUtils.isEmpty(cardList)) {
                    boolean isCardFound = false;
                    for (Card card : cardList) {
                        // Priorities 0 to 3 are set only for ACTI or DOWN cards with these exact
                        // names. The inner loop runs once per app, so each card's priority is
                        // re-set on every pass.
                        if (card.getStatus().equalsIgnoreCase("ACTI") || card.getStatus().equalsIgnoreCase("DOWN")) {
                            if (StringUtils.isEqual(card.getCardName(), "BHIM")) {
                                card.setCardName("BHIM");
                                card.setPriority(0);
                            } else if (StringUtils.isEqual(card.getCardName(), "Google Pay")) {
                                card.setPriority(1);
                            } else if (StringUtils.isEqual(card.getCardName(), "Paytm")) {
                                card.setPriority(2);
                            } else if (StringUtils.isEqual(card.getCardName(), "PhonePe")) {
                                card.setPriority(3);
                            }
                        }
                        // Status does not affect inclusion: a matching card is added whatever its
                        // status.
                        if (details.getPackageName().equals(card.getPayOptDesc())) {
                            card.setIconBase64(details.getIconBase64());
                            allCards.add(card);
                            isCardFound = true;
                        }
                    }
                    if (!isCardFound) {
                        Card card = new Card();
                        card.setCardName(details.getAppName());
                        card.setStatus("ACTI");
                        card.setPayOptDesc(details.getPackageName());
                        card.setCardType("UPI");
                        card.setIconBase64(details.getIconBase64());
                        card.setPayOptType("PrePaid");
                        allCards.add(card);
                        // Appended to the cached option only after the inner loop has finished, so
                        // the loop never walks a list that is being changed.
                        payOption.getCardsList().getCard().add(card);
                    }
                } else {
                    // With no cached cards at all, every installed app becomes a new card and is
                    // appended to the option's list.
                    Card card = new Card();
                    card.setCardName(details.getAppName());
                    card.setStatus("ACTI");
                    card.setPayOptDesc(details.getPackageName());
                    card.setCardType("UPI");
                    card.setIconBase64(details.getIconBase64());
                    card.setPayOptType("PrePaid");
                    allCards.add(card);
                    payOption.getCardsList().getCard().add(card);
                }
            }
        }

        return sortListAccordingToPriority(allCards);
    }

    /**
     * Keeps cards with status ACTI or DOWN, ignoring case. Known wallets get priorities 0 to 3 and
     * every other card gets the list size plus one. For example, with five cached cards an unknown
     * wallet gets 6, so it sorts after the known ones, and unknown wallets keep their input order
     * among themselves.
     */
    private List<Card> getWallets(PayOption payOption) {
        List<Card> allCards = new ArrayList<>();
        if (payOption.getCardsList() != null) {
            RealmList<Card> cardList = payOption.getCardsList().getCard();

            for (Card card : cardList) {
                if (card.getStatus().equalsIgnoreCase("ACTI") || card.getStatus().equalsIgnoreCase("DOWN")) {
                    if (StringUtils.isEqual(card.getCardName(), "Paytm")) {
                        card.setPriority(0);
                    } else if (StringUtils.isEqual(card.getCardName(), "Mobikwik")) {
                        card.setPriority(1);
                    } else if (StringUtils.isEqual(card.getCardName(), "Jana Cash")) {
                        card.setPriority(2);
                    } else if (StringUtils.isEqual(card.getCardName(), "PayZapp")) {
                        card.setPriority(3);
                    } else {
                        card.setPriority(cardList.size() + 1);
                    }
                    allCards.add(card);
                }
            }
        }

        return sortListAccordingToPriority(allCards);
    }

    /**
     * Sends the card or net-banking payment body through GraphQL. isNet is passed straight through
     * to the service.
     */
    public Single<ApiResponse<AddPaymentResponse>> addPayment(CcAvenueSetPayment body, boolean isNet) {
        return getDataFromServer(67,
                addPaymentService.addPayment(body, isNet), false);
    }

    /**
     * Used as the first step of the hold flows. Those callers check
     * getBookingCommitv3().getHold().getBookingHoldv2() on its response.
     */
    public Single<ApiResponse<HoldConfirmationNewResponse>> holdConfirmation() {
        return getDataFromServer(63, addPaymentService.holdConfirmation(), false);
    }

    /**
     * makeCommitAndCommentApiCall sends this with a null comment after a successful commit.
     */
    public Single<ApiResponse<CommentResponse>> comment(String comment) {
        return getDataFromServer(69, addPaymentService.comment(comment), false);
    }


    /**
     * Plain commit with no follow-up calls. refundPayment calls it with false after a successful
     * refund.
     */
    public Single<ApiResponse<CommitBookingResponse>> commitBooking(boolean shouldComplete) {
        return getDataFromServer(59,
                addPaymentService.commitBooking(shouldComplete), false);
    }

    public Single<ApiResponse<CommitBookingResponse>> commitBookingBeforeCheckIn() {
        return getDataFromServer(59,
                addPaymentService.commitBookingBeforeCheckIn(), false);
    }


    /**
     * Commits the booking and treats it as done only when the response is SUCCESS and carries a
     * non-empty record locator. In that case it submits a comment with a null text and, when
     * holdPnr is not empty, a hold-PNR comment, both through executeNonHandlingAPI, which receives
     * the unsubscribed Singles. The original response is what gets emitted. Otherwise it throws an
     * IndigoException with the alert message (or the default) and code 59, which fails the Single.
     */
    public Single<ApiResponse<CommitBookingResponse>> makeCommitAndCommentApiCall(String holdPnr, boolean shouldComplete) {
        return getDataFromServer(59,
                addPaymentService.commitBooking(shouldComplete), false).doOnSuccess(response -> {
            try {
                if (response.getStatus().equals(ResponseStatus.SUCCESS) && (response.getData() != null && ((CommitBookingResponse) response.getData()).getData() != null && ((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute() != null && !TextUtils.isEmpty(((CommitBookingResponse) response.getData()).getData().getIndigoBookingCommitRoute().getRecordLocator()))) {
                    executeNonHandlingAPI(comment(null));
                    if (!StringUtils.isEmpty(holdPnr)) {
                        executeNonHandlingAPI(commentHoldPnr(holdPnr));
                    }
                } else {
                    throw new IndigoException(response.getAlert() == null || TextUtils.isEmpty(response.getAlert().getMessage()) ? AlertResult.DEFAULT_MESSAGE : response.getAlert().getMessage(),
                            -1, 59);
                }
            } catch (Exception e) {
                throw e;
            }
        });
    }

    /**
     * Fetches the IndigoCash credit available to the given customer.
     */
    public Single<ApiResponse<AvailableCreditResponse>> indigoCashAvailableCredit(String customerId) {
        return getDataFromServer(70,
                addPaymentService.indigoCashAvailableCredit(customerId), false);
    }

    /**
     * Succeeds only when the nested data carries a reverse-promos list. Any shorter response fails
     * with code 99, the same code used for applying the promo.
     */
    public Single<ApiResponse<RemovedBenefitPromoResponse>> removeWelcomeBenefitPromoFromServer(ApplyPromoCodeRequest applyPromoCodeRequest) {
        return getDataFromServer(99, addPaymentService6ERest.removeWelcomeBenefitPromoToServer(applyPromoCodeRequest), false).flatMap(applyPromoCodeResponseApiResponse -> {
            if (applyPromoCodeResponseApiResponse != null && applyPromoCodeResponseApiResponse.getData() != null && ((RemovedBenefitPromoResponse) applyPromoCodeResponseApiResponse.getData()).getData() != null && ((RemovedBenefitPromoResponse) applyPromoCodeResponseApiResponse.getData()).getData().getReversePromos() != null) {
                return Single.just(applyPromoCodeResponseApiResponse);
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 99));
            }
        });
    }

    /**
     * Unlike removal, only the outer body is checked before the response is passed on.
     */
    public Single<ApiResponse<ApplyPromoCodeResponse>> applyWelcomeBenefitPromoToServer(ApplyPromoCodeRequest applyPromoCodeRequest) {
        return getDataFromServer(99, addPaymentService6ERest.applyWelcomeBenefitPromoToServer(applyPromoCodeRequest), false).flatMap(applyPromoCodeResponseApiResponse -> {
            if (applyPromoCodeResponseApiResponse != null && applyPromoCodeResponseApiResponse.getData() != null) {
                return Single.just(applyPromoCodeResponseApiResponse);
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 99));
            }
        });
    }

    /**
     * The realm string is forwarded unchanged to the CCF query.
     */
    public Single<ApiResponse<CcfResponse>> getCCF(String realmString) {
        return getDataFromServer(71,
                addPaymentService.getCCF(realmString), false);

    }


    /**
     * Two steps: hold confirmation, which must report SUCCESS and reach bookingHoldv2, then commit
     * and comment. A hold that fails the check ends with code 63, and the commit is never sent.
     */
    public Single<ApiResponse<CommitBookingResponse>> completeHoldPaymentWithoutOtp(boolean shouldComplete) {
        return this.holdConfirmation().flatMap(holdConfirmationResponseApiResponse -> {
            if (holdConfirmationResponseApiResponse.getStatus().equals(ResponseStatus.SUCCESS) && (holdConfirmationResponseApiResponse.getData() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3().getHold() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3().getHold().getBookingHoldv2() != null)) {
                return PaymentsRequestManager.this.makeCommitAndCommentApiCall(null, shouldComplete);
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 63));
            }
        });
    }

    /**
     * Posts the IndigoCash credit and commits only when isIndigoPaymentSuccess holds. The credit
     * id is sent as the customerId and shouldDeleteCardPayment as the int flag. A rejected payment
     * fails with code 64, using the alert message when one is present.
     */
    public Single<ApiResponse<CommitBookingResponse>> completeIndigoCashPaymentProcess(double totalAmount, String indigoCashCreditId, boolean shouldAdd, int shouldDeleteCardPayment, List<String> deletedCardPaymentIds, boolean shouldComplete) {
        return makeIndigoCashPayment(totalAmount, indigoCashCreditId, shouldDeleteCardPayment, deletedCardPaymentIds).flatMap(postCreditResponseApiResponse -> {
            if (isIndigoPaymentSuccess(postCreditResponseApiResponse)) {
                return makeCommitAndCommentApiCall(null, shouldComplete);
            } else {
                return Single.error(new IndigoException(postCreditResponseApiResponse.getAlert() == null || TextUtils.isEmpty(postCreditResponseApiResponse.getAlert().getMessage()) ? AlertResult.DEFAULT_MESSAGE : postCreditResponseApiResponse.getAlert().getMessage(),
                        -1, 64));
            }
        });
    }

    /**
     * Three steps: validate the hold OTP, confirm the hold, then commit with shouldComplete set to
     * false. A missing body fails with code 62. A false OTP status fails with the incorrectOTPMsg
     * string and code 63. A hold confirmation without bookingHoldv2 also fails with code 63.
     */
    public Single<ApiResponse<CommitBookingResponse>> completeValidateOtpHoldPaymentProcess(GetValidateOtpRequest getValidateOtpRequest, boolean isOtpStatus) {
        return getDataFromServer(62, addPaymentServiceMobi.validateHoldOtp(getValidateOtpRequest), false).flatMap(getValidateOtpResponseApiResponse -> {
            if (getValidateOtpResponseApiResponse.getData() != null && ((GetValidateOtpMainResponse) getValidateOtpResponseApiResponse.getData()).getData() != null) {
                if (((GetValidateOtpMainResponse) getValidateOtpResponseApiResponse.getData()).getData().isOTPStatus()) {
                    return PaymentsRequestManager.this.holdConfirmation().flatMap(holdConfirmationResponseApiResponse -> {
                        if (holdConfirmationResponseApiResponse.getStatus().equals(ResponseStatus.SUCCESS) && (holdConfirmationResponseApiResponse.getData() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3().getHold() != null && ((HoldConfirmationNewResponse) holdConfirmationResponseApiResponse.getData()).getData().getBookingCommitv3().getHold().getBookingHoldv2() != null)) {
                            return PaymentsRequestManager.this.makeCommitAndCommentApiCall(null, false);
                        } else {
                            return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 63));
                        }
                    });
                } else {
                    return Single.error(new IndigoException(StringResources.getString("incorrectOTPMsg"), -1, 63));
                }
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 62));
            }
        });
    }


    /**
     * The confirmed payment counts only when the status is SUCCESS and a non-empty payment key
     * comes back. Otherwise the call fails with code 61, using the alert message when one is
     * present.
     */
    public Single<ApiResponse<AddPaymentResponse>> completeWebPaymentProcess(CcAvenueConfirmPayment body, boolean isSaved) {
        return getDataFromServer(61, addPaymentService.confirmPayment(body, isSaved), false).flatMap(addPaymentResponseApiResponse -> {
            AddPaymentResponse added = addPaymentResponseApiResponse.getData();
            if (addPaymentResponseApiResponse.getStatus().equals(ResponseStatus.SUCCESS) && added != null && added.getData() != null
                    && added.getData().getIndigoPaymentsPostRoute() != null && !TextUtils.isEmpty(added.getData().getIndigoPaymentsPostRoute().getPaymentKey())) {
                return Single.just(addPaymentResponseApiResponse);
            } else {
                return Single.error(new IndigoException(addPaymentResponseApiResponse.getAlert() == null || TextUtils.isEmpty(addPaymentResponseApiResponse.getAlert().getMessage()) ? AlertResult.DEFAULT_MESSAGE : addPaymentResponseApiResponse.getAlert().getMessage(),
                        -1, 61));
            }
        });
    }

    /**
     * Only the mobile number is set on the request.
     */
    private GetOtpRequest createRequestForGetOtp(String userMobile) {
        GetOtpRequest getOtpRequest = new GetOtpRequest();
        getOtpRequest.setStrMobileNo(userMobile);
        return getOtpRequest;
    }

    /**
     * Request code 64 matches the error code that completeIndigoCashPaymentProcess uses when this
     * payment is rejected.
     */
    public Single<ApiResponse<PostCreditResponse>> makeIndigoCashPayment(double totalAmount, String customerId, int isSaved, List<String> deletedCards) {
        return getDataFromServer(64,
                addPaymentService.postPaymentCredit(totalAmount, customerId, isSaved, deletedCards), false);
    }

    /**
     * A redemption counts only when the response carries a non-empty payment key; otherwise it
     * fails with code 95.
     */
    public Single<ApiResponse<CreditShellPostResponse>> redeemCreditShellAmount(CreditShellRequest creditShellRequest) {
        return getDataFromServer(95,
                addPaymentService6ERest.redeemCreditShellAmount(creditShellRequest), false).flatMap(creditShellPostResponseApiResponse -> {
            if (creditShellPostResponseApiResponse != null && creditShellPostResponseApiResponse.getData() != null && !StringUtils.isEmpty(((CreditShellPostResponse) creditShellPostResponseApiResponse.getData()).getPaymentKey())) {
                return Single.just(creditShellPostResponseApiResponse);
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 95));
            }
        });
    }

    /**
     * Unwraps the Razorpay initiation to its inner response and throws code 84 when any level of
     * the nesting is missing.
     */
    public Single<IndigoRazorPayResponse> initiateRazorPayPaymentUpi(InitiateRazorPayPaymentRequest initiateRazorPayPaymentRequest) {
        return getDataFromServer(84,
                addPaymentService6ERest.initiateRazorPayPayment(initiateRazorPayPaymentRequest), false
        ).map(initiateRazorPayPaymentResponseApiResponse -> {
            if (initiateRazorPayPaymentResponseApiResponse.getData() == null || ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData() == null
                    || ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData().getIndigoRazorPayResponse() == null) {

                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 84);
            } else {
                return ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData().getIndigoRazorPayResponse();
            }
        });
    }

    /**
     * Shares request code 84 and the InitiateRazorPayPaymentResponse wrapper with the Razorpay
     * initiation, but reads the pay-later response from it instead.
     */
    public Single<PayLaterResponse> initiateFNPLPaymentSankash(InitiateFNPLPaymentRequest initiateFNPLPaymentRequest) {
        return getDataFromServer(84,
                addPaymentService6ERest.initiateFNPLPayment(initiateFNPLPaymentRequest), false
        ).map(initiateRazorPayPaymentResponseApiResponse -> {
            if (initiateRazorPayPaymentResponseApiResponse.getData() == null || ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData() == null
                    || ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData().getLayLaterResponse() == null) {

                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 84);
            } else {
                return ((InitiateRazorPayPaymentResponse) initiateRazorPayPaymentResponseApiResponse.getData()).getData().getLayLaterResponse();
            }
        });
    }

    /**
     * Uses the two-argument getDataFromServer and fails with the apiError string and code 98 when
     * there is no body.
     */
    public Single<WelcomeBenefitResponse> getWelcomeBenefitsFromServer() {
        return getDataFromServer(98, addPaymentService6ERest.getWelcomeBenefitsFromServer()).map(welcomeBenefitResponseApiResponse -> {
            if (welcomeBenefitResponseApiResponse == null || welcomeBenefitResponseApiResponse.getData() == null) {
                throw new IndigoException(StringResources.getString("apiError"), -1, 98);
            } else {
                return (WelcomeBenefitResponse) welcomeBenefitResponseApiResponse.getData();
            }
        });
    }

    /**
     * True only when the status is SUCCESS and every level down to the payment exists and reports
     * success. A missing level gives false rather than throwing.
     */
    public static boolean isIndigoPaymentSuccess(ApiResponse<PostCreditResponse> response) {
        if (response.getStatus().equals(ResponseStatus.SUCCESS) && (response.getData() != null
                && response.getData().getData() != null
                && response.getData().getData().getPostPaymentCredit() != null
                && response.getData().getData().getPostPaymentCredit().getPaymentCustomerCreditsAddv2() != null
                && response.getData().getData().getPostPaymentCredit().getPaymentCustomerCreditsAddv2().getPayment() != null
                && response.getData().getData().getPostPaymentCredit().getPaymentCustomerCreditsAddv2().getPayment().isPaymentSuccessFull())) {
            return true;
        }
        return false;
    }

    /**
     * Asks the MOBI backend to send the OTP that completeValidateOtpHoldPaymentProcess later
     * validates.
     */
    public Single<ApiResponse<GetValidateOtpMainResponse>> getHoldOtp(GetValidateOtpRequest body) {
        return getDataFromServer(68,
                addPaymentServiceMobi.getHoldOtp(body), false);
    }

    /**
     * Calls the cancel-flow validation endpoint and passes the response on without checking it,
     * unlike completeValidateOtpHoldPaymentProcess.
     */
    public Single<ApiResponse<GetValidateOtpMainResponse>> validateHoldOtp(GetValidateOtpRequest body) {
        return getDataFromServer(62,
                addPaymentServiceMobi.validateHoldOtpCancelFlow(body), false);
    }

    /**
     * Returns the response only when booking credit is allowed and the allowed amount is above
     * 0.0. For example, an allowed amount of 0.0 falls through to the error branch. There the
     * response's error code is looked up among creditShellRemoteResponse's API codes by id, and
     * the matching shortDesc is used as a string-resource key for the message. The default message
     * is used when no id matches.
     */
    public Single<ApiResponse<CreditShellAmountResponse>> getCreditShellAmount(String recordLocatorId, CreditShellRemoteResponse creditShellRemoteResponse) {
        return getDataFromServer(94,
                addPaymentService6ERest.getBookingCreditShellAmount(recordLocatorId)).map(creditShellAmountResponseApiResponse -> {
            // Missing data fails here with code 94, before the eligibility check reads it.
            if (creditShellAmountResponseApiResponse == null || creditShellAmountResponseApiResponse.getData() == null || ((CreditShellAmountResponse) creditShellAmountResponseApiResponse.getData()).getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 94);
            }
            if (creditShellAmountResponseApiResponse.getData() != null && ((CreditShellAmountResponse) creditShellAmountResponseApiResponse.getData()).getData() != null && ((CreditShellAmountResponse) creditShellAmountResponseApiResponse.getData()).getData().getIsBookingCreditAllowed() && ((CreditShellAmountResponse) creditShellAmountResponseApiResponse.getData()).getData().getAllowedBookingCreditAmount() > 0.0) {
                return creditShellAmountResponseApiResponse;
            } else {
                String msg = AlertResult.DEFAULT_MESSAGE;
                if (creditShellAmountResponseApiResponse.getData() != null) {
                    for (ApiCode apiCode : creditShellRemoteResponse.getApiCodes()) {
                        if (apiCode.getId() == ((CreditShellAmountResponse) creditShellAmountResponseApiResponse.getData()).getData().getErrorCode().intValue()) {
                            msg = StringResources.getString(apiCode.getShortDesc());
                            break;
                        }
                    }
                }
                throw new IndigoException(msg, -1, 94);
            }
        });
    }

    /**
     * Passes the pay-later confirmation body on as is, without checking a payment key; a missing
     * body fails with code 84.
     */
    public Single<ConfirmRazorPayPaymentResponse> confirmSankashFNPLPaymentUpi(FNPLConfirmPaymentRequest fnplConfirmPaymentRequest) {
        return getDataFromServer(85,
                addPaymentService6ERest.confirmSankashFNPLPayment(fnplConfirmPaymentRequest), false
        ).flatMap(confirmRazorPayPaymentResponseApiResponse -> {
            if (confirmRazorPayPaymentResponseApiResponse.getData() != null) {
                return Single.just((ConfirmRazorPayPaymentResponse) confirmRazorPayPaymentResponseApiResponse.getData());
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 84));
            }
        });
    }

    /**
     * Unwraps to the Razorpay response and accepts it only when a payment key is present; the key
     * is checked for null but not for emptiness.
     */
    public Single<IndigoRazorPayResponse> confirmRazorPayPaymentUpi(ConfirmRazorPayPaymentRequest confirmRazorPaymentRequest) {
        return getDataFromServer(85,
                addPaymentService6ERest.confirmRazorPayPayment(confirmRazorPaymentRequest), false
        ).flatMap(confirmRazorPayPaymentResponseApiResponse -> {
            if (confirmRazorPayPaymentResponseApiResponse.getData() != null && ((ConfirmRazorPayPaymentResponse) confirmRazorPayPaymentResponseApiResponse.getData()).getData() != null
                    && ((ConfirmRazorPayPaymentResponse) confirmRazorPayPaymentResponseApiResponse.getData()).getData().getIndigoRazorPayResponse() != null
                    && ((ConfirmRazorPayPaymentResponse) confirmRazorPayPaymentResponseApiResponse.getData()).getData().getIndigoRazorPayResponse().getPaymentKey() != null) {
                return Single.just(((ConfirmRazorPayPaymentResponse) confirmRazorPayPaymentResponseApiResponse.getData()).getData().getIndigoRazorPayResponse());
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 84));
            }
        });
    }

    /**
     * Returns the inner UPI payment data only when its CC Avenue payment options are present;
     * otherwise it throws code 86.
     */
    public Single<PaymentUpiResponse> getPaymentOptionWithUpi() {
        return getDataFromServer(86, addPaymentService.getPaymentOptionWithUpi(), false).map(paymentUpiDataApiResponse -> {
            if (paymentUpiDataApiResponse.getData() == null || ((PaymentUpiData) paymentUpiDataApiResponse.getData()).getData() == null
                    || ((PaymentUpiData) paymentUpiDataApiResponse.getData()).getData().getCcAvenuePaymentOptions() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 86);
            }
            return ((PaymentUpiData) paymentUpiDataApiResponse.getData()).getData();
        });
    }

    public String getLastOrderId() {
        return lastOrderId;
    }

    public void setLastOrderId(String lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    public String getLastTransactionId() {
        return lastTransactionId;
    }

    public void setLastTransactionId(String lastTransactionId) {
        this.lastTransactionId = lastTransactionId;
    }

    /**
     * The SDK reports the list through a callback. The callback clears the shared list and then
     * adds every reported app, so entries from an earlier report are not kept.
     */
    private void getAppsWhichSupportUpi() {
        BaseRazorpay.getAppsWhichSupportUpi(App.getAppContext(), appList -> {
            upiSupportAppList.clear();
            upiSupportAppList.addAll(appList);
        });
    }

    /**
     * The gateway's VPA validation key is sent as the Authorization header through addPaymentServiceRest.
     * A missing body fails with code 87.
     */
    public Single<ApiResponse<VpaValidationResponse>> validateVpa(ValidateVpaRequest validateVpaRequest, String vpaValidationKey) {
        return getDataFromServer(87,
                addPaymentServiceRest.validateVpa(validateVpaRequest, vpaValidationKey), false
        ).flatMap(vpaValidationResponseApiResponse -> {

            if (vpaValidationResponseApiResponse.getData() != null) {
                return Single.just(vpaValidationResponseApiResponse);
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 87));
            }
        });
    }

    /**
     * Anonymous OTP request built from the phone number alone. The request code is 97, but a
     * missing body throws with code 6.
     */
    public Single<GetOTPApiResponse> getOtpFromServer(String strPhoneNo) {
        return getDataFromServer(97,
                addPaymentServiceMobi.getAnonymousOtp(createRequestForGetOtp(strPhoneNo)))
                .map(getOTPApiResponseApiResponse -> {
                    if (getOTPApiResponseApiResponse == null || getOTPApiResponseApiResponse.getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                    }
                    return (GetOTPApiResponse) getOTPApiResponseApiResponse.getData();
                });
    }

    /**
     * The first constructor argument is left null for the anonymous flow.
     */
    private GetValidateOtpRequest getAnonymousValidateOtpRequest(String userMobile, String strOtp) {
        return new GetValidateOtpRequest(null, userMobile, strOtp);
    }

    /**
     * Shares request code 97 and error code 6 with getOtpFromServer.
     */
    public Single<GetOTPApiResponse> getValidateOtp(String strPhoneNo, String strOtp) {
        return getDataFromServer(97,
                addPaymentServiceMobi.getValidateAnonymousOtp(getAnonymousValidateOtpRequest(strPhoneNo, strOtp)))
                .map(getOTPApiResponseApiResponse -> {
                    if (getOTPApiResponseApiResponse == null || getOTPApiResponseApiResponse.getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 6);
                    }
                    return (GetOTPApiResponse) getOTPApiResponseApiResponse.getData();
                });
    }

    /**
     * The only call here that passes true as the third getDataFromServer argument. A missing body
     * fails with code 100.
     */
    public Single<HoldAndPayResponse> holdPaymentApiCall(String holdPnr) {
        return getDataFromServer(100, addPaymentService.holdPaymentApi(holdPnr), true).flatMap(holdAndPayResponseApiResponse -> {
            if (holdAndPayResponseApiResponse != null && holdAndPayResponseApiResponse.getData() != null) {
                return Single.just((HoldAndPayResponse) holdAndPayResponseApiResponse.getData());
            } else {
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 100));
            }
        });
    }

    /**
     * Delegates to the booking manager's shared instance.
     */
    public Single<String> createTravelAssistancePolicy(TravelAssistCreatePolicyRequest travelAssistCreatePolicyRequest) {
        return BookingRequestManager.getInstance().createTravelAssistancePolicy(travelAssistCreatePolicyRequest);
    }

    /**
     * Balance query with no request body; a missing body fails with the apiError string and code
     * 90.
     */
    public Single<RewardPointsResponse> getRewardBalancePoints() {
        return getDataFromServer(90, addPaymentService6ERest.getRewardBalancePoints()).map(rewardPointsResponseApiResponse -> {
            if (rewardPointsResponseApiResponse == null || rewardPointsResponseApiResponse.getData() == null) {
                throw new IndigoException(StringResources.getString("apiError"), -1, 90);
            }
            return (RewardPointsResponse) rewardPointsResponseApiResponse.getData();
        });
    }

    /**
     * Same handling as getRewardBalancePoints, but with request and error code 89.
     */
    public Single<RewardPointsResponse> getRewardPoints(GetRewardsPointsRequest getRewardsPointsRequest) {
        return getDataFromServer(89, addPaymentService6ERest.getRewardPoints(getRewardsPointsRequest)).map(rewardPointsResponseApiResponse -> {
            if (rewardPointsResponseApiResponse == null || rewardPointsResponseApiResponse.getData() == null) {
                throw new IndigoException(StringResources.getString("apiError"), -1, 89);
            }
            return (RewardPointsResponse) rewardPointsResponseApiResponse.getData();
        });
    }

    /**
     * Only the outer body is checked; the nested data is then read directly to reach the waive-off
     * route.
     */
    public Single<IndigoWaiveOffPromoSsrsRoute> promoCodeWaiveOff(String promoCode) {
        return getDataFromServer(110, addPaymentService.promoWaiveOff(promoCode), false).map(waiveOffPromoResponseApiResponse -> {
            if (waiveOffPromoResponseApiResponse == null || waiveOffPromoResponseApiResponse.getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 110);
            }
            return ((WaiveOffPromoResponse) waiveOffPromoResponseApiResponse.getData()).getData().getIndigoWaiveOffPromoSsrsRoute();
        });
    }

    /**
     * The body is a GraphContainer wrapping a PromoResponse. A booking whose status is false fails
     * with the booking's own message, so the server's reason for rejecting the promo reaches the
     * caller with code 65.
     */
    public Single<Booking> promoApply(ApplyPromoRequest applyPromoRequest) {
        return getDataFromServer(65, addPaymentService.promoApply(applyPromoRequest), false).map(promoResponse -> {
            if (promoResponse == null || promoResponse.getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 65);
            }
            PromoResponse bookingResponse = (PromoResponse) ((GraphContainer) promoResponse.getData()).getData();
            if (bookingResponse == null || !bookingResponse.getBooking().isStatus()) {
                throw new IndigoException(bookingResponse == null ? AlertResult.DEFAULT_MESSAGE : bookingResponse.getBooking().getMessage(), -1, 65);
            } else {
                return bookingResponse.getBooking();
            }
        });
    }

    /**
     * Unlike promoApply, the booking status is not checked; any non-null PromoResponse yields its
     * booking.
     */
    public Single<Booking> promoRemove() {
        return getDataFromServer(66, addPaymentService.promoRemove(), false).map(promoResponse -> {
            if (promoResponse == null || promoResponse.getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 66);
            }
            PromoResponse bookingResponse = (PromoResponse) ((GraphContainer) promoResponse.getData()).getData();
            if (bookingResponse == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 66);
            } else {
                return bookingResponse.getBooking();
            }
        });
    }

    /**
     * The int argument is used as the request code for getDataFromServer. Any emitted response
     * becomes TRUE without its body being read.
     */
    public Single<Boolean> refundCustomerCredit(int customerCreditId, String orderId) {
        return getDataFromServer(customerCreditId, addPaymentService.refundCustomerCredit(orderId), false).map(refundCustomerCreditResponseApiResponse -> Boolean.TRUE);
    }

    /**
     * Emits the server's paymentDelete flag, or FALSE when the body or its data is missing.
     */
    public Single<Boolean> refundCustomerCreditRedeem(int requestCode, String customerCreditId) {
        return getDataFromServer(requestCode, addPaymentService.refundCustomerCreditRedeem(customerCreditId), false).map(refundCustomerCreditResponseApiResponse -> {
            if (refundCustomerCreditResponseApiResponse != null && refundCustomerCreditResponseApiResponse.getData() != null &&
                    ((RefundCustomerCreditRedeemResponse) refundCustomerCreditResponseApiResponse.getData()).getData() != null) {
                RefundCustomerCreditRedeemResponse refundCustomerCreditResponse = (RefundCustomerCreditRedeemResponse) refundCustomerCreditResponseApiResponse.getData();
                return refundCustomerCreditResponse.getData().getPaymentDelete();
            }
            return Boolean.FALSE;
        });
    }

    /**
     * Refunds, then commits with shouldComplete set to false. The commit is sent only when the
     * refund reports success; otherwise the chain fails with code 60. The final TRUE requires the
     * commit response to carry data; otherwise it fails with code 59.
     */
    public Single<Boolean> refundPayment(String paymentNo) {
        return getDataFromServer(60, addPaymentService.refundPayment(paymentNo), false).flatMap(refundResponseApiResponse -> {
            if (refundResponseApiResponse != null && refundResponseApiResponse.getData() != null) {
                RefundResponse data = (RefundResponse) ((GraphContainer) refundResponseApiResponse.getData()).getData();
                if (data != null && data.getSuccessed()) {
                    return commitBooking(false);
                }
            }
            return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 60));
        }).map(commitBookingResponseApiResponse -> {
            if (commitBookingResponseApiResponse == null || commitBookingResponseApiResponse.getData() == null || ((CommitBookingResponse) commitBookingResponseApiResponse.getData()).getData() == null) {
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 59);
            }
            return Boolean.TRUE;
        });
    }

    /**
     * Logs the PNR before sending. It uses request code 69, the same as comment.
     */
    public Single<ApiResponse<CommentResponse>> commentHoldPnr(String holdPNR) {
        Logger.log("Payment:RM", "comment: " + holdPNR);
        return getDataFromServer(69, addPaymentService.commentHoldPnr(holdPNR), false);
    }


    /** The state of a payment made through the payment SDK (the SDK reports only that it is done). */
    public Single<DortarixOrderStatusConfirmResponse> confirmDortarixPayPaymentStatus(DortarixOrderStatusConfirmRequest request) {
        // Builds a fresh IPaymentAPI client on each call and passes the stored session token along
        // with the request. It subscribes on the io scheduler and delivers on the Android main
        // thread. The result is the unwrapped body; with RxJava's map, a null body fails the
        // Single with a NullPointerException.
        return getDataFromServer(122, ApiClientProvider.getClient(getApplicationContext()).create(IPaymentAPI.class)
                .confirmPaymentOrder(SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.SESSION_TOKEN), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).map(ApiResponse::getData);
    }
}
