/*
 * Holds the bank page URL, taken once from the launch extras; a null bundle or a missing extra
 * leaves it null. It also exposes a single-shot event that the screen fires through onPageLoaded.
 */
package registrationviewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import common.SingleLiveEvent;
import in.solsavia.android.ui.base.BaseViewModel;

/** The bank's page (the "weburl" extra) in a web view; EVENT_PAGE_LOADED once it has loaded. */
public class HdfcBankRedirectionViewModel extends BaseViewModel {
    public static final int EVENT_PAGE_LOADED = 1;
    /**
     * A SingleLiveEvent, so the page-loaded signal is delivered once rather than replayed to a new
     * observer.
     */
    private final SingleLiveEvent<Integer> actionEvent = new SingleLiveEvent<>();
    private String url;

    public HdfcBankRedirectionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        url = bundle == null ? null : bundle.getString("weburl");
    }

    public String getUrl() {
        return url;
    }

    public SingleLiveEvent<Integer> getActionEvent() {
        return actionEvent;
    }

    public void onPageLoaded() {
        actionEvent.setValue(EVENT_PAGE_LOADED);
    }
}
