package bookingdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import util.StringResources;

/** The actions of a booking (cancel booking, cancel flight, update contact, undo check-in, change flight, split PNR); the host hears the one picked. */
public class BookingActionsSheet extends BottomSheetDialogFragment {
    private static final String[] ACTIONS = {"cancelBooking", "cancelFlight", "updateContactDetails", "undoCheckIn", "changeFlight", "splitPnr"};

    /** The host of the sheet: told the label of the action picked with the booking's PNR, or of a contact entered. */
    public interface Listener {
        void onActionSelected(String action, String pnr);

        void onContactUpdate(ContactValue value, boolean showOtp);
    }

    public static BookingActionsSheet newInstance(String pnr) {
        BookingActionsSheet sheet = new BookingActionsSheet();
        Bundle args = new Bundle();
        args.putString("booking_pnr", pnr);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String key : ACTIONS) {
            TextView item = new TextView(requireContext());
            String label = StringResources.getString(key);
            item.setText(label);
            item.setPadding(48, 36, 48, 36);
            item.setOnClickListener(v -> {
                dismiss();
                if (getActivity() instanceof Listener) {
                    ((Listener) getActivity()).onActionSelected(label, requireArguments().getString("booking_pnr"));
                }
            });
            list.addView(item);
        }
        return list;
    }
}
