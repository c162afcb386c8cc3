/*
 * Shows one scratch card from ScratchCardViewModel and lets the user scratch it off. onCreate
 * binds the layout and colours the ScratchImageView from the card's colour code. It also registers
 * a listener that reveals the card once it is past half scratched and reports completion to the
 * view model. A trigger event of 1 from the view model closes the screen as a back press. Login
 * results under request code 101 are passed on to the navigator.
 */
package `in`.solsavia.android.ui.modules.scratchCard.activity

import analytics.AnalyticsTracker

import scratchcard.ScratchCardViewModel
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import `in`.solsavia.android.databinding.ScratchCardBinding
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.ui.base.BaseActivity
import `in`.solsavia.android.ui.widgets.ScratchImageView
import utils.CollectionUtils
class ScratchCardActivity: BaseActivity<ScratchCardBinding, ScratchCardViewModel>() {

    override fun getViewModelClass(): Class<ScratchCardViewModel> {
        return ScratchCardViewModel::class.java
    }

    lateinit var binding: ScratchCardBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 101 reports the login result from resultCode, and any pending redirect
        // is cleared only on success. Other codes only reach the superclass.
        if (requestCode == 101) {
            val loggedIn = resultCode == RESULT_OK
            navigator.handleLoginResult(loggedIn, null)
            if (loggedIn) navigator.setPendingRedirect(null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any later line touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card)
        binding.setViewModel(viewModel)
        binding.setScratchCard(viewModel.getScratchCard())

        // Formats the accent colour int as an eight-digit ARGB hex string with a leading '#'; for
        // example 0xFF2196F3 becomes "#FF2196F3". It is used when the card has no colourCode.
        val accent = String.format("#%08X", getColor(R.color.colorAccent))
        // Start and end receive the same value, so the gradient comes out as one solid colour.
        binding.scratchImageView.setStartGradientColor(viewModel.getScratchCard().colourCode?:accent)
        binding.scratchImageView.setEndGradientColor(viewModel.getScratchCard().colourCode?:accent)

        binding.scratchImageView.setScratchCard(viewModel.getScratchCard())

        binding.executePendingBindings()
        binding.tvLinks.movementMethod = LinkMovementMethod.getInstance()
        binding.scratchImageView.setOnScratchChangeListener(object :
            ScratchImageView.OnScratchChangeListener {
            override fun onScratched(scratchImageView: ScratchImageView) {
                // The card is marked as scratched only once, but onScratchCompleted runs on every
                // onScratched call.
                if (!viewModel.getScratchCard().isScratched) viewModel.markAsScratched()
                viewModel.onScratchCompleted()
            }

            override fun onScratchProgress(
                scratchImageView: ScratchImageView,
                percent: Float
            ) {
                // Reveal the whole card once more than half of it is scratched
                if (percent > 50f) scratchImageView.reveal()
            }
        })

        // The activity is the lifecycle owner, so events reach handleBackTrigger only while the
        // screen is active.
        viewModel.getTriggerEventToView().observe(this, Observer {
            handleBackTrigger(it)
        })

        AnalyticsTracker.trackScreenView(
            App.getInstance().analyticsProfile,
            "ScratchCardView",
            App.getInstance().previousScreen,
            "Scratch Card",
        )

    }

    private fun handleBackTrigger(event: Int?) {
        // Only the value 1 is acted on; any other value leaves the screen open.
        when (CollectionUtils.toInt(event)) {
            1 -> onBackPressed()
        }
    }
}
