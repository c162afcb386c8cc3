package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.persistent.SharedPrefHandler
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderCreationResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response.DortarixOrderStatusConfirmResponse
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.solsavia.android.ui.base.ViewEventListener
import analytics.AnalyticsLogger
import listeners.CountryChangeListener
import logging.AppLogger
import org.json.JSONObject
import tracker.AnalyticsTracker
import tracking.AppAnalytics
import utils.AppConfig
import utils.AppUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.ScratchCardListSetup
import utils.StringUtils
import java.util.Locale

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var hasSavedCard = false
    private var maxStatusChecks = 0L
    private var flyNowPayLaterEnabled = false
    private var availableIndigoCash = 0.0
    private var bankCode: String? = null
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var appliedPromo: PromoCodeResponseV2? = null
    private var hasCommittedOrder = false

    @JvmField
    var activity: Activity? = null

    @JvmField
    var rootView: ViewGroup? = null

    @JvmField
    var voucherRequest: VoucherRequest? = null
    private var clientAuthToken: String? = null
    private var creditCardExpanded = false
    private var cardModel: CreditDebitCardModel? = null
    private var selectedPaymentMode: String? = null
    private var cardHolderName3: String? = null
    private var creditShellAmount = 0.0
    private var pnr2: String? = null
    private val countryCode = ObservableField<String>(LocalizedStrings.get("indiaCode"))
    private val flagDrawable = ObservableField<Drawable>(getDrawable(R.drawable.ic_india))
    private val cardNumber2 = ObservableField<String>("")
    private val cardExpiry = ObservableField<String>("")
    private val cardCvv = ObservableField<String>("")
    private val cardCvv2 = ObservableField<String>("")
    private val paymentsRequestManager: PaymentsRequestManager
    private var orderId: String
    private var dortarixOrderId2: String
    private var promoCode: String
    private var pointsToRedeem: String
    private var paymentMethodCode: String
    private val blockedCards: MutableList<String>
    private var bankList: MutableList<String>
    private val promoMessage: ObservableField<String>
    private val otpText: ObservableField<String>
    private val loadingState: MutableLiveData<Boolean>
    private var voucherCode: String
    private var isFirstLoad = false
    private var paymentMethods: List<DortarixPaymentMethods>
    private var jsonPayload: JSONObject
    private var docId: String
    private val defaultStep: Int
    private var retryCount4 = 0
    private var currentStep = 0
    private val maskChar: Char

    private fun hasPrtOrPriCharge(): Boolean {
        // Returns true on the first PRT or PRI service charge, compared ignoring case. A passenger
        // with no fees, or a fee with no service charges, ends the scan with false.
        if (AppUtils.isNullOrEmpty(getBooking().passengers)) {
            return false
        }
        for (passenger in getBooking().passengers) {
            val value = passenger.value
            if (AppUtils.isNullOrEmpty(value.fees)) {
                return false
            }
            for (fee in value.fees) {
                if (AppUtils.isNullOrEmpty(fee.serviceCharges)) {
                    return false
                }
                for (details in fee.serviceCharges) {
                    if (StringUtils.areEqualIgnoreCase(details.ticketCode, "PRT")
                        || StringUtils.areEqualIgnoreCase(details.ticketCode, "PRI")
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Pushes payment mode, card holder name, promo code and voucher code to the
     * Firebase params model, then hands the updated params to AnalyticsLogger.
     */
    private fun updateFirebaseParams() {
        val appAnalytics = App.getInstance().fireBaseParamsModel
        // A null mode or holder name is sent as an empty string.
        appAnalytics.setPaymentMode(selectedPaymentMode.orEmpty())
        appAnalytics.setCardHolderName(cardHolderName3.orEmpty())
        appAnalytics.setPromoCode(if (TextUtils.isEmpty(promoCode)) "" else promoCode)
        appAnalytics.setVoucherCode(if (!TextUtils.isEmpty(voucherCode)) voucherCode else "")

        App.getInstance().setFireBaseParamsModel(appAnalytics)
        val logger = AnalyticsLogger.getInstance()
        logger.setFirebaseParams(App.getInstance().fireBaseParamsModel)
        // The step is always reported as "2" with the current payment method code.
        logger.trackCheckoutStep("2", paymentMethodCode)
    }

    private fun proceedWithRedeem() {
        // For example, with a total of 5000 and a convenience fee of 200, a credit shell of 4800
        // or more gives "redeemAndPay", while 4700 gives "redeem".
        val mode: String = getLocalizedString(if (creditShellAmount >= getPaymentHelper().getTotalAmount() - getPaymentHelper().getConvenienceFee()) "redeemAndPay" else "redeem")
        setSelectedCoupon(mode)
    }

    private fun validateCardFields() {
        // All four card fields must be non-empty to enable pay. The card error is only ever turned
        // on here, never cleared.
        if (!StringUtils.isEmpty(cardNumber2.get()) && !StringUtils.isEmpty(cardExpiry.get())
            && !StringUtils.isEmpty(cardCvv.get()) && !StringUtils.isEmpty(cardCvv2.get())
        ) {
            setPayButtonEnabled(true)
        } else {
            setPayButtonEnabled(false)
            setShowCardError(true)
        }
    }

    private fun createNetBankingOrder() {
        val card = getPaymentHelper().findPaymentCard("Net Banking", null, paymentMethods, promoCode)
        // The hold comment is sent and the request is logged before the order is created, so both
        // happen even if creation fails.
        val request = buildOrderCreationRequest(card)
        addHoldPnrComment()
        logDortarixEvent("JPOrder", JSONObject(JsonUtils.toJson(request)), null)
        // Saved with docId and jsonPayload as they stand now. The same save runs again after the
        // order response.
        saveDortarixTransaction(docId, jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        execute(true, true, BookingRequestManager.getInstance().dortarixOrderCreation(request),
            { response: DortarixOrderCreationResponse -> onNetBankingOrderCreated(this, card, response) },
            { error: ApiError -> onNetBankingOrderFailed(this, error) })
    }

    private fun hasNoCovermoreComment(): Boolean {
        // The match is case-sensitive. A booking with no comments counts as having no Covermore
        // comment.
        for (comment in getBooking().comments) {
            val text = comment.text
            if (text.contains("Covermore")) {
                return false
            }
        }
        return true
    }

    private fun onPromoApplied(
        creditCardNo: String,
        promoCodeResponse: PromoCodeResponseV2?,
        vmModel: PaymentOptionsViewModelV2, promoCode: String,
        promoCodeDesc: String,
        model: Booking,
    ) {
        // The mode is forced to "Credit Card" only when both a card number and a promo response
        // are present. resetPaymentState gets the same condition.
        if (!TextUtils.isEmpty(creditCardNo) && promoCodeResponse != null) {
            vmModel.selectedPaymentMode = "Credit Card"
        }

        if (!StringUtils.isEmpty(promoCode)) {
            // Stored in upper case using the device locale.
            vmModel.setPromoCode(promoCode.uppercase(Locale.getDefault()))

            val `object` =
                if (TextUtils.isEmpty(promoCodeDesc)) model.message else promoCodeDesc
            // OTP text, when present, takes precedence over the promo description. The description
            // falls back to the booking message when empty.
            vmModel.promoMessage.set(
                if (!TextUtils.isEmpty(vmModel.otpText.get())) vmModel.otpText
                    .get() else `object`)
            val viewEventListener: ViewEventListener? =
                ScratchCardListSetup.instance.getViewEventListener()

            if (viewEventListener != null) viewEventListener.triggerEventToView(999)
        }
        vmModel.resetPaymentState(!TextUtils.isEmpty(creditCardNo) && promoCodeResponse != null)
    }

    private fun trackBookingEvent() {
        // The modify flow only records the booking total. Otherwise the PNR is tracked, and
        // tracked again with context when opened from 177.
        if (getScreenArguments() != null && isModifyFlow()) {
            val appAnalytics: AppAnalytics = App.getInstance().getAppAnalytics()
            appAnalytics.setTotalAmount(getBooking().bookingPriceBreakdown.totalAmount.toString())
            App.getInstance().setAppAnalytics(appAnalytics)
        } else {
            AnalyticsTracker.trackPnr(getBooking().recordLocator)
            if (getScreenArguments()?.getInt("ex_open_from") == 177) {
                AnalyticsTracker.trackExOpenPnr(App.getInstance().getAppContext(), getBooking().recordLocator)
            }
        }
    }

    private fun trackPaymentSelected() {
        val logger = AnalyticsLogger.getInstance()
        // The reported amount includes the convenience fee. An empty or null mode is reported as
        // "Not Defined".
        val totalAmount = getBooking().totalBookingAmount + getPaymentHelper().getConvenienceFee()
        logger.trackPaymentSelected(if (TextUtils.isEmpty(selectedPaymentMode)) "Not Defined" else selectedPaymentMode, totalAmount)
    }

    private fun redeemPoints() {
        getPaymentHelper().getPointsRedeemed().set(true)
        // pointsToRedeem must be a plain integer string, or toInt throws.
        getPaymentHelper().setRedeemedPoints(pointsToRedeem.toInt())
        getPaymentHelper().setPayableAmount(getPaymentHelper().getBaseAmount())
        // Recalculated before the info text reads the total. For example, 500 points and a total
        // of 4999.75 give "500 <text>" with "#" replaced by the currency symbol and 4999, since
        // toInt truncates.
        getPaymentHelper().recalculate()
        setPointsRedeemedInfo(
            pointsToRedeem + " " + getLocalizedString("pointsRedeemedInfo").replace(
                "#",
                getPaymentHelper().getCurrencySymbol() + " " + getPaymentHelper().getTotalAmount().toInt()
            )
        )
    }

    /**
     * In the modify flow, adds the saved fare comment (military, medical, LTC,
     * student or senior citizen) to the held PNR.
     */
    private fun addHoldPnrComment() {
        // Only one saved entry is used, in this order: military, medical, LTC, student, senior
        // citizen. The first non-empty key wins.
        val militaryInfoEmpty = StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))
        var comment: String? = null
        val commentText: String?
        // Student and senior citizen entries are stored as plain text, the others as JSON lists
        val isPlainText: Boolean
        if (!militaryInfoEmpty) {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("military_info")
            isPlainText = false
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info"))) {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info")
            isPlainText = false
        } else if (StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment"))) {
            if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info"))) {
                commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info")
                isPlainText = true
            } else if (StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id"))) {
                commentText = null
                isPlainText = false
            } else {
                commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id")
                isPlainText = true
            }
        } else {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment")
            isPlainText = false
        }
        // JSON entries are parsed as a list. Plain text entries skip parsing and stay in
        // commentText.
        val list: ArrayList<Map<String, String>>? = if (!StringUtils.isEmpty(commentText) && !isPlainText) {
            val type = object : TypeToken<ArrayList<Map<String, String>>>() {}.type
            Gson().fromJson(commentText, type)
        } else {
            null
        }
        // Runs on every call, before the PNR and modify-flow check.
        prepareHoldComment()
        if (!StringUtils.isEmpty(pnr2) && isModifyFlow()) {
            val hasTextEntry = !AppUtils.isNullOrEmpty(list) && list?.get(0)?.containsKey("text") == true
            // A JSON entry whose first element has no "text" key sends no hold comment.
            if (!hasTextEntry && !isPlainText) {
                return
            }
            val requestManager = paymentsRequestManager
            if (isPlainText) {
                comment = commentText
            } else if (list != null) {
                val entry = list[0]
                if (entry != null) {
                    comment = entry.get("text") as String?
                }
            }
            // The comment is the plain text entry as stored, or the "text" value of the first list
            // element.
            requestManager.executeNonHandlingAPI(requestManager.commentHoldPnr(comment))
        }
    }

    private fun onNetBankingOrderCreated(
        vmModel: PaymentOptionsViewModelV2,
        netBankingCard: Card,
        result: DortarixOrderCreationResponse,
    ) {
        // The client auth token and both ids are stored on the view model before the Dortarix
        // process starts. orderId takes the response's orderId, and dortarixOrderId2 takes its id.
        val dortarixOrderInitiateReturnResp = result.data.dortarixOrderInitiateReturnResp
        vmModel.clientAuthToken = dortarixOrderInitiateReturnResp.dortarix.clientAuthToken
        vmModel.orderId = dortarixOrderInitiateReturnResp.orderId
        vmModel.dortarixOrderId2 = dortarixOrderInitiateReturnResp.id
        vmModel.logDortarixEvent("JPOrder", null, JSONObject(JsonUtils.toJson(dortarixOrderInitiateReturnResp)))
        vmModel.saveDortarixTransaction(vmModel.docId, vmModel.jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        vmModel.startDortarixProcess(netBankingCard.jpPaymentMethod)
    }

    private fun onPromoError(viewModel: PaymentOptionsViewModelV2, model2: ApiError?) {
        model2?.let {
            viewModel.showError(it.message)
        }
    }

    private fun trackPaymentSubmitted() {
        val logger = AnalyticsLogger.getInstance()
        val totalAmount = getBooking().totalBookingAmount + getPaymentHelper().getConvenienceFee()
        logger.trackPaymentSubmitted(if (TextUtils.isEmpty(selectedPaymentMode)) "Not Defined" else selectedPaymentMode, totalAmount)
    }

    private fun clearRedeemedPoints() {
        // Undoes redeemPoints. It also empties blockedCards and bankList and resets the payable
        // amount to the base before the options are refreshed.
        getPaymentHelper().getPointsRedeemed().set(false)
        setPointsRedeemedInfo("")
        getPaymentHelper().setRedeemedPoints(0)
        blockedCards.clear()
        bankList.clear()
        getPaymentHelper().setPayableAmount(getPaymentHelper().getBaseAmount())
        refreshPaymentOptions(false, false)
    }

    private fun onNetBankingOrderFailed(vmModel: PaymentOptionsViewModelV2, error: ApiError) {
        vmModel.showError(error.message)
    }

    private fun isRewardsCard(cardNumber: String): Boolean {
        AppConfig.getInstance().getValidRewardsCard()
        AppConfig.getInstance().getValidRewardsXlCard()
        // cardNumber must hold at least six characters, or substring throws. Only the first six
        // digits are matched, and the match is exact against each configured bin.
        val binPrefix = cardNumber.substring(0, 6)
        for (bin in AppConfig.getInstance().getValidRewardCardBin()) {
            if (StringUtils.areEqual(binPrefix, bin)) {
                return true
            }
        }
        return false
    }

    /**
     * Success needs all three: a true response status, a Dortarix status of exactly CHARGED and a
     * booking status of exactly BookingConfirmed. CHARGED without BookingConfirmed falls to the
     * retry branch below.
     */
    private fun onOrderStatusResponse(
        vmModel: PaymentOptionsViewModelV2,
        attempt: Int,
        orderId: String,
        resp: DortarixOrderStatusConfirmResponse,
    ) {
        if (resp.data != null && resp.data.dortarixOrderStatusConfirmReturnResp.isResponseStatus()
            && StringUtils.areEqual(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "CHARGED")
            && StringUtils.areEqual(resp.data.dortarixOrderStatusConfirmReturnResp.bookingStatus, "BookingConfirmed")
        ) {
            vmModel.onPaymentCompleted(false, true, null, false)
        } else if (attempt <= vmModel.maxStatusChecks && (StringUtils.areEqualIgnoreCase(
                resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "PENDING_VBV")
                || StringUtils.areEqualIgnoreCase(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "AUTHORIZING")
                || StringUtils.areEqual(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "CHARGED"))
        ) {
            vmModel.checkOrderStatus(attempt)
        } else {
            vmModel.getPaymentHelper().setPaymentProcessing(false)
            vmModel.showError(String.format(vmModel.getLocalizedString("paymentFailedCount"), orderId))
        }
        // Runs after every branch, so each status response is logged, including the final one.
        vmModel.logOrderStatus(resp, attempt)
    }

    private fun createDortarixOrder() {
        val request = buildOrderCreationRequest(null)
        addHoldPnrComment()
        logDortarixEvent("JPOrder", JSONObject(JsonUtils.toJson(request)), null)
        saveDortarixTransaction(docId, jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        execute(true, true, BookingRequestManager.getInstance().dortarixOrderCreation(request),
            { response: DortarixOrderCreationResponse -> onOrderCreated(this, response) },
            { error: ApiError -> onOrderCreationFailed(this, error) })
    }

    private fun onPromoRemoved(vmModel: PaymentOptionsViewModelV2, response: Booking) {
        // Promo state is cleared before resetPaymentState, so the reset sees no promo.
        vmModel.appliedPromo = null
        vmModel.waiveOffPromoRoute = null
        vmModel.setPromoCode("")
        vmModel.promoMessage.set("")
        vmModel.resetPaymentState(false)
    }

    private fun showAvailableIndigoCash() {
        val amount = AppUtils.getStandardAmountWithCurrency(getPaymentHelper().getCurrency(), availableIndigoCash)
        setIndigoCashLabel(LocalizedStrings.get("availableCash") + " " + amount)
        setIndigoCashApplied(false)
    }

    private fun onOrderStatusError(
        attempt: Int,
        vmModel: PaymentOptionsViewModelV2,
        orderId: String,
        error: ApiError?,
    ) {
        // Gives up only when attempt equals maxStatusChecks exactly. Any other attempt number asks
        // for another status check.
        if (attempt.toLong() == vmModel.maxStatusChecks) {
            vmModel.getPaymentHelper().setPaymentProcessing(false)
            vmModel.showError(String.format(vmModel.getLocalizedString("paymentFailedCount"), orderId))
        } else {
            vmModel.checkOrderStatus(attempt)
        }
    }

    /**
     * Same steps as the net banking path, but this one opens the Dortarix payment page rather than
     * starting a method-specific process.
     */
    private fun onOrderCreated(vmModel: PaymentOptionsViewModelV2, result: DortarixOrderCreationResponse) {
        val dortarixOrderInitiateReturnResp = result.data.dortarixOrderInitiateReturnResp
        vmModel.clientAuthToken = dortarixOrderInitiateReturnResp.dortarix.clientAuthToken
        vmModel.orderId = dortarixOrderInitiateReturnResp.orderId
        vmModel.dortarixOrderId2 = dortarixOrderInitiateReturnResp.id
        vmModel.logDortarixEvent("JPOrder", null, JSONObject(JsonUtils.toJson(dortarixOrderInitiateReturnResp)))
        vmModel.saveDortarixTransaction(vmModel.docId, vmModel.jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        vmModel.openDortarixPaymentPage()
    }

    private fun hasWheelchairSsr(): Boolean {
        for (journey in getBooking().journeys) {
            for (segment in journey.segments) {
                for (passengerSegment in segment.passengerSegment) {
                    for (ssr in passengerSegment.value.ssrs) {
                        // Exact, case-sensitive match on WCHC or WCHR for any passenger on any
                        // segment.
                        if (StringUtils.areEqual(ssr.ssrCode, "WCHC") || StringUtils.areEqual(ssr.ssrCode, "WCHR")) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    private fun onPromoRemoveFailed(error: ApiError) {
        AppLogger.debug(TAG, "onPromoRemoveClick: $error")
    }

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }
}
