package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader
import `in`.solsavia.android.data.persistent.SharedPrefHandler
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response.DortarixCustomerCreationResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response.DortarixOrderStatusConfirmResponse
import `in`.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.ui.base.BaseViewModel
import utils.CardValidator
import utils.CollectionUtils
import utils.AppConfig
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import analytics.AnalyticsLogger
import helpers.UpiOption
import helpers.RegexMatcher
import listeners.CountryChangeListener
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {
    @JvmField
    var activity: Activity? = null

    private var upiDetails: UpiOption? = null

    private var bankCode: String? = null
    private var pollingTimer: Timer? = null

    @JvmField
    var rootView: ViewGroup? = null

    @JvmField
    var voucherRequest: VoucherRequest? = null
    private var hasCommittedOrder = false
    private var customerId: String? = null
    private var clientAuthToken: String? = null

    private var netAmount = 0.0

    private var busy = false
    private var expiryDate: String? = null
    private var creditCardExpanded = false

    private var cardHolderName: String? = null
    private var flyNowPayLaterEnabled = false
    private var cardModel: CreditDebitCardModel? = null
    private var selectedPaymentMode: String? = null
    private var offers = mutableListOf<Offer>()
    private var appliedPromoCodes = mutableListOf<String>()
    private var welcomeBenefitPromos = mutableListOf<WelcomeBenefitPromoResponse>()
    /**
     * Defaults to the India dialling code and flag until the country changes.
     */
    private val countryCode = ObservableField<String>(LocalizedStrings.getLocalizedString("indiaCode"))
    private val flagDrawable = ObservableField<Drawable>(getDrawable(R.drawable.ic_india))

    private val cardExpiry = ObservableField<String>("")
    private val cardCvv2 = ObservableField<String>("")
    private var cards = mutableListOf<Card>()
    private var cards2 = mutableListOf<Card>()
    private val errorMessage = MutableLiveData<String?>()
    private var orderId: String = ""
    private var dortarixOrderId2: String = ""
    private var cartPaymentCardNo = ""
    private var hasSavedCard = false
    private var dortarixPaymentMethods = mutableListOf<DortarixPaymentMethods?>()
    private var paymentMethods = mutableListOf<DortarixPaymentMethods?>()
    private var exModification = false

    /**
     * Dortarix requests and responses build up here and are persisted under docId after each step.
     */
    private var jsonPayload = JSONObject()

    private var docId: String = ""

    private var isNomineeMatched = false
    private var isPaymentInitiated = false
    private var retryCount3 = 0
    private val maxPollAttempts: Int
    private val mobileMaxLength: Int
    private val pinLength: Int
    private var currentStep = 0

    private fun saveRedeemPoints(fairSummaries: List<FairSummaryHeader?>?) {
        var totalAmount = 0.0
        // A null list or null entries count as 0. For example, journey amounts 4500.0 and 3200.5
        // give the string "7700.5".
        for (fairSummary in fairSummaries ?: emptyList()) {
            totalAmount += fairSummary?.journeyAmount ?: 0.0
        }
        // The product class comes from the first summary only. When it is null, an empty class is
        // sent.
        val productClass = fairSummaries?.let { it[0]?.productClass }
        val totalRedeemAmount = AppConfig.buildRedeemPoint(
            productClass ?: "",
            "" + totalAmount
        )
        SharedPrefHandler.getInstance(App.getContext())
            .saveTotalRedeemPoint("TotalRedeemPoint", totalRedeemAmount)
    }

    private fun onRedeemError(error: ApiError) {
        showError(error.message)
    }

    /**
     * The error itself is ignored. Only the failed result is tracked.
     */
    private fun onPaymentConfirmError(error: ApiError) {
        trackPaymentResult(false, true)
    }

    /**
     * A promo is withdrawn only when a welcome-benefit entry's reference equals the offer info
     * type and its code matches an applied code ignoring case. A match resets the matching bundle
     * or free-flight flag and re-enables the offer so it can be chosen again.
     */
    private fun removeInvalidPromos() {
        for (offer in offers) {
            for (info in offer.info) {
                for (promoCode in appliedPromoCodes) {
                    for (benefitPromo in welcomeBenefitPromos) {
                        if (StringUtils.isEqual(
                                benefitPromo.prcReference,
                                info.type
                            ) && promoCode.equals(
                                benefitPromo.prcPromoCode,
                                true
                            )
                        ) {
                            info.isApplied = false
                            if (info.infoOfferName.equals("6EPrimeBundle", true)) {
                                getPaymentDataModel().setPrimeBundleApplied(false)
                            }
                            if (info.infoOfferName.equals("Free_Flight_1500", true)) {
                                getPaymentDataModel().setFreeFlight1500Applied(false)
                            }
                            if (info.infoOfferName.equals("Free_Flight_3000", true)) {
                                getPaymentDataModel().setFreeFlight3000Applied(false)
                            }
                            info.isEnabled = true
                            // This runs once per matching pair, so the same info can be updated
                            // more than once when several codes or promos match it.
                            updateOffer(info)
                        }
                    }
                }
            }
        }
    }

    private fun onRazorPayConfirmed(response: ConfirmRazorPayPaymentResponse?) {
        // The success event is logged before the response is checked, so it is recorded even when
        // the loan is rejected.
        AnalyticsLogger.getInstance().logEvent(
            "confirm_payment_request",
            selectedPaymentMode,
            getEmptyString(),
            orderId,
            "",
            "success"
        )
        // A missing response, data or pay-later block is treated as a rejection with an "Info"
        // heading. Its result is tracked with false as the second flag, unlike an explicit
        // rejection below.
        if (response == null || response.data == null || response.data.layLaterResponse == null) {
            val message = """
    ${LocalizedStrings.getLocalizedString("Info")}
    ${LocalizedStrings.getLocalizedString("loanApplicationRejectedMsg")}
    """.trimIndent()
            showError(message)
            trackPaymentResult(false, false)
        } else {
            val status = response.data.layLaterResponse.status
            // The booking is committed only when the pay-later status is true.
            if (status) {
                commitBooking2()
            } else {
                val message = LocalizedStrings.getLocalizedString("loanApplicationRejectedMsg")
                showError(message)
                trackPaymentResult(false, true)
            }
        }
    }

    private fun startOrderPayment(isVpa: Boolean) {
        // Without a VPA, the UPI card is looked up from paymentMethods. With a VPA, it is the
        // entry at the selected position in cards.
        val card = if (!isVpa) {
            getPaymentDataModel().findCard("UPI", "UPI", paymentMethods, null)
        } else {
            upiDetails?.let { cards[it.getSelectedPosition()] }
        }
        // With no card, a null request is still logged and sent.
        val request: DortarixOrderCreationRequest? = if (card != null) {
            buildOrderCreationRequest(card)
        } else {
            null
        }
        // The PNR is held and the request saved to the transaction log before the network call.
        // The request is therefore recorded even if order creation fails.
        holdPnrWithComment()
        val requestJ = JSONObject(JsonUtils.toJson(request))
        appendDortarixRequest("JPOrder", requestJ, null)
        saveDortarixTransaction(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        execute(
            true,
            true,
            BookingRequestManager.getInstance().dortarixOrderCreation(request),
            {
                val data = it.data
                val response = data.dortarixOrderInitiateReturnResp
                // Each successful order overwrites the token and both order ids used by the later
                // payment steps.
                clientAuthToken = response.dortarix.clientAuthToken
                orderId = response.orderId
                dortarixOrderId2 = response.id
                val responseJ = JSONObject(JsonUtils.toJson(response))
                appendDortarixRequest("JPOrder", null, responseJ)
                saveDortarixTransaction(docId, jsonPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                // A VPA leads to the intent flow with the card's package name. Otherwise the
                // collect flow is started.
                if (isVpa) {
                    startUpiIntentPayment(card?.packageName)
                } else {
                    startUpiCollectPayment()
                }
            },
            { showError(it.message) })
    }

    private fun addUpiAppsAsCards(response: DortarixAvailableAppsResponse) {
        // When no apps are available, no cards are added.
        if (!CollectionUtils.isEmpty(
                response.availableApps
            )
        ) {
            val upiCards: MutableList<Card> = ArrayList<Card>()
            // Every app card copies its bank code, method code and type from the first UPI method.
            // If there is none, those fields stay null.
            val upiMethod = dortarixPaymentMethods.firstOrNull { it?.paymentMethodType == "UPI" }
            for (i in response.availableApps.indices) {
                val card = Card()
                card.jpPaymentMethod = "UPI"
                card.dortarixBankCode = upiMethod?.dortarixBankCode
                card.paymentMethodCode = upiMethod?.paymentMethodCode
                card.cardName = response.availableApps[i].appName
                card.feeCode = "CCF"
                card.cardType = upiMethod?.paymentMethodType
                card.packageName = response.availableApps[i].packageName
                upiCards.add(card)
            }
            addUpiCards(upiCards)
        }
    }

    private fun validatePaymentSelection(isUpiVpa: Boolean): Boolean {
        // When upiDetails is null, this check is skipped, because null never equals -1. A position
        // of -1 means no app is selected.
        if (upiDetails?.getSelectedPosition() == -1 &&
            !isUpiVpa
        ) {
            errorMessage.setValue(getLocalized("selectUpi"))
            return false
        }
        if (isUpiVpa && StringUtils.isNullOrEmpty(upiDetails?.getVpa())) {
            upiDetails?.setVpaError(true)
            return false
        }
        if (!getPaymentDataModel().isTermsAccepted()) {
            // For the VPA flow, the terms error is shown directly. Otherwise it goes through
            // errorMessage.
            if (isUpiVpa) showError(
                getLocalized(
                    "termsAndConditionValidationWithAmp"
                )
            ) else errorMessage.setValue(
                getLocalized("termsAndConditionValidationWithAmp")
            )
            return false
        }
        if (!getPaymentDataModel().isApiDataValid()) {
            errorMessage.setValue(getLocalized("apiError"))
            return false
        }
        return true
    }

    /**
     * This returns true only when every check passes. Missing-field failures set their error and
     * reach the final return false instead of returning early.
     */
    private fun validateCreditCard(isDebitCard: Boolean): Boolean {
        if (cardModel != null) {
            if (cardModel?.cardNoWithoutSpace != null && !TextUtils.isEmpty(getPaymentDataModel().getCardType())) {
                if (!CardValidator.isCardTypeMatch(
                        getPaymentDataModel().getCardType(),
                        cardModel?.cardNoWithoutSpace
                    )
                ) {
                    // Each failure clears all card errors before setting one, so only a single
                    // field error shows at a time.
                    clearCardErrors()
                    setCardNumberError(true)
                    return false
                }

                // RuPay numbers skip the number check. Only the card-type match above applies to
                // them.
                if (!getPaymentDataModel().getCardType().equals("RuPay", ignoreCase = true)) {
                    val cn = cardModel?.cardNoWithoutSpace
                    if (cn != null && !CardValidator.isValidCardNumber(cn)) {
                        clearCardErrors()
                        setCardNumberError(true)
                        return false
                    }
                }
                // A debit card must also have a reward-card BIN, or it is rejected as a bad
                // number.
                if (isDebitCard) {
                    val inBin = cardModel?.cardNoWithoutSpace
                    if (inBin != null && !this.isRewardCardBin(inBin)) {
                        clearCardErrors()
                        setCardNumberError(true)
                        return false
                    }
                }
                if (StringUtils.isNullOrEmpty(cardModel?.cardOwnerName)) {
                    clearCardErrors()
                    setCardNameError(true)
                } else {
                    if (StringUtils.isNullOrEmpty(cardModel?.expiryDate)) {
                        clearCardErrors()
                        setExpiryError(true)
                    } else {
                        if (isValidExpiry(cardModel?.expiryDate)) {
                            val exp = cardModel?.expiryDate
                            if (exp != null && !CardValidator.isValidExpiryDate(
                                    exp,
                                    expiryDate
                                )
                            ) {
                                clearCardErrors()
                                setExpiryError(true)
                                return false
                            }
                            if (StringUtils.isNullOrEmpty(cardModel?.cvv)) {
                                clearCardErrors()
                                setCvvError(true)
                            } else if (StringUtils.getLength(
                                    cardModel?.cvv
                                ) < retryCount3
                            ) {
                                clearCardErrors()
                                setCvvError(true)
                            } else if (!getPaymentDataModel().isTermsAccepted()) {
                                clearCardErrors()
                                errorMessage.setValue(
                                    getLocalized(
                                        "termsAndConditionValidationWithAmp"
                                    )
                                )
                            } else if (!getPaymentDataModel().isApiDataValid() && !StringUtils.isEqual(
                                    selectedPaymentMode,
                                    "Promo Credit Card"
                                )
                            ) {
                                clearCardErrors()
                                errorMessage.setValue(
                                    getLocalized("apiError")
                                )
                            } else {
                                clearCardErrors()
                                return true
                            }
                        } else {
                            clearCardErrors()
                            setExpiryError(true)
                        }
                    }
                }
            } else {
                clearCardErrors()
                setCardNumberError(true)
            }
        } else {
            errorMessage.setValue(getLocalized("cardValidation"))
        }
        return false
    }

    private fun updateTotalStops() {
        var totalStops = 0
        for (journey in getBooking().journeys) {
            // Each journey's stops value is converted to Int and summed across all journeys.
            totalStops += journey.stops.toInt()
        }
        setTotalStops(totalStops)
    }

    /**
     * The expiry must be a two-digit month from 01 to 12, a slash and two digits. For example,
     * "07/26" passes, while "7/26" and "13/26" fail.
     */
    private fun isValidExpiry(expiry: String?): Boolean {
        return expiry != null && RegexMatcher.matches(
            expiry,
            "(?:0[1-9]|1[0-2])/[0-9]{2}"
        )
    }

    /**
     * The request and response are appended under "confirmationPayment" and saved with the attempt
     * number as a string.
     */
    private fun confirmPaymentStatus(statusResponse: DortarixOrderStatusConfirmResponse, attempt: Int) {
        val confirmationRequest = JsonUtils.toJson(buildOrderStatusRequest(orderId))
        val confirmationResponse = JsonUtils.toJson(statusResponse.data.dortarixOrderStatusConfirmReturnResp)
        val requestJson = JSONObject(confirmationRequest)
        val responseJson = JSONObject(confirmationResponse)
        appendDortarixRequest("confirmationPayment", requestJson, responseJson)
        val r = statusResponse.data.dortarixOrderStatusConfirmReturnResp
        // A PNR is written only when the record locator is non-empty, so an earlier value is never
        // cleared.
        if (!StringUtils.isNullOrEmpty(r.recordLocator)) {
            jsonPayload.put("PNR", r.recordLocator)
        }
        jsonPayload.put("retryCount", attempt.toString())
        // Check-in takes priority over modification. Any other flow is logged as "Booking".
        if (isCheckInFlow()) {
            jsonPayload.put("flowType", "Check-in")
        } else if (exModification) {
            jsonPayload.put("flowType", "Modify")
        } else {
            jsonPayload.put("flowType", "Booking")
        }
        saveDortarixTransaction(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun startSavedCardPayment() {
        // Saved-card payments index cards2, not cards. With no upiDetails, the order is built from
        // a null card.
        val selectedCard = upiDetails?.let { cards2[it.getSelectedPosition()] }
        val request: DortarixOrderCreationRequest? = buildOrderCreationRequest(selectedCard)
        holdPnrWithComment()
        val requestJ = JSONObject(JsonUtils.toJson(request))
        appendDortarixRequest("JPOrder", requestJ, null)
        saveDortarixTransaction(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        execute(
            true,
            true,
            BookingRequestManager.getInstance().dortarixOrderCreation(request),
            {
                val data = it.data
                val response = data.dortarixOrderInitiateReturnResp
                clientAuthToken = response.dortarix.clientAuthToken
                orderId = response.orderId
                dortarixOrderId2 = response.id
                val responseJ = JSONObject(JsonUtils.toJson(response))
                appendDortarixRequest("JPOrder", null, responseJ)
                saveDortarixTransaction(docId, jsonPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                // After the order is created, the wallet redirect is started with the card's
                // Dortarix payment method.
                startWalletRedirectPayment(selectedCard?.jpPaymentMethod)

            },
            { showError(it.message) })
    }

    private fun validateUpiVpa() {
        execute(
            true, false, BookingRequestManager.getInstance().validateJpVpa(
                upiDetails?.getVpa()
            ),
            { response -> onVpaValidated(response) },
            { error -> onVpaValidationError(error) })
    }

    private fun onCustomerCreated(response: DortarixCustomerCreationResponse) {
        // On an error, the payment still proceeds, but the customer id and token are not stored.
        if (response.data.error != null) {
            proceedToPayment()
        } else {
            customerId = response.data.id
            clientAuthToken = response.data.dortarix.clientAuthToken
            // The holder name is set to the customer id returned by Dortarix.
            cardHolderName = response.data.id
            proceedToPayment()
        }
    }

    private fun loadBooking(b: Boolean, shouldCall: Boolean) {
        // The second and third arguments are always false and null here.
        loadBookingAndProceed(b, false, null, shouldCall)
    }

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }
}
