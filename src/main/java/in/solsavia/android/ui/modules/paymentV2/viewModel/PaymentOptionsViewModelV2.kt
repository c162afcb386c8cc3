package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.fare.FareCalculation
import `in`.solsavia.android.data.local.login.model.Country
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.ssr.SsrFilter
import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.WalletList
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPayment
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPayment
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.model.voucher.response.VoucherResponse
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse
import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.dortarix.services.HyperServices
import java.util.Timer
import nn.AppConfig
import nn.AssetUtils
import nn.CollectionUtils
import nn.JsonUtils
import nn.DortarixConstants
import nn.LocalizedStrings
import nn.StringUtils
import org.json.JSONObject
import pn.Logger
import vh.PaymentPriceCalculator
import vh.UpiOption
import wm.CountryChangeListener

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class PaymentOptionsViewModelV2(application: Application) : BaseViewModel(application),
    CountryChangeListener {

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }

    lateinit var activity: Activity
    lateinit var rootView: ViewGroup
    lateinit var voucherRequest: VoucherRequest
    lateinit var booking: Booking
    lateinit var priceCalculator: PaymentPriceCalculator

    private var paymentKey: String? = null
    private var isFnplEnabled = false
    private var promoDiscount = 0.0
    private var creditShellAmount = 0.0
    private var mobileErrorState = false
    private var bankCode: String? = null
    private var flyNowPayLaterEnabled = false
    private var rewardPointsData: RewardPointsData? = null
    private var selectedTabIndex = 0
    private var cardHolderName: String? = null
    private var expiryDate: String? = null
    private var cardNumber: String? = null
    private var isGstApplied = false
    private var isNomineeMatched = false
    private var isCorporate = false
    private var cardType: String? = null
    private var bankListIndex = 0
    private var isPrimeBundleTaken = false
    private var hasWelcomeBenefits = false
    private var rewardInfo: Info? = null
    private var cardBrand: String? = null
    private var paymentUpiId: String? = null
    private var mobileNumber: String? = null
    private var isSeatAvailable = false
    private var exModification = false
    private var busy = false
    private var transactionRef: String? = null
    private var paymentMessage: String? = null
    private var bankName: String? = null
    private var couponCode: String? = null
    private var gstNumber: String? = null
    private var redirectUrl: String? = null
    private var dortarixError: String? = null
    private var clientRequestId: String? = null
    private var retryCount = 0
    private var isGuestMode = false
    private var bookingEmail: String? = null
    private var selectedCardIndex = 0
    private var launchExtras: Bundle? = null
    private var lastRequestTime = 0L
    private var paymentStartTime = 0L
    private var isNetBanking = false
    private var welcomeBenefitEnabled = false
    private var isAddressRequired = false
    private var flexPay = false
    private var isDomestic = false
    private var isGiftVoucherValid = false
    private var isAutoApplyEnabled = false
    private var freeFlightOneEnabled = false
    private var shellSpent = 0.0
    private var selectedCardPosition = 0
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var appliedPromo: PromoCodeResponseV2? = null
    private var isDepartureWithinWindow = false
    private var paymentLaterTimeHours = 0
    private var isRewardClicked = false
    private var guest = false
    private var mobileUpiValid = false
    private var couponApplied = false
    private var isPromoApplied = false
    private var isEmiEnabled = false
    private var hasProfile = false
    private var isHoldActive = false
    private var isPollingActive = false
    private var flexPayMessage: String? = null
    private var holdTimeSeconds = 0
    private var isEmailFocused = false
    private var hasCommittedOrder = false
    private var checkoutId: String? = null
    private var creditAmountText: String? = null
    private var mobileValidationError: String? = null
    private var isCardValidationShown = false
    private var cardNumberState = false
    private var isPaymentFlowStarted = false
    private var isUpiEnabled = false
    private var isSavingCard = false
    private var isShowingOffers = false
    private var isExpiryValid = false
    private var isCardSaved = false
    private var isLivenessEnabled = false
    private var timer1: CountDownTimer? = null
    private var selectedSavedCard: SavedCards? = null
    private var hyperServices: HyperServices? = null
    private var upiDetails: UpiOption? = null
    private var pollingTimer: Timer? = null
    private var emailAddress: String? = null
    private var cardToken: String? = null
    private var upiTransactionId: String? = null
    private var upiModeCheck = false
    private var isPaymentInProgress = false
    private var showCreditShell = false
    private var cardModel: CreditDebitCardModel? = null
    private lateinit var shellRemoteResponse: CreditShellRemoteResponse

    private val appliedPromoDiscounts: HashMap<String, Double> = HashMap()
    private var offers: List<Offer> = ArrayList()
    private var rewardInfoList: List<Info> = ArrayList()
    private var guestPromoCodes: List<String> = ArrayList()
    private var welcomeBenefitPromos: List<WelcomeBenefitPromoResponse> = ArrayList()
    private val isLoading2: ObservableBoolean = ObservableBoolean(false)
    private val isErrorFlag: ObservableBoolean = ObservableBoolean(false)
    private val rewardPointsText: ObservableField<String> = ObservableField<String>("")

    /** Selected country code for mobile UPI. */
    private val countryCode: ObservableField<String> =
        ObservableField<String>(LocalizedStrings.getString("indiaCode"))

    /** Flag drawable for currently selected country. */
    private val flagDrawable: ObservableField<Drawable> =
        ObservableField<Drawable>(getDrawable(R.drawable.ic_india))

    private val cardNumber2: ObservableField<String> = ObservableField<String>("")
    private val cardExpiry: ObservableField<String> = ObservableField<String>("")
    private val cardCvv: ObservableField<String> = ObservableField<String>("")
    private val cardCvv2: ObservableField<String> = ObservableField<String>("")
    private var bankList: List<String> = ArrayList()
    private val fareCalculation: FareCalculation = FareCalculation()
    private var isFirstLoad = true
    private var creditCards: List<Card> = ArrayList()
    private var debitCards: List<Card> = ArrayList()
    private var wallets: List<WalletList> = ArrayList()
    private var selectedCountry = Country(
        LocalizedStrings.getString("indiaCountryCode"),
        "India",
        LocalizedStrings.getString("countryName"),
        LocalizedStrings.getString("indiaCode"),
        R.drawable.ic_india,
        ""
    )
    private val paymentsRequestManager: PaymentsRequestManager = PaymentsRequestManager.getInstance()
    private val errorMessage = MutableLiveData<String>()
    private val promoMessage = ObservableField<String>("")
    private val bankNameText = ObservableField<String>("")
    private var voucherCode: String = ""
    private var dortarixOrderId2: String = ""
    private var promoCode: String = ""
    private var appliedPromoCode: String = ""
    private var selectedPaymentMode: String = ""
    private var pointsToRedeem: String = "0"
    private var selectedBank: String = ""
    private var paymentMethodCode: String = "SK"
    private var dortarixEnvironment: String = ""
    private var selectedUpiApp: String = ""
    private val appliedPromoCodes: List<String> = ArrayList()
    private val isPromoVisible = ObservableField<Boolean>(true)
    private var appliedVoucherCodes: List<String> = ArrayList()
    private val errorField = ObservableField<String>("")
    private val nameText = ObservableField<String>("")
    private val otpText = ObservableField<String>("")
    private var upiHandle: String = ""
    private var upiName: String = ""
    private var dortarixPendingApps: String = ""
    private val isPromoEnabled = MutableLiveData<Boolean>(false)
    private var payLaterMessage: String = ""
    private var canRetry = true
    private val mobileUpiDisplay = ObservableField<String>("")
    private val cashInputState = ObservableField<String>("")
    private var dortarixPaymentMethods: List<DortarixPaymentMethods> = ArrayList()
    private var dynamicViewModel: DynamicViewModelPaymentV2 = DynamicViewModelPaymentV2()
    private var appliedVouchers: MutableList<Data> = ArrayList()
    private var paymentMethods: List<DortarixPaymentMethods> = ArrayList()
    private var savedCardList: List<SavedCards> = ArrayList()
    private var jsonPayload: JSONObject = JSONObject()
    private var docId: String = ""

    init {
        setGuest(!UserRequestManager.getInstance().isLogined())
        loadCreditShell()
    }

    private var maxRetries = 3
    private val cardNumberMaxLength = 5
    private val cardLimit = cardNumberMaxLength - 1
    private val maxPollAttempts = 5
    private val cardGroupLength = 4
    private val pinLength = 3
    private val retryLimit = 2
    private var retryCount4 = 19
    private var currentStep = 16
    private val decimalSeparator = ' '
    private val separatorChar = '/'
    private var arrowDrawable: Drawable = getDrawable(R.drawable.ic_arrow_forward_trip)

    /**
     * Reads the credit shell configuration from the remote config, falling back to the bundled asset.
     */
    private fun loadCreditShell() {
        shellRemoteResponse = if (!StringUtils.isEmpty(
                App.getInstance().getRemoteConfig().getString("credit_shell")
            )
        ) JsonUtils.fromJson(
            App.getInstance().getRemoteConfig().getString("credit_shell"),
            CreditShellRemoteResponse::class.java
        ) as CreditShellRemoteResponse
        else JsonUtils.fromJson(
            AssetUtils.readAsset(
                App.getInstance(),
                "CreditShellJson.json"
            ), CreditShellRemoteResponse::class.java
        ) as CreditShellRemoteResponse
    }

    private fun fetchRewardPoints() {
        if (flyNowPayLaterEnabled && !priceCalculator.getPaymentState().isActive()) {
            val payableAmount = (if (isLoading2.get()) {
                creditShellAmount + priceCalculator.getBaseAmount()
            } else {
                priceCalculator.getBaseAmount()
            }) + priceCalculator.getTaxAmount()
            val request = GetRewardsPointsRequest()
            request.setOtherFOPAmount(payableAmount)
            execute(true, true,
                PaymentsRequestManager.getInstance().getRewardPoints(request),
                { response: RewardPointsResponse ->
                    val data = response.getData()
                    if (data != null) {
                        setRewardPointsData(data)
                        rewardPointsText.set(localize("maxRedeemableRewards") + " - " + data.getEligiblePoints())
                        setCardHolderName("" + data.getBalancePoints())
                    }
                },
                {
                    setLoading(false)
                })
        }

        if (priceCalculator.getPaymentState().isActive()) {
            applyPointsRedeem()
        }
    }

    /**
     * Loads the payment options and applies the credit shell visibility for booking or modification.
     */
    private fun loadPaymentOptions(response: DortarixAvailableAppsResponse? = null) {
        paymentLaterTimeHours = AppConfig.getConfiguration().paymentLaterTimeHrs

        if (getLaunchExtras().containsKey("isBookingOnHold") || !isBookingFlow()) {
            this.isDepartureWithinWindow = true
        }

        val isVisible: Boolean = if (isBookingFlow()) shellRemoteResponse.getVisibility()
            .getIsVisibleInBooking() else shellRemoteResponse.getVisibility()
            .getIsVisibleInModification()
        setShowLoader(isVisible)

        execute(false, true, paymentsRequestManager.paymentOptions,
            { paymentResponse ->
                handleDortarixPaymentOptions(response, paymentResponse)
            },
            { error: ApiError -> showError(error.message) })
    }

    private fun buildOrderStatusRequest(
        transactionId: String
    ): DortarixOrderStatusConfirmRequest {
        val request = DortarixOrderStatusConfirmRequest()
        val confirmPayment = JPConfirmPayment()
        val paymentMethodRequest = JPConfirmPaymentMethodRequest().apply {
            setPaymentMethodcode(paymentMethodCode)
            setPaymentFields(null)
            setAmount(priceCalculator.getGrandTotal().toInt())
            setCurrencyCode(priceCalculator.getCurrencyCode())
            setInstallments(0)
        }
        confirmPayment.setOrderId(dortarixOrderId2)
        confirmPayment.setIndigoTransactionId(transactionId)
        confirmPayment.setPaymentMethodRequest(paymentMethodRequest)
        request.setConfirmPayment(confirmPayment)
        return request
    }

    private fun processHyperCall(payload: JSONObject?) {
        Logger.debug(TAG, "processCall")

        if (hyperServices == null || !hyperServices!!.isInitialised) {
            return
        }
        hyperServices?.process(activity as FragmentActivity, rootView, payload)

        // Available-apps lookups, card lists and wallet refreshes are not tracked as transactions.
        if (!(StringUtils.isEqual(
                payload!!.getJSONObject(DortarixConstants.Key.PAYLOAD.getValue()).getString(
                    DortarixConstants.Key.ACTION.getValue()
                ), "upiTxn"
            ) && payload.getJSONObject(DortarixConstants.Key.PAYLOAD.getValue()).has("getAvailableApps") ||
                    StringUtils.isEqual(
                        payload.getJSONObject(DortarixConstants.Key.PAYLOAD.getValue())
                            .getString(DortarixConstants.Key.ACTION.getValue()), "cardList"
                    ) ||
                    StringUtils.isEqual(
                        payload.getJSONObject(DortarixConstants.Key.PAYLOAD.getValue())
                            .getString(DortarixConstants.Key.ACTION.getValue()),
                        "refreshWalletBalances"
                    ))
        ) {
            appendDortarixRequest(
                payload.getJSONObject(DortarixConstants.Key.PAYLOAD.getValue())
                    .getString(DortarixConstants.Key.ACTION.getValue()), payload, null
            )
            fetchDortarixTransactionStatus(
                docId, jsonPayload
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    private fun buildFnplConfirmRequest(
        fnplToken: String
    ): FNPLConfirmPaymentRequest {
        val fnplConfirmPayment = FNPLConfirmPayment()
        fnplConfirmPayment.setIndigoTransactionId(App.getInstance().getTransactionId())
        fnplConfirmPayment.setOrderId(App.getInstance().getOrderId())

        val paymentMethodRequest = PaymentMethodRequest().apply {
            if (StringUtils.isEmpty(paymentMethodCode)) {
                setPaymentMethodCode("SK")
            } else {
                setPaymentMethodCode(paymentMethodCode)
            }
            if (flexPay) {
                setAmount(priceCalculator.getGrandTotal())
            } else {
                if (priceCalculator.getPaymentState().isActive()) {
                    setAmount((priceCalculator.getOriginalTotal()).minus(priceCalculator.getDiscountAmount()))
                } else {
                    setAmount(priceCalculator.getGrandTotal())
                }
            }
            setInstallments(0)
            setCurrencyCode(priceCalculator.getCurrencyCode())
        }

        fnplConfirmPayment.setPaymentMethodRequest(paymentMethodRequest)

        val paymentFields = PaymentFields().apply {
            setEncValue(StringUtils.replace(fnplToken, "encryptedValue=", ""))
        }

        paymentMethodRequest.setPaymentFields(paymentFields)

        return FNPLConfirmPaymentRequest().apply {
            setFnplConfirmPayment(fnplConfirmPayment)
        }
    }

    /**
     * Completes the status check with a positive result when it fails.
     */
    private fun onStatusCheckError(emitter: io.reactivex.ObservableEmitter<Boolean>, e: Exception) {
        e.printStackTrace()
        emitter.onNext(true)
        emitter.onComplete()
    }

    private fun onVoucherRemoved(view: View?, data: Data, result: VoucherResponse) {
        if (view != null) {
            appliedVouchers.remove(data)
            removeVoucherView(view)
            refreshPaymentState(false, false)
            if (CollectionUtils.isEmpty(appliedVouchers) && priceCalculator.getBaseAmount() == 0.0) {
                priceCalculator.setVoucherCode("")
            }
        }
    }

    /**
     * Applies the booking to the price calculator and starts either the welcome benefit
     * lookup or the regular payment flow.
     */
    private fun updateBooking(booking: Booking?) {
        if (booking != null) {
            priceCalculator.setBooking(booking)
            val currencyCode = priceCalculator.getCurrencyCode()
            if ("INR".equals(currencyCode, ignoreCase = true) &&
                UserRequestManager.getInstance().isLogined() &&
                isBookingFlow() &&
                (welcomeBenefitEnabled || hasWelcomeBenefits)
            ) {
                fetchWelcomeBenefits()
            } else {
                proceedToPayment()
            }
            isPrimeBundleTaken = SsrFilter.isPrimeBundleTakenInBooking(booking) == 4
        }
    }
}
