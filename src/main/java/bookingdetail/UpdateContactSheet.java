/*
 * Builds a form with e-mail and mobile fields from the contact passed in the arguments. On save it
 * writes the edits back into that contact and hands it to the activity, if the activity implements
 * BookingActionsSheet.Listener. The mobile field starts empty, so a number changes only when one
 * is typed.
 */
package bookingdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.UserPhoneNumber;
import util.StringResources;

/** The booking's contact ("contact"): its e-mail and mobile, edited; saved, the host (BookingActionsSheet.Listener) hears it. */
public class UpdateContactSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactValue contact = getArguments() == null ? null : getArguments().getParcelable("contact");
        // Without a contact argument an empty ContactValue is edited, so the save path never sees
        // null.
        ContactValue value = contact != null ? contact : new ContactValue();
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(requireContext());
        email.setHint(StringResources.getString("email"));
        email.setText(value.getEmailAddress());
        EditText mobile = new EditText(requireContext());
        mobile.setHint(StringResources.getString("mobileNumber"));
        Button save = new Button(requireContext());
        save.setText(StringResources.getString("updateContactDetails"));
        save.setOnClickListener(v -> {
            // The e-mail is always replaced with the trimmed text, even when the field was
            // cleared.
            value.setEmailAddress(email.getText().toString().trim());
            if (mobile.getText().length() > 0) {
                UserPhoneNumber number = new UserPhoneNumber();
                // Sent as the home number (the one the contact update reads), in place of the old one.
                number.setType("Home");
                // Existing home entries are dropped before the new one is added, matching the type
                // in any case; a null list is skipped.
                if (value.getUserPhoneNumbers() != null) value.getUserPhoneNumbers().removeIf(old -> "Home".equalsIgnoreCase(old.getType()));
                number.setNumber(mobile.getText().toString().trim());
                value.addPhoneNumber(number);
            }
            // The sheet closes before the host hears of the change; showOtp is true only when a
            // mobile number was typed.
            dismiss();
            if (getActivity() instanceof BookingActionsSheet.Listener) {
                ((BookingActionsSheet.Listener) getActivity()).onContactUpdate(value, mobile.getText().length() > 0);
            }
        });
        form.addView(email);
        form.addView(mobile);
        form.addView(save);
        return form;
    }
}
