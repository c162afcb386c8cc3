/*
 * Hosts the passport eligibility fragment, passing it the activity's launch extras and reporting
 * its screen name to the app.
 */
package `in`.solsavia.android.ui.modules.passportEligibility

import android.os.Bundle

import `in`.solsavia.android.databinding.ActivityPassportEligibilityBinding

import eligibility.PassportEligibilityViewModel

import `in`.solsavia.android.App
import `in`.solsavia.android.R
import `in`.solsavia.android.ui.base.BaseActivity

import screens.PassportEligibilityFragment

class PassportEligibilityActivity : BaseActivity<ActivityPassportEligibilityBinding, PassportEligibilityViewModel>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passport_eligibility)

        val fragment = PassportEligibilityFragment.newInstance()
        // Forwards the launching intent's extras unchanged, so the fragment sees the same
        // arguments the activity was started with.
        fragment.arguments = intent.extras
        addFragment(fragment, false, false)
        // Records the fragment's screen name, not the activity's.
        App.getInstance().setCurrentScreen(PassportEligibilityFragment.getScreenName())
    }

    override fun getViewModelClass(): Class<PassportEligibilityViewModel>? = null
}
