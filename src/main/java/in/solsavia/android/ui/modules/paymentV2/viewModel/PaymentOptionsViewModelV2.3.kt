package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.fare.FareCalculation
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.persistent.SharedPrefHandler
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.WalletList
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.SetPayment
import `in`.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.hold.response.IndigoBookingHoldCommitRoute
import `in`.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.UpiListItem
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.DeleteAllVoucherResponse
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.network.utils.ApiError
import `in`.solsavia.android.network.utils.ApiResponse
import `in`.solsavia.android.ui.base.BaseViewModel
import java.lang.reflect.Type
import java.util.Collections
import utils.AppConfig
import utils.CollectionUtils
import utils.JsonUtils
import utils.LocalizedStrings
import utils.StringUtils
import logging.AppLogger
import analytics.AnalyticsTracker
import listeners.CountryChangeListener
import org.json.JSONArray
import org.json.JSONObject

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class PaymentOptionsViewModelV2 : BaseViewModel(), CountryChangeListener {

    lateinit var activity: Activity
    private lateinit var jsonPayload: JSONObject
    private lateinit var paymentMethods: MutableList<DortarixPaymentMethods>
    private val isLoading = ObservableBoolean(false)
    private val isErrorFlag = ObservableBoolean(false)
    private val countryCode = ObservableField(LocalizedStrings.getString("indiaCode"))
    private val decimalSeparator = '@'

    private var commentText = ""
    private var bookingKey: String? = null
    private var holdTimeSeconds = 0
    private var cards: MutableList<Card> = ArrayList()
    private var wallets: MutableList<WalletList> = ArrayList()

    private var holdPaymentId: Boolean = false
    private var hasCommittedOrder: Boolean = false
    lateinit var rootView: ViewGroup
    private lateinit var paymentsRequestManager: PaymentsRequestManager

    lateinit var voucherRequest: VoucherRequest

    private var appliedPromoCodes: MutableList<String> = ArrayList()

    private lateinit var cardHolderName: String

    private var flexPay: Boolean = false
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null

    private lateinit var blockedCards: MutableList<String>

    private var isEmiEnabled: Boolean = false
    private val flagDrawableId = ObservableField(getDrawable(R.drawable.ic_india))

    private val fareCalculation: FareCalculation = FareCalculation()

    private lateinit var cardCvvText: ObservableField<String>
    private var flyNowPayLaterEnabled: Boolean = false

    private var creditCardExpanded: Boolean = false
    private val bankNameText = ObservableField("")
    private lateinit var dortarixPaymentMethods: MutableList<DortarixPaymentMethods>
    private var cardType: String? = null
    private lateinit var cardHolderName2:String
    private lateinit var dynamicViewModel: DynamicViewModelPaymentV2

    private var retryCount = 0
    private lateinit var loadingState: MutableLiveData<Boolean>
    private var busy: Boolean = false
    private var docId: String = ""
    private lateinit var redeemPointsText : String
    private var creditAmount = 0.0

    private fun handlePassengersFeeKeys(
        viewModel: PaymentOptionsViewModelV2,
        passengersFeeKeyResponse: ApiResponse
    ) {
        val response = passengersFeeKeyResponse.getBody() as PassengersFeeKeysResponse?
        val passengers = if (response == null) null else {
            response.getData()?.getBooking()?.getPassengers()
        }
        // With no passengers, nothing happens: no error is shown and redeem is not reset.
        val hasPassengers = !CollectionUtils.isEmpty(passengers)
        if (hasPassengers) {
            val response = passengersFeeKeyResponse.getBody() as PassengersFeeKeysResponse?
            val iterator: Iterator<*> = (if (response == null) null else {
                response.getData()?.getBooking()?.getPassengers()
            }).orEmpty().iterator()
            while (iterator.hasNext()){
                val element = iterator.next() as PassengersFeeKeysResponse.Passenger
                val iterator2: Iterator<*> =
                    element.getValue().getFees().iterator()
                while (iterator2.hasNext()){
                    val element2 = iterator2.next() as PassengersFeeKeysResponse.Fee
                    // Fee keys with code "RWD", in any case, are collected. The list is never
                    // cleared here, so keys from earlier calls remain.
                    if (element2.getCode().equals("RWD", ignoreCase = true)) {
                        viewModel.blockedCards.add(element2.getPassengerFeeKey())
                    }
                }
            }
            if (CollectionUtils.isEmpty(viewModel.blockedCards)) {
                viewModel.showErrorSnackBar("somethingWentWrong")
                viewModel.resetRedeem()
            } else {
                viewModel.loadBooking(true)
                viewModel.setPromoApplied(true)
                // Both strings must hold integers or toInt throws. For example, "5000" and "1200"
                // give "3800".
                if (viewModel.redeemPointsText .isNotEmpty()) {
                    viewModel.setCardHolderName(
                        (viewModel.cardHolderName2.toInt() - viewModel.redeemPointsText .toInt()).toString()
                    )
                }
            }
        }
    }

    // Keeps request/response pairs per action in the Dortarix transaction log; order ids are kept as a plain list
    private fun appendDortarixRequest(key: String, request: Any?, response: Any?) {
        // Order ids are appended as bare values, so repeated holds build up a list of every id
        // seen, not request/response objects.
        if (request != null && StringUtils.isEqual(key, "OrderID")) {
            var orderIdArray = JSONArray()
            if (jsonPayload.has(key)) {
                orderIdArray = jsonPayload.getJSONArray(key)
            }
            orderIdArray.put(request)
            jsonPayload.put(key, orderIdArray)
            return
        }
        if (request != null) {
            if (jsonPayload.has(key)) {
                val obj = JSONObject().put("request", request)
                val array = jsonPayload.getJSONArray(key).put(obj)
                jsonPayload.put(key, array)
            } else {
                val array = JSONArray()
                val obj = JSONObject().put("request", request)
                array.put(obj)
                jsonPayload.put(key, array)
            }
        }
        // Pairs a response with the most recent entry for the key: that entry is replaced by one
        // holding both its request and this response. A request must already be logged under the
        // key, or getJSONArray throws. When request and response come in one call, the response
        // pairs with the request just added.
        if (response != null) {
            val array = jsonPayload.getJSONArray(key)
            val obj = JSONObject().put(
                "request",
                array.getJSONObject(array.length() - 1).get("request")
            )
            obj.put("response", response)
            // Removing the last entry and putting the merged one back keeps the array length
            // unchanged for each response.
            array.remove(array.length() - 1)
            array.put(obj)
            jsonPayload.put(key, array)
        }
    }

    private fun holdPayment(paymentType: String) {
        val hasMilitaryInfo: Boolean
        setHoldPaymentId(false)
        val extraInfo: String?
        if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))) {
            extraInfo =
                SharedPrefHandler.getInstance(App.getInstance()).getString("military_info")
            hasMilitaryInfo = false
        } else if (!StringUtils.isEmpty(
                SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info")
            )
        ) {
            extraInfo = SharedPrefHandler.getInstance(App.getInstance())
                .getString("medical_comment_info")
            hasMilitaryInfo = false
        } else if (!StringUtils.isEmpty(
                SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment")
            )
        ) {
            extraInfo =
                SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment")
            hasMilitaryInfo = false
        } else if (!StringUtils.isEmpty(
                SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info")
            )
        ) {
            extraInfo =
                SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info")
            // Student info and the senior card id are flagged so they are sent to the hold comment
            // as raw strings. The other three are expected to be JSON lists.
            hasMilitaryInfo = true
        } else if (StringUtils.isEmpty(
                SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id")
            )
        ) {
            hasMilitaryInfo = false
            extraInfo = null
        } else {
            extraInfo =
                SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id")
            hasMilitaryInfo = true
        }
        var extraInfoList: ArrayList<*>? = null
        // Parsing runs only for unflagged, non-empty values. Gson throws on malformed JSON, so a
        // bad stored value fails the whole hold before the API call.
        if (!StringUtils.isEmpty(extraInfo) && !hasMilitaryInfo) {
            val listType: Type = object : TypeToken<ArrayList<Map<String, String>>>() {}.type
            extraInfoList = Gson().fromJson<ArrayList<*>>(extraInfo, listType)
        }
        trackPaymentAnalytics()
        // For "Fly Now Pay Later" nothing is logged to the Dortarix payload and the hold uses
        // payment code "SK". Every other type uses "DortaRix".
        if (!StringUtils.isEqual(paymentType, "Fly Now Pay Later")) {
            // Logged before the call so the hold response, appended later under the same key, can
            // be paired with this request.
            appendDortarixRequest(
                "holdAPI",
                "DortaRix",
                null
            )
            fetchDortarixTransactionStatus(docId, jsonPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
        execute(
            true,
            true,
            paymentsRequestManager.holdPaymentApiCall(
                if (StringUtils.isEqual(
                        paymentType,
                        "Fly Now Pay Later"
                    )
                ) "SK" else "DortaRix"
            ),
            { holdPaymentOptionsResponse ->
                onHoldPaymentResponse(
                    this,
                    extraInfoList,
                    hasMilitaryInfo,
                    extraInfo,
                    holdPaymentOptionsResponse
                )
            },
            { error -> logError(error) }
        )
    }

    private fun onPassengersFeeKeysError(viewModel: PaymentOptionsViewModelV2, t: ApiError) {
        viewModel.showErrorSnackBar("somethingWentWrong")
        viewModel.resetRedeem()
    }

    private fun addPaymentMethod(code: String) {
        // The same instance goes into both lists, so a later change through one list is seen
        // through the other.
        val upiMethod = DortarixPaymentMethods().apply {
            setPaymentMethod(code)
            setDescription(code)
            setDortarixBankCode("")
            setPaymentMethodType(code)
            setPaymentMethodCode(code)
        }
        paymentMethods.add(upiMethod)
        dortarixPaymentMethods.add(upiMethod)
    }

    private var pnr2: String? = null

    private fun onHoldPaymentResponse(
        viewModel: PaymentOptionsViewModelV2,
        extraInfoList: ArrayList<*>?,
        hasSpecialInfo: Boolean,
        extraInfoString: String?,
        holdPaymentOptionsResponse: BaseResponseContainer
    ) {
        val data = holdPaymentOptionsResponse.getData()
        if (data != null) {
            val holdData = data as IndigoBookingHoldCommitRoute
            if (!StringUtils.isEmpty(holdData.getRecordLocator()) && viewModel.isBookingValid()) {
                // The hold comment is sent when the stored info carries a text entry or is a plain comment
                var hasTextInfo = false
                if (!CollectionUtils.isEmpty(extraInfoList)) {
                    // Only the first entry of the parsed list is checked for a "text" value. The
                    // rest of the list is never sent.
                    val info = (if (extraInfoList == null) null else extraInfoList[0]) as Map<String, String>?
                    hasTextInfo = info != null && info.containsKey("text")
                }
                // The comment call runs only when a record locator came back and the booking is
                // valid. Its result is not handled here.
                if (hasTextInfo || hasSpecialInfo) {
                    viewModel.paymentsRequestManager.executeNonHandlingAPI(
                        viewModel.paymentsRequestManager.commentHoldPnr(
                            if (!hasSpecialInfo) {
                                (extraInfoList?.get(0) as Map<String, String>?)?.get("text") as String?
                            } else extraInfoString
                        )
                    )
                }
            }
            // These fields are stored even when the comment step was skipped. buildFnplRequest
            // later reads pnr2 as the PNR, so it must run after a hold response.
            viewModel.pnr2 = holdData.getRecordLocator()
            viewModel.commentText = holdData.getIndigoTransactionId()
            viewModel.holdTimeSeconds = holdData.getHoldTime().toInt()
            viewModel.triggerEventToView(557)
            viewModel.setHoldPaymentId(holdData.getIsHold())
            // An empty transaction id is not logged, so the OrderID list never holds blanks.
            if (!StringUtils.isEmpty(viewModel.commentText)) {
                viewModel.appendDortarixRequest(
                    "OrderID",
                    viewModel.commentText,
                    null
                )
            }
            if (!StringUtils.isEmpty(viewModel.pnr2)) {
                viewModel.jsonPayload.put("PNR", viewModel.pnr2)
            }
            // Completes the holdAPI entry started in holdPayment by attaching the full response as
            // JSON.
            viewModel.appendDortarixRequest(
                "holdAPI",
                null,
                JSONObject(JsonUtils.toJson(holdPaymentOptionsResponse))
            )
            viewModel.fetchDortarixTransactionStatus(viewModel.docId, viewModel.jsonPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            val analyticsModel = App.getInstance().adobeAnalyticsModel
            analyticsModel.setIndigoTransactionId(holdData.getIndigoTransactionId())
            App.getInstance().adobeAnalyticsModel = analyticsModel
        } else {
            viewModel.triggerEventToView.setValue(6)
            AnalyticsTracker.track(App.getInstance().adobeAnalyticsModel, "PaymentOptions", true)
        }
    }

    private fun buildWalletCards(): List<Card> {
        val result = ArrayList<Card>()
        if (CollectionUtils.isEmpty(paymentMethods)) return result
        for (method in paymentMethods) {
            if (StringUtils.isEqual(method.getPaymentMethodType(), "Wallet")) {
                val card = Card().apply {
                    setJpPaymentMethod(method.getPaymentMethod())
                    setDortarixBankCode(method.getDortarixBankCode())
                    setPaymentMethodCode(method.getPaymentMethodCode())
                    setCardName(method.getDescription())
                    // Every wallet card gets fee code "CCF" and status "ACTI" whatever the wallet
                    // reports.
                    setFeeCode("CCF")
                    setCardType(method.getPaymentMethodType())
                    setStatusMessage("ACTI")
                }
                // Wallet data is matched by method name. If several wallets match, the last one's
                // values win.
                for (wallet in wallets) {
                    if (StringUtils.isEqual(method.getPaymentMethod(), wallet.getWallet())) {
                        card.setToken(wallet.getToken())
                        card.setLinked(wallet.getLinked())
                        card.setLastRefreshed(wallet.getLastRefreshed())
                        card.setId(wallet.getId())
                        card.setCurrentBalance(wallet.getCurrentBalance())
                        card.setDortarixRefreshWalletMetadata(wallet.getMetadata())
                    }
                }
                result.add(card)
            }
        }
        return result
    }

    private fun logError(error: ApiError) {
        AppLogger.log(TAG, "Error: " + error.errorDescription)
    }

    private fun addUpiCards(cardList: List<Card>) {
        val upiApps = AppConfig.getUpiListFromRemote().getUpiList()
        val upiOrder: Function2<Any?, Any?, Int> = { first, second ->
            (first as UpiListItem).getPriority().compareTo((second as UpiListItem).getPriority())
        }
        // Sorts the remote list in place by ascending priority, so cards are added in that order.
        Collections.sort(
            upiApps) {
            o1, o2 -> compareUpiApps(upiOrder, o1, o2)
        }
        for (upiItem in upiApps) {
            if (!CollectionUtils.isEmpty(cardList)) {
                // Matching ignores case. Cards are appended without clearing the list, and a card
                // whose package matches several UPI entries is added once per match.
                for (card in cardList.iterator()) {
                    if (StringUtils.isEqualIgnoreCase(upiItem.getPackageName(), card.getPackageName())) {
                        cards.add(card)
                    }
                }
            }
        }
    }

    private fun fetchIndigoCashCredit(vc: String?) {
        execute(
            23,
            false,
            true,
            paymentsRequestManager.indigoCashAvailableCredit(vc),
            { success -> onAvailableCreditSuccess(this, success) },
            { error -> onCreditError(this, error) }
        )
    }

    private fun onVoucherDeleted(viewModel: PaymentOptionsViewModelV2, voucherDeleteResponse: DeleteAllVoucherResponse) {
        // The code is cleared whatever the delete response contains.
        viewModel.paymentState().setVoucherCode("")
    }

    private fun compareUpiApps(sortKey: Function2<Any?, Any?, Int>, app1: Any?, app2: Any?): Int {
        // The comparator result is passed through as a Number and narrowed to Int.
        return (sortKey.invoke(app1, app2) as Number).toInt()
    }

    private fun onAvailableCreditSuccess(viewModel: PaymentOptionsViewModelV2, success: ApiResponse) {
        val creditResponse = success.body as AvailableCreditResponse?
        val amount = creditResponse?.getData()?.getPaymentCustomerCreditsv2()?.getForeignAmount() ?: 0.0
        viewModel.setPromoDiscount(amount)
        viewModel.setCreditAvailable(true)
        viewModel.updateAvailableCash()
        // Loading is cleared on both success and error (see onCreditError), so the indicator never
        // stays on after the call.
        viewModel.paymentState().setLoading(false)
    }


    private fun onMessageError(viewModel: PaymentOptionsViewModelV2, error: ApiError) {
        viewModel.showErrorMessage(error.message)
    }

    private fun onPromoResponse(
        viewModel: PaymentOptionsViewModelV2,
        response: IndigoWaiveOffPromoSsrsRoute
    ) {
        viewModel.waiveOffPromoRoute = response
        viewModel.fareCalculation.setIndigoWaiveOffPromoSsrsRoute(response)
        // Stores the promo route for both this view model and the fare calculation before the
        // promo state is refreshed.
        viewModel.applyPromoState(false, false)
    }

    private fun onCreditError(viewModel: PaymentOptionsViewModelV2, error: ApiError) {
        viewModel.paymentState().setLoading(false)
        viewModel.showErrorMessage(error.message)
    }

    private fun buildFnplRequest(): InitiateFNPLPaymentRequest {
        val request = InitiateFNPLPaymentRequest()
        val payment = SetPayment()
        val methodRequest = PaymentMethodRequest()
        // "SK" matches the payment code that holdPayment sends for "Fly Now Pay Later".
        methodRequest.setPaymentMethodCode("SK")
        methodRequest.setCurrencyCode(App.getInstance().getCurrencyCode())
        val fields = PaymentFields()
        fields.setPNR(pnr2)
        fields.setAmount(paymentState().getTotalAmount().toString())
        methodRequest.setPaymentFields(fields)
        payment.setPaymentMethodRequest(methodRequest)
        payment.setUpiVpa("")
        request.setRedeemPoints(paymentState().getRedeemPoints())
        // With no promo codes the list is left unset rather than sent empty.
        if (!CollectionUtils.isEmpty(appliedPromoCodes)) {
            request.setPromoCodesList(appliedPromoCodes)
        }
        request.setFlexPay(flexPay)
        request.setSetPayment(payment)
        return request
    }

    companion object {
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    }
}
