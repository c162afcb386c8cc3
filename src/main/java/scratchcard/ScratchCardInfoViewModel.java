package scratchcard;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.remote.scratchCard.ScratchCardInfo;
import in.solsavia.android.ui.base.BaseViewModel;

/** About scratch cards: the info the screen is opened with (the "e_data" extra, as JSON); back is event 1. */
public class ScratchCardInfoViewModel extends BaseViewModel {
    private ScratchCardInfo infoData;

    public ScratchCardInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        String json = bundle == null ? null : bundle.getString("e_data");
        if (json != null) infoData = utils.JsonUtils.fromJson(json, ScratchCardInfo.class);
    }

    public ScratchCardInfo getInfoData() {
        return infoData;
    }

    public void onBackClick() {
        triggerEventToView(1);
    }
}
