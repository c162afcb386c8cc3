/*
 * Runs the SDK jobs the app calls, each against QuadaVanStubServer and after UpshotApplication's
 * start has authenticated. The server starts once with an empty rule set. Before each test the
 * code waits for authentication and sdkEnabled; after it, the server is reset, the empty rules are
 * restored and SdkProcess restarts. Tests seed server collections (inbox, rewardPrograms, streaks,
 * notifications, badges, pendingPushes), call a QuadaVan method, and wait for a callback, a
 * recorded request or a started screen. The shared helpers do most of the waiting: settled for
 * quiet start-up, requests to count requests by path, reply to collect rewards responses, and
 * surveyInInbox with nextScreen to sign a user in and catch the screen that opens.
 */
package com.quadavan;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.miterix.UpshotApplication;
import com.quadavan.rewards.BKRewardsResponseListener;
import com.quadavan.streak.StreakDataLoader;
import com.quadavan.stub.QuadaVanStubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** SDK jobs as the app calls them, after the app's start (UpshotApplication) has authenticated against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpshotApplication.class, sdk = 35)
public class QuadaVanJobsTest {
    /**
     * The field initialisers run for each test instance, after Robolectric has created the
     * application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final QuadaVan sdk = QuadaVan.getBKInstance();

    /**
     * The rules have no aggregates, values or live rules, so no rule fires unless a test replaces
     * them.
     */
    private static final String RULES = "{\"aggregates\":[],\"aggValues\":[],\"liveRules\":[]}";

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
        // The rules are set before any test, so the app's first start already gets the empty set.
        QuadaVanStubServer.ruleSet = new JSONObject(RULES);
    }

    @Before
    public void started() throws Exception {
        // Every test begins only after authentication has finished and the SDK is enabled.
        await(() -> sdk.isBkAuthenticated() && BKCoreManager.getInstance().sdkEnabled);
    }

    @After
    public void endProcess() throws Exception {
        // The rules are set again after reset, because a test such as
        // liveRuleShowsItsActivityAfterEvent replaces ruleSet.
        QuadaVanStubServer.reset();
        QuadaVanStubServer.ruleSet = new JSONObject(RULES);
        SdkProcess.restart();
    }

    /** The app's start has fetched the inbox and sent nothing for a second (before a user signs in). */
    private static void settled() throws InterruptedException {
        // Same quiet-period wait as the core tests: an inbox fetch has been seen, then a full
        // second passes with no new request.
        await(() -> requests("inbox/fetch.json") > 0);
        for (int seen = -1; seen != QuadaVanStubServer.requests.size(); Thread.sleep(1000)) {
            seen = QuadaVanStubServer.requests.size();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int requests(String pathEnd) {
        int n = 0;
        synchronized (QuadaVanStubServer.requests) {
            // This returns a count, not a yes/no, so tests can compare before and after
            // (authentications) or demand exactly one request (pushRequest).
            for (Map<String, String> r : QuadaVanStubServer.requests) if (r.get("path").endsWith(pathEnd)) n++;
        }
        return n;
    }

    private void dispatchedEventContains(String text) throws InterruptedException {
        // The events are sent at once with no callback; the wait ends when the server's recorded
        // events contain the text.
        sdk.dispatchNow(context, true, null);
        await(() -> QuadaVanStubServer.events.toString().contains(text));
    }

    @Test
    public void attributionEventIsSent() throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("attributionSource", "ads");
        data.put("utm_source", "mailer");
        data.put("utm_medium", "email");
        data.put("utm_campaign", "monsoon-sale");
        // With source, medium and campaign all given, a non-empty event id comes back and the
        // campaign reaches the server.
        assertTrue(!sdk.createAttributionEvent(data).isEmpty());
        dispatchedEventContains("monsoon-sale");
    }

    @Test
    public void attributionWithoutCampaignIsRefused() {
        HashMap<String, String> data = new HashMap<>();
        data.put("attributionSource", "ads");
        data.put("utm_source", "mailer");
        data.put("utm_medium", "email");
        // Without utm_campaign the event is refused and its id is null.
        assertEquals(null, sdk.createAttributionEvent(data));
    }

    @Test
    public void locationEventIsSent() throws Exception {
        // The event is created from latitude and longitude; the longitude text is then looked for
        // among the sent events.
        assertTrue(!sdk.createLocationEvent(19.0896, 72.8656).isEmpty());
        dispatchedEventContains("72.8656");
    }

    @Test
    public void unreadCountComesFromServer() throws Exception {
        // Inbox values are read flags (pushMarkedReadOnServer expects true after marking read), so
        // m1 is unread and m2 is read, giving a count of 1.
        QuadaVanStubServer.inbox.put("m1", false);
        QuadaVanStubServer.inbox.put("m2", true);
        AtomicReference<Integer> count = new AtomicReference<>();
        sdk.getUnreadNotificationsCount(context, 1, count::set);
        await(() -> count.get() != null);
        assertEquals(1, (int) count.get());
    }

    @Test
    public void notificationHistoryComesFromServer() throws Exception {
        QuadaVanStubServer.inbox.put("m3", false);
        AtomicReference<Object> history = new AtomicReference<>();
        // The error path stores an "error …" string, so the wait ends either way and only the "m3"
        // check decides the test.
        sdk.getNotifications(context, true, 1, new com.quadavan.pushnotifications.BKNotificationsResponseListener() {
            @Override
            public void notificationsResponse(Object response) {
                history.set(response);
            }

            @Override
            public void onErrorReceived(Object error) {
                history.set("error " + error);
            }
        });
        await(() -> history.get() != null);
        assertTrue(history.get().toString().contains("m3"));
    }

    @Test
    public void pushMarkedReadOnServer() throws Exception {
        QuadaVanStubServer.inbox.put("m1", false);
        AtomicReference<Boolean> read = new AtomicReference<>();
        // The read-status callback is registered before the update so it cannot miss the result.
        sdk.setQuadavanMessageReadStatusCallback((isRead, error) -> read.set(isRead));
        sdk.updatePushNotificationReadStatus(context, "m1");
        await(() -> read.get() != null);
        // Both must hold: the callback reports true, and the server's flag for m1 has turned to
        // true.
        assertTrue(read.get() && QuadaVanStubServer.inbox.get("m1"));
    }

    /**
     * Runs one rewards call with a listener that stores either the response or "error " plus the
     * error, waits for it, and returns it as text.
     */
    private static String reply(java.util.function.Consumer<BKRewardsResponseListener> call) throws InterruptedException {
        AtomicReference<Object> reply = new AtomicReference<>();
        call.accept(new BKRewardsResponseListener() {
            @Override
            public void rewardsResponse(Object response) {
                reply.set(response);
            }

            @Override
            public void onErrorReceived(Object error) {
                reply.set("error " + error);
            }
        });
        await(() -> reply.get() != null);
        return reply.get().toString();
    }

    @Test
    public void redemptionChangesRewardsStatus() throws Exception {
        // Program p1 offers one reward, offerId 5 and itemId 7, titled "Lounge pass".
        QuadaVanStubServer.rewardPrograms.put("p1", new JSONObject().put("rewards", new org.json.JSONArray()
                .put(new JSONObject().put("offerId", "5").put("itemId", "7").put("title", "Lounge pass"))));
        assertTrue(reply(l -> sdk.getRewardsStatusWithCompletionBlock(context, l)).contains("Lounge pass"));
        // Redeeming offer 5, item 7 with code "LOUNGE" must answer with the reward; afterwards the
        // status no longer lists it, and p1's history shows the code.
        assertTrue(reply(l -> sdk.redeemRewardsWithProgramId(context, "p1", 5, 7, "LOUNGE", l)).contains("Lounge pass"));
        assertTrue(!reply(l -> sdk.getRewardsStatusWithCompletionBlock(context, l)).contains("Lounge pass"));
        assertTrue(reply(l -> sdk.getRewardHistoryForProgramId(context, "p1", 1, l)).contains("LOUNGE"));
    }

    @Test
    public void pushDetailsAreSent() throws Exception {
        Map<String, Object> details = new HashMap<>();
        details.put("pushPayload", new JSONObject().put("title", "Gate change"));
        details.put("userInfo", new JSONObject().put("appuid", "traveller-1"));
        AtomicReference<Boolean> sent = new AtomicReference<>();
        sdk.sendPushDetails(context, details, sent::set);
        await(() -> sent.get() != null);
        // Exactly one pushRequest call must have reached the server.
        assertTrue(sent.get() && requests("user/pushRequest.json") == 1);
    }

    @Test
    public void optOutSendsUserState() throws Exception {
        // After start-up is quiet, traveller-2 signs in, and the wait on appUid lets disableUser
        // act for that user.
        settled();
        sdk.setUserInfoBundle(bundle("appuid", "traveller-2"), null);
        await(() -> "traveller-2".equals(BKCoreManager.getInstance().appUid));
        AtomicReference<Boolean> done = new AtomicReference<>();
        sdk.disableUser(context, done::set);
        await(() -> done.get() != null);
        // At least one UserPrivacy request is accepted, so repeats do not fail the test.
        assertTrue(done.get() && requests("user/UserPrivacy.json") >= 1);
    }

    private static void ruleEngineReady() throws InterruptedException {
        // The null check comes first so the short-circuit stops jsEnginePrepared from being read
        // on a missing engine.
        await(() -> BKCoreManager.getInstance().ruleEngine != null && BKCoreManager.getInstance().ruleEngine.jsEnginePrepared);
    }

    @Test
    public void streakDataGoesThroughRuleEngine() throws Exception {
        ruleEngineReady();
        QuadaVanStubServer.streaks.add(new JSONObject().put("event", "Flight Search").put("days", 3));
        // The loader is not kept; the test relies on the constructor alone to fetch the streak
        // through the rule engine.
        new StreakDataLoader(context, BKCoreManager.getInstance().ruleEngine);
        await(() -> sdk.getStreakData().contains("\"days\":3"));
    }

    @Test
    public void surveyRulesPickNextQuestion() throws Exception {
        ruleEngineReady();
        // One rule: answering q1 with option o2 leads to q5.
        BKCoreManager.setSurveyRules("[{\"questionId\":\"q1\",\"optionId\":\"o2\",\"next\":\"q5\"}]");
        String answer = "{\"question_id\":\"q1\",\"response\":[{\"option_id\":\"o2\"}]}";
        assertEquals("q5", BKCoreManager.evaluateSurveyResponse(answer));
        // Option o1 matches no rule, so the next question id is "".
        assertEquals("", BKCoreManager.evaluateSurveyResponse("{\"question_id\":\"q1\",\"response\":[{\"option_id\":\"o1\"}]}"));
    }

    @Test
    public void backgroundEndsSessionAndForegroundStartsAnother() throws Exception {
        // A plain Activity is set up so the app is in the foreground; the authentication count is
        // taken before it goes to the background.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        int authentications = requests("app/authenticate.json");
        screen.pause().stop();
        screen.start().resume();
        // Coming back must make at least one more authenticate request than before.
        await(() -> requests("app/authenticate.json") > authentications);
    }

    @Test
    public void pushStatusSyncShowsPushesWaitingOnServer() throws Exception {
        QuadaVanStubServer.pendingPushes.add(new JSONObject().put("bk", "p5").put("title", "Boarding").put("alert", "Gate 4 is open"));
        // This is called directly with false; the server's pending push titled "Boarding" must
        // then show as a notification.
        new SessionManager(context).sendLocalPushStatus(context, false); // the body of BKPushWorker
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "Boarding".equals(n.extras.getString(android.app.Notification.EXTRA_TITLE))));
    }

    @Test
    public void pushStatusWorkerIsScheduled() throws Exception {
        // The WorkManager query counts as not yet scheduled whenever it throws, so the wait keeps
        // polling.
        await(() -> {
            try {
                return !androidx.work.WorkManager.getInstance(context).getWorkInfosByTag("bkPushJob").get().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void tappedPushIsTrackedAndMarkedRead() throws Exception {
        QuadaVanStubServer.inbox.put("m7", false);
        android.os.Bundle push = bundle("bk", "m7");
        push.putString("title", "Boarding");
        // bk_mdata ties the push to campaign c7 and message m7, the ids the server should later
        // see.
        push.putString("bk_mdata", "{\"cid\":\"c7\",\"msgId\":\"m7\"}");
        sdk.buildEnhancedPushNotification(context, push, true);
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The first shown notification's content intent is the tap; opening
        // BKPushRedirectionActivity with it acts as the user's tap.
        android.content.Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(com.quadavan.push.BKPushRedirectionActivity.class, tap).setup();
        // Three seconds of main-looper time are run so delayed work from the redirect takes place.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The tap must both mark m7 read on the server and send an event naming campaign c7.
        await(() -> QuadaVanStubServer.inbox.get("m7"));
        await(() -> QuadaVanStubServer.events.toString().contains("c7"));
    }

    /**
     * The inbox message carries campaign c9 and one activity s9 of type 1 with one question,
     * repeated once. Tests change it by text replacement.
     */
    private static final String SURVEY_MESSAGE = "{\"msgId\":\"m9\",\"date\":\"1897300000\",\"msgStatus\":\"0\",\"message\":\"Tell us\","
            + "\"customData\":{\"bk\":{\"campaignId\":\"c9\",\"allUsers\":\"1\",\"repeatActivities\":[{\"id\":\"s9\",\"repeatCount\":1}],"
            + "\"activity\":[{\"id\":\"s9\",\"type\":1,\"name\":\"Trip survey\",\"title\":\"Trip\",\"questions\":[{\"id\":\"q1\",\"text\":\"Pick\",\"type\":0,"
            + "\"options\":[{\"id\":\"o1\",\"text\":\"A\"}]}]}]}}}";

    /** The survey message in the inbox of a user who signs in now; the app on screen. */
    private void surveyInInbox() throws Exception {
        surveyInInbox(SURVEY_MESSAGE);
    }

    /**
     * Adds the message to the server, waits for quiet, signs in traveller-9, and waits for an
     * inbox fetch carrying that appuid. A plain Activity is then opened so the app is on screen.
     */
    private void surveyInInbox(String message) throws Exception {
        QuadaVanStubServer.notifications.add(new JSONObject(message));
        settled();
        sdk.setUserInfoBundle(bundle("appuid", "traveller-9"), null);
        await(() -> {
            synchronized (QuadaVanStubServer.requests) {
                return QuadaVanStubServer.requests.stream().anyMatch(r -> r.get("path").endsWith("inbox/fetch.json") && "traveller-9".equals(r.get("appuid")));
            }
        });
        Robolectric.buildActivity(Activity.class).setup();
    }

    private static android.content.Intent nextScreen() {
        // Posted work runs first so any startActivity has happened; getNextStartedActivity removes
        // the intent it returns and gives null when none is waiting.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void inboxSurveyOpensOnRequest() throws Exception {
        surveyInInbox();
        AtomicReference<android.content.Intent> screen = new AtomicReference<>();
        // getActivity is asked again on each poll only until a started screen has been caught.
        await(() -> {
            if (screen.get() == null) {
                sdk.getActivity(context, com.quadavan.activitymanager.BKActivityTypes.ACTIVITY_SURVEY, "");
                screen.set(nextScreen());
            }
            return screen.get() != null;
        });
        assertEquals(com.quadavan.activitymanager.BKActivity.class.getName(), screen.get().getComponent().getClassName());
    }

    @Test
    public void liveRuleShowsItsActivityAfterEvent() throws Exception {
        // Aggregate a1 matches events of type 8 with route DEL-GOI; live rule r9 fires after one
        // match of a1. The message gets ruleId r9 added after its campaignId.
        QuadaVanStubServer.ruleSet = new JSONObject("{\"aggregates\":[{\"id\":\"a1\",\"match\":{\"type\":8,\"params\":{\"route\":\"DEL-GOI\"}}}],"
                + "\"aggValues\":[],\"liveRules\":[{\"msgId\":\"r9\",\"aggId\":\"a1\",\"count\":1}]}");
        surveyInInbox(SURVEY_MESSAGE.replace("\"campaignId\":\"c9\",", "\"campaignId\":\"c9\",\"ruleId\":\"r9\","));
        ruleEngineReady();
        HashMap<String, Object> data = new HashMap<>();
        data.put("route", "DEL-GOI");
        sdk.createEvent("Flight Search", data, false);
        AtomicReference<android.content.Intent> screen = new AtomicReference<>();
        await(() -> {
            // nextScreen is called on every poll, but compareAndSet keeps only the first non-null
            // intent.
            screen.compareAndSet(null, nextScreen());
            return screen.get() != null;
        });
        assertEquals(com.quadavan.activitymanager.BKActivity.class.getName(), screen.get().getComponent().getClassName());
    }

    @Test
    public void inboxInfoListsStoredMessages() throws Exception {
        // vInbox 1 is added to the repeat activity, and the inbox is fetched again on each poll
        // until campaign c9 is listed.
        surveyInInbox(SURVEY_MESSAGE.replace("\"repeatCount\":1", "\"repeatCount\":1,\"vInbox\":1"));
        AtomicReference<String> messages = new AtomicReference<>("");
        await(() -> {
            sdk.fetchInboxInfo(list -> messages.set(String.valueOf(list)));
            shadowOf(Looper.getMainLooper()).idle();
            return messages.get().contains("c9");
        });
    }

    @Test
    public void badgesOfInboxAreListed() throws Exception {
        // Badge b1 belongs to campaign c1, and its image URL points at the local server.
        QuadaVanStubServer.badges.add(new JSONObject().put("id", "b1").put("campaignId", "c1").put("name", "Frequent flyer")
                .put("description", "Ten flights").put("title", "Gold").put("campName", "Loyalty").put("imageName", "b1.png")
                .put("image", QuadaVanStubServer.base() + "img/b1.png"));
        surveyInInbox();
        AtomicReference<String> listed = new AtomicReference<>("");
        await(() -> {
            sdk.getBadges(badges -> listed.set(String.valueOf(badges)));
            shadowOf(Looper.getMainLooper()).idle();
            return listed.get().contains("Frequent flyer");
        });
    }

    @Test
    public void userDetailsReadBackDecrypted() throws Exception {
        settled();
        android.os.Bundle info = bundle("appuid", "traveller-3");
        info.putString("firstName", "Asha");
        sdk.setUserInfoBundle(info, null);
        // The first name sent in the bundle must come back from getUserDetails as the same plain
        // value "Asha".
        await(() -> "Asha".equals(sdk.getUserDetails(java.util.Collections.singleton("firstName")).get("firstName")));
    }

    private static android.os.Bundle bundle(String key, String value) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString(key, value);
        return b;
    }
}
