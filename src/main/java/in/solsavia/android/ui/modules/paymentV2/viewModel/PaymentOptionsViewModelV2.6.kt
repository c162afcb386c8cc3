package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import databinding.ItemCashCreditV2Binding
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN.DortarixNewCardTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.netBanking.DortarixNetBankingTxNPayload
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse
import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.ui.base.BaseViewModel
import listeners.CountryChangeListener
import org.json.JSONObject
import utils.CollectionUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var paymentKey: String? = null
    private var paymentMessage: String? = null
    private var cardHolderName: String? = null
    private var availableIndigoCash: Double = 0.0
    private var recordLocator: String? = null
    private var bankCode: String? = null
    private lateinit var shellRemoteResponse: CreditShellRemoteResponse
    private var selectedBankName: String? = null
    private var isCreditAvailable = false
    lateinit var rootView: ViewGroup
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var isFnplEnabled: Boolean = false
    lateinit var voucherRequest: VoucherRequest
    private var busy: Boolean = false
    private var isPaymentInProgress: Boolean = false
    private var isUpiEnabled = false
    private var clientAuthToken: String? = null
    private var isFirstLoad2: Boolean = false
    private var paymentReference: String? = null
    private var creditCardExpanded: Boolean = false
    private var totalAmount: Double = 0.0
    private var creditShellAmount: Double = 0.0

    private val isLoading2 = ObservableBoolean(false)
    private val isErrorFlag = ObservableBoolean(false)

    private val countryCode = ObservableField<String>(LocalizedStrings.getString("indiaCode"))

    private val otpDigit1 = ObservableField<String>("")
    private val otpDigit2 = ObservableField<String>("")
    private val otpDigit3 = ObservableField<String>("")
    private val otpDigit4 = ObservableField<String>("")

    private val paymentsRequestManager: PaymentsRequestManager
    private val _errorMessage: MutableLiveData<String>
    private val enteredValue: ObservableField<String>
    private var orderId: String = ""
    private var contactPhone: String = ""
    private var emailAddress: String = ""
    private var retryCount3 = 0
    private val cardLimit: Int

    private fun handleCommitResponse(response: ApiResponse<BaseResponseContainer<IndigoBookingCommitRoute>>) {
        // Opened from another flow: leave without posting the booking comments
        if (getArgumentsBundle().containsKey("ex_open_from") && getArgumentsBundle().getInt("ex_open_from") != 1001
            && getArgumentsBundle().getInt("ex_open_from") != 251 && getArgumentsBundle().getInt("ex_open_from") != 6
        ) {
            navigatorHelper.goBack()
        } else {
            // Confirmation opens only when the commit returned a non-empty record locator;
            // otherwise nothing changes on screen.
            if (!StringUtils.isNullOrEmpty(response.body?.data?.recordLocator)) {
                if (getPaymentState().isPointOfSaleCommentRequired()) {
                    // The point-of-sale comment goes first. Whether either comment call succeeds
                    // or fails, the confirmation still opens, so comments never block it.
                    execute(
                        true, false, paymentsRequestManager.comment("pointOfSale:Android"),
                        { _ ->
                            if (isPaymentInProgress) {
                                // Only added after a credit shell redemption. creditShellAmount is
                                // a Double, so 1500 prints as "1500.0". The PNR comes from the
                                // recordLocator field, not from the commit response.
                                val comment = "CSRedemption####Mobile-" + getMobileNumber() +
                                        "##CSAmount-" + creditShellAmount + "##CSPNR-" + recordLocator
                                execute(
                                    true, false, paymentsRequestManager.comment(comment),
                                    { _ -> response.getBody()?.data?.recordLocator?.let { openBookingConfirmation(it) } },
                                    { _ -> response.getBody()?.data?.recordLocator?.let { openBookingConfirmation(it) } }
                                )
                            } else {
                                response.body?.data?.recordLocator?.let { openBookingConfirmation(it) }
                            }
                        },
                        { _ -> response.body?.data?.recordLocator?.let { openBookingConfirmation(it) } }
                    )
                } else {
                    response.body?.data?.recordLocator?.let { openBookingConfirmation(it) }
                }
            }
        }
    }

    /**
     * Gives "" if any digit field is null. Empty fields just shorten the result, so "1","2","","4"
     * gives "124".
     */
    private fun getOtp(): String {
        return if (otpDigit1.get() != null && otpDigit2.get() != null &&
            otpDigit3.get() != null && otpDigit4.get() != null
        ) {
            "${otpDigit1.get()}${otpDigit2.get()}${otpDigit3.get()}${otpDigit4.get()}"
        } else {
            ""
        }
    }

    private fun validateTermsAndPay(selectedPaymentMode: String) {
        // Nothing is held until the terms are accepted; otherwise only the validation message is
        // posted.
        if (!getPaymentState().isTermsAccepted()) {
            _errorMessage.setValue(getLabel("termsAndConditionValidationWithAmp"))
        } else {
            holdPayment(selectedPaymentMode)
        }
    }

    private fun clearOtpFields() {
        otpDigit1.set("")
        otpDigit2.set("")
        otpDigit3.set("")
        otpDigit4.set("")
        // Cleared fields must also reset the filled flag, or the view would still treat the OTP as
        // complete.
        setOtpFilled(false)
    }

    private fun startNetBankingPayment(paymentMethod: String) {
        val dortarixRequest = DortarixRequest<DortarixNetBankingTxNPayload>()
        val payload = DortarixNetBankingTxNPayload()

        val endUrls: MutableList<String> = ArrayList()
        endUrls.add("https://www.airline.example/")
        payload.action = "nbTxn"
        payload.orderId = orderId
        payload.endUrls = endUrls
        payload.paymentMethod = paymentMethod
        payload.clientAuthToken = clientAuthToken
        // Each call gets a new random request id, so no two requests share one.
        dortarixRequest.requestId = UUID.randomUUID().toString()
        dortarixRequest.service = "in.dortarix.hyperapi"
        dortarixRequest.payload = payload
        // The pending-payment flag is cleared before the request goes to the SDK, for both card
        // and net banking.
        getPaymentState().setPendingPayment(false)

        val dortarixNetBankingTxNRequest: JSONObject = JsonUtils.convertObjectToJson(dortarixRequest)
        processHyperCall(dortarixNetBankingTxNRequest)
    }

    private fun addCashCreditView(binding: DynamicViewModelPaymentV2) {
        val itemCashCredit: ItemCashCreditV2Binding
        // Inflates only into an empty container, so repeat calls add no second cash row and don't
        // apply the cash state again.
        if (binding.linearLayout?.childCount == 0) {
            itemCashCredit = DataBindingUtil.inflate(LayoutInflater.from(binding.linearLayout?.context), R.layout.item_cash_credit_v2, binding.linearLayout, false)
            itemCashCredit.setViewModel(binding.paymentOptionsViewModelV2)
            binding.linearLayout?.addView(itemCashCredit.root)

            itemCashCredit.tvCashRedeemed.setText(
                getLabel("indigoCashRedeemed") + " " +
                        CollectionUtils.formatAmount(getPaymentState().getCurrencyCode(), getPaymentState().getIndigoCashAmount())
            )

            itemCashCredit.tvCashDiscountApplied.setText(
                getLabel("creditShellValueDiscountOf") + " " +
                        CollectionUtils.formatAmount(getPaymentState().getCurrencyCode(), getPaymentState().getIndigoCashAmount()) +
                        " has been applied"
            )

            setCreditCardExpanded(true)
            setCreditApplied(true)
            // The promo discount is the cash left after redemption: 1000 available with 600
            // applied gives 400.
            setPromoDiscount(availableIndigoCash - getPaymentState().getIndigoCashAmount())

            updateAvailableCash()

            refreshPaymentViews(false, false)
        }
    }

    private fun startCardPayment(
        paymentMethod: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String,
        nameOnCard: String,
        saveCard: Boolean
    ) {
        val dortarixRequest = DortarixRequest<DortarixNewCardTxNPayload>()
        val payload = DortarixNewCardTxNPayload()

        val endUrls: MutableList<String> = ArrayList()
        endUrls.add("https://www.airline.example/")
        payload.action = "cardTxn"
        payload.orderId = orderId
        payload.endUrls = endUrls
        payload.paymentMethod = paymentMethod
        payload.cardNumber = cardNumber
        payload.cardExpMonth = cardExpMonth
        payload.cardExpYear = cardExpYear
        payload.cardSecurityCode = cardSecurityCode
        // A card is tokenized only for INR bookings, but saveToLocker always follows saveCard
        // whatever the currency.
        payload.tokenize = if (StringUtils.isEqual("INR", getBooking().currencyCode)) saveCard else false
        payload.saveToLocker = saveCard
        payload.nameOnCard = nameOnCard
        payload.cardNickName = nameOnCard
        payload.clientAuthToken = clientAuthToken
        dortarixRequest.requestId = UUID.randomUUID().toString()
        dortarixRequest.service = "in.dortarix.hyperapi"
        dortarixRequest.payload = payload
        getPaymentState().setPendingPayment(false)
        val dortarixNewCardTxNRequest: JSONObject = JsonUtils.convertObjectToJson(dortarixRequest)
        processHyperCall(dortarixNewCardTxNRequest)
    }

    private fun fetchCreditShellAmount(applyAmount: Boolean) {
        val lastNameValue = bankCode
        val creditShellRemote = shellRemoteResponse
        // A bankCode value containing "@" is sent as EmailAddress, trimmed and lower-cased. Any
        // other value is sent as LastName, trimmed with its case kept.
        val emailAddressValue = if (lastNameValue?.contains("@") == true) {
            lastNameValue.trim { it <= ' ' }.lowercase(Locale.getDefault())
        } else null

        val endPoint =
            // Look the credit up by e-mail when one was given, else by last name
            if (StringUtils.isNotNullOrEmpty(emailAddressValue)) {
                "airline/booking/payments/bookingCredit?CurrencyCode=" + getBooking().currencyCode + "&RecordLocator=" + recordLocator?.trim { it <= ' ' } + "&EmailAddress=" + emailAddressValue
            } else {
                "airline/booking/payments/bookingCredit?CurrencyCode=" + getBooking().currencyCode + "&RecordLocator=" + recordLocator?.trim { it <= ' ' } + "&LastName=" + bankCode?.trim { it <= ' ' }
            }

        execute(
            true, true,
            paymentsRequestManager.getCreditShellAmount(endPoint, creditShellRemote), {
                // A success with no creditAccount does nothing and shows no error.
                if ((it.body as CreditShellAmountResponse?)?.data?.creditAccount != null) {
                    // The balance is shown in whole units, cut rather than rounded: 1234.75 shows
                    // as "1234".
                    setCreditShellBalance((it.body as CreditShellAmountResponse).data.creditAccount.amount.toInt().toString())

                    // A missing allowed amount counts as 0.0 before the redeemable amount is
                    // applied.
                    totalAmount = (it.body as CreditShellAmountResponse).data?.allowedBookingCreditAmount ?: 0.0
                    applyRedeemableAmount()

                    // The form swaps to the redeemed view and redemption goes ahead only when the
                    // caller asked to apply the amount; otherwise only the balance is refreshed.
                    if (applyAmount) {
                        setCreditShellFormVisible(false)
                        setCreditShellRedeemedVisible(true)
                        proceedWithRedeem()
                    }
                }
            },
            { error ->
                onCreditShellAmountError(error)
            })
    }

    private fun initiateFnplPayment() {
        execute(
            true, true, paymentsRequestManager.initiateFNPLPaymentSankash(buildFnplRequest()),
            { response -> handlePayLaterResponse(this, response) },
            { error -> showPaymentError(this, error) }
        )
    }

    private fun fetchNomineeList(booking: Booking) {
        execute(
            false, false, UserRequestManager.getInstance().nomineeList,
            { response -> matchNomineePassengers(booking, this, response) },
            { error -> clearEligibilityOnError(this, error) }
        )
    }

    companion object {
        private fun onOtpSent(
            viewModel: PaymentOptionsViewModelV2,
            response: GetOTPApiResponse
        ) {
            // Any status other than "false" (compared case-insensitively) counts as sent and moves
            // the form to OTP entry with the contact phone shown.
            if (!StringUtils.isEqualIgnoreCase(response.data.oTPStatus, "false")) {
                viewModel.setProcessing(false)
                viewModel.setPaymentUpiId("${viewModel.getLabel("creditShellValidateOtpDesc")} ${viewModel.contactPhone}")
                viewModel.isErrorFlag.set(true)
            } else {
                viewModel.showSnackBar(viewModel.getLocalHintString("otpSentFailedMessage"))
            }
        }

        private fun clearPromoAndNotify(
            viewModel: PaymentOptionsViewModelV2,
            result: Boolean
        ) {
            // The promo code is cleared whatever the result.
            viewModel.getPaymentState().setPromoCode("")
            // The view event is raised only when UPI is not enabled; the error path follows the
            // same rule.
            if (!viewModel.isUpiEnabled) viewModel.triggerEventToView.postValue(1100)
        }

        private fun notifyViewOnError(
            viewModel: PaymentOptionsViewModelV2,
            error: ApiError
        ) {
            if (!viewModel.isUpiEnabled) viewModel.triggerEventToView.postValue(1100)
        }

        private fun onCreditShellRedeemed(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<*>
        ) {
            // Set before either branch so the commit handler also posts the credit shell
            // redemption comment for this booking.
            viewModel.isPaymentInProgress = true
            // A missing response body leaves an empty payment key rather than null.
            viewModel.paymentKey = if (response.body != null) (response.body as CreditShellPostResponse).paymentKey else ""
            // Compares the credit shell amount with the payable total (total minus discount). If
            // the credit covers it, the booking is committed at once; otherwise the redeemed state
            // is shown and another payment mode is still needed. For example, a total of 5000 with
            // a 500 discount needs at least 4500 of credit.
            if (viewModel.creditShellAmount >= viewModel.getPaymentState().getTotalAmount() - viewModel.getPaymentState().getDiscountAmount()) {
                viewModel.commitBookingWithComment()
            } else {
                viewModel.setCreditShellFormVisible(false)
                viewModel.isErrorFlag.set(false)
                viewModel.isLoading2.set(true)
                viewModel.setCreditShellRedeemedVisible(true)
                viewModel.setSelectedCoupon(viewModel.getLabel("redeemed"))
                // The redeemed amount is shown in whole units, cut rather than rounded.
                viewModel.setSelectedPaymentType(
                    viewModel.getBooking().currencySymbol + viewModel.creditShellAmount.toInt() +
                            " ${viewModel.getLabel("csAmountRedeemedInfo")}"
                )
                viewModel.refreshPaymentViews(false, false)
                viewModel.fetchRewardPoints()
                viewModel.setCreditApplied(true)
            }
        }
    }

}
