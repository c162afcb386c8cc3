/*
 * Copies the card list from the launch extras once, marking each card through expiryOn against one
 * timestamp read beforehand, so every card is judged against the same instant. selectedPosition
 * starts at -1, meaning no card is chosen. It is held in the view model, so it survives
 * configuration changes.
 */
package scratchcard;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.base.ViewEventListener;

/** The user's scratch cards (the "e_data" extra), each marked expired or expiring; back is event 1. */
public class ScratchCardListViewModel extends BaseViewModel implements ViewEventListener {

    public interface ScratchCardClickListener {
        void onScratchCardClick(int position, ScratchCard scratchCard);
    }

    private final List<ScratchCard> scratchCards = new ArrayList<>();
    private int selectedPosition = -1;

    public ScratchCardListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        List<ScratchCard> cards = bundle == null ? null : bundle.getParcelableArrayList("e_data");
        // A missing bundle or extra leaves the list empty.
        if (cards == null) return;
        long now = System.currentTimeMillis();
        // Cards are marked in place before being added, so the list holds the already-marked
        // instances.
        for (ScratchCard card : cards) card.expiryOn(now);
        scratchCards.addAll(cards);
    }

    public List<ScratchCard> getScratchCards() {
        return scratchCards;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void onBackClick() {
        triggerEventToView(1);
    }
}
