/*
 * Runs end-to-end tests of activities delivered through the inbox. Each test puts activity JSON
 * into a stub-server notification, signs a user in, and lets the SDK fetch the message before
 * asking for the activity with getActivity. signedInWith waits until the stub's request log stops
 * growing and then returns a blank host Activity. request repeats getActivity until the host
 * records a started intent, then builds that screen from the intent. The tests click through
 * trivia, full-screen and banner ads, coach marks, a swipe tutorial, polls and a mini game,
 * checking results in the request log, the ads file on disk, captured actions and view state.
 */
package com.quadavan.activitymanager;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activity.ads.AdBannerManager;
import com.quadavan.activity.ads.BKAdsWebActivity;
import com.quadavan.activity.ads.BKInterstitialAdActivity;
import com.quadavan.activity.opinionpoll.Views.BKOpinionOptionsListRow;
import com.quadavan.activity.trivia.views.BKTriviaOptionsResponseRow;
import com.quadavan.activity.tutorials.coachmarks.BKInteractiveTutorialActivity;
import com.quadavan.activity.tutorials.swipetutorials.BKSwipeTutorialView;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.inbox.InboxManager;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.stub.QuadaVanStubServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.google.common.util.concurrent.MoreExecutors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Activities the stand-in's inbox fetch serves to a signed-in traveller, requested with QuadaVan.getActivity as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class ServedActivitiesTest extends SdkTestBase {

    /** The traveller signs in with one message holding the activity; the app is on screen. */
    private static Activity signedInWith(String activity) throws Exception {
        await(QuadaVan.getBKInstance()::isBkAuthenticated);
        // One message m1 carries the caller's string as the body of customData.bk.activity, so the
        // string may hold several comma-separated activities, as the mini-game test does.
        QuadaVanStubServer.notifications.add(new JSONObject("{\"msgId\":\"m1\",\"date\":\"1897300000\",\"msgStatus\":\"0\",\"message\":\"For you\","
                + "\"customData\":{\"bk\":{\"campaignId\":\"c1\",\"allUsers\":\"1\",\"activity\":[" + activity + "]}}}"));
        // received with empty text matches any request whose path ends in inbox/fetch.json, so
        // this waits for the first fetch.
        await(() -> received("inbox/fetch.json", ""));
        Bundle user = new Bundle();
        user.putString("appuid", "traveller-5");
        // After appuid is set, the test waits for an inbox fetch that carries this appuid before
        // going on.
        QuadaVan.getBKInstance().setUserInfoBundle(user, null);
        await(() -> fetchedFor("traveller-5"));
        // Loops until the request count stays the same across a one-second sleep, idling the main
        // looper each round, so downloads started by the fetch have settled; seen starts at -1, so
        // at least one round always runs.
        for (int seen = -1; seen != QuadaVanStubServer.requests.size(); Thread.sleep(1000)) {
            seen = QuadaVanStubServer.requests.size();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A plain Activity built by Robolectric serves as the host screen from which the SDK
        // starts its screens.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static boolean fetchedFor(String appuid) {
        // The list is streamed under its own lock because it is read while requests may still be
        // arriving.
        synchronized (QuadaVanStubServer.requests) {
            return QuadaVanStubServer.requests.stream().anyMatch(r -> r.get("path").endsWith("inbox/fetch.json") && appuid.equals(r.get("appuid")));
        }
    }

    private static boolean received(String pathEnd, String text) {
        synchronized (QuadaVanStubServer.requests) {
            // String.valueOf(r) turns the whole request map into text, so text may match any
            // field, the body included; an empty text matches every request with that path ending.
            return QuadaVanStubServer.requests.stream().anyMatch(r -> r.get("path").endsWith(pathEnd) && String.valueOf(r).contains(text));
        }
    }

    /** Asks for an activity of the type (on the view when one is given) until the SDK opens its screen; the screen, started. */
    private static <T extends Activity> T request(Activity host, View view, BKActivityTypes type, Class<T> screen) throws Exception {
        // A one-element array lets the lambda keep the captured intent across await's retries.
        Intent[] opened = new Intent[1];
        await(() -> {
            // Once an intent has been captured, later retries stop calling getActivity, so the
            // activity is not requested twice.
            if (opened[0] != null) return true;
            // The view overload is what the coach-mark test needs for its tagged target; the empty
            // string fills the same slot the banner test fills with "offers".
            if (view != null) QuadaVan.getBKInstance().getActivity(view, type, "", null);
            else QuadaVan.getBKInstance().getActivity(host, type, "");
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent the host recorded; null means no screen has
            // been opened yet, and await tries again.
            opened[0] = shadowOf(host).getNextStartedActivity();
            return opened[0] != null;
        });
        // Fails if the SDK opened a different screen class than the caller expects.
        assertEquals(screen.getName(), opened[0].getComponent().getClassName());
        // The captured intent is replayed through Robolectric, so the screen is created with the
        // extras the SDK put on it.
        return Robolectric.buildActivity(screen, opened[0]).setup().get();
    }

    /**
     * Walks the view tree and indexes every trivia option row by its option text; a later row with
     * the same text overwrites the entry, which lets one map be refilled question after question.
     */
    private static void rows(View view, Map<String, BKTriviaOptionsResponseRow> out) {
        if (view instanceof BKTriviaOptionsResponseRow) out.put(((BKTriviaOptionsResponseRow) view).option.text, (BKTriviaOptionsResponseRow) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
    }

    private static String question(String id, String right, String wrong) {
        // Builds one question whose right option has id plus "r" and correct 1, and whose wrong
        // option has id plus "w"; for q1 that gives q1r for Delhi and q1w for Pune.
        return "{\"id\":\"" + id + "\",\"text\":\"Pick\",\"type\":0,\"options\":[{\"id\":\"" + id + "r\",\"text\":\"" + right + "\",\"correct\":1},"
                + "{\"id\":\"" + id + "w\",\"text\":\"" + wrong + "\"}]}";
    }

    private static final String QUIZ = "{\"id\":\"t1\",\"type\":11,\"name\":\"Quiz\",\"filename\":\"quiz-1\",\"title\":\"Quiz\",\"thankYouText\":\"Thanks\","
            + "\"graphType\":\"none\",\"selectedColor\":\"#1E88E5\",\"correctColor\":\"#2E7D32\",\"wrongColor\":\"#C62828\",\"actionType\":\"deeplink\",\"deepLink\":\"app://lounge\",\"questions\":["
            + question("q1", "Delhi", "Pune") + "," + question("q2", "Goa", "Agra") + "," + question("q3", "Kochi", "Surat") + "]}";

    /** Taps the option on the question shown, then the button, and waits out a revealed answer's second. */
    private static void answer(BKActivity quiz, String option, int button) {
        // A fresh map for each call holds only the rows in the tree at that moment.
        Map<String, BKTriviaOptionsResponseRow> options = new HashMap<>();
        rows(quiz.getWindow().getDecorView(), options);
        // The first child inside the row's container takes the tap that selects the option.
        options.get(option).container.getChildAt(0).performClick();
        quiz.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void triviaWithThreeRightAnswersScoresThreeSendsEachAnswerAndRunsItsFollowUp() throws Exception {
        Activity host = signedInWith(QUIZ);
        BKActivity quiz = request(host, null, BKActivityTypes.ACTIVITY_TRIVIA, BKActivity.class);
        // Captured before the answers, so the deep link run at the end is recorded, with its value
        // in followUp[1].
        Object[] followUp = SdkProcess.captureAction("deepLink");
        Map<String, BKTriviaOptionsResponseRow> options = new HashMap<>();
        rows(quiz.getWindow().getDecorView(), options);
        options.get("Delhi").container.getChildAt(0).performClick();
        // The first question uses the layout's next button; later questions use the submit-next
        // button, which on the last question ends the quiz.
        quiz.findViewById(R.id.TRIVIA_BUTTON_NEXT_LAYOUT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The map is refilled after each step so the next question's options are found; stale
        // entries from earlier questions sit under other texts and are not used.
        rows(quiz.getWindow().getDecorView(), options);
        options.get("Goa").container.getChildAt(0).performClick();
        quiz.findViewById(R.id.TRIVIA_SUBMIT_BUTTON_NEXT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows(quiz.getWindow().getDecorView(), options);
        options.get("Kochi").container.getChildAt(0).performClick();
        quiz.findViewById(R.id.TRIVIA_SUBMIT_BUTTON_NEXT).performClick();
        // Three seconds of looper time let the quiz finish, score and run its follow-up before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Delhi, Goa and Kochi are all right options, so the score is 3.
        assertEquals(3, quiz.activityManager.getTriviaPojo().getScore());
        assertEquals("app://lounge", followUp[1]);
        // The score is checked in the logged upload as well as in the pojo, and each question's
        // entry must name its right option id, such as q1r for q1.
        await(() -> received("activity/response.json", "\"score\":3"));
        for (String q : new String[]{"q1", "q2", "q3"})
            assertTrue(q, received("activity/response.json", "{\"questionId\":\"" + q + "\",\"options\":[\"" + q + "r\"]"));
    }

    @Test
    public void triviaRevealingItsAnswersSendsEachAnswerAndItsScore() throws Exception {
        // Inserts "showAnswer":1 after each "type":0, in the JSON, which appears only in the three
        // questions, since the top-level "type":11, does not match; this makes answer's one-second
        // wait matter.
        Activity host = signedInWith(QUIZ.replace("\"type\":0,", "\"type\":0,\"showAnswer\":1,"));
        BKActivity quiz = request(host, null, BKActivityTypes.ACTIVITY_TRIVIA, BKActivity.class);
        answer(quiz, "Delhi", R.id.TRIVIA_BUTTON_NEXT_LAYOUT);
        answer(quiz, "Goa", R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        answer(quiz, "Kochi", R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> received("activity/response.json", "\"score\":3"));
        for (String q : new String[]{"q1", "q2", "q3"})
            assertTrue(q, received("activity/response.json", "{\"questionId\":\"" + q + "\",\"options\":[\"" + q + "r\"]"));
    }

    @Test
    public void triviaAnswerChangedOnGoingBackIsTheOneScoredAndSent() throws Exception {
        BKActivity quiz = request(signedInWith(QUIZ), null, BKActivityTypes.ACTIVITY_TRIVIA, BKActivity.class);
        // Trace: q1 gets Delhi and next; on q2, Goa is tapped and previous returns to q1, where
        // Pune replaces Delhi; next goes back to q2, and Kochi ends q3, so only q2 and q3 are
        // right and q1 is sent as q1w.
        answer(quiz, "Delhi", R.id.TRIVIA_BUTTON_NEXT_LAYOUT);
        answer(quiz, "Goa", R.id.TRIVIA_SUBMIT_BUTTON_PREVIOUS);
        answer(quiz, "Pune", R.id.TRIVIA_BUTTON_NEXT_LAYOUT);
        // Goa is still selected on q2 from before going back, so submit-next is clicked without a
        // new tap.
        quiz.findViewById(R.id.TRIVIA_SUBMIT_BUTTON_NEXT).performClick();
        answer(quiz, "Kochi", R.id.TRIVIA_SUBMIT_BUTTON_NEXT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> received("activity/response.json", "\"score\":2"));
        assertEquals(2, quiz.activityManager.getTriviaPojo().getScore());
        for (String answer : new String[]{"q1w", "q2r", "q3r"})
            assertTrue(answer, received("activity/response.json", "\"options\":[\"" + answer + "\"]"));
    }

    /**
     * One full-screen ad unit with a single ad, ad1, that has an image and an action value; later
     * tests reuse this string and rewrite its type, ids and tags.
     */
    private static final String AD = "{\"id\":\"f1\",\"type\":4,\"name\":\"Lounge\",\"filename\":\"lounge-1\",\"adUnitId\":\"unit-9\",\"adUnitName\":\"Full\","
            + "\"adUnitMediaType\":\"0\",\"adsRotation\":\"5\",\"overrideAdsDuration\":\"0\",\"crossAppPromotion\":\"0\",\"tags\":[],\"ads\":[{\"id\":\"ad1\","
            + "\"mediaType\":\"0\",\"adType\":\"0\",\"allowSkip\":1,\"duration\":\"5\",\"isTaken\":\"0\",\"image\":\"ad1.png\","
            + "\"Android\":{\"actionType\":\"1\",\"actionValue\":\"http://127.0.0.1:9/landing.html\",\"appStoreId\":\"\"}}]}";

    /** The full-screen ad, once its files have been fetched; its ads.txt. */
    private static BKInterstitialAdActivity fullScreenAd(File[] adsFile) throws Exception {
        Activity host = signedInWith(AD);
        // The screen is not requested until ads.txt exists under the inbox path for lounge, that
        // is, until the ad's files have been fetched.
        adsFile[0] = new File(InboxManager.getInboxFilePath(host, "lounge"), "ads.txt");
        await(adsFile[0]::exists);
        return request(host, null, BKActivityTypes.ACTIVITY_FULLSCREEN_AD, BKInterstitialAdActivity.class);
    }

    /** Whether the ads file's flags were set back to 0 (the served file writes them as "0"). */
    private static boolean cycleRestarted(File adsFile) {
        try {
            // The served JSON holds "isTaken":"0" as a string, so finding the number form
            // "isTaken":0 means the file was rewritten; a missing or unreadable file counts as not
            // restarted.
            return new String(Files.readAllBytes(adsFile.toPath())).contains("\"isTaken\":0");
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void fullScreenAdClickOpensItsPage() throws Exception {
        File[] adsFile = new File[1];
        BKInterstitialAdActivity ad = fullScreenAd(adsFile);
        // Tapping the ad image is expected to start BKAdsWebActivity from the ad's own screen, not
        // from the host.
        ad.findViewById(R.id.FULL_SCREEN_IMAGE_ID).performClick();
        assertEquals(BKAdsWebActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        // the one ad taken completes the cycle, so once the store has counted it the flags start over
        await(() -> cycleRestarted(adsFile[0]));
    }

    @Test
    public void fullScreenAdCloses() throws Exception {
        File[] adsFile = new File[1];
        BKInterstitialAdActivity ad = fullScreenAd(adsFile);
        // The close path is checked with isFinishing alone; the ads file's flags are still
        // expected to start over.
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
        // the one ad taken completes the cycle, so once the store has counted it the flags start over
        await(() -> cycleRestarted(adsFile[0]));
    }

    private static String tip(String target, String text) {
        // Builds one coach-mark element for the view tagged target, with a description text and a
        // single Next button in its footer.
        String button = "{\"type\":\"next\",\"text\":\"Next\",\"bgColor\":\"#1E88E5\",\"opacity\":1,\"fontSize\":14,\"fontColor\":\"#FFFFFF\",\"fontStyle\":[],\"actionType\":6}";
        return "{\"target_id\":\"" + target + "\",\"borderColor\":\"#FF0000\",\"position\":50,\"scaleType\":0,\"bgImage\":\"\","
                + "\"description\":{\"text\":\"" + text + "\",\"bgColor\":\"#FFFFFF\",\"opacity\":1,\"fontSize\":14,\"textAlignment\":\"left\"},"
                + "\"footer\":{\"bgColor\":\"#FFFFFF\",\"opacity\":1,\"buttons\":[" + button + "]}}";
    }

    @Test
    public void coachMarkShowsItsTwoTooltips() throws Exception {
        // The second tip targets "none", which no view under root carries, yet it is expected to
        // show after Next.
        Activity host = signedInWith("{\"id\":\"t2\",\"type\":7,\"name\":\"Tips\",\"tutorialType\":2,\"elements\":["
                + tip("search_btn", "Search flights here") + "," + tip("none", "All set") + "]}");
        LinearLayout root = new LinearLayout(host);
        Button search = new Button(host);
        // The tag matches the first tip's target_id, "search_btn".
        search.setTag("search_btn");
        root.addView(search);
        // root becomes the host's content before request, since root is the view passed to
        // getActivity.
        host.setContentView(root);
        BKActivity first = request(host, root, BKActivityTypes.ACTIVITY_TUTORIAL, BKActivity.class);
        // BKActivity itself starts the tooltip screen, so that intent is taken from BKActivity's
        // started intents and built separately.
        Intent next = shadowOf(first).getNextStartedActivity();
        BKInteractiveTutorialActivity tips = Robolectric.buildActivity(BKInteractiveTutorialActivity.class, next).setup().get();
        assertEquals("Search flights here", tips.contentText.getText().toString());
        tips.nextButton.performClick();
        assertEquals("All set", tips.contentText.getText().toString());
    }

    @Test
    public void swipeTutorialShowsItsSlides() throws Exception {
        // %d is the index and %1$d reuses it, so index 0 yields unitID u0 and imageName s0.png.
        String unit = "{\"index\":%d,\"unitID\":\"u%1$d\",\"type\":0,\"imageName\":\"s%1$d.png\"}";
        Activity host = signedInWith("{\"id\":\"t3\",\"type\":7,\"name\":\"Tour\",\"filename\":\"tour-1\",\"tutorialType\":1,\"tutorials\":[{\"exitMode\":1,"
                + "\"exitTime\":1,\"type\":1,\"timerBGColor\":\"#000000\",\"timerTextColor\":\"#ffffff\",\"section\":[],\"tutorialUnits\":["
                + String.format(unit, 0) + "," + String.format(unit, 1) + "]}]}");
        BKActivity tour = request(host, null, BKActivityTypes.ACTIVITY_TUTORIAL, BKActivity.class);
        BKSwipeTutorialView view = (BKSwipeTutorialView) tour.findViewById(R.id.BK_TUTORIAL_ROOT).getTag(R.id.BK_TUTORIAL_TAG);
        // The two entries in tutorialUnits should give two pager pages, as in the direct swipe
        // test.
        assertEquals(2, view.viewPager.getAdapter().getCount());
    }

    /** The stand-in holds another traveller's vote for the poll p1's option o2. */
    private static void anotherTravellerVoted() {
        // The entry is only added to the stub's request list, with the path and response fields
        // that a vote upload would carry; nothing is sent.
        Map<String, String> vote = new HashMap<>();
        vote.put("path", "/webservices/v1/activity/response.json");
        vote.put("response", "{\"activityId\":\"p1\",\"optionId\":\"o2\"}");
        QuadaVanStubServer.requests.add(vote);
    }

    @Test
    public void pollShowsResultsFromTheVotesReceived() throws Exception {
        Activity host = signedInWith("{\"id\":\"p1\",\"type\":6,\"name\":\"Seat\",\"question\":\"Window or aisle?\",\"graphType\":1,"
                + "\"options\":[{\"id\":\"o1\",\"text\":\"Window\"},{\"id\":\"o2\",\"text\":\"Aisle\"}]}");
        anotherTravellerVoted();
        BKActivity poll = request(host, null, BKActivityTypes.ACTIVITY_OPINION_POLL, BKActivity.class);
        // Once results load, o2 at index 1 counts the one logged vote, while o1 at index 0 has
        // none.
        await(() -> poll.activityManager.getOpinionPollPojo().getOptions().get(1).getVoteCount() == 1);
        assertEquals(0, poll.activityManager.getOpinionPollPojo().getOptions().get(0).getVoteCount());
    }

    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pollWhoseResultsArriveBeforeItsListIsDrawnTakesTheVote() throws Exception {
        Activity host = signedInWith("{\"id\":\"p1\",\"type\":6,\"name\":\"Seat\",\"question\":\"Window or aisle?\",\"graphType\":1,\"submitText\":\"Vote\","
                + "\"skipText\":\"Done\",\"options\":[{\"id\":\"o1\",\"text\":\"Window\"},{\"id\":\"o2\",\"text\":\"Aisle\"}]}");
        anotherTravellerVoted();
        // requests run on the caller's thread: the poll's results are in before its screen draws the list
        NetworkExecutor.executor = MoreExecutors.newDirectExecutorService();
        BKActivity poll = request(host, null, BKActivityTypes.ACTIVITY_OPINION_POLL, BKActivity.class);
        // With the direct executor the count is already 1 when request returns, so no await is
        // needed.
        assertEquals(1, poll.activityManager.getOpinionPollPojo().getOptions().get(1).getVoteCount());
        View screen = poll.getWindow().getDecorView();
        // The Window row is found by its optionText field, not by its position on screen.
        BKOpinionOptionsListRow window = (BKOpinionOptionsListRow) find(screen, v -> v instanceof BKOpinionOptionsListRow && "Window".equals(((BKOpinionOptionsListRow) v).optionText));
        // The logged vote was for Aisle, so Window starts unchecked.
        assertFalse(window.checkBox.isChecked());
        // The tap goes to the first view under the row that has a click listener.
        find(window, View::hasOnClickListeners).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(screen, v -> v instanceof Button && "Vote".contentEquals(((Button) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        find(screen, v -> v instanceof Button && "Done".contentEquals(((Button) v).getText())).performClick();
        // Choosing Window must upload o1, not the o2 already in the log.
        await(() -> received("activity/response.json", "\"optionId\":\"o1\""));
    }

    @Test
    public void bannerAndCustomAdsReachTheAppUntilStopped() throws Exception {
        // Both ads get "offers" under tag and tags; one copy keeps id f1 with type 3, and the
        // other becomes f5 with type 5, filename promo-1 and ad id ad5.
        String offers = AD.replace("\"tags\":[]", "\"tag\":[\"offers\"],\"tags\":[\"offers\"]");
        Activity host = signedInWith(offers.replace("\"type\":4", "\"type\":3") + ","
                + offers.replace("f1", "f5").replace("\"type\":4", "\"type\":5").replace("lounge-1", "promo-1").replace("ad1", "ad5"));
        // Both ads files must be on disk before either type is requested.
        await(new File(InboxManager.getInboxFilePath(host, "promo"), "ads.txt")::exists);
        await(new File(InboxManager.getInboxFilePath(host, "lounge"), "ads.txt")::exists);
        View[] shown = new View[1];
        BKBannerAdCallback app = new BKBannerAdCallback() {
            public void getBannerView(View bannerView, String placement) {
                shown[0] = bannerView;
            }

            public void onErrorOccurred(int errorCode) {
            }
        };
        for (BKActivityTypes type : new BKActivityTypes[]{BKActivityTypes.ACTIVITY_BANNER_AD, BKActivityTypes.ACTIVITY_CUSTOM_AD}) {
            // The placement "offers" matches the tag on both ads, and the callback receives the
            // banner view.
            QuadaVan.getBKInstance().getActivity(host, type, "offers", app);
            await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return shown[0] != null;
            });
            // Exactly one banner view is registered for the type and placement while it is shown,
            // and stopAds must remove it.
            assertEquals(1, AdBannerManager.findBannerViews(type, "offers").size());
            QuadaVan.getBKInstance().stopAds(null, type);
            assertEquals(0, AdBannerManager.findBannerViews(type, "offers").size());
            // Cleared so that the next type's wait sees only its own banner.
            shown[0] = null;
        }
    }

    @Test
    public void miniGameWithARewardNotYetDownloadedLeavesRoomForTheNextActivity() throws Exception {
        // The mini game's only sector has reward badge-9, and the QUIZ trivia follows it in the
        // same message.
        Activity host = signedInWith("{\"id\":\"g1\",\"type\":13,\"name\":\"Spin\",\"sectors\":[{\"reward_type\":\"9\",\"reward\":\"badge-9\"}]}," + QUIZ);
        int[] error = {0};
        QuadaVan.getBKInstance().getActivity(host, BKActivityTypes.ACTIVITY_MINI_GAMES, "", new com.quadavan.callback.BKActivityCallback() {
            public void onActivityCreated(BKActivityTypes type) { }
            public void onActivitySkipped(BKActivityTypes type) { }
            public void onActivityDestroyed(BKActivityTypes type) { }
            public void onActivityError(int errorCode) { error[0] = errorCode; }
            public void quadaVanActivityPerformedActionWithParams(BKActivityTypes type, Map<String, Object> params) { }
        });
        // After error code -1 from the mini-game request, a trivia request must still open
        // BKActivity, showing that the failed game did not block the next activity.
        await(() -> error[0] == -1);
        request(host, null, BKActivityTypes.ACTIVITY_TRIVIA, BKActivity.class);
    }
}
