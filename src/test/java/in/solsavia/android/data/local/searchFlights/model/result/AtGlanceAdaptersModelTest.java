/*
 * Checks the bag-info flag of an at-a-glance row, which depends on the app_ui_config Remote Config
 * value as well as on the row's own fields.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

public class AtGlanceAdaptersModelTest {

    @After
    public void clearConfig() {
        // Resets the defaults after each test so the allowance switch set below does not carry
        // over into other tests that share the FirebaseRemoteConfig instance.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", ""));
    }

    /** A domestic, non-lite row with check-in baggage shows bag info when the static allowance is on. */
    @Test
    public void domesticRowWithCheckInBaggageShowsBagInfoWhenStaticAllowanceEnabled() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config",
                "{\"isStaticBaggageAllowanceEnabled\":true}"));
        AtGlanceAdaptersModel model = new AtGlanceAdaptersModel();
        // Only check-in baggage is set, so the other conditions rest on the model's default field
        // values.
        model.setCheckInBaggage("15 Kg");

        assertTrue(model.isShowBagInfoOld());
    }
}
