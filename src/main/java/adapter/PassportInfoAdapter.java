/*
 * Shows one expandable group per passenger from the view model, headed by the passenger's first
 * and last name, with a single child form for the passport number and gender. The group and its
 * child are the same UserDetails object, and the form writes each edit straight back into it.
 * Because the passenger list is read from the view model on every call, the counts and rows follow
 * whatever list it currently holds.
 */
package adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import viewmodel.PassportInfoViewModel;

/** A group per passenger (the name) whose one child is the passenger's passport form: number and gender. */
public class PassportInfoAdapter extends BaseExpandableListAdapter {
    /**
     * Source of the passenger list; no copy is kept here, so group positions index straight into
     * its current list.
     */
    private final PassportInfoViewModel viewModel;

    public PassportInfoAdapter(PassportInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getGroupCount() {
        return viewModel.getPassengers().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each passenger has exactly one child, the passport form, so child position is always 0.
        return 1;
    }

    @Override
    public UserDetails getGroup(int groupPosition) {
        return viewModel.getPassengers().get(groupPosition);
    }

    @Override
    public UserDetails getChild(int groupPosition, int childPosition) {
        // The child is the group's own UserDetails, so edits in the form change the object the
        // header reads.
        return getGroup(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, the group position alone identifies the child.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers are recycled when convertView is given, because they carry no listeners and only
        // their title is reset.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_passport_visa_header, parent, false);
        UserDetails passenger = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.title)).setText(passenger.getFirstName() + " " + passenger.getLastName());
        return view;
    }

    /** A new form each time, its fields writing straight into the passenger. */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored on purpose: the watchers below are added to the view, so a
        // recycled form would keep the old watchers, which write into the earlier passenger.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_passport_visa1, parent, false);
        UserDetails passenger = getGroup(groupPosition);
        EditText number = view.findViewById(R.id.et_passport_number);
        // The text is filled before the watcher is attached, so loading the saved number does not
        // write it back.
        number.setText(passenger.getPassportNumber());
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the whole current text, so the passenger always holds what the
                // field shows, including an empty string.
                passenger.setPassportNumber(s.toString());
            }
        });
        RadioGroup gender = view.findViewById(R.id.rg_gender);
        // "Male" checks rb_male and "Female" checks rb_female; any other or null title checks
        // View.NO_ID, which leaves no button selected. This runs before the listener is set, so it
        // triggers no write.
        gender.check("Male".equals(passenger.getPassengerTitle()) ? R.id.rb_male : "Female".equals(passenger.getPassengerTitle()) ? R.id.rb_female : View.NO_ID);
        // rb_male stores "Male" and any other checked id stores "Female".
        gender.setOnCheckedChangeListener((group, checkedId) -> passenger.setPassengerTitle(checkedId == R.id.rb_male ? "Male" : "Female"));
        return view;
    }
}
