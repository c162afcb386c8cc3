/*
 * Hosts the bag declaration screen. On creation it sets its layout and puts a factory-built
 * fragment in place, passing along the launching intent's extras as that fragment's arguments.
 */
package in.solsavia.android.ui.modules.bagDeclaration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import bagdeclaration.BagDeclarationFragmentFactory;

public class BagDeclarationActivity extends BaseActivity {



    @Override
    protected Class getViewModelClass() {
        // No view model class is supplied for this screen.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bag_declaration);

        if(getIntent().getExtras() == null)
        {
            finish();
        }
        Fragment fragment = BagDeclarationFragmentFactory.newInstance();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, false, true);
    }
}
