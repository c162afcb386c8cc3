package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.persistent.SharedPrefHandler
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response.VpaValidationJPResponse
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse
import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.network.utils.ApiStatus
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.PaymentSdkHelper
import `in`.solsavia.android.ui.base.BaseViewModel
import java.util.Locale

import common.ScratchCardListSetup
import common.AppConfig
import common.LocalizedStrings
import common.StringUtils
import common.DateUtils

import views.UpiOption

import listeners.CountryChangeListener

class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var retryCount: Int = 0
    private var rewardPointsData: RewardPointsData? = null
    private var attemptCount: Int = 0
    private var delayMillis: Long = 0
    private var isInstallmentEnabled: Boolean = false
    private var emailAddress: String? = null
    private var exModification: Boolean = false
    private var hasProfile = false
    private var isCardSaved: Boolean = false
    private var isAddressRequired = false
    private var couponApplied: Boolean = false
    private var isPromoApplied: Boolean = false
    private var paymentMessage: String? = null
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var upiDetails: UpiOption? = null
    private var isFnplEnabled: Boolean = false
    private var selectedPaymentMode: String? = null
    var activity: Activity? = null
    var container: ViewGroup? = null
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var isCardSaved2: Boolean = false
    var voucherRequest: VoucherRequest? = null
    private var isDepartureWithinWindow: Boolean = false
    private var isPaymentInProgress: Boolean = false
    private var selectedTabIndex: Int = 0
    private var guest: Boolean = false
    private var expiryDate: String? = null
    private var bookingKey: String? = null
    private var cardToken: String? = null
    private var isCardOnly: Boolean = false
    private var holdTimeSeconds: Int = 0
    private var isPaymentFlowStarted = false
    private var isCorporate: Boolean = false
    private val isLoading = ObservableBoolean(false)
    private val rewardPointsText = ObservableField<String>("")
    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))
    private val bankNameText = ObservableField<String>("")
    private var guestPromoCodes: MutableList<String> = ArrayList()
    private var cards2: MutableList<Card> = ArrayList()
    private val paymentsRequestManager: PaymentsRequestManager
    private val errorMessage: MutableLiveData<String>
    private var commentText: String
    private val isPromoEnabled: ObservableField<Boolean>
    private var bankList: MutableList<String>
    private val promoMessage: ObservableField<String>
    private var holdTime: String
    private val isLoading2: MutableLiveData<Boolean>
    private var voucherCode: String
    private var hasSavedCard = false
    private val cardCvv: ObservableField<String>
    private var dortarixPaymentMethods: MutableList<DortarixPaymentMethods>

    private fun loadBookingAndProceed(
        isFinalStep:            Boolean,
        navigateToConfirmation: Boolean,
        dortarixAvailableApps:    DortarixAvailableAppsResponse?,
        skipPromoCheck:         Boolean
    ) {
        // The first argument differs between the final step and other steps. The response is
        // handled in onBookingLoaded.
        execute(if (isFinalStep) 21 else 22, false, true,
            MyBookingRequestManager.getInstance().getMyBookingFromServer(), { response ->
                onBookingLoaded(this, skipPromoCheck, navigateToConfirmation, isFinalStep, dortarixAvailableApps, response)
            }, null)
    }

    companion object {
        private const val VALIDATING_VPA = 999

        private fun onBookingLoaded(
            viewModel: PaymentOptionsViewModelV2,
            skipPromoCheck: Boolean,
            navigateToConfirmation: Boolean,
            isFinalStep: Boolean,
            dortarixAvailableApps: DortarixAvailableAppsResponse?,
            response: ApiResponse<*>
        ) {
            if (response.state.status() == ApiStatus.SUCCESS) {
                // When the data is null, setBooking is skipped and getBooking() below returns
                // whatever booking was set before.
                val ticketing = response.data as IndigoUserBookingRoute?

                ticketing?.booking?.apply {
                    viewModel.setBooking(this)
                    viewModel.notifyPropertyChanged(90)
                }

                // exModification is only ever set to true here, never cleared, so a true value
                // from an earlier load survives a later one.
                if (viewModel.isModifyFlow() || viewModel.isChangeFlow()) {
                    viewModel.exModification = true
                } else if (!viewModel.isBookingFlow() && StringUtils.isEqual(
                        viewModel.getBooking().info?.status,
                        "Confirmed"
                    ) && viewModel.getBooking().balanceDue > 0.0
                ) {
                    viewModel.exModification = true
                }
                // The saved promo is re-applied only when none of these hold: skipPromoCheck is
                // set, the booking has no promotion code, a waive-off route is already stored,
                // this is not the booking flow, or the computed promo discount is exactly 0.0.
                if (!(skipPromoCheck || StringUtils.isEmpty(viewModel.getBooking().typeOfSale.promotionCode) || viewModel.waiveOffPromoRoute != null || !viewModel.isBookingFlow() || viewModel.getPromoDiscountPrice(
                        viewModel.getBooking()
                    ) == 0.0)
                ) {
                    viewModel.setPromotionCode(
                        viewModel.getBooking().typeOfSale.promotionCode.uppercase(
                            Locale.getDefault()
                        )
                    )
                    viewModel.promoMessage.set(viewModel.getLabel("promoCodeApplied"))
                    // A special fare only gets the code and the "applied" message; applyPromoCode
                    // is not called for it.
                    if (!viewModel.isSpecialFare(viewModel.getBooking().typeOfSale.promotionCode)) {
                        viewModel.applyPromoCode(viewModel.getBooking().typeOfSale.promotionCode, "")
                    }
                }
                // The booking is shared with BookingRequestManager after any promo handling above.
                BookingRequestManager.getInstance().setBooking(viewModel.getBooking())
                viewModel.setMultiCity(
                    when {
                        StringUtils.isEqual(
                            viewModel.getBooking().tripTypeName,
                            LocalizedStrings.getString("multiCityCamelcase")
                        ) -> true

                        else -> false
                    }
                )
                viewModel.updateBookingInfo()
                viewModel.setTripIcon(
                    when {
                        StringUtils.isEqual(
                            viewModel.getBooking().tripTypeName,
                            LocalizedStrings.getString("oneWayWithSpace")
                        ) -> viewModel.getDrawable(R.drawable.ic_arrow_forward_trip)

                        else -> viewModel.getDrawable(R.drawable.ic_arrow_round_trip)
                    }
                )

                viewModel.updateTripDetails()
                // Returning here skips the selection reset and the refresh calls at the end,
                // because the screen is leaving for confirmation.
                if (navigateToConfirmation) {
                    viewModel.openBookingConfirmation(viewModel.getBooking().recordLocator)
                    return
                }
                viewModel.getPaymentState().resetSelection()
                if (isFinalStep) {
                    // A balance of exactly 0.0 needs no payment, so confirmation opens, this
                    // screen closes, and the option setup below never runs.
                    if (viewModel.getBooking().balanceDue == 0.0) {
                        viewModel.openBookingConfirmation(viewModel.getBooking().recordLocator)
                        viewModel.navigatorHelper.closeScreen()
                        return
                    } else {
                        if (!StringUtils.isEmpty(viewModel.getBooking().typeOfSale.promotionCode)) {
                            viewModel.isPromoEnabled.set(false)
                        }
                        // Only the first journey's departure is used. If it has no designator,
                        // isDepartureWithinWindow keeps its previous value.
                        val designator = viewModel.getBooking().journeys[0]?.designator
                        if (designator != null) {
                            val remainingDays =
                                DateUtils.daysBetween(
                                    DateUtils.getInstance().now(),
                                    designator.departure
                                )
                            // The departure counts as in the window when the days left are at
                            // least selectedTabIndex. With selectedTabIndex 0, any departure today
                            // or later qualifies. This flag gates "Hold & Pay later" below.
                            viewModel.isDepartureWithinWindow = remainingDays >= viewModel.selectedTabIndex
                        }

                        // Available apps are set only when they were passed in.
                        dortarixAvailableApps?.let { viewModel.setAvailableApps(dortarixAvailableApps) }

                        // The list is cleared and refilled rather than replaced, so holders of the
                        // same list instance see the new cards.
                        viewModel.cards2.clear()
                        viewModel.cards2.addAll(viewModel.getSavedCards())

                        // Without serverInfo, expiryDate keeps its previous value.
                        if (ticketing?.serverInfo != null) {
                            viewModel.expiryDate = ticketing.serverInfo?.serverTimeUtc
                        }

                        val personInfo = UserRequestManager.getInstance().personInfo
                        if (personInfo != null && viewModel.getBooking()
                                .isIamTravelling(personInfo)
                        ) viewModel.setSelfTravelling(true)

                        val personAccount =
                            UserRequestManager.getInstance().sessionData.personAccount
                        // Same currency requires a non-empty account currency that equals the
                        // booking currency.
                        if (!TextUtils.isEmpty(personAccount?.currencyCode)
                            && StringUtils.isEqual(
                                viewModel.getBooking().currencyCode,
                                personAccount?.currencyCode
                            )
                        ) viewModel.setSameCurrency(true)

                        viewModel.initPaymentData()
                        viewModel.initBookingFlags()

                        if (UserRequestManager.getInstance()
                                .isLogined() && "INR".equals(
                                viewModel.getBooking().currencyCode,
                                true
                            ) && UserRequestManager.getInstance()
                                .isLoyaltyCardApproved && viewModel.isBookingFlow()
                        ) {
                            // Fresh lists replace the guest promo codes and bank list before the
                            // loyalty offers are loaded.
                            viewModel.guestPromoCodes = ArrayList()
                            viewModel.bankList = ArrayList()
                            viewModel.loadLoyaltyOffers(viewModel.getBooking())
                        } else {
                            viewModel.loadOffers(viewModel.getBooking())
                        }

                        // For a non-INR booking only methods of type "CARD" are kept. For example,
                        // [CARD, UPI, WALLET] becomes [CARD].
                        if (!"INR".equals(viewModel.getBooking().currencyCode, true)) {
                            val newDortarixPaymentMethod =
                                ArrayList<DortarixPaymentMethods>()
                            for (dortarixPaymentMethod in viewModel.dortarixPaymentMethods) {
                                if (StringUtils.isEqual(
                                        dortarixPaymentMethod.paymentMethodType,
                                        "CARD"
                                    )
                                )
                                    newDortarixPaymentMethod.add(dortarixPaymentMethod)
                            }
                            viewModel.dortarixPaymentMethods = newDortarixPaymentMethod
                        }

                        // Flex Pay needs an address, the config switch, and none of extra seat,
                        // UMNR, family fare or on-hold. It also needs either an applied coupon or
                        // a booking that is not card-only.
                        if (viewModel.isAddressRequired && AppConfig.config()
                                .isFlexPayEnabled && !viewModel.getBooking().isExtraSeatAvailable && !viewModel.getBooking().isUMNRFareTaken && !viewModel.getBooking()
                                .isFamilyFareTaken && !viewModel.getBooking().isOnHold && (viewModel.couponApplied || !viewModel.isCardOnly)
                        ) viewModel.addPaymentOption(
                            "Flex Pay"
                        )

                        // "Hold & Pay later" is offered only to a non-guest in the booking flow
                        // with no booking key and no loading in progress. There must also be no
                        // discount, voucher or coupon, hold must not be blocked, the booking must
                        // not be card-only, and departure must be in the window.
                        if (!viewModel.guest && viewModel.isBookingFlow() && TextUtils.isEmpty(
                                viewModel.bookingKey
                            ) && !viewModel.isLoading.get() && viewModel.getPaymentState()
                                .appliedDiscount() <= 0.0 && !viewModel.getPaymentState().voucherApplied()
                                .get() && !viewModel.isHoldBlocked() && !viewModel.couponApplied && !viewModel.isCardOnly && viewModel.isDepartureWithinWindow
                        ) viewModel.addPaymentOption(
                            "Hold & Pay later"
                        )

                        // Options are added before this call so that the rebuilt list includes
                        // them.
                        viewModel.updatePaymentOptionList()
                        viewModel.setPaymentOptionsVisible(true)

                        viewModel.setVoucherVisible(
                            (StringUtils.isEqual(
                                viewModel.getBooking().currencyCode,
                                "INR"
                            ) && AppConfig.config().isRedeemVoucherEnabled)
                        )

                        // Promo offers stay hidden while a voucher code is entered.
                        viewModel.setPromoOffersVisible(
                            (viewModel.voucherCode.isEmpty() && AppConfig.config()
                                .isPromoCodeOffersEnabled)
                        )

                    }
                } else if (!viewModel.isPaymentInProgress && !viewModel.isLoading.get() && viewModel.isPaymentFlowStarted) {
                    viewModel.resumePaymentFlow()
                    viewModel.getPaymentState().setProcessing(false)
                }

                viewModel.refreshPaymentState()
                viewModel.getPaymentState().refresh()
                viewModel.updatePayButton()
                // Credit Card is preselected only after the state refresh, so the refresh does not
                // clear the selection.
                if (skipPromoCheck) viewModel.selectPaymentMethod("Credit Card")
            } else viewModel.stateLiveData.setValue(UiStateFactory.error(LocalizedStrings.getString("apiError")))
        }

        private fun onRefreshFailed(viewModel: PaymentOptionsViewModelV2, error: ApiError) {

            val data = error.message

            viewModel.showError(data)
        }

        private fun onVpaValidationError(viewModel: PaymentOptionsViewModelV2, it: ApiError) {

            viewModel.upiDetails?.setVpaError(true)
        }

        private fun onVpaValidated(viewModel: PaymentOptionsViewModelV2, vpaValidationResponse: VpaValidationJPResponse) {
            when {

                // Only the status "VALID", ignoring case, proceeds. Any other status marks the VPA
                // field as an error.
                StringUtils.equalsIgnoreCase(vpaValidationResponse.data.status, "VALID") -> {

                    val listener = ScratchCardListSetup.instance.currentListener()

                    if (listener != null) {

                        // The VALIDATING_VPA event is sent only when a listener is currently
                        // registered.
                        listener.triggerEventToView(VALIDATING_VPA)
                    }

                    when {
                        // A positive balance goes through the UPI payment. A zero or lower balance
                        // commits the booking directly.
                        viewModel.getPaymentState().balanceAmount() > 0.0 -> viewModel.startPayment("UPI")
                        else -> viewModel.completeBooking("UPI")
                    }
                }

                else -> viewModel.upiDetails?.setVpaError(true)
            }
        }

        private fun onTravelAssistCommitted(viewModel: PaymentOptionsViewModelV2, it: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>, result: String) {

            viewModel.handleBookingCommit(it)
        }

        /**
         * Offers are loaded at the end even when the reward data is null, so the offers list does
         * not depend on the points call.
         */
        private fun onRewardPointsLoaded(viewModel: PaymentOptionsViewModelV2, enableFlag: Boolean, data: RewardPointsResponse) {

            viewModel.setRewardPointsData(data.data)

            viewModel.rewardPointsData?.let {

                // Rewards are shown only to a loyalty member on an INR booking in the booking flow
                // who has a profile or passes enableFlag.
                viewModel.setRewardsVisible(
                    when {
                        viewModel.rewardPointsData?.isLoyalityMember() == true && "INR".equals(
                            viewModel.getBooking().currencyCode,
                            ignoreCase = true
                        ) && (viewModel.hasProfile || enableFlag) && viewModel.isBookingFlow() -> true

                        else -> false
                    }
                )

                viewModel.rewardPointsText.set(
                    "${viewModel.getLabel("maxRedeemableRewards")} - ${viewModel.rewardPointsData?.eligiblePoints}"
                )
                // A null eligible count is stored as 0.
                viewModel.setEligiblePoints(viewModel.rewardPointsData?.eligiblePoints ?: 0)
                viewModel.setRewardBalance(viewModel.rewardPointsData?.balancePoints.toString())

                viewModel.rewardPointsData?.apply {
                    SharedPrefHandler.getInstance(App.getContext())
                        .saveTotalRewardsPoint("TotalRewardsPoint", balancePoints)
                }
                viewModel.rewardPointsData?.apply {
                    SharedPrefHandler.getInstance(App.getContext())
                        .saveTotalEligiblePoint("TotalEligiblePoint", eligiblePoints)
                }
                SharedPrefHandler.getInstance(App.getContext()).saveLoyalityMember(
                    "LoyalityMember", viewModel.rewardPointsData?.isLoyalityMember() == true
                )
            }

            viewModel.loadOffers(viewModel.getBooking())
        }
    }

    /**
     * The original commit response is passed to both callbacks, so the booking commit is still
     * handled after the policy call.
     */
    private fun commitTravelAssistPolicy(
        request: TravelAssistCreatePolicyRequest,
        it: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>
    ) {
        execute(true, false, paymentsRequestManager.createTravelAssistancePolicy(request), { result ->

            onTravelAssistCommitted(this, it, result)
        }, { error ->

            onTravelAssistFailed(this, it, error)
        })
    }

    private fun fetchRewardPoints(
        enableFlag: Boolean
    )
    {
        execute(false, true, PaymentsRequestManager.getInstance().getRewardPoints(GetRewardsPointsRequest()),
            { response ->

                onRewardPointsLoaded(this, enableFlag, response)
            },
            { error ->

                onRewardPointsFailed(this, error)
            }
        )
    }

    private fun commitBookingWithComment() {
        val requestManager = paymentsRequestManager
        val cardOnly = isCardOnly
        // The comment is sent only for card-only bookings. Otherwise null is passed.
        val comment = if (cardOnly) commentText else null
        execute(true, false, requestManager.makeCommitAndCommentApiCall(
            comment,
            cardOnly
        ), { response ->

            onCommitBookingResponse(this, response)
        }, { error ->

            onPaymentFailed(this, error)
        })
    }

    private fun postDelayedEvent(attemptCount: Int) {

        // The retry runs on the main thread after delayMillis, which is read when this is posted.
        // The handler keeps this view model reachable until the retry fires.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                retryOrder(this, attemptCount)
            }, delayMillis
        )
    }

    /**
     * The checks run in order and stop at the first failure, so only one message is posted per
     * attempt.
     */
    private fun validatePaymentInputs(): Boolean {
        // With no UPI details the safe call gives null, not -1, so this check passes.
        if (upiDetails?.selectedWalletIndex() == -1) {
            errorMessage.setValue(getLabel("walletValidation"))
            return false
        }

        if (!getPaymentState().isTermsAccepted()) {
            errorMessage.setValue(getLabel("termsAndConditionValidationWithAmp"))
            return false
        }

        if (!getPaymentState().isPaymentValid()) {
            errorMessage.setValue(getLabel("apiError"))
            return false
        }


        return true
    }

    private fun resetNetworkSession() {
        PaymentSdkHelper.instance.reset()
    }
}
