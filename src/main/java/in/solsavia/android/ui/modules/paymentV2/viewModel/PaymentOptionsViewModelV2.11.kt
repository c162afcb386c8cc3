package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.FirebaseFirestore
import `in`.solsavia.android.App
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.bookingDetail.model.response.Journey_
import `in`.solsavia.android.data.local.bookingDetail.model.response.Passenger
import `in`.solsavia.android.data.local.bookingDetail.model.response.Segment
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryChild
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader
import `in`.solsavia.android.data.local.session.model.CiProfile
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.topUps.Prime6ERules
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.Plan
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.WalletList
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPPaymentFields
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPPaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPSetPayment
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.dortarix.services.HyperServices
import listener.CountryChangeListener
import org.json.JSONObject
import payment.PaymentPriceCalculator
import payment.UpiOption
import io.reactivex.Observable
import utils.CollectionUtils
import utils.DateUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.NetworkUtils
import utils.StringUtils
import java.util.Locale

class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var insuranceEnabled: Boolean = false
    private var attemptCount: Int = 0
    private var isNegativeBalance: Boolean = false
    private var errorMessage: String? = null
    private var voucherApplied: Boolean = false
    private var offerApplied: Boolean = false
    private var paymentInProgress: Boolean = false
    private var hasProfile: Boolean = false
    private var isPaymentStarted: Boolean = false
    private var isRetryPayment: Boolean = false
    private var addedSavedCard: SavedCards? = null
    private var hyperServices: HyperServices? = null
    private var rewardInfo: Info? = null
    private var transactionId: String? = null
    private var paymentStatus: String? = null
    private var upiDetails: UpiOption? = null
    private var checkBoxVisibility: Boolean = false
    lateinit var activity: Activity
    lateinit var parentView: ViewGroup
    private var isShowCheckoutEnable: Boolean = false
    private var isRewardsApplied: Boolean = false
    private var selectedTabIndex: Int = 0
    lateinit var booking: Booking
    private var isRewardsFeeAdded: Boolean = false
    private var customerId: String? = null
    private var isGuestUser: Boolean = false
    private var isFirstLoad: Boolean = false
    private var paymentSuccess: Boolean = false
    private var cardModel: CreditDebitCardModel? = null
    private var walletAmount: Double = 0.0
    private var holdWithoutOtp: Boolean = false
    private var paymentMethodType: String? = null
    private var bankListIndex: Int = 0
    private var isSavingCard: Boolean = false
    private var totalAmount: Double = 0.0
    private var pnr: String? = null
    private var isEmiEnabled: Boolean = false
    private var offerList: MutableList<Offer> = ArrayList()
    private var rewardInfoList: MutableList<Info> = ArrayList()
    private var promoCodes: MutableList<String> = ArrayList()
    private var welcomeBenefitPromos: MutableList<WelcomeBenefitPromoResponse> = ArrayList()
    private val isErrorFlag: ObservableBoolean = ObservableBoolean(false)
    /**
     * The country code starts from the localized "indiaCode" string.
     */
    private val countryCode: ObservableField<String> = ObservableField(LocalizedStrings.getString("indiaCode"))
    private val vpaField: ObservableField<String> = ObservableField("")
    private val mobileField: ObservableField<String> = ObservableField("")
    private val emailField: ObservableField<String> = ObservableField("")
    private var guestPromoCodes: MutableList<String> = ArrayList()
    private var cards: MutableList<Card> = ArrayList()
    private var wallets: List<WalletList> = ArrayList()
    private val paymentsRequestManager: PaymentsRequestManager
    private var orderId: String
    private var orderAmount: String
    private var redeemPoints: String
    private var paymentsMethodCode: String
    private var bankList: MutableList<String>
    private val fetchingSavedPayment: MutableLiveData<Boolean>
    private var redeemPointsVisible: Boolean = false
    private val errorField: ObservableField<String>
    private var dortarixPaymentMethods: MutableList<DortarixPaymentMethods>
    private var paymentMethods: MutableList<DortarixPaymentMethods>
    private var selectedIndex: Int = 0
    private val maxRetryCount: Int
    private val maskChar: Char

    /**
     * Writes the Dortarix transaction request to Firestore under DortaRixCallBack/ANDROID/<timestamp>,
     * updating the given document or adding a new one when no id is given.
     */
    private fun saveDortarixCallback(docId: String, dortarixTxnReq: JSONObject): Observable<Boolean> {
        // When no network is available the stream emits nothing, neither a value nor an error, so
        // subscribers keep waiting.
        return Observable.create<Boolean> { emitter ->
            if (NetworkUtils.isNetworkAvailable(App.getInstance())) {
                val db = FirebaseFirestore.getInstance()
                // Each write goes to a collection named after the current timestamp, so writes at
                // different times land in different collections.
                val timestamp = DateUtils.getTimestamp(System.currentTimeMillis())
                val callbackCollection = db.collection("DortaRixCallBack")
                    .document("android".uppercase(Locale.ROOT))
                    .collection(timestamp)
                val map = JsonUtils.jsonToMap(dortarixTxnReq.toString())
                // An empty docId takes the add branch, so Firestore generates the document id.
                if (!StringUtils.isNullOrEmpty(docId)) {
                    callbackCollection.document(docId).set(map)
                        .addOnSuccessListener { emitter.onNext(true) }
                        .addOnFailureListener { e -> onCallbackUpdateFailure(emitter, e) }
                } else {
                    callbackCollection.add(map)
                        .addOnSuccessListener { emitter.onNext(true) }
                        .addOnFailureListener { e -> onCallbackAddFailure(emitter, e) }
                }
            }
        }
    }

    private fun buildDortarixOrderRequest(card: Card?): DortarixOrderCreationRequest {
        val request = DortarixOrderCreationRequest()
        // A null promo list is sent as an empty list.
        request.setPromoCodes(if (!CollectionUtils.isNullOrEmpty(promoCodes)) promoCodes else ArrayList())
        request.setRedeemPoints(getPriceCalculator().getRedeemPoints())
        val paymentMethodRequest = JPPaymentMethodRequest()
        val fields = JPPaymentFields()
        fields.setPaymentOptionType("")
        // Every guest shares one fixed customer id.
        fields.setCustomerId(if (isGuestUser) "Guest_customer" else customerId)
        fields.setDeviceType("android")
        fields.setOsVersion(Build.VERSION.RELEASE)
        fields.setBuildVersion("6.0.3")
        // The PNR is sent as "<pnr>/<lastName>", or as an empty string when there is no PNR.
        fields.setPnr(if (StringUtils.isNullOrEmpty(pnr)) "" else pnr + "/" + currentBooking().lastName)
        fields.setToken(UserRequestManager.getInstance().sessionData.token.token)
        // Saved-card payments take the code from the saved card; every other type takes it from
        // the card passed in, which may be null.
        val paymentMethodCode: String? = if (StringUtils.isEqual(paymentMethodType, "Saved Cards")) {
            addedSavedCard?.paymentMethodCode
        } else {
            card?.paymentMethodCode
        }
        // The code is also kept in paymentsMethodCode. A null code becomes the text "null" through
        // toString().
        paymentsMethodCode = paymentMethodCode.toString()
        fields.setPaymentMethodCode(paymentsMethodCode)
        paymentMethodRequest.setPaymentMethodCode(paymentsMethodCode)
        paymentMethodRequest.setPaymentFields(fields)
        // toInt() drops the fraction, so a total payable of 1234.75 is sent as 1234.
        paymentMethodRequest.setAmount(getPriceCalculator().getTotalPayable().toInt())
        // Payments are always requested as a single installment.
        paymentMethodRequest.setInstallments(1)
        paymentMethodRequest.setCurrencyCode(getPriceCalculator().getCurrencyCode())
        val payment = JPSetPayment()
        // A null or empty VPA is sent as an empty string.
        if (StringUtils.isNullOrEmpty(upiDetails?.getVpa())) {
            payment.setUpiVpa("")
        } else {
            payment.setUpiVpa(upiDetails?.getVpa())
        }
        payment.setPaymentMethodRequest(paymentMethodRequest)
        request.setSetPayment(payment)
        return request
    }

    fun getRewardsInfoList(): List<Info> {
        return rewardInfoList
    }

    fun setProcessing(processing: Boolean) {
        isSavingCard = processing
        notifyPropertyChanged(179)
    }

    fun setWalletList(list: List<WalletList>) {
        wallets = list
    }

    fun deleteVoucher(view: View?, data: Data) {
        val reference = data.voucherInfo?.reference
        execute(
            true,
            true,
            BookingRequestManager.getInstance().deleteIndigoVoucherCode(reference),
            { result ->
                onVoucherRemoved(
                    view,
                    this,
                    data,
                    result
                )
            }, { apiError: ApiError ->
                showErrorMessage(
                    this,
                    apiError
                )
            })
    }

    fun isPaymentInProgress(): Boolean {
        return paymentInProgress
    }

    fun onRedeemPointsClicked() {
        // Points cannot be redeemed on a total of zero or less.
        if (totalAmount <= 0.0) {
            return
        }
        // Nothing happens once rewards are applied.
        if (!isRewardsApplied) {
            setRedeemPointsVisible(false)
            if (UserRequestManager.getInstance().isLogined) {
                fetchRewardPoints()
            } else {
                // A user who is not logged in is marked ineligible and kept in the processing
                // state while the login prompt is shown.
                setRewardsEligible(false)
                setProcessing(true)
                showLoginForRewards()
            }
        }
    }

    fun setCardModel(cardModel: CreditDebitCardModel?) {
        this.cardModel = cardModel
    }

    fun setCheckboxVisibility(visible: Boolean) {
        this.checkBoxVisibility = visible
        notifyPropertyChanged(927)
    }

    fun isVoucherApplied(): Boolean {
        return voucherApplied
    }

    fun completeHoldPayment() {
        execute(61, true, true, paymentsRequestManager.completeHoldPaymentWithoutOtp(holdWithoutOtp),
            { response: ApiResponse<*> ->
                onBookingCommitted(
                    this,
                    response
                )
            }, { apiError: ApiError ->
                onResultReceived(
                    apiError
                )
            })
    }

    fun applyRewards() {
        // redeemPoints must parse as an integer; non-numeric text makes toInt() throw
        // NumberFormatException.
        if (redeemPoints.toInt() <= 0) {
            showSnackBar(getLocalHintString("redeemPointsGreaterThanZeroAlert"))
            return
        }
        // The rewards fee is added only once. Later calls go straight to redeeming points.
        if (!isRewardsFeeAdded) {
            // Guest promo codes seed the list only while it is empty.
            if (CollectionUtils.isNullOrEmpty(bankList) && !CollectionUtils.isNullOrEmpty(guestPromoCodes)) {
                bankList.addAll(guestPromoCodes)
            }

            // Indexing [0] throws if the booking has no journeys or passengers. A null first
            // journey or segment gives an empty origin.
            val journey: Journey_? = currentBooking().journeys[0]
            val origin: String = if (journey != null) {
                val firstSegment: Segment? = journey.segments[0]
                if (firstSegment != null) firstSegment.designator.origin else ""
            } else {
                ""
            }
            val firstPassenger: Passenger? = currentBooking().passengers[0]
            val userCiProfile: CiProfile = UserRequestManager.getInstance().userCiProfile
            // The first passenger's key is added only for a user with a profile whose first and
            // last names both match that passenger.
            if (hasProfile && firstPassenger != null && StringUtils.isEqual(
                    userCiProfile.firstName,
                    firstPassenger.firstName
                ) && StringUtils.isEqual(
                    userCiProfile.lastName,
                    firstPassenger.lastName
                )
            ) {
                // bankList is a field, so this key stays in it after the call.
                bankList.add(firstPassenger.key)
            }
            execute(
                62,
                true,
                true,
                BookingRequestManager.getInstance().addRewardsFees("RWD", bankList, origin),
                { response: ApiResponse<*> -> onAddFeeResponse(this, response) },
                null
            )
        } else {
            applyPointsRedeem()
        }
    }

    fun setTransactionId(message: String?) {
        transactionId = message
        // Setting a transaction id also clears the error field.
        errorField.set("")
        notifyPropertyChanged(191)
    }

    fun isInsuranceEnable(): Boolean {
        return insuranceEnabled
    }

    fun setPaymentSuccess(paymentSuccess: Boolean) {
        this.paymentSuccess = paymentSuccess
        notifyPropertyChanged(194)
    }

    fun setOrderAmount(value: String) {
        this.orderAmount = value
        notifyPropertyChanged(950)
    }

    fun isWalletUnavailable(): Boolean {
        return isNegativeBalance
    }

    fun getRewardsInfo(): Info? {
        return rewardInfo
    }

    fun setTotalFare(totalFare: Double) {
        this.totalAmount = totalFare
        notifyPropertyChanged(196)
    }

    fun setPaymentMethodType(methodType: String?) {
        this.paymentMethodType = methodType
    }

    fun getSavedPaymentMethods(): List<DortarixPaymentMethods> {
        return paymentMethods
    }

    fun getOffers(): List<Offer> {
        return offerList
    }

    fun hasBooking(): Boolean {
        // Callers check this before touching booking, which throws
        // UninitializedPropertyAccessException until it is assigned.
        return this::booking.isInitialized
    }

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
        notifyPropertyChanged(197)
    }

    /**
     * Store the user-selected payment code/index for subsequent intent payloads.
     */
    fun setSelectedPaymentOption(pos: Int) {
        this.bankListIndex = pos
    }

    /**
     * All voucher state on the calculator is cleared before the options are rebuilt.
     */
    fun resetPaymentState(isAlacarte: Boolean) {
        getPriceCalculator().setVoucherApplied(false)
        getPriceCalculator().setGiftVoucherApplied(false)
        getPriceCalculator().setVoucherAmount(0.0)
        getPriceCalculator().setVoucherData(null)
        updatePaymentOptions(false, isAlacarte)
    }

    /**
     * Public API for consumers (View/Adapters) to read the available methods.
     */
    fun getAvailablePaymentMethods(): List<DortarixPaymentMethods> {
        return dortarixPaymentMethods
    }

    fun getCardList(): List<Card> {
        return cards
    }

    fun isOfferApplied(): Boolean {
        return offerApplied
    }

    /**
     * Spreads the convenience fee over each journey's fare summary (paid seats excluded) and,
     * unless the booking has a Super 6E fare, lists it as its own fare line.
     */
    fun addConvenienceFee(fareSummaryModels: List<FairSummaryHeader?>?, payCalculator: PaymentPriceCalculator?) {
        if (payCalculator != null && fareSummaryModels != null) {
            for (fairSummaryHeader in fareSummaryModels) {
                // Paid-seat headers never take a share. When the fee is zero or less, every header
                // is skipped.
                if (fairSummaryHeader?.header.equals(LocalizedStrings.getString("paidSeats"), ignoreCase = true)
                    || !(payCalculator.getConvenienceFee() > 0.0)
                ) {
                    continue
                }
                val passengerCount: Int = fairSummaryHeader?.passengerCount ?: 0
                val childCount: Int = fairSummaryHeader?.childCount ?: 0
                val totalPassengers: Int = passengerCount + childCount
                // With no booking the whole fee goes to one journey.
                val totalJourney: Int? = if (payCalculator.getBooking() == null) {
                    1
                } else {
                    payCalculator.getBooking()?.journeySize
                }
                // The fee is split evenly per journey, then per head: a fee of 200 over 2 journeys
                // gives 100 per journey, and with 3 adults and 1 child each per-head amount rises
                // by 25.
                val feeShare: Double = payCalculator.getConvenienceFee() / totalJourney!!
                // Adult and child per-head amounts get the same share.
                fairSummaryHeader?.let { it.headerAmount = it.headerAmount + feeShare / totalPassengers }
                fairSummaryHeader?.let { it.childAmount = it.childAmount + feeShare / totalPassengers }
                // The journey total is rebuilt from journeyAmount plus this journey's share, not
                // added to the previous totalJourneyFare.
                fairSummaryHeader?.let { it.totalJourneyFare = it.journeyAmount + feeShare }
                // With a Super 6E fare the fee is still folded into the amounts above but gets no
                // separate fare line.
                if (!Prime6ERules.getInstance(payCalculator.getBooking()).isAnySuper6EFare) {
                    val fareSummaryChild = FairSummaryChild()
                    fareSummaryChild.setQuantity(1)
                    fareSummaryChild.setTitle(LocalizedStrings.getString("convenienceFeeTitle"))
                    fareSummaryChild.setUnitPrice(feeShare)
                    fairSummaryHeader?.fairSummaryChild?.add(fareSummaryChild)
                }
            }
        }
        // The summary is refreshed whenever the list is non-empty, even if no fee was added.
        if (!CollectionUtils.isNullOrEmpty(fareSummaryModels))
            refreshFareSummary(fareSummaryModels)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyPropertyChanged(208)
    }

    fun setUpiDetails(upiDetails: UpiOption?) {
        this.upiDetails = upiDetails
    }

    companion object {

        /**
         * Handles the booking commit response; when travel assist is chosen, a travel-assist policy
         * for the booked dates is created first.
         */
        private fun onCommitBookingResponse(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>
        ) {
            // Travel assist runs only when it is both enabled and selected. Otherwise the commit
            // response is handled directly.
            val skipTravelAssist = !(viewModel.isTravelAssistEnabled() && viewModel.isTravelAssistSelected())
            response.getBody()?.data?.recordLocator
            if (skipTravelAssist) {
                viewModel.handleCommitBookingResponse(response)
            } else {
                val request = TravelAssistCreatePolicyRequest()
                val plan = Plan()
                val details = TravelDetails()
                val departure: String? =
                    viewModel.getPriceCalculator().getBooking()?.journeys?.first()?.designator?.departure
                val arrival: String? =
                    viewModel.getPriceCalculator().getBooking()?.journeys?.last()?.designator?.arrival
                // Spaces in the formatted dates are replaced with hyphens.
                details.setDepartureDate(departure?.let { DateUtils.getDateDDMMYYYY(it).replace(" ", "-") })
                details.setArrivalDate(arrival?.let { DateUtils.getDateDDMMYYYY(it).replace(" ", "-") })
                // Adding 1 counts both the departure and arrival days.
                details.setDays(DateUtils.getDaysBetween(departure, arrival) + 1)
                request.setPlan(plan)
                request.setTravelDetails(details)
                viewModel.createTravelAssistPolicy(request, response)
            }
        }

        private fun retryOrderStatus(viewModel: PaymentOptionsViewModelV2, attempt: Int) {
            // Each retry reuses the current orderId and passes the next attempt number.
            viewModel.checkOrderStatus(viewModel.orderId, attempt + 1)
        }

        private fun onTravelAssistPolicyError(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>,
            error: ApiError
        ) {
            // A failed policy request does not stop the booking: the commit response is still
            // handled.
            viewModel.handleCommitBookingResponse(response)
        }

        private fun onBookingRefreshError(viewModel: PaymentOptionsViewModelV2, error: ApiError) {
            // After a refresh error the screen is rebuilt from the booking already held, and the
            // refresh indicator is turned off.
            viewModel.loadBookingDetails(viewModel.currentBooking())
            viewModel.setRefreshing(false)
        }

        private fun onCommitBookingError(viewModel: PaymentOptionsViewModelV2, error: ApiError) {
            // Formatting with an empty argument leaves the count placeholder blank.
            val message = String.format(viewModel.getLocalizedText("paymentFailedCount"), "")
            viewModel.showPaymentError(message)
            // Error code -4 shows the failure message but skips clearing the session and the
            // analytics events.
            if (error.getCode() != -4) {
                viewModel.clearPaymentSession()
                AnalyticsTracker.trackScreenEvent(App.getInstance().getFlowType(), "PaymentOptions", true)
                AnalyticsTracker.trackPaymentStatus(
                    App.getInstance().analytics,
                    !viewModel.isNewBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().getFlowType(),
                    viewModel.currentBooking().recordLocator,
                    error.getCode().toString(),
                    viewModel.getLocalizedText("apiError"),
                    viewModel.currentBooking().appliedSsrQuantityAndAmount
                )
            }
        }
    }
}
