/*
 * Routes payment SDK events to PaymentOptionsViewModelV2. Most payloads are added to the view
 * model's request log and saved under docId in the background; list-query payloads are not. A
 * successful initiate starts fetching wallets and saved cards, or only UPI apps in the saved-card
 * flow. The process results for those queries pass parsed lists back to the view model, and the
 * card list in turn requests UPI apps. Any other process result is treated as a transaction:
 * wallet-creation errors are shown, and a result with an order ID starts status polling. Every
 * exception is printed and swallowed.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.DortarixCardListResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.transaction.DortarixTxNResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.createWallet.DortarixCreateWalletResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.DortarixRefreshWalletsResponse
import `in`.solsavia.android.ui.base.ViewEventListener
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject
import utils.JsonUtils
import utils.JuspayKeys
import utils.ListenerRegistry
import util.StringUtils
import viewmodels.WalletCreationListener

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class DortarixEventCallback internal constructor(
    private val viewModel: PaymentOptionsViewModelV2
) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, handler: DortarixResponseHandler) {
        try {
            val event = data.getString(JuspayKeys.Key.EVENT.value)
            // The payload is optional. Every later read of the action key uses getString, which
            // throws when the key is missing and sends the whole event to the catch below.
            val payload = data.optJSONObject(JuspayKeys.Key.PAYLOAD.value)
            // Skips logging for list-style queries. For example, an upiTxn payload that carries
            // available apps is not saved, while an upiTxn without them is.
            if (payload != null &&
                !StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                    "refreshWalletBalances") &&
                !StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                    "cardList") &&
                !StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value), "deleteCard") &&
                (!StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value), "upiTxn") || !payload.has(JuspayKeys.Key.AVAILABLE_APPS.value))
            ) {
                viewModel.appendDortarixRequest(payload.getString(JuspayKeys.Key.ACTION.value), null, data)
                // Saved on the IO scheduler. A failed save is only printed and does not stop the
                // event from being handled.
                viewModel.saveDortarixCallback(viewModel.docId, viewModel.jsonPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { it.printStackTrace() })
            }
            if (StringUtils.isEqual(event, JuspayKeys.Key.INITIATE_RESULT.value)) {

                // Only a status equal to the success value starts the follow-up fetches; any other
                // status does nothing here.
                if (payload != null &&
                    StringUtils.isEqual(payload.getString(JuspayKeys.Key.STATUS.value),
                        JuspayKeys.Key.SUCCESS.value)
                ) {
                    // In the normal flow the UPI apps are fetched later, once the card-list result
                    // arrives.
                    if (!viewModel.isSavedCardFlow) {
                        viewModel.refreshWalletBalances()
                        viewModel.fetchDortarixCardList()
                    } else {
                        viewModel.fetchDortarixUpiApps()
                    }
                }
            } else if (StringUtils.isEqual(event, JuspayKeys.Key.PROCESS_RESULT.value)) {
                // Set for every process result before the action is checked, including results
                // that later end in the catch.
                viewModel.priceCalculator.isBusy = true
                if (payload != null) {
                    // Each list branch needs error to be false. A list response with error true
                    // falls through to the final else and is handled like a transaction.
                    if (StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                            "refreshWalletBalances") &&
                        !data.getBoolean(JuspayKeys.Key.ERROR.value)
                    ) {
                        val response: DortarixRefreshWalletsResponse = JsonUtils.fromJson(
                            payload.toString(),
                            DortarixRefreshWalletsResponse::class.java
                        )
                        viewModel.setWalletList(response.list)
                    } else if (StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                            "cardList") && !data.getBoolean(JuspayKeys.Key.ERROR.value)
                    ) {
                        val response: DortarixCardListResponse = JsonUtils.fromJson(
                            payload.toString(),
                            DortarixCardListResponse::class.java
                        )
                        viewModel.setSavedCardsList(response.cards)
                        viewModel.fetchDortarixUpiApps()
                    } else if (StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value), "deleteCard") &&
                        !data.getBoolean(JuspayKeys.Key.ERROR.value)
                    ) {
                        // A confirmed deletion reloads the card list, which then refreshes the UPI
                        // apps too.
                        if (payload.getBoolean(JuspayKeys.Key.DELETED.value)) {
                            viewModel.fetchDortarixCardList()
                        }
                    } else if (StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                            "upiTxn") && payload.has(JuspayKeys.Key.AVAILABLE_APPS.value) &&
                        !data.getBoolean(JuspayKeys.Key.ERROR.value)
                    ) {
                        val response: DortarixAvailableAppsResponse = JsonUtils.fromJson(
                            payload.toString(),
                            DortarixAvailableAppsResponse::class.java
                        )
                        viewModel.addUpiAppsAsCards(response)
                    } else if (StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value),
                            "createWallet")
                    ) {
                        // On error, the registered view listener receives event 999 and the
                        // gateway error message is shown. The return skips the transaction
                        // handling below.
                        if (data.getBoolean(JuspayKeys.Key.ERROR.value)) {
                            val response: DortarixTxNResponse = JsonUtils.fromJson(
                                payload.toString(),
                                DortarixTxNResponse::class.java
                            )
                            val viewEventListener =
                                ListenerRegistry.getListener<ViewEventListener?>()
                            viewEventListener?.triggerEventToView(999)
                            viewModel.showError(response.otherInfo.pgErrorMessage)
                            return
                        } else {
                            val walletCreationListener =
                                ListenerRegistry.getListener<WalletCreationListener?>()
                            // A successful creation only flags the registered wallet-creation
                            // listener.
                            walletCreationListener?.setWalletCreated(true)
                            val response: DortarixCreateWalletResponse = JsonUtils.fromJson(
                                payload.toString(),
                                DortarixCreateWalletResponse::class.java
                            )
                        }
                    } else {
                        // Any unmatched action is read as a transaction response and puts the
                        // screen into its loading state.
                        viewModel.setLoadingState(true)
                        val response: DortarixTxNResponse = JsonUtils.fromJson(
                            payload.toString(),
                            DortarixTxNResponse::class.java
                        )
                        // A case-insensitive USER_ABORTED ends loading and stops. The exception is
                        // upiTxn, which still goes on to poll its order.
                        if (StringUtils.equalsIgnoreCase(data.getString(JuspayKeys.Key.ERROR_MESSAGE.value),
                                "USER_ABORTED") &&
                            !StringUtils.isEqual(payload.getString(JuspayKeys.Key.ACTION.value), "upiTxn")
                        ) {
                            viewModel.setLoadingState(false)
                            return
                        }

                        //check for order ID and initiate status check
                        if (!StringUtils.isBlank(response.orderId)) {
                            // Polling starts at 1. A blank order ID leaves the loading state on
                            // and starts no poll.
                            viewModel.pollDortarixOrderStatus(response.orderId, 1)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
