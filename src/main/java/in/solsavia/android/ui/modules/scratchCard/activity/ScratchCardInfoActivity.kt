/*
 * Shows information about scratch cards by binding the view model's info data and the view model
 * itself to the layout. It closes itself as a back press when the view model's trigger event emits
 * 1. It logs a screen view on creation, using the previous screen stored on App.
 */
package `in`.solsavia.android.ui.modules.scratchCard.activity

import analytics.AnalyticsTracker

import scratchcard.ScratchCardInfoViewModel
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import `in`.solsavia.android.databinding.ScratchCardInfoBinding
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.ui.base.BaseActivity
import utils.CollectionUtils
class ScratchCardInfoActivity : BaseActivity<ScratchCardInfoBinding, ScratchCardInfoViewModel>() {

    override fun getViewModelClass(): Class<ScratchCardInfoViewModel> {
        return ScratchCardInfoViewModel::class.java
    }

    lateinit var binding: ScratchCardInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card_info)
        binding.setInfo(viewModel.getInfoData())
        binding.setViewModel(viewModel)

        viewModel.getTriggerEventToView().observe(this, Observer {
            handleBackTrigger(it)
        })

        // This screen name differs from the one ScratchCardActivity logs, so the two screens are
        // tracked apart.
        AnalyticsTracker.trackScreenView(
            App.getInstance().analyticsProfile,
            "About Scratch Card",
            App.getInstance().previousScreen,
            "Scratch Card",
        )

    }

    private fun handleBackTrigger(event: Int?) {
        // Any trigger value other than 1 is ignored.
        when (CollectionUtils.toInt(event)) {
            1 -> onBackPressed()
        }
    }
}
