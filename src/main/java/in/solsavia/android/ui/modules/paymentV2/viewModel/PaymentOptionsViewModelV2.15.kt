package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.login.model.Country
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.initiate.DortarixInitiatePayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.DortarixRefreshWalletsPayload
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.dortarix.services.HyperServices
import nn.AppConfig
import nn.CardValidator
import nn.CountryUtils
import nn.JsonUtils
import nn.LocalizedStrings
import nn.NetworkUtils
import nn.StringUtils
import nn.ValidationUtils
import org.json.JSONObject
import pn.Logger
import vh.PaymentPriceCalculator
import wm.CountryChangeListener
import io.reactivex.Observable
import java.util.Timer
import java.util.UUID

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }

    private var isFnplEnabled: Boolean = false
    private var currentStep: Int = 0
    private var rewardPointsData: RewardPointsData? = null
    private var holdTime: String? = null
    private var isModifyFlow: Boolean = false
    private var hasCommittedOrder: Boolean = false
    private var bookingReference: String? = null
    private var autoApplyEnabled: Boolean = false
    private var paymentType: String? = null
    private var exModification: Boolean = false
    private var selectedSavedCard: SavedCards? = null
    private var hyperServices: HyperServices? = null
    lateinit var priceCalculator: PaymentPriceCalculator
    private var bookingKey: String? = null
    private var loading: Boolean = false
    private var pollingTimer: Timer? = null
    private var cardValidationShown: Boolean = false
    private var couponCode: String? = null
    lateinit var activity: Activity
    lateinit var rootView: ViewGroup
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var saveCardChecked: Boolean = false
    lateinit var voucherRequest: VoucherRequest
    lateinit var booking: Booking
    private var guest: Boolean = false
    private var clientAuthToken: String? = null
    private var isCardSaved: Boolean = false
    private var customerId: String? = null
    private var paymentStatus: String? = null
    private var invoiceNumber: String? = null
    private var processing: Boolean = false
    private var savedCardsExpanded: Boolean = false
    private var totalAmount: Double = 0.0
    private var contractLink: String? = null
    private var selectedPaymentMethod: String? = null
    private var paymentOptionType: Int = 0

    /**
     * The country code and flag default to India until populateMobileNumber finds a stored dial
     * code.
     */
    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))

    private val flagDrawable = ObservableField<Drawable>(getDrawable(R.drawable.ic_india))

    private val cardNumber: ObservableField<String> = ObservableField("")

    private val cardExpiry: ObservableField<String> = ObservableField("")

    private val cardCvv: ObservableField<String> = ObservableField("")

    private val cardCvv2: ObservableField<String> = ObservableField("")

    /**
     * The default country matches the India code and flag set above.
     */
    private var selectedCountry: Country? = Country(
        LocalizedStrings.getString("indiaCountryCode"),
        "India",
        LocalizedStrings.getString("countryName"),
        LocalizedStrings.getString("indiaCode"),
        R.drawable.ic_india,
        "",
    )
    private val errorMessage = MutableLiveData<String>()
    private val voucherCode = ObservableField<String>()
    private var paymentMessage: String = ""
    private var maxRedeemablePoints: String = ""
    private var mobileNumber: String = ""
    private var redeemPointsText: String = ""
    private val paymentInfoReady = MutableLiveData<Boolean>()
    private var keyboardVisible: Boolean = false
    private var appliedVouchers: List<Data> = ArrayList()
    private var savedCardList: List<SavedCards> = ArrayList()
    private var jsonPayload = JSONObject()
    private var docId: String = ""
    private var passengerIndex: Int = 0
    private var bankListIndex: Int = 0
    private val decimalSeparator: Char = '\u0000'

    fun onSavedCardCvvChanged(editable: Editable, position: Int) {
        selectedPaymentMethod = "Saved Cards"
        paymentOptionType = 7
        // The position must be a valid index into savedCardList, or this throws before any state
        // changes. Editing a card's CVV also makes it the selected card.
        selectedSavedCard = savedCardList[position]
        selectedSavedCard?.cvv = editable.toString()
        val savedCard = selectedSavedCard
        // The CVV length must equal the card's cvvMaxLength exactly. For example, with a max of 3,
        // "12" disables the pay button and "123" enables it. A longer value also disables it.
        priceCalculator.setPayButtonEnabled(
            savedCard != null && StringUtils.getLength(savedCard.cvv) == savedCard.cvvMaxLength
        )
        if (priceCalculator.isPayButtonEnabled()) {
            priceCalculator.setPaymentErrorVisible(false)
            val cardType = CardValidator.getDebitCreditCardType(selectedSavedCard?.cardIsin)
            // The "Mastercard" type is passed on as "Master". Every other card type is passed
            // through unchanged.
            val bank = if (cardType == "Mastercard") "Master" else cardType
            priceCalculator.selectPaymentMethod("Saved Cards", null, bank)
        } else {
            // Any CVV that is not complete clears the selected method, so a previously valid saved
            // card cannot stay selected.
            priceCalculator.clearSelectedPaymentMethod()
        }
    }

    fun setCardValidationShown(cardValidationShown: Boolean) {
        this.cardValidationShown = cardValidationShown
        notifyPropertyChanged(813)
    }

    fun getSnackBarMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getCardHolderName(): ObservableField<String> {
        return cardCvv
    }

    fun initiateDortarixPayment() {
        val request = DortarixRequest<DortarixInitiatePayload>()
        val payload = DortarixInitiatePayload()
        request.setService("in.dortarix.hyperapi")
        // Each request gets a fresh UUID, so repeated initiations never share a request id.
        request.setRequestId(UUID.randomUUID().toString())
        payload.setAction("initiate")
        // Sandbox is used only when these two strings compare equal. Otherwise the environment is
        // "prod".
        if (StringUtils.isEqual("release", "debug")) {
            payload.setEnvironment("sandbox")
        } else {
            payload.setEnvironment("prod")
        }
        payload.setMerchantId("YOUR_MERCHANT_ID")
        payload.setClientId("YOUR_CLIENT_ID")
        // Guests, and signed-in users without a customerId, are both sent as "Guest_customer".
        var customer = "Guest_customer"
        if (!guest) {
            customerId?.let { customer = it }
        }
        payload.setCustomerId(customer)
        request.setPayload(payload)
        // The PNR is empty and the retry count is "0" at initiation time.
        jsonPayload.put("PNR", "")
        jsonPayload.put("retryCount", "0")
        // Check-in takes precedence over modify when both apply.
        if (isCheckInFlow()) {
            jsonPayload.put("flowType", "Init:Check-in")
        } else if (isModifyFlow) {
            jsonPayload.put("flowType", "Init:Modify")
        } else {
            jsonPayload.put("flowType", "Init: Booking")
        }
        appendDortarixRequest("initiate", JsonUtils.convertObjectToJson(request), null)
        // The SDK is initiated only after the transaction log has been written
        logDortarixTransaction(docId, jsonPayload).s { isLogged ->
            if (isLogged == true) {
                // The SDK is initiated only when the log step emits true. A false or null result
                // skips initiation with no error or snackbar, so the payment sheet never opens.
                getHyperServices()?.initiate(
                    activity as FragmentActivity,
                    rootView,
                    JsonUtils.convertObjectToJson(request),
                    PaymentOptionsViewModelV2DortarixEventCallback(this)
                )
            }
            null
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    fun onRedeemPointsChecked(points: Int, isChecked: Boolean) {
        // Unchecking does not reset the points to redeem. Only checking updates them.
        if (isChecked) {
            updatePointsToRedeem(points.toString())
        }
    }

    fun setBookingReference(value: String?) {
        bookingReference = value
        notifyPropertyChanged(826)
    }

    fun populateMobileNumber() {
        try {
            priceCalculator.getBooking()?.firstPasengerDetails
            if (priceCalculator.getBooking()?.homeMobileNo != null) {
                if (priceCalculator.getBooking()?.homeMobileNo?.contains("*") == true) {
                    // The stored number has the form "<dial code>*<number>"
                    val dialCode = priceCalculator.getBooking()?.homeMobileNo
                        ?.let { number -> Regex("\\*").split(number, 0).dropLastWhile { it.isEmpty() }.toTypedArray() }
                        ?.get(0)
                    selectedCountry = CountryUtils.getCountryByDialCode(dialCode)
                    // The country and flag shown are updated only when the dial code matches a
                    // known country. selectedCountry may still end up null.
                    if (selectedCountry != null) {
                        countryCode.set(selectedCountry?.dialCode)
                        flagDrawable.set(selectedCountry?.let { getDrawable(it.flag) })
                    }
                    val number = priceCalculator.getBooking()?.homeMobileNo
                        ?.let { homeMobileNo -> Regex("\\*").split(homeMobileNo, 0).dropLastWhile { it.isEmpty() }.toTypedArray() }
                        ?.get(1) ?: ""
                    setMobileNumber(number)
                } else {
                    setMobileNumber(priceCalculator.getBooking()?.homeMobileNo.toString())
                }
            } else {
                setMobileNumber(priceCalculator.getBooking()?.homeMobileNo.toString())
            }
            if (!StringUtils.isNullOrEmpty(mobileNumber)) {
                // Places the cursor after the last digit of the prefilled number.
                setCursorPosition(mobileNumber.length)
            }
        } catch (e: Exception) {
            Logger.log(TAG, "" + e)
        }
    }

    fun getCardCvv(): ObservableField<String> {
        return cardCvv2
    }

    fun onGetOtpClicked(view: View) {
        hideKeyboard()
        // Returns before clearing the OTP fields, so entered values survive when offline.
        if (!NetworkUtils.isNetworkAvailable(view.context)) {
            showErrorSnackBar(getLocalizedString("alertNoInternetConnection"))
            return
        }
        clearOtpFields()
        // Status 0 requests the OTP. Codes 1 and 2 mark the form as submitting so validation
        // messages can show instead.
        if (computeCountryCodeStatus() == 0) {
            setSubmitting(false)
            fetchOtp()
        } else {
            setSubmitting(true)
        }
    }

    fun setAutoApplyEnabled(value: Boolean) {
        autoApplyEnabled = value
        notifyPropertyChanged(92)
    }

    fun updatePointsToRedeem(pointsToRedeem: String) {
        var points = pointsToRedeem
        if (StringUtils.isNullOrEmpty(points)) {
            points = "0"
        }
        // Strip leading zeros
        if (points.length > 1 && points[0] == '0') {
            points = Regex("^0+").replace(points, "")
        }
        if (points.length > 0) {
            // Input that is not numeric, or too large for Int, throws here.
            val parsedPoints = points.toInt()
            // Missing reward data counts as zero eligible points, so any positive entry is
            // clamped. With 500 eligible points, an entry of 800 is replaced by
            // maxRedeemablePoints.
            if (parsedPoints > (rewardPointsData?.eligiblePoints ?: 0)) {
                points = maxRedeemablePoints
            }
        }
        setRewardPointsToRedeem(points)
    }

    override fun retryRequest(context: Context?, errorEntity: ApiError) {
        // Each API error code replays the matching operation. Unknown codes are ignored.
        when (errorEntity.getErrorCode()) {
            26 -> verifyOtp()
            31 -> reloadBooking()
            86 -> handleAppsResponse()
            20 -> retryPayment()
            // Codes 21 and 22 differ only in the first flag passed on reload.
            21 -> reloadPaymentFlow(true, false)
            22 -> reloadPaymentFlow(false, false)
            else -> {
            }
        }
    }

    fun getContractLink(): String? {
        return contractLink
    }

    fun getPollingTimer(): Timer? {
        return pollingTimer
    }

    fun refreshWalletBalances() {
        val request = DortarixRequest<DortarixRefreshWalletsPayload>()
        val payload = DortarixRefreshWalletsPayload()
        payload.setAction("refreshWalletBalances")
        payload.setClientAuthToken(clientAuthToken)
        request.setRequestId(UUID.randomUUID().toString())
        request.setService("in.dortarix.hyperapi")
        request.setPayload(payload)
        val dortarixRefreshWallets: JSONObject = JsonUtils.convertObjectToJson(request)
        processHyperCall(dortarixRefreshWallets)
    }

    fun verifyOtp() {
        // All four card fields must be non-empty before an OTP is validated. Otherwise the details
        // section is shown instead.
        if (!TextUtils.isEmpty(cardNumber.get()) && !TextUtils.isEmpty(cardExpiry.get())
            && !TextUtils.isEmpty(cardCvv.get()) && !TextUtils.isEmpty(cardCvv2.get())
        ) {
            setBankName("")
            validateOtp(getOtp())
        } else {
            setShowDetails(true)
        }
    }

    fun setBankListIndex(value: Int) {
        bankListIndex = value
    }

    fun setLoading(value: Boolean) {
        loading = value
        notifyPropertyChanged(827)
    }

    // 1: no number entered, 2: number not valid for the selected country, 0: valid
    fun computeCountryCodeStatus(): Int {
        return if (StringUtils.isNullOrEmpty(mobileNumber)) {
            1
        } else if (!ValidationUtils.isValidMobileNumber(selectedCountry?.code, mobileNumber)) {
            2
        } else {
            0
        }
    }

    override fun showSnackBar(errorMsg: String?) {
        errorMessage.postValue(errorMsg.toString())
    }

    fun createDortarixCustomer() {
        execute(
            false,
            true,
            BookingRequestManager.getInstance().dortarixCustomerCreation(),
            { response -> onCustomerCreated(this, response) },
            { error -> showErrorMessage2(this, error) }
        )
    }

    fun getInvoiceNumber(): String? {
        return invoiceNumber
    }

    fun getPaymentMessage(): String {
        return paymentMessage
    }

    fun logDortarixTransaction(docId: String, dortarixTxnReq: JSONObject): Observable<Boolean> {
        val observable: Observable<Boolean>
        // When callback logging is turned off, this emits true at once and no transaction log is
        // written, so the caller still goes on to initiate the SDK.
        if (!AppConfig.getInstance().isDortarixCallBackLogEnable) {
            observable = Observable.just(true)
        } else {
            observable = createTransactionSingle(docId, dortarixTxnReq).subscribeOn(Schedulers.io())
        }
        return observable
    }

    fun onApplyVoucherClicked(
        view: LinearLayout,
        llRoot: LinearLayout,
        paymentOptionsViewModelV2: PaymentOptionsViewModelV2
    ) {
        // A null or empty code is rejected before the voucher count is checked.
        if (TextUtils.isEmpty(voucherCode.get())) {
            errorMessage.setValue(LocalizedStrings.getString("enterVoucher"))
            return
        }
        // At most four vouchers can be applied, so a fifth is refused with a message.
        if (appliedVouchers.size < 4) {
            applyVoucher(view, llRoot, paymentOptionsViewModelV2)
        } else {
            errorMessage.setValue(LocalizedStrings.getString("noMoreVoucherAllowed"))
        }
    }

    fun setPassengerIndex(value: Int) {
        passengerIndex = value
    }

    fun setPaymentType(value: String?) {
        paymentType = value
        notifyPropertyChanged(828)
    }

    fun getCurrentStep(): Int {
        return currentStep
    }

    fun getBookingKey(): String? {
        return bookingKey
    }

    fun onVoucherCodeChanged(s: Editable) {
        voucherCode.set(s.toString())
    }

    fun setSaveCardChecked(b2: Boolean) {
        saveCardChecked = b2
        notifyPropertyChanged(125)
    }

    fun setHoldTime(value: String?) {
        holdTime = value
        notifyPropertyChanged(829)
    }

    fun getHyperServices(): HyperServices? {
        return hyperServices
    }

    fun getRedeemPointsText(): String {
        return redeemPointsText
    }

    fun toggleSavedCards() {
        // The saved-card list toggles only when the amount to pay is exactly zero.
        if (priceCalculator.getAmountToPay() == 0.0) {
            setSavedCardsExpanded(!savedCardsExpanded)
        }
    }

    fun navigateToReview() {
        navigatorHelper.openReview(priceCalculator)
    }

    fun setCouponCode(value: String?) {
        couponCode = value
        notifyPropertyChanged(126)
    }

    fun setRewardPointsData(data: RewardPointsData?) {
        rewardPointsData = data
        notifyPropertyChanged(1006)
    }
}
