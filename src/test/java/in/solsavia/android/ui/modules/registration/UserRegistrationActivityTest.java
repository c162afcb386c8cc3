/*
 * Builds the registration activity under Robolectric, types straight into its EditTexts and checks
 * which TextInputLayouts show an error, together with the activity's own isFormValid result.
 */
package in.solsavia.android.ui.modules.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import in.solsavia.android.App;
import in.solsavia.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registration form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class UserRegistrationActivityTest {

    @Test
    public void eachInvalidFieldShowsItsErrorOnSubmit() {
        UserRegistrationActivity screen = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_reg_firstname)).setText("Al");
        ((EditText) screen.findViewById(R.id.edit_reg_lastname)).setText("Kumar");
        ((EditText) screen.findViewById(R.id.edit_reg_email)).setText("not-an-address");
        // The date of birth is left empty and the email has no @, so those two fields must show
        // errors after submit.
        screen.findViewById(R.id.button_reg_submit).performClick();
        // The two-letter first name "Al" is flagged, while the last name "Kumar" passes.
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_layout_firstname)).isErrorEnabled());
        assertFalse(((TextInputLayout) screen.findViewById(R.id.input_layout_lastname)).isErrorEnabled());
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_layout_email)).isErrorEnabled());
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_layout_dob)).isErrorEnabled());
        assertFalse(screen.isFormValid());
    }

    @Test
    public void aCompleteFormIsValid() {
        // Every field is filled, with the date of birth in yyyy-MM-dd form.
        UserRegistrationActivity screen = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_reg_firstname)).setText("Asha");
        ((EditText) screen.findViewById(R.id.edit_reg_lastname)).setText("Rao");
        ((EditText) screen.findViewById(R.id.edit_reg_email)).setText("asha@example.com");
        ((EditText) screen.findViewById(R.id.edit_reg_dob)).setText("1990-01-31");
        // isFormValid is called without pressing submit, so validity comes straight from the field
        // contents.
        assertTrue(screen.isFormValid());
    }
}
