package rewardhome;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.ui.base.BaseViewModel;

/** The rewards benefits screen: its fragments' back button triggers event 1. */
public class RewardBenefitViewModel extends BaseViewModel {
    public RewardBenefitViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }
}
