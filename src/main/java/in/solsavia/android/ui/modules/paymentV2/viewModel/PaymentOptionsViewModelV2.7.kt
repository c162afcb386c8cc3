package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.App
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN.DortarixUpiCollectTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN.DortarixUpiIntentTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.walletTxN.DortarixWalletRedirectTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.WalletList
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.postCredit.response.PaymentCustomerCreditsAddv2
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.razorPay.response.PayLaterResponse
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.network.utils.PaymentSdkHelper
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.ui.base.BaseViewModel
import java.util.Timer
import java.util.UUID
import utils.AppConfig
import utils.CollectionUtils
import utils.DateFormatUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import analytics.AnalyticsTracker
import eventlog.AnalyticsLogger
import payment.UpiOption
import listeners.CountryChangeListener

/**
 * Several lateinit fields, including orderId, bookingChannel, commentText and appliedVouchers,
 * must be assigned before the flows that read them. Otherwise those flows throw
 * UninitializedPropertyAccessException.
 */
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {
    private val pinLength: Int
    private val mobileMaxLength: Int
    private val countryCode = ObservableField<String>(LocalizedStrings.getLocalizedString("indiaCode"))
    private val isErrorFlag = ObservableBoolean(false)
    private val isLoading2 = ObservableBoolean(false)
    private val errorMessage: MutableLiveData<String>
    private val paymentsRequestManager: PaymentsRequestManager
    private val cardExpiry = ObservableField("")
    private val cardCvv = ObservableField("")
    private val cardCvv2 = ObservableField("")
    private val cashInputState: ObservableField<String>
    private var savedCards = mutableListOf<Card>()
    private var wallets = mutableListOf<WalletList>()
    private lateinit var orderId: String
    private var bankCode: String? = null
    private var cardHolderName: String? = null
    private var payLaterRedirectUrl: String? = null
    private lateinit var bookingChannel: String
    private lateinit var commentText: String
    private var upiDetails: UpiOption? = null
    private lateinit var gstNumber: String
    private var bookingKey: String? = null
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var appliedPromoCodes = mutableListOf<String>()
    /**
     * Discounts are keyed by promo code. A key that is present means the promo has already been
     * applied during this screen's lifetime.
     */
    private val appliedPromoDiscounts = HashMap<String, Double>()
    private var welcomeBenefitPromos = mutableListOf<WelcomeBenefitPromoResponse>()
    private lateinit var appliedVouchers: MutableList<Data>
    private lateinit var voucherCode: String
    lateinit var activity: Activity
    lateinit var rootView: ViewGroup
    lateinit var voucherRequest: VoucherRequest
    private lateinit var paymentMethods: MutableList<DortarixPaymentMethods>
    private var clientAuthToken: String? = null
    private lateinit var dynamicViewModel: DynamicViewModelPaymentV2
    private var selectedPaymentMode: String? = null
    private var retryCount = 0
    private var isNomineeMatched = false
    private var nomineePassengerKeys = mutableListOf<String>()
    private var rewardInfo: Info? = null
    private var isCashCreditEnabled: Boolean = false
    private var availableIndigoCash = 0.0
    private var isLoading = false
    private var isPaymentInProgress = false
    private lateinit var cardType: String
    private var paymentKey: String? = null
    private var exModification = false
    private var attemptCount = 0
    private val maxPollAttempts: Int
    private var selectedTabIndex = 0
    private var totalAmount: Double = 0.0
    private var isPromoApplied = false
    private var isRedirectHandled = false
    private var keepAliveTimer: Timer? = null

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }

    /**
     * Handles the response received from the "Pay Later" payment initiation flow.
     *
     * This method processes the response of the pay-later API call. It verifies whether
     * a valid redirect URL is present in the response:
     * - If the redirect URL is empty, it displays an error message.
     * - Otherwise, it stores the order ID, keeps the redirect URL
     *   and triggers the event to continue the payment process on the view layer.
     *
     * Additionally, it starts a keep-alive timer whose interval is taken from the app configuration.
     *
     * @param viewModel The current instance of [PaymentOptionsViewModelV2] handling the flow.
     * @param it The response received from the pay-later API, containing order ID and redirect URL.
     */

    private fun handlePayLaterResponse(
        viewModel: PaymentOptionsViewModelV2,
        it: PayLaterResponse?
    ) {
        // The error is shown only when a response exists and has an empty redirect URL.
        if (it != null && StringUtils.isEmpty(it.redirectUrl)) {
            viewModel.showMessage(LocalizedStrings.getLocalizedString("unableToCreatePayLaterBooking"))
        } else {
            viewModel.orderId = it?.orderId.toString()
            // The order id is also kept on the App instance so that it can be read outside this
            // view model.
            App.getInstance().setOrderId(viewModel.orderId)
            viewModel.payLaterRedirectUrl = it?.redirectUrl
            viewModel.triggerEventToView(8)
            // The keep-alive timer starts only after the order id and redirect URL are stored.
            viewModel.startKeepAliveTimer()
        }
    }
    private fun requestCreditRefund() {
        execute(31, true, false,
            paymentsRequestManager.refundCustomerCredit(
                72,
                getPriceCalculator().getCreditReference()
            ),
            { onRefundSuccess(this, it) },
            { showRefundError(this, it) })
    }

    /**
     * Handles the nominee details of the user.
     *
     * Every passenger of the booking whose first name, last name and, when known, date of birth
     * match a nominee is remembered, and reward points are fetched with the match result.
     */
    private fun onNomineeDetailsReceived(
        booking: Booking,
        viewModel: PaymentOptionsViewModelV2,
        response: NomineeDetailResponse
    ) {
        if (response.data.status.equals("success", ignoreCase = true)) {
            for (datum in response.data.data) {
                for (passenger in booking.passengers) {
                    // When no date of birth can be formatted, only the first and last names are
                    // compared.
                    val dateOfBirth = DateFormatUtils.formatDateOfBirth(passenger.value.info.dateOfBirth)
                    val name = passenger.value.name
                    if (datum.cunName.equals(name.first, ignoreCase = true)
                        && datum.cunLastName.equals(name.last, ignoreCase = true)
                        && (dateOfBirth == null || datum.cunDob.equals(dateOfBirth, ignoreCase = true))
                    ) {
                        // Once this flag is set it is never reset here, so a single match marks
                        // the whole booking. A passenger who matches several nominee entries is
                        // added once for each entry.
                        viewModel.isNomineeMatched = true
                        viewModel.nomineePassengerKeys.add(passenger.key)
                    }
                }
            }
        }
        // Reward points are fetched even when the status is not "success". In that case no
        // passenger has been matched.
        viewModel.fetchRewardPoints(viewModel.isNomineeMatched)
    }

    private fun onPayLaterError(viewModel: PaymentOptionsViewModelV2, error: ApiError) {
        viewModel.showMessage(error.message)
    }

    private fun showRefundError(viewModel: PaymentOptionsViewModelV2, it: ApiError) {
        viewModel.showMessage(it.message)
    }

    /**
     * Starts a timer that runs a keep-alive task at the interval configured in minutes,
     * up to the configured keep-alive count.
     */
    private fun startKeepAliveTimer() {
        val keepAliveCount = AppConfig.getConfig().keepAliveCount
        // The count is kept in a one-element array so the timer task can increment the same value
        // on every run.
        val counter = intArrayOf(0)
        // The configured minutes are converted to milliseconds. For example, 5 minutes gives
        // 300000 ms.
        val period = (AppConfig.getConfig().keepAliveTimeInMinutes * 60 * 1000).toLong()
        keepAliveTimer = Timer()
        val task = KeepAliveTimerTask(counter, keepAliveCount, this)
        // The first run happens after one full period, not immediately, and runs repeat at a fixed
        // rate.
        keepAliveTimer?.scheduleAtFixedRate(task, period, period)
    }

    private fun onNomineeDetailsError(viewModel: PaymentOptionsViewModelV2, it: ApiError) {
        // A failed nominee lookup is treated as no match, so reward points are still fetched.
        viewModel.fetchRewardPoints(false)
    }

    /**
     * Pays with the indigo cash entered by the user.
     *
     * When the available cash covers the whole amount payable, the payment is completed with cash;
     * otherwise an entered amount above 1 and not above the amount payable is added as a part payment.
     */
    private fun payWithIndigoCash() {
        // The check for a missing currency code runs before any analytics are tracked, so an
        // aborted attempt is not counted.
        if (TextUtils.isEmpty(getPriceCalculator().getCurrencyCode())) {
            errorMessage.setValue(getLocalizedString("apiError"))
            return
        }
        trackPaymentAnalytics()
        val editedCash = if (StringUtils.isEmpty(cashInputState.get())) {
            0.0
        } else {
            cashInputState.get().toString().toDouble()
        }
        if (editedCash == 0.0) {
            errorMessage.setValue(getLocalizedString("inputCashToRedeem"))
            return
        }
        if (editedCash > getPriceCalculator().getTotalPayable()) {
            errorMessage.setValue(getLocalizedString("inputCashMoreThanTotal"))
            return
        }
        // Earlier checks already reject an amount above the total payable, so this branch runs
        // only when the entered cash equals the total payable and the available cash covers it.
        // For example, with 5000 payable, 5000 entered and 6000 available, the whole booking is
        // paid with cash, and the total payable is sent rather than the entered figure.
        if (availableIndigoCash >= editedCash && editedCash >= getPriceCalculator().getTotalPayable()) {
            execute(30, true, true,
                paymentsRequestManager.completeIndigoCashPaymentProcess(
                    getPriceCalculator().getTotalPayable(),
                    getPriceCalculator().getCurrencyCode(),
                    isAdobeAnalyticsEnabled(),
                    getPriceCalculator().getPromoDiscount(),
                    appliedPromoCodes,
                    isPaymentInProgress
                ),
                { onPaymentRequestSuccess(this, it) },
                { onPaymentRequestFailure(this, it) })
        } else {
            // This branch handles a part payment of the entered amount. For example, with 5000
            // payable, 2000 entered and 3000 available, 2000 is sent. Both the available and the
            // entered amount must exceed 1.0.
            if (availableIndigoCash > 1.0 && editedCash > 1.0 && editedCash <= getPriceCalculator().getTotalPayable()) {
                execute(30, true, true,
                    paymentsRequestManager.makeIndigoCashPayment(
                        editedCash,
                        getPriceCalculator().getCurrencyCode(),
                        0,
                        ArrayList()
                    ),
                    { onIndigoPaymentResponse(this, editedCash, it) },
                    { onPaymentErrorDisplayed(it) })
                // Returning here keeps the funds error state from being posted after a part
                // payment is sent.
                return
            }
            // This is reached only when the available or the entered cash is 1.0 or less, because
            // the part-payment branch returns first.
            stateLiveData.setValue(UiStateFactory.error(getLocalizedString("indiGoCashFundsError")))
        }
    }

    /**
     * Handles the successful response of a credit refund transaction.
     *
     * After a successful refund:
     * - Clears the stored payment key if no vouchers are applied.
     * - Adds the applied indigo cash back to the available indigo cash.
     * - Updates the available indigo cash.
     * - Resets the applied indigo cash amount and the credit card expansion.
     * - Stops the payment progress indicator.
     * - Updates the commit state.
     *
     * @param viewModel The view model processing the refund response.
     * @param it Boolean indicating whether the refund was successful.
     */
    private fun onRefundSuccess(
        viewModel: PaymentOptionsViewModelV2,
        it: Boolean
    ) {
        // The payment key is kept while any voucher is applied. It is cleared only when the
        // voucher list is empty.
        if ((CollectionUtils.isEmpty(viewModel.appliedVouchers))) {
            viewModel.getPriceCalculator().setPaymentKey("")
        }
        // The sum is read before the indigo cash amount is reset to 0.0 further down, so this call
        // has to stay above that reset. For example, 3000 available plus 2000 applied passes 5000
        // here.
        viewModel.setPromoDiscount(
            (viewModel.availableIndigoCash + viewModel.getPriceCalculator()
                .getIndigoCashAmount())
        )
        viewModel.updateAvailableCash()
        viewModel.getPriceCalculator().setIndigoCashAmount(0.0)
        viewModel.setCreditCardExpanded(false)
        viewModel.setPaymentProcessing(false)
        viewModel.updateCommitState(false, false)
    }

    /**
     * Initiates the UPI Collect payment flow using the Dortarix payment gateway.
     *
     * This method constructs and sends a `DortarixRequest` with the details required for a UPI Collect transaction.
     * It performs the following steps:
     * - Resets the redirect pending flag.
     * - Prepares the `DortarixUpiCollectTxNPayload` with UPI Collect-specific data such as:
     *   - VPA (Virtual Payment Address)
     *   - Display note
     *   - Auth token
     *   - Order ID
     * - Configures the payment to indicate that UPI SDK is not used (`upiSdkPresent = false`).
     * - Generates a new `requestId`.
     * - Resets the payment state process flag.
     * - Converts the `DortarixRequest` to a JSON object and passes it to `processHyperCall()` to initiate the payment.
     */
    private fun startUpiCollectPayment() {
        setRedirectPending(false)
        val dortarixUpiCollectTxNRequest = DortarixRequest<DortarixUpiCollectTxNPayload>()
        val dortarixUpiCollectTxNPayload = DortarixUpiCollectTxNPayload()
        dortarixUpiCollectTxNPayload.action = "upiTxn"
        // orderId is lateinit, so this throws UninitializedPropertyAccessException if no order has
        // been created yet.
        dortarixUpiCollectTxNPayload.orderId = orderId
        // When no UPI details are set, the VPA is sent as null.
        dortarixUpiCollectTxNPayload.custVpa = upiDetails?.getCustomerVpa()
        // A collect request goes to the customer's VPA, so no UPI app is launched on the device.
        dortarixUpiCollectTxNPayload.upiSdkPresent = false
        dortarixUpiCollectTxNPayload.displayNote = getLocalizedString("upiCollectDisplayNote")
        dortarixUpiCollectTxNPayload.clientAuthToken = clientAuthToken
        // Every attempt gets a fresh request id, so a retry is never sent with the same id.
        dortarixUpiCollectTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixUpiCollectTxNRequest.service = "in.dortarix.hyperapi"
        dortarixUpiCollectTxNRequest.payload = dortarixUpiCollectTxNPayload
        // The payment state process flag is cleared before the SDK call, so the result of this
        // call is not handled as an earlier attempt.
        getPriceCalculator().setPaymentStateProcess(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixUpiCollectTxNRequest)
        processHyperCall(jsonObject)
    }

    /**
     * Handles the successful response from a payment request.
     *
     * This method is invoked when a payment request is completed successfully.
     * It logs the payment request event and triggers
     * the submission of the Travel Assist policy associated with the booking.
     *
     * The response contains the `recordLocator`, which is used for tracking and identifying
     * the booking in subsequent operations.
     *
     * @param it The API response containing the result of the payment request,
     *           expected to include a `recordLocator` in `BaseResponseContainer<IndigoBookingCommitRoute>`.
     */
    private fun onPaymentRequestSuccess(
        viewModel: PaymentOptionsViewModelV2,
        it: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>
    ) {
        // A missing record locator becomes an empty string. The event is still logged and the
        // policy still submitted.
        val locator = it.data?.data?.recordLocator ?: ""
        AnalyticsLogger.getInstance().logEvent(
            "create_payment_request",
            viewModel.selectedPaymentMode,
            viewModel.getEmptyString(),
            "",
            locator,
            "success"
        )
        viewModel.submitTravelAssistPolicy(it, locator)
    }

    private fun trackPaymentAnalytics() {
        if (isAdobeAnalyticsEnabled()) {
            val model = App.getInstance().adobeAnalyticsModel
            // Null or empty values are sent as empty strings. bookingChannel and voucherCode are
            // lateinit and must be set before this runs.
            model.setPaymentMode(if (TextUtils.isEmpty(selectedPaymentMode)) "" else selectedPaymentMode)
            model.setBookingChannel(if (TextUtils.isEmpty(bookingChannel)) "" else bookingChannel)
            model.setVoucherCode(if (!TextUtils.isEmpty(voucherCode)) voucherCode else "")
            model.setCurrencyCode(getPriceCalculator().getCurrencyCode())
            model.setPaymentGateway("DORTARIX")
            model.setPaymentDescriptor(getPaymentDescriptor())
            App.getInstance().setAdobeAnalyticsModel(model)
            AnalyticsTracker.trackPaymentAction(
                model,
                "PaymentOptions",
                "Pay"
            )
        } else {
            val currentBooking = getPriceCalculator().getBooking()
            // The record locator passed here is null when the price calculator holds no booking.
            AnalyticsTracker.trackPaymentClick(currentBooking?.recordLocator)
        }
    }

    private fun updateBookingInfo() {
        getPriceCalculator().setBooking(getCurrentBooking())
    }

    /**
     * Initiates the UPI Intent payment flow using the Dortarix payment gateway.
     *
     * This method constructs a `DortarixRequest` for a UPI Intent transaction and performs the following:
     * - Resets the redirect pending flag.
     * - Prepares the `DortarixUpiIntentTxNPayload` with required parameters such as:
     *   - Selected UPI app (`payWithApp`)
     *   - Display note
     *   - Auth token
     * - Sets `upiSdkPresent = true` since the UPI intent flow redirects to an external UPI app.
     * - Requests the SDK to show a loader while processing.
     * - Generates a unique `requestId`.
     * - Resets the payment state process flag.
     * - Converts the request to a JSON object and triggers it via `processHyperCall()`.
     *
     * @param payWithApp The package name of the UPI app selected for the payment.
     */
    private fun startUpiIntentPayment(payWithApp: String) {
        setRedirectPending(false)
        val dortarixUpiIntentTxNRequest = DortarixRequest<DortarixUpiIntentTxNPayload>()
        val dortarixUpiIntentTxNPayload = DortarixUpiIntentTxNPayload()
        dortarixUpiIntentTxNPayload.action = "upiTxn"
        dortarixUpiIntentTxNPayload.orderId = orderId
        // The intent flow hands off to the app given in payWithApp, unlike the collect flow.
        dortarixUpiIntentTxNPayload.upiSdkPresent = true
        dortarixUpiIntentTxNPayload.payWithApp = payWithApp
        dortarixUpiIntentTxNPayload.displayNote = getLocalizedString("upiIntentDisplayNote")
        dortarixUpiIntentTxNPayload.clientAuthToken = clientAuthToken
        dortarixUpiIntentTxNPayload.showLoader = true
        dortarixUpiIntentTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixUpiIntentTxNRequest.service = "in.dortarix.hyperapi"
        dortarixUpiIntentTxNRequest.payload = dortarixUpiIntentTxNPayload
        getPriceCalculator().setPaymentStateProcess(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixUpiIntentTxNRequest)
        processHyperCall(jsonObject)
    }

    /**
     * Handles a failed payment request.
     *
     * This method is invoked when a payment attempt fails. It:
     * - Logs the failure event with the payment mode.
     * - Sends failure analytics with the error code to the tracking system.
     * - Resets the network session.
     *
     * @param it The error encountered during the payment process, including code and message.
     */
    private fun onPaymentRequestFailure(viewModel: PaymentOptionsViewModelV2, it: ApiError) {
        AnalyticsLogger.getInstance().logEvent(
            "create_payment_request",
            viewModel.selectedPaymentMode,
            viewModel.getEmptyString(),
            "",
            "",
            "failed"
        )
        AnalyticsTracker.trackPageError(
            App.getInstance().adobeAnalyticsModel,
            "PaymentOptions",
            true
        )
        AnalyticsTracker.trackBookingStatus(
            App.getInstance().bookingFlow,
            !viewModel.isAdobeAnalyticsEnabled(),
            false,
            "Failed",
            "Cancelled",
            App.getInstance().adobeAnalyticsModel,
            viewModel.getCurrentBooking()
                .recordLocator,
            it.errorCode
                .toString(),
            viewModel.getLocalizedString("apiError"),
            viewModel.getCurrentBooking()
                .appliedSsrQuantityAndAmount
        )
        // The session is reset only after all failure tracking has read the current booking.
        viewModel.resetNetworkSession()
    }

    private fun trackPaymentResult(isSuccess: Boolean, isCancelled: Boolean) {
        if (isSuccess) {
            AnalyticsTracker.trackBookingStatus(
                App.getInstance().bookingFlow,
                getExtras().containsKey("isOpenFromModification"),
                true,
                "Complete",
                "Confirmed",
                App.getInstance().adobeAnalyticsModel,
                if (getCurrentBooking() != null) getCurrentBooking().recordLocator else "",
                "",
                LocalizedStrings.getLocalizedString("loanApplicationRejectedMsg"),
                getCurrentBooking()
                    .appliedSsrQuantityAndAmount
            )
        } else {
            // The double bang throws when BookingRequestManager holds no booking, so every failure
            // or cancel path requires a booking there.
            setBooking(
                BookingRequestManager.getInstance()
                    .getBooking()!!
            )
            if (isCancelled) {
                AnalyticsTracker.trackBookingStatus(
                    App.getInstance().bookingFlow,
                    !isAdobeAnalyticsEnabled(),
                    false,
                    "Rejected",
                    "Cancelled",
                    App.getInstance().adobeAnalyticsModel,
                    if (getCurrentBooking() != null) getCurrentBooking().recordLocator else "",
                    "",
                    LocalizedStrings.getLocalizedString("apiError"),
                    if (getCurrentBooking() != null) getCurrentBooking().appliedSsrQuantityAndAmount else HashMap()
                )
            } else {
                AnalyticsTracker.trackBookingStatus(
                    App.getInstance().bookingFlow,
                    !isAdobeAnalyticsEnabled(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().adobeAnalyticsModel,
                    if (getCurrentBooking() != null) getCurrentBooking().recordLocator else "",
                    "",
                    LocalizedStrings.getLocalizedString("apiError"),
                    getCurrentBooking()
                        .appliedSsrQuantityAndAmount
                )
            }
        }
    }

    private fun applyRedeemableAmount() {
        // The negated comparison also rejects NaN, not only zero and negative amounts. Nothing is
        // applied while the error flag is set.
        if (!(this.totalAmount > 0.0) || isErrorFlag.get()
        ) return
        val savedTotalDue: Double = getCurrentBooking().getBalanceDue()
        // The balance is the amount due minus the promo and voucher discounts. For example, 8000
        // due with a 500 promo and a 1000 voucher leaves 6500. Then 7000 entered is capped at
        // 6500, while 3000 entered is kept as it is.
        val balance =
            savedTotalDue - (getPriceCalculator().getPromoDiscount() + getPriceCalculator().getVoucherDiscount())
        if (totalAmount >= balance) {
            // The currency symbol is joined to the Double as text, so 6500 shows as the symbol
            // followed by "6500.0".
            setErrorMessage(getCurrentBooking().getCurrencySymbol() + balance)
            setTotalFare(balance)
        } else {
            setErrorMessage(getCurrentBooking().getCurrencySymbol() + this.totalAmount)
            setTotalFare(totalAmount)
        }
    }

    /**
     * Initiates a wallet-based payment using the Dortarix Hyper SDK with a redirect flow.
     *
     * This method is used when the user selects a wallet payment option that requires redirecting to an external app or page.
     * It performs the following steps:
     * - Constructs a `DortarixRequest` with the required transaction details.
     * - Sets the action type to wallet transaction.
     * - Includes the selected `paymentMethod` (wallet identifier), `orderId`, auth token, and `endUrls` for redirection after payment.
     * - Marks `showLoader` as true to indicate loading state.
     * - Resets the payment state process flag.
     * - Converts the request to JSON and processes it via `processHyperCall()`.
     *
     * @param paymentMethod The identifier of the selected wallet payment method.
     */
    private fun startWalletRedirectPayment(paymentMethod: String) {
        val dortarixWalletRedirectTxNRequest = DortarixRequest<DortarixWalletRedirectTxNPayload>()
        val dortarixWalletRedirectTxNPayload = DortarixWalletRedirectTxNPayload()
        val endUrls: MutableList<String> = mutableListOf()
        // The SDK treats navigation to this single end URL as the end of the wallet redirect.
        endUrls.add("https://www.airline.example/")
        dortarixWalletRedirectTxNPayload.action = "walletTxn"
        dortarixWalletRedirectTxNPayload.orderId = orderId
        dortarixWalletRedirectTxNPayload.paymentMethod = paymentMethod
        dortarixWalletRedirectTxNPayload.endUrls = endUrls
        dortarixWalletRedirectTxNPayload.clientAuthToken = clientAuthToken
        dortarixWalletRedirectTxNPayload.showLoader = true
        dortarixWalletRedirectTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixWalletRedirectTxNRequest.service = "in.dortarix.hyperapi"
        dortarixWalletRedirectTxNRequest.payload = dortarixWalletRedirectTxNPayload
        // The flag is cleared before the SDK call, as in the UPI flows.
        getPriceCalculator().setPaymentStateProcess(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixWalletRedirectTxNRequest)
        processHyperCall(jsonObject)
    }

    /**
     * Handles the response received from the Indigo payment process.
     *
     * This method processes the response for Indigo payments. If the payment is successful (based on
     * `PaymentsRequestManager.isIndigoPaymentSuccess`), it:
     * - Retrieves the payment key from the response.
     * - Stores the payment key in the price calculator.
     * - Sets the indigo cash amount to the amount entered by the user.
     * - Adds the credit view to the dynamic UI.
     *
     * If the payment fails or the response is invalid, an error message is displayed using the application's
     * localized strings.
     *
     * @param editedCash The indigo cash amount entered by the user.
     * @param responseResource The API response containing the payment result and any associated data.
     */
    private fun onIndigoPaymentResponse(
        viewModel: PaymentOptionsViewModelV2,
        editedCash: Double,
        responseResource: ApiResponse<BaseResponseContainer<*>>
    ) {
        // The data is cast to PaymentCustomerCreditsAddv2, so any other data type on a successful
        // response throws a ClassCastException.
        if (PaymentsRequestManager.isIndigoPaymentSuccess(responseResource) && responseResource.data?.data != null) {
            viewModel.getPriceCalculator().setPaymentKey(
                (responseResource.data?.data as PaymentCustomerCreditsAddv2).payment
                    .paymentKey
            )
            // The entered amount stored here is read back when a credit refund succeeds and is
            // added to the available cash.
            viewModel.getPriceCalculator().setIndigoCashAmount(
                editedCash
            )
            viewModel.addCashCreditView(viewModel.dynamicViewModel)
        } else {
            viewModel.stateLiveData.setValue(UiStateFactory.error(viewModel.getLocalizedString("apiError")))
        }
    }

    private fun trackBookingDetails(pnr: String) {
        // Route in the form "ORIGIN-DESTINATION,departure-arrival", journeys separated by "|"
        var route = ""
        if (getCurrentBooking().journeys != null) {
            for (journey in getCurrentBooking().journeys) {
                // The separator is added only before the second and later journeys, so no leading
                // or trailing bar appears.
                if (!StringUtils.isEmpty(route)) {
                    route =
                        "$route|"
                }
                route += (journey.designator.origin + "-" + journey.designator.destination + "," +
                        DateFormatUtils.formatJourneyTime(journey.designator.departure) + "-" +
                        DateFormatUtils.formatJourneyTime(journey.designator.arrival))
            }
        }
        // An empty pnr falls back to the record locator of the current booking.
        val recordLocator: String = if (StringUtils.isEmpty(pnr)) {
            getCurrentBooking().recordLocator
        } else {
            pnr
        }
        // commentText is lateinit and must be set before purchase logging. The last flag is true
        // only for a modification made while Adobe analytics is off.
        PaymentSdkHelper.logPurchase(
            getPriceCalculator().getTotalPayable(),
            recordLocator,
            getCurrentBooking().currencyCode,
            commentText,
            route,
            exModification && !isAdobeAnalyticsEnabled()
        )
    }

    /**
     * Updates the welcome benefit promo codes when the user applies or removes one.
     *
     * It identifies the promo code corresponding to the given reference and performs the following:
     *
     * - If the promo is checked and promo codes are already applied, it removes the promo code.
     * - If the promo is unchecked and its discount is already known, nothing is requested again.
     * - If the promo is unchecked otherwise, it applies the promo using [applyWelcomeBenefitPromo].
     * - Unless the promo code was removed, it refreshes the payment amount to reflect any discount changes.
     *
     * @param reference The unique reference associated with the promo.
     * @param isChecked Boolean indicating whether the promo is checked.
     * @param travellingIntentData Optional reward info passed on when the promo is applied.
     */
    private fun updatePromoCodesList(
        reference: String,
        isChecked: Boolean,
        travellingIntentData: Info?
    ) {
        // The first promo whose reference matches is used. Later entries with the same reference
        // are ignored.
        var promoCode = ""
        for (promos in welcomeBenefitPromos) {
            if (StringUtils.equals(promos.prcReference, reference)) {
                promoCode = promos.prcPromoCode
                break
            }
        }
        // Receiving true here means the promo is being removed. When any promo code is already
        // applied, the code is removed and the method returns without the amount refresh below.
        if (isChecked && !CollectionUtils.isEmpty(appliedPromoCodes)) {
            removeWelcomePromo(promoCode)
            return
        }
        // A promo whose discount is already stored is not requested again, so items that are
        // recreated do not repeat the API call.
        if (isChecked.not() && appliedPromoDiscounts.containsKey(promoCode)) {
            Log.d(
                TAG,
                "updatePromoCodesList: nothing to implement just to prevent api call on recreation of items"
            )
        } else if (isChecked.not()) applyWelcomeBenefitPromo(
            isChecked,
            promoCode,
            travellingIntentData
        )

        // This refresh runs for both unchecked paths. It also runs when the promo is checked but
        // no promo code is applied yet, in which case nothing is removed or applied.
        refreshPaymentAmount()
    }
}
