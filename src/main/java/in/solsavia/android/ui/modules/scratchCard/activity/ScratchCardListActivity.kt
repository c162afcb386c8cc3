/*
 * Lists the user's scratch cards and acts as the click listener that the layout passes card taps
 * to. onCreate runs ScratchCardListSetup on the view model before binding it, then watches for the
 * trigger event that closes the screen. A tap on a card that has not expired records its position
 * and opens the card through the navigator with it in the extras. It then logs an analytics event
 * labelled New or Active, depending on whether the card is already scratched.
 */
package `in`.solsavia.android.ui.modules.scratchCard.activity

import analytics.AnalyticsTracker

import scratchcard.ScratchCardListViewModel
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import `in`.solsavia.android.databinding.ScratchCardListBinding
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.data.remote.scratchCard.ScratchCard
import `in`.solsavia.android.ui.base.BaseActivity
import utils.ScratchCardListSetup
import utils.CollectionUtils
class ScratchCardListActivity : BaseActivity<ScratchCardListBinding, ScratchCardListViewModel>(),
    ScratchCardListViewModel.ScratchCardClickListener {

    override fun getViewModelClass(): Class<ScratchCardListViewModel> {
        return ScratchCardListViewModel::class.java
    }

    lateinit var binding: ScratchCardListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card_list)
        // The setup runs on the view model before the layout is given that view model.
        ScratchCardListSetup.setup(viewModel)
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        binding.executePendingBindings()
        observeTriggerEvents()
    }

    private fun observeTriggerEvents() {
        viewModel.getTriggerEventToView().observe(this, Observer {
            handleBackTrigger(it)
        })
    }

    private fun handleBackTrigger(event: Int?) {
        // Only 1 triggers a back press; other values are ignored.
        when (CollectionUtils.toInt(event)) {
            1 -> onBackPressed()
        }
    }

    override fun onScratchCardClick(position: Int, scratchCard: ScratchCard) {
        // Taps on expired cards do nothing: no position is stored, nothing opens and no event is
        // logged.
        if (!scratchCard.isExpired) {
            viewModel.setSelectedPosition(position)
            val extras = Bundle()
            // The card travels as a Parcelable under the key e_data.
            extras.putParcelable("e_data", scratchCard)
            // Set before navigating, so the next screen reads MyScratchCards as its previous
            // screen.
            App.getInstance().previousScreen = "MyScratchCards"
            navigator.openScratchCard(extras)
            // The two events differ only in the fourth argument: Active for cards already
            // scratched, New otherwise.
            if (scratchCard.isScratched) {
                AnalyticsTracker.trackEvent(
                    App.getInstance().analyticsProfile,
                    "MyScratchCards",
                    "${scratchCard.title}|Scratch Card",
                    "Active:MyScratchCards",
                    "Scratch Card Click",
                    "Scratch Card",
                )
            } else {
                AnalyticsTracker.trackEvent(
                    App.getInstance().analyticsProfile,
                    "MyScratchCards",
                    "${scratchCard.title}|Scratch Card",
                    "New:MyScratchCards",
                    "Scratch Card Click",
                    "Scratch Card",
                )
            }
        }
    }
}
