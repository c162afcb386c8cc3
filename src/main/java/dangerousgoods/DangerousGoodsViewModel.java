package dangerousgoods;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.ui.base.BaseViewModel;

/** The dangerous-goods declaration before check-in: the passenger declares here, or comes back OK from the rules page (1002). */
public class DangerousGoodsViewModel extends BaseViewModel {
    /** Event to the screen: the declaration is made. */
    public static final int EVENT_DECLARED = 1;

    public DangerousGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
    }

    public void declare() {
        triggerEventToView(EVENT_DECLARED);
    }

    /** The rules page (request 1002) came back OK: the passenger declared there. */
    public void handleResult() {
        declare();
    }
}
