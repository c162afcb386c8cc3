package rewardhome;

import android.app.Application;

import androidx.annotation.NonNull;

/** A rewards sub-screen (summary, history, details, offer, help): its fragments' back button sends action 1, as on the rewards home. */
public class RewardHomeChildViewModel extends RewardHomeViewModel {
    public RewardHomeChildViewModel(@NonNull Application application) {
        super(application);
    }
}
