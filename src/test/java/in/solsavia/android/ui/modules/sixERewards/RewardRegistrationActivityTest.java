/*
 * Walks the card application through its three fragments in the parent frame: personal details,
 * other details, and the result. The one submit button advances a step only when the current form
 * passes. Otherwise the view model's invalid field points at the first failing field. fill()
 * writes fields found by view tag, and step() idles before reading the current fragment. Two
 * further tests call the model's document check directly.
 */
package in.solsavia.android.ui.modules.sixERewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.sixERewards.rewardRegistration.RewardRegistrationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import registrationfragments.OtherDetailsFragment;
import registrationfragments.PersonalDetailsFragment;
import registrationfragments.ResultFragment;
import registrationviewmodels.RewardRegistrationViewModel;
import utils.BookingConstants;

/** The card application: personal details, other details (sent to the server), the result; each step's form is checked first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class RewardRegistrationActivityTest {

    /**
     * Idles first so a step change committed by the last click is visible before the parent frame
     * is read.
     */
    private static Fragment step(RewardRegistrationActivity screen) {
        ShadowLooper.idleMainLooper();
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);
    }

    /**
     * Arguments come in tag and value pairs; an odd count makes the last read throw
     * ArrayIndexOutOfBoundsException. Each field is found by its view tag inside the form
     * container.
     */
    private static void fill(RewardRegistrationActivity screen, String... fieldsAndValues) {
        View form = screen.findViewById(R.id.form_fields);
        for (int i = 0; i < fieldsAndValues.length; i += 2) ((EditText) form.findViewWithTag(fieldsAndValues[i])).setText(fieldsAndValues[i + 1]);
    }

    /**
     * The provider is scoped to the activity, so it returns the view model instance already stored
     * for this activity instead of making a new one.
     */
    private static RewardRegistrationViewModel form(RewardRegistrationActivity screen) {
        return new ViewModelProvider(screen).get(RewardRegistrationViewModel.class);
    }

    @Test
    public void threeStepsSendTheApplicationAndBackFromStepTwoReturnsToStepOne() throws Exception {
        // The fake server is started before the activity, because the second step's submit sends
        // the application to it.
        ApiServer.start();
        RewardRegistrationActivity screen = Robolectric.buildActivity(RewardRegistrationActivity.class).setup().get();
        View submit = screen.findViewById(R.id.reward_submit_button);
        // Submitting the empty first step keeps the personal details fragment and flags the first
        // name as the invalid field.
        submit.performClick();
        assertTrue(step(screen) instanceof PersonalDetailsFragment);
        assertEquals(BookingConstants.FIRST_NAME, (int) form(screen).getInvalidField().getValue());

        fill(screen, "firstName", "Asha", "lastName", "Rao", "dateofBirth", "1990-05-31", "emailId", "asha@mail.in",
                "state", "Delhi", "city", "Delhi", "pinCode", "110001");
        // A valid first step moves to the other details fragment.
        submit.performClick();
        assertTrue(step(screen) instanceof OtherDetailsFragment);
        // Back from step two returns to step one, not out of the activity.
        screen.onBackPressed();
        assertTrue(step(screen) instanceof PersonalDetailsFragment);
        // Submitting again goes straight to step two, so the first step's values survived going
        // back.
        submit.performClick();
        assertTrue(step(screen) instanceof OtherDetailsFragment);

        // Every field of the second step is filled, so the only thing left between it and the
        // result is the server reply.
        fill(screen, "presentAddress", "1 Main St", "residenceType", "Owned", "presentState", "Delhi", "presentCity", "Delhi",
                "presentPinCode", "110001", "presentCountry", "India", "permanentAddress", "1 Main St", "permanentResidenceType", "Owned",
                "permanentState", "Delhi", "permanentCity", "Delhi", "permanentPinCode", "110001", "permanentCountry", "India",
                "officeOccupationDetails", "Salaried", "officeAnualItr", "900000", "officeComapnyName", "Acme", "officeDesination", "Engineer",
                "officeEmailId", "asha@acme.in", "officePermanentAddress", "2 Park Rd", "officeState", "Delhi", "officeCity", "Delhi",
                "officePinCode", "110002", "officeCountry", "India", "nationality", "Indian", "panCardNumber", "ABCDE1234F",
                "nameOfCard", "ASHA RAO", "preferedAddress", "Home");
        submit.performClick();
        // The reply arrives in background work, so this polls for up to about five seconds, with
        // step() idling the looper on each round.
        for (int i = 0; i < 50 && !(step(screen) instanceof ResultFragment); i++) Thread.sleep(100);
        assertTrue(step(screen) instanceof ResultFragment);

        screen.findViewById(R.id.btn_reward_done).performClick();
        assertTrue(screen.isFinishing());
        // Done on the result step finishes the activity with result code 5.
        assertEquals(5, shadowOf(screen).getResultCode());
    }

    @Test
    public void cardNeedsAPanOfFiveLettersFourDigitsAndALetter() {
        RewardRegistrationModel details = new RewardRegistrationModel();
        // Every field but the PAN is given a value that passes, so any refusal below comes from
        // the PAN alone.
        details.presentAddress = details.residenceType = details.presentState = details.presentCity = details.presentCountry = "x";
        details.permanentAddress = details.permanentResidenceType = details.permanentState = details.permanentCity = details.permanentCountry = "x";
        details.presentPinCode = details.permanentPinCode = details.officePinCode = "110001";
        details.officeOccupationDetails = details.officeAnualItr = details.officeComapnyName = details.officeDesination = "x";
        details.officeEmailId = "a@b.in";
        details.officePermanentAddress = details.officeState = details.officeCity = details.officeCountry = details.nationality = "x";
        details.nameOfCard = details.preferedAddress = "x";
        details.panCardNumber = "abcde1234f";
        // A lowercase PAN is refused with the PAN constant, so the check wants five capital
        // letters, four digits and a capital letter.
        assertEquals(BookingConstants.PAN_CARD_NUMBER, details.validateUploadDocument());
        details.panCardNumber = "ABCDE1234F";
        // With every field valid, the check returns 0, meaning no invalid field.
        assertEquals(0, details.validateUploadDocument());
    }

    /** A seven-digit pin code is refused by the step's check, as by the single-field check. */
    @Test
    public void pinCodeNeedsSixDigits() {
        RewardRegistrationModel details = new RewardRegistrationModel();
        // Only the present address fields are set, and the rest stay null, so the expected
        // constant shows the pin code check is reached and fails before any blank field later in
        // the form.
        details.presentAddress = details.residenceType = details.presentState = details.presentCity = "x";
        details.presentPinCode = "1100011";
        assertEquals(BookingConstants.PRESENT_PIN_CODE, details.validateUploadDocument());
    }
}
