package payment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.solsavia.android.data.local.rewards.model.Info
import `in`.solsavia.android.data.remote.dortarix.model.response.cardList.SavedCards
import `in`.solsavia.android.data.remote.resources.model.paymentOptions.response.DortarixPaymentMethods
import `in`.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2

/** The V2 payment screen's lists: one text row an item; a tap tells the view model. */
open class TextRowsAdapter<T>(private val items: List<T>, private val label: (T) -> String?, private val onPick: (T, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = label(item)
        holder.itemView.setOnClickListener { onPick(item, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}

/** The methods offered (cards, UPI, net banking, wallets, pay later ...); a tap opens the method. */
class PaymentOptionsAdapter(viewModel: PaymentOptionsViewModelV2) : TextRowsAdapter<DortarixPaymentMethods>(
    viewModel.getAvailablePaymentMethods(), { it.title ?: it.description }, { m, _ -> viewModel.onPaymentMethodSelected(m, m.paymentMethod == "6E Rewards") })

/** The methods with rewards on: a 6E Rewards card is paid as a reward card. */
class PaymentMethodsAdapter(methods: List<DortarixPaymentMethods>, viewModel: PaymentOptionsViewModelV2) : TextRowsAdapter<DortarixPaymentMethods>(
    methods, { it.title ?: it.description }, { m, _ -> viewModel.onPaymentMethodSelected(m, m.paymentMethod == "6E Rewards") })

/** The cards the payment SDK saved; a tap picks the card (its CVV is asked next). */
class SavedCardsAdapter(cards: List<SavedCards>, viewModel: PaymentOptionsViewModelV2) : TextRowsAdapter<SavedCards>(
    cards, { "${it.cardBrand ?: ""} ${it.cardNumber ?: ""}" }, { card, position -> viewModel.selectedSavedCard = card; viewModel.setSelectedCardIndex(position) })

/** The welcome benefits of the booking; a tap applies the benefit. */
class WelcomeBenefitsAdapter(benefits: List<Info>, viewModel: PaymentOptionsViewModelV2) : TextRowsAdapter<Info>(
    benefits, { it.title }, { info, _ -> viewModel.selectWelcomeBenefit(info) })
