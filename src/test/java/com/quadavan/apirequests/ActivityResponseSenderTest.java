/*
 * Checks that a survey answer for an activity with no title, as an inbox-opened activity has, is
 * uploaded and reported. The test signs in, parses a one-question survey with ActivityParser and
 * selects its option. It builds the request with SurveyRequest and submits it through
 * ActivityResponseSender. It then polls until the stub's events contain responseId.
 */
package com.quadavan.apirequests;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityParser;
import com.quadavan.stub.QuadaVanStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An answer of an activity the inbox opened (no jeId) is uploaded and counted as responded. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class ActivityResponseSenderTest extends SdkTestBase {

    @Test
    public void aSurveyAnswerWithoutJeIdIsCountedAsResponded() throws Exception {
        SdkProcess.awaitSignIn();
        ActivityData survey = ActivityParser.parseActivity("{\"activityType\":\"1\",\"data\":{\"id\":\"s1\",\"campaignId\":\"c1\",\"title\":\"T\","
                + "\"questions\":[{\"id\":\"q1\",\"text\":\"Pick\",\"type\":0,\"options\":[{\"id\":\"o1\",\"text\":\"A\"}]}]}}");
        survey.setTitle(null); // as ActivityManager sets it for an activity opened from the inbox
        // One option is selected, so the request has an answer to send.
        survey.getSurveyPojo().getQuestions().get(0).getOptions().get(0).setSelected(true);

        new ActivityResponseSender(RuntimeEnvironment.getApplication()).submitResponse(new SurveyRequest().buildRequest(survey));

        boolean responded = false;
        for (int i = 0; i < 100 && !responded; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
            // Each round idles the looper and forces a dispatch, so the check does not rest on
            // automatic dispatch timing; 100 rounds of 200 ms bound the wait at about 20 seconds.
            QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
            responded = QuadaVanStubServer.events.toString().contains("responseId");
        }
        assertTrue(responded);
    }
}
