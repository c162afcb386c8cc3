/*
 * Drives the inbox screens end to end under Robolectric against a local stub server. Each test
 * queues messages on the stub, signs a user in, and waits for the SDK's inbox fetches before
 * opening the list inbox or the visual inbox. It then checks rows, dates, the choice dialog and
 * the activity started on a tap. Requests the SDK sent are read from the stub's shared request log
 * under its lock. Waits go through the shared await helper, and the main looper is idled by hand
 * wherever posted work has to run.
 */
package com.quadavan.inbox;

import static com.quadavan.SdkProcess.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activity.visualinbox.BKVisualInboxMessagesActivity;
import com.quadavan.activity.visualinbox.adapter.InboxAdapter;
import com.quadavan.activitymanager.BKActivity;
import com.quadavan.inbox.views.BKInboxChildRow;
import com.quadavan.inbox.views.BKPopupRow;
import com.quadavan.stub.QuadaVanStubServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The inbox screen lists the signed-in user's campaigns from the server; a tap marks the campaign read on the server and opens its activity. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class InboxScreenTest extends SdkTestBase {
    /**
     * A survey activity template in which %s takes the activity id, so one campaign can hold
     * several surveys that differ only by id.
     */
    private static final String SURVEY = "{\"id\":\"%s\",\"type\":1,\"tag\":[\"home\"],\"name\":\"Trip survey\",\"title\":\"Trip\","
            + "\"questions\":[{\"id\":\"q1\",\"text\":\"Pick\",\"type\":0,\"options\":[{\"id\":\"o1\",\"text\":\"A\"}]}]}";
    /**
     * One served message for campaign c9 holding survey s9, with its date in epoch seconds.
     * Several tests build variants by replacing m9, c9, s9, the date or the tag in this text.
     */
    private static final String MESSAGE = "{\"msgId\":\"m9\",\"date\":\"1897300000\",\"msgStatus\":\"0\",\"message\":\"Tell us\","
            + "\"customData\":{\"bk\":{\"campaignId\":\"c9\",\"allUsers\":\"1\",\"repeatActivities\":[{\"id\":\"s9\",\"repeatCount\":1}],"
            + "\"activity\":[" + String.format(SURVEY, "s9") + "]}}}";

    /**
     * True once any logged request's path ends with pathEnd and, when a key is given, that
     * parameter equals value; with a null key only the path is matched.
     */
    private static boolean requested(String pathEnd, String key, String value) {
        synchronized (QuadaVanStubServer.requests) {
            for (Map<String, String> r : QuadaVanStubServer.requests)
                if (r.get("path").endsWith(pathEnd) && (key == null || value.equals(r.get(key)))) return true;
        }
        return false;
    }

    /** A user signs in whose inbox on the server holds a survey campaign; the app is on screen. */
    private static Activity userWithInbox() throws Exception {
        return userWithInbox(MESSAGE).get();
    }

    /**
     * Signs a user in with the given message queued on the stub and returns a started plain
     * Activity, which serves as the host app's screen.
     */
    private static ActivityController<Activity> userWithInbox(String message) throws Exception {
        await(QuadaVan.getBKInstance()::isBkAuthenticated);
        QuadaVanStubServer.notifications.add(new JSONObject(message));
        await(() -> requested("inbox/fetch.json", null, null));
        Bundle user = new Bundle();
        user.putString("appuid", "traveller-9");
        QuadaVan.getBKInstance().setUserInfoBundle(user, null);
        // Only a fetch that carries the new appuid shows that the sign-in has reached the server.
        await(() -> requested("inbox/fetch.json", "appuid", "traveller-9"));
        // Loops until a full second passes with no new request logged, idling the main looper each
        // round so posted callbacks can send their requests; seen starts at -1 so that at least
        // one round always runs.
        for (int seen = -1; seen != QuadaVanStubServer.requests.size(); Thread.sleep(1000)) { // the sign-in's sync has settled
            seen = QuadaVanStubServer.requests.size();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Polls the host's started activities until one targets BKActivity. getNextStartedActivity
     * removes each intent it returns, so intents for other screens are skipped for good. The array
     * lets the lambda keep the match.
     */
    private static void opensSurvey(Activity screen) throws InterruptedException {
        Intent[] opened = new Intent[1];
        await(() -> {
            Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
            if (started != null && BKActivity.class.getName().equals(started.getComponent().getClassName())) opened[0] = started;
            return opened[0] != null;
        });
    }

    /** The app opens the inbox screen; its first campaign row once the list has loaded. */
    private static BKInboxChildRow firstRow(Activity host) throws Exception {
        QuadaVan.getBKInstance().showInbox(host, null);
        // Robolectric records the started intent without launching the screen, so the test builds
        // the inbox screen from that intent.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BKInboxActivity.class.getName(), next.getComponent().getClassName());
        BKInboxActivity inbox = Robolectric.buildActivity(BKInboxActivity.class, next).setup().get();
        // The list loads asynchronously, and its first group appears only after the stub's
        // messages have arrived.
        await(() -> inbox.inboxView != null && inbox.inboxView.adapter.getGroupCount() > 0);
        // Builds group 0, child 0 directly from the expandable adapter instead of from laid-out
        // rows.
        return (BKInboxChildRow) inbox.inboxView.adapter.getChildView(0, 0, false, null, new FrameLayout(inbox));
    }

    @Test
    public void tapOpensCampaignAndMarksItRead() throws Exception {
        Activity host = userWithInbox();
        firstRow(host).container.performClick();
        await(() -> requested("inbox/campaign.json", null, null));
        opensSurvey(host);
    }

    @Test
    public void rowsShowTheMessagesOwnDateAndTime() throws Exception {
        long sent = System.currentTimeMillis() / 1000 + 30L * 24 * 60 * 60; // epoch seconds, 30 days ahead
        // The message's fixed date is replaced by sent, so the header and the row are both checked
        // against one known instant.
        BKInboxChildRow row = firstRow(userWithInbox(MESSAGE.replace("1897300000", String.valueOf(sent))).get());
        BKInboxActivity inbox = (BKInboxActivity) row.getContext();
        View header = inbox.inboxView.adapter.getGroupView(0, true, null, new FrameLayout(inbox));
        // sent is in seconds and Date takes milliseconds. The header is expected to show the day
        // and the row the time, both formatted in the default locale.
        Date date = new Date(sent * 1000);
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date), ((TextView) find(header, TextView.class)).getText().toString());
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date), ((TextView) row.container.getChildAt(1)).getText().toString());
    }

    /**
     * Depth-first search for the first view, the given one included, that is an instance of type;
     * returns null when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void twoServedMessagesAreListedAndOneOpens() throws Exception {
        // With the tag removed from both messages, the test expects the two of them as two
        // children of the first group. The second message gets its own message, campaign and
        // survey ids.
        String untagged = MESSAGE.replace("\"tag\":[\"home\"],", "");
        QuadaVanStubServer.notifications.add(new JSONObject(untagged.replace("m9", "m8").replace("c9", "c8").replace("s9", "s8")));
        Activity host = userWithInbox(untagged).get();
        BKInboxChildRow row = firstRow(host);
        BKInboxActivity inbox = (BKInboxActivity) row.getContext();
        assertEquals(2, inbox.inboxView.adapter.getChildrenCount(0));
        row.container.performClick();
        opensSurvey(host);
    }

    @Test
    public void aMessageWithoutCampaignDataDoesNotStopTheInbox() throws Exception {
        // A bare message without customData is queued next to the survey message. Only the survey
        // message is expected as a row, and the inbox must still finish loading.
        QuadaVanStubServer.notifications.add(new JSONObject("{\"msgId\":\"m7\",\"date\":\"1897300000\",\"msgStatus\":\"0\",\"message\":\"Hello\"}"));
        BKInboxChildRow row = firstRow(userWithInbox());
        assertEquals(1, ((BKInboxActivity) row.getContext()).inboxView.adapter.getChildrenCount(0));
    }

    @Test
    public void campaignWithTwoActivitiesOffersAChoice() throws Exception {
        // Rewrites the start of the activity array so that campaign c9 holds two surveys, s9 and
        // s10; a tap on the row then shows a dialog that lists both.
        Activity host = userWithInbox(MESSAGE.replace("[" + String.format(SURVEY, "s9"), "[" + String.format(SURVEY, "s9") + "," + String.format(SURVEY, "s10"))).get();
        firstRow(host).container.performClick();
        ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(2, choices.getAdapter().getCount());
        // Builds the dialog's second row from its adapter and clicks its first child; the survey
        // screen is then expected to start.
        BKPopupRow second = (BKPopupRow) choices.getAdapter().getView(1, null, choices);
        second.getChildAt(0).performClick();
        opensSurvey(host);
    }

    @Test
    public void unreadChoiceOpensWhenTheFirstIsRead() throws Exception {
        ActivityController<Activity> app = userWithInbox(MESSAGE.replace("[" + String.format(SURVEY, "s9"), "[" + String.format(SURVEY, "s9") + "," + String.format(SURVEY, "s10")));
        BKInboxChildRow row = firstRow(app.get());
        row.activities.get(0).setReadState(1); // the first survey was already answered
        row.container.performClick();
        ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        ((BKPopupRow) choices.getAdapter().getView(1, null, choices)).getChildAt(0).performClick();
        opensSurvey(app.get());
    }

    @Test
    public void failedFetchEndsTheLoadWithNoData() throws Exception {
        Activity host = userWithInbox();
        QuadaVan.getBKInstance().showInbox(host, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        QuadaVanStubServer.stop(); // the network is gone when the inbox opens
        try {
            BKInboxActivity inbox = Robolectric.buildActivity(BKInboxActivity.class, next).setup().get();
            // The load counts as ended when the progress dialog is hidden and a third child, the
            // no-data text, has been added to the root layout.
            await(() -> !inbox.progressDialog.isShowing() && inbox.rootLayout.getChildCount() == 3);
            assertEquals("NO Data Found!!", ((TextView) inbox.rootLayout.getChildAt(2)).getText().toString());
        } finally {
            // Restarts the stub on its default port whatever the outcome, because the other tests
            // expect it to be running.
            QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
        }
    }

    @Test
    public void visualInboxCardOpensCampaign() throws Exception {
        // A second campaign, c8, is queued before sign-in, so the visual inbox is expected to hold
        // two cards.
        QuadaVanStubServer.notifications.add(new JSONObject(MESSAGE.replace("m9", "m8").replace("c9", "c8").replace("s9", "s8")));
        Activity host = userWithInbox();
        QuadaVan.getBKInstance().showInboxActivity(host, new Bundle(), null);
        Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(BKVisualInboxMessagesActivity.class.getName(), next.getComponent().getClassName());
        BKVisualInboxMessagesActivity inbox = Robolectric.buildActivity(BKVisualInboxMessagesActivity.class, next).setup().get();
        await(() -> inbox.adapter.getItemCount() == 2);
        // Nothing fills a MessageInfo's details from a served message: both cards are of the simple kind.
        assertEquals(inbox.adapter.simpleViewType, inbox.adapter.getItemViewType(0));
        assertEquals(inbox.adapter.simpleViewType, inbox.adapter.getItemViewType(1));
        // The RecyclerView is the content view's first child. It is measured and laid out by hand
        // at 480 by 800 so that it binds its cards and child 0 exists to be clicked.
        RecyclerView list = (RecyclerView) ((ViewGroup) inbox.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        opensSurvey(inbox);
    }

    /** A visual-inbox card's title, styled by the app's tile settings. */
    private static TextView styledTitle(String header) throws Exception {
        // An adapter with no messages and a tile header built from the given JSON; creating a
        // simple view holder applies that styling to its title view.
        InboxAdapter adapter = new InboxAdapter(new ArrayList<>(), new JSONObject("{\"tile\":{\"header\":" + header + "}}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return ((InboxAdapter.SimpleViewHolder) adapter.onCreateViewHolder(new FrameLayout(host), adapter.simpleViewType)).titleView;
    }

    @Test
    public void tileTitleWithoutFontTakesItsBackground() throws Exception {
        assertEquals(Color.RED, ((ColorDrawable) styledTitle("{\"color\":\"#000000\",\"bgColor\":\"#FF0000\"}").getBackground()).getColor());
    }

    @Test
    public void tileTitleWithoutColourKeepsItsTextAndBackground() throws Exception {
        TextView title = styledTitle("{\"text\":\"Offers\",\"bgColor\":\"#FF0000\"}");
        assertEquals("Offers", title.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) title.getBackground()).getColor());
    }

    @Test
    public void openedPushShowsItsActivity() throws Exception {
        Activity host = userWithInbox();
        Bundle push = new Bundle();
        push.putString("bk", "m9");
        // bk carries message m9 and bkMetadata names campaign c9 and message m9 of the served
        // inbox, so handling this push is expected to open that campaign's survey.
        push.putString("bkMetadata", "{\"cid\":\"c9\",\"msgId\":\"m9\",\"activity\":1}");
        QuadaVan.getBKInstance().handlePushNotification(host, push);
        // Advances the main looper's clock by three seconds so that delayed posts from handling
        // the push get to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        opensSurvey(host);
    }

    private static int fetches() {
        synchronized (QuadaVanStubServer.requests) {
            return (int) QuadaVanStubServer.requests.stream().filter(r -> r.get("path").endsWith("inbox/fetch.json")).count();
        }
    }

    @Test
    public void syncDropsCampaignsGoneFromServer() throws Exception {
        // The repeat activity gets vInbox 1, and the test first waits until fetchInboxInfo lists
        // c9.
        ActivityController<Activity> app = userWithInbox(MESSAGE.replace("\"repeatCount\":1", "\"repeatCount\":1,\"vInbox\":1"));
        String[] listed = {""};
        await(() -> {
            // fetchInboxInfo answers through a callback; idling the looper lets the callback run,
            // and the await repeats the call until the list contains c9.
            QuadaVan.getBKInstance().fetchInboxInfo(list -> listed[0] = String.valueOf(list));
            shadowOf(Looper.getMainLooper()).idle();
            return listed[0].contains("c9");
        });
        QuadaVanStubServer.notifications.clear();
        int before = fetches();
        // Pausing and stopping the host screen, then starting and resuming it, is expected to
        // trigger a new fetch, counted against before. That fetch returns no messages, and c9 is
        // then expected to drop out of the list.
        app.pause().stop();
        app.start().resume();
        await(() -> fetches() > before);
        await(() -> {
            QuadaVan.getBKInstance().fetchInboxInfo(list -> listed[0] = String.valueOf(list));
            shadowOf(Looper.getMainLooper()).idle();
            return !listed[0].contains("c9");
        });
    }
}
