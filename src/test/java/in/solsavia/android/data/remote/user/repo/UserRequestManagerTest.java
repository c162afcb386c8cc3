/*
 * Exercises UserRequestManager against the local ApiServer: asking for and validating a sign-in
 * OTP, registration, profile and travel documents, nominees, account deletion, feedback, a
 * messaging opt-in, and Facebook sign-in and linking. Success is read from the manager's session
 * state and SharedPrefHandler keys as well as from the responses. tearDown signs out after every
 * test so no session carries over. Tests that need a signed-in member call AppProcess.signIn
 * first, and the Facebook tests build their GraphResponse and AccessToken locally.
 */
package in.solsavia.android.data.remote.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.user.model.documents.save.request.SaveTravelDocumentRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.NomineeSet;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import java.util.Collections;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.After;
import utils.JsonUtils;

import resource.ApiResponse;
import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's account calls (OTP sign-in, registration, profile, nominees, feedback …) through the user request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class UserRequestManagerTest {

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    @Test
    public void otpIsSentOnceAGuestSessionIsOpen() {
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(App.getAppContext());

        // Asking for an OTP also opens a guest session, which leaves a session token in the
        // preferences.
        assertEquals("Sent", UserRequestManager.getInstance().getOtpFromServer("9999999999", "Login", "").blockingGet().getData().getoTPStatus());

        assertFalse(prefs.getString(SharedPrefHandler.SESSION_TOKEN).isEmpty());
    }

    @Test
    public void validatedOtpSignsTheUserIn() {
        UserRequestManager.getInstance().getOtpFromServer("9999999999", "Login", "").blockingGet();
        // otpSentTo gives the OTP the server issued for that number, so validation succeeds and
        // signs the user in.
        ApiResponse<Integer> result = UserRequestManager.getInstance().validateOtp("9999999999", ApiServer.otpSentTo("9999999999"), "Login", false).blockingGet();

        assertTrue(result.isSuccess());
        assertTrue(UserRequestManager.getInstance().isLogined());
        // The signed-in username is stored under SESSION_USERNAME.
        assertEquals("9999999999", SharedPrefHandler.getInstance(App.getAppContext()).getString(SharedPrefHandler.SESSION_USERNAME));
    }

    @After
    public void tearDown() {
        // Signing out after each test keeps one test's session from affecting the next.
        UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    /**
     * Shorthand for the manager instance that every test below uses.
     */
    private static UserRequestManager users() {
        return UserRequestManager.getInstance();
    }

    @Test
    public void anOtpOfANumberThatAskedNoneIsRefused() {
        // This number never asked for an OTP, so validation returns an alert carrying
        // INCORRECT_PIN instead of failing the stream.
        assertEquals(UserRequestManager.INCORRECT_PIN, users().validateOtp("9811100000", "123456", "Login", false).blockingGet().getAlert().getCode());
    }

    @Test
    public void registrationWithoutAValidatedOtpIsRefused() {
        try {
            // No OTP was validated for this number, so the server answers 403, the HTTP status for
            // a forbidden request.
            users().doRegistration(users().createBodyForRegistration("9876543210", "Asha", "Rao", "asha@mail.in", "", "", "t"), "9876543210", "false", "", "").blockingGet();
            org.junit.Assert.fail();
        } catch (RuntimeException e) {
            assertEquals(403, ((in.solsavia.android.network.exceptions.IndigoException) e.getCause()).getErrorId());
        }
    }

    @Test
    public void updatedProfileIsKeptInTheSession() {
        in.solsavia.android.AppProcess.signIn("9999999999");

        // Only the first name is set in the Person parsed from JSON, and the manager then returns
        // it from the session.
        assertTrue(users().updateProfile(JsonUtils.fromJson("{\"name\":{\"first\":\"Asha\"}}", Person.class)).blockingGet().isSuccess());
        assertEquals("Asha", users().getPersonFirstName());
    }

    @Test
    public void addedTravelDocumentIsKept() {
        in.solsavia.android.AppProcess.signIn("9999999999");
        users().updateProfile(JsonUtils.fromJson("{\"name\":{\"first\":\"Asha\"}}", Person.class)).blockingGet();
        SaveTravelDocumentRequest passport = JsonUtils.fromJson("{\"request\":{\"number\":\"P123\",\"documentTypeCode\":\"P\"}}", SaveTravelDocumentRequest.class);
        SaveTravelDocumentRequest visa = JsonUtils.fromJson("{\"request\":{\"number\":\"V9\",\"documentTypeCode\":\"V\"}}", SaveTravelDocumentRequest.class);

        // Each added document emits 1, and both are kept in the order they were added, passport
        // first.
        assertEquals(1, (int) users().addTravelDoc(passport).blockingGet().getData());
        assertEquals(1, (int) users().addTravelDoc(visa).blockingGet().getData());
        assertEquals("[P P123, V V9]", users().getPersonInfo().getTravelDocuments().stream().map(d -> d.getDocumentTypeCode() + " " + d.getNumber()).collect(Collectors.toList()).toString());
    }

    @Test
    public void savedNomineeIsListed() {
        NomineeSet nominee = new NomineeSet();
        nominee.setCunName("Ravi");
        AddUpdateNomineeRequest request = new AddUpdateNomineeRequest();
        request.setNomineeSet(Collections.singletonList(nominee));
        users().addUpdateNomineeDetail(request).blockingGet();
        // Changing the relation on the same request object makes the second call an update of the
        // nominee just saved.
        nominee.setCunRelation("Brother");
        users().addUpdateNomineeDetail(request).blockingGet();   // the same nominee updated: replaced, not added

        assertEquals(1, users().getNomineeList().blockingGet().getData().getData().stream().filter(n -> "Ravi".equals(n.getCunName())).count());
    }

    @Test
    public void accountDeletionIsQueued() {
        assertTrue(users().deleteAccount("9999999999", "asha@mail.in").blockingGet().getData());
    }

    @Test
    public void feedbackIsSaved() {
        assertTrue(users().saveFeedback("App", "Smooth", "9999999999", "5").blockingGet());
    }

    @Test
    public void messagingOptInIsRemembered() {
        // A number with no stored choice reads -1; after saving, it reads 1.
        assertEquals(-1, (int) users().fetchWhatsappSubscriptionStatus("9811111111").blockingGet());
        assertEquals(1, (int) users().saveWhatsappSubscriptionStatus("9811111111").blockingGet());
        assertEquals(1, (int) users().fetchWhatsappSubscriptionStatus("9811111111").blockingGet());
    }

    private static GraphResponse facebookProfile() throws Exception {
        String profile = "{\"id\":\"fb1\",\"email\":\"asha@mail.in\",\"first_name\":\"Asha\",\"last_name\":\"Rao\"}";
        // The same JSON serves as both the raw body and the parsed object, with a null connection.
        return new GraphResponse(new GraphRequest(), null, profile, new JSONObject(profile));
    }

    private static AccessToken facebookToken(String token) {
        // Only the token string, application id and user id are set; every other argument is null.
        return new AccessToken(token, "app", "fb1", null, null, null, null, null, null, null);
    }

    @Test
    public void newFacebookUserIsRegistered() throws Exception {
        // The nanoTime suffix gives a token the server has not seen during this run, so the
        // sign-in registers a new user.
        assertEquals(1, (int) users().loginViaFacebook(facebookProfile(), facebookToken("fb-" + System.nanoTime())).blockingGet());
        assertTrue(users().isLogined());
    }

    @Test
    public void linkedFacebookAccountSignsIn() throws Exception {
        AccessToken token = facebookToken("fb-" + System.nanoTime());
        // Links the token to the number first, so the sign-in below finds an existing account.
        assertTrue(users().getLinkWithFacebook(facebookProfile(), token, "9999999999").blockingGet());

        assertEquals(1, (int) users().loginViaFacebook(facebookProfile(), token).blockingGet());
        // After the Facebook sign-in, the stored username is the profile's e-mail, not the linked
        // number.
        assertEquals("asha@mail.in", SharedPrefHandler.getInstance(App.getAppContext()).getString(SharedPrefHandler.SESSION_USERNAME));
    }
}
