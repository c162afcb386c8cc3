/*
 * Hosts the dangerous goods fragment, added with the launching intent's extras as its arguments,
 * and records the current screen name. When a screen started with request code 1002 returns
 * RESULT_OK, it finds that fragment by its tag and lets the fragment's view model handle the
 * result.
 */
package in.solsavia.android.ui.modules.boarding.checkInDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dangerousgoods.DangerousGoodsFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

public class DangerousGoodsActivity extends BaseActivity {

    @Override
    public void initViews() {

    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangerous_goods);

        Fragment fragment = new DangerousGoodsFragment();

        if (getIntent().getExtras() == null) {
            finish();
        }
        fragment.setArguments(getIntent().getExtras());

        addFragment(fragment, false, true);
        App.getInstance().setCurrentScreen("DangerousGoodsFragment");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, and results that are not RESULT_OK, are ignored
        // after the base class has seen them.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Fragment current = getSupportFragmentManager().findFragmentByTag("DangerousGoodsFragment");
            // The instanceof test also covers a null lookup when no fragment is registered under
            // that tag.
            if (current instanceof DangerousGoodsFragment)
                ((DangerousGoodsFragment) current).getViewModel().handleResult();
        }
    }
}
