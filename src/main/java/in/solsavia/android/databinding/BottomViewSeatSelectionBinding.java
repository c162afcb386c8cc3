/*
 * Finds the summary text and two buttons once in the constructor, then lets a caller wire them to
 * a SeatSelectionViewModel: setViewModel routes the button clicks, and setUiData keeps the summary
 * text in step with the observable summary only while the root is attached to a window.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import in.solsavia.android.R;
import seatselection.SeatSelectionViewModel;

/** The seat screen's summary bar: who sits where, skip and confirm. */
public class BottomViewSeatSelectionBinding extends PlainLayoutBinding {
    public final TextView textSeatSummary;
    public final View buttonSkipSeat;
    public final View buttonConfirmSeat;

    public BottomViewSeatSelectionBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        textSeatSummary = root.findViewById(R.id.text_seat_summary);
        buttonSkipSeat = root.findViewById(R.id.button_skip_seat);
        buttonConfirmSeat = root.findViewById(R.id.button_confirm_seat);
    }

    /**
     * Each call replaces both click listeners, so the last view model passed wins; the lambdas
     * keep that view model reachable while the buttons live.
     */
    public void setViewModel(SeatSelectionViewModel viewModel) {
        buttonSkipSeat.setOnClickListener(v -> viewModel.triggerEventToView(102));
        buttonConfirmSeat.setOnClickListener(v -> viewModel.onConfirmClick());
    }

    /** Follows the summary while the bar is in a window: the view model outlives the screen (a rotation makes a new bar). */
    public void setUiData(SeatSelectionViewModel.UiData uiData) {
        textSeatSummary.setText(uiData.summary.get());
        Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                textSeatSummary.setText(uiData.summary.get());
            }
        };
        getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Refreshes before registering, because changes made while detached were missed
                // with the callback removed.
                refresh.onPropertyChanged(null, 0);
                uiData.summary.addOnPropertyChangedCallback(refresh);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Each setUiData call adds another attach listener and callback pair, so call it
                // once per bar.
                uiData.summary.removeOnPropertyChangedCallback(refresh);
            }
        });
    }
}
