/*
 * Hosts the payment flow. initViews sets the layout through data binding, gives the FareSummary
 * view model to the screen and its bottom views, passes the intent extras to the navigator and
 * starts watching view-model events. A back press pops the fragment back stack. When it leaves a
 * fragment that is not a BackNavigableFragment, it first asks the payment services and then resets
 * the payment. Results from activities started through resultLauncher go to whichever fragment is
 * in the parent frame, if that fragment implements PaymentResultAware.
 */
package `in`.solsavia.android.ui.modules.paymentV2

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import `in`.solsavia.android.databinding.ActivityPaymentV2Binding
import fragments.BackNavigableFragment
import fragments.PaymentResultAware
import `in`.solsavia.android.R
import `in`.solsavia.android.ui.base.BaseActivity
import utils.CollectionUtils
import fare.FareSummary
import `in`.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2

class PaymentActivityV2 : BaseActivity<ActivityPaymentV2Binding, FareSummary>() {
    /**
     * Set only in initViews and null before that, which is why every access uses safe calls.
     */
    private var binding: ActivityPaymentV2Binding? = null

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onResultReceived(this, result) }

    override fun initViews() {
        super.initViews()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_v2)

        binding?.viewModel = viewModel
        navigator.handleIntentExtras(getIntent().getExtras())

        binding?.paymentBottom?.viewModel = viewModel
        binding?.paymentBottom?.paymentSummary?.viewModel = viewModel
        binding?.paymentBottom?.layout?.visibility = View.GONE
        observeTriggerEvents()
    }


    private fun observeTriggerEvents() {
        // Only events 126 and 1100 are acted on. Event 126 runs this activity's own back handling
        // and event 1100 finishes the activity. Any other value is ignored.
        viewModel.triggerEventToView.observe(this) { event ->
            if (CollectionUtils.toInt(event) == 126) {
                onBackPressed()
            } else if (CollectionUtils.toInt(event) == 1100) {
                finish()
            }
        }
    }


    override fun onBackPressed() {
        hideKeyboard()
        val fm = supportFragmentManager
        // Counts back-stack entries beyond the first. Two entries give 1 and allow a pop. A single
        // entry gives 0, and the back press goes to the current fragment instead.
        val cnt = fm.backStackEntryCount - 1
        val currentFragment = fm.findFragmentById(R.id.frame_parent_fragment)
        if (cnt > 0) {
            if (currentFragment !is BackNavigableFragment) {

                val services = (viewModel.paymentOptions as PaymentOptionsViewModelV2?)?.getHyperServices()
                // Pops only when the services exist and they did not consume the back press. If
                // the services are null, nothing happens.
                if (services != null && !services.onBackPressed()) {
                    viewModel.setBusy(true)
                    viewModel.setProcessing(false)
                    viewModel.resetPayment()
                    fm.popBackStack()
                }
            } else {
                fm.popBackStack()
            }
        } else {
            (currentFragment as? BackNavigableFragment)?.handleBack()
        }
    }

    override fun getViewModelClass(): Class<FareSummary> {
        return FareSummary::class.java
    }

    companion object {
        private val TAG: String = PaymentActivityV2::class.java.simpleName


        private fun onResultReceived(activity: PaymentActivityV2, result: ActivityResult?) {
          val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_parent_fragment)
          try {
              // The ActivityResult itself is not passed on: the fragment only learns that a result
              // arrived. Any exception it throws is printed and swallowed.
              if(fragment is PaymentResultAware){
                  (fragment as PaymentResultAware).onPaymentResult()
              }
          }catch (exception:Exception){
              exception.printStackTrace()
          }
        }
    }
}
