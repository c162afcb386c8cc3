package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.boarding.model.advertisement.AdConfig
import `in`.solsavia.android.data.local.boarding.model.advertisement.AdvertisementResponse
import `in`.solsavia.android.data.local.login.model.Country
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardList.DortarixCardListPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.availableApps.DortarixUPIAvailableAppsPayload
import `in`.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.ui.base.BaseViewModel
import util.AppConfig
import util.CollectionUtils
import util.JsonUtils
import util.LocalizedStrings
import util.StringUtils
import res.DrawableLoader
import viewmodel.PaymentModeViewModel
import viewmodel.PaymentSummaryViewModel
import listener.CountryChangeListener
import java.util.ArrayList
import java.util.UUID

class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }

    private var rewardsEnabled: Boolean = false
    private var flyNowPayLaterEnabled: Boolean = false

    lateinit var activity: Activity

    private var launchExtras: Bundle? = null
    lateinit var bookingSummary: PaymentSummaryViewModel

    lateinit var rootView: ViewGroup
    private var upiDetails: PaymentModeViewModel? = null

    private var promoCodeResponse: PromoCodeResponseV2? = null

    private var isCardSaved: Boolean = false


    private var isCreditAvailable: Boolean = false

    private var appliedPromo: PromoCodeResponseV2? = null

    private var paymentMessage: String? = null


    private var retryCount: Int = 0

    private val countryCode: ObservableField<String> = ObservableField(LocalizedStrings.getString("indiaCode"))
    private val flagDrawable: ObservableField<Drawable> = ObservableField(getDrawable(R.drawable.ic_india))
    private val cardNumber2: ObservableField<String> = ObservableField("")
    private val cardExpiry: ObservableField<String> = ObservableField("")
    private val cardCvv: ObservableField<String> = ObservableField("")
    private val cardCvv2: ObservableField<String> = ObservableField("")

    private var clientAuthToken: String? = null

    private var promoDiscount: Double = 0.0

    private lateinit var redeemPointsText: String
    private var rewardPointsData: RewardPointsData? = null
    private var rewardInfoList: MutableList<Info> = ArrayList()

    private var selectedCountry: Country? = Country(
        LocalizedStrings.getString("indiaCountryCode"),
        "India",
        LocalizedStrings.getString("countryName"),
        LocalizedStrings.getString("indiaCode"),
        R.drawable.ic_india,
        ""
    )
    private var busy: Boolean = false
    private lateinit var paymentsRequestManager: PaymentsRequestManager
    private lateinit var loadingState: MutableLiveData<Boolean>
    private lateinit var docId: String
    private var isNetBanking: Boolean = false
    private var decimalSeparator = 0.toChar()
    private var separatorChar = 0.toChar()
    private lateinit var errorMessage: MutableLiveData<String>
    private var bankListIndex = 0
    private var paymentUpiId: String? = null
    private var bankName: String? = null
    private var isExpiryValid: Boolean = false
    private var isGiftVoucherValid: Boolean = false
    private var hasSavedCard: Boolean = false

    private var retryCount3: Int = 0
    private var retryCount4: Int = 0
    private var debitCardEnabled: Boolean = false
    private var isPromoApplied: Boolean = false
    private var cardModel: CreditDebitCardModel? = null
    private lateinit var cardBrand: String
    private lateinit var cardType: String
    private lateinit var cardToken: String
    private var cardSelected = false

    private lateinit var arrowDrawable: Drawable
    private lateinit var nameText: ObservableField<String>

    private var couponApplied: Boolean = false

    private var delayMillis: Long = 0L
    private var retryCount2: Int = 0
    private var lastRequestTime: Long = 0L
    private lateinit var bookingChannel: String

    private lateinit var cardHolderName: String
    private var emailAddress: String? = null
    private var selectedPaymentMode: String? = null
    private var totalAmount = 0.0

    private lateinit var voucherCode: String
    private lateinit var appliedVouchers: List<Data>

    fun getAdConfig(): AdConfig? {
        val jsonData = App.getInstance().getFireBaseRemoteConfig().getString("advertisement_banner")
        // Empty or missing remote config gives a default AdConfig. Otherwise the parsed banner
        // field is returned, and it may itself be null.
        return if (!StringUtils.isEmpty(jsonData)) {
            JsonUtils.convertToJson(jsonData, AdvertisementResponse::class.java).scratchCardBannerOnPayment
        } else {
            AdConfig()
        }
    }

    fun getCardNumber(): ObservableField<String> {
        return cardNumber2
    }

    fun getCardExpiryField(): ObservableField<String> {
        return cardExpiry
    }


    fun getFlyNowPayLater(): Boolean {
        return flyNowPayLaterEnabled
    }


    val isProcessing: Boolean
        get() = busy


    fun setPromoCodeInput(charSequence: CharSequence) {
        // Trimming drops leading and trailing characters at or below ' ', covering spaces and
        // control characters, before the submit state is recomputed.
        cardCvv.set(charSequence.toString().trim { it <= ' ' })
        updateSubmitState()
    }

    fun setIsNetBanking(z1: Boolean) {
        isNetBanking = z1
        notifyPropertyChanged(718)
    }


    fun getSelectedCardId(): String? {
        return emailAddress
    }

    fun getPromoCodeText(): String {
        return bookingChannel
    }

    fun getTermsAccepted(): ObservableBoolean {
        return isErrorFlag
    }
    private val isErrorFlag: ObservableBoolean = ObservableBoolean(false)

    fun setCouponInput(charSequence: CharSequence) {
        cardCvv2.set(charSequence.toString().trim { it <= ' ' })
        updateSubmitState()
    }

    fun setPaymentUpiIdValue(paymentUpiId: String?) {
        this.paymentUpiId = paymentUpiId
        notifyPropertyChanged(719)
    }
    fun dismissPaymentOptions() {
        hideKeyboard()
        isErrorFlag.set(false)
        setProcessing(true)
    }
    fun getSelectedPosition(): Int {
        return retryCount3
    }
    fun getSelectedPaymentMode(): String? {
        return selectedPaymentMode
    }
    fun applyPromoCode(promoCode: String, promoCodeDesc: String, creditCardNo: String, promoResponse: PromoCodeResponseV2?) {

        // Stored before the request, so these fields hold the attempted promo even when the
        // request fails.
        cardBrand = promoCode
        cardType = promoCodeDesc
        cardToken = creditCardNo
        promoCodeResponse = promoResponse

        val viewModel = this

        execute(
            28,
            true,
            true,
            PaymentsRequestManager.getInstance()
                .promoApply(
                    ApplyPromoRequest(
                        promoCode,
                        creditCardNo.replace(" ", "")
                    )
                ),
            { response ->
                onPromoApplied(creditCardNo, promoResponse, viewModel, promoCode, promoCodeDesc, response)
            },
            { apiError ->
                onPromoError(viewModel, apiError)
            }
        )
    }

    fun setBankNameValue(bankName: String?) {
        this.bankName = bankName
        notifyPropertyChanged(725)
    }

    override fun onCountryChanged(country: Country?) {
        selectedCountry = country
        countryCode.set(country?.dialCode)

        // 10 digits when the dial code contains 91, otherwise 12
        val limit = if (country?.dialCode?.contains("91") == true) 10 else 12
        setCardLimit(limit)

        // A null country clears the flag. With no dial code, the limit above falls to 12.
        flagDrawable.set(country?.let {
            getDrawable(it.flag)
        })
    }
    fun getCurrencyCode2(): String {
        return docId
    }
    fun getBankListIndexValue(): Int {
        return bankListIndex
    }

    fun getBankDrawable(bankName: String?): Drawable? {
        // Several spellings of one bank share an icon. Any other name, including null, gets the
        // placeholder.
        return when (bankName) {
            "Axis Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_axis)
            "Citi Bank NetBanking" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.citi)
            "Citibank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.citi)
            "Kotak Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_kotak_mahindra_bank)
            "Kotak Mahindra Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_kotak_mahindra_bank)
            "HDFC Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.hdfc)
            "Punjab National Bank Retail" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_pnb_bank)
            "Punjab National Bank [Retail]" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_pnb_bank)
            "State Bank of India" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_sbi_bank)
            "YES Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_yes_bank)
            "Yes Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_yes_bank)
            "ICICI Bank" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            "ICICI Netbanking" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            "iMobile Pay" -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            else -> DrawableLoader.getDrawable(App.getInstance(), R.drawable.ic_payment_placeholder)
        }
    }
    fun getWalletState(): PaymentModeViewModel? {
        return upiDetails
    }

    fun isCouponApplied(): Boolean {
        return couponApplied
    }

    fun pollDortarixOrderStatus(orderId: String, attempt: Int) {
        // Default polling values when none were set
        if (delayMillis == 0L) delayMillis = 15000L
        if (lastRequestTime == 0L) lastRequestTime = 6L
        // Only the first attempt switches the summary into the status-checking state.
        if (attempt == 1) bookingSummary.setPaymentStatusChecking(true)

        val viewModel = this

        execute(
            false,
            true,
            paymentsRequestManager.confirmDortarixPayPaymentStatus(buildOrderStatusRequest(orderId)),
            { status ->
                onPaymentStatusConfirmed(viewModel, attempt, orderId, status)
            },
            { error ->
                onPaymentStatusError(attempt, viewModel, orderId, error)
            }
        )
    }
    fun isNetBankingEnabled(): Boolean {
        return isGiftVoucherValid
    }

    fun isUpiEnabled(): Boolean {
        return isExpiryValid
    }

    fun removePromoCode() {
        // TextUtils.isEmpty treats null and "" alike, so no remove request is sent unless a
        // voucher code is held.
        if (TextUtils.isEmpty(voucherCode)) {
            return
        }

        val viewModel = this

        execute(
            29,
            true,
            true,
            PaymentsRequestManager.getInstance().promoRemove(),
            { response ->
                onPromoRemoved(viewModel, response)
            },
            { apiError ->
                onPromoRemoveError(apiError)
            }
        )
    }

    fun setCreditAvailable(c2: Boolean) {
        isCreditAvailable = c2
        notifyPropertyChanged(9)
    }

    fun refreshPaymentAmount() {

        if (!hasBooking())
            return

        // Cash redemption or an applied voucher clears the insufficient flag without recalculating
        // the amount text.
        if (isCashRedemptionActive() || isVoucherApplied())
            bookingSummary.setInsufficientAmount(false)
        else {
            // Unless cash payment is allowed or the payment is split, the amount text and the flag
            // keep their previous values.
            if (!isCashPaymentAllowed() && !bookingSummary.isSplitPayment())
                return
            // The shown amount is the promo discount plus the authorized balance due plus the
            // selected CCF fee. Example: 200 + 5000 + 50 gives 5250 in the booking currency.
            val amount = CollectionUtils.getStandardAmountWithCurrency(
                getCurrency(),
                getPromoDiscountPrice(currentBooking()) + currentBooking().getBookingPriceBreakdown()
                    .getAuthorizedBalanceDue().toDouble() + bookingSummary.getSelectedCcfFee()
            )
            setAmountText(amount)

            // Flags insufficient funds when the payable amount is below that same sum. With the
            // numbers above, a payable of 5200 is insufficient and 5250 is not.
            bookingSummary.setInsufficientAmount(
                bookingSummary.getPayableAmount() < currentBooking()
                    .getBookingPriceBreakdown()
                    .getAuthorizedBalanceDue()
                    .toDouble() + getPromoDiscountPrice(currentBooking())
                        + bookingSummary.getSelectedCcfFee()
            )
        }
    }

    fun isSavedCardsEnabled(): Boolean {
        return isPromoApplied
    }

    fun isDebitCardEnabled(): Boolean {
        return debitCardEnabled
    }

    fun isWalletEnabled(): Boolean {
        return isCardSaved
    }

    fun setPromoCode(value: String) {
        voucherCode = value

        // The loading state is on only for an empty code while promo-code offers are enabled in
        // config.
        setPaymentLoading(value.isEmpty() && AppConfig.getConfig().isPromoCodeOffersEnabled())

        notifyChange()
    }

    fun isSavedCardAvailable(): Boolean {
        return hasSavedCard
    }

    fun setPromoDiscountValue(promoDiscount: Double) {
        this.promoDiscount = promoDiscount
        notifyPropertyChanged(61)
        // Cash figures are refreshed after the discount is stored so that they include it.
        updateAvailableCash()
    }
    fun setRewardPointsToRedeem(value: String) {
        // Caps the entered points at the eligible points
        redeemPointsText = if (value.length > 0) {
            // Caps the entry at the eligible points. Example: with 500 eligible, "750" becomes
            // "500" and "300" stays as is. Integer.parseInt throws NumberFormatException on
            // non-digit text or on values above Int.MAX_VALUE.
            if (Integer.parseInt(value) > (rewardPointsData?.getEligiblePoints() ?: 0)) {
                rewardPointsData?.getEligiblePoints().toString()
            } else {
                value
            }
        } else {
            value
        }
        // This runs after the cap, so any entry that parses to zero, such as "0" or "000", clears
        // the field instead of showing a zero.
        if (value.length > 0 && Integer.parseInt(value) == 0) {
            redeemPointsText = ""
        }
        notifyPropertyChanged(781)
    }


    fun confirmFnplPayment(transactionId: String?) {
        val viewModel = this
        execute(
            true,
            true,
            paymentsRequestManager.confirmSankashFNPLPaymentUpi(
                buildFnplConfirmRequest(transactionId)
            ),
            { response ->
                onCreditShellRedeemed(viewModel, response)
            },
            { error ->
                onCommitError(viewModel, error)
            }
        )
    }

    fun isRewardsEnabled(): Boolean {
        return rewardsEnabled
    }

    fun fetchDortarixCardList() {
        val request = DortarixRequest<DortarixCardListPayload>()
        val payload = DortarixCardListPayload()
        payload.setAction("cardList")
        // The token is sent as currently held, which may be null.
        payload.setClientAuthToken(clientAuthToken)

        // A fresh UUID on every call gives each Hyper request its own id.
        request.setRequestId(UUID.randomUUID().toString())
        request.setService("in.dortarix.hyperapi")
        request.setPayload(payload)

        // Convert to JSON
        val hyperCardList = JsonUtils.convertObjectToJson(request)
        processHyperCall(hyperCardList)
    }
    fun animateSeekBar(charSequence: CharSequence, seekBar: SeekBar) {
        // Empty text animates to 0. Non-numeric text makes toInt throw NumberFormatException.
        val animator = ObjectAnimator.ofInt(seekBar, "progress", if (charSequence.length > 0) charSequence.toString()
            .toInt() else 0)
        animator.duration = 100
        animator.start()
    }

    fun setCardHolderName(value: String) {
        cardHolderName = value
        notifyPropertyChanged(62)
    }

    fun setAppliedPromo(promo: PromoCodeResponseV2?) {
        appliedPromo = promo
    }

    override fun onFirsTimeUiCreate(bundle: Bundle?) {
        // A null bundle keeps any extras stored earlier.
        if (bundle != null) this.launchExtras = bundle
    }

    fun onPaymentClick(paymentMode: String?, isUpi: Boolean) {

        val amountToPay = bookingSummary.getPayableAmount()

        // Handle completely zero payment case
        if (amountToPay == 0.0 && !CollectionUtils.isEmpty(appliedVouchers)) {
            if (!bookingSummary.isTermsAccepted()) {
                errorMessage.setValue(localize("termsAndConditionValidationWithAmp"))
                return
            }
            commitBookingWithComment()
            return
        }

        // Handle payment modes
        when (paymentMode) {

            "Saved Cards" -> {
                selectedPaymentMode = "Saved Cards"
                // The card, rewards, UPI and net-banking modes follow the same pattern. An
                // outstanding pending amount goes through mode selection. Otherwise the terms are
                // validated and payment starts directly.
                if (bookingSummary.getPendingAmount() > 0.0) {
                    onPaymentModeSelected("Saved Cards")
                } else {
                    validateTermsAndPay("Saved Cards")
                }
                // Analytics run whether or not validation passed.
                trackRedeemAnalytics()
            }

            "6E Rewards" -> {
                selectedPaymentMode = "6E Rewards"
                if (validateCardPayment(true)) {
                    if (bookingSummary.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("6E Rewards")
                    } else {
                        validateTermsAndPay("6E Rewards")
                    }
                }
                trackRedeemAnalytics()
            }

            "UPI" -> {
                selectedPaymentMode = "UPI"
                if (validateUpiPayment(isUpi)) {
                    // Intent-based UPI starts at once and skips the pending-amount check.
                    if (isUpi) {
                        startUpiPayment()
                    } else {
                        if (bookingSummary.getPendingAmount() > 0.0) {
                            onPaymentModeSelected("UPI")
                        } else {
                            validateTermsAndPay("UPI")
                        }
                    }
                }
                trackRedeemAnalytics()
            }

            "Wallet" -> {
                selectedPaymentMode = "Wallet"
                if (validatePaymentInputs()) {
                    val wallet = upiDetails
                    // A null wallet fails silently: no error is shown and no payment starts.
                    if (wallet == null || wallet.getErrorPosition() != -1) {
                        wallet?.let { it.showError(it) }
                    } else {
                        validateTermsAndPay("Wallet")
                    }
                }
                trackRedeemAnalytics()
            }

            "Debit Card" -> {
                selectedPaymentMode = "Debit Card"
                if (validateCardPayment(false)) {
                    if (bookingSummary.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Debit Card")
                    } else {
                        validateTermsAndPay("Debit Card")
                    }
                }
                trackRedeemAnalytics()
            }

            "Fly Now Pay Later" -> {
                selectedPaymentMode = "Fly Now Pay Later"
                val details = upiDetails
                // Terms are checked only when mode details exist. With none, the hold goes ahead.
                if (details != null && !details.isTermsAccepted()) {
                    errorMessage.setValue(localize("termsAndConditionValidationWithAmp"))
                    return
                }
                holdPayment("Fly Now Pay Later")
                trackRedeemAnalytics()
            }

            "Credit Card" -> {
                selectedPaymentMode = "Credit Card"
                if (validateCardPayment(false)) {
                    if (bookingSummary.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Credit Card")
                    } else {
                        validateTermsAndPay("Credit Card")
                    }
                }
                trackRedeemAnalytics()
            }

            "IndiGo Cash" -> {
                selectedPaymentMode = "IndiGo Cash"
                redeemIndigoCash()
                trackRedeemAnalytics()
            }

            "Net Banking" -> {
                selectedPaymentMode = "Net Banking"
                if(validateTermsAndBank()) {
                    if (bookingSummary.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Net Banking")
                    } else {
                        validateTermsAndPay("Net Banking")
                    }

                }
                trackRedeemAnalytics()
            }
            "Promo Credit Card" -> {
                // The selected payment mode is left unchanged here. The nameText value is used as
                // the promo code together with the card's number. If either is null nothing is
                // applied, but analytics still fire.
                if(validateCardPayment(false)) {
                    val cardNumber = cardModel?.getCardNumber()
                    if (cardNumber != null) {
                        val cardBrand = nameText.get()
                        if (cardBrand != null) {
                            applyPromoCode(cardBrand, "", cardNumber, appliedPromo)
                        }
                    }
                }
                trackRedeemAnalytics()
            }

            else -> {}
        }
    }

    fun getPaymentTabIndex(): Int {
        return retryCount
    }

    fun fetchDortarixUpiApps() {
        val request = DortarixRequest<DortarixUPIAvailableAppsPayload>()

        val payload = DortarixUPIAvailableAppsPayload()
        payload.setAction("upiTxn")
        payload.setGetAvailableApps(true)
        payload.setShowLoader(false)

        request.setRequestId(UUID.randomUUID().toString())
        request.setService("in.dortarix.hyperapi")
        request.setPayload(payload)

        // Convert to JSON
        val hyperupiAvailableApps = JsonUtils.convertObjectToJson(request)

        processHyperCall(hyperupiAvailableApps)
    }


}
