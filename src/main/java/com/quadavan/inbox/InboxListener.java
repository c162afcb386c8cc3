/*
 * Callback contract through which the inbox loading code reports progress, results, errors and
 * close requests to the screen.
 */
package com.quadavan.inbox;

import com.quadavan.inbox.pojos.InboxCampaign;

import java.util.ArrayList;
import java.util.HashMap;

public interface InboxListener {
    /**
     * BKInboxActivity treats the first argument as a no-data flag and shows the empty message when
     * it is true.
     */
    void onDataLoaded(boolean result, ArrayList<InboxCampaign> campaigns,
                      ArrayList<String> keys,
                      HashMap<String, ArrayList<InboxCampaign>> data);

    void onError(String message);
    void onClose();
    void onLoading(boolean running);
}
