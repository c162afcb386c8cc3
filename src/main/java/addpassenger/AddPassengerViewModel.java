/*
 * Holds the state of the add-passenger screen. initialize fetches SSR availability and refills
 * groups, which the inner FormAdapter shows as expandable headers with child forms; each form's
 * text watchers write straight into that PassengerInfo's UserDetails. The screen follows
 * groupActionEvent to expand or scroll, and reads currentGroupPosition, which onContinue moves to
 * the first row that fails validation. Only after the form, repeated-digit and wheelchair checks
 * pass does save turn every form into booking request objects and send them, with the GST save
 * first when a GST number was entered. The seat selection activity opens after a successful save.
 */
package addpassenger;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.addPassenger.model.AddPassengerUiOperation;
import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.UserAddress;
import in.solsavia.android.data.local.bookingDetail.model.response.UserPhoneNumber;
import in.solsavia.android.data.local.topUps6e.GetSsrAndFlexInfo;
import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.passenger.request.Info;
import in.solsavia.android.data.remote.booking.model.passenger.request.Name;
import in.solsavia.android.data.remote.booking.model.passenger.request.Passenger;
import in.solsavia.android.data.remote.booking.model.passenger.request.Request;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import io.reactivex.Single;
import passenger.PassengerInfo;
import passenger.PassengerItem;
import util.CheckInUtils;
import util.StringResources;
import utils.BookingConstants;
import wheelchair.WheelchairAvailability;

/**
 * The passengers page after a fare is sold: the rows AddPassengerUiOperation builds from the extras (a form a
 * passenger, then contact and GST), checked with UserDetails; continue saves passengers and contact and opens the
 * seats. Group actions to the screen: 1 expand current, 2 only current, 3 collapse current, 4 all, 5 expand and
 * scroll to current. Trigger 525: a wheelchair was asked on a journey that offers none.
 */
public class AddPassengerViewModel extends BaseViewModel {
    /** Row (form) types, as AddPassengerUiOperation numbers them. */
    public static final int ADULT = 0, INFANT = 1, CHILD = 2, CONTACT = 3, GST = 4;

    /**
     * Rows in the order AddPassengerUiOperation returns them. FormAdapter, the checks and save all
     * read this same final list, so initialize clears and refills it in place.
     */
    private final List<PassengerItem> groups = new ArrayList<>();
    /**
     * Index into groups of the row the screen treats as current. It is set from outside and by
     * onContinue, which is why getPassengerType checks it against the list bounds.
     */
    private int currentGroupPosition;
    /**
     * While repeatedDigitsError is true, onContinue stops with the fill-details snackbar even when
     * every form passes; it stays set until setRepeatedDigitsError(false).
     */
    private boolean bannerClosed, repeatedDigitsError;
    /**
     * Starts as an empty Bundle so extras is never null. onFirsTimeUiCreate replaces it only with
     * a non-null bundle.
     */
    private Bundle extras = new Bundle();
    private final ObservableBoolean activeFlag = new ObservableBoolean(true);
    /**
     * Carries the group action codes. initialize sends 1, and onContinue sends 5 right after
     * moving currentGroupPosition, so the screen acts on the row already chosen.
     */
    private final SingleLiveEvent<Integer> groupActionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> passengerListChangeEvent = new SingleLiveEvent<>();
    /**
     * initialize sets this before it builds the rows. save later reads its SSR availability to
     * look up each wheelchair offer.
     */
    private final MutableLiveData<GetSSRAvailabilityData> ssrAvailabilityData = new MutableLiveData<>();
    /**
     * Filled by the second request in initialize; its result goes straight into this live data for
     * the screen.
     */
    private final MutableLiveData<GetSsrAndFlexInfo> ssrAndFlexInfo = new MutableLiveData<>();
    /**
     * Being an inner class, it reads groups directly. Every change here to groups or to wheelchair
     * flags ends with notifyDataSetChanged on it.
     */
    private final FormAdapter adapter = new FormAdapter();

