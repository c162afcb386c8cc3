package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.fare.FareCalculation
import `in`.solsavia.android.data.local.login.model.Country
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader
import `in`.solsavia.android.data.local.seatSelection.model.seat.SeatTempData
import `in`.solsavia.android.data.remote.booking.model.topUps.Prime6ERules
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.dortarix.services.HyperServices
import util.AppConstants
import util.CollectionUtils
import util.LocalizedStrings
import util.StringUtils
import org.json.JSONObject
import seating.SeatFareSegment
import seating.SeatPassenger
import dialog.DialogUtils
import payment.PaymentPriceCalculator
import country.CountryChangeListener
import country.CountryPickerDialog

/**
 * This view model backs the payment options screen and receives country picks through
 * CountryChangeListener. Its setters call notifyPropertyChanged so data-bound views refresh.
 */
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var creditRedeemReference: String? = null
    private var isGstApplied: Boolean = false
    private var isCardSaved: Boolean = false
    private var isOfferApplied: Boolean = false
    private lateinit var bundle: Bundle
    private var retryCount: Int = 0
    private var isTimerExpired: Boolean = false
    private var isPaymentInfoVisible: Boolean = false
    private var detailsShown: Boolean = false
    private var flexPay: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private var rewardsEnabled: Boolean = false
    private var isAddressRequired: Boolean = false
    private var selectedCardIndex: Int = 0
    private var isEmiEnabled: Boolean = false
    private var isRetryEnabled: Boolean = false
    private var isSavingCard: Boolean = false
    private var availableIndigoCash: Double = 0.0
    private var retryCount2: Int = 0
    private var hyperServices: HyperServices? = null
    private var bankCode: String? = null
    private lateinit var paymentRootViewModel: PaymentPriceCalculator
    private var bookingReference: String? = null
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var transactionRef: String? = null
    private lateinit var activity: Activity
    private lateinit var viewGroup: ViewGroup
    private var isFnplEnabled: Boolean = false
    private lateinit var voucherRequest: VoucherRequest
    private var isCreditAvailable: Boolean = false
    private lateinit var booking: Booking
    private var isUpiEnabled: Boolean = false
    private var guest: Boolean = false
    private var busy: Boolean = false
    private var isExpiryValid: Boolean = false
    private var debitCardEnabled: Boolean = false
    private var paymentMode: String? = null
    private var merchantOrderId: String? = null
    private var creditCardExpanded: Boolean = false
    private var isCardValidationShown: Boolean = false
    private var hasWelcomeBenefits: Boolean = false
    private var isCvvRequired: Boolean = false
    private var holdPaymentId: Boolean = false
    private var paymentKey: String? = null
    private var isInstallmentEnabled: Boolean = false
    private var isPaymentInProgress2: Boolean = false
    private var paymentUpiId: String? = null
    private var bankName: String? = null
    private var isGiftVoucherValid: Boolean = false
    private var pnr2: String? = null
    private var isPromoApplied: Boolean = false
    private var isDomestic: Boolean = false
    private var cardSelected: Boolean = false
    /**
     * These lists start empty rather than null, so callers can iterate them before any data loads.
     */
    private var rewardInfoList: List<Info> = ArrayList()
    private var welcomeBenefitPromos: List<WelcomeBenefitPromoResponse> = ArrayList()
    private val isLoading2: ObservableBoolean = ObservableBoolean(false)
    /**
     * This starts with India's dialling code, so the phone field has a code before any country is
     * picked.
     */
    private val countryCode: ObservableField<String> = ObservableField(LocalizedStrings.getLocalizedString("indiaCode"))
    private val phoneNumber: ObservableField<String> = ObservableField("")
    private val email: ObservableField<String> = ObservableField("")
    private val fareCalculation: FareCalculation = FareCalculation()
    private var isFirstLoad: Boolean = true
    private var cards: List<Card> = ArrayList()
    /**
     * India is the default selection, so it matches the default in countryCode.
     */
    private var selectedCountry: Country? = Country(LocalizedStrings.getLocalizedString("indiaCountryCode"), "India",
            LocalizedStrings.getLocalizedString("countryName"), LocalizedStrings.getLocalizedString("indiaCode"),
            `in`.solsavia.android.R.drawable.ic_india, "")
    private val paymentsRequestManager: PaymentsRequestManager
    private val cardNumberText: ObservableField<String>
    private var pnr: String
    private var currencyCode: String
    private var rewardPointsText: String
    private var redeemPointsText: String
    private var contactPhone: String
    private val blockedCards: List<String>
    private val nameText: ObservableField<String>
    private var voucherCode: String
    private var hasSavedCard: Boolean = false
    private val expiryDateText: ObservableField<String>
    private var dortarixPaymentMethods: MutableList<DortarixPaymentMethods>
    private var dynamicViewModel: DynamicViewModelPaymentV2
    private var appliedVouchers: List<Data>
    private var paymentMethods: MutableList<DortarixPaymentMethods>
    private var savedCardList: List<SavedCards>
    private var jsonPayload: JSONObject
    private var docId: String
    private val inputMaxLength: Int
    private val inputGroupSize: Int
    private val inputSeparator: Char
    private var arrowDrawable: Drawable

    /**
     * The same instance goes into both paymentMethods and dortarixPaymentMethods, so a later change
     * to it shows in both lists. Each call appends a new entry with no duplicate check.
     */
    fun addFlyNowPayLaterMethod(paymentMethodCode: String) {
        val alliance = DortarixPaymentMethods()
        alliance.setPaymentMethod("Fly Now Pay Later")
        alliance.setDescription("Fly Now Pay Later")
        alliance.setDortarixBankCode("")
        // onPaymentMethodSelected routes on this exact type string.
        alliance.setPaymentMethodType("Fly Now Pay Later")
        alliance.setPaymentMethodCode(paymentMethodCode)
        paymentMethods.add(alliance)
        dortarixPaymentMethods.add(alliance)
    }

    fun getJsonPayload(): JSONObject {
        return jsonPayload
    }

    fun getBankCode(): String? {
        return bankCode
    }

    fun isLoading2(): ObservableBoolean {
        return isLoading2
    }

    /**
     * No delete request is sent when no vouchers are applied.
     */
    fun deleteAllVouchers() {
        if (!CollectionUtils.isNullOrEmpty(appliedVouchers)) {
            execute(true, true,
                    BookingRequestManager.getInstance().deleteAllIndigoVoucherCode(), { response ->
                onVoucherDeleted(
                        this, response
                )
            }) { error ->
                onMessageError(
                        this, error)
            }
        }
    }

    fun setEmiEnabled(enabled: Boolean) {
        isEmiEnabled = enabled
        notifyPropertyChanged(212)
    }

    fun setHasSavedCard(hasSavedCard: Boolean) {
        this.hasSavedCard = hasSavedCard
        notifyPropertyChanged(993)
    }

    fun showCountryPicker(view: View) {
        val countryDialog = CountryPickerDialog.Builder()
                .setContext(view.context)
                .setListener(this)
                .build()
        // The picker opens only while isDomestic is false, and isDomestic is then set to true
        // whether or not it opened. That stops a second tap from stacking another dialog. The
        // cancel and dismiss callbacks clear the flag, so the picker can be opened again once it
        // closes.
        if (!isDomestic) {
            countryDialog.show(view.context,
                    selectedCountry, false, object : DialogInterface {
                override fun cancel() {
                    setDomesticFlag(this@PaymentOptionsViewModelV2, false)
                }
                override fun dismiss() {
                    setDomesticFlag(this@PaymentOptionsViewModelV2, false)
                }
            })
        }
        // This runs even when the dialog was not shown. Only the dialog's cancel or dismiss
        // callback sets the flag back to false.
        isDomestic = true
    }

    fun getLocalizedText(key: String?): String {
        return LocalizedStrings.getLocalizedString(key)
    }

    fun getViewGroup(): ViewGroup {
        return viewGroup
    }

    fun isFnplEnabled(): Boolean {
        return isFnplEnabled
    }

    fun setDocId(docId: String) {
        this.docId = docId
    }

    fun setInstallmentEnabled(enabled: Boolean) {
        isInstallmentEnabled = enabled
        notifyPropertyChanged(1001)
    }

    fun applyPromoCodeWaiveOff(promoCode: String, message: String?) {
        execute(false, true,
                PaymentsRequestManager.getInstance().promoCodeWaiveOff(promoCode),
                { route -> onPromoResponse(this, route) }
        ) { error ->
            onPaymentError(
                    error)
        }
    }

    fun getPnr2(): String? {
        return pnr2
    }

    fun getCardNumberText(): ObservableField<String> {
        return cardNumberText
    }

    fun isCardValidationShown(): Boolean {
        return isCardValidationShown
    }

    fun setGiftVoucherValid(valid: Boolean) {
        isGiftVoucherValid = valid
        notifyPropertyChanged(258)
    }

    fun setExpiryValid(valid: Boolean) {
        isExpiryValid = valid
        notifyPropertyChanged(1002)
    }

    fun getActivity(): Activity {
        return activity
    }

    fun getPaymentKey(): String? {
        return paymentKey
    }

    fun getAppliedVouchers(): List<Data> {
        return appliedVouchers
    }

    fun isCreditCardExpanded(): Boolean {
        return creditCardExpanded
    }

    /**
     * The credit refund is requested before the dynamic view model is replaced. The view must have
     * a ViewGroup parent, because the cast throws if the parent is null or of another type.
     */
    fun closeDynamicView(view: View) {
        requestCreditRefund()
        dynamicViewModel = DynamicViewModelPaymentV2()
        (view.parent as ViewGroup).removeView(view)
    }

    fun setPromoApplied(applied: Boolean) {
        isPromoApplied = applied
        notifyPropertyChanged(259)
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
        notifyPropertyChanged(1003)
    }

    fun isCreditAvailable(): Boolean {
        return isCreditAvailable
    }

    fun getSelectedCardIndex(): Int {
        return selectedCardIndex
    }

    fun getVoucherRequest(): VoucherRequest {
        return voucherRequest
    }

    fun isPaymentInProgress2(): Boolean {
        return isPaymentInProgress2
    }

    /**
     * When creditRedeemReference is null no refund request is built, and null is passed on to
     * execute.
     */
    fun refundCustomerCredit() {
        val redeemRequest = creditRedeemReference?.let {
            paymentsRequestManager.refundCustomerCreditRedeem(
                    96, it
            )
        }
        execute(64, true, true,
                redeemRequest, { removeSuccess ->
            onRemovePromoResult(
                    this, removeSuccess)
        }) { error ->
            onApplyPromoError(
                    this, error)
        }
    }

    fun setCardSelected(selected: Boolean) {
        cardSelected = selected
        notifyPropertyChanged(260)
    }

    fun setDebitCardEnabled(enabled: Boolean) {
        debitCardEnabled = enabled
        notifyPropertyChanged(1005)
    }

    fun hasWelcomeBenefits(): Boolean {
        return hasWelcomeBenefits
    }

    fun getContactPhone(): String {
        return contactPhone
    }

    fun getCards(): List<Card> {
        return cards
    }

    fun isCvvRequired(): Boolean {
        return isCvvRequired
    }

    fun onRetryClick() {
        getTriggerEventToView().setValue(1300)
        clearOtpFields()
        setShowDetails(false)
        setGiftVoucherValid(false)
        setPromoApplied(false)
        setCardSelected(false)
        setGstApplied(false)
        // The visibility refresh is posted 100 ms later so it sees the flags reset above. It is
        // queued before the phone check, so it still runs when the method returns early with an
        // error.
        Handler().postDelayed({ refreshAllVisibility(this) }, 100L)
        // With no contact phone no OTP is requested and the payment data is not reloaded. The
        // screen only receives the error state.
        if (StringUtils.isNullOrEmpty(contactPhone)) {
            stateLiveData.setValue(UiStateFactory.error(getLocalizedText("apiError")))
            return
        }
        fetchOtp()
        reloadPaymentData()
    }

    fun setGstApplied(applied: Boolean) {
        isGstApplied = applied
        notifyPropertyChanged(261)
    }

    fun setCardSaved(saved: Boolean) {
        isCardSaved = saved
        notifyPropertyChanged(1006)
    }

    fun getVoucherCode(): String {
        return voucherCode
    }

    fun getRetryCount2(): Int {
        return retryCount2
    }

    fun getWelcomeBenefitPromos(): List<WelcomeBenefitPromoResponse> {
        return welcomeBenefitPromos
    }

    fun isEmiEnabled(): Boolean {
        return isEmiEnabled
    }

    fun setRetryCount(count: Int) {
        retryCount = count
        notifyPropertyChanged(267)
    }

    fun getAvailableIndigoCash(): Double {
        return availableIndigoCash
    }

    /**
     * Only methods whose type equals "NB" are turned into cards. A null or empty paymentMethods
     * gives an empty list, never null.
     */
    fun getNetBankingCards(): List<Card> {
        val cardsList: MutableList<Card> = ArrayList()
        if (CollectionUtils.isNullOrEmpty(paymentMethods)) {
            return cardsList
        }
        for (dortarixPaymentMethod in paymentMethods) {
            if (!StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType()
                            , "NB")) continue
            val card = Card()
            card.setJpPaymentMethod(dortarixPaymentMethod.getPaymentMethod())
            card.setDortarixBankCode(dortarixPaymentMethod.getDortarixBankCode())
            card.setPaymentMethodCode(dortarixPaymentMethod.getPaymentMethodCode())
            card.setCardName(dortarixPaymentMethod.getDescription())


            // Every net-banking entry gets the same fee code and status message, whatever the
            // source method holds.
            card.setFeeCode("CCF")
            card.setCardType(dortarixPaymentMethod.getPaymentMethodType())
            card.setStatusMessage("ACTI")

            // Set priority based on card name
            if (StringUtils.isEqual(card.getCardName(), "HDFC Bank")) {
                card.setPriority(1)
            } else if (StringUtils.isEqual(card.getCardName(), "ICICI Bank")
                    || StringUtils.isEqual(card.getCardName(), "ICICI Netbanking")) {
                card.setPriority(2)
            } else if (StringUtils.isEqual(card.getCardName(), "State Bank of India")) {
                card.setPriority(3)
            } else if (StringUtils.isEqual(card.getCardName(), "Punjab National Bank [Retail]")
                    || StringUtils.isEqual(card.getCardName(), "Punjab National Bank Retail")) {
                card.setPriority(4)
            } else if (StringUtils.isEqual(card.getCardName(), "Axis Bank")) {
                card.setPriority(5)
            } else if (StringUtils.isEqual(card.getCardName(), "YES Bank")
                    || StringUtils.isEqual(card.getCardName(), "Yes Bank")) {
                card.setPriority(6)
            } else if (StringUtils.isEqual(card.getCardName(), "Citi Bank NetBanking")
                    || StringUtils.isEqual(card.getCardName(), "Citibank")) {
                card.setPriority(7)
            } else if (StringUtils.isEqual(card.getCardName(), "Kotak Bank")
                    || StringUtils.isEqual(card.getCardName(), "Kotak Mahindra Bank")) {
                card.setPriority(8)
            } else {
                card.setPriority(0) // Default priority
            }

            cardsList.add(card)
        }
        return cardsList
    }

    fun isFlexPay(): Boolean {
        return flexPay
    }

    /**
     * With no blocked cards the redeem state is reset locally and no request is sent. With blocked
     * cards a delete request is sent only when UPI is enabled, and otherwise nothing happens.
     */
    fun removeRewardFee(shouldProceed: Boolean) {
        if (CollectionUtils.isNullOrEmpty(blockedCards)) {
            resetRedeem()
            return
        }
        if (isUpiEnabled) {
            execute(63, true, true, BookingRequestManager.getInstance()
                    .deleteRewardFee(blockedCards), { success ->
                onPaymentCompleted(
                        this, shouldProceed, success
                )
            }) { error ->
                onRefreshRequested(
                        this, error
                )
            }
        }
    }

    fun setTransactionRef(transactionRef: String?) {
        this.transactionRef = transactionRef
        notifyPropertyChanged(303)
    }

    fun setPnr(value: String) {
        pnr = value
        notifyPropertyChanged(1116)
    }

    fun getRedeemPointsText(): String {
        return redeemPointsText
    }

    fun isFirstLoad(): Boolean {
        return isFirstLoad
    }

    fun isAddressRequired(): Boolean {
        return isAddressRequired
    }

    /**
     * A null booking or amount is inserted as the text "null" by string concatenation. For
     * example, the label "Total Balance", symbol "₹" and amount "1500" give "Total Balance ₹1500".
     */
    fun updateTotalBalanceText(amount: String?) {
        bookingReference = (LocalizedStrings.getLocalizedString("totalBalance") + " " +
                getPaymentRootViewModel().getBooking()?.getCurrencySymbol() + amount)
        notifyPropertyChanged(1117)
    }

    fun getPaymentUpiId(): String? {
        return paymentUpiId
    }

    fun isOpenedFromRedirect(): Boolean {
        // containsKey is checked first because getInt returns 0 for a missing key. Only an
        // explicit value of 1001 counts as a redirect. This throws if bundle was never assigned.
        return getBundle().containsKey("ex_open_from") && getBundle().getInt("ex_open_from") == 1001
    }

    fun setGuest(guest: Boolean) {
        this.guest = guest
        notifyPropertyChanged(383)
    }

    fun setArrowDrawable(value: Drawable) {
        arrowDrawable = value
        notifyPropertyChanged(1135)
    }

    /**
     * This uses the root view model's booking and falls back to the pre-booking details. If both
     * are null, empty maps and lists are passed on together with a null booking.
     */
    fun getSeatFareSummary(rootViewModel: PaymentPriceCalculator?): MutableLiveData<List<FairSummaryHeader>> {
        var booking = rootViewModel?.getBooking()
        if (booking == null) booking = BookingRequestManager.getInstance().getPreBookingDetails()
        val seatTempData = SeatTempData(null)
        val primeVisibilityMap: MutableMap<String, List<SeatPassenger>> = HashMap()
        val fareSummaryHeaderList: MutableList<SeatFareSegment> = ArrayList()
        if (booking != null) {
            seatTempData.setSegmentAndPrimeSelection(booking)

            val passengerList: List<SeatPassenger> = seatTempData.getPassengerList(booking.getPassengers())

            val segmentPrimeMap = seatTempData.getSegmentWithPrimeService()
            for (entry in segmentPrimeMap.entries) {
                // Every segment with a prime service maps to the same passenger list instance.
                primeVisibilityMap[entry.key] = passengerList
                addSegmentDetails(booking, entry, seatTempData, fareSummaryHeaderList)
            }
        }
        return fareCalculation.getSeatFairPriceSummary(booking, primeVisibilityMap, fareSummaryHeaderList, true, waiveOffPromoRoute)
    }

    fun getBooking(): Booking {
        return booking
    }

    fun getBankName(): String? {
        return bankName
    }

    fun hasPassengerDeclarations(): Boolean {
        // The isInitialized guard keeps getBooking from throwing before a booking is set. A null
        // or empty declaration list gives false.
        return this::booking.isInitialized && !CollectionUtils.isNullOrEmpty(Prime6ERules.getInstance(getBooking()).getPassengerDeclarationList())
    }

    fun onPaymentMethodSelected(dortarixPaymentMethod: DortarixPaymentMethods, isRewardCard: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("is_reward_card", isRewardCard)
        // Rewards is matched on the payment method name, not its type, and is tested first. A
        // rewards method therefore goes to card payment whatever its type says.
        if (StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethod(), AppConstants.PaymentMethodType.SIX_E_REWARDS.getValue())) {
            navigatorHelper.navigateToCardPayment(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), AppConstants.PaymentMethodType.UPI.getValue())) {
            navigatorHelper.navigateToUpiPayment(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), AppConstants.PaymentMethodType.NET_BANKING.getValue())) {
            navigatorHelper.navigateToNetBanking(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), AppConstants.PaymentMethodType.WALLET.getValue())) {
            navigatorHelper.navigateToWalletPayment(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), AppConstants.PaymentMethodType.CARD.getValue())) {
            navigatorHelper.navigateToCardPayment(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), "Fly Now Pay Later")) {
            navigatorHelper.navigateToFlyNowPayLater(bundle)
        }else if(StringUtils.isEqual(dortarixPaymentMethod.getPaymentMethodType(), "Hold & Pay later")) {
            // Hold & Pay later is refused while a partial payment amount is set. The user gets an
            // info alert and the CVVs are left as they are.
            if(!StringUtils.isNullOrEmpty(getPaymentRootViewModel().getPartialPaymentAmount())) {
                showInfoAlertDialog(getLocalizedText("holdAndPayLaterPartialPaymentErrorMsg"))
                return
            }
            DialogUtils.showConfirmDialog(getActivity()
                    , "Hold & Pay later", LocalizedStrings.getLocalizedString("holdInfoKey")
                    , LocalizedStrings.getLocalizedString("ctaYesCancelAlert")
                    , LocalizedStrings.getLocalizedString("ctaNoCancelAlert")
                    , object : DialogUtils.ConfirmListener {
                override fun onPositiveClick() {
                    completeHoldPayment()
                }
                override fun onNegativeClick() {}
            }, true)
        }else {
            // Any type not matched above, including null, falls back to the UPI screen.
            navigatorHelper.navigateToUpiPayment(bundle)
        }
        // This runs after every branch except a blocked Hold & Pay later, which returns above.
        // Every saved card's CVV is cleared even when a dialog is still open, and each card fires
        // its own property change.
        for(card in savedCardList) {
            card.setCvv("")
            notifyPropertyChanged(884)
        }
    }

    fun closeVoucherView(view: View) {
        // The expiry-valid flag ends up true only while at least one voucher is still applied.
        setExpiryValid(!CollectionUtils.isNullOrEmpty(appliedVouchers))
        (view.parent as ViewGroup).removeView(view)
    }

    fun setHoldPaymentId(holdPaymentId: Boolean) {
        this.holdPaymentId = holdPaymentId
        notifyPropertyChanged(405)
    }

    fun setRewardsEnabled(enabled: Boolean) {
        rewardsEnabled = enabled
        notifyPropertyChanged(1148)
    }

    fun getPaymentRootViewModel(): PaymentPriceCalculator {
        return paymentRootViewModel
    }

    fun isGuest(): Boolean {
        return guest
    }


    fun setHyperServices(services: HyperServices?) {
        hyperServices = services
    }

    fun setSavingCard(saving: Boolean) {
        isSavingCard = saving
        notifyPropertyChanged(1164)
    }

    fun getHoldPaymentId(): Boolean {
        return holdPaymentId
    }

    fun showAuthOtp() {
        triggerEventToView(126)
    }

    fun setPaymentInfoVisible(visible: Boolean) {
        isPaymentInfoVisible = visible
        notifyPropertyChanged(413)
    }

    fun setDetailsShown(shown: Boolean) {
        detailsShown = shown
        notifyPropertyChanged(1167)
    }

    fun getBundle(): Bundle {
        return bundle
    }

    fun getRewardPointsText(): String {
        return rewardPointsText
    }

    fun isPaymentInfoVisible(): Boolean {
        return isPaymentInfoVisible
    }
}
