/*
 * Shows the inbox campaigns as a vertical list of cards and opens a campaign's first activity when
 * its card is tapped. onCreate takes the pending bundle and inbox callback from the BKCoreManager
 * singleton, clears the bundle, wires the tap handler into the adapter, installs the list, and
 * only then starts InboxManager with the shared listener and a JourneyInboxLoader. onDataLoaded
 * rebuilds the campaign list and the adapter's items in one step, so card position i always
 * matches campaigns.get(i). The same listener goes to each ActivityManager opened from a tap, and
 * its onClose, whoever calls it, finishes this screen.
 */
package com.quadavan.activity.visualinbox;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.JourneyInboxLoader;
import com.quadavan.activity.visualinbox.adapter.InboxAdapter;
import com.quadavan.activity.visualinbox.callback.InboxCallback;
import com.quadavan.activity.visualinbox.pojos.MessageInfo;
import com.quadavan.activitymanager.ActivityManager;
import com.quadavan.callback.BKInboxActivityCallback;
import com.quadavan.inbox.InboxListener;
import com.quadavan.inbox.InboxManager;
import com.quadavan.inbox.pojos.InboxCampaign;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The visual inbox that QuadaVan.showInboxActivity opens: the inbox campaigns as cards (InboxAdapter);
 * a tap opens the campaign's first activity. Takes the bundle and callback left on BKCoreManager.
 */
public class BKVisualInboxMessagesActivity extends BKBaseActivity {
    public Bundle options;
    public BKInboxActivityCallback callback;
    /**
     * Kept parallel to the adapter's items: index i is the campaign behind card i, which is how
     * the tap handler finds it.
     */
    public final ArrayList<InboxCampaign> campaigns = new ArrayList<>();
    /**
     * Starts with no items and no listener; onCreate sets the listener before the list is
     * attached.
     */
    public final InboxAdapter adapter = new InboxAdapter(new ArrayList<MessageInfo>(), null);

    /**
     * One instance serves both InboxManager and every ActivityManager opened from a tap.
     */
    public final InboxListener listener = new InboxListener() {
        @Override
        public void onDataLoaded(boolean noData, final ArrayList<InboxCampaign> loaded, ArrayList<String> keys,
                                 HashMap<String, ArrayList<InboxCampaign>> data) {
            // Posted to the UI thread because the adapter is changed here; campaigns is cleared
            // and refilled in the same step so it never disagrees with the cards.
            runOnUiThread(() -> {
                campaigns.clear();
                ArrayList<MessageInfo> items = new ArrayList<>();
                // noData or a null list leaves both lists empty, so no cards show and any tap
                // falls outside the index check.
                if (!noData && loaded != null) {
                    for (InboxCampaign campaign : loaded) {
                        MessageInfo item = new MessageInfo();
                        // Card fields come from differently named campaign fields: description
                        // becomes the title, footer the subtitle, header the url.
                        item.setTitle(campaign.getDescription());
                        item.setSubtitle(campaign.getFooter());
                        item.setCount(campaign.getCount());
                        item.setUrl(campaign.getHeader());
                        campaigns.add(campaign);
                        items.add(item);
                    }
                }
                // The adapter gets the finished list once, after the loop.
                adapter.setItems(items);
            });
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void onLoading(boolean running) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BKCoreManager core = BKCoreManager.getInstance();
        // The bundle is read and then cleared, so a later opening does not pick up this one's
        // bundle; the callback is not cleared.
        options = core.pendingBundle;
        callback = core.inboxActivityCallback;
        core.pendingBundle = null;
        adapter.setListener(new InboxCallback() {
            @Override
            public void onResult(int resCode, int activityCount, String response) {
            }

            // InboxAdapter reports a tap as onFailure(position, clicked view id).
            @Override
            public void onFailure(int position, int viewId) {
                // A position outside the current list yields null, and the tap then does nothing.
                InboxCampaign campaign = position >= 0 && position < campaigns.size() ? campaigns.get(position) : null;
                // Only a campaign with at least one activity opens anything, and only its first
                // activity; the ActivityManager is not kept.
                if (campaign != null && campaign.getActivities() != null && !campaign.getActivities().isEmpty())
                    new ActivityManager(BKVisualInboxMessagesActivity.this, campaign.getActivities().get(0), listener);
            }
        });
        // The list is built in code, so the screen needs no layout resource.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        // Runs last, so loaded data reaches an adapter that is already attached and listening for
        // taps.
        InboxManager.create(this).initialize(this, listener, true, new JourneyInboxLoader(this));
    }
}
