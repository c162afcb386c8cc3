package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import databinding.AddVoucherLayoutBinding
import databinding.ItemRedeemVoucherV2Binding
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.bookingDetail.model.response.Fare
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.seatSelection.model.seat.SeatTempData
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiResponse
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.network.utils.ResponseStatus
import `in`.solsavia.android.ui.base.BaseViewModel
import listener.CountryChangeListener
import io.reactivex.ObservableEmitter
import seat.SegmentDetails
import util.AppConfig
import util.CardValidator
import util.CollectionUtils
import util.LocalizedStrings
import util.StringUtils
import java.util.Locale

class PaymentOptionsViewModelV2: BaseViewModel(), CountryChangeListener {

    lateinit var activity: Activity
    lateinit var rootView: ViewGroup

    private var hasSavedCard: Boolean = false
    private var isAddressRequired: Boolean = false
    private var isCardSaved2 = false

    private var selectedPaymentCode: String? = null

    private var selectedCardIndex: Int = 0
    private var selectedPaymentMode: String? = null
    private var cardNumber: String? = null
    private lateinit var cardNumberText: ObservableField<String>
    private val isLoading2 = ObservableBoolean(false)
    private val countryCode = ObservableField(LocalizedStrings.getLocalizedString("indiaCode"))
    private val cardExpiry = ObservableField("")
    private val cardCvv2 = ObservableField("")
    private var cardModel: CreditDebitCardModel? = null
    private lateinit var contactPhone: String
    private var isCorporate: Boolean = false
    private var guest: Boolean = false
    private var busy: Boolean = false
    private var isSeatAvailable: Boolean = false
    private var totalAmount: Double = 0.0
    private var bookingEmail: String? = null

    private var holdTime : String? = null
    private var flexPayMessage : String? = null
    private var attemptCount: Int = 0

    private lateinit var dortarixPaymentMethods: MutableList<DortarixPaymentMethods>
    private lateinit var paymentMethods: List<DortarixPaymentMethods>
    private var offers: List<Offer> = ArrayList()
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var guestPromoCodes: MutableList<String> = ArrayList()

    private var cardSelected = false

    private var cards: List<Card> = ArrayList()
    private var cards2: List<Card> = ArrayList()

    private lateinit var errorField : ObservableField<String>

    private var couponCode: String? = null
    private val loadingState = MutableLiveData<Boolean>()

    private lateinit var savedCardList : List<SavedCards>

    private lateinit var appliedVouchers: MutableList<Data>

    private fun showErrorMessage(error: ApiError) {
        val response = error.message
        showMessage(response)
    }

    // Prefixes the country code (unless it is India's) with "*" and strips any "+"
    private fun getFormattedContactPhone(): String {
        var contactPhoneNo: String = contactPhone
        // The "+" is stripped after prefixing, and every "+" goes, not just a leading one. For
        // example, country code "+1" with phone "5551234" becomes "+1*5551234" and then
        // "1*5551234". A code that starts with "91" leaves the phone as it is.
        if (!StringUtils.isEmpty(countryCode.get()) && countryCode.get() != null && !countryCode.get()!!.startsWith("91")) {
            contactPhoneNo = "${countryCode.get()}*$contactPhone"
        }
        if (contactPhoneNo.startsWith("+")) {
            contactPhoneNo = contactPhoneNo.replace("+", "")
        }
        return contactPhoneNo
    }

