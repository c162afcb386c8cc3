/*
 * Runs the flight payment screen. It loads the gateway's payment methods and the booking, and
 * applies promo codes, vouchers, reward points, credit shell and cash credit to a shared
 * FareSummary. It then creates a gateway order for the chosen method and hands the transaction to
 * the HyperServices SDK. attach must run first, because it sets the lateinit activity, root view,
 * price calculator and navigator before loading options and initiating the SDK. The options go to
 * loadBookingAndProceed, whose handler builds the method list. onPaymentClick validates,
 * onPaymentModeSelected or holdPayment creates the order, and pollDortarixOrderStatus checks it.
 * Requests and responses collect in jsonPayload, which is written to Firestore under docId.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.local.bookingDetail.model.response.Booking
import `in`.solsavia.android.data.local.fare.FareCalculation
import `in`.solsavia.android.data.local.login.model.Country
import `in`.solsavia.android.data.local.payment.model.CreditDebitCardModel
import `in`.solsavia.android.data.local.resources.model.paymentOptions.response.Card
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.local.rewards.model.Offer
import `in`.solsavia.android.data.local.ssr.SsrFilter
import `in`.solsavia.android.data.remote.dortarix.model.response.availableApps.DortarixAvailableAppsResponse
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet.WalletList
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPayment
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.FNPLConfirmPaymentRequest
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentFields
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.PaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.common.DynamicViewModelPaymentV2
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellRemoteResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPayment
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.JPConfirmPaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request.DortarixOrderStatusConfirmRequest
import `in`.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute
import `in`.solsavia.android.data.remote.payments.model.promo.response.PromoCodeResponseV2
import `in`.solsavia.android.data.remote.payments.model.voucher.VoucherRequest
import `in`.solsavia.android.data.remote.payments.model.voucher.response.Data
import `in`.solsavia.android.data.remote.payments.model.voucher.response.VoucherResponse
import `in`.solsavia.android.data.remote.payments.repo.PaymentsRequestManager
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.data.remote.user.model.rewards.GetRewardsPointsRequest
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsData
import `in`.solsavia.android.data.remote.user.model.rewards.RewardPointsResponse
import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitPromoResponse
import resource.AlertResult
import `in`.solsavia.android.ui.base.BaseViewModel
import `in`.solsavia.android.ui.base.Navigator
import io.github.wax911.library.model.body.GraphContainer
import `in`.dortarix.services.HyperServices
import java.util.Timer
import util.AppConfig
import utils.AssetFileReader
import utils.CollectionUtils
import utils.JsonUtils
import utils.JuspayKeys
import util.StringResources
import util.StringUtils
import org.json.JSONObject
import logging.Logger
import fare.FareSummary
import payment.UpiOption
import listeners.CountryChangeListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import `in`.solsavia.android.databinding.AddVoucherLayoutBinding
import `in`.solsavia.android.databinding.ItemRedeemVoucherV2Binding
import `in`.solsavia.android.data.local.seatSelection.model.seat.SeatTempData
import `in`.solsavia.android.data.remote.BaseResponseContainer
import `in`.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse
import `in`.solsavia.android.data.remote.booking.repo.BookingRequestManager
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.IndigoBookingCommitRoute
import `in`.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.PaymentUpiResponse
import resource.ApiResponse
import resource.ResponseStatus
import io.reactivex.ObservableEmitter
import seatmodel.SegmentInfo
import utils.CardValidator
import java.util.Locale
import analytics.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.solsavia.android.data.persistent.SharedPrefHandler
import `in`.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.InitiateFNPLPaymentRequest
import `in`.solsavia.android.data.remote.payments.model.FNPL.request.SetPayment
import `in`.solsavia.android.data.remote.payments.model.availableCredit.response.AvailableCreditResponse
import `in`.solsavia.android.data.remote.payments.model.hold.response.HoldAndPayResponse
import `in`.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.UpiListItem
import `in`.solsavia.android.data.remote.payments.model.voucher.response.DeleteAllVoucherResponse
import java.lang.reflect.Type
import java.util.Collections
import org.json.JSONArray
import android.util.Log
import `in`.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel
import `in`.solsavia.android.data.local.bookingDetail.model.response.Contact
import `in`.solsavia.android.data.local.payment.model.ApplyPromoCodeRequest
import `in`.solsavia.android.data.local.payment.model.ApplyPromoCodeResponse
import `in`.solsavia.android.data.local.rewards.model.RewardsComplimentaryOffers
import `in`.solsavia.android.data.local.rewards.model.RewardsResponse
import `in`.solsavia.android.data.remote.booking.model.topUps.Prime6ERules
import `in`.solsavia.android.data.remote.user.model.getOtp.response.GetOTPApiResponse
import `in`.solsavia.android.data.remote.welcomeBenefit.WelcomeBenefitResponse
import `in`.solsavia.android.network.utils.PaymentSdkHelper
import resource.StateResult
import utils.AppConstants
import android.text.TextUtils
import `in`.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.Plan
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest
import `in`.solsavia.android.data.remote.booking.model.travelAssist.request.TravelDetails
import `in`.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderCreationResponse
import util.DateUtils
import `in`.solsavia.android.databinding.ItemCashCreditV2Binding
import `in`.solsavia.android.data.remote.dortarix.model.request.DortarixRequest
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN.DortarixNewCardTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.netBanking.DortarixNetBankingTxNPayload
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellAmountResponse
import `in`.solsavia.android.data.remote.payments.model.creditShell.response.CreditShellPostResponse
import java.util.ArrayList
import java.util.UUID
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN.DortarixUpiCollectTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN.DortarixUpiIntentTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.walletTxN.DortarixWalletRedirectTxNPayload
import `in`.solsavia.android.data.remote.payments.model.postCredit.response.PaymentCustomerCreditsAddv2
import `in`.solsavia.android.data.remote.payments.model.postCredit.response.PostCreditResponse
import `in`.solsavia.android.data.remote.payments.model.razorPay.response.PayLaterResponse
import `in`.solsavia.android.data.remote.user.model.nominee.response.NomineeDetailResponse
import tracking.EventTracker
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response.DortarixOrderStatusConfirmResponse
import `in`.solsavia.android.ui.base.ViewEventListener
import tracking.AppAnalytics
import utils.ScratchCardListSetup
import util.CheckInUtils
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader
import `in`.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response.DortarixCustomerCreationResponse
import `in`.solsavia.android.data.remote.payments.model.razorPay.response.ConfirmRazorPayPaymentResponse
import android.os.Handler
import android.os.Looper
import `in`.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response.VpaValidationJPResponse
import android.os.Build
import com.google.firebase.firestore.FirebaseFirestore
import `in`.solsavia.android.data.local.bookingDetail.model.response.Journey_
import `in`.solsavia.android.data.local.bookingDetail.model.response.Passenger
import `in`.solsavia.android.data.local.bookingDetail.model.response.Segment
import `in`.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryChild
import `in`.solsavia.android.data.local.session.model.CiProfile
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPPaymentFields
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPPaymentMethodRequest
import `in`.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPSetPayment
import io.reactivex.Observable
import utils.NetworkUtils
import android.content.DialogInterface
import seatmodel.PassengerSeatInfo
import dialog.DialogUtils
import country.CountryPickerDialog
import android.text.Editable
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardTxN.DortarixSavedCardTxNPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.createWallet.DortarixCreateWalletPayload
import utils.BookingConstants
import android.animation.ObjectAnimator
import android.widget.SeekBar
import `in`.solsavia.android.data.local.boarding.model.advertisement.AdConfig
import `in`.solsavia.android.data.local.boarding.model.advertisement.AdvertisementResponse
import `in`.solsavia.android.data.remote.dortarix.model.request.card.cardList.DortarixCardListPayload
import `in`.solsavia.android.data.remote.dortarix.model.request.upi.availableApps.DortarixUPIAvailableAppsPayload
import `in`.solsavia.android.data.remote.payments.model.promo.request.ApplyPromoRequest
import android.content.Context
import `in`.solsavia.android.data.remote.dortarix.model.request.initiate.DortarixInitiatePayload
import `in`.solsavia.android.data.remote.dortarix.model.request.wallet.DortarixRefreshWalletsPayload
import util.CountryCodes
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.CreditShellRequest
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.Request
import `in`.solsavia.android.data.remote.payments.model.creditShell.request.Validation
import payment.PaymentMethodsAdapter
import payment.PaymentOptionsAdapter
import payment.SavedCardsAdapter
import payment.WelcomeBenefitsAdapter

class PaymentOptionsViewModelV2(application: Application) : BaseViewModel(application),
    CountryChangeListener {

    companion object {
        /**
         * Log tag for every Logger and Log call in this class.
         */
        private val TAG = PaymentOptionsViewModelV2::class.java.simpleName
    
        /**
         * Handles the OTP request that fetchOtp sends to the formatted contact phone. Any status
         * other than "false" counts as sent: processing stops, paymentUpiId gets the validate-OTP
         * text followed by the contact phone, and isErrorFlag is raised. Only the literal "false",
         * compared ignoring case, shows the failure snack bar, and in that case the processing
         * state is left as it was.
         */
        private fun onOtpSent(
            viewModel: PaymentOptionsViewModelV2,
            response: GetOTPApiResponse
        ) {
            if (!StringUtils.equalsIgnoreCase(response.data.getoTPStatus(), "false")) {
                viewModel.setProcessing(false)
                viewModel.setPaymentUpiIdValue("${viewModel.getLocalHintString("creditShellValidateOtpDesc")} ${viewModel.contactPhone}")
                viewModel.isErrorFlag.set(true)
            } else {
                viewModel.showSnackBar(viewModel.getLocalHintString("otpSentFailedMessage"))
            }
        }
        /**
         * Success handler of refundCreditShell. It clears the calculator's promo code whatever the
         * refund result was, and posts the view event only while UPI is not enabled.
         */
        private fun clearPromoAndNotify(
            viewModel: PaymentOptionsViewModelV2,
            result: Boolean
        ) {
            viewModel.priceCalculator.setPromoCode("")
            // The same event is posted by notifyViewOnError and by refundCreditShell when there is
            // no key to refund, so the view gets it whether the refund succeeds, fails or is
            // skipped.
            if (!viewModel.isUpiEnabled) viewModel.triggerEventToView.postValue(1100)
        }
        /**
         * Error handler of refundCreditShell. Unlike the success path it keeps the promo code and
         * only notifies the view.
         */
        private fun notifyViewOnError(
            viewModel: PaymentOptionsViewModelV2,
            error: AlertResult
        ) {
            if (!viewModel.isUpiEnabled) viewModel.triggerEventToView.postValue(1100)
        }
        /**
         * Handles a credit-shell redemption. Example: shell 5000, total 4800 and discount 300 give
         * 5000 >= 4500, so the booking is committed at once. With a shell of 2000 the redeemed
         * panel is shown and the remaining amount is paid by another method.
         */
        private fun onCreditShellRedeemed(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<*>
        ) {
            // handleCommitResponse reads this flag to append the redemption comment (mobile,
            // amount, PNR) after the commit, so it must be set before any commit path runs.
            viewModel.isPaymentInProgress = true
            // A missing response body leaves an empty key rather than null.
            viewModel.paymentKey = if (response.data != null) (response.data as CreditShellPostResponse).paymentKey else ""
            // The shell covers everything when it is at least the total less the discount, so no
            // other method is needed.
            if (viewModel.creditShellAmount >= viewModel.priceCalculator.getTotalAmount() - viewModel.priceCalculator.getDiscountAmount()) {
                viewModel.commitBookingWithComment()
            } else {
                // Partial cover: the entry form is swapped for the redeemed panel and the error
                // flag is dropped so applyRedeemableAmount keeps capping the amount.
                viewModel.setCreditShellFormVisible(false)
                viewModel.isErrorFlag.set(false)
                viewModel.isCreditShellRedeemed.set(true)
                viewModel.setCreditShellRedeemedVisible(true)
                viewModel.setSelectedCoupon(viewModel.getLocalHintString("redeemed"))
                // The label shows the booking's currency symbol and the shell amount truncated to
                // a whole number, followed by the localized redeemed text, so 2000.75 shows as
                // 2000.
                viewModel.setSelectedPaymentType(
                    viewModel.getBooking().currencySymbol + viewModel.creditShellAmount.toInt() +
                            " ${viewModel.getLocalHintString("csAmountRedeemedInfo")}"
                )
                // The remaining amount changes after redemption, so the options and pay button are
                // refreshed without the loader before points are asked for again.
                viewModel.refreshPaymentOptions(false, false)
                viewModel.fetchRewardPoints()
                viewModel.setCreditApplied(true)
            }
        }
    
        /**
         * Event id sent to the scratch-card listener once a VPA validates in onVpaValidated.
         */
        private const val VALIDATING_VPA = 999
        /**
         * Handles every booking fetch made by loadBookingAndProceed. On success it stores the
         * booking, decides whether this is a modification, may re-apply the booking's promo code
         * and fills the trip details. It then either opens confirmation, builds the payment method
         * list on the final step, or resumes a started payment. Every path that does not navigate
         * ends by refreshing options, recalculating and updating the pay button.
         */
        private fun onBookingLoaded(
            viewModel: PaymentOptionsViewModelV2,
            skipPromoCheck: Boolean,
            navigateToConfirmation: Boolean,
            isFinalStep: Boolean,
            dortarixAvailableApps: DortarixAvailableAppsResponse?,
            response: ApiResponse<*>
        ) {
            if (response.getStatus() == ResponseStatus.SUCCESS) {
                // The booking route sits in the GraphContainer's data. When the container or its
                // data is null, ticketing is null and the booking held before is kept.
                val ticketing = (response.data as GraphContainer<*>?)?.data as IndigoUserBookingRoute?

                ticketing?.booking?.apply {
                    viewModel.setBooking(this)
                    viewModel.notifyPropertyChanged(90)
                }

                // The modify and change flows count as modifications. So does a confirmed booking
                // outside the booking flow that still owes a balance above zero. The flag later
                // goes into the navigation extras, selects the "Modify" flowType in
                // confirmPaymentStatus and affects purchase logging.
                if (viewModel.isModifyFlow() || viewModel.isChangeFlow()) {
                    viewModel.exModification = true
                } else if (!viewModel.isBookingFlow() && StringUtils.isEqual(
                        viewModel.getBooking().info?.status,
                        "Confirmed"
                    ) && viewModel.getBooking().balanceDue > 0.0
                ) {
                    viewModel.exModification = true
                }
                // The booking's own promo code is shown again only when all of these hold: promo
                // checking isn't skipped, the code is non-empty, no waive-off promo route is set,
                // this is the booking flow, and the booking carries a non-zero discount.
                if (!(skipPromoCheck || StringUtils.isEmpty(viewModel.getBooking().typeOfSale.promotionCode) || viewModel.waiveOffPromoRoute != null || !viewModel.isBookingFlow() || viewModel.getPromoDiscountPrice(
                        viewModel.getBooking()
                    ) == 0.0)
                ) {
                    viewModel.setPromotionCode(
                        viewModel.getBooking().typeOfSale.promotionCode.uppercase(
                            Locale.getDefault()
                        )
                    )
                    viewModel.promoMessage.set(viewModel.getLocalHintString("promoCodeApplied"))
                    // Special fare codes are shown as applied but are not sent to the promo API
                    // again.
                    if (!CheckInUtils.isSpecialFareCode(viewModel.getBooking().typeOfSale.promotionCode)) {
                        viewModel.applyPromoCode(viewModel.getBooking().typeOfSale.promotionCode, "", "", null)
                    }
                }
                // BookingRequestManager gets the same booking, so code reading it there, such as
                // navigateToBookingConfirmation's Prime6ERules and trackPaymentResult, sees the
                // refreshed copy.
                BookingRequestManager.getInstance().setBooking(viewModel.getBooking())
                // Multi-city only when the trip type name equals the localized multi-city string
                // exactly.
                viewModel.setMultiCity(
                    when {
                        StringUtils.isEqual(
                            viewModel.getBooking().tripTypeName,
                            StringResources.getString("multiCityCamelcase")
                        ) -> true

                        else -> false
                    }
                )
                viewModel.updateBookingInfo()
                // Only a one-way trip gets the forward arrow. Every other trip type, multi-city
                // included, gets the round-trip icon.
                viewModel.setTripIcon(
                    when {
                        StringUtils.isEqual(
                            viewModel.getBooking().tripTypeName,
                            StringResources.getString("oneWayWithSpace")
                        ) -> viewModel.getDrawable(R.drawable.ic_arrow_forward_trip)

                        else -> viewModel.getDrawable(R.drawable.ic_arrow_round_trip)
                    }
                )

                // Sums the stops over all journeys into totalStops.
                viewModel.updateTotalStops()
                // Only onOrderStatusResponse passes true, after a charged and confirmed order, so
                // the screen leaves before the selection is reset.
                if (navigateToConfirmation) {
                    viewModel.navigateToBookingConfirmation(viewModel.getBooking().recordLocator)
                    return
                }
                // The method selection is cleared before the method list is rebuilt, so a choice
                // made against the old list doesn't carry over.
                viewModel.priceCalculator.resetSelection()
                // True for the first load after the options arrive (handleDortarixPaymentOptions)
                // and for retries tagged 21.
                if (isFinalStep) {
                    // A zero balance means nothing is left to pay: confirmation opens and this
                    // screen closes at once.
                    if (viewModel.getBooking().balanceDue == 0.0) {
                        viewModel.navigateToBookingConfirmation(viewModel.getBooking().recordLocator)
                        viewModel.navigatorHelper.closeActivity(true, null)
                        return
                    } else {
                        // A booking that already carries a promo code locks the promo field.
                        if (!StringUtils.isEmpty(viewModel.getBooking().typeOfSale.promotionCode)) {
                            viewModel.isPromoEnabled.set(false)
                        }
                        // Only the first journey's departure counts. Example: departure 5 days
                        // away and selectedTabIndex 0 give 5 >= 0, so the window holds, which Hold
                        // & Pay later requires.
                        val designator = viewModel.getBooking().journeys[0]?.designator
                        if (designator != null) {
                            val remainingDays =
                                DateUtils.daysBetween(
                                    DateUtils.now(),
                                    designator.departure
                                )
                            viewModel.isDepartureWithinWindow = remainingDays >= viewModel.selectedTabIndex
                        }

                        // UPI apps reported by the SDK become selectable cards in the shared cards
                        // list before the wallets are rebuilt.
                        dortarixAvailableApps?.let { viewModel.addUpiAppsAsCards(it) }

                        // The wallet cards are rebuilt from scratch, so a reload never lists a
                        // wallet twice.
                        viewModel.walletCards.clear()
                        viewModel.walletCards.addAll(viewModel.buildWalletCards())

                        // The server's UTC time is kept in expiryDate. validateCreditCard passes
                        // it to CardValidator.isValidExpiryDate, so the card's expiry is judged
                        // against server time rather than the device clock.
                        if (ticketing?.serverInfo != null) {
                            viewModel.expiryDate = ticketing.serverInfo?.serverTimeUtc
                        }

                        val personInfo = UserRequestManager.getInstance().personInfo
                        // The signed-in person's profile and customer number: the airline cash is asked for them.
                        viewModel.hasProfile = UserRequestManager.getInstance().userCiProfile != null
                        viewModel.priceCalculator.setMemberId(personInfo?.customerNumber)
                        if (personInfo != null && viewModel.getBooking()
                                .isIamTravelling(personInfo)
                        ) viewModel.setSelfTravelling(true)

                        // A person account in the booking's currency turns auto-apply on, and
                        // proceedToPayment needs that before it looks up the cash credit.
                        val personAccount =
                            UserRequestManager.getInstance().sessionData.personAccount
                        if (!TextUtils.isEmpty(personAccount?.currencyCode)
                            && StringUtils.isEqual(
                                viewModel.getBooking().currencyCode,
                                personAccount?.currencyCode
                            )
                        ) viewModel.setSameCurrency(true)

                        // Recomputes the travel-assist plan and the method labels, and then the
                        // prime-bundle flag, from the stored booking.
                        viewModel.initPaymentData()
                        viewModel.initBookingFlags()

                        // For signed-in, loyalty-approved users paying an INR booking, the nominee
                        // list is fetched first. Its handler collects matching passengers and
                        // fetches points, and the points handler then calls updateBooking. Every
                        // other user reaches updateBooking directly.
                        if (UserRequestManager.getInstance()
                                .isLogined() && "INR".equals(
                                viewModel.getBooking().currencyCode,
                                true
                            ) && UserRequestManager.getInstance()
                                .isLoyaltyCardApproved && viewModel.isBookingFlow()
                        ) {
                            // Emptied so that passenger keys from an earlier load don't carry into
                            // the reward-fee request applyRewards builds.
                            viewModel.guestPromoCodes = ArrayList()
                            viewModel.bankList = ArrayList()
                            viewModel.fetchNomineeList(viewModel.getBooking())
                        } else {
                            viewModel.updateBooking(viewModel.getBooking())
                        }

                        // Non-INR bookings keep only card methods. Example: CARD, UPI and NB for a
                        // USD booking leave only CARD.
                        if (!"INR".equals(viewModel.getBooking().currencyCode, true)) {
                            val newDortarixPaymentMethod =
                                ArrayList<DortarixPaymentMethods>()
                            for (dortarixPaymentMethod in viewModel.dortarixPaymentMethods) {
                                if (StringUtils.isEqual(
                                        dortarixPaymentMethod.paymentMethodType,
                                        "CARD"
                                    )
                                )
                                    newDortarixPaymentMethod.add(dortarixPaymentMethod)
                            }
                            // Only dortarixPaymentMethods, the list the screen shows, is filtered.
                            // paymentMethods, which order building searches, keeps every method.
                            viewModel.dortarixPaymentMethods = newDortarixPaymentMethod
                        }

                        // Flex Pay needs eligibility from the options response and the config
                        // switch. The booking must have no extra seat, no UMNR or family fare and
                        // no hold. It also needs either a coupon applied or a booking that isn't
                        // card-only.
                        if (viewModel.isAddressRequired && AppConfig.getConfig()
                                .isFlexPayEnabled && !viewModel.getBooking().isExtraSeatAvailable && !viewModel.getBooking().isUMNRFareTaken && !viewModel.getBooking()
                                .isFamilyFareTaken && !viewModel.getBooking().isOnHold && (viewModel.couponApplied || !viewModel.isCardOnly)
                        ) viewModel.addPaymentMethod("Flex Pay")

                        // Hold & Pay later needs a signed-in booking flow with no booking key, no
                        // loader, no discount, voucher, coupon, existing hold or card-only
                        // restriction, and a departure inside the window.
                        if (!viewModel.guest && viewModel.isBookingFlow() && TextUtils.isEmpty(
                                viewModel.bookingKey
                            ) && !viewModel.isLoading.get() && viewModel.priceCalculator
                                .getAppliedDiscount() <= 0 && !viewModel.priceCalculator.voucherApplied()
                                .get() && !viewModel.isHoldBlocked() && !viewModel.couponApplied && !viewModel.isCardOnly && viewModel.isDepartureWithinWindow
                        ) viewModel.addPaymentMethod("Hold & Pay later")

                        // Labels are set after both extra methods are appended, so they get titles
                        // and icons too.
                        viewModel.updatePaymentMethodDisplay()
                        viewModel.setPaymentOptionsVisible(true)

                        // Vouchers are offered only on INR bookings with the feature on.
                        viewModel.setVoucherVisible(
                            (StringUtils.isEqual(
                                viewModel.getBooking().currencyCode,
                                "INR"
                            ) && AppConfig.getConfig().isRedeemVoucherEnabled)
                        )

                        // The promo offers list is shown only while no promo code is set.
                        // setPromoCode writes that code into voucherCode.
                        viewModel.setPromoOffersVisible(
                            (viewModel.voucherCode.get().isNullOrEmpty() && AppConfig.getConfig()
                                .isPromoCodeOffersEnabled)
                        )

                    }
                } else if (!viewModel.isPaymentInProgress && !viewModel.isLoading.get() && viewModel.isPaymentFlowStarted) {
                    // Not the final step: a payment that was started and is neither in progress
                    // nor loading has its order status polled again from attempt 1.
                    viewModel.resumePaymentFlow()
                    viewModel.priceCalculator.setProcessing(false)
                }

                viewModel.refreshPaymentOptions()
                viewModel.priceCalculator.recalculate()
                viewModel.updatePayButton()
                // skipPromoCheck comes from loadBooking's second argument. True also preselects
                // the credit-card method.
                if (skipPromoCheck) viewModel.selectPaymentMethod("Credit Card")
            } else viewModel.stateLiveData.setValue(StateResult.error(StringResources.getString("apiError")))
        }
        /**
         * Shows the failure message as the error. The view model is left otherwise unchanged.
         */
        private fun onRefreshFailed(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {

            val data = error.message

            viewModel.showError(data)
        }
        /**
         * A failed VPA check only marks the VPA field in error. Nothing else is reset.
         */
        private fun onVpaValidationError(viewModel: PaymentOptionsViewModelV2, it: AlertResult) {

            viewModel.upiDetails?.setVpaError(true)
        }
        /**
         * Handles the VPA check. A VALID status, in any case, tells the scratch-card listener and
         * then either creates the UPI order when an amount is still pending or commits the booking
         * when nothing is left. Any other status marks the VPA field in error.
         */
        private fun onVpaValidated(viewModel: PaymentOptionsViewModelV2, vpaValidationResponse: VpaValidationJPResponse) {
            when {

                StringUtils.equalsIgnoreCase(vpaValidationResponse.data.status, "VALID") -> {

                    val listener = ScratchCardListSetup.instance.currentListener()

                    if (listener != null) {

                        listener.triggerEventToView(VALIDATING_VPA)
                    }

                    when {
                        viewModel.priceCalculator.getPendingAmount() > 0.0 -> viewModel.onPaymentModeSelected("UPI")
                        else -> viewModel.commitBookingWithComment()
                    }
                }

                else -> viewModel.upiDetails?.setVpaError(true)
            }
        }
        /**
         * The policy result is only logged. The commit response is handled exactly as on the error
         * path, so the policy call never blocks navigation.
         */
        private fun onTravelAssistCommitted(viewModel: PaymentOptionsViewModelV2, it: ApiResponse<CommitBookingResponse>, result: String) {
            Log.d(TAG, "createTravelPolicy: $result")
            viewModel.handleCommitResponse(it)
        }
        /**
         * Handles the reward points fetched with nominee status. The rewards section is shown only
         * for a loyalty member on an INR booking in the booking flow who either has a profile or
         * matched a nominee (enableFlag). Points and membership are also saved to
         * SharedPrefHandler.
         */
        private fun onRewardPointsLoaded(viewModel: PaymentOptionsViewModelV2, enableFlag: Boolean, data: RewardPointsResponse) {

            viewModel.setRewardPointsData(data.data)

            viewModel.rewardPointsData?.let {

                viewModel.setRewardsVisible(
                    when {
                        viewModel.rewardPointsData?.isLoyalityMember() == true && "INR".equals(
                            viewModel.getBooking().currencyCode,
                            ignoreCase = true
                        ) && (viewModel.hasProfile || enableFlag) && viewModel.isBookingFlow() -> true

                        else -> false
                    }
                )

                viewModel.rewardPointsText.set(
                    "${viewModel.getLocalHintString("maxRedeemableRewards")} - ${viewModel.rewardPointsData?.eligiblePoints}"
                )
                // Missing eligible points count as 0 for the slider.
                viewModel.setEligiblePoints(viewModel.rewardPointsData?.eligiblePoints ?: 0)
                // The balance text goes to cardHolderName through setRewardBalance.
                // handlePassengersFeeKeys later subtracts redeemed points from it.
                viewModel.setRewardBalance(viewModel.rewardPointsData?.balancePoints.toString())

                viewModel.rewardPointsData?.apply {
                    SharedPrefHandler.getInstance(App.getAppContext())
                        .saveTotalRewardsPoint("TotalRewardsPoint", balancePoints.toFloat())
                }
                viewModel.rewardPointsData?.apply {
                    SharedPrefHandler.getInstance(App.getAppContext())
                        .saveTotalEligiblePoint("TotalEligiblePoint", eligiblePoints.toFloat())
                }
                SharedPrefHandler.getInstance(App.getAppContext()).saveLoyalityMember(
                    "LoyalityMember", viewModel.rewardPointsData?.isLoyalityMember() == true
                )
            }

            // Runs even when the response had no data, so the payment flow carries on without
            // rewards.
            viewModel.updateBooking(viewModel.getBooking())
        }
    
        /**
         * Handles the booking commit response; when travel assist is chosen, a travel-assist policy
         * for the booked dates is created first.
         */
        private fun onCommitBookingResponse(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<CommitBookingResponse>
        ) {
            // Travel assist is skipped when insurance is off or the plan wasn't selected. Unlike
            // submitTravelAssistPolicy, availability isn't checked here.
            val skipTravelAssist = !(viewModel.isInsuranceEnable() && viewModel.priceCalculator.isTravelAssistSelected())
            response.getData()?.data?.indigoBookingCommitRoute?.recordLocator
            if (skipTravelAssist) {
                viewModel.handleCommitResponse(response)
            } else {
                val request = TravelAssistCreatePolicyRequest()
                val plan = Plan()
                plan.setPlanName(viewModel.priceCalculator.getTravelAssistPlanName())
                val details = TravelDetails()
                // The trip spans from the first journey's departure to the last journey's arrival,
                // so a return trip is covered as one policy.
                val departure: String? =
                    viewModel.priceCalculator.getBooking()?.journeys?.first()?.designator?.departure
                val arrival: String? =
                    viewModel.priceCalculator.getBooking()?.journeys?.last()?.designator?.arrival
                // Spaces in the formatted dates become hyphens. A missing date stays null.
                details.setDepartureDate(departure?.let { DateUtils.formatDate(it).replace(" ", "-") })
                details.setArrivalDate(arrival?.let { DateUtils.formatDate(it).replace(" ", "-") })
                // daysBetween plus one counts both ends: a trip leaving and arriving on the same
                // day is 1 day, and the 3rd to the 7th is 5 days.
                details.setDays(DateUtils.daysBetween(departure, arrival) + 1)
                request.setPlan(plan)
                request.setTravelDetails(details)
                viewModel.commitTravelAssistPolicy(request, response)
            }
        }
        /**
         * Polls again with attempt + 1 for the order id held by the view model at that moment.
         */
        private fun retryOrderStatus(viewModel: PaymentOptionsViewModelV2, attempt: Int) {
            viewModel.pollDortarixOrderStatus(viewModel.orderId, attempt + 1)
        }
        /**
         * A failed policy still completes the commit, so the user reaches confirmation without the
         * policy.
         */
        private fun onTravelAssistPolicyError(
            viewModel: PaymentOptionsViewModelV2,
            response: ApiResponse<CommitBookingResponse>,
            error: AlertResult
        ) {
            viewModel.handleCommitResponse(response)
        }
        /**
         * On a failed refresh the booking already held is applied again and the refresh indicator
         * stops.
         */
        private fun onBookingRefreshError(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {
            viewModel.updateBooking(viewModel.getBooking())
            viewModel.setRefreshing(false)
        }
        /**
         * Handles a failed commit or pay-later confirmation. The alert is always shown, with an
         * empty string in the message's format slot. Code -4 stops there. Any other code also
         * resets the payment session, which cancels the keep-alive timer, and records a failed,
         * cancelled payment with the error code.
         */
        private fun onCommitBookingError(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {
            val message = String.format(viewModel.getLocalizedText("paymentFailedCount"), "")
            viewModel.showAlertDialog(message)
            if (error.getCode() != -4) {
                viewModel.clearPaymentSession()
                AnalyticsTracker.trackScreenView(App.getInstance().flowType, "PaymentOptions", true)
                AnalyticsTracker.trackPaymentStatus(
                    App.getInstance().appAnalytics,
                    !viewModel.isNewBooking(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().flowType,
                    viewModel.getBooking().recordLocator,
                    error.getCode().toString(),
                    viewModel.getLocalizedText("apiError"),
                    viewModel.getBooking().appliedSsrQuantityAndAmount
                )
            }
        }
    
        /**
         * Fills the welcome-benefit carousel. With no selected benefit, the list is rebuilt by
         * flattening every offer's info items in order. With a selected benefit, each existing
         * item's enabled and applied flags are updated. Nothing happens while the list is empty.
         */
        @JvmStatic
        fun bindWelcomeBenefits(
            rcvWelcomeBenefits: RecyclerView,
            paymentOptionsViewModel: PaymentOptionsViewModelV2,
            selectedBenefits: Info?
        ) {
            if (CollectionUtils.isEmpty(paymentOptionsViewModel.rewardInfoList)) return

            var selectedTitle = ""

            if (selectedBenefits != null) {
                for (info in paymentOptionsViewModel.rewardInfoList) {
                    // The prime bundle while rewards are off, and any benefit already claimed, are
                    // disabled first and skip the other rules.
                    if ((!paymentOptionsViewModel.rewardsEnabled && !StringUtils.isEmpty(info.getInfoOfferName()) && info.getInfoOfferName().equals(
                            "6EPrimeBundle", true)) || info.isClaimed
                    ) {
                        info.setEnabled(false)
                    } else {
                        // The item whose custom index ("offer title" plus position, set in
                        // filterWelcomeBenefits) matches an applied selection is marked applied,
                        // and its promo is sent. Passing false is what makes
                        // applyWelcomeBenefitPromo send the request.
                        if (StringUtils.isEqual(info.getInfoCustomIndex(), selectedBenefits.getInfoCustomIndex()) && selectedBenefits.isApplied) {
                            selectedTitle = info.getTitle()
                            info.setApplied(selectedBenefits.isApplied)
                            paymentOptionsViewModel.applyWelcomeBenefitPromo(false, info.getType(), selectedBenefits)
                        } else if (info.getType()
                                .equals("EXCLUSIVE", ignoreCase = true)
                        ) {
                            info.setEnabled(!selectedBenefits.isApplied)
                        } else if (!StringUtils.isEqual(
                                info.getTitle(),
                                selectedTitle
                            ) && info.getType()
                                .equals("INCLUSIVE", ignoreCase = true)
                            && ((!paymentOptionsViewModel.rewardsEnabled && !StringUtils.isEmpty(
                                info.getInfoOfferName()
                            ) && info.getInfoOfferName()
                                .equals("6EPrimeBundle", true)) || info.isClaimed)
                        ) {
                            info.setEnabled(!selectedBenefits.isApplied)
                        }
                    }
                }
            } else {
                paymentOptionsViewModel.rewardInfoList.clear()
                for (offer in paymentOptionsViewModel.offers) {
                    for (info in offer.info) {
                        paymentOptionsViewModel.rewardInfoList.add(info)
                    }
                }
            }

            // Horizontal list. A new adapter is made on every bind.
            if (!CollectionUtils.isEmpty(paymentOptionsViewModel.rewardInfoList)) {
                val adapter = WelcomeBenefitsAdapter(paymentOptionsViewModel.rewardInfoList, paymentOptionsViewModel)
                val layoutManager = LinearLayoutManager(rcvWelcomeBenefits.context, RecyclerView.HORIZONTAL, false)
                rcvWelcomeBenefits.layoutManager = layoutManager
                rcvWelcomeBenefits.adapter = adapter
            }
        }
        /**
         * With loading false, or a brand none of the cases match, the card field's right-hand icon
         * is cleared.
         */
        @JvmStatic
        fun bindCardBrandDrawable(
            editText: AppCompatEditText,
            viewModel: PaymentOptionsViewModelV2,
            loading: Boolean
        ) {
            if (loading) {

                // The brand comes from priceCalculator, but Diners is checked against cardType
                // instead, case-insensitively. The numbers set per brand differ: Amex and Diners
                // use their own, and Maestro uses larger ones.
                when {
                    StringUtils.isEqual(
                        viewModel.priceCalculator.getCardType(),
                        "Mastercard"
                    ) ||
                            StringUtils.isEqual(
                                viewModel.priceCalculator.getCardType(),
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
                        viewModel.priceCalculator.getCardType(),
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
                        viewModel.priceCalculator.getCardType(),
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
                        viewModel.priceCalculator.getCardType(),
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
                        viewModel.priceCalculator.getCardType(),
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
        /**
         * The brand comes from CardValidator for the given number and is compared ignoring case,
         * so "Master" and "Mastercard" get the same icon. An unknown or empty number clears the
         * image.
         */
        @JvmStatic
        fun bindCardBrandImage(imageView: AppCompatImageView, cardNumber: String?) {
            val brand = CardValidator.getCardType(cardNumber)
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
        /**
         * Only the first item gets the heading, so the promo-and-offers title appears once at the
         * top of the list.
         */
        @JvmStatic
        fun bindPromoText(textView: TextView, position: Int) {
            if (position == 0) {
                textView.text = StringResources.getString("promoCodeAndOffer")
            } else {
                textView.text = ""
            }
        }
        /**
         * A null view model leaves the adapter null, so the list stays empty while the layout
         * manager is still set.
         */
        @JvmStatic
        fun bindPaymentOptionsList(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2?
        ) {
            val context = recyclerView.context
            val adapter = viewModel?.let {
                PaymentOptionsAdapter(it)
            }
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
        /**
         * Saved cards scroll horizontally. Nested scrolling is off and there is no item animator,
         * so CVV edits inside a card don't animate or fight the outer scroll.
         */
        @JvmStatic
        fun bindSavedCards(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2,
            savedCardsList: List<SavedCards>
        ) {
            val adapter = SavedCardsAdapter(savedCardsList, viewModel)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
        /**
         * With rewards off nothing is bound and the list keeps whatever adapter it had. Otherwise
         * it shows the deduplicated method list.
         */
        @JvmStatic
        fun bindPaymentMethodsList(
            recyclerView: RecyclerView,
            viewModel: PaymentOptionsViewModelV2,
            rewardsEnabled: Boolean
        ) {
            if (!rewardsEnabled) return

            val context = recyclerView.context
            val paymentList = viewModel.getAvailablePaymentMethods()
            val adapter = PaymentMethodsAdapter(paymentList, viewModel)
            val layoutManager = LinearLayoutManager(context)

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }

    
    }
    /**
     * Set in attach. getActivity, processHyperCall, initiateDortarixPayment and the hold dialog
     * read it, and reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    lateinit var rootView: ViewGroup
    private lateinit var voucherRequest: VoucherRequest
    /**
     * Set by setBooking from the booking handlers. hasBooking checks isInitialized; getBooking
     * throws before the first load.
     */
    private lateinit var booking: Booking
    /**
     * Price summary shared with the screen. Almost every amount, flag and selection here is read
     * from or written to it.
     */
    lateinit var priceCalculator: FareSummary
    /**
     * Payment key of a credit-shell redemption. An empty string means the response had no body;
     * null means a promo removal cleared it.
     */
    private var paymentKey: String? = null
    private var isFnplEnabled = false
    /**
     * The booking credit allowed by the credit-shell lookup. applyRedeemableAmount lowers it to
     * the remaining balance.
     */
    private var creditShellAmount = 0.0
    private var mobileErrorState = false
    private var flyNowPayLaterEnabled = false
    private var rewardPointsData: RewardPointsData? = null
    /**
     * Day threshold for the departure window that Hold & Pay later needs.
     */
    var selectedTabIndex = 0
    private var cardHolderName: String? = null
    /**
     * Server UTC time from the booking, used as the reference date when card expiry is validated.
     */
    private var expiryDate: String? = null
    private var cardNumber = ObservableField<String>("")
    private var isGstApplied = false
    private var isNomineeMatched = false
    private var isCorporate = false
    private var cardType: String? = null
    private var bankListIndex = 0
    private var isPrimeBundleTaken = false
    var hasWelcomeBenefits = false
    private var rewardInfo: Info? = null
    private var cardBrand: String? = null
    private var paymentUpiId: String? = null
    private var mobileNumber: String? = null
    private var isSeatAvailable = false
    /**
     * True for the modify and change flows and for paying the balance of a confirmed booking.
     */
    private var exModification = false
    private var busy = false
    private var transactionRef: String? = null
    private var paymentMessage: String? = null
    private var bankName: String? = null
    private var couponCode: String? = null
    private var gstNumber: String? = null
    private var redirectUrl: String? = null
    private var dortarixError: String? = null
    private var clientRequestId: String? = null
    private var retryCount = 0
    private var isGuestMode = false
    private var bookingEmail: String? = null
    private var selectedCardIndex = 0
    private var launchExtras: Bundle? = null
    private var paymentStartTime = 0L
    private var isNetBanking = false
    private var welcomeBenefitEnabled = false
    private var isAddressRequired = false
    private var flexPay = false
    private var isDomestic = false
    private var isGiftVoucherValid = false
    private var isAutoApplyEnabled = false
    var freeFlightOneEnabled = false
    private var shellSpent = 0.0
    private var selectedCardPosition = 0
    /**
     * Set by onPromoResponse. While set, the booking's own promo isn't re-applied, and the seat
     * fare summary uses it.
     */
    private var waiveOffPromoRoute: IndigoWaiveOffPromoSsrsRoute? = null
    private var promoCodeResponse: PromoCodeResponseV2? = null
    private var appliedPromo: PromoCodeResponseV2? = null
    /**
     * Whether departure is far enough away for Hold & Pay later. Forced true for hold launches and
     * non-booking flows.
     */
    private var isDepartureWithinWindow = false
    private var paymentLaterTimeHours = 0
    private var isRewardClicked = false
    /**
     * True when no user is signed in (set in init). Guests skip saved-card mapping and Hold & Pay
     * later.
     */
    private var guest = false
    private var mobileUpiValid = false
    private var couponApplied = false
    private var isPromoApplied = false
    private var isEmiEnabled = false
    /**
     * Whether the signed-in user has a loyalty profile. It gates the cash credit and the rewards
     * section.
     */
    private var hasProfile = false
    private var isHoldActive = false
    private var isPollingActive = false
    private var flexPayMessage: String? = null
    private var holdTimeSeconds = 0
    private var isEmailFocused = false
    private var hasCommittedOrder = false
    private var checkoutId: String? = null
    private var creditAmountText: String? = null
    private var mobileValidationError: String? = null
    private var isCardValidationShown = false
    private var cardNumberState = false
    /**
     * Set when a payment was started. With it, returning to the screen resumes order-status
     * polling.
     */
    private var isPaymentFlowStarted = false
    /**
     * Gates the view event after credit refunds and whether reward fees are deleted.
     */
    private var isUpiEnabled = false
    private var isSavingCard = false
    private var isShowingOffers = false
    private var isExpiryValid = false
    private var isCardSaved = false
    private var isLivenessEnabled = false
    private var timer1: CountDownTimer? = null
    var selectedSavedCard: SavedCards? = null
    /**
     * SDK instance created in attach or initiateDortarixPayment. processHyperCall sends nothing
     * until it reports itself initialised.
     */
    private var hyperServices: HyperServices? = null
    /**
     * The UPI and wallet selection state the view supplies: VPA, selected app position, wallet
     * index and terms.
     */
    private var upiDetails: UpiOption? = null
    /**
     * Keep-alive timer from startKeepAliveTimer. It is cancelled by clearPaymentSession and
     * onCleared.
     */
    private var pollingTimer: Timer? = null
    private var emailAddress: String? = null
    private var cardToken: String? = null
    private var upiTransactionId: String? = null
    private var upiModeCheck = false
    /**
     * True once a credit shell has been redeemed for this payment.
     */
    private var isPaymentInProgress = false
    private var showCreditShell = false
    private var cardModel: CreditDebitCardModel? = null
    /**
     * Credit-shell configuration loaded in init. The booking-credit lookup and the visibility
     * flags use it.
     */
    private lateinit var shellRemoteResponse: CreditShellRemoteResponse
    /**
     * Discount value per applied welcome promo code, so that removing one code subtracts exactly
     * its share.
     */
    private val appliedPromoDiscounts: HashMap<String, Double> = HashMap()
    private var offers: MutableList<Offer> = ArrayList()
    private var rewardInfoList: MutableList<Info> = ArrayList()
    /**
     * Passenger keys of booking passengers who match a nominee. applyRewards copies them into
     * bankList.
     */
    private var guestPromoCodes: MutableList<String> = ArrayList()
    private var welcomeBenefitPromos: List<WelcomeBenefitPromoResponse> = ArrayList()
    private val isCreditShellRedeemed: ObservableBoolean = ObservableBoolean(false)
    private val isErrorFlag: ObservableBoolean = ObservableBoolean(false)
    private var rewardPointsText: ObservableField<String> = ObservableField<String>("")
    /** Selected country code for mobile UPI. */
    private val countryCode: ObservableField<String> =
        ObservableField<String>(StringResources.getString("indiaCode"))
    /** Flag drawable for currently selected country. */
    private val flagDrawable: ObservableField<Drawable> =
        ObservableField<Drawable>(getDrawable(R.drawable.ic_india))
    private val cardNumber2: ObservableField<String> = ObservableField<String>("")
    private val cardExpiry: ObservableField<String> = ObservableField<String>("")
    private val cardCvv: ObservableField<String> = ObservableField<String>("")
    private val cardCvv2: ObservableField<String> = ObservableField<String>("")
    /**
     * Passenger keys sent when the RWD reward fee is added.
     */
    private var bankList: MutableList<String> = ArrayList()
    private val fareCalculation: FareCalculation = FareCalculation()
    private var isFirstLoad = true
    private var creditCards: MutableList<Card> = ArrayList()
    private var debitCards: MutableList<Card> = ArrayList()
    private var wallets: List<WalletList> = ArrayList()
    private var selectedCountry: Country? = Country(
        StringResources.getString("indiaCountryCode"),
        StringResources.getString("indiaCode"),
        R.drawable.ic_india
    )
    private var paymentsRequestManager: PaymentsRequestManager = PaymentsRequestManager.getInstance()
    private var errorMessage = MutableLiveData<String>()
    private val promoMessage = ObservableField<String>("")
    private val bankNameText = ObservableField<String>("")
    private val voucherCode = ObservableField("")
    /**
     * The order's id from order creation. Status requests carry it as the order id.
     */
    private var confirmationOrderId: String = ""
    private var promoCode: String = ""
    private var appliedPromoCode: String = ""
    private var selectedPaymentMode: String = ""
    private var selectedBank: String = ""
    /**
     * Payment method code used by the pay-later confirmation. It falls back to "SK" when empty.
     */
    private var paymentMethodCode: String = "SK"
    private var dortarixEnvironment: String = ""
    private var selectedUpiApp: String = ""
    /**
     * Welcome promo codes accepted by the server, sent with pay-later and credit-shell requests.
     */
    var appliedPromoCodes: MutableList<String> = ArrayList()
    private val isPromoVisible = ObservableField<Boolean>(true)
    private var appliedVoucherCodes: MutableList<String> = ArrayList()
    private var errorField = ObservableField<String>("")
    private var nameText = ObservableField<String>("")
    private val otpText = ObservableField<String>("")
    private var upiHandle: String = ""
    private var upiName: String = ""
    private var dortarixPendingApps: String = ""
    private val isPromoEnabled: ObservableField<Boolean> = ObservableField(false)
    private var payLaterMessage: String = ""
    private var canRetry = true
    private val mobileUpiDisplay = ObservableField<String>("")
    private val cashInputState = ObservableField<String>("")
    /**
     * Methods the screen lists: deduplicated, filtered by currency, with synthetic methods
     * appended.
     */
    private var dortarixPaymentMethods: MutableList<DortarixPaymentMethods> = ArrayList()
    private var dynamicViewModel: DynamicViewModelPaymentV2 = DynamicViewModelPaymentV2()
    private var appliedVouchers: MutableList<Data> = ArrayList()
    /**
     * Every method as received (plus synthetic ones). Order building and card lookup search this
     * list.
     */
    private var paymentMethods: MutableList<DortarixPaymentMethods> = ArrayList()
    private var savedCardList: List<SavedCards> = ArrayList()
    /**
     * Transaction log: one array of request and response pairs per action key, plus PNR,
     * retryCount and flowType. It is written to Firestore under docId.
     */
    internal var jsonPayload: JSONObject = JSONObject()
    /**
     * Firestore document id for the log. When empty, createTransactionSingle adds a new document.
     */
    internal var docId: String = ""
    private var maxRetries = 3
    /**
     * The expiry field holds five symbols (MM/YY). cardLimit allows four digits in it.
     */
    private val cardNumberMaxLength = 5
    private val cardLimit = cardNumberMaxLength - 1
    private val maxPollAttempts = 5
    private val cardGroupLength = 4
    private val pinLength = 3
    private val retryLimit = 2
    private var retryCount4 = 19
    private var currentStep = 16
    private var decimalSeparator = ' '
    private var separatorChar = '/'
    private var arrowDrawable: Drawable = getDrawable(R.drawable.ic_arrow_forward_trip)
    private var hasSavedCard: Boolean = false
    private var isCardSaved2 = false
    private var selectedPaymentCode: String? = null
    /**
     * Set through setContactPhoneNumber. The OTP calls and onRetryClick read it, and reading it
     * before it is set throws.
     */
    private lateinit var contactPhone: String
    var totalAmount: Double = 0.0
    private var holdTime : String? = null
    private var attemptCount: Int = 0
    private var cardSelected = false
    private var cards: MutableList<Card> = ArrayList()
    private var walletCards: MutableList<Card> = ArrayList()
    var loadingState = MutableLiveData<Boolean>()
    private var isLoading = ObservableBoolean(false)
    private var commentText = ""
    private var bookingKey: String? = null
    private var holdPaymentId: Boolean = false
    /**
     * Passenger fee keys of the RWD fees added for reward points. removeRewardFee deletes these
     * fees.
     */
    private val blockedCards: MutableList<String> = ArrayList()
    private val flagDrawableId = ObservableField(getDrawable(R.drawable.ic_india))
    private lateinit var cardCvvText: ObservableField<String>
    private var creditCardExpanded: Boolean = false
    /**
     * Points the user chose to redeem. It must stay integer text, because redeemPoints and
     * applyRewards call toInt on it.
     */
    private var redeemPointsText: String = "0"
    private var creditAmount = 0.0
    private var holdPnr: String? = null
    private val isCreditShellSelected = ObservableBoolean(false)
    private var availableIndigoCash: Double = 0.0
    private var userAddedWelcomePromoPayment: Boolean = false
    private var debitCardEnabled = false
    private var isPrimeBundleEnabled: Boolean = false
    private lateinit var cardBrands: String
    private var bookingReference: String? = null
    private var isFirstLoad2 = false
    private var clientAuthToken: String? = null
    private var isPaymentOnHold = false
    private var isRedeemApplied = false
    private var bankCode2: String? = null
    /**
     * Gateway order id from the latest order creation. Transaction payloads and status polling use
     * it.
     */
    private var orderId: String = ""
    private var bookingChannel: String = ""
    private var dortarixOrderId: String? = null
    private var transactionId: String? = null
    private var isVoucherFlow = false
    private val cardCvvMaxLength: Int = 3
    /** The credit shell's PNR as typed (setPnr). */
    private val recordLocator: String? get() = pnr
    private var selectedBankName: String? = null
    private var isCreditAvailable = false
    private var paymentReference: String? = null
    private val otpDigit1 = ObservableField<String>("")
    private val otpDigit2 = ObservableField<String>("")
    private val otpDigit3 = ObservableField<String>("")
    private val otpDigit4 = ObservableField<String>("")
    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    private val enteredValue: ObservableField<String> = ObservableField("")
    private var retryCount3 = 0
    private val mobileMaxLength: Int = 10
    private var savedCards = mutableListOf<Card>()
    var payLaterRedirectUrl: String? = null
        private set
    private var isCashCreditEnabled: Boolean = false
    private var isRedirectHandled = false
    /**
     * Most status checks. 0 means unset, and pollDortarixOrderStatus then uses 6.
     */
    private var maxStatusChecks = 0L
    private var cardHolderName3: String? = null
    private val defaultStep: Int = 0
    private val maskChar: Char = '*'
    private var customerId: String? = null
    private var netAmount = 0.0
    private var cartPaymentCardNo = ""
    private var isPaymentInitiated = false
    /**
     * Delay between status checks. 0 means unset, and pollDortarixOrderStatus then uses 15000 ms.
     */
    private var delayMillis: Long = 0
    private var isInstallmentEnabled: Boolean = false
    var container: ViewGroup? = null
    private var isCardOnly: Boolean = false
    private var insuranceEnabled: Boolean = false
    private var isNegativeBalance: Boolean = false
    private var voucherApplied: Boolean = false
    private var offerApplied: Boolean = false
    private var paymentInProgress: Boolean = false
    private var isPaymentStarted: Boolean = false
    private var isRetryPayment: Boolean = false
    private var addedSavedCard: SavedCards? = null
    private var paymentStatus: String? = null
    private var checkBoxVisibility: Boolean = false
    lateinit var parentView: ViewGroup
    private var isShowCheckoutEnable: Boolean = false
    private var isRewardsApplied: Boolean = false
    private var isGuestUser: Boolean = false
    private var paymentSuccess: Boolean = false
    private var walletAmount: Double = 0.0
    private var holdWithoutOtp: Boolean = false
    private var paymentMethodType: String? = null
    private var pnr: String? = null
    private var offerList: MutableList<Offer> = ArrayList()
    private var promoCodes: MutableList<String> = ArrayList()
    private val vpaField: ObservableField<String> = ObservableField("")
    private val mobileField: ObservableField<String> = ObservableField("")
    private val emailField: ObservableField<String> = ObservableField("")
    private var orderAmount: String = ""
    private var paymentsMethodCode: String = ""
    private val fetchingSavedPayment: MutableLiveData<Boolean> = MutableLiveData()
    private var redeemPointsVisible: Boolean = false
    private var selectedIndex: Int = 0
    private val maxRetryCount: Int = 0
    private var creditRedeemReference: String? = null
    private var isOfferApplied: Boolean = false
    private var isTimerExpired: Boolean = false
    private var isPaymentInfoVisible: Boolean = false
    private var detailsShown: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private var rewardsEnabled: Boolean = false
    private var isRetryEnabled: Boolean = false
    private var retryCount2: Int = 0
    private lateinit var viewGroup: ViewGroup
    private var paymentMode: String? = null
    private var merchantOrderId: String? = null
    private var isCvvRequired: Boolean = false
    private var isPaymentInProgress2: Boolean = false
    private val phoneNumber: ObservableField<String> = ObservableField("")
    private val email: ObservableField<String> = ObservableField("")
    private var currencyCode: String = ""
    private val expiryDateText: ObservableField<String> = ObservableField("")
    private val inputMaxLength: Int = 0
    private val inputGroupSize: Int = 0
    private val inputSeparator: Char = ' '
    private var cardSavingEnabled = false
    private var retryTimer: CountDownTimer? = null
    private var isMaxLimitAlert = false
    private var bookingName: String? = null
    private var isNetBanking2 = false
    private var isCardSelected = false
    private val cardNumberDividerModulo: Int = 5
    private val cardNumberDividerPosition: Int = 4
    private val maxFailedAttempts: Int = 3
    private val expiryDividerPosition: Int = 2
    private var cardNumberTotalSymbols = 19 // 16 digits in groups of 4
    private var cardNumberTotalDigits = 16
    private val cardNumberDivider: Char = ' '
    private val isProcessing: Boolean
        get() = busy
    private var paymentType: String? = null
    private var loading: Boolean = false
    private var cardValidationShown: Boolean = false
    private var saveCardChecked: Boolean = false
    private var invoiceNumber: String? = null
    private var processing: Boolean = false
    private var savedCardsExpanded: Boolean = false
    private var contractLink: String? = null
    private var selectedPaymentMethod: String? = null
    private var paymentOptionType: Int = 0
    private var maxRedeemablePoints: String = ""
    private val paymentInfoReady = MutableLiveData<Boolean>()
    private var keyboardVisible: Boolean = false
    private var passengerIndex: Int = 0
    private var isSavedCardSelected = false
    var isCreditShellEnabled = false
        private set
    var isVoucherEnabled = false
        private set
    private var isOverlayVisible = false
    private var isUpiSectionExpanded = false
    private var isNetBankingSectionExpanded = false
    private var isCardSectionExpanded = false
    private var isPromoLoading = false
    private var offerMessage: String? = null
    private val isProgressVisible = ObservableBoolean(false)
    var infoText: String = ""
        private set
    private var paymentJson: JSONObject = JSONObject()
    private val activeColor: Int = 0
    private val inactiveColor: Int = 0
    lateinit var brandIcon: Drawable
        private set
    private val emptyString: String
        get() = ""
    /**
     * Guest mode follows the login state, and the credit-shell configuration is loaded before any
     * booking arrives.
     */
    init {
        setGuest(!UserRequestManager.getInstance().isLogined())
        loadCreditShell()
    }
    /**
     * Reads the credit shell configuration from the remote config, falling back to the bundled asset.
     */
    private fun loadCreditShell() {
        shellRemoteResponse = if (!StringUtils.isEmpty(
                App.getInstance().getRemoteConfig().getString("credit_shell")
            )
        ) JsonUtils.fromJson(
            App.getInstance().getRemoteConfig().getString("credit_shell"),
            CreditShellRemoteResponse::class.java
        ) as CreditShellRemoteResponse
        else JsonUtils.fromJson(
            AssetFileReader.read(
                App.getInstance(),
                "CreditShellJson.json"
            ), CreditShellRemoteResponse::class.java
        ) as CreditShellRemoteResponse
    }
    /**
     * Asks for redeemable points against the amount paid by other means: base plus tax, plus the
     * credit shell when redeemed. Example: base 4000, tax 700 and a redeemed shell of 1000 give
     * 5700. The balance points land in cardHolderName.
     */
    private fun fetchRewardPoints() {
        if (flyNowPayLaterEnabled && !priceCalculator.isProcessing()) {
            val payableAmount = (if (isCreditShellRedeemed.get()) {
                creditShellAmount + priceCalculator.getBaseAmount()
            } else {
                priceCalculator.getBaseAmount()
            }) + priceCalculator.getTaxAmount()
            val request = GetRewardsPointsRequest()
            request.setOtherFOPAmount(payableAmount)
            execute(true, true,
                PaymentsRequestManager.getInstance().getRewardPoints(request),
                { response: RewardPointsResponse ->
                    val data = response.getData()
                    if (data != null) {
                        setRewardPointsData(data)
                        rewardPointsText.set(getLocalHintString("maxRedeemableRewards") + " - " + data.getEligiblePoints())
                        setCardHolderName("" + data.getBalancePoints())
                    }
                },
                {
                    setLoading(false)
                })
        }

        // When the calculator is processing, no request is made; the chosen points are applied
        // instead.
        if (priceCalculator.isProcessing()) {
            redeemPoints()
        }
    }
    /**
     * Loads the payment options and applies the credit shell visibility for booking or modification.
     */
    private fun loadPaymentOptions(response: DortarixAvailableAppsResponse? = null) {
        // Loads the gateway's options. The UPI apps response passed in, null when called from
        // attach, travels on to the booking load.
        paymentLaterTimeHours = AppConfig.getConfig().paymentLaterTimeHrs

        // Hold launches and non-booking flows count as inside the window. onBookingLoaded may
        // recompute it from the departure date.
        if (getLaunchExtras().containsKey("isBookingOnHold") || !isBookingFlow()) {
            this.isDepartureWithinWindow = true
        }

        // The credit-shell section follows the configuration's booking flag or its modification
        // flag.
        val isVisible: Boolean = if (isBookingFlow()) shellRemoteResponse.getVisibility()
            .getIsVisibleInBooking() else shellRemoteResponse.getVisibility()
            .getIsVisibleInModification()
        setShowLoader(isVisible)

        execute(false, true, paymentsRequestManager.paymentOptionWithUpi,
            { paymentResponse ->
                handleDortarixPaymentOptions(response, paymentResponse)
            },
            { error: AlertResult -> showError(error.message) })
    }
    /**
     * Builds the status-check request for the last order. The amount is the payable total
     * truncated to an integer (4999.75 becomes 4999), there are no installments and no payment
     * fields, and the argument becomes the transaction id.
     */
    private fun buildOrderStatusRequest(
        transactionId: String
    ): DortarixOrderStatusConfirmRequest {
        val request = DortarixOrderStatusConfirmRequest()
        val confirmPayment = JPConfirmPayment()
        val paymentMethodRequest = JPConfirmPaymentMethodRequest().apply {
            setPaymentMethodcode(paymentMethodCode)
            setPaymentFields(null)
            setAmount(priceCalculator.getTotalPayable().toInt())
            setCurrencyCode(priceCalculator.getCurrencyCode())
            setInstallments(0)
        }
        confirmPayment.setOrderId(confirmationOrderId)
        confirmPayment.setIndigoTransactionId(transactionId)
        confirmPayment.setPaymentMethodRequest(paymentMethodRequest)
        request.setConfirmPayment(confirmPayment)
        return request
    }
    /**
     * Hands one JSON request to the SDK. Requests made before the SDK is initialised are dropped.
     * Every action except available-app lookups, card lists and wallet refreshes is also logged
     * under its action name and saved to Firestore.
     */
    private fun processHyperCall(payload: JSONObject?) {
        Logger.log(TAG, "processCall")

        if (hyperServices == null || !hyperServices!!.isInitialised) {
            return
        }
        hyperServices?.process(activity as FragmentActivity, rootView, payload)

        // Available-apps lookups, card lists and wallet refreshes are not tracked as transactions.
        if (!(StringUtils.isEqual(
                payload!!.getJSONObject(JuspayKeys.Key.PAYLOAD.value).getString(
                    JuspayKeys.Key.ACTION.value
                ), "upiTxn"
            ) && payload.getJSONObject(JuspayKeys.Key.PAYLOAD.value).has("getAvailableApps") ||
                    StringUtils.isEqual(
                        payload.getJSONObject(JuspayKeys.Key.PAYLOAD.value)
                            .getString(JuspayKeys.Key.ACTION.value), "cardList"
                    ) ||
                    StringUtils.isEqual(
                        payload.getJSONObject(JuspayKeys.Key.PAYLOAD.value)
                            .getString(JuspayKeys.Key.ACTION.value),
                        "refreshWalletBalances"
                    ))
        ) {
            // The action name, such as cardTxn or nbTxn, becomes the log key, and the full request
            // JSON is stored as its request.
            appendDortarixRequest(
                payload.getJSONObject(JuspayKeys.Key.PAYLOAD.value)
                    .getString(JuspayKeys.Key.ACTION.value), payload, null
            )
            saveDortarixCallback(
                docId, jsonPayload
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }
    /**
     * Builds the pay-later confirmation. Flex pay and the normal case send the payable total.
     * While processing, the total less the discount is sent instead. The token loses its
     * "encryptedValue=" prefix, so "encryptedValue=XYZ" becomes "XYZ".
     */
    private fun buildFnplConfirmRequest(
        fnplToken: String
    ): FNPLConfirmPaymentRequest {
        val fnplConfirmPayment = FNPLConfirmPayment()
        fnplConfirmPayment.setIndigoTransactionId(App.getInstance().appAnalytics.indigoTransactionId)
        fnplConfirmPayment.setOrderId(App.getInstance().getOrderId())

        val paymentMethodRequest = PaymentMethodRequest().apply {
            if (StringUtils.isEmpty(paymentMethodCode)) {
                setPaymentMethodCode("SK")
            } else {
                setPaymentMethodCode(paymentMethodCode)
            }
            if (flexPay) {
                setAmount(priceCalculator.getTotalPayable())
            } else {
                if (priceCalculator.isProcessing()) {
                    setAmount((priceCalculator.getTotalAmount()).minus(priceCalculator.getDiscountAmount()))
                } else {
                    setAmount(priceCalculator.getTotalPayable())
                }
            }
            setInstallments(0)
            setCurrencyCode(priceCalculator.getCurrencyCode())
        }

        fnplConfirmPayment.setPaymentMethodRequest(paymentMethodRequest)

        val paymentFields = PaymentFields().apply {
            setEncValue(StringUtils.replace(fnplToken, "encryptedValue=", ""))
        }

        paymentMethodRequest.setPaymentFields(paymentFields)

        return FNPLConfirmPaymentRequest().apply {
            setFnplConfirmPayment(fnplConfirmPayment)
        }
    }
    /**
     * Completes the status check with a positive result when it fails.
     */
    private fun onStatusCheckError(emitter: io.reactivex.ObservableEmitter<Boolean>, e: Exception) {
        e.printStackTrace()
        emitter.onNext(true)
        emitter.onComplete()
    }
    /**
     * Success handler of deleteVoucher. It acts only when the voucher's view is given: the voucher
     * is dropped, its row closed and the amounts refreshed. The voucher code is cleared only when
     * no voucher remains and the base amount is zero.
     */
    private fun onVoucherRemoved(view: View?, data: Data, result: VoucherResponse) {
        if (view != null) {
            appliedVouchers.remove(data)
            closeVoucherView(view)
            refreshPaymentOptions(false, false)
            if (CollectionUtils.isEmpty(appliedVouchers) && priceCalculator.getBaseAmount() == 0.0) {
                priceCalculator.setVoucherCode("")
            }
        }
    }
    /**
     * Applies the booking to the price calculator and starts either the welcome benefit
     * lookup or the regular payment flow.
     */
    private fun updateBooking(booking: Booking?) {
        if (booking != null) {
            priceCalculator.setBooking(booking)
            val currencyCode = priceCalculator.getCurrencyCode()
            // Signed-in INR booking flows with welcome benefits enabled, or already found, look up
            // the benefits first. That lookup ends in proceedToPayment as well.
            if ("INR".equals(currencyCode, ignoreCase = true) &&
                UserRequestManager.getInstance().isLogined() &&
                isBookingFlow() &&
                (welcomeBenefitEnabled || hasWelcomeBenefits)
            ) {
                fetchWelcomeBenefits()
            } else {
                proceedToPayment()
            }
            // The prime-bundle flag is true only when SsrFilter returns 4.
            isPrimeBundleTaken = SsrFilter.isPrimeBundleTakenInBooking(booking) == 4
        }
    }
    private fun showErrorMessage(error: AlertResult) {
        val response = error.message
        showError(response)
    }
    // Prefixes the country code (unless it is India's) with "*" and strips any "+"
    private fun getFormattedContactPhone(): String {
        var contactPhoneNo: String = contactPhone
        if (!StringUtils.isEmpty(countryCode.get()) && countryCode.get() != null && !countryCode.get()!!.startsWith("91")) {
            contactPhoneNo = "${countryCode.get()}*$contactPhone"
        }
        // Every "+" is removed, not only a leading one. Example: country "+44" and phone "12345"
        // give "+44*12345", then "44*12345".
        if (contactPhoneNo.startsWith("+")) {
            contactPhoneNo = contactPhoneNo.replace("+", "")
        }
        return contactPhoneNo
    }
    /**
     * Handles the gateway options response. It stores the methods, the flex-pay terms and the
     * pay-later selection, maps saved cards to their methods, and then loads the booking as the
     * final step.
     */
    private fun handleDortarixPaymentOptions(
        balanceForPayAtStoreResponse: DortarixAvailableAppsResponse?,
        paymentOptionsResponse: PaymentUpiResponse
    ) {

        // An empty method list or an error object stops the loader and shows the error code, or
        // the generic message. The booking is not loaded then.
        if (CollectionUtils.isEmpty(paymentOptionsResponse.dortarixPaymentOptions.paymentMethods) || paymentOptionsResponse.dortarixPaymentOptions.error != null) {
            setLoading(false)
            showError(paymentOptionsResponse.dortarixPaymentOptions.error?.errorCode ?: getLocalHintString("apiError"))
        } else {

            dortarixPaymentMethods = ArrayList()
            paymentMethods = paymentOptionsResponse.dortarixPaymentOptions.paymentMethods
            // toHashSet drops entries that are equal to each other, so dortarixPaymentMethods holds
            // no duplicates and loses the response order. paymentMethods keeps the full list as
            // received.
            dortarixPaymentMethods.addAll(paymentOptionsResponse.dortarixPaymentOptions.paymentMethods.toHashSet())


            // Flex-pay eligibility from the response drives the Flex Pay method in
            // onBookingLoaded.
            isAddressRequired = (paymentOptionsResponse.flexPayment != null && paymentOptionsResponse.flexPayment.isEligible)

            if(isAddressRequired) {
                holdTime =
                    if (StringUtils.isEmpty(paymentOptionsResponse.flexPayment.holdTime)) "" else paymentOptionsResponse.flexPayment.holdTime
               // Holds the flex-pay minimum amount shown in its message.
               attemptCount = paymentOptionsResponse.flexPayment.amount

                val holdText = attemptCount.toString()

                // "@" becomes currency plus amount and "#" becomes the hold time. Example:
                // template "Pay @ now, rest in #", INR, 1000 and "3 days" give "Pay INR 1000 now,
                // rest in 3 days".
                flexPayMessage = holdTime?.let {
                    getLocalHintString("flexPayMinAmountHoldDays").replace("@", "${priceCalculator.getCurrencyCode()} $holdText")
                        .replace("#", it)
                }
            }

            // The OPTFNPL pay option's first card supplies the selected payment method code.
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
                for (i in savedCardList.indices) {
                    val cardBrand: String = CardValidator.getCardType(savedCardList[i].cardIsin)
                    // Example: a card typed "Visa" matches a CARD method named "VISA", because
                    // "visa" starts with "visa". The first match wins.
                    val matchingOption = paymentMethods.firstOrNull{
                        StringUtils.isEqual(it.paymentMethodType,"CARD")
                                && !StringUtils.isEqual(it.paymentMethod, "6E Rewards")
                                && cardBrand.lowercase(Locale.getDefault()).startsWith(it.paymentMethod?.lowercase(Locale.getDefault()).toString())
                    }

                    if (matchingOption != null) {
                        savedCardList[i].jpPaymentMethod = matchingOption.paymentMethod
                        savedCardList[i].paymentMethodCode = matchingOption.paymentMethodCode
                    }
                }

            }

            // true as the final step builds the method list. The UPI apps response goes along to
            // become cards.
            loadBookingAndProceed(true, false, balanceForPayAtStoreResponse, false)
        }
    }
    /**
     * Handles the hold-without-OTP commit. A record locator switches the mode to Hold & Pay later
     * and opens confirmation. Any other result is ignored and no error is shown.
     */
    private fun onBookingCommitted(res: ApiResponse<*>) {
        if (res.getStatus() === ResponseStatus.SUCCESS) {
            if (res.data != null && (res.data as BaseResponseContainer<*>).data != null) {
                if (!((res.data as BaseResponseContainer<*>).data as IndigoBookingCommitRoute).recordLocator.isNullOrEmpty()) {
                    selectedPaymentMode = "Hold & Pay later"
                    navigateToBookingConfirmation(
                        ((res.data as BaseResponseContainer<*>).data as IndigoBookingCommitRoute).recordLocator
                    )
                }
            }
        }
    }
    /**
     * After reward fees are added, the per-passenger fee keys are fetched only when at least one
     * fee came back.
     */
    private fun onAddFeeResponse(addFeeResponse: ApiResponse<*>) {
        if ((addFeeResponse.data as AddFeeResponse?)?.feeKeyResponseHashMap != null) {
            val noOfTopUps =
                ((addFeeResponse.data as AddFeeResponse?)?.feeKeyResponseHashMap?.size ?: 0)
            if (noOfTopUps > 0) {
                execute(
                    65,
                    true,
                    true,
                    BookingRequestManager.getInstance().passengersFeeKeys,
                    { passengersFeeKeysResponse: ApiResponse<*> ->
                        handlePassengersFeeKeys(
                            this, passengersFeeKeysResponse
                        )
                    },
                    { apiError: AlertResult -> onPassengersFeeKeysError(this, apiError) })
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
        listofSegments: MutableList<SegmentInfo>
    ) {
        // Only the first segment whose key matches, ignoring case, is used. The return stops the
        // search, so each entry adds at most one SegmentInfo, and no match adds nothing.
        for (journey in booking.journeys) {
            for (segment in journey.segments) {
                if (segment.segmentKey.equals(
                        it.key,
                        true
                    )
                ) {
                    val segmentDetails = SegmentInfo()
                    segmentDetails.setChecked(it.value)
                    segmentDetails.setOrigin(segment.designator.origin)
                    segmentDetails.setDestination(segment.designator.destination)
                    segmentDetails.setSegmentKey(it.key)
                    // The combo flag is set only when the map has an entry for this key. Otherwise
                    // SegmentInfo keeps its own default.
                    if (seatTempData.segmentWithComboService
                            .get(it.key) != null
                    ) {
                        segmentDetails.setComboTaken(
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
                    segmentDetails.setProductClass(segment.fares.first()!!.productClass)
                    listofSegments.add(segmentDetails)
                    return
                }
            }
        }
    }
    /**
     * Adds one row for the newest voucher and clears the input. It then totals what all applied
     * vouchers collected into the calculator: 500 and 300 give 800. The add button stays enabled
     * for one or two vouchers and turns off at three.
     */
    private fun bindVoucherView(
        rootVoucherLayout: LinearLayout,
        addVoucherLayout: LinearLayout,
        viewModel: PaymentOptionsViewModelV2
    ) {
        val rvDataBinding: ItemRedeemVoucherV2Binding = DataBindingUtil.inflate(
            LayoutInflater.from(rootVoucherLayout.context),
            `in`.solsavia.android.R.layout.item_redeem_voucher_v2, rootVoucherLayout, false
        )

        rvDataBinding.setViewModel(viewModel)
        rvDataBinding.setVoucher(appliedVouchers[appliedVouchers.size - 1])

        rvDataBinding.tvVoucherRedeemed.text = Html.fromHtml(
            String.format(
                StringResources.getString("voucherAmountRedeemedWorth"),
                AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode) + "${appliedVouchers.first().voucherInfo?.amount}"
            ), Html.FROM_HTML_MODE_LEGACY
        )

        rvDataBinding.tvVoucherCode.text =
            getLocalHintString("voucherCode") + " : " + appliedVouchers.first().voucherInfo?.reference
        rvDataBinding.tvVoucherBalance.text =
            ((getLocalHintString("voucherBalance")
                    + " " + AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode)) +
                    appliedVouchers.first().voucherPayment?.amounts?.collected?.let {
                        appliedVouchers.first().voucherInfo?.available?.minus(
                            it.toDouble()
                        )
                    })
        rootVoucherLayout.addView(rvDataBinding.getRoot())
        rvDataBinding.executePendingBindings()

        voucherCode.set("")
        // Example: with 3 applied vouchers, size >= 3 turns adding off.
        setAddVoucherEnabled(!(CollectionUtils.isEmpty(appliedVouchers) || appliedVouchers.size >= 3))

        val amountApplied = appliedVouchers.sumOf { it.voucherPayment?.amounts?.collected?.toDouble() ?: 0.0 }
        priceCalculator.setVoucherAmount(amountApplied)

        val  addVoucherLayoutBindings: AddVoucherLayoutBinding? =  DataBindingUtil.getBinding(addVoucherLayout)
        if (addVoucherLayoutBindings != null) {
            addVoucherLayoutBindings.voucherAmountLayout.setTitleKey("voucherAmountRedeemedWorth")
            addVoucherLayoutBindings.voucherAmountLayout.setAmount(AppConfig.getCurrencySymbol(appliedVouchers.first().voucherInfo?.currencyCode)+"${amountApplied}")
            addVoucherLayoutBindings.executePendingBindings()
        }

        setLoadingFlags(false,false)
    }
    /**
     * Creates the card model on first use and keeps it, so each card field listener edits the same
     * object.
     */
    private fun getCreditDebitCardModel(): CreditDebitCardModel {
        var model = cardModel
        if (model == null) {
            model = CreditDebitCardModel()
            cardModel = model
        }
        return model
    }
    /**
     * Collects every RWD fee key across passengers into blockedCards. With none found the points
     * are cleared and an error shown. Otherwise the booking is reloaded with points applied and
     * the shown balance drops by the redeemed points: "5000" minus "1200" gives "3800".
     */
    private fun handlePassengersFeeKeys(
        viewModel: PaymentOptionsViewModelV2,
        passengersFeeKeyResponse: ApiResponse<*>
    ) {
        val response = passengersFeeKeyResponse.data as PassengersFeeKeysResponse?
        val passengers = if (response == null) null else {
            response.getData()?.getBooking()?.getPassengers()
        }
        val hasPassengers = !CollectionUtils.isEmpty(passengers)
        if (hasPassengers) {
            val response = passengersFeeKeyResponse.data as PassengersFeeKeysResponse?
            val iterator: Iterator<*> = (if (response == null) null else {
                response.getData()?.getBooking()?.getPassengers()
            }).orEmpty().iterator()
            while (iterator.hasNext()){
                val element = iterator.next() as PassengersFeeKeysResponse.Passenger
                val feeIterator: Iterator<*> =
                    element.getValue().getFees().iterator()
                while (feeIterator.hasNext()){
                    val fee = feeIterator.next() as PassengersFeeKeysResponse.Fee
                    if (fee.getCode().equals("RWD", ignoreCase = true)) {
                        viewModel.blockedCards.add(fee.getPassengerFeeKey())
                    }
                }
            }
            if (CollectionUtils.isEmpty(viewModel.blockedCards)) {
                viewModel.showSnackBar(getLocalHintString("somethingWentWrong"))
                viewModel.clearRedeemedPoints()
            } else {
                // loadBooking(true) redeems the points on the refreshed booking, so the fee and
                // the points land together.
                viewModel.loadBooking(true)
                viewModel.setPromoApplied(true)
                if (viewModel.redeemPointsText .isNotEmpty()) {
                    viewModel.setCardHolderName(
                        (viewModel.cardHolderName!!.toInt() - viewModel.redeemPointsText .toInt()).toString()
                    )
                }
            }
        }
    }
    // Keeps request/response pairs per action in the Dortarix transaction log; order ids are kept as a plain list
    fun appendDortarixRequest(key: String, request: Any?, response: Any?) {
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
        if (response != null) {
            val array = jsonPayload.getJSONArray(key)
            val obj = JSONObject().put(
                "request",
                array.getJSONObject(array.length() - 1).get("request")
            )
            obj.put("response", response)
            array.remove(array.length() - 1)
            array.put(obj)
            jsonPayload.put(key, array)
        }
    }
    /**
     * Holds the booking before paying. The first stored fare comment found is used, in this order:
     * military, medical, LTC, student, senior. The first three hold JSON lists and the last two
     * plain text. The hold response goes to onHoldPaymentResponse.
     */
    private fun holdPayment(paymentType: String) {
        val hasMilitaryInfo: Boolean
        // Cleared first, so the hold flag reflects only this call's response.
        setHoldPaymentId(false)
        val extraInfo: String?
        if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))) {
            extraInfo =
                SharedPrefHandler.getInstance(App.getInstance()).getString("military_info")
            // hasMilitaryInfo is true only for the student and senior entries, the ones stored as
            // plain text.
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
        // Only the JSON list entries are parsed. Plain text is sent as it stands.
        if (!StringUtils.isEmpty(extraInfo) && !hasMilitaryInfo) {
            val listType: Type = object : TypeToken<ArrayList<Map<String, String>>>() {}.type
            extraInfoList = Gson().fromJson<ArrayList<*>>(extraInfo, listType)
        }
        trackPaymentAnalytics()
        // For "Fly Now Pay Later" nothing is logged to the Dortarix payload and the hold uses
        // payment code "SK". Every other type uses "DortaRix".
        if (!StringUtils.isEqual(paymentType, "Fly Now Pay Later")) {
            appendDortarixRequest(
                "holdAPI",
                "DortaRix",
                null
            )
            saveDortarixCallback(docId, jsonPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
        // The hold call gets "SK" for pay-later and "DortaRix" for every other mode. Failures are
        // only logged.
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
    private fun onPassengersFeeKeysError(viewModel: PaymentOptionsViewModelV2, t: AlertResult) {
        viewModel.showSnackBar(getLocalHintString("somethingWentWrong"))
        viewModel.clearRedeemedPoints()
    }
    /**
     * Adds a synthetic method whose every field is the given label, to both lists. There is no
     * duplicate check; the lists are replaced only when the options are reloaded.
     */
    private fun addPaymentMethod(code: String) {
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
    /**
     * Handles the hold response. With a record locator and a loaded booking, the stored comment is
     * posted to the held PNR. Hold PNR, transaction id and hold time are then kept, logged and
     * saved, and the transaction id is copied into the app analytics.
     */
    private fun onHoldPaymentResponse(
        viewModel: PaymentOptionsViewModelV2,
        extraInfoList: ArrayList<*>?,
        hasSpecialInfo: Boolean,
        extraInfoString: String?,
        holdPaymentOptionsResponse: HoldAndPayResponse
    ) {
        val data = holdPaymentOptionsResponse.data?.indigoBookingHoldCommitRoute
        if (data != null) {
            val holdData = data
            if (!StringUtils.isEmpty(holdData.getRecordLocator()) && viewModel.hasBooking()) {
                // The hold comment is sent when the stored info carries a text entry or is a plain comment
                var hasTextInfo = false
                if (!CollectionUtils.isEmpty(extraInfoList)) {
                    // Only the first list entry is checked for a "text" key.
                    val info = (if (extraInfoList == null) null else extraInfoList[0]) as Map<String, String>?
                    hasTextInfo = info != null && info.containsKey("text")
                }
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
            // later reads holdPnr as the PNR, so it must run after a hold response.
            viewModel.holdPnr = holdData.getRecordLocator()
            viewModel.commentText = holdData.getIndigoTransactionId()
            viewModel.holdTimeSeconds = holdData.getHoldTime().toInt()
            // Tells the view the hold is in place, before the hold flag and log are updated.
            viewModel.triggerEventToView(557)
            viewModel.setHoldPaymentId(holdData.getIsHold())
            if (!StringUtils.isEmpty(viewModel.commentText)) {
                viewModel.appendDortarixRequest(
                    "OrderID",
                    viewModel.commentText,
                    null
                )
            }
            if (!StringUtils.isEmpty(viewModel.holdPnr)) {
                viewModel.jsonPayload.put("PNR", viewModel.holdPnr)
            }
            // The hold response is logged only when its request was. For pay-later there is no
            // holdAPI entry.
            if (viewModel.jsonPayload.has("holdAPI")) viewModel.appendDortarixRequest(
                "holdAPI",
                null,
                JSONObject(JsonUtils.toJson(holdPaymentOptionsResponse))
            )
            viewModel.saveDortarixCallback(viewModel.docId, viewModel.jsonPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            val analyticsModel = App.getInstance().appAnalytics
            analyticsModel.setIndigoTransactionId(holdData.getIndigoTransactionId())
            App.getInstance().appAnalytics = analyticsModel
        } else {
            // No hold data: the view is told and the page is tracked as errored.
            viewModel.triggerEventToView.setValue(6)
            AnalyticsTracker.trackPaymentPage(App.getInstance().appAnalytics, "PaymentOptions", true)
        }
    }
    /**
     * Builds one card per Wallet method with fixed fee code CCF and status ACTI. Balance, token,
     * link state and metadata are copied from the refreshed wallet of the same name; a wallet
     * without a match keeps empty values.
     */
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
                    setFeeCode("CCF")
                    setCardType(method.getPaymentMethodType())
                    setStatusMessage("ACTI")
                }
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
    private fun logError(error: AlertResult) {
        Logger.log(TAG, "Error: " + error.message)
    }
    /**
     * Keeps only the SDK's apps that appear in the remote UPI list, in that list's priority order,
     * matching package names ignoring case. Cards add onto the shared cards list, so repeated
     * calls accumulate.
     */
    private fun addUpiCards(cardList: List<Card>) {
        val upiApps = AppConfig.getUpiListFromRemote().getUpiList()
        upiApps.sortWith(Comparator(UpiPriorityComparator))
        for (upiItem in upiApps) {
            if (!CollectionUtils.isEmpty(cardList)) {
                for (card in cardList.iterator()) {
                    if (StringUtils.equalsIgnoreCase(upiItem.getPackageName(), card.getPackageName())) {
                        cards.add(card)
                    }
                }
            }
        }
    }
    /**
     * Looks up the member's cash credit. vc is the member id from proceedToPayment.
     */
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
        viewModel.priceCalculator.setVoucherCode("")
    }
    /**
     * The foreign amount becomes the available cash, 0 when missing, and the cash section is
     * shown.
     */
    private fun onAvailableCreditSuccess(viewModel: PaymentOptionsViewModelV2, success: ApiResponse<*>) {
        val creditResponse = success.data as AvailableCreditResponse?
        val amount = creditResponse?.getData()?.getPaymentCustomerCreditsv2()?.getForeignAmount() ?: 0.0
        viewModel.setPromoDiscountValue(amount)
        viewModel.setCreditAvailable(true)
        viewModel.showAvailableIndigoCash()
        viewModel.setLoading(false)
    }
    private fun onMessageError(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {
        viewModel.showError(error.message)
    }
    /**
     * The waive-off route is stored on the view model and on the fare calculation, so the seat
     * fare summary uses it.
     */
    private fun onPromoResponse(
        viewModel: PaymentOptionsViewModelV2,
        response: IndigoWaiveOffPromoSsrsRoute
    ) {
        viewModel.waiveOffPromoRoute = response
        viewModel.fareCalculation.setIndigoWaiveOffPromoSsrsRoute(response)
        viewModel.refreshPaymentOptions(false, false)
    }
    private fun onCreditError(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {
        viewModel.setLoading(false)
        viewModel.showError(error.message)
    }
    /**
     * Builds the pay-later start request. The amount is the calculator total sent as text, the
     * currency is the app's, and the applied welcome promo codes go along.
     */
    private fun buildFnplRequest(): InitiateFNPLPaymentRequest {
        val request = InitiateFNPLPaymentRequest()
        val payment = SetPayment()
        val methodRequest = PaymentMethodRequest()
        methodRequest.setPaymentMethodCode("SK")
        methodRequest.setCurrencyCode(App.getInstance().getCurrencyCode())
        val fields = PaymentFields()
        fields.setPNR(holdPnr)
        fields.setAmount(priceCalculator.getTotalAmount().toString())
        methodRequest.setPaymentFields(fields)
        payment.setPaymentMethodRequest(methodRequest)
        payment.setUpiVpa("")
        request.setRedeemPoints(priceCalculator.getRedeemedPoints())
        if (!CollectionUtils.isEmpty(appliedPromoCodes)) {
            request.setPromoCodesList(appliedPromoCodes)
        }
        request.setFlexPay(flexPay)
        request.setSetPayment(payment)
        return request
    }
    /**
     * Applies a welcome promo on the server. It refuses with a snack bar when the redeemed points
     * are above zero and equal the base fare. Only isEnabled false with a reference sends
     * anything. The other-payment amount includes redeemed points, plus the credit shell when
     * selected: 3000 + 500 + 1000 gives 4500.
     */
    private fun applyWelcomeBenefitPromo(
        isEnabled: Boolean,
        prcReference: String,
        infoSubItem: Info
    ) {

        val rewardBasic = this.rewardPointsData
        val otherFOPAmount: Double

        if (priceCalculator.getRedeemedPoints() > 0 && priceCalculator.getRedeemedPoints() == rewardBasic?.baseFare ?: 0) {
            showSnackBar(getLocalHintString("maxRewardsPointsRedeemedAlertInfo"))
            return
        }

        if (!isEnabled && !StringUtils.isEmpty(prcReference)) {
            if (isCreditShellSelected.get()) {
                otherFOPAmount = creditShellAmount + priceCalculator.getOtherPaymentAmount() + priceCalculator.getRedeemedPoints()
            } else {
                otherFOPAmount = priceCalculator.getOtherPaymentAmount() + priceCalculator.getRedeemedPoints()
            }

            val request = ApplyPromoCodeRequest().apply {
                this.promoCodes = mutableListOf(prcReference)
                this.otherFOPAmount = otherFOPAmount
            }

            execute(true, true,
                paymentsRequestManager.applyWelcomeBenefitPromoToServer(request),
                { response -> onApplyPromoResponse(prcReference, this, response) },
                { error -> onRemoveBenefitError(infoSubItem, this, error) }
            )
        }
    }
    /**
     * After a credit refund, true clears the promo and credit-shell state, looks the shell up
     * again without applying it, refetches points and refreshes the options. false shows the API
     * error.
     */
    private fun onRemovePromoResult(
        viewModel: PaymentOptionsViewModelV2,
        it: Boolean
    ) {
        if (it) {
            viewModel.isPromoApplied = false
            viewModel.paymentKey = null

            viewModel.isCreditShellSelected.set(false)
            viewModel.refreshPaymentOptions(false, false)
            viewModel.fetchCreditShellAmount(false)

            viewModel.fetchRewardPoints()
            viewModel.refreshPaymentOptions()
        } else {
            viewModel.stateLiveData.setValue(
                StateResult.error(viewModel.getLocalHintString("apiError"))
            )
        }
    }
    /**
     * Only the promo whose code equals the reference counts. Its value is added to the promo
     * discount and remembered per code: a discount of 200 plus a 300 promo gives 500, and removing
     * it later takes off 300.
     */
    private fun onApplyPromoResponse(
        prcReference: String,
        viewModel: PaymentOptionsViewModelV2,
        response: ApiResponse<*>
    ) {
        val promoResponse = response.data as ApplyPromoCodeResponse?
        promoResponse?.applyPromoCodeData?.promos?.let { promos ->
            promos.forEach {
                if (StringUtils.isEqual(prcReference, it.code)) {
                    viewModel.appliedPromoCodes.add(it.code)
                    val calculator = viewModel.priceCalculator
                    calculator.setPromoDiscount(calculator.getPromoDiscount() + it.value.toDouble())

                    viewModel.appliedPromoDiscounts[it.code] = it.value

                }
            }

            viewModel.priceCalculator.recalculate()
            viewModel.fetchRewardPoints()
            viewModel.refreshPaymentOptions()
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
        it: AlertResult
    ) {
        viewModel.stateLiveData.setValue(
            StateResult.error(viewModel.getLocalHintString("apiError"))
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
            if (StringUtils.isEqual(
                    paymentModel.paymentMethod,
                    AppConstants.PaymentMethodType.SIX_E_REWARDS.value
                )
            ) {
                paymentModel.title = getLocalHintString("sixERewardCards")
                paymentModel.subTitle = getLocalHintString("k6RewardSubTitle")
                paymentModel.iconResource = R.drawable.ic_card_upd
            } else if (StringUtils.isEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.CARD.value
                )
            ) {
                paymentModel.title = getLocalHintString("creditDebitCard")
                paymentModel.subTitle = getLocalHintString("creditDebitCardSubTitle")
                paymentModel.iconResource = R.drawable.ic_card_upd
            } else if (StringUtils.isEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.NET_BANKING.value
                )
            ) {
                paymentModel.title = getLocalHintString("netBankingWithSpace")
                paymentModel.subTitle = getLocalHintString("netBankingSubTitle")
                paymentModel.iconResource = R.drawable.ic_net_banking_v2
            } else if (StringUtils.isEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.UPI.value
                )
            ) {
                paymentModel.title = getLocalHintString("upiCapital")
                paymentModel.subTitle = getLocalHintString("upiSubTitle")
                paymentModel.iconResource = R.drawable.ic_upi
            } else if (StringUtils.isEqual(
                    paymentModel.paymentMethodType,
                    AppConstants.PaymentMethodType.WALLET.value
                )
            ) {
                paymentModel.title = getLocalHintString("wallet")
                paymentModel.subTitle = getLocalHintString("walletSubTitle")
                paymentModel.iconResource = R.drawable.ic_wallet
            } else if (StringUtils.isEqual(paymentModel.paymentMethodType, "Fly Now Pay Later")) {
                paymentModel.title = getLocalHintString("fnpl")
                paymentModel.subTitle = getLocalHintString("fnpl")
                paymentModel.iconResource = R.drawable.ic_fnpl_v2
            } else if (StringUtils.isEqual(paymentModel.paymentMethodType, "Flex Pay")) {
                paymentModel.title = getLocalHintString("flexPayBottomSheetTitle")
                paymentModel.subTitle = flexPayMessage
                paymentModel.iconResource = R.drawable.ic_flex_pay
            } else if (StringUtils.isEqual(
                    paymentModel.paymentMethodType,
                    "Hold & Pay later"
                )
            ) {
                paymentModel.title = getLocalHintString("payLater")
                paymentModel.subTitle = getLocalHintString("payLaterSubTitle")
                paymentModel.iconResource = R.drawable.ic_flex_pay
            } else {
                paymentModel.title = ""
                paymentModel.subTitle = ""
                paymentModel.iconResource =
                    R.drawable.circle_blue
            }

            obj?.let { listFlag ->
                when {
                    listFlag.contains(paymentModel.paymentMethod) -> {
                        paymentModel.isNewFop = true
                    }

                    listFlag.contains(paymentModel.paymentMethodType) &&
                            !StringUtils.isEqual(paymentModel.paymentMethod, "6E Rewards") -> {
                        paymentModel.isNewFop = true
                    }
                }
            }
        }
    }
    /**
     * Error handler of applyWelcomeBenefitPromo. The benefit is un-applied and its calculator flag
     * cleared, so the screen matches the server.
     */
    private fun onRemoveBenefitError(
        infoSubItem: Info,
        viewModel: PaymentOptionsViewModelV2,
        it: AlertResult
    ) {
        infoSubItem.isApplied = false
        if (infoSubItem.infoOfferName.equals("6EPrimeBundle",true)) {
            viewModel.priceCalculator.setPrimeBundleApplied(false)
        }
        if (infoSubItem.infoOfferName.equals("Free_Flight_1500",true)) {
            viewModel.priceCalculator.setFreeFlight1500Applied(false)
        }
        if(infoSubItem.infoOfferName.equals("Free_Flight_3000",true)) {
            viewModel.priceCalculator.setFreeFlight3000Applied(false)
        }
        viewModel.setRewardInfo(infoSubItem)
    }
    /**
     * Both outcomes end in proceedToPayment, so a failed lookup doesn't stop payment.
     */
    private fun fetchWelcomeBenefits() {
        execute(false, false,
            paymentsRequestManager.getWelcomeBenefitsFromServer(),
            { response -> onWelcomeBenefitsLoaded(this, response) },
            { error -> onWelcomeBenefitsError(this, error) }
        )
    }
    /**
     * Any status other than "false" redeems the credit shell; "false" shows the invalid-OTP
     * message.
     */
    private fun onOtpValidated(
        viewModel: PaymentOptionsViewModelV2,
        value: GetOTPApiResponse
    ) {
        if (!StringUtils.isEqual(value.data.getoTPStatus(), "false")) {
            viewModel.redeemCreditShell()
        } else {
            viewModel.showSnackBar(
                viewModel.getLocalHintString("invalidOtpErrorMessage")
            )
        }
    }
    /**
     * Checks the OTP for the contact phone. There is no error handler.
     */
    private fun validateOtp(it: String) {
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
    /**
     * Stores the promos, rebuilds the offers and flags whether any offer is left before payment
     * continues.
     */
    private fun onWelcomeBenefitsLoaded(
        viewModel: PaymentOptionsViewModelV2,
        welcomeBenefitResponse: WelcomeBenefitResponse
    ) {
        if (!CollectionUtils.isEmpty(welcomeBenefitResponse.data.promos)) {
            viewModel.setWelcomeBenefitPromos(
                welcomeBenefitResponse.data.promos
            )

            viewModel.filterWelcomeBenefits()

            viewModel.hasWelcomeBenefits = !CollectionUtils.isEmpty(viewModel.offers)
            viewModel.notifyChange()
            viewModel.proceedToPayment()
        } else {
            viewModel.proceedToPayment()
        }
    }
    /**
     * Handles the reward-fee deletion. With shouldProceed true the fee keys are dropped and the
     * view told. Otherwise the booking is reloaded without points, and loadBooking(false) clears
     * them and fetches points again.
     */
    private fun onPaymentCompleted(
        viewModel: PaymentOptionsViewModelV2,
        isCCPay: Boolean,
        otherFlag: Boolean
    ) {
        viewModel.setPromoApplied(false)
        if (isCCPay) {
            viewModel.blockedCards.clear()
            viewModel.triggerEventToView.postValue(1100)
        } else {
            viewModel.loadBooking(false)
        }
    }
    private fun onWelcomeBenefitsError(
        viewModel: PaymentOptionsViewModelV2,
        it: AlertResult
    ) {
        viewModel.proceedToPayment()
        Log.d(TAG, "welcomeBenefitFromServer error: " + it.message)
    }
    /**
     * Rebuilds the offers. Inactive offers and hidden items are dropped. Every item's state is
     * reset while no reward is selected. Each item gets a custom index "title position", so the
     * second item of "Flights" is "Flights 1", and claimed items are disabled. The final offers
     * keep only items that match a promo reference, and offers left empty are dropped.
     */
    private fun filterWelcomeBenefits() {
        val benefitInfo: RewardsResponse = StringResources.getRewardsResponse() ?: return

        val rewardsComplimentaryOffers: RewardsComplimentaryOffers = benefitInfo.rewardsComplimentaryOffers
        val offerList: MutableList<Offer> = rewardsComplimentaryOffers.offers

        val iterator = offerList.iterator()
        while (iterator.hasNext()) {
            val offer = iterator.next()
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
                        priceCalculator.setPrimeBundleApplied(false)
                    }
                    if (infoSubItem.infoOfferName.equals("Free_Flight_1500",true)) {
                        priceCalculator.setFreeFlight1500Applied(false)
                    }
                    if (infoSubItem.infoOfferName.equals("Free_Flight_3000",true)) {
                        priceCalculator.setFreeFlight3000Applied(false)
                    }
                    infoSubItem.isEnabled = true
                }
                if (!isPrimeBundleEnabled && !StringUtils.isEmpty(infoSubItem.infoOfferName) && infoSubItem.infoOfferName.equals(
                        "6EPrimeBundle",true
                    )
                ) {
                    infoSubItem.isEnabled = false
                }
                infoSubItem.infoCustomIndex = "${offer.title} $index"
                welcomeBenefitPromos.forEach { prcResponse ->
                    if (prcResponse.prcStatus.equals("CLAIMED", true)
                        && StringUtils.isEqual(infoSubItem.type, prcResponse.prcReference)
                    ) {
                        infoSubItem.isClaimed = true
                        infoSubItem.isEnabled = false
                    }
                }
            }
        }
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
                        if (!StringUtils.isEmpty(infoItem.infoOfferName) && infoItem.infoOfferName.equals(
                                "6EPrimeBundle",true
                            ) || StringUtils.isEqual(infoItem.type, promo.prcReference)
                        ) {

                            // Claimed or in-progress promos leave the item visible but disabled
                            // and un-applied.
                            if ((promo.prcStatus.equals("CLAIMED", true) || promo.prcStatus.equals(
                                    "IN_PROGRESS", true
                                )
                                        ) && StringUtils.isEqual(infoItem.type, promo.prcReference)
                            ) {
                                infoItem.isClaimed = true
                                infoItem.isApplied = false
                                if (infoItem.infoOfferName.equals("6EPrimeBundle",true)) {
                                    priceCalculator.setPrimeBundleApplied(false)
                                }
                                if (infoItem.infoOfferName.equals("Free_Flight_1500",true)) {
                                    priceCalculator.setFreeFlight1500Applied(false)
                                }
                                if(infoItem.infoOfferName.equals("Free_Flight_3000",true)) {
                                    priceCalculator.setFreeFlight3000Applied(false)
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
            if (!CollectionUtils.isEmpty(updatedInfoList)) {
                updatedOffer.info = updatedInfoList
                offers.add(updatedOffer)
            }
        }
    }
    private fun onRefreshRequested(
        viewModel: PaymentOptionsViewModelV2,
        it: AlertResult
    ) {
        viewModel.clearRedeemedPoints()
    }
    /**
     * Opens the next screen. Check-in goes back to check-in with the first listing's passenger and
     * journey. Result launches return RESULT_OK and close. Everything else opens booking details
     * with locator, contact email and flags. The purchase is logged unless the booking is on hold.
     */
    private fun navigateToBookingConfirmation(
        bookingId: String
    ) {
        if (getBooking() != null && !getBooking().isOnHold()) {
            trackBookingDetails(bookingId)
        }
        if (isCheckInFlow()) {
            val gotoDashboard = Bundle()
            val prime6ERules = Prime6ERules.getInstance(
                BookingRequestManager.getInstance().booking
            )
            val checkInListingViewModelList = prime6ERules.checkInListingViewModelList
            if (!CollectionUtils.isEmpty(checkInListingViewModelList)) {
                val checkedInPassengerModel: CheckInPassengerModel =
                    checkInListingViewModelList[0].passengerModel
                val journeyKey: String = checkInListingViewModelList[0].journeyKey
                gotoDashboard.putString("e_data", JsonUtils.toJson(checkedInPassengerModel))
                gotoDashboard.putString("journey_key", journeyKey)
                gotoDashboard.putBoolean("ex_modification", exModification)
            }
            App.getInstance().previousScreen = "PaymentOptions"
            navigatorHelper.openCheckInFlow(gotoDashboard)
        } else if (isLaunchedForResult()) {
            getActivity().setResult(-1)
            navigatorHelper.closeActivity(true, null)
        } else {
            val bundle = Bundle()
            val contact: Contact? = CollectionUtils.getOrNull(getBooking().contacts, 0)
            val bookingDet = if (contact != null && contact.value != null) contact.value.emailAddress else ""
            bundle.putString("record_locator", bookingId)
            bundle.putString("email", bookingDet)
            if (!StringUtils.isEmpty(getBooking().lastName)) {
                getLaunchExtras().putString("last_name", getBooking().lastName)
            }
            bundle.putInt("ex_open_from", 6)
            bundle.putBoolean("ex_booking", isBookingFlow())
            bundle.putBoolean("ex_modification", exModification)
            App.getInstance().previousScreen = "PaymentOptions"
            navigatorHelper.openBookingDetails(bundle, true)
            updateFirebaseParams()
            trackPaymentAnalytics()
        }
    }
    /**
     * Sends the typed voucher. Up to four are accepted. Server errors are mapped by message text:
     * a per-booking limit, insufficient funds, or voucher not found otherwise. Without an error
     * object the plain message is shown.
     */
    private fun applyVoucher(
        addedVocherLayout: LinearLayout,
        layoutAddVoucherCode: LinearLayout,
        viewModel: PaymentOptionsViewModelV2
    ) {
        voucherRequest = VoucherRequest()
        getVoucherRequest().voucherCode = voucherCode.get()
        execute(
            true,
            true,
            BookingRequestManager.getInstance().applyIndigoVoucherCode(getVoucherRequest()),
            { result: VoucherResponse ->
                if (result.data != null) {
                    if (appliedVouchers.size < 4) {
                        appliedVouchers.add(result.data!!)
                        bindVoucherView(addedVocherLayout, layoutAddVoucherCode, viewModel)
                        priceCalculator.updateEventCode("1080")
                    } else {
                        toggleNetBankingSection()
                    }
                } else if (!result.status) {
                    if (result.error != null) {
                        val message = result.error?.errors?.firstOrNull()?.message
                        if (message != null) {
                            if (message.contains("MaxVouchersPerBooking")) {
                                showError(getLocalHintString("voucherEligibleError"))
                            } else if (message.contains("Insufficient applicable funds")) {
                                showError(getLocalHintString("voucherCodeAlreadyRedeemed"))
                            } else {
                                showError(getLocalHintString("voucherNotFound"))
                            }
                        }
                    } else {
                        showError(result.message)
                    }
                }
            },
            { error: AlertResult ->
                showError(error.message)
            }
        )
    }
    /**
     * Reloads the booking after reward fees change. A pending bank offer is re-applied. Then the
     * points are either applied or cleared and fetched again before the amounts refresh.
     */
    private fun loadBooking(applyRewardPoints: Boolean) {
        execute(
            22,
            false,
            true,
            MyBookingRequestManager.getInstance().myBookingFromServer,
            { response: ApiResponse<GraphContainer<IndigoUserBookingRoute>> ->
                if (response.getStatus() == ResponseStatus.SUCCESS && response.getData() != null
                    && response.data?.data != null && response.data!!.data!!.booking != null
                ) {
                    setBooking(response.data!!.data!!.booking!!)
                    BookingRequestManager.getInstance().setBooking(getBooking())
                    updateBookingInfo()
                    priceCalculator.recalculate()
                    if (!StringUtils.isEmpty(priceCalculator.getPendingOfferCode())) {
                        priceCalculator.applyOffer(priceCalculator.getPendingOfferCode(), bankCode2, bankCode2)
                    }
                    if (applyRewardPoints) {
                        redeemPoints()
                    } else {
                        clearRedeemedPoints()
                        fetchRewardPoints()
                    }
                    setLoadingState(true)
                    applyRedeemableAmount()
                    refreshPaymentAmount()
                } else {
                    stateLiveData.setValue(
                        StateResult.error(getLocalHintString("apiError"))
                    )
                }
            },
            null
        )
    }
    /**
     * Creates the travel-assist policy only when the plan is both selected and available;
     * otherwise the commit goes on at once.
     */
    private fun submitTravelAssistPolicy(
        resp: ApiResponse<CommitBookingResponse>,
        selectedPaymentType: String?
    ) {
        if (!priceCalculator.isTravelAssistSelected() || !priceCalculator
                .isTravelAssistAvailable()
        ) {
            handleCommitResponse(resp)
            return
        }
        val createPolicyRequest = TravelAssistCreatePolicyRequest()
        val plan = Plan()
        plan.setPlanName(priceCalculator.getTravelAssistPlanName())
        createPolicyRequest.plan = plan
        val travelDetails = TravelDetails()
        val departure =
            priceCalculator.getBooking()?.journeys?.first()?.designator?.departure
        val arrival =
            priceCalculator.getBooking()?.journeys?.last()?.designator?.arrival
        travelDetails.departureDate = if (departure != null) DateUtils.formatDate(
            departure
        ).replace(" ", "-") else null
        travelDetails.arrivalDate = if (arrival != null) DateUtils.formatDate(
            arrival
        ).replace(" ", "-") else null
        travelDetails.days = (DateUtils.daysBetween(
            departure,
            arrival
        )) + 1
        createPolicyRequest.travelDetails = travelDetails
        commitTravelAssistPolicy(createPolicyRequest, resp)
    }
    /**
     * Checks for net banking, in order: a bank chosen, terms accepted, payment ready. The first
     * failure sets its message.
     */
    private fun validateTermsAndBank(): Boolean {
        if (bookingChannel.isEmpty()) {
            errorMessage.setValue(
                getLocalHintString("pleaseSelectBank")
            )
            return false
        }
        if (!priceCalculator.isTermsAccepted()) {
            errorMessage.setValue(
                getLocalHintString("termsAndConditionValidationWithAmp")
            )
            return false
        }
        if (!priceCalculator.isPaymentReady()) {
            errorMessage.setValue(
                getLocalHintString("apiError")
            )
            return false
        }
        return true
    }
    /**
     * Removes one welcome promo on the server. The discount drops by that code's stored value: 500
     * less 300 gives 200. An empty code, or one with no stored value, sets the discount to 0. An
     * empty code with promos applied then clears every code.
     */
    private fun removeWelcomePromo(promoCodeToRemove: String) {
        val promoCodesRequest: ApplyPromoCodeRequest = ApplyPromoCodeRequest()
        val promoCodeList: MutableList<String> =
            ArrayList()
        promoCodeList.add(promoCodeToRemove)
        promoCodesRequest.setPromoCodes(promoCodeList)
        execute(
            true, true,
            paymentsRequestManager.removeWelcomeBenefitPromoFromServer(promoCodesRequest),
            { response ->
                if (!StringUtils.isEmpty(bookingKey)) {
                    priceCalculator.clearPromo()
                    priceCalculator.setPromoDiscount(
                        if (StringUtils.isEmpty(promoCodeToRemove) || appliedPromoDiscounts[promoCodeToRemove] == null)
                            0.0
                        else
                            priceCalculator.getPromoDiscount()
                                    - (appliedPromoDiscounts[promoCodeToRemove] ?: 0.0)
                    )
                } else {
                    priceCalculator.setPromoDiscount(
                        if (StringUtils.isEmpty(promoCodeToRemove) || appliedPromoDiscounts[promoCodeToRemove] == null)
                            0.0
                        else
                            priceCalculator.getPromoDiscount()
                                    - (appliedPromoDiscounts[promoCodeToRemove] ?: 0.0)
                    )
                    priceCalculator.clearPromo()
                }

                if (StringUtils.isEmpty(promoCodeToRemove) && !CollectionUtils.isEmpty(
                        appliedPromoCodes
                    )
                ) {
                    priceCalculator.clearPromo()
                    appliedPromoDiscounts.clear()
                    appliedPromoCodes.clear()
                } else {
                    appliedPromoDiscounts.remove(promoCodeToRemove)
                    appliedPromoCodes.remove(promoCodeToRemove)
                }

                fetchRewardPoints()

                if (priceCalculator != null) {
                    priceCalculator.recalculate()
                }
                setLoadingState(true)
                applyRedeemableAmount()
                refreshPaymentAmount()
            }, { error ->
                onPromoRemoveFailed(error)
            }
        )
    }
    /**
     * Describes the chosen method for analytics: "card=<bin>", "vpa=<vpa>", "wallet=<method>" or
     * "bank=<channel>". Any other mode, or an exception, gives "".
     */
    private fun getPaymentDescriptor(): String {
        if (!TextUtils.isEmpty(selectedPaymentMode)) {
            try {
                when (selectedPaymentMode) {
                    "Debit Card", "Credit Card" -> return "card=" + priceCalculator.getCardBin()
                    "UPI" -> return "vpa=" + (if (StringUtils.isEmpty(upiDetails?.getVpa())) "" else upiDetails?.getVpa())
                    "Wallet" -> return ("wallet="
                            + (if ((upiDetails != null) && CollectionUtils.isValidIndex(
                            walletCards, upiDetails!!.getSelectedPosition()
                        )
                    ) walletCards[upiDetails!!.getSelectedPosition()].jpPaymentMethod else ""))

                    "Net Banking" -> return "bank=" + bookingChannel
                }
            } catch (ignored: Exception) {
            }
        }
        return ""
    }
    /**
     * Creates the gateway order for a typed card. The rewards path finds the method by the card's
     * BIN, the other paths by the calculator's BIN. After the order returns, the card transaction
     * starts with the expiry split at "/", so "07/26" gives month "07" and year "26".
     */
    private fun createDortarixOrder(cardDetail: CreditDebitCardModel, isAddCard: Boolean, is6eCard: Boolean) {
        val card: Card
        card = if (is6eCard) {
            val cardNo: String = CardValidator.getCardBin(cardDetail.getCardNoWithoutSpace())
            priceCalculator.findCard("6E Rewards", cardNo, paymentMethods, null)
        } else {
            priceCalculator.findCard("CARD", priceCalculator.getCardBin(), paymentMethods, null)
        }

        val createOrderRequest: DortarixOrderCreationRequest = buildDortarixOrderRequest(card)

        addHoldPnrComment()
        appendDortarixRequest("JPOrder", JSONObject(JsonUtils.toJson(createOrderRequest)), null)

        saveDortarixCallback(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        execute(
            true, true,
            BookingRequestManager.getInstance().dortarixOrderCreation(createOrderRequest),
            { response: DortarixOrderCreationResponse ->
                val orderResponse = response.data.dortarixOrderInitiateReturnResp
                clientAuthToken = orderResponse.dortarix.clientAuthToken
                orderId = orderResponse.orderId
                confirmationOrderId = orderResponse.id
                appendDortarixRequest("JPOrder", null, JSONObject(
                    JsonUtils.toJson(orderResponse))
                )

                saveDortarixCallback(docId, jsonPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()

                startCardPayment(
                    card.jpPaymentMethod,
                    cardDetail.getCardNoWithoutSpace(),
                    cardDetail.getExpiryDate().split("/").toTypedArray()[0],
                    cardDetail.getExpiryDate().split("/").toTypedArray()[1],
                    cardDetail.getCvv(),
                    cardDetail.getCardOwnerName(),
                    isFirstLoad2
                )
            },
            { error: AlertResult ->
                showError(error.message)
            }
        )
    }
    /**
     * Commits the pay-later booking. A response with data opens confirmation, an empty locator
     * being passed as "". Anything else shows the generic error.
     */
    private fun commitPayLaterBooking() {
        execute(85, true, true, PaymentsRequestManager.getInstance().commitBooking(false), { success: ApiResponse<CommitBookingResponse> ->
            if (success.getData() != null && success.getData()?.data != null) navigateToBookingConfirmation(success.getData()?.data?.indigoBookingCommitRoute?.recordLocator ?: "")
            else showSnackBar(StringResources.getString("somethingWentWrong"))
        }, null)
    }
    /**
     * The cash credit is looked up only for a signed-in user with auto-apply, a profile and a
     * member id. Otherwise loading finishes and cash redemption is turned off.
     */
    private fun proceedToPayment() {
        if (!paymentsRequestManager.isLogined() || !isAutoApplyEnabled || !hasProfile || StringUtils.isEmpty(
                priceCalculator.getMemberId()
            )
        ) {
            setLoadingState(true)
            priceCalculator.setCashRedeemEnabled(false)
            return
        }

        fetchIndigoCashCredit(priceCalculator.getMemberId())
    }
    /**
     * Requests an OTP for the formatted contact phone. There is no error handler.
     */
    private fun fetchOtp() {
        execute(true, true, paymentsRequestManager.getOtpFromServer(getFormattedContactPhone()),
            { response ->
                onOtpSent(this, response)
            }, null
        )
    }
    private fun handleCommitResponse(response: ApiResponse<CommitBookingResponse>) {
        // Opened from another flow: leave without posting the booking comments
        if (getLaunchExtras().containsKey("ex_open_from") && getLaunchExtras().getInt("ex_open_from") != 1001
            && getLaunchExtras().getInt("ex_open_from") != 251 && getLaunchExtras().getInt("ex_open_from") != 6
        ) {
            navigatorHelper.goBack()
        } else {
            // Example credit-shell comment:
            // "CSRedemption####Mobile-<mobile>##CSAmount-2000.0##CSPNR-<pnr>". The amount is the
            // double's text, and either comment failing still navigates.
            if (!StringUtils.isEmpty(response.data?.data?.indigoBookingCommitRoute?.recordLocator)) {
                if (priceCalculator.isPointOfSaleCommentRequired()) {
                    execute(
                        true, false, paymentsRequestManager.comment("pointOfSale:Android"),
                        { _ ->
                            if (isPaymentInProgress) {
                                val comment = "CSRedemption####Mobile-" + mobileNumber +
                                        "##CSAmount-" + creditShellAmount + "##CSPNR-" + recordLocator
                                execute(
                                    true, false, paymentsRequestManager.comment(comment),
                                    { _ -> response.getData()?.data?.indigoBookingCommitRoute?.recordLocator?.let { navigateToBookingConfirmation(it) } },
                                    { _ -> response.getData()?.data?.indigoBookingCommitRoute?.recordLocator?.let { navigateToBookingConfirmation(it) } }
                                )
                            } else {
                                response.data?.data?.indigoBookingCommitRoute?.recordLocator?.let { navigateToBookingConfirmation(it) }
                            }
                        },
                        { _ -> response.data?.data?.indigoBookingCommitRoute?.recordLocator?.let { navigateToBookingConfirmation(it) } }
                    )
                } else {
                    response.data?.data?.indigoBookingCommitRoute?.recordLocator?.let { navigateToBookingConfirmation(it) }
                }
            }
        }
    }
    /**
     * Joins the four digit fields. "1", "2", "3", "4" give "1234"; any null field gives "".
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
    /**
     * With terms accepted the booking is held for the chosen mode; that is the path when no amount
     * is pending.
     */
    private fun validateTermsAndPay(selectedPaymentMode: String) {
        if (!priceCalculator.isTermsAccepted()) {
            _errorMessage.setValue(getLocalHintString("termsAndConditionValidationWithAmp"))
        } else {
            holdPayment(selectedPaymentMode)
        }
    }
    private fun clearOtpFields() {
        otpDigit1.set("")
        otpDigit2.set("")
        otpDigit3.set("")
        otpDigit4.set("")
        setOtpFilled(false)
    }
    /**
     * Starts net banking for the last order with a fresh request id. The pending flag is cleared
     * before the SDK takes over.
     */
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
        dortarixRequest.requestId = UUID.randomUUID().toString()
        dortarixRequest.service = "in.dortarix.hyperapi"
        dortarixRequest.payload = payload
        priceCalculator.setPendingPayment(false)

        val dortarixNetBankingTxNRequest: JSONObject = JsonUtils.convertObjectToJson(dortarixRequest)
        processHyperCall(dortarixNetBankingTxNRequest)
    }
    /**
     * Runs only while the container is empty, so a second call doesn't add a second cash row.
     */
    private fun addCashCreditView(binding: DynamicViewModelPaymentV2) {
        val itemCashCredit: ItemCashCreditV2Binding
        if (binding.linearLayout?.childCount == 0) {
            itemCashCredit = DataBindingUtil.inflate(LayoutInflater.from(binding.linearLayout?.context), R.layout.item_cash_credit_v2, binding.linearLayout, false)
            itemCashCredit.setViewModel(binding.paymentOptionsViewModelV2)
            binding.linearLayout?.addView(itemCashCredit.getRoot())

            itemCashCredit.tvCashRedeemed.setText(
                getLocalHintString("indigoCashRedeemed") + " " +
                        CollectionUtils.formatAmount(priceCalculator.getCurrencyCode(), priceCalculator.getIndigoCashAmount())
            )

            itemCashCredit.tvCashDiscountApplied.setText(
                getLocalHintString("creditShellValueDiscountOf") + " " +
                        CollectionUtils.formatAmount(priceCalculator.getCurrencyCode(), priceCalculator.getIndigoCashAmount()) +
                        " has been applied"
            )

            setCreditCardExpanded(true)
            setCreditApplied(true)
            // The available cash is what is left after redemption: 1000 available with 600
            // applied gives 400.
            setPromoDiscountValue(availableIndigoCash - priceCalculator.getIndigoCashAmount())

            showAvailableIndigoCash()

            refreshPaymentOptions(false, false)
        }
    }
    /**
     * Starts a new-card transaction. Tokenizing is allowed only on INR bookings and follows
     * saveCard. Saving to the locker always follows saveCard, and the nickname is the name on the
     * card.
     */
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
        payload.tokenize = if (StringUtils.isEqual("INR", getBooking().currencyCode)) saveCard else false
        payload.saveToLocker = saveCard
        payload.nameOnCard = nameOnCard
        payload.cardNickName = nameOnCard
        payload.clientAuthToken = clientAuthToken
        dortarixRequest.requestId = UUID.randomUUID().toString()
        dortarixRequest.service = "in.dortarix.hyperapi"
        dortarixRequest.payload = payload
        priceCalculator.setPendingPayment(false)
        val dortarixNewCardTxNRequest: JSONObject = JsonUtils.convertObjectToJson(dortarixRequest)
        processHyperCall(dortarixNewCardTxNRequest)
    }
    /**
     * Looks up the credit shell by PNR with e-mail or last name. On success the balance shows as a
     * whole number and the allowed amount is stored and capped. applyAmount true swaps the form
     * for the redeemed panel. With no credit account nothing changes and no error is shown.
     */
    private fun fetchCreditShellAmount(applyAmount: Boolean) {
        val lastNameValue = bookingName
        val creditShellRemote = shellRemoteResponse
        // A bookingName value containing "@" is sent as EmailAddress, trimmed and lower-cased. Any
        // other value is sent as LastName, trimmed with its case kept.
        val emailAddressValue = if (lastNameValue?.contains("@") == true) {
            lastNameValue.trim { it <= ' ' }.lowercase(Locale.getDefault())
        } else null

        val endPoint =
            // Look the credit up by e-mail when one was given, else by last name
            if (!StringUtils.isEmpty(emailAddressValue)) {
                "indigo/booking/payments/bookingCredit?CurrencyCode=" + getBooking().currencyCode + "&RecordLocator=" + recordLocator?.trim { it <= ' ' } + "&EmailAddress=" + Uri.encode(emailAddressValue)
            } else {
                "indigo/booking/payments/bookingCredit?CurrencyCode=" + getBooking().currencyCode + "&RecordLocator=" + recordLocator?.trim { it <= ' ' } + "&LastName=" + bookingName?.trim { it <= ' ' }
            }

        execute(
            true, true,
            paymentsRequestManager.getCreditShellAmount(endPoint, creditShellRemote), {
                if ((it.data as CreditShellAmountResponse?)?.data?.creditAccount != null) {
                    setCreditShellBalance((it.data as CreditShellAmountResponse).data.creditAccount.amount.toInt().toString())

                    creditShellAmount = (it.data as CreditShellAmountResponse).data?.allowedBookingCreditAmount ?: 0.0
                    applyRedeemableAmount()

                    if (applyAmount) {
                        setCreditShellFormVisible(false)
                        setCreditShellRedeemedVisible(true)
                        proceedWithRedeem()
                    }
                }
            },
            { error ->
                onRedeemError(error)
            })
    }
    /**
     * Starts pay-later with the request built from the held PNR.
     */
    private fun initiateFnplPayment() {
        execute(
            true, true, paymentsRequestManager.initiateFNPLPaymentSankash(buildFnplRequest()),
            { response -> handlePayLaterResponse(this, response) },
            { error -> onMessageError(this, error) }
        )
    }
    /**
     * Fetches the nominees. Both outcomes end in a reward-points fetch.
     */
    private fun fetchNomineeList(booking: Booking) {
        execute(
            false, false, UserRequestManager.getInstance().nomineeList,
            { response -> onNomineeDetailsReceived(booking, this, response) },
            { error -> onNomineeDetailsError(this, error) }
        )
    }
    /**
     * Handles the response received from the "Pay Later" payment initiation flow.
     *
     * This method processes the response of the pay-later API call. It verifies whether
     * a valid redirect URL is present in the response:
     * - If the redirect URL is empty, it displays an error message.
     * - Otherwise, it stores the order ID, keeps the redirect URL
     *   and triggers the event to continue the payment process on the view layer.
     *
     * Additionally, it starts a keep-alive timer whose interval is taken from the app configuration.
     *
     * @param viewModel The current instance of [PaymentOptionsViewModelV2] handling the flow.
     * @param it The response received from the pay-later API, containing order ID and redirect URL.
     */

    private fun handlePayLaterResponse(
        viewModel: PaymentOptionsViewModelV2,
        it: PayLaterResponse?
    ) {
        if (it != null && StringUtils.isEmpty(it.redirectUrl)) {
            viewModel.showError(StringResources.getString("unableToCreatePayLaterBooking"))
        } else {
            viewModel.orderId = it?.orderId.toString()
            App.getInstance().setOrderId(viewModel.orderId)
            viewModel.payLaterRedirectUrl = it?.redirectUrl
            viewModel.triggerEventToView(8)
            viewModel.startKeepAliveTimer()
        }
    }
    private fun requestCreditRefund() {
        execute(31, true, false,
            paymentsRequestManager.refundCustomerCredit(
                72,
                priceCalculator.getPaymentKey()
            ),
            { onRefundSuccess(this, it) },
            { showRefundError(this, it) })
    }
    /**
     * Handles the nominee details of the user.
     *
     * Every passenger of the booking whose first name, last name and, when known, date of birth
     * match a nominee is remembered, and reward points are fetched with the match result.
     */
    private fun onNomineeDetailsReceived(
        booking: Booking,
        viewModel: PaymentOptionsViewModelV2,
        response: NomineeDetailResponse
    ) {
        if (response.data.status.equals("success", ignoreCase = true)) {
            for (datum in response.data.data) {
                for (passenger in booking.passengers) {
                    val dateOfBirth = DateUtils.formatDate(passenger.value.info.dateOfBirth)
                    val name = passenger.value.name
                    if (datum.cunName.equals(name.first, ignoreCase = true)
                        && datum.cunLastName.equals(name.last, ignoreCase = true)
                        && (dateOfBirth == null || datum.cunDob.equals(dateOfBirth, ignoreCase = true))
                    ) {
                        viewModel.isNomineeMatched = true
                        viewModel.guestPromoCodes.add(passenger.key)
                    }
                }
            }
        }
        // Runs even when the status isn't success, with whatever isNomineeMatched already holds.
        viewModel.fetchRewardPoints(viewModel.isNomineeMatched)
    }
    private fun onPayLaterError(viewModel: PaymentOptionsViewModelV2, error: AlertResult) {
        viewModel.showError(error.message)
    }
    private fun showRefundError(viewModel: PaymentOptionsViewModelV2, it: AlertResult) {
        viewModel.showError(it.message)
    }
    /**
     * Starts a timer that runs a keep-alive task at the interval configured in minutes,
     * up to the configured keep-alive count.
     */
    private fun startKeepAliveTimer() {
        // Example: a 5-minute setting gives a period of 300000 ms, and the first run waits one
        // full period.
        val keepAliveCount = AppConfig.getConfig().keepAliveCount
        val counter = intArrayOf(0)
        val period = (AppConfig.getConfig().keepAliveTimeInMinutes * 60 * 1000).toLong()
        // No interval configured: the session is not kept alive (a Timer takes no period of 0).
        if (period <= 0) return
        // The task stops this timer (getPollingTimer) at its limit; clearPaymentSession cancels it.
        pollingTimer?.cancel()
        pollingTimer = Timer()
        val task = SessionKeepAliveTask(counter, keepAliveCount, this)
        pollingTimer?.scheduleAtFixedRate(task, period, period)
    }
    private fun onNomineeDetailsError(viewModel: PaymentOptionsViewModelV2, it: AlertResult) {
        viewModel.fetchRewardPoints(false)
    }
    /**
     * Pays with the indigo cash entered by the user.
     *
     * When the available cash covers the whole amount payable, the payment is completed with cash;
     * otherwise an entered amount above 1 and not above the amount payable is added as a part payment.
     */
    private fun payWithIndigoCash() {
        if (TextUtils.isEmpty(priceCalculator.getCurrencyCode())) {
            errorMessage.setValue(getLocalHintString("apiError"))
            return
        }
        trackPaymentAnalytics()
        // Empty input counts as 0.
        val editedCash = if (StringUtils.isEmpty(cashInputState.get())) {
            0.0
        } else {
            cashInputState.get().toString().toDouble()
        }
        if (editedCash == 0.0) {
            errorMessage.setValue(getLocalHintString("inputCashToRedeem"))
            return
        }
        if (editedCash > priceCalculator.getTotalPayable()) {
            errorMessage.setValue(getLocalHintString("inputCashMoreThanTotal"))
            return
        }
        // Example with 3000 payable: 5000 available and 3000 entered completes the payment with
        // cash; 1200 entered adds a part payment; 0 or 3500 entered is refused above.
        if (availableIndigoCash >= editedCash && editedCash >= priceCalculator.getTotalPayable()) {
            execute(30, true, true,
                paymentsRequestManager.completeIndigoCashPaymentProcess(
                    priceCalculator.getTotalPayable(),
                    priceCalculator.getCurrencyCode(),
                    isAdobeAnalyticsEnabled(),
                    priceCalculator.getPromoDiscount().toInt(),
                    appliedPromoCodes,
                    isPaymentInProgress
                ),
                { onPaymentRequestSuccess(this, it) },
                { onPaymentRequestFailure(this, it) })
        } else {
            if (availableIndigoCash > 1.0 && editedCash > 1.0 && editedCash <= priceCalculator.getTotalPayable()) {
                execute(30, true, true,
                    paymentsRequestManager.makeIndigoCashPayment(
                        editedCash,
                        priceCalculator.getCurrencyCode(),
                        0,
                        ArrayList()
                    ),
                    { onIndigoPaymentResponse(this, editedCash, it) },
                    { onRedeemError(it) })
                return
            }
            stateLiveData.setValue(StateResult.error(getLocalHintString("indiGoCashFundsError")))
        }
    }
    /**
     * Handles the successful response of a credit refund transaction.
     *
     * After a successful refund:
     * - Clears the stored payment key if no vouchers are applied.
     * - Adds the applied indigo cash back to the available indigo cash.
     * - Updates the available indigo cash.
     * - Resets the applied indigo cash amount and the credit card expansion.
     * - Stops the payment progress indicator.
     * - Updates the commit state.
     *
     * @param viewModel The view model processing the refund response.
     * @param it Boolean indicating whether the refund was successful.
     */
    private fun onRefundSuccess(
        viewModel: PaymentOptionsViewModelV2,
        it: Boolean
    ) {
        // Example: 400 left available plus 600 refunded gives 1000 available again.
        if ((CollectionUtils.isEmpty(viewModel.appliedVouchers))) {
            viewModel.priceCalculator.setPaymentKey("")
        }
        viewModel.setPromoDiscountValue(
            (viewModel.availableIndigoCash + viewModel.priceCalculator
                .getIndigoCashAmount())
        )
        viewModel.showAvailableIndigoCash()
        viewModel.priceCalculator.setIndigoCashAmount(0.0)
        viewModel.setCreditCardExpanded(false)
        viewModel.setProcessing(false)
        viewModel.refreshPaymentOptions(false, false)
    }
    /**
     * Initiates the UPI Collect payment flow using the Dortarix payment gateway.
     *
     * This method constructs and sends a `DortarixRequest` with the details required for a UPI Collect transaction.
     * It performs the following steps:
     * - Resets the redirect pending flag.
     * - Prepares the `DortarixUpiCollectTxNPayload` with UPI Collect-specific data such as:
     *   - VPA (Virtual Payment Address)
     *   - Display note
     *   - Auth token
     *   - Order ID
     * - Configures the payment to indicate that UPI SDK is not used (`upiSdkPresent = false`).
     * - Generates a new `requestId`.
     * - Resets the payment state process flag.
     * - Converts the `DortarixRequest` to a JSON object and passes it to `processHyperCall()` to initiate the payment.
     */
    private fun startUpiCollectPayment() {
        setRedirectPending(false)
        val dortarixUpiCollectTxNRequest = DortarixRequest<DortarixUpiCollectTxNPayload>()
        val dortarixUpiCollectTxNPayload = DortarixUpiCollectTxNPayload()
        dortarixUpiCollectTxNPayload.action = "upiTxn"
        dortarixUpiCollectTxNPayload.orderId = orderId
        dortarixUpiCollectTxNPayload.custVpa = upiDetails?.getVpa()
        dortarixUpiCollectTxNPayload.setUpiSdkPresent(false)
        dortarixUpiCollectTxNPayload.displayNote = getLocalHintString("upiCollectDisplayNote")
        dortarixUpiCollectTxNPayload.clientAuthToken = clientAuthToken
        dortarixUpiCollectTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixUpiCollectTxNRequest.service = "in.dortarix.hyperapi"
        dortarixUpiCollectTxNRequest.payload = dortarixUpiCollectTxNPayload
        priceCalculator.setProcessing(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixUpiCollectTxNRequest)
        processHyperCall(jsonObject)
    }
    /**
     * Handles the successful response from a payment request.
     *
     * This method is invoked when a payment request is completed successfully.
     * It logs the payment request event and triggers
     * the submission of the Travel Assist policy associated with the booking.
     *
     * The response contains the `recordLocator`, which is used for tracking and identifying
     * the booking in subsequent operations.
     *
     * @param it The API response containing the result of the payment request,
     *           expected to include a `recordLocator` in `BaseResponseContainer<IndigoBookingCommitRoute>`.
     */
    private fun onPaymentRequestSuccess(
        viewModel: PaymentOptionsViewModelV2,
        it: ApiResponse<CommitBookingResponse>
    ) {
        val locator = it.data?.data?.indigoBookingCommitRoute?.recordLocator ?: ""
        EventTracker.getInstance().logEvent(
            "create_payment_request",
            viewModel.selectedPaymentMode,
            viewModel.emptyString,
            "",
            locator,
            "success"
        )
        viewModel.submitTravelAssistPolicy(it, locator)
    }
    /**
     * With the analytics flag on, the payment details and descriptor go into the app model and are
     * tracked. Otherwise only a pay click with the record locator is tracked.
     */
    private fun trackPaymentAnalytics() {
        if (isAdobeAnalyticsEnabled()) {
            val model = App.getInstance().appAnalytics
            model.setPaymentMode(if (TextUtils.isEmpty(selectedPaymentMode)) "" else selectedPaymentMode)
            model.setBookingChannel(if (TextUtils.isEmpty(bookingChannel)) "" else bookingChannel)
            model.setVoucherCode(voucherCode.get() ?: "")
            model.setCurrencyCode(priceCalculator.getCurrencyCode())
            model.setPaymentGateway("DORTARIX")
            model.setPaymentDescriptor(getPaymentDescriptor())
            App.getInstance().setAppAnalytics(model)
            AnalyticsTracker.trackPayment(
                model,
                "PaymentOptions",
                "Pay"
            )
        } else {
            val currentBooking = priceCalculator.getBooking()
            AnalyticsTracker.trackPaymentClick(currentBooking?.recordLocator)
        }
    }
    private fun updateBookingInfo() {
        priceCalculator.setBooking(getBooking())
        // Travel assistance bought (its PRT/PRI fee and the insurer's comment): a policy of the trip's plan follows the commit.
        insuranceEnabled = hasPrtOrPriCharge() && !hasNoCovermoreComment()
        // The plan code for the journey is set only when insurance applies; otherwise null.
        priceCalculator.setTravelAssist(if (insuranceEnabled) `in`.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel.getTravelAssistancePlanCodeForJourney(getBooking()) else null, insuranceEnabled)
    }
    /**
     * Initiates the UPI Intent payment flow using the Dortarix payment gateway.
     *
     * This method constructs a `DortarixRequest` for a UPI Intent transaction and performs the following:
     * - Resets the redirect pending flag.
     * - Prepares the `DortarixUpiIntentTxNPayload` with required parameters such as:
     *   - Selected UPI app (`payWithApp`)
     *   - Display note
     *   - Auth token
     * - Sets `upiSdkPresent = true` since the UPI intent flow redirects to an external UPI app.
     * - Requests the SDK to show a loader while processing.
     * - Generates a unique `requestId`.
     * - Resets the payment state process flag.
     * - Converts the request to a JSON object and triggers it via `processHyperCall()`.
     *
     * @param payWithApp The package name of the UPI app selected for the payment.
     */
    private fun startUpiIntentPayment(payWithApp: String) {
        setRedirectPending(false)
        val dortarixUpiIntentTxNRequest = DortarixRequest<DortarixUpiIntentTxNPayload>()
        val dortarixUpiIntentTxNPayload = DortarixUpiIntentTxNPayload()
        dortarixUpiIntentTxNPayload.action = "upiTxn"
        dortarixUpiIntentTxNPayload.orderId = orderId
        dortarixUpiIntentTxNPayload.setUpiSdkPresent(true)
        dortarixUpiIntentTxNPayload.payWithApp = payWithApp
        dortarixUpiIntentTxNPayload.displayNote = getLocalHintString("upiIntentDisplayNote")
        dortarixUpiIntentTxNPayload.clientAuthToken = clientAuthToken
        dortarixUpiIntentTxNPayload.setShowLoader(true)
        dortarixUpiIntentTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixUpiIntentTxNRequest.service = "in.dortarix.hyperapi"
        dortarixUpiIntentTxNRequest.payload = dortarixUpiIntentTxNPayload
        priceCalculator.setProcessing(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixUpiIntentTxNRequest)
        processHyperCall(jsonObject)
    }
    /**
     * Handles a failed payment request.
     *
     * This method is invoked when a payment attempt fails. It:
     * - Logs the failure event with the payment mode.
     * - Sends failure analytics with the error code to the tracking system.
     * - Resets the network session.
     *
     * @param it The error encountered during the payment process, including code and message.
     */
    private fun onPaymentRequestFailure(viewModel: PaymentOptionsViewModelV2, it: AlertResult) {
        EventTracker.getInstance().logEvent(
            "create_payment_request",
            viewModel.selectedPaymentMode,
            viewModel.emptyString,
            "",
            "",
            "failed"
        )
        AnalyticsTracker.trackPageError(
            App.getInstance().appAnalytics,
            "PaymentOptions",
            true
        )
        AnalyticsTracker.trackBookingStatus(
            App.getInstance().flowType,
            !viewModel.isAdobeAnalyticsEnabled(),
            false,
            "Failed",
            "Cancelled",
            App.getInstance().appAnalytics,
            viewModel.getBooking()
                .recordLocator,
            it.code
                .toString(),
            viewModel.getLocalHintString("apiError"),
            viewModel.getBooking()
                .appliedSsrQuantityAndAmount
        )
        viewModel.resetNetworkSession()
    }
    /**
     * Tracks the outcome of a pay-later attempt: success is Complete/Confirmed, a cancelled
     * failure Rejected/Cancelled, any other failure Failed/Cancelled. Failures first reload the
     * booking from BookingRequestManager.
     */
    private fun trackPaymentResult(isSuccess: Boolean, isCancelled: Boolean) {
        if (isSuccess) {
            AnalyticsTracker.trackBookingStatus(
                App.getInstance().flowType,
                getLaunchExtras().containsKey("isOpenFromModification"),
                true,
                "Complete",
                "Confirmed",
                App.getInstance().appAnalytics,
                if (getBooking() != null) getBooking().recordLocator else "",
                "",
                StringResources.getString("loanApplicationRejectedMsg"),
                getBooking()
                    .appliedSsrQuantityAndAmount
            )
        } else {
            setBooking(
                BookingRequestManager.getInstance()
                    .getBooking()!!
            )
            if (isCancelled) {
                AnalyticsTracker.trackBookingStatus(
                    App.getInstance().flowType,
                    !isAdobeAnalyticsEnabled(),
                    false,
                    "Rejected",
                    "Cancelled",
                    App.getInstance().appAnalytics,
                    if (getBooking() != null) getBooking().recordLocator else "",
                    "",
                    StringResources.getString("apiError"),
                    if (getBooking() != null) getBooking().appliedSsrQuantityAndAmount else HashMap()
                )
            } else {
                AnalyticsTracker.trackBookingStatus(
                    App.getInstance().flowType,
                    !isAdobeAnalyticsEnabled(),
                    false,
                    "Failed",
                    "Cancelled",
                    App.getInstance().appAnalytics,
                    if (getBooking() != null) getBooking().recordLocator else "",
                    "",
                    StringResources.getString("apiError"),
                    getBooking()
                        .appliedSsrQuantityAndAmount
                )
            }
        }
    }
    /**
     * Caps the credit shell at what is left to pay. Example: balance due 5000 less promo 500 and
     * voucher 500 leaves 4000, so a shell of 4500 drops to 4000 and the message shows symbol plus
     * "4000.0". Nothing is done with no shell or while the error flag is up.
     */
    private fun applyRedeemableAmount() {
        if (!(creditShellAmount > 0.0) || isErrorFlag.get()
        ) return
        val savedTotalDue: Double = getBooking().getBalanceDue()
        val balance =
            savedTotalDue - (priceCalculator.getPromoDiscount() + priceCalculator.getVoucherAmount())
        if (creditShellAmount >= balance) {
            setErrorMessage(getBooking().getCurrencySymbol() + balance)
            creditShellAmount = balance
        } else {
            setErrorMessage(getBooking().getCurrencySymbol() + creditShellAmount)
        }
    }
    /**
     * Initiates a wallet-based payment using the Dortarix Hyper SDK with a redirect flow.
     *
     * This method is used when the user selects a wallet payment option that requires redirecting to an external app or page.
     * It performs the following steps:
     * - Constructs a `DortarixRequest` with the required transaction details.
     * - Sets the action type to wallet transaction.
     * - Includes the selected `paymentMethod` (wallet identifier), `orderId`, auth token, and `endUrls` for redirection after payment.
     * - Marks `showLoader` as true to indicate loading state.
     * - Resets the payment state process flag.
     * - Converts the request to JSON and processes it via `processHyperCall()`.
     *
     * @param paymentMethod The identifier of the selected wallet payment method.
     */
    private fun startWalletRedirectPayment(paymentMethod: String) {
        val dortarixWalletRedirectTxNRequest = DortarixRequest<DortarixWalletRedirectTxNPayload>()
        val dortarixWalletRedirectTxNPayload = DortarixWalletRedirectTxNPayload()
        val endUrls: MutableList<String> = mutableListOf()
        endUrls.add("https://www.airline.example/")
        dortarixWalletRedirectTxNPayload.action = "walletTxn"
        dortarixWalletRedirectTxNPayload.orderId = orderId
        dortarixWalletRedirectTxNPayload.paymentMethod = paymentMethod
        dortarixWalletRedirectTxNPayload.endUrls = endUrls
        dortarixWalletRedirectTxNPayload.clientAuthToken = clientAuthToken
        dortarixWalletRedirectTxNPayload.setShowLoader(true)
        dortarixWalletRedirectTxNRequest.requestId = UUID.randomUUID().toString()
        dortarixWalletRedirectTxNRequest.service = "in.dortarix.hyperapi"
        dortarixWalletRedirectTxNRequest.payload = dortarixWalletRedirectTxNPayload
        priceCalculator.setProcessing(false)
        val jsonObject = JsonUtils.convertObjectToJson(dortarixWalletRedirectTxNRequest)
        processHyperCall(jsonObject)
    }
    /**
     * Handles the response received from the Indigo payment process.
     *
     * This method processes the response for Indigo payments. If the payment is successful (based on
     * `PaymentsRequestManager.isIndigoPaymentSuccess`), it:
     * - Retrieves the payment key from the response.
     * - Stores the payment key in the price calculator.
     * - Sets the indigo cash amount to the amount entered by the user.
     * - Adds the credit view to the dynamic UI.
     *
     * If the payment fails or the response is invalid, an error message is displayed using the application's
     * localized strings.
     *
     * @param editedCash The indigo cash amount entered by the user.
     * @param responseResource The API response containing the payment result and any associated data.
     */
    private fun onIndigoPaymentResponse(
        viewModel: PaymentOptionsViewModelV2,
        editedCash: Double,
        responseResource: ApiResponse<PostCreditResponse>
    ) {
        if (PaymentsRequestManager.isIndigoPaymentSuccess(responseResource)) {
            viewModel.priceCalculator.setPaymentKey(
                responseResource.data!!.data.postPaymentCredit.paymentCustomerCreditsAddv2.payment
                    .paymentKey
            )
            viewModel.priceCalculator.setIndigoCashAmount(
                editedCash
            )
            viewModel.addCashCreditView(viewModel.dynamicViewModel)
        } else {
            viewModel.stateLiveData.setValue(StateResult.error(viewModel.getLocalHintString("apiError")))
        }
    }
    /**
     * Logs the purchase with the payable total, locator, currency, transaction id and route. The
     * booking's locator is used when none is passed.
     */
    private fun trackBookingDetails(pnr: String) {
        // Route in the form "ORIGIN-DESTINATION,departure-arrival", journeys separated by "|"
        var route = ""
        if (getBooking().journeys != null) {
            for (journey in getBooking().journeys) {
                if (!StringUtils.isEmpty(route)) {
                    route =
                        "$route|"
                }
                route += (journey.designator.origin + "-" + journey.designator.destination + "," +
                        DateUtils.formatTime(journey.designator.departure) + "-" +
                        DateUtils.formatTime(journey.designator.arrival))
            }
        }
        val recordLocator: String = if (StringUtils.isEmpty(pnr)) {
            getBooking().recordLocator
        } else {
            pnr
        }
        PaymentSdkHelper.logPurchase(
            priceCalculator.getTotalPayable(),
            recordLocator,
            getBooking().currencyCode,
            commentText,
            route,
            exModification && !isAdobeAnalyticsEnabled()
        )
    }
    /**
     * Updates the welcome benefit promo codes when the user applies or removes one.
     *
     * It identifies the promo code corresponding to the given reference and performs the following:
     *
     * - If the promo is checked and promo codes are already applied, it removes the promo code.
     * - If the promo is unchecked and its discount is already known, nothing is requested again.
     * - If the promo is unchecked otherwise, it applies the promo using [applyWelcomeBenefitPromo].
     * - Unless the promo code was removed, it refreshes the payment amount to reflect any discount changes.
     *
     * @param reference The unique reference associated with the promo.
     * @param isChecked Boolean indicating whether the promo is checked.
     * @param travellingIntentData Optional reward info passed on when the promo is applied.
     */
    private fun updatePromoCodesList(
        reference: String,
        isChecked: Boolean,
        travellingIntentData: Info?
    ) {
        var promoCode = ""
        // The reference maps to its promo code. With no match, an empty code is used.
        for (promos in welcomeBenefitPromos) {
            if (StringUtils.isEqual(promos.prcReference, reference)) {
                promoCode = promos.prcPromoCode
                break
            }
        }
        if (isChecked && !CollectionUtils.isEmpty(appliedPromoCodes)) {
            removeWelcomePromo(promoCode)
            return
        }
        if (isChecked.not() && appliedPromoDiscounts.containsKey(promoCode)) {
            Log.d(
                TAG,
                "updatePromoCodesList: nothing to implement just to prevent api call on recreation of items"
            )
        } else if (isChecked.not()) travellingIntentData?.let { applyWelcomeBenefitPromo(
            isChecked,
            promoCode,
            it
        ) }

        refreshPaymentAmount()
    }
    /**
     * True when any passenger's fee has a service charge with ticket code PRT or PRI, ignoring
     * case.
     */
    private fun hasPrtOrPriCharge(): Boolean {
        if (CollectionUtils.isEmpty(getBooking().passengers)) {
            return false
        }
        for (passenger in getBooking().passengers) {
            val value = passenger.value
            if (CollectionUtils.isEmpty(value.fees)) {
                return false
            }
            for (fee in value.fees) {
                if (CollectionUtils.isEmpty(fee.serviceCharges)) {
                    return false
                }
                for (details in fee.serviceCharges) {
                    if (StringUtils.equalsIgnoreCase(details.ticketCode, "PRT")
                        || StringUtils.equalsIgnoreCase(details.ticketCode, "PRI")
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }
    /**
     * Pushes payment mode, card holder name, promo code and voucher code to the
     * Firebase params model, then hands the updated params to EventTracker.
     */
    private fun updateFirebaseParams() {
        val appAnalytics = App.getInstance().appAnalytics
        appAnalytics.setPaymentMode(selectedPaymentMode.orEmpty())
        appAnalytics.setCardHolderName(cardHolderName3.orEmpty())
        appAnalytics.setPromoCode(if (TextUtils.isEmpty(promoCode)) "" else promoCode)
        appAnalytics.setVoucherCode(voucherCode.get() ?: "")

        App.getInstance().setAppAnalytics(appAnalytics)
        val logger = EventTracker.getInstance()
        logger.setFirebaseParams(App.getInstance().appAnalytics)
        logger.trackCheckoutStep("2", paymentMethodCode)
    }
    /**
     * Example: total 5000 and convenience fee 200 leave 4800, so a shell of 4800 shows the
     * redeem-and-pay label and 3000 shows the redeem label.
     */
    private fun proceedWithRedeem() {
        val mode: String = getLocalHintString(if (creditShellAmount >= priceCalculator.getTotalAmount() - priceCalculator.getConvenienceFee()) "redeemAndPay" else "redeem")
        setSelectedCoupon(mode)
    }
    /**
     * All four fields filled enables pay. Otherwise pay is disabled and the card error shown.
     */
    private fun validateCardFields() {
        if (!StringUtils.isEmpty(cardNumber2.get()) && !StringUtils.isEmpty(cardExpiry.get())
            && !StringUtils.isEmpty(cardCvv.get()) && !StringUtils.isEmpty(cardCvv2.get())
        ) {
            setPayButtonEnabled(true)
        } else {
            setPayButtonEnabled(false)
            setShowCardError(true)
        }
    }
    /**
     * Creates the order for net banking. The current promo code goes to the method lookup, and the
     * response goes to onNetBankingOrderCreated.
     */
    private fun createNetBankingOrder() {
        val card = priceCalculator.findCard("Net Banking", null, paymentMethods, promoCode)
        val request = buildDortarixOrderRequest(card)
        addHoldPnrComment()
        appendDortarixRequest("JPOrder", JSONObject(JsonUtils.toJson(request)), null)
        saveDortarixCallback(docId, jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        execute(true, true, BookingRequestManager.getInstance().dortarixOrderCreation(request),
            { response: DortarixOrderCreationResponse -> onNetBankingOrderCreated(this, card, response) },
            { error: AlertResult -> onNetBankingOrderFailed(this, error) })
    }
    /**
     * True when no booking comment contains the marker text checked below.
     */
    private fun hasNoCovermoreComment(): Boolean {
        for (comment in getBooking().comments) {
            val text = comment.text
            if (text.contains("Covermore")) {
                return false
            }
        }
        return true
    }
    /**
     * Handles a promo applied by applyPromoCode. A card promo switches the mode to credit card.
     * The message is the OTP text if set, then the given description, then the booking's message.
     * Voucher state is reset; for a card promo that also removes the hold and flex methods.
     */
    private fun onPromoApplied(
        creditCardNo: String,
        promoCodeResponse: PromoCodeResponseV2?,
        vmModel: PaymentOptionsViewModelV2, promoCode: String,
        promoCodeDesc: String,
        model: Booking,
    ) {
        if (!TextUtils.isEmpty(creditCardNo) && promoCodeResponse != null) {
            vmModel.selectedPaymentMode = "Credit Card"
        }

        if (!StringUtils.isEmpty(promoCode)) {
            vmModel.setPromoCode(promoCode.uppercase(Locale.getDefault()))

            val `object` =
                if (TextUtils.isEmpty(promoCodeDesc)) model.message else promoCodeDesc
            vmModel.promoMessage.set(
                if (!TextUtils.isEmpty(vmModel.otpText.get())) vmModel.otpText
                    .get() else `object`)
            val viewEventListener: ViewEventListener? =
                ScratchCardListSetup.instance.getViewEventListener()

            if (viewEventListener != null) viewEventListener.triggerEventToView(999)
        }
        vmModel.resetPaymentState(!TextUtils.isEmpty(creditCardNo) && promoCodeResponse != null)
    }
    /**
     * In the modify flow the booking total goes into analytics. Otherwise the locator is tracked,
     * a second time with the app context for launches tagged 177.
     */
    private fun trackBookingEvent() {
        if (getLaunchExtras() != null && isModifyFlow()) {
            val appAnalytics: AppAnalytics = App.getInstance().getAppAnalytics()
            appAnalytics.setTotalAmount(getBooking().bookingPriceBreakdown.totalAmount.toString())
            App.getInstance().setAppAnalytics(appAnalytics)
        } else {
            AnalyticsTracker.trackPnr(getBooking().recordLocator)
            if (getLaunchExtras()?.getInt("ex_open_from") == 177) {
                AnalyticsTracker.trackPnr(App.getAppContext(), getBooking().recordLocator)
            }
        }
    }
    /**
     * The amount is the booking total plus the convenience fee. With no mode chosen it reports
     * "Not Defined".
     */
    private fun trackPaymentSelected() {
        val logger = EventTracker.getInstance()
        val totalAmount = getBooking().totalBookingAmount + priceCalculator.getConvenienceFee()
        logger.trackPaymentSelected(if (TextUtils.isEmpty(selectedPaymentMode)) "Not Defined" else selectedPaymentMode, totalAmount)
    }
    /**
     * Applies redeemPointsText to the calculator. Example info: "1200 " followed by the localized
     * text with "#" replaced by currency symbol and whole total.
     */
    private fun redeemPoints() {
        priceCalculator.getPointsRedeemed().set(true)
        // redeemPointsText must be a plain integer string, or toInt throws.
        priceCalculator.setRedeemedPoints(redeemPointsText.toInt())
        priceCalculator.setPayableAmount(priceCalculator.getBaseAmount())
        priceCalculator.recalculate()
        setPointsRedeemedInfo(
            redeemPointsText + " " + getLocalHintString("pointsRedeemedInfo").replace(
                "#",
                priceCalculator.getCurrencySymbol() + " " + priceCalculator.getTotalAmount().toInt()
            )
        )
    }
    /**
     * In the modify flow, adds the saved fare comment (military, medical, LTC,
     * student or senior citizen) to the held PNR.
     */
    private fun addHoldPnrComment() {
        val militaryInfoEmpty = StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("military_info"))
        var comment: String? = null
        val commentText: String?
        // Student and senior citizen entries are stored as plain text, the others as JSON lists
        val isPlainText: Boolean
        if (!militaryInfoEmpty) {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("military_info")
            isPlainText = false
        } else if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info"))) {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("medical_comment_info")
            isPlainText = false
        } else if (StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment"))) {
            if (!StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info"))) {
                commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("student_comment_info")
                isPlainText = true
            } else if (StringUtils.isEmpty(SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id"))) {
                commentText = null
                isPlainText = false
            } else {
                commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("senior_ct_card_id")
                isPlainText = true
            }
        } else {
            commentText = SharedPrefHandler.getInstance(App.getInstance()).getString("ltc_fare_ids_comment")
            isPlainText = false
        }
        val list: ArrayList<Map<String, String>>? = if (!StringUtils.isEmpty(commentText) && !isPlainText) {
            val type = object : TypeToken<ArrayList<Map<String, String>>>() {}.type
            Gson().fromJson(commentText, type)
        } else {
            null
        }
        // Only a held PNR in the modify flow gets the comment. JSON entries need a "text" key in
        // their first element.
        if (!StringUtils.isEmpty(holdPnr) && isModifyFlow()) {
            val hasTextEntry = !CollectionUtils.isEmpty(list) && list?.get(0)?.containsKey("text") == true
            if (!hasTextEntry && !isPlainText) {
                return
            }
            val requestManager = paymentsRequestManager
            if (isPlainText) {
                comment = commentText
            } else if (list != null) {
                val entry = list[0]
                if (entry != null) {
                    comment = entry.get("text")
                }
            }
            requestManager.executeNonHandlingAPI(requestManager.commentHoldPnr(comment))
        }
    }
    private fun onNetBankingOrderCreated(
        vmModel: PaymentOptionsViewModelV2,
        netBankingCard: Card,
        result: DortarixOrderCreationResponse,
    ) {
        // The client auth token and both ids are stored on the view model before the Dortarix
        // process starts. orderId takes the response's orderId, and confirmationOrderId takes its id.
        val dortarixOrderInitiateReturnResp = result.data.dortarixOrderInitiateReturnResp
        vmModel.clientAuthToken = dortarixOrderInitiateReturnResp.dortarix.clientAuthToken
        vmModel.orderId = dortarixOrderInitiateReturnResp.orderId
        vmModel.confirmationOrderId = dortarixOrderInitiateReturnResp.id
        vmModel.appendDortarixRequest("JPOrder", null, JSONObject(JsonUtils.toJson(dortarixOrderInitiateReturnResp)))
        vmModel.saveDortarixCallback(vmModel.docId, vmModel.jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        vmModel.startNetBankingPayment(netBankingCard.jpPaymentMethod)
    }
    /**
     * A null error shows nothing.
     */
    private fun onPromoError(viewModel: PaymentOptionsViewModelV2, apiError: AlertResult?) {
        apiError?.let {
            viewModel.showError(it.message)
        }
    }
    private fun trackPaymentSubmitted() {
        val logger = EventTracker.getInstance()
        val totalAmount = getBooking().totalBookingAmount + priceCalculator.getConvenienceFee()
        logger.trackPaymentSubmitted(if (TextUtils.isEmpty(selectedPaymentMode)) "Not Defined" else selectedPaymentMode, totalAmount)
    }
    /**
     * Also empties blockedCards and bankList, so a later applyRewards rebuilds the passenger list
     * from scratch.
     */
    private fun clearRedeemedPoints() {
        priceCalculator.getPointsRedeemed().set(false)
        setPointsRedeemedInfo("")
        priceCalculator.setRedeemedPoints(0)
        blockedCards.clear()
        bankList.clear()
        priceCalculator.setPayableAmount(priceCalculator.getBaseAmount())
        refreshPaymentOptions(false, false)
    }
    private fun onNetBankingOrderFailed(vmModel: PaymentOptionsViewModelV2, error: AlertResult) {
        vmModel.showError(error.message)
    }
    /**
     * Compares the card's first six digits with the configured rewards BINs.
     */
    private fun isRewardsCard(cardNumber: String): Boolean {
        AppConfig.getConfig().getValidRewardsCard()
        AppConfig.getConfig().getValidRewardsXlCard()
        val binPrefix = cardNumber.substring(0, 6)
        for (bin in AppConfig.getConfig().getValidRewardCardBin()) {
            if (StringUtils.isEqual(binPrefix, bin)) {
                return true
            }
        }
        return false
    }
    /**
     * Success needs all three: a true response status, a Dortarix status of exactly CHARGED and a
     * booking status of exactly BookingConfirmed. CHARGED without BookingConfirmed falls to the
     * retry branch below.
     */
    private fun onOrderStatusResponse(
        vmModel: PaymentOptionsViewModelV2,
        attempt: Int,
        orderId: String,
        resp: DortarixOrderStatusConfirmResponse,
    ) {
        if (resp.data != null && resp.data.dortarixOrderStatusConfirmReturnResp.isResponseStatus()
            && StringUtils.isEqual(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "CHARGED")
            && StringUtils.isEqual(resp.data.dortarixOrderStatusConfirmReturnResp.bookingStatus, "BookingConfirmed")
        ) {
            vmModel.loadBookingAndProceed(false, true, null, false)
        } else if (resp.data != null && attempt <= vmModel.maxStatusChecks && (StringUtils.equalsIgnoreCase(
                resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "PENDING_VBV")
                || StringUtils.equalsIgnoreCase(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "AUTHORIZING")
                || StringUtils.isEqual(resp.data.dortarixOrderStatusConfirmReturnResp.dortaRixStatus, "CHARGED"))
        ) {
            vmModel.postDelayedEvent(attempt)
        } else {
            vmModel.priceCalculator.setProcessing(false)
            vmModel.showError(String.format(vmModel.getLocalHintString("paymentFailedCount"), orderId))
        }
        // Runs after every branch, so each status response that carries data is logged, including
        // the final one.
        if (resp.data != null) vmModel.confirmPaymentStatus(resp, attempt)
    }
    /**
     * Creates an order with no card. The method code comes from the saved card when the type is
     * "Saved Cards", and the response goes to onOrderCreated.
     */
    private fun createDortarixOrder() {
        val request = buildDortarixOrderRequest(null)
        addHoldPnrComment()
        appendDortarixRequest("JPOrder", JSONObject(JsonUtils.toJson(request)), null)
        saveDortarixCallback(docId, jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        execute(true, true, BookingRequestManager.getInstance().dortarixOrderCreation(request),
            { response: DortarixOrderCreationResponse -> onOrderCreated(this, response) },
            { error: AlertResult -> onNetBankingOrderFailed(this, error) })
    }
    /**
     * Clears the applied promo, the waive-off route, the code and the message, then resets voucher
     * state without dropping hold methods.
     */
    private fun onPromoRemoved(vmModel: PaymentOptionsViewModelV2, response: Booking) {
        vmModel.appliedPromo = null
        vmModel.waiveOffPromoRoute = null
        vmModel.setPromoCode("")
        vmModel.promoMessage.set("")
        vmModel.resetPaymentState(false)
    }
    /**
     * The label reads the localized available-cash text followed by the formatted amount, and the
     * applied flag is cleared.
     */
    private fun showAvailableIndigoCash() {
        val amount = CollectionUtils.formatAmount(priceCalculator.getCurrencyCode(), availableIndigoCash)
        setIndigoCashLabel(StringResources.getString("availableCash") + " " + amount)
        setIndigoCashApplied(false)
    }
    private fun onOrderStatusError(
        attempt: Int,
        vmModel: PaymentOptionsViewModelV2,
        orderId: String,
        error: AlertResult?,
    ) {
        // Gives up once attempt reaches maxStatusChecks. A lower attempt number asks for another
        // status check after the delay.
        if (attempt.toLong() >= vmModel.maxStatusChecks) {
            vmModel.priceCalculator.setProcessing(false)
            vmModel.showError(String.format(vmModel.getLocalHintString("paymentFailedCount"), orderId))
        } else {
            vmModel.postDelayedEvent(attempt)
        }
    }
    /**
     * Same steps as the net banking path, but this one opens the Dortarix payment page rather than
     * starting a method-specific process.
     */
    private fun onOrderCreated(vmModel: PaymentOptionsViewModelV2, result: DortarixOrderCreationResponse) {
        val dortarixOrderInitiateReturnResp = result.data.dortarixOrderInitiateReturnResp
        vmModel.clientAuthToken = dortarixOrderInitiateReturnResp.dortarix.clientAuthToken
        vmModel.orderId = dortarixOrderInitiateReturnResp.orderId
        vmModel.confirmationOrderId = dortarixOrderInitiateReturnResp.id
        vmModel.appendDortarixRequest("JPOrder", null, JSONObject(JsonUtils.toJson(dortarixOrderInitiateReturnResp)))
        vmModel.saveDortarixCallback(vmModel.docId, vmModel.jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        vmModel.openDortarixPaymentPage()
    }
    /**
     * True when any passenger segment holds a WCHC or WCHR SSR.
     */
    private fun hasWheelchairSsr(): Boolean {
        for (journey in getBooking().journeys) {
            for (segment in journey.segments) {
                for (passengerSegment in segment.passengerSegment) {
                    for (ssr in passengerSegment.value.ssrs) {
                        if (StringUtils.isEqual(ssr.ssrCode, "WCHC") || StringUtils.isEqual(ssr.ssrCode, "WCHR")) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
    private fun onPromoRemoveFailed(error: AlertResult) {
        Logger.info(TAG, "onPromoRemoveClick: $error")
    }
    /**
     * Adds up the journey amounts (3000 + 2500 gives 5500.0) and stores the points that
     * CheckInUtils works out for the first header's product class.
     */
    private fun saveRedeemPoints(fairSummaries: List<FairSummaryHeader?>?) {
        var totalAmount = 0.0
        for (fairSummary in fairSummaries ?: emptyList()) {
            totalAmount += fairSummary?.journeyAmount ?: 0.0
        }
        val productClass = fairSummaries?.let { it[0]?.productClass }
        val totalRedeemAmount = CheckInUtils.calculateRedeemPoints(
            productClass ?: "",
            "" + totalAmount
        )
        SharedPrefHandler.getInstance(App.getAppContext())
            .saveTotalRedeemPoint("TotalRedeemPoint", totalRedeemAmount)
    }
    private fun onRedeemError(error: AlertResult) {
        showError(error.message)
    }
    private fun onPaymentConfirmError(error: AlertResult) {
        trackPaymentResult(false, true)
    }
    /**
     * Any info whose type matches a welcome promo whose code is applied is un-applied and
     * re-enabled, along with its calculator flag.
     */
    private fun removeInvalidPromos() {
        for (offer in offers) {
            for (info in offer.info) {
                for (promoCode in appliedPromoCodes) {
                    for (benefitPromo in welcomeBenefitPromos) {
                        if (StringUtils.isEqual(
                                benefitPromo.prcReference,
                                info.type
                            ) && promoCode.equals(
                                benefitPromo.prcPromoCode,
                                true
                            )
                        ) {
                            info.isApplied = false
                            if (info.infoOfferName.equals("6EPrimeBundle", true)) {
                                getPaymentRootViewModel().setPrimeBundleApplied(false)
                            }
                            if (info.infoOfferName.equals("Free_Flight_1500", true)) {
                                getPaymentRootViewModel().setFreeFlight1500Applied(false)
                            }
                            if (info.infoOfferName.equals("Free_Flight_3000", true)) {
                                getPaymentRootViewModel().setFreeFlight3000Applied(false)
                            }
                            info.isEnabled = true
                            setRewardInfo(info)
                        }
                    }
                }
            }
        }
    }
    /**
     * Handles the pay-later confirmation. A missing body shows the info and rejection message and
     * counts as a non-cancelled failure. A false status counts as cancelled. A true status commits
     * the booking.
     */
    private fun onRazorPayConfirmed(response: ConfirmRazorPayPaymentResponse?) {
        EventTracker.getInstance().logEvent(
            "confirm_payment_request",
            selectedPaymentMode,
            emptyString,
            orderId,
            "",
            "success"
        )
        if (response == null || response.data == null || response.data.layLaterResponse == null) {
            val message = """
    ${StringResources.getString("Info")}
    ${StringResources.getString("loanApplicationRejectedMsg")}
    """.trimIndent()
            showError(message)
            trackPaymentResult(false, false)
        } else {
            val status = response.data.layLaterResponse.status
            if (status) {
                commitPayLaterBooking()
            } else {
                val message = StringResources.getString("loanApplicationRejectedMsg")
                showError(message)
                trackPaymentResult(false, true)
            }
        }
    }
    /**
     * true means an app was picked, so the card at the selected app position is used and an intent
     * is launched. false means a collect request to the typed VPA. onPaymentModeSelected passes
     * true when no VPA is typed.
     */
    private fun startOrderPayment(isVpa: Boolean) {
        val card = if (!isVpa) {
            getPaymentRootViewModel().findCard("UPI", "UPI", paymentMethods, null)
        } else {
            upiDetails?.let { cards[it.getSelectedPosition()] }
        }
        val request: DortarixOrderCreationRequest? = if (card != null) {
            buildDortarixOrderRequest(card)
        } else {
            null
        }
        addHoldPnrComment()
        val requestJ = JSONObject(JsonUtils.toJson(request))
        appendDortarixRequest("JPOrder", requestJ, null)
        saveDortarixCallback(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        execute(
            true,
            true,
            BookingRequestManager.getInstance().dortarixOrderCreation(request),
            {
                val data = it.data
                val response = data.dortarixOrderInitiateReturnResp
                clientAuthToken = response.dortarix.clientAuthToken
                orderId = response.orderId
                confirmationOrderId = response.id
                val responseJ = JSONObject(JsonUtils.toJson(response))
                appendDortarixRequest("JPOrder", null, responseJ)
                saveDortarixCallback(docId, jsonPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                if (isVpa) {
                    startUpiIntentPayment(card?.packageName ?: "")
                } else {
                    startUpiCollectPayment()
                }
            },
            { showError(it.message) })
    }
    /**
     * Every app the SDK reports becomes a card carrying the first UPI method's codes and its
     * package name.
     */
    fun addUpiAppsAsCards(response: DortarixAvailableAppsResponse) {
        if (!CollectionUtils.isEmpty(
                response.availableApps
            )
        ) {
            val upiCards: MutableList<Card> = ArrayList<Card>()
            val upiMethod = dortarixPaymentMethods.firstOrNull { it?.paymentMethodType == "UPI" }
            for (i in response.availableApps.indices) {
                val card = Card()
                card.jpPaymentMethod = "UPI"
                card.dortarixBankCode = upiMethod?.dortarixBankCode
                card.paymentMethodCode = upiMethod?.paymentMethodCode
                card.cardName = response.availableApps[i].appName
                card.feeCode = "CCF"
                card.cardType = upiMethod?.paymentMethodType
                card.packageName = response.availableApps[i].packageName
                upiCards.add(card)
            }
            addUpiCards(upiCards)
        }
    }
    /**
     * Checks for UPI, in order: an app chosen when there is no VPA, a VPA typed for the VPA path,
     * terms, payment readiness. The first failure sets its error.
     */
    private fun validatePaymentSelection(isUpiVpa: Boolean): Boolean {
        if (upiDetails?.getSelectedPosition() == -1 &&
            !isUpiVpa
        ) {
            errorMessage.setValue(getLocalHintString("selectUpi"))
            return false
        }
        if (isUpiVpa && StringUtils.isEmpty(upiDetails?.getVpa())) {
            upiDetails?.setVpaError(true)
            return false
        }
        if (!getPaymentRootViewModel().isTermsAccepted()) {
            if (isUpiVpa) showError(
                getLocalHintString(
                    "termsAndConditionValidationWithAmp"
                )
            ) else errorMessage.setValue(
                getLocalHintString("termsAndConditionValidationWithAmp")
            )
            return false
        }
        if (!getPaymentRootViewModel().isPaymentReady()) {
            errorMessage.setValue(getLocalHintString("apiError"))
            return false
        }
        return true
    }
    /**
     * Validates the typed card in a fixed order: type match, number (skipped for RuPay), rewards
     * BIN for the rewards path, name, expiry format and date, CVV length, terms and readiness.
     * Only when everything passes does it return true; each failure flags one field.
     */
    private fun validateCreditCard(isDebitCard: Boolean): Boolean {
        if (cardModel != null) {
            if (cardModel?.cardNoWithoutSpace != null && !TextUtils.isEmpty(getPaymentRootViewModel().getCardType())) {
                if (!CardValidator.isCardTypeMatch(
                        getPaymentRootViewModel().getCardType(),
                        cardModel?.cardNoWithoutSpace
                    )
                ) {
                    clearCardErrors()
                    setCardNumberError(true)
                    return false
                }

                if (!getPaymentRootViewModel().getCardType().equals("RuPay", ignoreCase = true)) {
                    val cn = cardModel?.cardNoWithoutSpace
                    if (cn != null && !CardValidator.isValidCardNumber(cn)) {
                        clearCardErrors()
                        setCardNumberError(true)
                        return false
                    }
                }
                if (isDebitCard) {
                    val inBin = cardModel?.cardNoWithoutSpace
                    if (inBin != null && !isRewardsCard(inBin)) {
                        clearCardErrors()
                        setCardNumberError(true)
                        return false
                    }
                }
                if (StringUtils.isEmpty(cardModel?.cardOwnerName)) {
                    clearCardErrors()
                    setCardNameError(true)
                } else {
                    if (StringUtils.isEmpty(cardModel?.expiryDate)) {
                        clearCardErrors()
                        setExpiryError(true)
                    } else {
                        if (isValidExpiry(cardModel?.expiryDate)) {
                            val exp = cardModel?.expiryDate
                            if (exp != null && !CardValidator.isValidExpiryDate(
                                    exp,
                                    expiryDate
                                )
                            ) {
                                clearCardErrors()
                                setExpiryError(true)
                                return false
                            }
                            if (StringUtils.isEmpty(cardModel?.cvv)) {
                                clearCardErrors()
                                setCvvError(true)
                            } else if (StringUtils.getLength(
                                    cardModel?.cvv
                                ) < cardCvvMaxLength
                            ) {
                                clearCardErrors()
                                setCvvError(true)
                            } else if (!getPaymentRootViewModel().isTermsAccepted()) {
                                clearCardErrors()
                                errorMessage.setValue(
                                    getLocalHintString(
                                        "termsAndConditionValidationWithAmp"
                                    )
                                )
                            } else if (!getPaymentRootViewModel().isPaymentReady() && !StringUtils.isEqual(
                                    selectedPaymentMode,
                                    "Promo Credit Card"
                                )
                            ) {
                                clearCardErrors()
                                errorMessage.setValue(
                                    getLocalHintString("apiError")
                                )
                            } else {
                                clearCardErrors()
                                return true
                            }
                        } else {
                            clearCardErrors()
                            setExpiryError(true)
                        }
                    }
                }
            } else {
                clearCardErrors()
                setCardNumberError(true)
            }
        } else {
            errorMessage.setValue(getLocalHintString("cardValidation"))
        }
        return false
    }
    private fun updateTotalStops() {
        var totalStops = 0
        for (journey in getBooking().journeys) {
            totalStops += journey.stops.toInt()
        }
        setTotalStops(totalStops)
    }
    /**
     * Accepts MM/YY with month 01 to 12: "07/26" passes, "13/26" and "7/26" fail.
     */
    private fun isValidExpiry(expiry: String?): Boolean {
        return expiry != null && expiry.matches(Regex("(?:0[1-9]|1[0-2])/[0-9]{2}"))
    }
    /**
     * Logs the status request and response under "confirmationPayment" with the PNR, the attempt
     * as retryCount and the flow type, and saves the log.
     */
    private fun confirmPaymentStatus(statusResponse: DortarixOrderStatusConfirmResponse, attempt: Int) {
        val confirmationRequest = JsonUtils.toJson(buildOrderStatusRequest(orderId))
        val confirmationResponse = JsonUtils.toJson(statusResponse.data.dortarixOrderStatusConfirmReturnResp)
        val requestJson = JSONObject(confirmationRequest)
        val responseJson = JSONObject(confirmationResponse)
        appendDortarixRequest("confirmationPayment", requestJson, responseJson)
        val r = statusResponse.data.dortarixOrderStatusConfirmReturnResp
        if (!StringUtils.isEmpty(r.recordLocator)) {
            jsonPayload.put("PNR", r.recordLocator)
        }
        jsonPayload.put("retryCount", attempt.toString())
        if (isCheckInFlow()) {
            jsonPayload.put("flowType", "Check-in")
        } else if (exModification) {
            jsonPayload.put("flowType", "Modify")
        } else {
            jsonPayload.put("flowType", "Booking")
        }
        saveDortarixCallback(docId, jsonPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
    /**
     * Validates the typed VPA with the gateway.
     */
    private fun validateUpiVpa() {
        execute(
            true, false, BookingRequestManager.getInstance().validateJpVpa(
                upiDetails?.getVpa()
            ),
            { response -> onVpaValidated(this, response) },
            { error -> onVpaValidationError(this, error) })
    }
    /**
     * Without an error, the customer id and auth token are kept. proceedToPayment runs either way.
     */
    private fun onCustomerCreated(response: DortarixCustomerCreationResponse) {
        if (response.data.error != null) {
            proceedToPayment()
        } else {
            customerId = response.data.id
            clientAuthToken = response.data.dortarix.clientAuthToken
            // The holder name is set to the customer id returned by Dortarix.
            cardHolderName = response.data.id
            proceedToPayment()
        }
    }
    /**
     * Loads the booking as final step b, with the second argument skipping the promo re-check.
     */
    private fun loadBooking(b: Boolean, shouldCall: Boolean) {
        loadBookingAndProceed(b, false, null, shouldCall)
    }
    private fun loadBookingAndProceed(
        isFinalStep:            Boolean,
        navigateToConfirmation: Boolean,
        dortarixAvailableApps:    DortarixAvailableAppsResponse?,
        skipPromoCheck:         Boolean
    ) {
        // Final-step loads are tagged 21 and others 22, the codes retryRequest maps back to
        // loadBooking.
        execute(if (isFinalStep) 21 else 22, false, true,
            MyBookingRequestManager.getInstance().getMyBookingFromServer(), { response ->
                onBookingLoaded(this, skipPromoCheck, navigateToConfirmation, isFinalStep, dortarixAvailableApps, response)
            }, null)
    }
    private fun commitTravelAssistPolicy(
        request: TravelAssistCreatePolicyRequest,
        it: ApiResponse<CommitBookingResponse>
    ) {
        execute(true, false, paymentsRequestManager.createTravelAssistancePolicy(request), { result ->

            onTravelAssistCommitted(this, it, result)
        }, { error ->

            onTravelAssistPolicyError(this, it, error)
        })
    }
    /**
     * Fetches points with an empty request, unlike the overload that sends the other-payment
     * amount.
     */
    private fun fetchRewardPoints(
        enableFlag: Boolean
    )
    {
        execute(false, true, PaymentsRequestManager.getInstance().getRewardPoints(GetRewardsPointsRequest()),
            { response ->

                onRewardPointsLoaded(this, enableFlag, response)
            },
            { error ->

                onRedeemError(error)
            }
        )
    }
    /**
     * Commits the booking. The transaction id comment goes along only for card-only bookings.
     */
    private fun commitBookingWithComment() {
        val requestManager = paymentsRequestManager
        val cardOnly = isCardOnly
        val comment = if (cardOnly) commentText else null
        execute(true, false, requestManager.makeCommitAndCommentApiCall(
            comment,
            cardOnly
        ), { response ->

            onCommitBookingResponse(this, response)
        }, { error ->

            onCommitBookingError(this, error)
        })
    }
    /**
     * Schedules the next status check on the main thread after delayMillis, 15 s by default.
     */
    private fun postDelayedEvent(attemptCount: Int) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                retryOrderStatus(this, attemptCount)
            }, delayMillis
        )
    }
    /**
     * Checks for wallets, in order: a wallet chosen, terms, readiness.
     */
    private fun validatePaymentInputs(): Boolean {
        if (upiDetails?.selectedWalletIndex() == -1) {
            errorMessage.setValue(getLocalHintString("walletValidation"))
            return false
        }

        if (!priceCalculator.isTermsAccepted()) {
            errorMessage.setValue(getLocalHintString("termsAndConditionValidationWithAmp"))
            return false
        }

        if (!priceCalculator.isPaymentReady()) {
            errorMessage.setValue(getLocalHintString("apiError"))
            return false
        }


        return true
    }
    private fun resetNetworkSession() {
        PaymentSdkHelper.clear()
    }
    /**
     * Writes the Dortarix transaction request to Firestore under DortaRixCallBack/ANDROID/<timestamp>,
     * updating the given document or adding a new one when no id is given.
     */
    fun saveDortarixCallback(docId: String, dortarixTxnReq: JSONObject): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            if (NetworkUtils.isNetworkAvailable(App.getInstance())) {
                val db = FirebaseFirestore.getInstance()
                val timestamp = DateUtils.getTimestamp(System.currentTimeMillis())
                val callbackCollection = db.collection("DortaRixCallBack")
                    .document("android".uppercase(Locale.ROOT))
                    .collection(timestamp)
                val map = JsonUtils.jsonToMap(dortarixTxnReq.toString())
                if (!StringUtils.isEmpty(docId)) {
                    callbackCollection.document(docId).set(map)
                        .addOnSuccessListener { emitter.onNext(true) }
                        .addOnFailureListener { e -> onEmitterFailure(emitter, e) }
                } else {
                    callbackCollection.add(map)
                        .addOnSuccessListener { emitter.onNext(true) }
                        .addOnFailureListener { e -> onEmitterFailure(emitter, e) }
                }
            }
        }
    }
    /**
     * Builds the order request: promo codes, redeemed points, device details, session token and
     * the PNR as "<pnr>/<last name>" when a PNR is set. The amount is the payable total as an
     * integer with one installment, and the VPA is "" when none is typed.
     */
    private fun buildDortarixOrderRequest(card: Card?): DortarixOrderCreationRequest {
        val request = DortarixOrderCreationRequest()
        request.setPromoCodes(if (!CollectionUtils.isEmpty(promoCodes)) promoCodes else ArrayList())
        request.setRedeemPoints(priceCalculator.getRedeemedPoints())
        val paymentMethodRequest = JPPaymentMethodRequest()
        val fields = JPPaymentFields()
        fields.setPaymentOptionType("")
        fields.setCustomerId(if (isGuestUser) "Guest_customer" else customerId)
        fields.setDeviceType("android")
        fields.setOsVersion(Build.VERSION.RELEASE)
        fields.setBuildVersion("6.0.3")
        fields.setPnr(if (StringUtils.isEmpty(pnr)) "" else pnr + "/" + getBooking().lastName)
        fields.setToken(UserRequestManager.getInstance().sessionData.token.token)
        // Saved-card payments take the code of the card added last; other payments take it from
        // the card given.
        val paymentMethodCode: String? = if (StringUtils.isEqual(paymentMethodType, "Saved Cards")) {
            addedSavedCard?.paymentMethodCode
        } else {
            card?.paymentMethodCode
        }
        paymentsMethodCode = paymentMethodCode.toString()
        fields.setPaymentMethodCode(paymentsMethodCode)
        paymentMethodRequest.setPaymentMethodCode(paymentsMethodCode)
        paymentMethodRequest.setPaymentFields(fields)
        paymentMethodRequest.setAmount(priceCalculator.getTotalPayable().toInt())
        paymentMethodRequest.setInstallments(1)
        paymentMethodRequest.setCurrencyCode(priceCalculator.getCurrencyCode())
        val payment = JPSetPayment()
        if (StringUtils.isEmpty(upiDetails?.getVpa())) {
            payment.setUpiVpa("")
        } else {
            payment.setUpiVpa(upiDetails?.getVpa())
        }
        payment.setPaymentMethodRequest(paymentMethodRequest)
        request.setSetPayment(payment)
        return request
    }
    fun getRewardsInfoList(): List<Info> {
        return rewardInfoList
    }
    /**
     * Writes isSavingCard, the same field setSavingCard writes, each with its own notify id.
     */
    fun setProcessing(processing: Boolean) {
        isSavingCard = processing
        notifyPropertyChanged(179)
    }
    fun setWalletList(list: List<WalletList>) {
        wallets = list
    }
    fun deleteVoucher(view: View?, data: Data) {
        val reference = data.voucherInfo?.reference
        execute(
            true,
            true,
            BookingRequestManager.getInstance().deleteIndigoVoucherCode(reference),
            { result ->
                onVoucherRemoved(
                    view,
                    data,
                    result
                )
            }, { apiError: AlertResult ->
                showErrorMessage(
                    apiError
                )
            })
    }
    fun isPaymentInProgress(): Boolean {
        return paymentInProgress
    }
    /**
     * Does nothing when the total is 0 or rewards are already applied. Signed-in users get their
     * points; guests are sent to login.
     */
    fun onRedeemPointsClicked() {
        if (priceCalculator.getTotalAmount() <= 0.0) {
            return
        }
        if (!isRewardsApplied) {
            setRedeemPointsVisible(false)
            if (UserRequestManager.getInstance().isLogined) {
                fetchRewardPoints()
            } else {
                setRewardsEligible(false)
                setProcessing(true)
                navigatorHelper.launchLogin()
            }
        }
    }
    fun setCardModel(cardModel: CreditDebitCardModel?) {
        this.cardModel = cardModel
    }
    fun setCheckboxVisibility(visible: Boolean) {
        this.checkBoxVisibility = visible
        notifyPropertyChanged(927)
    }
    fun isVoucherApplied(): Boolean {
        return voucherApplied
    }
    /**
     * Commits the hold without OTP, then onBookingCommitted opens confirmation.
     */
    fun completeHoldPayment() {
        execute(61, true, true, paymentsRequestManager.completeHoldPaymentWithoutOtp(holdWithoutOtp),
            { response: ApiResponse<*> ->
                onBookingCommitted(
                    response
                )
            }, { apiError: AlertResult ->
                showErrorMessage(apiError)
            })
    }
    fun applyRewards() {
        // redeemPointsText must parse as an integer; non-numeric text makes toInt() throw
        // NumberFormatException.
        if (redeemPointsText.toInt() <= 0) {
            showSnackBar(getLocalHintString("redeemPointsGreaterThanZeroAlert"))
            return
        }
        // The rewards fee is added only once (isPromoApplied: its fee keys are on the booking). Later calls go straight to redeeming points.
        if (!isPromoApplied) {
            // The travelling nominees' passenger keys (guestPromoCodes) seed the list only while it is empty.
            if (CollectionUtils.isEmpty(bankList) && !CollectionUtils.isEmpty(guestPromoCodes)) {
                bankList.addAll(guestPromoCodes)
            }

            // The fee is added from the first segment's origin of the first journey.
            val journey: Journey_? = getBooking().journeys[0]
            val origin: String = if (journey != null) {
                val firstSegment: Segment? = journey.segments[0]
                if (firstSegment != null) firstSegment.designator.origin else ""
            } else {
                ""
            }
            val firstPassenger: Passenger? = getBooking().passengers[0]
            val userCiProfile: CiProfile = UserRequestManager.getInstance().userCiProfile
            // The signed-in user is added when their profile names equal the first passenger's.
            if (hasProfile && firstPassenger != null && StringUtils.isEqual(
                    userCiProfile.firstName,
                    firstPassenger.firstName
                ) && StringUtils.isEqual(
                    userCiProfile.lastName,
                    firstPassenger.lastName
                )
            ) {
                bankList.add(firstPassenger.key)
            }
            execute(
                62,
                true,
                true,
                BookingRequestManager.getInstance().addRewardsFees("RWD", bankList, origin),
                { response: ApiResponse<*> -> onAddFeeResponse(response) },
                null
            )
        } else {
            redeemPoints()
        }
    }
    fun setTransactionId(message: String?) {
        transactionId = message
        errorField.set("")
        notifyPropertyChanged(191)
    }
    fun isInsuranceEnable(): Boolean {
        return insuranceEnabled
    }
    fun setPaymentSuccess(paymentSuccess: Boolean) {
        this.paymentSuccess = paymentSuccess
        notifyPropertyChanged(194)
    }
    fun setOrderAmount(value: String) {
        this.orderAmount = value
        notifyPropertyChanged(950)
    }
    fun isWalletUnavailable(): Boolean {
        return isNegativeBalance
    }
    fun getRewardsInfo(): Info? {
        return rewardInfo
    }
    fun setTotalFare(totalFare: Double) {
        this.totalAmount = totalFare
        notifyPropertyChanged(196)
    }
    fun setPaymentMethodType(methodType: String?) {
        this.paymentMethodType = methodType
    }
    fun getSavedPaymentMethods(): List<DortarixPaymentMethods> {
        return paymentMethods
    }
    fun getOffers(): List<Offer> {
        return offerList
    }
    fun hasBooking(): Boolean {
        return this::booking.isInitialized
    }
    /**
     * Updates the error LiveData, which also backs the snack bar.
     */
    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage.value = errorMessage
        notifyPropertyChanged(197)
    }
    /**
     * Store the user-selected bank (its place in getNetBankingCards) for the order and the analytics' booking channel.
     */
    fun setSelectedPaymentOption(pos: Int) {
        this.bankListIndex = pos
        val bank = getNetBankingCards()[pos]
        bookingChannel = bank.cardName ?: ""
        priceCalculator.selectPaymentMethod("Net Banking", null, bank.dortarixBankCode)
    }
    /**
     * Clears every voucher value in the calculator. alacarte true also removes the hold and flex
     * methods.
     */
    fun resetPaymentState(isAlacarte: Boolean) {
        priceCalculator.setVoucherApplied(false)
        priceCalculator.setGiftVoucherApplied(false)
        priceCalculator.setVoucherAmount(0.0)
        priceCalculator.setVoucherData(null)
        refreshPaymentOptions(false, isAlacarte)
    }
    /**
     * Public API for consumers (View/Adapters) to read the available methods.
     */
    fun getAvailablePaymentMethods(): List<DortarixPaymentMethods> {
        return dortarixPaymentMethods
    }
    fun getCardList(): List<Card> {
        return cards
    }
    fun isOfferApplied(): Boolean {
        return offerApplied
    }
    /**
     * Spreads the convenience fee over each journey's fare summary (paid seats excluded) and,
     * unless the booking has a Super 6E fare, lists it as its own fare line.
     */
    fun addConvenienceFee(fareSummaryModels: List<FairSummaryHeader?>?, payCalculator: FareSummary?) {
        if (payCalculator != null && fareSummaryModels != null) {
            for (fairSummaryHeader in fareSummaryModels) {
                if (fairSummaryHeader?.header.equals(StringResources.getString("paidSeats"), ignoreCase = true)
                    || !(payCalculator.getConvenienceFee() > 0.0)
                ) {
                    continue
                }
                val passengerCount: Int = fairSummaryHeader?.passengerCount ?: 0
                val childCount: Int = fairSummaryHeader?.childCount ?: 0
                val totalPassengers: Int = passengerCount + childCount
                val totalJourney: Int? = if (payCalculator.getBooking() == null) {
                    1
                } else {
                    payCalculator.getBooking()?.journeySize
                }
                // Example: a fee of 300 over 2 journeys gives 150 each. With 2 adults and 1 child,
                // each head's amount rises by 50.
                val feeShare: Double = payCalculator.getConvenienceFee() / totalJourney!!
                fairSummaryHeader?.let { it.headerAmount = it.headerAmount + feeShare / totalPassengers }
                fairSummaryHeader?.let { it.childAmount = it.childAmount + feeShare / totalPassengers }
                fairSummaryHeader?.let { it.setTotalJourneyFare(it.journeyAmount + feeShare) }
                if (!Prime6ERules.getInstance(payCalculator.getBooking()).isAnySuper6EFare) {
                    val fareSummaryChild = FairSummaryChild()
                    fareSummaryChild.setQuantity(1)
                    fareSummaryChild.setTitle(StringResources.getString("convenienceFeeTitle"))
                    fareSummaryChild.setUnitPrice(feeShare)
                    fairSummaryHeader?.fairSummaryChild?.add(fareSummaryChild)
                }
            }
        }
        // Posts whenever the list is non-empty, even when no fee was added.
        if (!CollectionUtils.isEmpty(fareSummaryModels))
            fareSummary.postValue(fareSummaryModels)
    }
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyPropertyChanged(208)
    }
    fun setUpiDetails(upiDetails: UpiOption?) {
        this.upiDetails = upiDetails
    }
    /**
     * The same instance goes into both paymentMethods and dortarixPaymentMethods, so a later change
     * to it shows in both lists. Each call appends a new entry with no duplicate check.
     */
    fun addFlyNowPayLaterMethod(paymentMethodCode: String) {
        val alliance = DortarixPaymentMethods()
        alliance.setPaymentMethod("Fly Now Pay Later")
        alliance.setDescription("Fly Now Pay Later")
        alliance.setDortarixBankCode("")
        alliance.setPaymentMethodType("Fly Now Pay Later")
        alliance.setPaymentMethodCode(paymentMethodCode)
        paymentMethods.add(alliance)
        dortarixPaymentMethods.add(alliance)
    }
    fun getJsonPayload(): JSONObject {
        return jsonPayload
    }
    fun getBankCode(): String? {
        return bookingName
    }
    fun isCreditShellRedeemed(): ObservableBoolean {
        return isCreditShellRedeemed
    }
    fun deleteAllVouchers() {
        if (!CollectionUtils.isEmpty(appliedVouchers)) {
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
    /**
     * Opens the country picker unless isDomestic is set. The flag is set true after every call and
     * reset when the dialog is cancelled or dismissed, so a second tap while it's open shows
     * nothing.
     */
    fun showCountryPicker(view: View) {
        val countryDialog = CountryPickerDialog.Builder()
                .setContext(view.context)
                .setListener(this)
                .build()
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
        isDomestic = true
    }
    fun getLocalizedText(key: String?): String {
        return StringResources.getString(key)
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
            onPromoError(this, error)
        }
    }
    fun getHoldPnr(): String? {
        return holdPnr
    }
    fun getCardNumberText(): ObservableField<String> {
        return voucherCode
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
     * Refunds the applied cash credit, drops the dynamic row model and removes the view.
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
    /**
     * Resets OTP and form flags and shows the sections after 100 ms. An empty contact phone shows
     * the API error; otherwise a new OTP is requested and the options refreshed.
     */
    fun onRetryClick() {
        getTriggerEventToView().setValue(1300)
        clearOtpFields()
        setShowDetails(false)
        setGiftVoucherValid(false)
        setPromoApplied(false)
        setCardSelected(false)
        setGstApplied(false)
        Handler().postDelayed({ refreshAllVisibility(this) }, 100L)
        if (StringUtils.isEmpty(contactPhone)) {
            stateLiveData.setValue(StateResult.error(getLocalizedText("apiError")))
            return
        }
        fetchOtp()
        refreshPaymentOptions()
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
        return voucherCode.get() ?: ""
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
     * Builds cards from NB methods only. A fixed set of bank names gets priorities 1 to 8 (two
     * spellings may share one), and every other bank gets 0.
     */
    fun getNetBankingCards(): List<Card> {
        val cardsList: MutableList<Card> = ArrayList()
        if (CollectionUtils.isEmpty(paymentMethods)) {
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
     * With no fee keys the points are only cleared. With keys, the fee deletion is sent only while
     * UPI is enabled.
     */
    fun removeRewardFee(shouldProceed: Boolean) {
        if (CollectionUtils.isEmpty(blockedCards)) {
            clearRedeemedPoints()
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
    fun updateTotalBalanceText(amount: String?) {
        bookingReference = (StringResources.getString("totalBalance") + " " +
                getPaymentRootViewModel().getBooking()?.getCurrencySymbol() + amount)
        notifyPropertyChanged(1117)
    }
    fun getPaymentUpiId(): String? {
        return paymentUpiId
    }
    fun isOpenedFromRedirect(): Boolean {
        return !isNewBooking()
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
     * Falls back to pre-booking details when the calculator has no booking. Each segment in the
     * prime map gets the passenger list and one SegmentInfo.
     */
    fun getSeatFareSummary(rootViewModel: FareSummary?): MutableLiveData<List<FairSummaryHeader>> {
        var booking = rootViewModel?.getBooking()
        if (booking == null) booking = BookingRequestManager.getInstance().getPreBookingDetails()
        val seatTempData = SeatTempData(null)
        val primeVisibilityMap: MutableMap<String, List<PassengerSeatInfo>> = HashMap()
        val fareSummaryHeaderList: MutableList<SegmentInfo> = ArrayList()
        if (booking != null) {
            seatTempData.setSegmentAndPrimeSelection(booking)

            val passengerList: List<PassengerSeatInfo> = seatTempData.getPassengerList(booking.getPassengers())

            val segmentPrimeMap = seatTempData.getSegmentWithPrimeService()
            for (entry in segmentPrimeMap.entries) {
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
        return this::booking.isInitialized && !CollectionUtils.isEmpty(Prime6ERules.getInstance(getBooking()).getPassengerDeclarationList())
    }
    /**
     * Opens the screen for the chosen method. The rewards method is matched by name before the
     * types; unknown types open UPI. For hold, a partial payment shows an alert and returns;
     * otherwise a confirm dialog commits the hold. Saved-card CVVs are cleared afterwards.
     */
    fun onPaymentMethodSelected(dortarixPaymentMethod: DortarixPaymentMethods, isRewardCard: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("is_reward_card", isRewardCard)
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
            if(!StringUtils.isEmpty(getPaymentRootViewModel().getPartialPaymentAmount())) {
                showAlertDialog(getLocalizedText("holdAndPayLaterPartialPaymentErrorMsg"))
                return
            }
            DialogUtils.showConfirmDialog(getActivity()
                    , "Hold & Pay later", StringResources.getString("holdInfoKey")
                    , StringResources.getString("ctaYesCancelAlert")
                    , StringResources.getString("ctaNoCancelAlert")
                    , object : DialogUtils.ConfirmListener {
                override fun onPositiveClick() {
                    completeHoldPayment()
                }
                override fun onNegativeClick() {}
            }, true)
        }else {
            navigatorHelper.navigateToUpiPayment(bundle)
        }
        for(card in savedCardList) {
            card.setCvv("")
            notifyPropertyChanged(884)
        }
    }
    fun closeVoucherView(view: View) {
        setExpiryValid(!CollectionUtils.isEmpty(appliedVouchers))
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
    fun getPaymentRootViewModel(): FareSummary {
        return priceCalculator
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
    fun getRewardPointsText(): String {
        return rewardPointsText.get() ?: ""
    }
    fun isPaymentInfoVisible(): Boolean {
        return isPaymentInfoVisible
    }
    /**
     * A benefit can't be applied once the redeemed points reach the base fare while that check is
     * on. Applying sets the calculator flag matching the offer name.
     */
    fun selectWelcomeBenefit(welcomeBenefitSubItem: Info) {
        if (!welcomeBenefitSubItem.isApplied()) {
            if (flyNowPayLaterEnabled) {
                val redeemedPoints = priceCalculator.getRedeemedPoints()
                val data = rewardPointsData
                if (redeemedPoints >= (data?.getBaseFare() ?: 0)) {
                    showSnackBar(getLocalHintString("maxRewardsPointsRedeemedAlertInfo"))
                    return
                }
            }
            welcomeBenefitSubItem.setApplied(true)
            setRewardInfo(welcomeBenefitSubItem)
            if (welcomeBenefitSubItem.getInfoOfferName().equals("6EPrimeBundle", ignoreCase = true)) {
                priceCalculator.setPrimeBundleApplied(true)
            }
            if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_1500", ignoreCase = true)) {
                priceCalculator.setFreeFlight1500Applied(true)
            }
            if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_3000", ignoreCase = true)) {
                priceCalculator.setFreeFlight3000Applied(true)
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
        welcomeBenefitSubItem.setApplied(false)
        welcomeBenefitSubItem.setEnabled(true)
        if (welcomeBenefitSubItem.getInfoOfferName().equals("6EPrimeBundle", ignoreCase = true)) {
            priceCalculator.setPrimeBundleApplied(false)
        }
        if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_1500", ignoreCase = true)) {
            priceCalculator.setFreeFlight1500Applied(false)
        }
        if (welcomeBenefitSubItem.getInfoOfferName().equals("Free_Flight_3000", ignoreCase = true)) {
            priceCalculator.setFreeFlight3000Applied(false)
        }
        setRewardInfo(welcomeBenefitSubItem)
        val type = welcomeBenefitSubItem.getType()
        // Passing true means applyWelcomeBenefitPromo sends no request.
        applyWelcomeBenefitPromo(true, type, welcomeBenefitSubItem)
    }
    fun setCommittedOrder(value: Boolean) {
        hasCommittedOrder = value
        notifyPropertyChanged(433)
    }
    fun setBookingName(bookingName: String?) {
        this.bookingName = bookingName
        bankNameText.set("")
        notifyPropertyChanged(1181)
    }
    fun getPromoMessage(): ObservableField<String> {
        return promoMessage
    }
    fun isOpenedFromCode3(): Boolean {
        return getLaunchExtras().getInt("ex_open_from", 0) == 3
    }
    // Formats the card number, detects the card type from its first digits and
    // refreshes the payment options when the type changes.
    fun onCardNumberChanged(editable: Editable) {
        var paymentMode = "6E Rewards"
        if (!StringUtils.equalsIgnoreCase(selectedPaymentMode, "6E Rewards")) {
            paymentMode = "Credit Card"
        }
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
        // The type comes from at most the first six characters with spaces removed and needs more
        // than two. "Mastercard" is stored as "Master".
        val tempCardNumber = if (editable.length > 6) editable.subSequence(0, 6).toString() else number
        if (tempCardNumber.length > 2) {
            var cardType = CardValidator.getCardType(tempCardNumber.replace(" ", ""))
            if (cardType == "Mastercard") {
                cardType = "Master"
            }
            val previousCardType = priceCalculator.getCardType()
            priceCalculator.setCardType(cardType)
            setSaveCardChecked(true)
            if (!StringUtils.isEqual(cardType, previousCardType) &&
                (!priceCalculator.isCardOfferApplied() ||
                    !StringUtils.isEqual(priceCalculator.getCardType(), "Mastercard") &&
                    !StringUtils.isEqual(priceCalculator.getCardType(), "Master")) &&
                !priceCalculator.isCardTypeFixed()
            ) {
                priceCalculator.selectPaymentMethod(paymentMode, null, cardType)
            }
            priceCalculator.setCardNumberEdited(false)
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
    /**
     * Asks the SDK to create the named wallet with the current auth token.
     */
    fun createWallet(walletName: String?) {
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
        return getLaunchExtras().getInt("ex_open_from", 0) == 1002
    }
    fun onCashInputChanged(s: Editable) {
        cashInputState.set(s.toString())
    }
    fun resetPaymentFlags() {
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
        return isLoading.get()
    }
    /**
     * Keeps the container for addCashCreditView and runs the cash payment.
     */
    fun selectIndigoCash(view: LinearLayout, viewModel: PaymentOptionsViewModelV2?) {
        dynamicViewModel.linearLayout = view
        dynamicViewModel.paymentOptionsViewModelV2 = viewModel
        onPaymentClick("IndiGo Cash", false)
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
    /**
     * Refunds the credit by the calculator's payment key. With no key the view is told directly
     * while UPI is off.
     */
    fun refundCreditShell() {
        if (!TextUtils.isEmpty(priceCalculator.getPaymentKey())) {
            execute(
                31,
                true,
                false,
                paymentsRequestManager.refundCustomerCredit(72, priceCalculator.getPaymentKey()),
                { clearPromoAndNotify(this, it) },
                { notifyViewOnError(this, it) })
        } else if (!isUpiEnabled) {
            getTriggerEventToView().setValue(1100)
        }
    }
    fun setWelcomeBenefitPromos(value: List<WelcomeBenefitPromoResponse>) {
        welcomeBenefitPromos = value
        notifyPropertyChanged(1223)
    }
    fun getTransactionId(): String? {
        return transactionId
    }
    fun onCvvChanged(editable: Editable) {
        // CVV input longer than cardCvvMaxLength characters is cut to that length before it reaches the
        // model.
        if (editable.length > cardCvvMaxLength) {
            editable.delete(cardCvvMaxLength, editable.length)
        }
        val model = getCreditDebitCardModel()
        model?.setCvv(editable.toString())
        setPaymentMessage(editable.toString())
    }
    fun setSelectedCardIndex(selectedCardIndex: Int) {
        this.selectedCardIndex = selectedCardIndex
        notifyPropertyChanged(659)
    }
    /**
     * Shows msg as an alert dialog through stateLiveData.
     */
    fun showAlertDialog(msg: String) {
        val state = StateResult.error(msg)
        val error = AlertResult(msg, 888)
        state.setAlert(error)
        state.setDisplayType(BookingConstants.DisplayType.ALERT_DIALOG)
        publishState(state)
    }
    /**
     * Redeems the credit shell with the request buildCreditShellRequest makes.
     */
    fun redeemCreditShell() {
        execute(
            true,
            true,
            paymentsRequestManager.redeemCreditShellAmount(buildCreditShellRequest()),
            { onCreditShellRedeemed(this, it) },
            { onRedeemError(it) })
    }
    fun getPromoEnabledState(): ObservableField<Boolean> {
        return isPromoEnabled
    }
    fun isShowingOffers(): Boolean {
        return isShowingOffers
    }
    fun resetSaveCardState() {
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
        // Example: typing "0726" becomes "07/26". At most four digits are kept.
        if (!CardValidator.isValidString(editable, cardNumberMaxLength, maxFailedAttempts, separatorChar)) {
            val group = CardValidator.groupedString(
                CardValidator.getDigits(editable, cardLimit),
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
        retryTimer?.let { retryTimer ->
            retryTimer.cancel()
        }
        // Example: 125 s left shows "02 min 05 sec". When it finishes the text is cleared.
        retryTimer = object : CountDownTimer(10 * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val restSecond = (seconds % 60).toInt()
                var minutesTxt = "" + minutes
                var secondsTxt = "" + restSecond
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
        savedCardTxNPayload.action = "cardTxn"
        savedCardTxNPayload.orderId = orderId
        savedCardTxNPayload.endUrls = endUrls
        // Uses the selected saved card's method, token and CVV.
        savedCardTxNPayload.paymentMethod = selectedSavedCard?.getJpPaymentMethod()
        savedCardTxNPayload.cardToken = selectedSavedCard?.getCardToken()
        savedCardTxNPayload.cardSecurityCode = selectedSavedCard?.getCvv()
        savedCardTxNPayload.tokenize = false
        savedCardTxNPayload.showLoader = false
        savedCardTxNPayload.clientAuthToken = clientAuthToken
        opsPayload.setRequestId(UUID.randomUUID().toString())
        opsPayload.setService("in.dortarix.hyperapi")
        opsPayload.setPayload(savedCardTxNPayload)
        priceCalculator.setOpenSavedCardScreen(false)
        val obj = JsonUtils.convertObjectToJson(opsPayload)
        processHyperCall(obj)
    }
    fun getBankNameText(): ObservableField<String> {
        return bankNameText
    }
    fun onCardNumberTrimmed(charSequence: CharSequence) {
        cardNumber.set(charSequence.toString().trim { it <= ' ' })
        updatePayButton()
    }
    fun setRetryCount2(retryCount2: Int) {
        this.retryCount2 = retryCount2
        notifyPropertyChanged(690)
    }
    // A PNR has six characters; an e-mail address given instead of a name must be valid.
    fun validateBooking() {
        // Example: a six-character PNR with name "Doe" looks the shell up; a name containing "@"
        // must be a valid e-mail; a five-character PNR sets the invalid-PNR error.
        if (!StringUtils.isEmpty(pnr)) {
            val pnrValue = pnr
            if (pnrValue != null && pnrValue.length == 6) {
                if (StringUtils.isEmpty(bookingName)) {
                    bankNameText.set(getLocalHintString("validEmailOrName"))
                    return
                }
                val name = bookingName
                if (name != null && name.contains("@")) {
                    val email = bookingName?.trim { it <= ' ' }
                    if (!StringUtils.isValidEmail(email)) {
                        bankNameText.set(getLocalHintString("validEmailOrName"))
                        return
                    }
                }
                fetchCreditShellAmount(true)
                return
            }
        }
        errorField.set(getLocalHintString("pnrInvalid"))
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
        updatePayButton()
    }
    fun setFirstLoad(firstLoad: Boolean) {
        isFirstLoad = firstLoad
        notifyPropertyChanged(717)
    }
    fun getCreditShellAmount(): Double {
        return creditShellAmount
    }
    /**
     * Reads the banner config from remote config; an empty value gives a default AdConfig.
     */
    fun getAdConfig(): AdConfig? {
        val jsonData = App.getInstance().getRemoteConfig().getString("advertisement_banner")
        return if (!StringUtils.isEmpty(jsonData)) {
            JsonUtils.fromJson(jsonData, AdvertisementResponse::class.java).scratchCardBannerOnPayment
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
    fun setPromoCodeInput(charSequence: CharSequence) {
        cardCvv.set(charSequence.toString().trim { it <= ' ' })
        updatePayButton()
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
    fun setCouponInput(charSequence: CharSequence) {
        cardCvv2.set(charSequence.toString().trim { it <= ' ' })
        updatePayButton()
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
    /**
     * Sends the promo with its response's type. The code, description and card number are kept in
     * cardBrand, cardType and cardToken.
     */
    fun applyPromoCode(promoCode: String, promoCodeDesc: String, creditCardNo: String, promoResponse: PromoCodeResponseV2?) {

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
                        promoResponse?.promoType,
                        promoCode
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
    /**
     * Matches the exact bank name; any other gets the placeholder.
     */
    fun getBankDrawable(bankName: String?): Drawable? {
        return when (bankName) {
            "Axis Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_axis)
            "Citi Bank NetBanking" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.citi)
            "Citibank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.citi)
            "Kotak Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_kotak_mahindra_bank)
            "Kotak Mahindra Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_kotak_mahindra_bank)
            "HDFC Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.hdfc)
            "Punjab National Bank Retail" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_pnb_bank)
            "Punjab National Bank [Retail]" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_pnb_bank)
            "State Bank of India" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_sbi_bank)
            "YES Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_yes_bank)
            "Yes Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_yes_bank)
            "ICICI Bank" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            "ICICI Netbanking" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            "iMobile Pay" -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_icici_banking)
            else -> AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_payment_placeholder)
        }
    }
    fun getWalletState(): UpiOption? {
        return upiDetails
    }
    fun isCouponApplied(): Boolean {
        return couponApplied
    }
    fun pollDortarixOrderStatus(orderId: String, attempt: Int) {
        // Default polling values when none were set
        if (delayMillis == 0L) delayMillis = 15000L
        if (maxStatusChecks == 0L) maxStatusChecks = 6L
        // Only the first attempt turns the status-checking state on.
        if (attempt == 1) priceCalculator.setPaymentStatusChecking(true)

        val viewModel = this

        execute(
            false,
            true,
            paymentsRequestManager.confirmDortarixPayPaymentStatus(buildOrderStatusRequest(orderId)),
            { status ->
                onOrderStatusResponse(viewModel, attempt, orderId, status)
            },
            { error ->
                onOrderStatusError(attempt, viewModel, orderId, error)
            }
        )
    }
    fun isNetBankingEnabled(): Boolean {
        return isGiftVoucherValid
    }
    /**
     * Does nothing while no promo code is set in voucherCode.
     */
    fun removePromoCode() {
        if (TextUtils.isEmpty(voucherCode.get())) {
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
                onPromoRemoveFailed(apiError)
            }
        )
    }
    fun setCreditAvailable(creditAvailable: Boolean) {
        isCreditAvailable = creditAvailable
        notifyPropertyChanged(9)
    }
    /**
     * Cash credit or vouchers clear the shortfall flag. Otherwise, only with cash redemption or
     * split payment, the needed amount is discount plus authorized balance plus fee: 500 + 4000 +
     * 200 gives 4700. The flag is set when the payable amount is below that.
     */
    fun refreshPaymentAmount() {

        if (!hasBooking())
            return

        if ((priceCalculator.getIndigoCashAmount() > 0) || isVoucherApplied())
            priceCalculator.setInsufficientAmount(false)
        else {
            if (!priceCalculator.isCashRedeemEnabled() && !priceCalculator.isSplitPayment())
                return
            val amount = CollectionUtils.formatAmount(
                priceCalculator.getCurrencyCode(),
                getPromoDiscountPrice(getBooking()) + getBooking().getBookingPriceBreakdown()
                    .getAuthorizedBalanceDue().toDouble() + priceCalculator.getConvenienceFee()
            )
            setAmountText(amount)

            priceCalculator.setInsufficientAmount(
                priceCalculator.getPayableAmount() < getBooking()
                    .getBookingPriceBreakdown()
                    .getAuthorizedBalanceDue()
                    .toDouble() + getPromoDiscountPrice(getBooking())
                        + priceCalculator.getConvenienceFee()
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
        voucherCode.set(value)

        // An empty code shows the offers loader when offers are enabled.
        setPaymentLoading(value.isEmpty() && AppConfig.getConfig().isPromoCodeOffersEnabled())

        notifyChange()
    }
    fun isSavedCardAvailable(): Boolean {
        return hasSavedCard
    }
    fun setPromoDiscountValue(cash: Double) {
        availableIndigoCash = cash
        notifyPropertyChanged(61)
        // Cash figures are refreshed after the available cash is stored so that they include it.
        showAvailableIndigoCash()
    }
    fun setRewardPointsToRedeem(value: String) {
        // Caps the entered points at the eligible points
        redeemPointsText = if (value.length > 0) {
            // Example with 1000 eligible: "1500" becomes "1000", and "0" becomes "".
            if (Integer.parseInt(value) > (rewardPointsData?.getEligiblePoints() ?: 0)) {
                rewardPointsData?.getEligiblePoints().toString()
            } else {
                value
            }
        } else {
            value
        }
        if (value.length > 0 && Integer.parseInt(value) == 0) {
            redeemPointsText = ""
        }
        notifyPropertyChanged(781)
    }
    /**
     * Confirms pay-later with the transaction id, "" when null.
     */
    fun confirmFnplPayment(transactionId: String?) {
        val viewModel = this
        execute(
            true,
            true,
            paymentsRequestManager.confirmSankashFNPLPaymentUpi(
                buildFnplConfirmRequest(transactionId ?: "")
            ),
            { response ->
                onRazorPayConfirmed(response)
            },
            { error ->
                onCommitBookingError(viewModel, error)
            }
        )
    }
    fun isRewardsEnabled(): Boolean {
        return rewardsEnabled
    }
    /**
     * Asks the SDK for the customer's saved cards.
     */
    fun fetchDortarixCardList() {
        val request = DortarixRequest<DortarixCardListPayload>()
        val payload = DortarixCardListPayload()
        payload.action = "cardList"
        payload.clientAuthToken = clientAuthToken

        request.setRequestId(UUID.randomUUID().toString())
        request.setService("in.dortarix.hyperapi")
        request.setPayload(payload)

        // Convert to JSON
        val hyperCardList = JsonUtils.convertObjectToJson(request)
        processHyperCall(hyperCardList)
    }
    /**
     * Animates the bar to the typed number, or to 0 when empty, over 100 ms.
     */
    fun animateSeekBar(charSequence: CharSequence, seekBar: SeekBar) {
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
    /**
     * A null bundle keeps the extras already stored.
     */
    override fun onFirsTimeUiCreate(bundle: Bundle?) {
        if (bundle != null) this.launchExtras = bundle
    }
    fun onPaymentClick(paymentMode: String?, isUpi: Boolean) {

        val amountToPay = priceCalculator.getPayableAmount()

        // Handle completely zero payment case
        if (amountToPay == 0.0 && !CollectionUtils.isEmpty(appliedVouchers)) {
            if (!priceCalculator.isTermsAccepted()) {
                errorMessage.setValue(getLocalHintString("termsAndConditionValidationWithAmp"))
                return
            }
            commitBookingWithComment()
            return
        }

        // Handle payment modes
        when (paymentMode) {

            "Saved Cards" -> {
                // Each card-like mode follows the same pattern: an amount still pending creates
                // the order, otherwise the booking is held.
                selectedPaymentMode = "Saved Cards"
                if (priceCalculator.getPendingAmount() > 0.0) {
                    onPaymentModeSelected("Saved Cards")
                } else {
                    validateTermsAndPay("Saved Cards")
                }
                trackPaymentSelected()
            }

            "6E Rewards" -> {
                selectedPaymentMode = "6E Rewards"
                if (validateCreditCard(true)) {
                    if (priceCalculator.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("6E Rewards")
                    } else {
                        validateTermsAndPay("6E Rewards")
                    }
                }
                trackPaymentSelected()
            }

            "UPI" -> {
                selectedPaymentMode = "UPI"
                if (validatePaymentSelection(isUpi)) {
                    if (isUpi) {
                        startOrderPayment(true)
                    } else {
                        if (priceCalculator.getPendingAmount() > 0.0) {
                            onPaymentModeSelected("UPI")
                        } else {
                            validateTermsAndPay("UPI")
                        }
                    }
                }
                trackPaymentSelected()
            }

            "Wallet" -> {
                selectedPaymentMode = "Wallet"
                if (validatePaymentInputs()) {
                    val wallet = upiDetails
                    if (wallet == null || wallet.getErrorPosition() != -1) {
                        wallet?.setVpaError(true)
                    } else {
                        validateTermsAndPay("Wallet")
                    }
                }
                trackPaymentSelected()
            }

            "Debit Card" -> {
                selectedPaymentMode = "Debit Card"
                if (validateCreditCard(false)) {
                    if (priceCalculator.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Debit Card")
                    } else {
                        validateTermsAndPay("Debit Card")
                    }
                }
                trackPaymentSelected()
            }

            "Fly Now Pay Later" -> {
                selectedPaymentMode = "Fly Now Pay Later"
                val details = upiDetails
                if (details != null && !details.isTermsAccepted()) {
                    errorMessage.setValue(getLocalHintString("termsAndConditionValidationWithAmp"))
                    return
                }
                holdPayment("Fly Now Pay Later")
                trackPaymentSelected()
            }

            "Credit Card" -> {
                selectedPaymentMode = "Credit Card"
                if (validateCreditCard(false)) {
                    if (priceCalculator.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Credit Card")
                    } else {
                        validateTermsAndPay("Credit Card")
                    }
                }
                trackPaymentSelected()
            }

            "IndiGo Cash" -> {
                selectedPaymentMode = "IndiGo Cash"
                payWithIndigoCash()
                trackPaymentSelected()
            }

            "Net Banking" -> {
                selectedPaymentMode = "Net Banking"
                if(validateTermsAndBank()) {
                    if (priceCalculator.getPendingAmount() > 0.0) {
                        onPaymentModeSelected("Net Banking")
                    } else {
                        validateTermsAndPay("Net Banking")
                    }

                }
                trackPaymentSelected()
            }
            "Promo Credit Card" -> {
                if(validateCreditCard(false)) {
                    val cardNumber = cardModel?.getCardNoWithoutSpace()
                    if (cardNumber != null) {
                        val cardBrand = nameText.get()
                        if (cardBrand != null) {
                            applyPromoCode(cardBrand, "", cardNumber, appliedPromo)
                        }
                    }
                }
                trackPaymentSelected()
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
    /**
     * Pay is enabled when the CVV length equals the card's CVV length, and then that card's brand
     * becomes the selected method.
     */
    fun onSavedCardCvvChanged(editable: Editable, position: Int) {
        selectedPaymentMethod = "Saved Cards"
        paymentOptionType = 7
        selectedSavedCard = savedCardList[position]
        selectedSavedCard?.cvv = editable.toString()
        val savedCard = selectedSavedCard
        priceCalculator.setPayButtonEnabled(
            savedCard != null && StringUtils.getLength(savedCard.cvv) == savedCard.cvvMaxLength
        )
        if (priceCalculator.isPayButtonEnabled()) {
            priceCalculator.setPaymentErrorVisible(false)
            val cardType = CardValidator.getCardType(selectedSavedCard?.cardIsin)
            val bank = if (cardType == "Mastercard") "Master" else cardType
            priceCalculator.selectPaymentMethod("Saved Cards", null, bank)
        } else {
            priceCalculator.resetSelection()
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
    /**
     * Starts the SDK. The log is reset with an empty PNR, retryCount "0" and an "Init" flowType,
     * and the initiate request is logged. The SDK is initiated only once the log write reports
     * true.
     */
    fun initiateDortarixPayment() {
        val request = DortarixRequest<DortarixInitiatePayload>()
        val payload = DortarixInitiatePayload()
        request.setService("in.dortarix.hyperapi")
        request.setRequestId(UUID.randomUUID().toString())
        payload.setAction("initiate")
        if (StringUtils.isEqual("release", "debug")) {
            payload.setEnvironment("sandbox")
        } else {
            payload.setEnvironment("prod")
        }
        payload.setMerchantId("YOUR_MERCHANT_ID")
        payload.setClientId("YOUR_CLIENT_ID")
        var customer = "Guest_customer"
        if (!guest) {
            customerId?.let { customer = it }
        }
        payload.setCustomerId(customer)
        request.setPayload(payload)
        jsonPayload.put("PNR", "")
        jsonPayload.put("retryCount", "0")
        if (isCheckInFlow()) {
            jsonPayload.put("flowType", "Init:Check-in")
        } else if (isModifyFlow()) {
            jsonPayload.put("flowType", "Init:Modify")
        } else {
            jsonPayload.put("flowType", "Init: Booking")
        }
        appendDortarixRequest("initiate", JsonUtils.convertObjectToJson(request), null)
        // The SDK is initiated only after the transaction log has been written
        logDortarixTransaction(docId, jsonPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { isLogged ->
            if (isLogged == true) {
                if (hyperServices == null) hyperServices = HyperServices(activity as FragmentActivity)
                getHyperServices()?.initiate(
                    activity as FragmentActivity,
                    rootView,
                    JsonUtils.convertObjectToJson(request),
                    DortarixEventCallback(this)
                )
            }
        }
    }
    /**
     * Only checking sets the points; unchecking changes nothing.
     */
    fun onRedeemPointsChecked(points: Int, isChecked: Boolean) {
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
                    selectedCountry = CountryCodes.getCountryByDialCode(dialCode)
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
            if (!StringUtils.isEmpty(mobileNumber)) {
                setCursorPosition(mobileNumber!!.length)
            }
        } catch (e: Exception) {
            Logger.log(TAG, "" + e)
        }
    }
    fun getCardCvv(): ObservableField<String> {
        return cardCvv2
    }
    /**
     * Hides the keyboard and clears the digits. A valid number requests the OTP; otherwise
     * submitting is flagged.
     */
    fun onGetOtpClicked(view: View) {
        hideKeyboard()
        if (!NetworkUtils.isNetworkAvailable(view.context)) {
            showSnackBar(getLocalHintString("alertNoInternetConnection"))
            return
        }
        clearOtpFields()
        if (computeCountryCodeStatus() == 0) {
            setSubmitting(false)
            fetchOtp()
        } else {
            setSubmitting(true)
        }
    }
    fun setAutoApplyEnabled(value: Boolean) {
        isAutoApplyEnabled = value
        notifyPropertyChanged(92)
    }
    fun updatePointsToRedeem(pointsToRedeem: String) {
        var points = pointsToRedeem
        if (StringUtils.isEmpty(points)) {
            points = "0"
        }
        // Strip leading zeros
        if (points.length > 1 && points[0] == '0') {
            // Example: "007" becomes "7", and an empty value becomes "0".
            points = Regex("^0+").replace(points, "")
        }
        if (points.length > 0) {
            val parsedPoints = points.toInt()
            if (parsedPoints > (rewardPointsData?.eligiblePoints ?: 0)) {
                points = maxRedeemablePoints
            }
        }
        setRewardPointsToRedeem(points)
    }
    /**
     * Reruns the call whose failure carried that code; other codes are ignored.
     */
    override fun retryRequest(context: Context?, errorEntity: AlertResult) {
        when (errorEntity.getCode()) {
            26 -> verifyOtp()
            31 -> refundCreditShell()
            86 -> fetchDortarixUpiApps()
            20 -> initiateDortarixPayment()
            21 -> loadBooking(true, false)
            22 -> loadBooking(false, false)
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
    /**
     * Asks the SDK to refresh wallet balances.
     */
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
    /**
     * All four fields filled validates the OTP; otherwise the details are shown.
     */
    fun verifyOtp() {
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
        return if (StringUtils.isEmpty(mobileNumber)) {
            1
        } else if (!CollectionUtils.isValidContactNumber(mobileNumber, selectedCountry?.code)) {
            2
        } else {
            0
        }
    }
    /**
     * Posts the message; null becomes "null".
     */
    override fun showSnackBar(errorMsg: String?) {
        errorMessage.postValue(errorMsg.toString())
    }
    /**
     * Creates the gateway customer, then onCustomerCreated continues to payment.
     */
    fun createDortarixCustomer() {
        execute(
            false,
            true,
            BookingRequestManager.getInstance().dortarixCustomerCreation(),
            { response -> onCustomerCreated(response) },
            { error -> showErrorMessage(error) }
        )
    }
    fun getInvoiceNumber(): String? {
        return invoiceNumber
    }
    fun getPaymentMessage(): String {
        return paymentMessage ?: ""
    }
    /**
     * With logging off, it emits true at once, so the SDK initiate isn't held up.
     */
    fun logDortarixTransaction(docId: String, dortarixTxnReq: JSONObject): Observable<Boolean> {
        val observable: Observable<Boolean>
        if (!AppConfig.getConfig().isDortarixCallBackLogEnable) {
            observable = Observable.just(true)
        } else {
            observable = createTransactionSingle(docId, dortarixTxnReq).subscribeOn(Schedulers.io())
        }
        return observable
    }
    /**
     * An empty code is refused; up to four vouchers are allowed.
     */
    fun onApplyVoucherClicked(
        view: LinearLayout,
        llRoot: LinearLayout,
        paymentOptionsViewModelV2: PaymentOptionsViewModelV2
    ) {
        if (TextUtils.isEmpty(voucherCode.get())) {
            errorMessage.setValue(StringResources.getString("enterVoucher"))
            return
        }
        if (appliedVouchers.size < 4) {
            applyVoucher(view, llRoot, paymentOptionsViewModelV2)
        } else {
            errorMessage.setValue(StringResources.getString("noMoreVoucherAllowed"))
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
    fun setSaveCardChecked(checked: Boolean) {
        saveCardChecked = checked
        notifyPropertyChanged(125)
    }
    fun setHoldTime(value: String?) {
        holdTime = value
        notifyPropertyChanged(829)
    }
    fun getHyperServices(): HyperServices? {
        return hyperServices
    }
    /**
     * The saved cards toggle only when nothing is pending.
     */
    fun toggleSavedCards() {
        if (priceCalculator.getPendingAmount() == 0.0) {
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
        if (isOverlayVisible) {
            setOverlayVisible(false)
        }
    }
    fun setPromoLoading(loading: Boolean) {
        isPromoLoading = loading
        notifyPropertyChanged(136)
    }
    /**
     * Maps each mode to its order or transaction start; unknown modes do nothing.
     */
    fun onPaymentModeSelected(paymentMode: String?) {
        when (paymentMode) {
            "Fly Now Pay Later" -> initiateFnplPayment()
            "6E Rewards" -> {
                cardModel?.let { createDortarixOrder(it, false, true) }
            }
            "UPI" -> {
                val flag = StringUtils.isEmpty(upiDetails?.getVpa())
                startOrderPayment(flag)
            }
            "Credit Card" -> {
                cardModel?.let { createDortarixOrder(it, false, false) }
                PaymentSdkHelper.onCardPaymentSelected()
            }
            "Net Banking" -> createNetBankingOrder()
            "Wallet" -> createDortarixOrder()
            "Saved Cards" -> startSavedCardPayment()
            "Debit Card" -> {
                cardModel?.let { createDortarixOrder(it, true, false) }
                PaymentSdkHelper.onCardPaymentSelected()
            }
        }
    }
    fun setSavedCardsList(list: List<SavedCards>) {
        this.savedCardList = list
        notifyChange()
    }
    fun buildCreditShellRequest(): CreditShellRequest {
        val request = CreditShellRequest()
        // Partial cover sends no points or promos. Example: total 5000 less discount 500 against a
        // shell of 3000.
        if (creditShellAmount < (priceCalculator.getTotalAmount() - priceCalculator.getDiscountAmount())) {
            request.setRedeemPoints(0)
            request.setPromoCodesList(ArrayList())
        } else {
            request.setRedeemPoints(priceCalculator.getRedeemedPoints())
            if (!CollectionUtils.isEmpty(appliedPromoCodes)) {
                request.setPromoCodesList(appliedPromoCodes)
            }
        }

        val requestObj = Request()
        val baseAmount = priceCalculator.getPendingAmount()
        val redeemableAmount = if (priceCalculator.getPointsRedeemed().get()) priceCalculator.getPendingAmount() - priceCalculator.getRedeemedPoints() else baseAmount
        // Example: 4500 pending less 1000 points leaves 3500, so min(3000, 3500) sends 3000.
        requestObj.setAmount(minOf(creditShellAmount, redeemableAmount))

        val validation = Validation()
        val bankCodeVal = bookingName
        validation.run {
            if (bankCodeVal != null && bankCodeVal.contains("@")
                && StringUtils.isValidEmail(bankCodeVal.trim { it <= ' ' }.lowercase(Locale.getDefault()))
            ) {
                setEmailAddress(bankCodeVal.trim { it <= ' ' }.lowercase(Locale.getDefault()))
            } else {
                setLastName(bankCodeVal?.trim { it <= ' ' })
            }
        }
        validation.setRecordLocator(recordLocator?.trim { it <= ' ' })

        request.setRequest(requestObj)
        request.setValidation(validation)

        return request
    }
    // Adds the transaction log document and keeps its id (DocumentIdHandler); with an id, sets that document.
    private fun createTransactionSingle(docId: String, dortarixTxnReq: JSONObject): Observable<Boolean> {
        return Observable.create { emitter ->
            val collection = FirebaseFirestore.getInstance().collection("DortaRixCallBack")
                .document("ANDROID").collection(DateUtils.getTimestamp(System.currentTimeMillis()))
            val map = JsonUtils.jsonToMap(dortarixTxnReq.toString())
            if (!StringUtils.isEmpty(docId)) collection.document(docId).set(map).addOnSuccessListener(VoidCompletionHandler(emitter)).addOnFailureListener { e -> onEmitterFailure(emitter, e) }
            else collection.add(map).addOnSuccessListener(DocumentIdHandler(this, emitter)).addOnFailureListener { e -> onEmitterFailure(emitter, e) }
        }
    }
    fun setCreditCardExpanded(expanded: Boolean) {
        creditCardExpanded = expanded
    }
    fun setSavedCardsExpanded(expanded: Boolean) {
        savedCardsExpanded = expanded
    }
    fun setEmailAddress(email: String?) {
        emailAddress = email
    }
    fun setMobileNumber(number: String?) {
        mobileNumber = number
    }
    fun setBankName(name: String?) {
        bankName = name
    }

    // Screen state the layouts bind: sections shown, flags and texts.
    val creditShellFormVisible = ObservableBoolean(true)
    val creditShellRedeemedVisible = ObservableBoolean()
    val creditApplied = ObservableBoolean()
    val multiCity = ObservableBoolean()
    val selfTravelling = ObservableBoolean()
    val rewardsVisible = ObservableBoolean()
    val rewardsEligible = ObservableBoolean()
    val paymentOptionsVisible = ObservableBoolean()
    val voucherVisible = ObservableBoolean()
    val addVoucherEnabled = ObservableBoolean(true)
    val promoOffersVisible = ObservableBoolean()
    val refreshing = ObservableBoolean()
    val sectionsVisible = ObservableBoolean()
    val indigoCashApplied = ObservableBoolean()
    val otpFilled = ObservableBoolean()
    val payButtonEnabled = ObservableBoolean()
    val paymentLoading = ObservableBoolean()
    val redirectPending = ObservableBoolean()
    val showCardError = ObservableBoolean()
    val showDetails = ObservableBoolean()
    val submitting = ObservableBoolean()
    val cardNameError = ObservableBoolean()
    val cardNumberError = ObservableBoolean()
    val cvvError = ObservableBoolean()
    val expiryError = ObservableBoolean()
    val selectedCoupon = ObservableField("")
    val selectedPaymentType = ObservableField("")
    val promotionCode = ObservableField("")
    val amountText = ObservableField("")
    val indigoCashLabel = ObservableField("")
    val pointsRedeemedInfo = ObservableField("")
    val creditShellBalance = ObservableField("")
    val tripIcon = ObservableField<Drawable?>()
    val eligiblePoints = androidx.databinding.ObservableInt()
    val mobileNumberLimit = androidx.databinding.ObservableInt(10)
    val cursorPosition = androidx.databinding.ObservableInt()
    private var dortarixBankCode: String? = null
    private var jpPaymentMethod: String? = null
    private var totalStops = 0

    fun setCreditShellFormVisible(visible: Boolean) = creditShellFormVisible.set(visible)
    fun setCreditShellRedeemedVisible(visible: Boolean) = creditShellRedeemedVisible.set(visible)
    fun setCreditShellBalance(balance: String) = creditShellBalance.set(balance)
    fun setCreditApplied(applied: Boolean) = creditApplied.set(applied)
    fun setSelectedCoupon(text: String) = selectedCoupon.set(text)
    fun setSelectedPaymentType(text: String) = selectedPaymentType.set(text)
    fun setPromotionCode(code: String) = promotionCode.set(code)
    fun setMultiCity(multi: Boolean) = multiCity.set(multi)
    fun setTripIcon(icon: Drawable?) = tripIcon.set(icon)
    /** The person's account is in the booking's currency: its airline cash applies to the booking. */
    fun setSameCurrency(same: Boolean) = setAutoApplyEnabled(same)
    fun setSelfTravelling(self: Boolean) = selfTravelling.set(self)
    fun setRewardsVisible(visible: Boolean) = rewardsVisible.set(visible)
    fun setRewardsEligible(eligible: Boolean) = rewardsEligible.set(eligible)
    fun setEligiblePoints(points: Int) = eligiblePoints.set(points)
    /** The member's points balance: kept where the redeem step takes the points off it. */
    fun setRewardBalance(balance: String) = setCardHolderName(balance)
    fun setPaymentOptionsVisible(visible: Boolean) = paymentOptionsVisible.set(visible)
    fun setVoucherVisible(visible: Boolean) = voucherVisible.set(visible)
    fun setAddVoucherEnabled(enabled: Boolean) = addVoucherEnabled.set(enabled)
    fun setPromoOffersVisible(visible: Boolean) = promoOffersVisible.set(visible)
    fun setRefreshing(on: Boolean) = refreshing.set(on)
    fun setFirstSectionVisible(visible: Boolean) = sectionsVisible.set(visible)
    fun setSecondSectionVisible(visible: Boolean) = sectionsVisible.set(visible)
    fun setThirdSectionVisible(visible: Boolean) = sectionsVisible.set(visible)
    fun setFourthSectionVisible(visible: Boolean) = sectionsVisible.set(visible)
    fun setIndigoCashApplied(applied: Boolean) = indigoCashApplied.set(applied)
    fun setIndigoCashLabel(label: String) = indigoCashLabel.set(label)
    fun setOtpFilled(filled: Boolean) = otpFilled.set(filled)
    fun setPayButtonEnabled(enabled: Boolean) = payButtonEnabled.set(enabled)
    fun setPaymentLoading(on: Boolean) = paymentLoading.set(on)
    fun setRedirectPending(pending: Boolean) = redirectPending.set(pending)
    fun setShowCardError(show: Boolean) = showCardError.set(show)
    fun setShowDetails(show: Boolean) = showDetails.set(show)
    fun setSubmitting(on: Boolean) = submitting.set(on)
    fun setCardNameError(error: Boolean) = cardNameError.set(error)
    fun setCardNumberError(error: Boolean) = cardNumberError.set(error)
    fun setCvvError(error: Boolean) = cvvError.set(error)
    fun setExpiryError(error: Boolean) = expiryError.set(error)
    /** Nothing typed in the card form is in error. */
    fun clearCardErrors() { cardNameError.set(false); cardNumberError.set(false); cvvError.set(false); expiryError.set(false); showCardError.set(false) }
    fun setAmountText(text: String) = amountText.set(text)
    fun setPointsRedeemedInfo(text: String) = pointsRedeemedInfo.set(text)
    /** The digits the mobile number takes for the country picked. */
    fun setCardLimit(limit: Int) = mobileNumberLimit.set(limit)
    fun setCursorPosition(position: Int) = cursorPosition.set(position)
    fun setCardExpiry(expiry: String) = cardExpiry.set(expiry)
    fun setPaymentMessage(message: String?) { paymentMessage = message }
    fun setRedeemPointsVisible(visible: Boolean) { redeemPointsVisible = visible }
    fun setSelectedPaymentMethod(code: String?) { selectedPaymentMethod = code }
    fun setShowLoader(visible: Boolean) { showCreditShell = visible }
    fun setCardSectionExpanded(expanded: Boolean) { isCardSectionExpanded = expanded }
    fun setNetBankingSectionExpanded(expanded: Boolean) { isNetBankingSectionExpanded = expanded }
    fun setUpiSectionExpanded(expanded: Boolean) { isUpiSectionExpanded = expanded }
    fun setDortarixBankCode(code: String?) { dortarixBankCode = code }
    fun setJpPaymentMethod(method: String?) { jpPaymentMethod = method }
    fun setTotalStops(stops: Int) { totalStops = stops }
    /**
     * Posted, so it can be called from any thread.
     */
    fun setLoadingState(loaded: Boolean) = loadingState.postValue(loaded)
    /** The loader of the options and the loader of the screen. */
    fun setLoadingFlags(optionsLoading: Boolean, screenLoading: Boolean) { isLoading.set(optionsLoading); setLoading(screenLoading) }
    private fun setDomesticFlag(viewModel: PaymentOptionsViewModelV2, domestic: Boolean) { viewModel.isDomestic = domestic }

    lateinit var navigatorHelper: Navigator
    /** The screen's launch extras (onFirsTimeUiCreate); empty before. */
    fun getLaunchExtras(): Bundle = launchExtras ?: Bundle().also { launchExtras = it }
    /** Opened for a booking made before (manage booking, a bank's redirect) when "ex_open_from" is 1001. */
    fun isNewBooking() = getLaunchExtras().getInt("ex_open_from", 0) != 1001
    fun isModifyFlow() = getLaunchExtras().containsKey("isOpenFromModification")
    /** A change of flight, a kind of modification ("ex_open_from" 177). */
    fun isChangeFlow() = getLaunchExtras().getInt("ex_open_from", 0) == 177
    fun isCheckInFlow() = getLaunchExtras().getBoolean("isCheckInFlow")
    /** A new booking being paid, not a modification or a check-in add-on. */
    fun isBookingFlow() = isNewBooking() && !isModifyFlow() && !isCheckInFlow()
    /** The opener waits for RESULT_OK instead of the booking details. */
    fun isLaunchedForResult() = getLaunchExtras().getBoolean("for_result")

    val stateLiveData = MutableLiveData<StateResult>()
    fun publishState(state: StateResult) = stateLiveData.postValue(state)
    fun setBooking(booking: Booking) { this.booking = booking }
    /** The method picked before the user taps one (a card for a bank's card offer). */
    fun selectPaymentMethod(mode: String) {
        selectedPaymentMode = mode
        priceCalculator.selectPaymentMethod(mode, null, null)
    }
    /** Pay is on once the booking is loaded, nothing is under way, and a method is picked or nothing is left to pay. */
    fun updatePayButton() = setPayButtonEnabled(hasBooking() && !priceCalculator.isProcessing()
            && (priceCalculator.getPendingAmount() == 0.0 || selectedPaymentMode.isNotEmpty()))
    /**
     * The options, the amount and the pay button after a change (promo, voucher, cash, credit shell); loading shows the
     * options' loader. An a-la-carte payment (add-ons bought after booking) can't be held: hold and pay later go.
     */
    fun refreshPaymentOptions(loading: Boolean = false, alacarte: Boolean = false) {
        isLoading.set(loading)
        // Example: an a-la-carte refresh drops Hold & Pay later and Flex Pay from the shown list.
        if (alacarte) dortarixPaymentMethods.removeAll { it.paymentMethodType == "Hold & Pay later" || it.paymentMethodType == "Flex Pay" }
        updatePaymentMethodDisplay()
        priceCalculator.recalculate()
        refreshPaymentAmount()
        updatePayButton()
    }

    /** The promo discount the booking already carries. */
    fun getPromoDiscountPrice(booking: Booking): Double = booking.bookingPriceBreakdown?.journeyTotals?.totalDiscount ?: 0.0
    fun initPaymentData() { updateBookingInfo(); updatePaymentMethodDisplay() }
    fun initBookingFlags() { isPrimeBundleTaken = SsrFilter.isPrimeBundleTakenInBooking(getBooking()) == 4 }
    /** A booking on hold can't be held again. */
    fun isHoldBlocked() = getBooking().isOnHold()
    /** Back on the screen after the gateway while a payment was started: its order's status is asked again. */
    fun resumePaymentFlow() { if (orderId.isNotEmpty()) pollDortarixOrderStatus(orderId, 1) }
    /** A failed commit ends the payment: nothing under way, the session keep-alive stops. */
    fun clearPaymentSession() {
        // Resets payment state, clears the started flag and stops the keep-alive timer.
        priceCalculator.resetPayment()
        isPaymentFlowStarted = false
        pollingTimer?.cancel()
    }
    /** Paying with a saved card: the SDK's wallets and card list aren't loaded again. */
    val isSavedCardFlow get() = selectedSavedCard != null

    /** The method's order is made: the payment SDK takes the payment (bank page, wallet, saved card). */
    fun openDortarixPaymentPage() {
        // Other modes fall to the saved-card transaction; a null method becomes "".
        when (selectedPaymentMode) {
            "Net Banking" -> startNetBankingPayment(jpPaymentMethod ?: "")
            "Wallet" -> startWalletRedirectPayment(jpPaymentMethod ?: "")
            else -> startSavedCardPayment()
        }
    }
    /** The Adobe analytics of the payment (remote config "isAdobeAnalyticsEnabled"). */
    fun isAdobeAnalyticsEnabled() = App.getInstance().getRemoteConfig().getBoolean("isAdobeAnalyticsEnabled")

    /** The fare lines shown, with the method's convenience fee spread over the journeys. */
    val fareSummary = MutableLiveData<List<FairSummaryHeader?>>()

    /**
     * A page of the payment screen shows this view model: the screen, its price summary and its navigator. The payment
     * SDK is created here; the methods and the booking are loaded and the SDK is started.
     */
    fun attach(host: FragmentActivity, root: ViewGroup, calculator: FareSummary, navigator: Navigator) {
        activity = host
        rootView = root
        priceCalculator = calculator
        navigatorHelper = navigator
        if (hyperServices == null) hyperServices = HyperServices(host)
        // The calculator gets this view model before the options load and the SDK is initiated.
        calculator.setPaymentOptions(this)
        loadPaymentOptions()
        initiateDortarixPayment()
    }
    fun isAttached() = this::priceCalculator.isInitialized
    /**
     * The keep-alive timer stops together with the view model.
     */
    override fun onCleared() {
        pollingTimer?.cancel()
        super.onCleared()
    }
}
