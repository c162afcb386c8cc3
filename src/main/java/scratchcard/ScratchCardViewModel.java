package scratchcard;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import in.solsavia.android.ui.base.BaseViewModel;

/** One scratch card (the "e_data" extra): scratched off once, then its coupon shows; back is event 1. */
public class ScratchCardViewModel extends BaseViewModel {
    private ScratchCard scratchCard;

    public ScratchCardViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        if (bundle != null) scratchCard = bundle.getParcelable("e_data");
    }

    public ScratchCard getScratchCard() {
        return scratchCard;
    }

    public void markAsScratched() {
        scratchCard.setScratched(true);
    }

    /** The card is uncovered: its coupon and links are shown. */
    public void onScratchCompleted() {
        scratchCard.notifyChange();
    }

    public void onBackClick() {
        triggerEventToView(1);
    }
}