    private fun handleDortarixPaymentOptions(
        balanceForPayAtStoreResponse: DortarixAvailableAppsResponse,
        paymentOptionsResponse: PaymentUpiResponse
    ) {

        if (CollectionUtils.isEmpty(paymentOptionsResponse.dortarixPaymentOptions.paymentMethods) || paymentOptionsResponse.dortarixPaymentOptions.error != null) {
            getBaseStateHolder().setLoading(false)
            showMessage(paymentOptionsResponse.dortarixPaymentOptions.error.errorCode)
        } else {

            dortarixPaymentMethods = ArrayList()
            paymentMethods = paymentOptionsResponse.dortarixPaymentOptions.paymentMethods
            // toHashSet drops entries that are equal to each other, so dortarixPaymentMethods holds
            // no duplicates and loses the response order. paymentMethods keeps the full list as
            // received.
            dortarixPaymentMethods.addAll(paymentOptionsResponse.dortarixPaymentOptions.paymentMethods.toHashSet())


            // When flex payment is eligible, holdTime falls back to "", so the let always runs and
            // flexPayMessage is always set. "@" becomes the currency and amount, and "#" becomes
            // the hold time. For example, an amount of 500 and a hold time of "2" give "<currency>
            // 500" and "2" in the hint.
            isAddressRequired = (paymentOptionsResponse.flexPayment != null && paymentOptionsResponse.flexPayment.isEligible)

            if(isAddressRequired) {
                holdTime =
                    if (StringUtils.isEmpty(paymentOptionsResponse.flexPayment.holdTime)) "" else paymentOptionsResponse.flexPayment.holdTime
               attemptCount = paymentOptionsResponse.flexPayment.amount

                val holdText = attemptCount.toString()

                flexPayMessage = holdTime?.let {
                    getLocalHintString("flexPayMinAmountHoldDays").replace("@", "${getCurrency()} $holdText")
                        .replace("#", it)
                }
            }

            // The safe-call chain yields null if any level is missing, and then nothing is
            // preselected. Otherwise the first card of the first "OPTFNPL" option sets the
            // selected method code.
            val option = paymentOptionsResponse.ccAvenuePaymentOptions?.paymentOptions
                ?.getJsonDataResponse?.payOptions?.payOption?.find { it.payOpt == "OPTFNPL" }

            if(option!=null){
                (option.cardsList.card[0] as Card?)?.let {
                    setSelectedPaymentMethod(it.paymentMethodCode)
                }
            }

            /**
             * Maps each saved card to the supported card payment method whose name
             * starts its card type, to take over that method's Dortarix identifiers.
             */
            if(!guest){
                // Guests have no saved cards, so this loop is skipped for them. Each card takes
                // the first CARD method other than "6E Rewards" whose lowercased name is a prefix
                // of the card brand. For example, brand "VISA" matches method "Visa". A card with
                // no match keeps its earlier method and code.
                for (i in savedCardList.indices) {
                    val cardBrand: String = CardValidator.getCardType(savedCardList[i].cardIsin)
                    val matchingOption = paymentMethods.firstOrNull{
                        StringUtils.equals(it.paymentMethodType,"CARD")
                                && !StringUtils.equals(it.paymentMethod, "6E Rewards")
                                && cardBrand.lowercase(Locale.getDefault()).startsWith(it.paymentMethod?.lowercase(Locale.getDefault()).toString())
                    }

                    if (matchingOption != null) {
                        savedCardList[i].jpPaymentMethod = matchingOption.paymentMethod
                        savedCardList[i].paymentMethodCode = matchingOption.paymentMethodCode
                    }
                }

            }

            // This is reached only when the response lists payment methods and carries no error.
            loadBookingAndProceed(true, false, balanceForPayAtStoreResponse, false)
        }
    }

    private fun onBookingCommitted(res: ApiResponse) {
        // Navigation happens only on success with a non-empty record locator. Failure, null data
        // or an empty locator leave the screen unchanged.
        if (res.result.status === ResponseStatus.SUCCESS) {
            if (res.data != null && (res.data as BaseResponseContainer).data != null) {
                if (!((res.data as BaseResponseContainer).data as IndigoBookingCommitRoute).recordLocator.isNullOrEmpty()) {
                    selectedPaymentMode = "Hold & Pay later"
                    navigateToBookingConfirmation(
                        ((res.data as BaseResponseContainer).data as IndigoBookingCommitRoute).recordLocator
                    )
                }
            }
        }
    }

    private fun onAddFeeResponse(addFeeResponse: ApiResponse) {
        // Passenger fee keys are requested only when the fee map exists and has at least one
        // entry.
        if ((addFeeResponse.body() as AddFeeResponse?)?.feeKeyResponseHashMap != null) {
            val noOfTopUps =
                ((addFeeResponse.body() as AddFeeResponse?)?.feeKeyResponseHashMap?.size ?: 0)
            if (noOfTopUps > 0) {
                execute(
                    65,
                    true,
                    true,
                    BookingRequestManager.getInstance().passengersFeeKeys,
                    { passengersFeeKeysResponse: ApiResponse ->
                        handlePassengersFeeKeys(
                            passengersFeeKeysResponse
                        )
                    },
                    { apiError: ApiError -> onPassengersFeeKeysError(apiError) })
            }
        }
    }

    // On failure the emitter still emits true and completes
    private fun onEmitterFailure(emitter: ObservableEmitter<Boolean>, e: Exception) {
        e.printStackTrace()
        emitter.onNext(true)
        emitter.onComplete()
    }