    public AddPassengerViewModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        // A null bundle leaves the earlier extras in place, which start out as an empty Bundle.
        if (bundle != null) extras = bundle;
    }

    /** Fetches the SSR offers (wheelchairs), then builds the rows of the sold booking's passengers. */
    public void initialize() {
        // Rows are built only inside this success callback, because AddPassengerUiOperation is
        // given data.getSsrAvailability(). Groups are filled only after ssrAvailabilityData is
        // set, so once any row exists save can read that value.
        execute(true, true, BookingRequestManager.getInstance().getSsrDataFromServer(), data -> {
            ssrAvailabilityData.setValue(data);
            // Clearing first means a second call to initialize replaces the rows instead of adding
            // another set.
            groups.clear();
            groups.addAll(new AddPassengerUiOperation(data.getSsrAvailability()).getJourneys(extras, null, "IN", 0, 0, 0, 0));
            // Resets to the first row, redraws, then sends action 1 so the screen expands a row
            // that already exists in the adapter.
            currentGroupPosition = 0;
            adapter.notifyDataSetChanged();
            groupActionEvent.setValue(1);
        }, null);
        // Runs apart from the row build; its only effect is to update ssrAndFlexInfo.
        execute(false, false, BookingRequestManager.getInstance().getSsrAndFlexInfo(), ssrAndFlexInfo::setValue, null);
    }

    public List<PassengerItem> getGroups() {
        return groups;
    }

    /** Position of the first row of that type; -1 when there is none. */
    public int getGroupPosition(int type) {
        // Compares each row's getPassengerInfo(), not the forms in getPassengerInfos(). For
        // example, rows typed ADULT, ADULT, CONTACT with type CONTACT give 2, and type GST gives
        // -1.
        for (int i = 0; i < groups.size(); i++) if (groups.get(i).getPassengerInfo().getType() == type) return i;
        return -1;
    }

    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public void setCurrentGroupPosition(int position) {
        currentGroupPosition = position;
    }

    public void setBannerClosed(boolean closed) {
        bannerClosed = closed;
    }

    public ObservableBoolean getActiveFlag() {
        return activeFlag;
    }

    public SingleLiveEvent<Integer> getGroupActionEvent() {
        return groupActionEvent;
    }

    public SingleLiveEvent<Boolean> getPassengerListChangeEvent() {
        return passengerListChangeEvent;
    }

    public MutableLiveData<GetSSRAvailabilityData> getSsrAvailabilityData() {
        return ssrAvailabilityData;
    }

    public MutableLiveData<GetSsrAndFlexInfo> getSsrAndFlexInfo() {
        return ssrAndFlexInfo;
    }

    public FormAdapter getAdapter() {
        return adapter;
    }

    public void refreshPassengerList() {
        adapter.notifyDataSetChanged();
    }

    /** The type code (ADT, CHD) of the passenger of the current row. */
    public String getPassengerType() {
        // An out-of-range position such as -1 or groups.size() yields an empty string instead of
        // an exception.
        if (currentGroupPosition < 0 || currentGroupPosition >= groups.size()) return "";
        // Every row that is not a child reports ADT, including INFANT, CONTACT and GST rows.
        return groups.get(currentGroupPosition).getPassengerInfo().getType() == CHILD ? "CHD" : "ADT";
    }

    /** What a tap on a favourite passenger stands for: its status when its type is the current row's, else -1 (it can't fill this row). */
    public int getOption(int position, int status, String type) {
        // For example, with the current row a CHILD, type "CHD" and status 2 give 2, while type
        // "ADT" gives -1.
        return getPassengerType().equals(type) ? status : -1;
    }

    /** A beneficiary id of one repeated digit was entered. */
    public void setRepeatedDigitsError(boolean error) {
        repeatedDigitsError = error;
    }

    /** The signed-in user travels: their profile filled the first form. */
    public void onTravellingChecked() {
        // Only redraws the forms from their current UserDetails; onTravellingUnchecked does the
        // same.
        adapter.notifyDataSetChanged();
    }

    public void onTravellingUnchecked() {
        adapter.notifyDataSetChanged();
    }

    /** The first form of any row that UserDetails rejects (its error code), or -1 when all are complete. */
    public int firstIncompleteRow() {
        // Checks every form of every row, not only the primary one, and returns the row index. For
        // example, a complete row 0 and an empty contact form in row 2 give 2.
        for (int i = 0; i < groups.size(); i++) {
            for (PassengerInfo info : groups.get(i).getPassengerInfos()) {
                int type = info.getType();
                // Maps the form type to the code isAnyError checks against. An INFANT form is
                // checked as INFT, a code getPassengerType never returns.
                String expected = type == CHILD ? "CHD" : type == INFANT ? "INFT" : "ADT";
                // All five form types satisfy type <= GST, so only a type code above 4 skips the
                // check. A nonzero result from isAnyError counts as incomplete.
                if (type <= GST && info.getUserDetails().isAnyError(type, false, 0, false, expected) != 0) return i;
            }
        }
        return -1;
    }

    /** Continue: the first incomplete row opens; a wheelchair asked where none is offered asks first; else the save. */
    public void onContinue() {
        // The row check runs first, so the screen scrolls to an unfinished form before any other
        // message. Action 5 depends on currentGroupPosition being set just before it.
        int row = firstIncompleteRow();
        if (row >= 0) {
            currentGroupPosition = row;
            groupActionEvent.setValue(5);
            showSnackBar(StringResources.getString("fillPassengerDetails"));
            return;
        }
        // Checked after the row scan. It shows the same message without a scroll, because this
        // flag names no row.
        if (repeatedDigitsError) {
            showSnackBar(StringResources.getString("fillPassengerDetails"));
            return;
        }
        // The wheelchair check runs only when every form passes. Accepting the alert goes through
        // onWheelchairAlertAccepted.
        if (isWheelchairAskedWhereNoneOffered()) {
            triggerEventToView(525);
            return;
        }
        save();
    }

    /** The wheelchair alert was accepted: on without the wheelchairs that cannot be had. */
    public void onWheelchairAlertAccepted() {
        // Unticks only the entries that are not available. Each passenger's overall wheelchair
        // flag and their available picks stay as they were, so save still sends the offers that
        // exist.
        for (PassengerItem item : groups) {
            for (WheelchairAvailability w : item.getPassengerInfo().getWheelchairAvailability()) if (!w.isAvailable()) w.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        // Saves at once; firstIncompleteRow and the repeated-digit flag are not checked again on
        // this path.
        save();
    }

    boolean isWheelchairAskedWhereNoneOffered() {
        // Looks only at each row's getPassengerInfo(), while save walks every entry of
        // getPassengerInfos(). A ticked journey counts only when the passenger's overall
        // wheelchair flag is on.
        for (PassengerItem item : groups) {
            PassengerInfo info = item.getPassengerInfo();
            if (!info.isWheelChairSelected()) continue;
            for (WheelchairAvailability w : info.getWheelchairAvailability()) if (w.isSelected() && !w.isAvailable()) return true;
        }
        return false;
    }

    private void save() {
        // adults holds both ADT and CHD passengers; infants go in their own list to
        // continueForPayment.
        List<Passenger> adults = new ArrayList<>(), infants = new ArrayList<>();
        ContactValue contact = new ContactValue();
        // Stays null unless a GST form has a non-empty number, and that decides below whether the
        // GST save runs first.
        GstRequest gst = null;
        // Keyed 0, 1, 2 and so on by insertion count, so it works as an ordered list of the offers
        // found.
        SparseArray<GetSSRPassengersAvailability> wheelchairs = new SparseArray<>();
        for (PassengerItem item : groups) {
            for (PassengerInfo info : item.getPassengerInfos()) {
                UserDetails d = info.getUserDetails();
                // A wheelchair ticked: its offer to the passenger on each journey asked where one is offered, applied with the passengers.
                if (info.isWheelChairSelected()) for (WheelchairAvailability w : info.getWheelchairAvailability()) {
                    // For example, a passenger who ticks two journeys, one offered and one not,
                    // adds one entry. The lookup uses that journey key and passenger key with the
                    // code from getSsrCode(9).
                    if (w.isSelected() && w.isAvailable()) wheelchairs.put(wheelchairs.size(), CheckInUtils.findSsrAvailability(w.getJourneyKey(),
                            w.getPassengerKey(), ssrAvailabilityData.getValue().getSsrAvailability(), CheckInUtils.getSsrCode(9)));
                }
                // Rows are walked in order, so the first adult or child form met names the
                // contact, and later ones only add passengers.
                if (info.getType() == ADULT || info.getType() == CHILD) {
                    if (contact.getName() == null) { // the booking's contact is named after the lead passenger
                        NameBookingDetails name = new NameBookingDetails();
                        name.setTitle(d.getPassengerTitle());
                        name.setFirst(d.getFirstName());
                        name.setLast(d.getLastName());
                        contact.setName(name);
                    }
                    // Only adults and children carry the form's discount code.
                    adults.add(passenger(d, info.getType() == CHILD ? BookingConstants.PassengerType.CHD : BookingConstants.PassengerType.ADT, info.getDiscountCode()));
                } else if (info.getType() == INFANT) {
                    // Infants are sent with no discount code.
                    infants.add(passenger(d, BookingConstants.PassengerType.INFT, null));
                } else if (info.getType() == CONTACT) {
                    // The contact form supplies the type code, email and phone. The name still
                    // comes from the first adult or child form, even when that form comes after
                    // the contact row.
                    contact.setContactTypeCode("P");
                    contact.setUserAddress(new UserAddress()); // the form asks no address
                    contact.setEmailAddress(d.getEmailId());
                    UserPhoneNumber phone = new UserPhoneNumber();
                    phone.setType("Home");
                    phone.setNumber(d.getContactNumber());
                    contact.addPhoneNumber(phone);
                } else if (info.getType() == GST && !android.text.TextUtils.isEmpty(d.getGstNumber())) {
                    gst = new GstRequest();
                    gst.setGstNumber(d.getGstNumber());
                    gst.setGstName(d.getGstName());
                    gst.setGstEmail(d.getGstEmail());
                }
            }
        }
        // The GST details, when given, are saved first.
        Single<Integer> passengers = BookingRequestManager.getInstance().continueForPayment(adults, infants, contact, null, wheelchairs, new ArrayList<>());
        // flatMap discards the GST result and moves on to the passenger save only after the GST
        // save succeeds, so a GST error ends the chain. The seats open only when the whole chain
        // succeeds.
        execute(true, true, gst == null ? passengers : BookingRequestManager.getInstance().saveGSTInfoToServer(gst, false).flatMap(saved -> passengers),
                result -> openSeats(), null);
    }

    /**
     * Builds one request passenger from a form: title and names, a gender taken from the title,
     * date of birth, key, type and discount code.
     */
    private static Passenger passenger(UserDetails d, BookingConstants.PassengerType type, String discountCode) {
        Name name = new Name();
        name.setTitle(d.getPassengerTitle());
        name.setFirst(d.getFirstName());
        name.setLast(d.getLastName());
        Info info = new Info();
        // Any title other than the three female ones gives Male, including null or empty. For
        // example, "Mrs" gives Female, while "Mr" and "Dr" give Male.
        info.setGender(isFemale(d.getPassengerTitle()) ? "Female" : "Male");
        info.setDateOfBirth(d.getDob());
        Request request = new Request();
        request.setName(name);
        request.setInfo(info);
        Passenger passenger = new Passenger();
        passenger.setPassengerKey(d.getPassengerKey());
        passenger.setType(type);
        passenger.setDiscountCode(discountCode);
        passenger.setRequest(request);
        return passenger;
    }

    private static boolean isFemale(String title) {
        // The string literal is the receiver, so a null title is compared without an exception and
        // simply gives false.
        return "MS".equalsIgnoreCase(title) || "MRS".equalsIgnoreCase(title) || "MISS".equalsIgnoreCase(title);
    }

    /** The seats come next, with the add-ons after them. */
    private void openSeats() {
        // Started from the Application context, which has no activity task of its own, hence
        // FLAG_ACTIVITY_NEW_TASK. The target activity is named as a string, so renaming it is not
        // caught at compile time.
        getApplication().startActivity(new Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.seatSelection.SeatSelectionActivity")
                .putExtra("e_add_on_avail", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The rows: a header each, and a child a form of the row (the row's own, a lap infant's). */
    public class FormAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A negative expand state hides the row's forms by reporting zero children; otherwise
            // each PassengerInfo of the row is a child.
            return groups.get(groupPosition).getExpandState() < 0 ? 0 : groups.get(groupPosition).getPassengerInfos().size();
        }

        @Override
        public PassengerItem getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public PassengerInfo getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getPassengerInfos().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // False because the ids are just positions, and those change whenever groups is
            // refilled.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Builds a new header on every call without reusing convertView, so nothing from a
            // recycled view carries over.
            TextView title = new TextView(parent.getContext());
            title.setPadding(48, 24, 24, 24);
            title.setText(groups.get(groupPosition).getTitle());
            return title;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            PassengerInfo info = getChild(groupPosition, childPosition);
            UserDetails d = info.getUserDetails();
            // Each call builds a fresh form whose fields are seeded from UserDetails. Edits
            // survive redraws because each change is written back immediately.
            LinearLayout form = new LinearLayout(parent.getContext());
            form.setOrientation(LinearLayout.VERTICAL);
            switch (info.getType()) {
                case ADULT:
                case CHILD:
                case INFANT:
                    form.addView(field(form, d.getPassengerTitle(), "title", d::setPassengerTitle));
                    form.addView(field(form, d.getFirstName(), "firstName", d::setFirstName));
                    form.addView(field(form, d.getLastName(), "lastName", d::setLastName));
                    // Only children and infants are asked for a date of birth.
                    if (info.getType() == INFANT || info.getType() == CHILD) form.addView(field(form, d.getDob(), "dateOfBirth", d::setDob));
                    // The box appears only when the row has wheelchair availability entries. It
                    // toggles the passenger-wide flag, not the per-journey picks.
                    if (!info.getWheelchairAvailability().isEmpty()) {
                        CheckBox box = new CheckBox(parent.getContext());
                        box.setText(StringResources.getString("wheelchair"));
                        box.setChecked(info.isWheelChairSelected());
                        box.setOnCheckedChangeListener((b, on) -> info.setWheelChairSelected(on));
                        form.addView(box);
                    }
                    break;
                case CONTACT:
                    form.addView(field(form, d.getContactNumber(), "mobileNumber", d::setContactNumber));
                    form.addView(field(form, d.getEmailId(), "email", d::setEmailId));
                    break;
                case GST:
                    form.addView(field(form, d.getGstNumber(), "gstNumber", d::setGstNumber));
                    form.addView(field(form, d.getGstName(), "gstName", d::setGstName));
                    form.addView(field(form, d.getGstEmail(), "gstEmail", d::setGstEmail));
                    break;
                // Any other type gives an empty form.
                default:
                    break;
            }
            return form;
        }

        private EditText field(ViewGroup parent, String value, String hintKey, Consumer<String> to) {
            EditText edit = new EditText(parent.getContext());
            // setText runs before the watcher is attached, so seeding the field does not write the
            // old value back.
            edit.setText(value);
            edit.setHint(StringResources.getString(hintKey));
            edit.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    // Writes every edit straight into UserDetails, so the checks and save see
                    // exactly what is on screen without a separate collect step.
                    to.accept(s.toString());
                }
            });
            return edit;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
