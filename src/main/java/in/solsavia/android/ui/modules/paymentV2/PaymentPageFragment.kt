package `in`.solsavia.android.ui.modules.paymentV2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import fare.FareSummary
import fragments.BackNavigableFragment
import fragments.PaymentResultAware
import `in`.solsavia.android.App
import `in`.solsavia.android.ui.base.Navigator
import `in`.solsavia.android.ui.modules.payment.PaymentFNPLWebActivity
import `in`.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2

/**
 * A page of the V2 payment screen, on the screen's view models. "page" options (the default): the methods, which
 * starts the payment; card, upi, netbanking (and its banks), wallet, fnpl: one method and its pay button.
 */
class PaymentPageFragment : Fragment(), BackNavigableFragment, PaymentResultAware {
    private lateinit var viewModel: PaymentOptionsViewModelV2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val host = requireActivity()
        viewModel = ViewModelProvider(host).get(PaymentOptionsViewModelV2::class.java)
        val page = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        val mode = MODES[arguments?.getString("page")]
        if (mode == null) {
            val list = RecyclerView(host)
            page.addView(list)
            viewModel.loadingState.observe(viewLifecycleOwner) { PaymentOptionsViewModelV2.bindPaymentOptionsList(list, viewModel) }
            if (!viewModel.isAttached()) {
                viewModel.onFirsTimeUiCreate(arguments)
                viewModel.attach(host, container ?: page, ViewModelProvider(host).get(FareSummary::class.java), Navigator(host))
            }
        } else {
            page.addView(Button(host).apply {
                text = mode
                setOnClickListener { viewModel.onPaymentClick(mode, mode == "UPI") }
            })
            // Net banking: the banks of the payment methods; the one picked is the order's bank.
            if (mode == "Net Banking") page.addView(RadioGroup(host).apply {
                viewModel.getNetBankingCards().forEachIndexed { i, bank ->
                    addView(RadioButton(host).apply { text = bank.cardName; setOnClickListener { viewModel.setSelectedPaymentOption(i) } })
                }
            })
            // 557: the booking is held (holdPayment); the method picked goes on to its order (pay later: the lender).
            // 8: the lender's page opens; coming back from it, the pay-later transaction is confirmed (onPaymentResult).
            viewModel.triggerEventToView.observe(viewLifecycleOwner) {
                if (it == 557) viewModel.onPaymentModeSelected(viewModel.getSelectedPaymentMode())
                else if (it == 8) (host as PaymentActivityV2).resultLauncher.launch(
                    Intent(host, PaymentFNPLWebActivity::class.java).putExtra("weburl", viewModel.payLaterRedirectUrl))
            }
        }
        return page
    }

    /** Back on the methods page leaves the payment screen. */
    override fun handleBack() = requireActivity().finish()

    /** Back from the lender's page: its transaction (the pay-later order) is confirmed with the airline. */
    override fun onPaymentResult() = viewModel.confirmFnplPayment(App.getInstance().orderId)

    companion object {
        private val MODES = mapOf("card" to "Credit Card", "upi" to "UPI", "netbanking" to "Net Banking", "wallet" to "Wallet",
            "fnpl" to "Fly Now Pay Later")
    }
}
