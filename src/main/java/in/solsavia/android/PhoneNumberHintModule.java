/*
 * Exposes to JavaScript, as "PhoneNumberHint", one promise-based method that shows the Google Play
 * services phone number hint picker and resolves with a map holding phoneNumber. The pending
 * promise is kept in a field that lets only one request run at a time: getPhoneNumber sets it, and
 * it is cleared when the launch fails, when the hint request fails, or when onActivityResult
 * handles request code 1001. The constructor registers this module as an activity event listener,
 * which is how the picker result comes back.
 */
package in.solsavia.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class PhoneNumberHintModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Results that arrive with any other request code are ignored by onActivityResult.
     */
    private static final int REQUEST_CODE_HINT = 1001;
    private final ReactApplicationContext reactContext;
    private Promise phoneNumberPromise;

    public PhoneNumberHintModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        reactContext.addActivityEventListener(this);
    }

    @NonNull
    @Override
    public String getName() {
        return "PhoneNumberHint";
    }

    @ReactMethod
    public void getPhoneNumber(Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("ACTIVITY_NOT_FOUND", "Current activity is null");
            return;
        }

        // A second call while one is pending is rejected, so the first promise is not overwritten
        // and left unsettled.
        if (phoneNumberPromise != null) {
            promise.reject("PHONE_NUMBER_HINT_IN_PROGRESS", "Phone Number Hint is already in progress");
            return;
        }

        phoneNumberPromise = promise;
        GetPhoneNumberHintIntentRequest request = GetPhoneNumberHintIntentRequest.builder().build();

        Identity.getSignInClient(activity)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener(new OnSuccessListener<PendingIntent>() {
                @Override
                public void onSuccess(PendingIntent pendingIntent) {
                    try {
                        // Starts the picker. Its result comes back through onActivityResult with
                        // this request code.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_HINT, null,
                                0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // Clearing the field lets later calls start a new request.
                        phoneNumberPromise = null;
                        promise.reject("INTENT_SENDER_ERROR", "Launching the PendingIntent failed", e);
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    phoneNumberPromise = null;
                    promise.reject("PHONE_NUMBER_HINT_ERROR", "Phone Number Hint failed", e);
                }
            });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that arrive after the pending promise has been cleared are ignored.
        if (requestCode == REQUEST_CODE_HINT && phoneNumberPromise != null) {
            Promise promise = phoneNumberPromise;
            // The field is cleared before the promise is settled, so the lock is released whatever
            // the outcome.
            phoneNumberPromise = null;
            // Dismissing the picker gives a non-OK result code, which is reported as a
            // cancellation.
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // Failure to extract a number throws, and the catch turns that into a
                    // rejection.
                    String phoneNumber = Identity.getSignInClient(activity).getPhoneNumberFromIntent(data);
                    WritableMap result = new WritableNativeMap();
                    result.putString("phoneNumber", phoneNumber);
                    promise.resolve(result);
                } catch (Exception e) {
                    promise.reject("PHONE_NUMBER_RETRIEVE_ERROR", "Retrieving phone number failed", e);
                }
            } else {
                promise.reject("PHONE_NUMBER_HINT_CANCELLED", "Phone Number Hint was cancelled");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // No-op
    }
}
