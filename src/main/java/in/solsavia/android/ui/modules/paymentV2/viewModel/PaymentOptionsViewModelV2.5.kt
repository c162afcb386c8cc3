package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute
import `in`.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.Plan
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderCreationResponse
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.model.voucher.response.VoucherResponse
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.network.utils.ApiStatus
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.ui.base.BaseViewModel
import java.util.Timer
import utils.CardValidator
import utils.CollectionUtils
import utils.DateUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import org.json.JSONObject
import payment.PaymentPriceCalculator
import payment.UpiOption
import listeners.CountryChangeListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentOptionsViewModelV2(
) : BaseViewModel(), CountryChangeListener {
    private var isLoading = false
    private var bookingReference: String? = null
    private var hasCommittedOrder = false
    private var holdTime: String? = null
    private var hasProfile = false
    private var isAutoApplyEnabled = false
    private var isCardSaved2 = false
    private var cardType: String? = null
    lateinit var bookingSummary: PaymentPriceCalculator
    private var cardToken: String? = null
    private var upiDetails: UpiOption? = null
    private var shellRemoteResponse: CreditShellRemoteResponse? = null
    private var pollingTimer: Timer? = null
    private var hasSavedCard = false
    private var bookingEmail: String? = null
    private var isFirstLoad2 = false
    lateinit var activity: Activity
    lateinit var rootView: ViewGroup
    private var promoCodeResponse: PromoCodeResponseV2? = null
    lateinit var voucherRequest: VoucherRequest
    private var clientAuthToken: String? = null
    private var isPaymentOnHold = false
    private var bookingKey: String? = null
    private var bankCode: String? = null
    private var isRedeemApplied = false
    private var bankCode2: String? = null
    private var selectedPaymentMode: String? = null
    private var attemptCount = 0
    private val appliedPromoDiscounts = HashMap<String, Double>()
    private var appliedPromoCodes: MutableList<String> = ArrayList()
    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))
    private val flagDrawable = ObservableField<Drawable>(getDrawable(R.drawable.ic_india))
    private val cardExpiry = ObservableField<String>("")
    private val cardCvv2 = ObservableField<String>("")
    private var isFirstLoad = true
    private var cards: List<Card> = ArrayList()
    private var cards2: List<Card> = ArrayList()
    private val paymentsRequestManager: PaymentsRequestManager
    private val errorMessage: MutableLiveData<String>
    private val cardNumberText: ObservableField<String>
    private var orderId: String
    private var dortarixOrderId2: String
    private var bookingChannel: String
    private var dortarixOrderId: String
    private var transactionId: String
    private var isVoucherFlow = false
    private var appliedVouchers: MutableList<Data>
    private var paymentMethods: MutableList<DortarixPaymentMethods>
    private var dortarixTxnReq: JSONObject
    private var docId: String
    private var currentStep = 0
    private val cardNumberMaxLength: Int
    private val cardCvvMaxLength: Int
    private var retryCount = 0

    private fun applyVoucher(
        addedVocherLayout: LinearLayout,
        layoutAddVoucherCode: LinearLayout,
        viewModel: PaymentOptionsViewModelV2
    ) {
        // A new request is built on every attempt, so no voucher code carries over from an earlier
        // try.
        assignVoucherRequest(VoucherRequest())
        currentVoucherRequest().voucherCode = cardNumberText.get()
        execute(
            true,
            true,
            BookingRequestManager.getInstance().applyIndigoVoucherCode(currentVoucherRequest()),
            { result: VoucherResponse ->
                if (result.data != null) {
                    // At most four vouchers are kept; a successful response that would be a fifth
                    // is not added, and the net banking section is toggled instead.
                    if (appliedVouchers.size < 4) {
                        appliedVouchers.add(result.data)
                        bindVoucherView(addedVocherLayout, layoutAddVoucherCode, viewModel)
                        priceCalculator().updateEventCode("1080")
                    } else {
                        toggleNetBankingExpanded()
                    }
                } else if (!result.status) {
                    if (result.error != null) {
                        val message = result.error?.errors?.firstOrNull()?.message
                        if (message != null) {
                            // Only the first error's message is checked, by substring. If that
                            // message is null, nothing is shown at all.
                            if (message.contains("MaxVouchersPerBooking")) {
                                showError(localString("voucherEligibleError"))
                            } else if (message.contains("Insufficient applicable funds")) {
                                showError(localString("voucherCodeAlreadyRedeemed"))
                            } else {
                                showError(localString("voucherNotFound"))
                            }
                        }
                    } else {
                        // This branch runs only when the response has no data and no error object;
                        // a response with data is accepted whatever its status flag.
                        showError(result.message)
                    }
                }
            },
            { error: ApiError ->
                showError(error.message)
            }
        )
    }

    private fun loadBooking(applyRewardPoints: Boolean) {
        execute(
            22,
            false,
            true,
            MyBookingRequestManager.getInstance().myBookingFromServer,
            { response: ApiResponse<IndigoUserBookingRoute> ->
                if (response.state.status == ApiStatus.SUCCESS && response.getData() != null
                    && response.data != null && response.data!!.booking != null
                ) {
                    // These non-null assertions hold because the condition above has already
                    // checked data and booking.
                    setBooking(response.data!!.booking!!)
                    BookingRequestManager.getInstance().setBooking(currentBooking())
                    updateBookingInfo()
                    priceCalculator().refreshFromBooking()
                    // A pending offer code is applied again against the refreshed booking, with
                    // bankCode2 passed for both bank arguments.
                    if (!StringUtils.isNullOrEmpty(priceCalculator().getPendingOfferCode())) {
                        priceCalculator().applyOffer(priceCalculator().getPendingOfferCode(), bankCode2, bankCode2)
                    }
                    // With points requested they are redeemed; otherwise redemption is reset and
                    // the points are fetched again.
                    if (applyRewardPoints) {
                        applyPointsRedeem()
                    } else {
                        resetRedeem()
                        fetchRewardPoints()
                    }
                    // The redeemable amount and the payable amount are recomputed last, after any
                    // offer and points changes.
                    setLoadingState(true)
                    applyRedeemableAmount()
                    refreshPaymentAmount()
                } else {
                    stateLiveData.setValue(
                        UiStateFactory.error(localString("apiError"))
                    )
                }
            },
            null
        )
    }

    private fun submitTravelAssistPolicy(
        resp: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>,
        selectedPaymentType: String?
    ) {
        // Without a selected and available Travel Assist plan, the commit result is handled
        // directly and no policy is created.
        if (!priceCalculator().isTravelAssistSelected() || !priceCalculator()
                .isTravelAssistAvailable()
        ) {
            handleBookingCommit(resp)
            return
        }
        val createPolicyRequest = TravelAssistCreatePolicyRequest()
        val plan = Plan()
        plan.planName = priceCalculator().getTravelAssistPlanName()
        createPolicyRequest.plan = plan
        val travelDetails = TravelDetails()
        // Departure comes from the first journey and arrival from the last, so a multi-leg trip is
        // covered end to end.
        val departure =
            priceCalculator().getBooking()?.journeys?.first()?.designator?.departure
        val arrival =
            priceCalculator().getBooking()?.journeys?.last()?.designator?.arrival
        // Any spaces in the formatted date become hyphens. A missing departure or arrival leaves
        // its date null.
        travelDetails.departureDate = if (departure != null) DateUtils.getDateDDMMYYYY(
            departure
        ).replace(" ", "-") else null
        travelDetails.arrivalDate = if (arrival != null) DateUtils.getDateDDMMYYYY(
            arrival
        ).replace(" ", "-") else null
        // The +1 counts both ends, so a same-day trip is 1 day and a gap of 2 days is 3 days.
        travelDetails.days = (DateUtils.getDaysBetween(
            departure,
            arrival
        )) + 1
        createPolicyRequest.travelDetails = travelDetails
        commitTravelAssistPolicy(createPolicyRequest, resp)
    }

    /**
     * Checks run in order: bank, then terms, then payment readiness. The first failure posts its
     * message and returns false.
     */
    private fun validateTermsAndBank(): Boolean {
        // An empty bookingChannel means no bank has been chosen.
        if (bookingChannel.isEmpty()) {
            errorMessage.setValue(
                localString("pleaseSelectBank")
            )
            return false
        }
        if (!priceCalculator().isTermsAccepted()) {
            errorMessage.setValue(
                localString("termsAndConditionValidationWithAmp")
            )
            return false
        }
        if (!priceCalculator().isPaymentReady()) {
            errorMessage.setValue(
                localString("apiError")
            )
            return false
        }
        return true
    }

    private fun removeWelcomePromo(promoCodeToRemove: String) {
        val promoCodesRequest: ApplyPromoCodeRequest = ApplyPromoCodeRequest()
        val promoCodeList: MutableList<String> =
            ArrayList()
        promoCodeList.add(promoCodeToRemove)
        promoCodesRequest.setPromoCodes(promoCodeList)
        execute(
            true, true,
            paymentsRequestManager.removeWelcomeBenefitPromoFromServer(promoCodesRequest),
            { response ->
                if (!StringUtils.isNullOrEmpty(bookingKey)) {
                    // With a booking key, the booking promo is cleared before the discount is set.
                    // Without one, the discount is set first and then clearPromo runs.
                    priceCalculator().clearBookingPromo()
                    // Only the amount recorded for this code is subtracted. For example, a
                    // discount of 300 with 100 recorded for this code becomes 200. An empty or
                    // unrecorded code resets the discount to 0.
                    priceCalculator().setPromoDiscount(
                        if (StringUtils.isNullOrEmpty(promoCodeToRemove) || appliedPromoDiscounts[promoCodeToRemove] == null)
                            0.0
                        else
                            priceCalculator().getPromoDiscount()
                                    - (appliedPromoDiscounts[promoCodeToRemove] ?: 0.0)
                    )
                } else {
                    priceCalculator().setPromoDiscount(
                        if (StringUtils.isNullOrEmpty(promoCodeToRemove) || appliedPromoDiscounts[promoCodeToRemove] == null)
                            0.0
                        else
                            priceCalculator().getPromoDiscount()
                                    - (appliedPromoDiscounts[promoCodeToRemove] ?: 0.0)
                    )
                    priceCalculator().clearPromo()
                }

                // An empty code with promos applied drops every applied promo. Otherwise only the
                // named code is forgotten, and a code that is not present changes nothing.
                if (StringUtils.isNullOrEmpty(promoCodeToRemove) && !CollectionUtils.isEmpty(
                        appliedPromoCodes
                    )
                ) {
                    resetAppliedPromos()
                    appliedPromoDiscounts.clear()
                    appliedPromoCodes.clear()
                } else {
                    appliedPromoDiscounts.remove(promoCodeToRemove)
                    appliedPromoCodes.remove(promoCodeToRemove)
                }

                fetchRewardPoints()

                if (priceCalculator() != null) {
                    // The discount is truncated to an Int, so 149.9 becomes 149.
                    priceCalculator().setPromoDiscountValue(priceCalculator().getPromoDiscount().toInt())
                }
                setLoadingState(true)
                applyRedeemableAmount()
                refreshPaymentAmount()
            }, { error ->
                onSuccessNoOp(error)
            }
        )
    }

    /**
     * Returns "key=value" for the selected mode, for example "card=" followed by the BIN. An
     * unknown mode, an empty mode or any exception gives "".
     */
    private fun getPaymentDescriptor(): String {
        if (!TextUtils.isEmpty(selectedPaymentMode)) {
            try {
                when (selectedPaymentMode) {
                    "Debit Card", "Credit Card" -> return "card=" + priceCalculator().getCardBin()
                    "UPI" -> return "vpa=" + (if (StringUtils.isNullOrEmpty(upiDetails?.getVpa())) "" else upiDetails?.getVpa())
                    "Wallet" -> return ("wallet="
                            + (if ((upiDetails != null) && CollectionUtils.isValidIndex(
                            cards2, upiDetails!!.getSelectedPosition()
                        )
                    ) cards2[upiDetails!!.getSelectedPosition()].jpPaymentMethod else ""))

                    "Net Banking" -> return "bank=" + bookingChannel
                }
            } catch (ignored: Exception) {
            }
        }
        return ""
    }

    private fun createDortarixOrder(cardDetail: CreditDebitCardModel, isAddCard: Boolean, is6eCard: Boolean) {
        val card: Card
        // A 6E Rewards card is matched by the BIN taken from the typed number. Any other card uses
        // the BIN the calculator already holds.
        card = if (is6eCard) {
            val cardNo: String = CardValidator.getCardBin(cardDetail.getCardNoWithoutSpace())
            priceCalculator().findCard("6E Rewards", cardNo, paymentMethods, null)
        } else {
            priceCalculator().findCard("CARD", priceCalculator().getCardBin(), paymentMethods, null)
        }

        val createOrderRequest: DortarixOrderCreationRequest = buildOrderCreationRequest(card)

        // The PNR is held before the order request is logged and sent.
        holdPnrWithComment()
        // The request is logged here with a null response, and the response is logged later under
        // the same "JPOrder" key with a null request.
        appendDortarixRequest("JPOrder", JSONObject(JsonUtils.toJson(createOrderRequest)), null)

        // This status fetch is fire-and-forget and its result is ignored. It runs once after the
        // request is logged and again after the response is logged.
        fetchDortarixTransactionStatus(docId, dortarixTxnReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        execute(
            true, true,
            BookingRequestManager.getInstance().dortarixOrderCreation(createOrderRequest),
            { response: DortarixOrderCreationResponse ->
                val orderResponse = response.data.dortarixOrderInitiateReturnResp
                clientAuthToken = orderResponse.dortarix.clientAuthToken
                orderId = orderResponse.orderId
                dortarixOrderId2 = orderResponse.id
                appendDortarixRequest("JPOrder", null, JSONObject(
                    JsonUtils.toJson(orderResponse))
                )

                fetchDortarixTransactionStatus(docId, dortarixTxnReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()

                // The expiry is split on "/", with the first part passed as month and the second
                // as year. A value without "/" would throw at index 1 inside this callback.
                startCardPayment(
                    card.jpPaymentMethod,
                    cardDetail.getCardNoWithoutSpace(),
                    cardDetail.getExpiryDate().split("/").toTypedArray()[0],
                    cardDetail.getExpiryDate().split("/").toTypedArray()[1],
                    cardDetail.getCvv(),
                    cardDetail.getCardOwnerName(),
                    isFirstLoad2
                )
            },
            { error: ApiError ->
                showError(error.message)
            }
        )
    }

    private fun commitBooking2() {
        // The booking counts as committed only when both the response data and its inner data are
        // present; anything else shows the generic error.
        execute(85, true, true, PaymentsRequestManager.getInstance().commitBooking(false), { success: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>> ->
            if (success.getData() != null && success.getData()?.data != null) openBookingAndClearHistory()
            else showSnackBar(LocalizedStrings.getString("somethingWentWrong"))
        }, null)
    }

    private fun proceedToPayment() {
        // Any unmet condition disables cash redemption and stops here, so the credit fetch runs
        // only for a logged-in profile with auto-apply enabled and a member id.
        if (!paymentsRequestManager.isLogined() || !isAutoApplyEnabled || !hasProfile || StringUtils.isNullOrEmpty(
                priceCalculator().getMemberId()
            )
        ) {
            setLoadingState(true)
            priceCalculator().setCashRedeemEnabled(false)
            return
        }

        fetchIndigoCashCredit(priceCalculator().getMemberId())
    }

    private fun fetchOtp() {
        execute(true, true, paymentsRequestManager.getOtpFromServer(getFormattedContactPhone()),
            { response ->
                onOtpSent(this, response)
            }, null
        )
    }
}
