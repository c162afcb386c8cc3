package scratchcard

import android.app.Application
import android.os.Bundle
import `in`.solsavia.android.data.remote.scratchCard.ScratchCard
import `in`.solsavia.android.databinding.ScratchCardBinding
import `in`.solsavia.android.ui.base.BaseViewModel

/** One scratch card (the "e_data" extra): scratched off once, then its coupon shows; back is event 1. */
class ScratchCardViewModel(application: Application) : BaseViewModel(application), ScratchCardBinding.Card {
    private var scratchCard: ScratchCard? = null

    override fun onFirsTimeUiCreate(bundle: Bundle?) {
        scratchCard = bundle?.getParcelable("e_data")
    }

    fun getScratchCard(): ScratchCard = scratchCard!!

    fun markAsScratched() {
        getScratchCard().isScratched = true
    }

    /** The card is uncovered: its coupon and links are shown. */
    fun onScratchCompleted() {
        getScratchCard().notifyChange()
    }

    override fun getTitle(): String? = scratchCard?.title
    override fun getWorth(): String? = scratchCard?.worthWithCurrency
    override fun getDescription(): String? = scratchCard?.description
    override fun getLink(): String? = scratchCard?.link
    override fun getCouponCode(): String? = scratchCard?.couponCode
    override fun isScratched(): Boolean = scratchCard?.isScratched == true

    override fun onBackClick() {
        triggerEventToView(1)
    }
}
