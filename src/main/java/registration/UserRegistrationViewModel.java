/*
 * Holds the sign-up form's four text values, which the data-bound form fills through the setters,
 * and turns them into one registration request. The date-of-birth picker writes only into the
 * EditText and does not call setDob itself. register() reads the stored mobile number and push
 * token from shared preferences. It trims the names and e-mail but sends dob as it stands. On
 * success it raises the app-wide finish-login event, then starts Home on a fresh task.
 */
package registration;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.ActivityUserRegistrationBinding;
import in.solsavia.android.ui.base.BaseViewModel;
import utils.BookingConstants;

import java.util.Calendar;
import java.util.Locale;

/** The registration form's values; register() signs the user up with the number the OTP was validated for, then opens Home. */
public class UserRegistrationViewModel extends BaseViewModel implements ActivityUserRegistrationBinding.Form {
    /**
     * All four start as empty strings, so register() can trim them even if the form never called a
     * setter.
     */
    private String firstName = "", lastName = "", email = "", dob = "";

    public UserRegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /** A date picker (no later than today); the chosen date (yyyy-MM-dd) fills the field and clears its error. */
    public void onDobClick(View field) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(field.getContext(), (view, year, month, day) -> {
            ((EditText) field).setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            getTriggerEventToView().setValue(BookingConstants.CLEAR_DOB_ERROR);
        }, today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(today.getTimeInMillis());
        picker.show();
    }

    public void register() {
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(getApplication());
        // The mobile number with country code is read under this key and passed twice: inside the
        // body and as doRegistration's second argument.
        String mobile = prefs.getString("user_name_with_code");
        UserRequestManager users = UserRequestManager.getInstance();
        execute(true, true, users.doRegistration(users.createBodyForRegistration(mobile, firstName.trim(), lastName.trim(),
                email.trim(), dob, "", prefs.getString(SharedPrefHandler.STR_TOKEN)), mobile, "false", "", ""), result -> {
            App.getInstance().getFinishLoginEvent().setValue(true);
            // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
            // removes the activities already in that task, so Home becomes its only screen.
            getApplication().startActivity(new Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.home.HomeActivity")
                    .putExtra("is_from_sign_up", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }, null);
    }
}
