/*
 * Shows a seat map as a six-column RecyclerView whose SeatAdapter draws each SeatSelectionUnit as
 * a plain Button. setViewModel builds the adapter and observes the view model's seat LiveData, so
 * each emitted list replaces the adapter's list and rebinds every seat. Clicking an enabled seat
 * calls onSeatClick and then rebinds the whole grid, so changes the view model makes to the units
 * show without a new emission. The root view's Context must be a LifecycleOwner. setUiData only
 * stores its argument.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import seatselection.SeatSelectionViewModel;

public class ActivitySeatSelectionBinding extends PlainLayoutBinding {
    public final View layoutRoot;
    public final AdvertiseBannerLayoutBinding layoutBanner;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerSeatMap;
    private SeatSelectionViewModel.UiData uiData;

    public ActivitySeatSelectionBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // layoutRoot is the root view itself; its context is what setViewModel casts to a
        // LifecycleOwner.
        layoutRoot = root;
        layoutBanner = DataBindingUtil.bind(root.findViewById(R.id.layout_banner));
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        recyclerSeatMap = root.findViewById(R.id.recycler_seat_map);
    }

    /** The seat map: six seats a row, a button a seat; a taken seat is disabled, a chosen one marked. */
    public void setViewModel(SeatSelectionViewModel viewModel) {
        SeatAdapter adapter = new SeatAdapter(viewModel);
        // With a span count of 6, positions 0 to 5 form the first row and 6 to 11 the second; for
        // example, 14 seats fill two rows and leave two seats on a third.
        recyclerSeatMap.setLayoutManager(new GridLayoutManager(recyclerSeatMap.getContext(), 6));
        recyclerSeatMap.setAdapter(adapter);
        // The cast throws ClassCastException unless the root's context is a LifecycleOwner. The
        // observer stays tied to that owner's lifecycle, so calling setViewModel again adds
        // another observer that feeds the older, detached adapter.
        viewModel.getSeats().observe((LifecycleOwner) layoutRoot.getContext(), adapter::setSeats);
    }

    public void setUiData(SeatSelectionViewModel.UiData uiData) {
        this.uiData = uiData;
    }

    private static class SeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SeatSelectionViewModel viewModel;
        /**
         * Starts as an empty list, so the grid shows zero seats, rather than failing, until the
         * first emission arrives.
         */
        private List<SeatSelectionUnit> seats = new ArrayList<>();

        SeatAdapter(SeatSelectionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Keeps the given list by reference and does not copy it; a null list would make
         * getItemCount throw.
         */
        void setSeats(List<SeatSelectionUnit> seats) {
            this.seats = seats;
            // Rebinds every position, because no per-item change is computed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare Button created in code, with no layout inflated; its ViewHolder
            // is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new Button(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SeatSelectionUnit unit = seats.get(position);
            Button seat = (Button) holder.itemView;
            // A seat the user has selected is shown in brackets: designator 12A becomes [12A],
            // while an unselected seat shows just 12A.
            seat.setText(unit.isUserSelected() ? "[" + unit.getDesignator() + "]" : unit.getDesignator());
            // A seat is clickable only while its passenger key is null; any seat with a key is
            // drawn disabled.
            seat.setEnabled(unit.getPassengerKey() == null);
            // Buttons are recycled, so the listener is replaced on each bind; that way a click
            // always reports the unit currently shown in that position.
            seat.setOnClickListener(v -> {
                viewModel.onSeatClick(unit);
                // Rebinds the whole grid after the click, so that the brackets and enabled states
                // reflect whatever onSeatClick changed in the units.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }
    }
}
