/*
 * Shows passport and visa details in an expandable list that the view model drives through integer
 * codes. initViews inflates the data-bound layout, gives it the view model and then subscribes to
 * two LiveData streams. One stream opens, closes or scrolls to the view model's selected group;
 * the other handles back navigation, list refreshes and a gender prompt.
 */
package `in`.solsavia.android.ui.modules.passportInfo

import adapter.PassportInfoAdapter

import android.os.Build
import android.widget.ExpandableListView

import androidx.databinding.DataBindingUtil

import `in`.solsavia.android.databinding.ActivityPassportVisaDetailsBinding

import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.ui.base.BaseActivity

import util.StringResources

import logging.Logger

import viewmodel.PassportInfoViewModel

class PassportInfoActivity : BaseActivity<ActivityPassportVisaDetailsBinding, PassportInfoViewModel>(){

    /**
     * Assigned in initViews; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityPassportVisaDetailsBinding


    private fun getExpandableListView(): ExpandableListView = binding.expandAddPassengerNew

    private fun bindObservers() {
        // Group actions: 1 expands, 3 collapses, 5 scrolls to the selected group
        viewModel.getGroupAction().observe(this) { action: Int? ->
            when (action) {
                1 -> getExpandableListView().expandGroup(viewModel.getSelectedPosition())
                3 -> getExpandableListView().collapseGroup(viewModel.getSelectedPosition())
                5 -> scrollToGroup(viewModel.getSelectedPosition())
                else -> {
                    // Do Nothing
                }
            }
        }
        // Event codes: 0 goes back, 4 opens the first group, 11 refreshes the adapter only when it
        // is a PassportInfoAdapter, and 111 prompts for gender; any other code is ignored.
        viewModel.getTriggerEventToView().observe(this) { event: Int? ->
            when (event) {
                0 -> {
                    onBackPressed()
                }
                4 -> {
                    getExpandableListView().expandGroup(0)
                }
                11 -> {
                    (binding.expandAddPassengerNew.expandableListAdapter as? PassportInfoAdapter)?.notifyDataSetChanged()
                }
                111 -> showSnackBar(StringResources.getString("pleaseSelectGender"))
            }
        }
    }

    /**
     * private fun to scroll the view to that particular position
     */
    private fun scrollToGroup(pos: Int) {
        try {
            if (!getExpandableListView().isGroupExpanded(pos)) getExpandableListView().expandGroup(pos)
            // On Lollipop and later the scroll is posted so it runs after the just-expanded group
            // is laid out; getFlatListPosition counts visible child rows, so group 2, after an
            // expanded group 0 with three children and a collapsed group 1, maps to flat position
            // 5.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getExpandableListView().run {
                    post {
                        getExpandableListView().smoothScrollToPosition(
                            getExpandableListView().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(pos)))
                        getExpandableListView().setSelectedGroup(pos)
                    }
                }
            } else {
                // Older releases instead scroll the outer ScrollView to the group's on-screen row:
                // flat position 7 with first visible row 3 selects child 4.
                val groupPosition = ExpandableListView.getPackedPositionForGroup(pos)
                val flatposition = getExpandableListView().getFlatListPosition(groupPosition)
                val headerPositionFromTop = getExpandableListView().firstVisiblePosition
                val listViewGroup =
                    getExpandableListView().getChildAt(flatposition - headerPositionFromTop)
                binding.scrollView.scrollTo(0, listViewGroup.y.toInt())
            }
        } catch (e: Exception) {
            // Failures are only logged, so a bad position leaves the list where it was.
            Logger.log(PassportInfoActivity::class.java.simpleName, " scrollViewToPosition: $e")
        }
    }



    override fun initViews() {
        super.initViews()
        // Must run before bindObservers, whose callbacks read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passport_visa_details)
        binding.setViewModel(viewModel)
        bindObservers()
        App.getInstance().setCurrentScreen(PassportInfoActivity::class.java.simpleName)
    }

    override fun getViewModelClass(): Class<PassportInfoViewModel> = PassportInfoViewModel::class.java
}
