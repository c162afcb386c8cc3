package rewardhome;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import common.SingleLiveEvent;
import in.solsavia.android.ui.base.BaseViewModel;

/** The rewards home, shared by its screen's fragments: their back button sends action 1 to the screen. */
public class RewardHomeViewModel extends BaseViewModel {
    private final SingleLiveEvent<Integer> actionEvent = new SingleLiveEvent<>();

    public RewardHomeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public SingleLiveEvent<Integer> getActionEvent() {
        return actionEvent;
    }

    public void onBackClick() {
        actionEvent.setValue(1);
    }
}
