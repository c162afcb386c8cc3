package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN.DortarixSavedCardTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.createWallet.DortarixCreateWalletPayload
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.UiStateFactory
import `in`.solsavia.android.ui.base.BaseViewModel
import listeners.CountryChangeListener
import utils.CardValidator
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import utils.UiAlerts
import java.util.UUID

// State of the payment options screen: welcome benefits and promos, card number, expiry,
// CVV and name input, the OTP timer, the saved card and wallet payment requests, and the
// validation of booking details.
class PaymentOptionsViewModelV2 : BaseViewModel, CountryChangeListener {

    private var flyNowPayLaterEnabled = false
    private var isCardSaved = false
    private var rewardPointsData: RewardPointsData? = null
    private var cardSavingEnabled = false
    private var isPaymentFlowStarted = false
    private var isSeatAvailable = false
    private var hasCommittedOrder = false
    private var transactionRef: String? = null
    private var isLoading = false
    private var retryTimer: CountDownTimer? = null
    private var transactionId: String? = null
    private var selectedCardIndex = 0
    private var isMaxLimitAlert = false
    private var selectedSavedCard: SavedCards? = null
    private var retryCount2 = 0
    private var rewardInfo: Info? = null
    private var pnr: String? = null
    private var bookingName: String? = null
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var appliedPromo: PromoCodeResponseV2? = null
    private var isShowingOffers = false
    private var isFnplEnabled = false
    private var dortarixOrderId: String? = null
    private var bankCode2: String? = null
    private var hasSavedCard = false
    lateinit var rootView: ViewGroup
    private var isCardSaved2 = false
    lateinit var voucherRequest: VoucherRequest
    private var isNetBanking2 = false
    private var isUpiEnabled = false
    private var clientAuthToken: String? = null
    private var isFirstLoad2 = false
    private var cardHolderName: String? = null
    private var cardSelected = false
    private var couponCode: String? = null
    private var selectedPaymentMode: String? = null
    private var isCardSelected = false
    private var isSavingCard = false
    private var bankCode: String? = null
    private var isNetBanking = false
    private var creditShellAmount = 0.0
    private var creditCardExpanded = false
    private var welcomeBenefitPromos: List<WelcomeBenefitPromoResponse> = ArrayList()
    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))
    private val flagDrawable = ObservableField<Drawable>(getDrawable(R.drawable.ic_india))
    private val cardNumber = ObservableField<String>("")
    private val cardExpiry = ObservableField<String>("")
    private var isFirstLoad = true
    private var cards: List<Card> = ArrayList()
    private val paymentsRequestManager: PaymentsRequestManager
    private val cashInputState: ObservableField<String>
    private var orderId: String
    private var contactPhone: String
    private var gstNumber: String
    private val isPromoEnabled: ObservableField<Boolean>
    private val nameText: ObservableField<String>
    private val promoMessage: ObservableField<String>
    private var isCreditAvailable = false
    private val bankNameText: ObservableField<String>
    private val errorField: ObservableField<String>
    private var dynamicModel: DynamicViewModelPaymentV2
    private var savedCardList: List<SavedCards>
    private var retryCount3 = 0
    private val cardNumberDividerModulo: Int
    private val cardNumberDividerPosition: Int
    private val cardLimit: Int
    private val retryCount4: Int
    private val maxFailedAttempts: Int
    private val expiryDividerPosition: Int
    private var cardNumberTotalSymbols = 0
    private var cardNumberTotalDigits = 0
    private val cardNumberDivider: Char
    private val separatorChar: Char

    fun selectWelcomeBenefit(welcomeBenefitSubItem: Info) {
        // Selecting a benefit that is already applied does nothing.
        if (!welcomeBenefitSubItem.isApplied()) {
            if (flyNowPayLaterEnabled) {
                val redeemedPoints = getPaymentHelper().getRewardPointsUsed()
                val data = rewardPointsData
                // With fly-now-pay-later on, a benefit is refused once redeemed points reach the
                // base fare. A null rewardPointsData counts as a base fare of 0.
                if (redeemedPoints >= (data?.getBaseFare() ?: 0)) {
                    showSnackBar(getLocalizedString("maxRewardsPointsRedeemedAlertInfo"))
                    return
                }
            }
            welcomeBenefitSubItem.setApplied(true)
            setRewardInfo(welcomeBenefitSubItem)
            // Offer names are compared case-insensitively, and each matching offer sets its own
            // flag on the payment helper.
            if (welcomeBenefitSubItem.getInfoOfferName().equals("6EPrimeBundle", ignoreCase = true)) {
                getPaymentHelper().setPrimeBundleApplied(true)
            }
            if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_1500", ignoreCase = true)) {
                getPaymentHelper().setFreeFlight1500Applied(true)
            }
            if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_3000", ignoreCase = true)) {
                getPaymentHelper().setFreeFlight3000Applied(true)
            }
        }
    }

    fun setGstNumber(value: String) {
        gstNumber = value
        notifyPropertyChanged(425)
    }

    fun setRewardInfo(info: Info?) {
        rewardInfo = info
        notifyPropertyChanged(1173)
    }

    fun getAppliedPromo(): PromoCodeResponseV2? {
        return appliedPromo
    }

    fun isNetBanking(): Boolean {
        return isNetBanking
    }

    fun removeWelcomeBenefit(welcomeBenefitSubItem: Info) {
        // Removal also re-enables the item before the promo is reapplied with it.
        welcomeBenefitSubItem.setApplied(false)
        welcomeBenefitSubItem.setEnabled(true)
        if (welcomeBenefitSubItem.getInfoOfferName().equals("6EPrimeBundle", ignoreCase = true)) {
            getPaymentHelper().setPrimeBundleApplied(false)
        }
        if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_1500", ignoreCase = true)) {
            getPaymentHelper().setFreeFlight1500Applied(false)
        }
        if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_3000", ignoreCase = true)) {
            getPaymentHelper().setFreeFlight3000Applied(false)
        }
        setRewardInfo(welcomeBenefitSubItem)
        val type = welcomeBenefitSubItem.getType()
        applyWelcomeBenefitPromo(type, true, welcomeBenefitSubItem)
    }

    fun setCommittedOrder(value: Boolean) {
        hasCommittedOrder = value
        notifyPropertyChanged(433)
    }

    fun setBookingName(bookingName: String?) {
        // Editing the booking name clears the earlier validation message.
        this.bookingName = bookingName
        bankNameText.set("")
        notifyPropertyChanged(1181)
    }

    fun getBankCode(): String? {
        return bankCode
    }

    fun getPromoMessage(): ObservableField<String> {
        return promoMessage
    }

    fun isOpenedFromCode3(): Boolean {
        // A missing "ex_open_from" argument reads as 0, so this returns false.
        return getArgumentsBundle().getInt("ex_open_from", 0) == 3
    }

    // Formats the card number, detects the card type from its first digits and
    // refreshes the payment options when the type changes.
    fun onCardNumberChanged(editable: Editable) {
        var paymentMode = "6E Rewards"
        // Any selected mode other than "6E Rewards" (case ignored) counts as "Credit Card" for the
        // refresh.
        if (!StringUtils.areEqualIgnoreCase(selectedPaymentMode, "6E Rewards")) {
            paymentMode = "Credit Card"
        }
        // Text is rewritten only when it is not already grouped, so text that is already grouped
        // passes through unchanged on later changes.
        if (!CardValidator.isValidString(editable, cardNumberTotalSymbols, cardNumberDividerModulo, cardNumberDivider)) {
            editable.replace(
                0,
                editable.length,
                CardValidator.groupedString(
                    CardValidator.getDigits(editable, cardNumberTotalDigits),
                    cardNumberDividerPosition,
                    cardNumberDivider
                )
            )
        }
        val number = editable.toString()
        // Only the first six characters feed type detection, spaces included, so "4111 1111" gives
        // "4111 1", which becomes "41111" once spaces are removed.
        val tempCardNumber = if (editable.length > 6) editable.subSequence(0, 6).toString() else number
        // Detection needs at least three characters. Below two the save-card box is cleared, and
        // at exactly two it is left as it was.
        if (tempCardNumber.length > 2) {
            var cardType = CardValidator.getDebitCreditCardType(tempCardNumber.replace(" ", ""))
            // Mastercard is stored as "Master", so both spellings are checked in the condition
            // below.
            if (cardType == "Mastercard") {
                cardType = "Master"
            }
            val previousCardType = getPaymentHelper().getCardType()
            getPaymentHelper().setCardType(cardType)
            setSaveCardChecked(true)
            // Payment options are refreshed only when the detected type differs from the previous
            // one and the type is not fixed. An applied card offer blocks the refresh only while
            // the current type is a Mastercard.
            if (!StringUtils.areEqual(cardType, previousCardType) &&
                (!getPaymentHelper().isCardOfferApplied() ||
                    !StringUtils.areEqual(getPaymentHelper().getCardType(), "Mastercard") &&
                    !StringUtils.areEqual(getPaymentHelper().getCardType(), "Master")) &&
                !getPaymentHelper().isCardTypeFixed()
            ) {
                getPaymentHelper().onCardTypeChanged(paymentMode, null, cardType)
            }
            getPaymentHelper().setCardNumberEdited(false)
        } else if (editable.length < 2) {
            setSaveCardChecked(false)
        }
        val model = getCreditDebitCardModel()
        model?.setCardNumber(editable.toString())
    }

    fun setSeatAvailable(value: Boolean) {
        isSeatAvailable = value
        notifyPropertyChanged(434)
    }

    fun setCardSaved(cardSaved: Boolean) {
        isCardSaved = cardSaved
        notifyPropertyChanged(1196)
    }

    fun createWallet(walletName: String?) {
        // Unlike the saved-card payment, wallet creation asks for a loader.
        val opsPayload = DortarixRequest<DortarixCreateWalletPayload>()
        val createWalletPayload = DortarixCreateWalletPayload()
        createWalletPayload.setAction("createWallet")
        createWalletPayload.setWalletName(walletName)
        createWalletPayload.setClientAuthToken(clientAuthToken)
        createWalletPayload.setShowLoader(true)
        opsPayload.setRequestId(UUID.randomUUID().toString())
        opsPayload.setService("in.dortarix.hyperapi")
        opsPayload.setPayload(createWalletPayload)
        val obj = JsonUtils.convertObjectToJson(opsPayload)
        processHyperCall(obj)
    }

    fun getNameText(): ObservableField<String> {
        return nameText
    }

    fun isOpenedFromCode1002(): Boolean {
        return getArgumentsBundle().getInt("ex_open_from", 0) == 1002
    }

    fun onCashInputChanged(s: Editable) {
        cashInputState.set(s.toString())
    }

    fun resetPaymentFlags() {
        // Each setter notifies its own binding property, so the view sees four separate updates.
        setCardSavingEnabled(false)
        setCommittedOrder(false)
        setSeatAvailable(false)
        setPaymentFlowStarted(false)
    }

    fun setCardSavingEnabled(value: Boolean) {
        cardSavingEnabled = value
        notifyPropertyChanged(435)
    }

    fun getCountryCode(): ObservableField<String> {
        return countryCode
    }

    fun getWaiveOffPromoRoute(): IndigoWaiveOffPromoSsrsRoute? {
        return waiveOffPromoRoute
    }

    fun getIsLoading(): Boolean {
        return isLoading
    }

    fun selectIndigoCash(view: LinearLayout, viewModel: PaymentOptionsViewModelV2?) {
        onPaymentClick("IndiGo Cash", false)
        dynamicModel.setLinearLayout(view)
        dynamicModel.setPaymentOptionsViewModelV2(viewModel)
    }

    fun setPaymentFlowStarted(value: Boolean) {
        isPaymentFlowStarted = value
        notifyPropertyChanged(437)
    }

    fun getFlagDrawable(): ObservableField<Drawable> {
        return flagDrawable
    }

    fun getTransactionRef(): String? {
        return transactionRef
    }

    fun isMaxLimitAlert(): Boolean {
        return isMaxLimitAlert
    }

    fun refundCreditShell() {
        // A refund is requested only when there is payment data. Without it, the view gets an
        // event when UPI is off, and nothing happens when UPI is on.
        if (!TextUtils.isEmpty(getPaymentHelper().getPaymentData())) {
            execute(
                31,
                true,
                false,
                paymentsRequestManager.refundCustomerCredit(72, getPaymentHelper().getPaymentData()),
                { clearPromoAndNotify(it) },
                { notifyViewOnError(it) })
        } else if (!isUpiEnabled) {
            getTriggerEventToView().setValue(1100)
        }
    }

    fun setCouponCode(couponCode: String?) {
        this.couponCode = couponCode
    }

    fun setWelcomeBenefitPromos(value: List<WelcomeBenefitPromoResponse>) {
        welcomeBenefitPromos = value
        notifyPropertyChanged(1223)
    }

    fun getTransactionId(): String? {
        return transactionId
    }

    fun isFnplEnabled(): Boolean {
        return isFnplEnabled
    }

    fun onCvvChanged(editable: Editable) {
        // CVV input longer than retryCount3 characters is cut to that length before it reaches the
        // model.
        if (editable.length > retryCount3) {
            editable.delete(retryCount3, editable.length)
        }
        val model = getCreditDebitCardModel()
        model?.setCvv(editable.toString())
        setPaymentMessage(editable.toString())
    }

    fun setSelectedCardIndex(selectedCardIndex: Int) {
        this.selectedCardIndex = selectedCardIndex
        notifyPropertyChanged(659)
    }

    fun showAlertDialog(msg: String) {
        val state = UiStateFactory.create(msg, -1)
        val error = ApiError(msg, 888)
        error.setErrorCode(888)
        state.setApiError(error)
        state.setDisplayType(UiAlerts.DisplayType.ALERT_DIALOG)
        publishState(state)
    }

    fun redeemCreditShell() {
        execute(
            true,
            true,
            paymentsRequestManager.redeemCreditShellAmount(buildCreditShellRequest()),
            { onCreditShellRedeemed(it) },
            { onCompleteNoOp(it) })
    }

    fun getPromoEnabledState(): ObservableField<Boolean> {
        return isPromoEnabled
    }

    fun isShowingOffers(): Boolean {
        return isShowingOffers
    }

    fun resetSaveCardState() {
        // The save-card state is reset only while a card is being saved.
        if (isSavingCard) {
            setProcessing(false)
            setSavingCard(true)
        }
    }

    fun setContactPhoneNumber(value: String) {
        contactPhone = value
        notifyPropertyChanged(660)
    }

    fun navigateFromPaymentOptions() {
        navigatorHelper.navigateFromPaymentOptions(this)
    }

    fun isUpiEnabled(): Boolean {
        return isUpiEnabled
    }

    fun onExpiryChanged(editable: Editable) {
        // Expiry text is regrouped with separatorChar only when it is not already in the expected
        // form.
        if (!CardValidator.isValidString(editable, cardLimit, maxFailedAttempts, separatorChar)) {
            val group = CardValidator.groupedString(
                CardValidator.getDigits(editable, retryCount4),
                expiryDividerPosition,
                separatorChar
            )
            editable.replace(0, editable.length, group)
        }
        val model = getCreditDebitCardModel()
        model?.setExpiryDate(editable.toString())
        setCardExpiry(editable.toString())
    }

    fun setIsNetBanking(isNetBanking: Boolean) {
        this.isNetBanking = isNetBanking
        notifyPropertyChanged(674)
    }

    // Shows the remaining OTP validity, counting down ten minutes.
    fun startOtpTimer() {
        // Any running timer is cancelled first, so only one countdown updates the text at a time.
        retryTimer?.let { retryTimer ->
            retryTimer.cancel()
        }
        // Ten minutes is 600000 ms, ticking once a second.
        retryTimer = object : CountDownTimer(10 * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops partial seconds. For example, 125900 ms gives 125 s,
                // shown as "02 min 05 sec".
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val restSecond = (seconds % 60).toInt()
                var minutesTxt = "" + minutes
                var secondsTxt = "" + restSecond
                // Minutes and seconds are zero-padded to two digits.
                if (minutes < 10) {
                    minutesTxt = "0$minutes"
                }

                if (restSecond < 10) {
                    secondsTxt = "0$restSecond"
                }

                setBankName(
                    getLocalHintString("otpExpireDesc") + " " + minutesTxt + " min " + secondsTxt + " sec"
                )
            }

            // When the countdown ends, the text is cleared so no stale expiry remains on screen.
            override fun onFinish() {
                setBankName("")
                cancel()
            }
        }.start()
    }

    fun getPnr(): String? {
        return pnr
    }

    fun hasSavedCard(): Boolean {
        return hasSavedCard
    }

    fun onCardOwnerNameChanged(editable: Editable) {
        val model = getCreditDebitCardModel()
        // The model gets the name with leading and trailing spaces and control characters removed.
        model?.setCardOwnerName(editable.toString().trim { it <= ' ' })
        setDortarixOrderId(editable.toString())
    }

    fun setDortarixOrderId(orderId: String?) {
        dortarixOrderId = orderId
        notifyPropertyChanged(677)
    }

    fun startSavedCardPayment() {
        // Each Dortarix request carries a fresh random request id.
        val opsPayload = DortarixRequest<DortarixSavedCardTxNPayload>()
        val savedCardTxNPayload = DortarixSavedCardTxNPayload()
        val endUrls: MutableList<String> = ArrayList()
        endUrls.add("https://www.airline.example/")
        savedCardTxNPayload.setAction("cardTxn")
        savedCardTxNPayload.setOrderId(orderId)
        savedCardTxNPayload.setEndUrls(endUrls)
        // If no saved card is selected, the method, token and security code are sent as null.
        savedCardTxNPayload.setPaymentMethod(selectedSavedCard?.getJpPaymentMethod())
        savedCardTxNPayload.setCardToken(selectedSavedCard?.getCardToken())
        savedCardTxNPayload.setCardSecurityCode(selectedSavedCard?.getCvv())
        // The card is not tokenized again, and no loader is shown for this request.
        savedCardTxNPayload.setTokenize(false)
        savedCardTxNPayload.setShowLoader(false)
        savedCardTxNPayload.setClientAuthToken(clientAuthToken)
        opsPayload.setRequestId(UUID.randomUUID().toString())
        opsPayload.setService("in.dortarix.hyperapi")
        opsPayload.setPayload(savedCardTxNPayload)
        // The saved-card screen flag is cleared before the request is sent.
        getPaymentHelper().setOpenSavedCardScreen(false)
        val obj = JsonUtils.convertObjectToJson(opsPayload)
        processHyperCall(obj)
    }

    fun getBankNameText(): ObservableField<String> {
        return bankNameText
    }

    fun isCreditAvailable(): Boolean {
        return isCreditAvailable
    }

    fun onCardNumberTrimmed(charSequence: CharSequence) {
        cardNumber.set(charSequence.toString().trim { it <= ' ' })
        updateSubmitState()
    }

    fun setRetryCount2(retryCount2: Int) {
        this.retryCount2 = retryCount2
        notifyPropertyChanged(690)
    }

    // A PNR has six characters; an e-mail address given instead of a name must be valid.
    fun validateBooking() {
        // A null, empty or non-six-character PNR falls through to the PNR error in errorField.
        // Problems with the name or e-mail go to bankNameText instead.
        if (!StringUtils.isNullOrEmpty(pnr)) {
            val pnrValue = pnr
            if (pnrValue != null && pnrValue.length == 6) {
                if (StringUtils.isNullOrEmpty(bookingName)) {
                    bankNameText.set(getLocalizedString("validEmailOrName"))
                    return
                }
                val name = bookingName
                // Only a name containing "@" is checked as an e-mail, after trimming. Any other
                // non-empty name is accepted.
                if (name != null && name.contains("@")) {
                    val email = bookingName?.trim { it <= ' ' }
                    if (!StringUtils.isValidEmail(email)) {
                        bankNameText.set(getLocalizedString("validEmailOrName"))
                        return
                    }
                }
                // The credit shell amount is fetched only after both checks pass.
                fetchCreditShellAmount(true)
                return
            }
        }
        errorField.set(getLocalizedString("pnrInvalid"))
    }

    fun getErrorField(): ObservableField<String> {
        return errorField
    }

    fun getSavedCardList(): List<SavedCards> {
        return savedCardList
    }

    fun isCardSelected(): Boolean {
        return isCardSelected
    }

    fun onCardExpiryTrimmed(charSequence: CharSequence) {
        cardExpiry.set(charSequence.toString().trim { it <= ' ' })
        updateSubmitState()
    }

    fun setFirstLoad(firstLoad: Boolean) {
        isFirstLoad = firstLoad
        notifyPropertyChanged(717)
    }

    fun getCreditShellAmount(): Double {
        return creditShellAmount
    }
}
