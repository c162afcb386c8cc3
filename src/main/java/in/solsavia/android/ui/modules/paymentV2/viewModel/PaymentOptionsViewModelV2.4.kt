package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel
import `in`.solsavia.android.data.local.bookingDetail.model.response.Contact
import `in`.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest
import `in`.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.rewards.model.RewardsComplimentaryOffers
import `in`.solsavia.android.data.local.rewards.model.RewardsResponse
import `in`.solsavia.android.data.remote.booking.model.topUps.Prime6ERules
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.network.utils.PaymentSdkHelper
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.dortarix.services.HyperServices
import listener.CountryChangeListener
import utils.AppConfig
import utils.AppConstants
import utils.CollectionUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils

// View model of the payment options screen.
public class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private val paymentsRequestManager: PaymentsRequestManager

    private val isCreditShellSelected = ObservableBoolean(false)

    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))

    private val cardExpiry = ObservableField<String>("")
    private val cardCvv2 = ObservableField<String>("")

    lateinit var voucherRequest: VoucherRequest
    private var paymentKey: String? = null
    var isPaymentInProgress: Boolean = false

    private var rewardPointsData: RewardPointsData? = null

    private var guestPromoCodes: MutableList<String> = ArrayList()
    private var availableIndigoCash: Double = 0.0


    private var userAddedWelcomePromoPayment: Boolean = false
    var debitCardEnabled = false

    private var selectedSavedCard: SavedCards? = null
    var bookingKey: String? = null


    private var dortarixPaymentMethods: List<DortarixPaymentMethods> = emptyList()
    private var paymentMethods: List<DortarixPaymentMethods> = emptyList()

    var totalAmount = 0.0
    var freeFlightOneEnabled = false

    var offers = mutableListOf<Offer>()
    var appliedPromoCodes = mutableListOf<String>()
    var welcomeBenefitPromos = mutableListOf<WelcomeBenefitPromoResponse>()
    private var exModification = false
    private var hyperServices: HyperServices? = null
    private val cardNumberMaxLength: Int
    var selectedTabIndex = 0
    private val appliedPromoDiscounts = HashMap<String, Double>()
    lateinit var activity: Activity
    var rewardInfo: Info? = null
    var holdTime: String? = null
    lateinit var rootView: ViewGroup

    private var creditShellAmount: Double = 0.0

    private var selectedPaymentMode: String? = null
    var hasSavedCard: Boolean = false

    var hasWelcomeBenefits: Boolean = false
    private var isFnplEnabled: Boolean = false
    private var isPrimeBundleEnabled: Boolean = false
    private var flexPayMessage: String? = null
    private var isPromoApplied: Boolean = false
    private lateinit var contactPhone: String

    private lateinit var cardToken: String
    private lateinit var cardBrands: String

    private lateinit var savedCardList: List<SavedCards>

    private val blockedCards: MutableList<String>

    private fun applyWelcomeBenefitPromo(
        isEnabled: Boolean,
        prcReference: String,
        infoSubItem: Info
    ) {

        val rewardBasic = this.rewardPointsData
        val otherFOPAmount: Double

        // Elvis binds tighter than ==, so redeemed points are compared with (baseFare ?: 0).
        // Because redeemed points must be above zero, a null rewardPointsData never blocks here.
        // The block only fires when redeemed points exactly equal the base fare, and then no promo
        // request is sent.
        if (getPriceCalculator().getRedeemedPoints() > 0 && getPriceCalculator().getRedeemedPoints() == rewardBasic?.baseFare ?: 0) {
            showSnackBar("maxRewardsPointsRedeemedAlertInfo")
            return
        }

        // Work is done only when isEnabled is false and prcReference is non-empty. Any other call
        // returns without a request.
        if (!isEnabled && !StringUtils.isEmpty(prcReference)) {
            if (isCreditShellSelected.get()) {
                // The server gets the total of every other form of payment. Example: credit shell
                // 500, other payment 1000 and 200 redeemed points give 1700. With the credit shell
                // deselected the total is 1200.
                otherFOPAmount = creditShellAmount + getPriceCalculator().getOtherPaymentAmount() + getPriceCalculator().getRedeemedPoints()
            } else {
                otherFOPAmount = getPriceCalculator().getOtherPaymentAmount() + getPriceCalculator().getRedeemedPoints()
            }

            val request = ApplyPromoCodeRequest().apply {
                this.promoCodes = mutableListOf(prcReference)
                this.otherFOPAmount = otherFOPAmount
            }

            // A failed call goes to onRemoveBenefitError, which sets the benefit back to not
            // applied.
            execute(true, true,
                paymentsRequestManager.applyWelcomeBenefitPromoToServer(request),
                { response -> onApplyPromoResponse(prcReference, this, response) },
                { error -> onRemoveBenefitError(infoSubItem, this, error) }
            )
        }
    }

    private fun onRemovePromoResult(
        viewModel: PaymentOptionsViewModelV2,
        it: Boolean
    ) {
        // On success, promo, payment key and credit shell selection are reset before credit shell
        // and reward points are fetched again. The price refresh comes last.
        if (it) {
            viewModel.isPromoApplied = false
            viewModel.paymentKey = null

            viewModel.isCreditShellSelected.set(false)
            viewModel.updatePromoViews(false, false)
            viewModel.fetchCreditShellAmount(false)

            viewModel.fetchRewardPoints()
            viewModel.refreshPriceDetails(true)
        } else {
            viewModel.stateLiveData.setValue(
                UiStateFactory.error(viewModel.getLocalText("apiError"))
            )
        }
    }

    private fun onApplyPromoResponse(
        prcReference: String,
        viewModel: PaymentOptionsViewModelV2,
        response: ApiResponse<*>
    ) {
        // A null or empty response body changes nothing, not even the price details.
        val response1 = response.data as ApplyPromoCodeResponse?
        response1?.applyPromoCodeData?.promos?.let { promos ->
            promos.forEach {
                // Only the promo whose code matches prcReference is recorded. Its value is added
                // to the running discount, so 300 already applied plus a 200 promo gives 500.
                if (StringUtils.areEqual(prcReference, it.code)) {
                    viewModel.appliedPromoCodes.add(it.code)
                    val calculator = viewModel.getPriceCalculator()
                    calculator.setPromoDiscount(calculator.getPromoDiscount() + it.value.toDouble())

                    viewModel.appliedPromoDiscounts[it.code] = it.value

                }
            }

            // Recalculate before reward points and the price refresh, so both read the new
            // discount.
            viewModel.getPriceCalculator().recalculate()
            viewModel.fetchRewardPoints()
            // toInt drops the fraction, so a discount of 499.75 is passed on as 499.
            viewModel.getPriceCalculator().updatePromoDiscount(viewModel.getPriceCalculator().getPromoDiscount().toInt())
            viewModel.refreshPriceDetails(true)
            viewModel.applyRedeemableAmount()
        }
    }

    private fun refreshAllVisibility(viewModel: PaymentOptionsViewModelV2) {
        viewModel.setFirstSectionVisible(true)
        viewModel.setSecondSectionVisible(true)
        viewModel.setThirdSectionVisible(true)
        viewModel.setFourthSectionVisible(true)
    }

    private fun onApplyPromoError(
        viewModel: PaymentOptionsViewModelV2,
        it: ApiError
    ) {
        viewModel.stateLiveData.setValue(
            UiStateFactory.error(viewModel.getLocalText("apiError"))
        )
    }

    /**
     * Labels and icons are set in place on each entry of dortarixPaymentMethods.
     */
    private fun updatePaymentMethodDisplay() {

        val obj = AppConfig.getConfig().newPaymentFOP
        val size = dortarixPaymentMethods.size
        for (i in 0 until size) {
            val paymentModel = this.dortarixPaymentMethods[i]
            // The rewards check uses paymentMethod and comes first. It therefore wins over every
            // branch below, which match on paymentMethodType.
            if (StringUtils.areEqual(
                    paymentModel.paymentMethod,
                    AppConstants.PaymentMethodType.SIX_E_REWARDS.value
                )
            ) {
                paymentModel.title = getLocalText("sixERewardCards")
                paymentModel.subTitle = getLocalText("k6RewardSubTitle")
                paymentModel.iconResource = R.drawable.ic_card_upd
            } else if (StringUtils.areEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.CARD.value
                )
            ) {
                paymentModel.title = getLocalText("creditDebitCard")
                paymentModel.subTitle = getLocalText("creditDebitCardSubTitle")
                paymentModel.iconResource = R.drawable.ic_card_upd
            } else if (StringUtils.areEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.NET_BANKING.value
                )
            ) {
                paymentModel.title = getLocalText("netBankingWithSpace")
                paymentModel.subTitle = getLocalText("netBankingSubTitle")
                paymentModel.iconResource = R.drawable.ic_net_banking_v2
            } else if (StringUtils.areEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.UPI.value
                )
            ) {
                paymentModel.title = getLocalText("upiCapital")
                paymentModel.subTitle = getLocalText("upiSubTitle")
                paymentModel.iconResource = R.drawable.ic_upi
            } else if (StringUtils.areEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.WALLET.value
                )
            ) {
                paymentModel.title = getLocalText("wallet")
                paymentModel.subTitle = getLocalText("walletSubTitle")
                paymentModel.iconResource = R.drawable.ic_wallet
            } else if (StringUtils.areEqual(paymentModel.paymentMethodType, "Fly Now Pay Later")) {
                paymentModel.title = getLocalText("fnpl")
                paymentModel.subTitle = getLocalText("fnpl")
                paymentModel.iconResource = R.drawable.ic_fnpl_v2
            } else if (StringUtils.areEqual(paymentModel.paymentMethodType, "Flex Pay")) {
                paymentModel.title = getLocalText("flexPayBottomSheetTitle")
                // The Flex Pay subtitle comes from flexPayMessage and is null until that is set.
                paymentModel.subTitle = flexPayMessage
                paymentModel.iconResource = R.drawable.ic_flex_pay
            } else if (StringUtils.areEqual(
                    paymentModel.paymentMethodType,
                    "Hold & Pay later"
                )
            ) {
                paymentModel.title = getLocalText("payLater")
                paymentModel.subTitle = getLocalText("payLaterSubTitle")
                paymentModel.iconResource = R.drawable.ic_flex_pay
            } else {
                // Unrecognised types get an empty title and subtitle and a placeholder icon.
                paymentModel.title = ""
                paymentModel.subTitle = ""
                paymentModel.iconResource =
                    R.drawable.circle_blue
            }

            // With no newPaymentFOP list in config, isNewFop is left as it was. This loop only
            // ever sets the flag to true, never back to false.
            obj?.let { listFlag ->
                when {
                    listFlag.contains(paymentModel.paymentMethod) -> {
                        paymentModel.isNewFop = true
                    }

                    // A type listed in config marks every method of that type as new, except "6E
                    // Rewards". That method is flagged only when its own name is listed.
                    listFlag.contains(paymentModel.paymentMethodType) &&
                            !StringUtils.areEqual(paymentModel.paymentMethod, "6E Rewards") -> {
                        paymentModel.isNewFop = true
                    }
                }
            }
        }
    }

    private fun onRemoveBenefitError(
        infoSubItem: Info,
        viewModel: PaymentOptionsViewModelV2,
        it: ApiError
    ) {
        // Undo the optimistic apply. Offer names are compared ignoring case, and only the
        // calculator flag matching the name is cleared.
        infoSubItem.isApplied = false
        if (infoSubItem.infoOfferName.equals("6EPrimeBundle",true)) {
            viewModel.getPriceCalculator().setPrimeBundleApplied(false)
        }
        if (infoSubItem.infoOfferName.equals("Free_Flight_1500",true)) {
            viewModel.getPriceCalculator().setFreeFlight1500Applied(false)
        }
        if(infoSubItem.infoOfferName.equals("Free_Flight_3000",true)) {
            viewModel.getPriceCalculator().setFreeFlight3000Applied(false)
        }
        viewModel.updateBenefitItem(infoSubItem)
    }

    private fun fetchWelcomeBenefits() {
        execute(false, false,
            paymentsRequestManager.getWelcomeBenefitsFromServer(),
            { response -> onWelcomeBenefitsLoaded(this, response) },
            { error -> onWelcomeBenefitsError(this, error) }
        )
    }

    private fun onOtpValidated(
        viewModel: PaymentOptionsViewModelV2,
        value: GetOTPApiResponse
    ) {
        // Only a status that isSame treats as "false" shows the invalid-OTP message. Any other
        // value continues as verified.
        if (!StringUtils.isSame(value.data.oTPStatus, "false")) {
            viewModel.onOtpVerified()
        } else {
            viewModel.showSnackBar(
                viewModel.getLocalHintString("invalidOtpErrorMessage")
            )
        }
    }

    private fun validateOtp(it: String) {
        // No error handler is passed, so a failed validation gives no callback here.
        execute(
            true,
            true,
            paymentsRequestManager.getValidateOtp(contactPhone,it),
            { response -> onOtpValidated(this, response) },
            null
        )
    }

    private fun clearPaymentSdkState() {
        PaymentSdkHelper.clear()
    }

    private fun onWelcomeBenefitsLoaded(
        viewModel: PaymentOptionsViewModelV2,
        welcomeBenefitResponse: WelcomeBenefitResponse
    ) {
        // proceedToPayment runs on every path, including the error handler, so welcome benefits
        // never stop payment.
        if (!CollectionUtils.isEmpty(welcomeBenefitResponse.data.promos)) {
            viewModel.updateWelcomeBenefitPromos(
                welcomeBenefitResponse.data.promos
            )

            viewModel.filterWelcomeBenefits()

            // The flag is taken from offers after filtering, not from the raw promo list.
            viewModel.hasWelcomeBenefits = !CollectionUtils.isEmpty(viewModel.offers)
            viewModel.notifyChange()
            viewModel.proceedToPayment()
        } else {
            viewModel.proceedToPayment()
        }
    }

    private fun onPaymentCompleted(
        viewModel: PaymentOptionsViewModelV2,
        isCCPay: Boolean,
        otherFlag: Boolean
    ) {
        viewModel.setPromoApplied(false)
        // After card payment the blocked card list is emptied and the view is signalled. Every
        // other mode reloads the booking instead.
        if (isCCPay) {
            viewModel.blockedCards.clear()
            viewModel.triggerEventToView.postValue(1100)
        } else {
            viewModel.loadBooking(false)
        }
    }

    private fun onWelcomeBenefitsError(
        viewModel: PaymentOptionsViewModelV2,
        it: ApiError
    ) {
        viewModel.proceedToPayment()
        Log.d(TAG, "welcomeBenefitFromServer error: " + it.getErrorMessage())
    }

    private fun filterWelcomeBenefits() {
        // With no rewards response the method returns and offers keeps its previous contents.
        val benefitInfo: RewardsResponse = LocalizedStrings.getRewardsResponse() ?: return

        val rewardsComplimentaryOffers: RewardsComplimentaryOffers = benefitInfo.rewardsComplimentaryOffers
        val offerList: MutableList<Offer> = rewardsComplimentaryOffers.offers

        val iterator = offerList.iterator()
        while (iterator.hasNext()) {
            val offer = iterator.next()
            // Inactive offers are taken out of offerList, but their info entries are still
            // filtered by the loop below.
            if (!offer.getIsActive()) iterator.remove()

            offer.getInfo().let { infoList ->
                val infoIterator = infoList.iterator()
                while (infoIterator.hasNext()) {
                    val t = infoIterator.next()
                    if (!t.isVisible) {
                        infoIterator.remove()
                    }
                }
            }
        }
        offerList.forEach { offer ->
            offer.getInfo().forEachIndexed { index, infoSubItem ->
                if (rewardInfo == null) {
                    infoSubItem.isApplied = false
                    if (infoSubItem.infoOfferName.equals("6EPrimeBundle",true)) {
                        getPriceCalculator().setPrimeBundleApplied(false)
                    }
                    if (infoSubItem.infoOfferName.equals("Free_Flight_1500",true)) {
                        getPriceCalculator().setFreeFlight1500Applied(false)
                    }
                    if (infoSubItem.infoOfferName.equals("Free_Flight_3000",true)) {
                        getPriceCalculator().setFreeFlight3000Applied(false)
                    }
                    infoSubItem.isEnabled = true
                }
                // The prime bundle stays disabled whenever isPrimeBundleEnabled is false, even
                // after the reset above.
                if (!isPrimeBundleEnabled && !StringUtils.isEmpty(infoSubItem.infoOfferName) && infoSubItem.infoOfferName.equals(
                        "6EPrimeBundle",true
                    )
                ) {
                    infoSubItem.isEnabled = false
                }
                // Example: the third item of an offer titled "Welcome" gets "Welcome 2".
                infoSubItem.infoCustomIndex = "${offer.title} $index"
                welcomeBenefitPromos.forEach { prcResponse ->
                    if (prcResponse.prcStatus.equals("CLAIMED", true)
                        && StringUtils.areEqual(infoSubItem.type, prcResponse.prcReference)
                    ) {
                        // A claimed promo whose reference matches the item type locks that item.
                        infoSubItem.isClaimed = true
                        infoSubItem.isEnabled = false
                    }
                }
            }
        }
        // offers is rebuilt on every call, so earlier entries never carry over.
        offers = mutableListOf<Offer>()

        offerList.forEach { item ->
            val updatedOffer = Offer().apply {
                isActive = item.isActive
                title = item.title
                type = item.type
            }

            val updatedInfoList = mutableListOf<Info>()
            item.info.forEach { infoItem ->
                for (promo in welcomeBenefitPromos) {
                    if (infoItem.isVisible) {
                        // The prime bundle matches by name against every promo, and the break
                        // below keeps it to a single entry.
                        if (!StringUtils.isEmpty(infoItem.infoOfferName) && infoItem.infoOfferName.equals(
                                "6EPrimeBundle",true
                            ) || StringUtils.areEqual(infoItem.type, promo.prcReference)
                        ) {

                            // Claimed or in-progress promos lock the item even if it was applied,
                            // and clear its calculator flag.
                            if ((promo.prcStatus.equals("CLAIMED", true) || promo.prcStatus.equals(
                                    "IN_PROGRESS", true
                                )
                                        ) && StringUtils.areEqual(infoItem.type, promo.prcReference)
                            ) {
                                infoItem.isClaimed = true
                                infoItem.isApplied = false
                                if (infoItem.infoOfferName.equals("6EPrimeBundle",true)) {
                                    getPriceCalculator().setPrimeBundleApplied(false)
                                }
                                if (infoItem.infoOfferName.equals("Free_Flight_1500",true)) {
                                    getPriceCalculator().setFreeFlight1500Applied(false)
                                }
                                if(infoItem.infoOfferName.equals("Free_Flight_3000",true)) {
                                    getPriceCalculator().setFreeFlight3000Applied(false)
                                }
                                infoItem.isEnabled = false
                            }
                            updatedInfoList.add(infoItem)
                            // The prime bundle is listed only once
                            if (infoItem.infoOfferName.equals("6EPrimeBundle",true)) break
                        }
                    }
                }
            }
            // Offers left without any matching item are not shown.
            if (!CollectionUtils.isEmpty(updatedInfoList)) {
                updatedOffer.info = updatedInfoList
                offers.add(updatedOffer)
            }
        }
    }

    private fun onRefreshRequested(
        viewModel: PaymentOptionsViewModelV2,
        it: ApiError
    ) {
        viewModel.resetRedeem()
    }
    private fun navigateToBookingConfirmation(
        bookingId: String
    ) {
        // Held bookings are not tracked here.
        if (getCurrentBooking() != null && !getCurrentBooking().isOnHold()) {
            trackBookingDetails(bookingId)
        }
        // Only the first check-in listing entry is passed on. If the list is empty, the check-in
        // flow opens with an empty bundle.
        if (isCheckInFlow()) {
            val gotoDashboard = Bundle()
            val prime6ERules = Prime6ERules.getInstance(
                BookingRequestManager.getInstance().booking
            )
            val checkInListingViewModelList = prime6ERules.checkInListingViewModelList
            if (!CollectionUtils.isEmpty(checkInListingViewModelList)) {
                val checkedInPassengerModel: CheckInPassengerModel =
                    checkInListingViewModelList[0].checkedInPassengerModel
                val journeyKey: String = checkInListingViewModelList[0].journeyKey
                gotoDashboard.putString("e_data", JsonUtils.toJson(checkedInPassengerModel))
                gotoDashboard.putString("journey_key", journeyKey)
                gotoDashboard.putBoolean("ex_modification", exModification)
            }
            App.getInstance().lastScreen = "PaymentOptions"
            navigatorHelper.openCheckInFlow(gotoDashboard)
        } else if (isLaunchedForResult()) {
            // -1 is Activity.RESULT_OK, which the caller reads before this screen closes.
            getHostActivity().setResult(-1)
            navigatorHelper.closeScreen()
        } else {
            val bundle = Bundle()
            val contact: Contact? = CollectionUtils.getOrNull(getCurrentBooking().contacts, 0)
            // The email is empty when the booking has no first contact or that contact has no
            // value.
            val bookingDet = if (contact != null && contact.value != null) contact.value.emailAddress else ""
            bundle.putString("record_locator", bookingId)
            bundle.putString("email", bookingDet)
            if (!StringUtils.isEmpty(getCurrentBooking().lastName)) {
                // The last name is written to the screen bundle, not to the bundle passed to
                // booking details.
                getScreenBundle().putString("last_name", getCurrentBooking().lastName)
            }
            bundle.putInt("ex_open_from", 6)
            bundle.putBoolean("ex_booking", isBookingFlow())
            bundle.putBoolean("ex_modification", exModification)
            // lastScreen is set before navigation so the next screen can read it.
            App.getInstance().lastScreen = "PaymentOptions"
            navigatorHelper.openBookingDetails(bundle, true)
            updateFirebaseParams()
            trackPaymentAnalytics2()
        }
    }

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }
}