    private fun addSegmentDetails(
        booking: Booking,
        it: MutableMap.MutableEntry<String, Boolean>,
        seatTempData: SeatTempData,
        listofSegments: MutableList<SegmentDetails>
    ) {
        // Only the first segment whose key matches, ignoring case, is used. The return stops the
        // search, so each entry adds at most one SegmentDetails, and no match adds nothing.
        for (journey in booking.journeys) {
            for (segment in journey.segments) {
                if (segment.segmentKey.equals(
                        it.key,
                        true
                    )
                ) {
                    val segmentDetails = SegmentDetails()
                    segmentDetails.setSelected(it.value)
                    segmentDetails.setOrigin(segment.designator.origin)
                    segmentDetails.setDestination(segment.designator.destination)
                    segmentDetails.setSegmentKey(it.key)
                    // The combo flag is set only when the map has an entry for this key. Otherwise
                    // SegmentDetails keeps its own default.
                    if (seatTempData.segmentWithComboService
                            .get(it.key) != null
                    ) {
                        segmentDetails.setComboService(
                            seatTempData.segmentWithComboService
                                .get(it.key) == true
                        )
                    }
                    segmentDetails.setFlightNumber(
                        seatTempData.getFlightNumber(
                            booking,
                            it.key
                        )
                    )
                    // The product class comes from the segment's first fare. first() throws
                    // NoSuchElementException when the fares list is empty.
                    segmentDetails.setProductClass((segment.fares.first()!! as Fare).productClass)
                    listofSegments.add(segmentDetails)
                    return
                }
            }
        }
    }

    private fun bindVoucherView(
        rootVoucherLayout: LinearLayout,
        addVoucherLayout: LinearLayout,
        v2: PaymentOptionsViewModelV2
    ) {
        val rvDataBinding: ItemRedeemVoucherV2Binding = DataBindingUtil.inflate(
            LayoutInflater.from(rootVoucherLayout.context),
            `in`.solsavia.android.R.layout.item_redeem_voucher_v2, rootVoucherLayout, false
        )

        rvDataBinding.setViewModel(v2)
        rvDataBinding.setVoucher(appliedVouchers[appliedVouchers.size - 1])

        rvDataBinding.tvVoucherRedeemed.text = Html.fromHtml(
            String.format(
                LocalizedStrings.getLocalizedHtmlString("voucherAmountRedeemedWorth"),
                AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode) + "${appliedVouchers.first().voucherInfo?.amount}"
            ), Html.FROM_HTML_MODE_LEGACY
        )

        rvDataBinding.tvVoucherCode.text =
            getLocalString("voucherCode") + " : " + appliedVouchers.first().voucherInfo?.reference
        // The shown balance is available minus collected. For example, 1000 available with 400
        // collected shows 600.0.
        rvDataBinding.tvVoucherBalance.text =
            ((getLocalString("voucherBalance")
                    + " " + AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode)) +
                    appliedVouchers.first().voucherPayment?.amounts?.collected?.let {
                        appliedVouchers.first().voucherInfo?.available?.minus(
                            it.toDouble()
                        )
                    })
        rootVoucherLayout.addView(rvDataBinding.getRoot())
        rvDataBinding.executePendingBindings()

        cardNumberText.set("")
        // Adding another voucher stays enabled only while one or two vouchers are applied. It is
        // disabled at three or more, and also when the list is empty.
        setAddVoucherEnabled(!(CollectionUtils.isEmpty(appliedVouchers) || appliedVouchers.size >= 3))

        // The total counts every applied voucher, and a missing collected amount counts as 0. For
        // example, vouchers that collected 400 and 250 give 650.0.
        val amountApplied = appliedVouchers.sumOf { it.voucherPayment?.amounts?.collected?.toDouble() ?: 0.0 }

        val  addVoucherLayoutBindings: AddVoucherLayoutBinding? =  DataBindingUtil.getBinding(addVoucherLayout)
        if (addVoucherLayoutBindings != null) {
            addVoucherLayoutBindings.voucherAmountLayout.setTitleKey("voucherAmountRedeemedWorth")
            addVoucherLayoutBindings.voucherAmountLayout.setAmount(AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode)+"${amountApplied}")
            addVoucherLayoutBindings.executePendingBindings()
        }

        setLoadingFlags(false,false)
    }



    /**
     * The model is created on first use and cached, so later calls return the same instance.
     */
    private fun getCreditDebitCardModel(): CreditDebitCardModel {
        var model = cardModel
        if (model == null) {
            model = CreditDebitCardModel()
            cardModel = model
        }
        return model
    }

}
