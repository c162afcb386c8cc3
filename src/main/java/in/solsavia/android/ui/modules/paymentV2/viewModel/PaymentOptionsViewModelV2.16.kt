package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.Request
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.Validation
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.network.utils.PaymentSdkHelper
import `in`.solsavia.android.ui.base.BaseViewModel
import java.util.Locale
import lp.AmountUtils
import nn.CardValidator
import nn.CollectionUtils
import nn.LocalizedStrings
import nn.StringUtils
import org.json.JSONObject
import th.PaymentMethodsAdapter
import th.PaymentOptionsAdapter
import th.SavedCardsAdapter
import th.WelcomeBenefitsAdapter
import vh.UpiOption
import wm.CountryChangeListener

/**
 * Backs the payment options screen. It routes the chosen payment mode, builds the credit shell
 * request and holds the static binding adapters for the benefit, saved-card and payment lists and
 * for card-brand icons.
 */
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    private var isSavedCardSelected = false

    var isCreditShellEnabled = false
        private set

    var isVoucherEnabled = false
        private set

    var selectedSavedCard: SavedCards? = null

    private var recordLocator: String? = null

    // Holds either an e-mail address or a last name
    private var bankCode: String? = null

    private var paymentReference: String? = null

    private var upiDetails: UpiOption? = null

    lateinit var activity: Activity

    lateinit var rootView: ViewGroup

    lateinit var voucherRequest: VoucherRequest

    private var isOverlayVisible = false

    private var isUpiSectionExpanded = false

    private var isNetBankingSectionExpanded = false

    private var isCardSectionExpanded = false

    private var isPromoLoading = false

    private var isPromoApplied = false

    private var isPaymentInProgress2 = false

    private var cardModel: CreditDebitCardModel? = null

    private var offerMessage: String? = null

    private var creditShellAmount = 0.0

    private var appliedPromoCodes: List<String> = ArrayList()

    private val isProgressVisible = ObservableBoolean(false)

    private val countryCode = ObservableField<String>(LocalizedStrings.getText("indiaCode"))

    private val phoneNumber = ObservableField<String>("")

    var infoText: String
        private set

    val loadingState: MutableLiveData<Boolean>

    private var appliedVouchers: List<Data> = listOf()

    private var savedCardList: List<SavedCards>

    private var paymentJson: JSONObject

    private val activeColor: Int

    private val inactiveColor: Int

    var brandIcon: Drawable
        private set

    private val emptyString: String
        get() = ""

    fun toggleSectionCollapsed() {
        setPaymentSuccess(!isPaymentInProgress2)
    }

    fun toggleCardSection() {
        setCardSectionExpanded(!isCardSectionExpanded)
    }

    fun toggleUpiSection() {
        setUpiSectionExpanded(!isUpiSectionExpanded)
    }

    fun toggleNetBankingSection() {
        setNetBankingSectionExpanded(!isNetBankingSectionExpanded)
    }

    fun setOfferMessage(offerMessage: String?) {
        this.offerMessage = offerMessage
        notifyPropertyChanged(132)
    }

    fun setOverlayVisible(visible: Boolean) {
        isOverlayVisible = visible
        notifyPropertyChanged(880)
    }

    fun hideOverlay() {
        // The overlay is only hidden if it is showing, so calls while it is hidden do nothing.
        if (isOverlayVisible) {
            showOverlay(false)
        }
    }

    fun setPromoApplied(applied: Boolean) {
        isPromoApplied = applied
        notifyPropertyChanged(135)
    }

    fun setPromoLoading(loading: Boolean) {
        isPromoLoading = loading
        notifyPropertyChanged(136)
    }

    fun onPaymentModeSelected(paymentMode: String?) {
        // Modes are matched as exact, case-sensitive strings; null or an unknown mode does
        // nothing.
        when (paymentMode) {
            "Fly Now Pay Later" -> initiateFnplPayment()
            "6E Rewards" -> {
                // Card-based modes need cardModel; without it no order is created. 6E Rewards
                // passes true as the third argument and Debit Card true as the second.
                cardModel?.let { createDortarixOrder(it, false, true) }
            }
            "UPI" -> {
                // True when there are no UPI details or their ID is empty.
                val flag = StringUtils.isEmpty(upiDetails?.getUpiId())
                payWithUpi(flag)
            }
            "Credit Card" -> {
                cardModel?.let { createDortarixOrder(it, false, false) }
                // Runs even when cardModel is null and no order was created.
                PaymentSdkHelper.onCardPaymentSelected()
            }
            "Net Banking" -> payWithNetBanking()
            "Wallet" -> payWithWallet()
            "Saved Cards" -> payWithCard()
            "Debit Card" -> {
                cardModel?.let { createDortarixOrder(it, true, false) }
                PaymentSdkHelper.onCardPaymentSelected()
            }
        }
    }

    fun setSavedCardsList(list: List<SavedCards>) {
        // notifyChange refreshes every bound property, not a single field.
        this.savedCardList = list
        notifyChange()
    }

    fun buildCreditShellRequest(): CreditShellRequest {
        val request = CreditShellRequest()
        // Points and promo codes travel only when the credit shell covers the whole fare after
        // discount. With total 5000, discount 500 and credit shell 4000, 4000 < 4500, so points go
        // as 0 and promo codes as an empty list. When the amount covers it and no promo codes are
        // applied, the promo list is not set at all.
        if (creditShellAmount < (priceSummary.totalAmount() - priceSummary.discountAmount())) {
            request.setRedeemPoints(0)
            request.setPromoCodesList(ArrayList())
        } else {
            request.setRedeemPoints(priceSummary.redeemPoints())
            if (!CollectionUtils.isEmpty(appliedPromoCodes)) {
                request.setPromoCodesList(appliedPromoCodes)
            }
        }

        val requestObj = Request()
        val baseAmount = priceSummary.balanceDue()
        // With rewards redeemed, the basis for the credit shell amount is the balance due minus
        // the redeemed points (3000 - 500 = 2500); otherwise it is the plain balance due.
        val redeemableAmount = if (priceSummary.rewardsRedeemed().get()) priceSummary.balanceDue() - priceSummary.redeemPoints() else baseAmount
        requestObj.setAmount(AmountUtils.applicableAmount(creditShellAmount, redeemableAmount))

        val validation = Validation()
        val bankCodeVal = bankCode
        validation.run {
            // The value is sent as an e-mail only if it contains "@" and passes the e-mail check
            // after trimming and lowercasing; anything else, null included, is sent as a trimmed
            // last name.
            if (bankCodeVal != null && bankCodeVal.contains("@")
                && StringUtils.isValidEmail(bankCodeVal.trim { it <= ' ' }.lowercase(Locale.getDefault()))
            ) {
                setEmailAddress(bankCodeVal.trim { it <= ' ' }.lowercase(Locale.getDefault()))
            } else {
                setLastName(bankCodeVal?.trim { it <= ' ' })
            }
        }
        // The trim drops every char up to and including a space, so leading or trailing control
        // chars go too; a null locator stays null.
        validation.setRecordLocator(recordLocator?.trim { it <= ' ' })

        request.setRequest(requestObj)
        request.setValidation(validation)

        return request
    }


    companion object {

        /**
         * Called from layouts as a binding adapter, hence static.
         */
        @JvmStatic
        fun bindWelcomeBenefits(
            rcvWelcomeBenefits: RecyclerView,
            paymentOptionsViewModel: PaymentOptionsViewModelV2,
            selectedBenefits: Info?
        ) {
            // No welcome benefits means the list is left as it was, with no adapter change.
            if (CollectionUtils.isEmpty(paymentOptionsViewModel.welcomeBenefits)) return

            var selectedTitle = ""

            if (selectedBenefits != null) {
                for (info in paymentOptionsViewModel.rewardsInfoList) {
                    // Benefits already claimed, and the prime bundle offer while rewards are off,
                    // are always disabled and never matched against the selection.
                    if ((!paymentOptionsViewModel.isRewardsEnabled && !StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equals(
                            "6EPrimeBundle", true)) || info.isClaimed
                    ) {
                        info.setEnabled(false)
                    } else {
                        // The selection is matched by custom index, and only while it is applied;
                        // the matching item takes its applied state and drives selectRewardInfo.
                        if (StringUtils.isEqual(info.getInfoCustomIndex(), selectedBenefits.getInfoCustomIndex()) && selectedBenefits.isApplied) {
                            selectedTitle = info.getTitle()
                            info.setApplied(selectedBenefits.isApplied)
                            paymentOptionsViewModel.selectRewardInfo(info.getType(), false, selectedBenefits)
                        } else if (info.getType()
                                .equals("EXCLUSIVE", ignoreCase = true)
                        ) {
                            // Exclusive benefits are disabled while any selection is applied and
                            // re-enabled once it is removed.
                            info.setEnabled(!selectedBenefits.isApplied)
                        } else if (!StringUtils.isEqual(
                                info.getTitle(),
                                selectedTitle
                            ) && info.getType()
                                .equals("INCLUSIVE", ignoreCase = true)
                            && ((!paymentOptionsViewModel.isRewardsEnabled && !StringUtils.isEmpty(
                                info.getInfoOfferName()
                            ) && info.getInfoOfferName()
                                .equals("6EPrimeBundle", true)) || info.isClaimed)
                        ) {
                            info.setEnabled(!selectedBenefits.isApplied)
                        }
                    }
                }
            } else {
                // Without a selection the list is rebuilt from every offer's info in offer order;
                // clearing first keeps repeated bindings from piling up duplicates.
                paymentOptionsViewModel.rewardsInfoList.clear()
                for (offer in paymentOptionsViewModel.offers) {
                    for (info in offer.info) {
                        paymentOptionsViewModel.rewardsInfoList.add(info)
                    }
                }
            }

            // An empty benefits list leaves the RecyclerView with its previous adapter.
            if (!CollectionUtils.isEmpty(paymentOptionsViewModel.rewardsInfoList)) {
                val adapter = WelcomeBenefitsAdapter(paymentOptionsViewModel.rewardsInfoList, paymentOptionsViewModel)
                val layoutManager = LinearLayoutManager(rcvWelcomeBenefits.context, RecyclerView.HORIZONTAL, false)
                rcvWelcomeBenefits.layoutManager = layoutManager
                rcvWelcomeBenefits.adapter = adapter
            }
        }

        @JvmStatic
        fun bindCardBrandDrawable(
            editText: AppCompatEditText,
            viewModel: PaymentOptionsViewModelV2,
            loading: Boolean
        ) {
            // Outside loading the icon is always cleared.
            if (loading) {

                // The brand comes from priceSummary, but Diners is checked against cardType
                // instead, case-insensitively. The numbers set per brand differ: Amex and Diners
                // use their own, and Maestro uses larger ones.
                when {
                    StringUtils.isEqual(
                        viewModel.priceSummary.selectedCardBrand(),
                        "Mastercard"
                    ) ||
                            StringUtils.isEqual(
                                viewModel.priceSummary.selectedCardBrand(),
                                "Master"
                            ) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_mastercard,
                            0
                        )
                        viewModel.setSelectedIndex(3)
                        viewModel.setRetryCount(16)
                        viewModel.setPassengerIndex(19)
                    }

                    StringUtils.isEqual(
                        viewModel.priceSummary.selectedCardBrand(),
                        "Visa"
                    ) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_visa,
                            0
                        )
                        viewModel.setSelectedIndex(3)
                        viewModel.setRetryCount(16)
                        viewModel.setPassengerIndex(19)
                    }

                    StringUtils.isEqual(
                        viewModel.priceSummary.selectedCardBrand(),
                        "Maestro"
                    ) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_maestero,
                            0
                        )
                        viewModel.setSelectedIndex(3)
                        viewModel.setRetryCount(19)
                        viewModel.setPassengerIndex(23)
                    }

                    StringUtils.isEqual(
                        viewModel.priceSummary.selectedCardBrand(),
                        "Rupay"
                    ) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_rupay_card,
                            0
                        )
                        viewModel.setSelectedIndex(3)
                        viewModel.setRetryCount(16)
                        viewModel.setPassengerIndex(19)
                    }

                    StringUtils.isEqual(
                        viewModel.priceSummary.selectedCardBrand(),
                        "Amex"
                    ) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_amex,
                            0
                        )
                        viewModel.setSelectedIndex(4)
                        viewModel.setRetryCount(15)
                        viewModel.setPassengerIndex(18)
                    }

                    // Diners shows no icon and leaves the selected index untouched.
                    viewModel.cardType.equals("Diners", ignoreCase = true) -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        viewModel.setRetryCount(14)
                        viewModel.setPassengerIndex(18)
                    }

                    else -> {
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        @JvmStatic
        fun bindCardBrandImage(imageView: AppCompatImageView, cardNumber: String?) {
            // Brand names here are matched case-insensitively and must stay in step with
            // bindCardBrandDrawable; an unknown or null brand clears the image.
            val brand = CardValidator.getCardBrand(cardNumber)
            when {
                brand.equals("Mastercard", ignoreCase = true) || brand.equals(
                    "Master",
                    ignoreCase = true
                ) -> {
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            App.getAppContext(),
                            R.drawable.ic_mastercard
                        )
                    )
                }

                brand.equals("Visa", ignoreCase = true) -> {
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            App.getAppContext(),
                            R.drawable.ic_visa
                        )
                    )
                }

                brand.equals("Maestro", ignoreCase = true) -> {
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            App.getAppContext(),
                            R.drawable.ic_maestero
                        )
                    )
                }

                brand.equals("Rupay", ignoreCase = true) -> {
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            App.getAppContext(),
                            R.drawable.ic_rupay_card
                        )
                    )
                }

                brand.equals("Amex", ignoreCase = true) -> {
                    imageView.setImageDrawable(AppCompatResources.getDrawable(App.getAppContext(), R.drawable.ic_amex))
                }

                else -> {
                    imageView.setImageDrawable(null)
                }
            }
        }

        @JvmStatic
        fun bindPromoText(textView: TextView, position: Int) {
            // Only the first position shows the heading; the rest set empty text so a reused view
            // does not keep it.
            if (position == 0) {
                textView.text = LocalizedStrings.getText("promoCodeAndOffer")
            } else {
                textView.text = ""
            }
        }

        @JvmStatic
        fun bindPaymentOptionsList(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2?
        ) {
            val context = recyclerView.context
            // A null view model binds a null adapter, emptying the list while the layout manager
            // is still set.
            val adapter = viewModel?.let {
                PaymentOptionsAdapter(it)
            }
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }

        @JvmStatic
        fun bindSavedCards(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2,
            savedCardsList: List<SavedCards>
        ) {
            val adapter = SavedCardsAdapter(savedCardsList, viewModel)
            // Saved cards scroll sideways inside the page. Nested scrolling is off and there is no
            // item animator, so rebinding after a selection changes shows no change animation.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }

        @JvmStatic
        fun bindPaymentMethodsList(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2,
            rewardsEnabled: Boolean
        ) {
            // With rewards off the list is left untouched.
            if (!rewardsEnabled) return

            val context = recyclerView.context
            val paymentList = viewModel.availablePaymentMethods
            val adapter = PaymentMethodsAdapter(paymentList, viewModel)
            val layoutManager = LinearLayoutManager(context)

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }

    }

}
