/*
 * Hosts the inbox as an expandable list whose groups are keys and whose children are campaigns,
 * supplied through InboxExpandableAdapter. Every group is kept expanded: groups are expanded when
 * the list is built and again on each refresh, and group clicks are consumed so they cannot
 * collapse. setupList builds the list on first use and afterwards only refreshes the existing
 * adapter.
 */
package com.quadavan.inbox.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.quadavan.inbox.InboxExpandableAdapter;
import com.quadavan.inbox.InboxListener;
import com.quadavan.inbox.pojos.InboxCampaign;

import java.util.ArrayList;
import java.util.HashMap;

public class BKInboxView extends RelativeLayout {

    public InboxListener listener;
    public ArrayList<String> groups;
    public HashMap<String, ArrayList<InboxCampaign>> children;
    public ExpandableListView listView = null;
    public InboxExpandableAdapter adapter = null;

    public BKInboxView(Context context, InboxListener listener, ArrayList<String> groups, HashMap<String, ArrayList<InboxCampaign>>
            children) {
        super(context);
        this.listener = listener;
        this.groups = groups;
        this.children = children;
        setupList();
    }

    public void setupList() {
        // The constructor always reaches the else branch because listView starts null; later calls
        // refresh instead of adding a second list.
        if (null != listView) {
            updateData(groups, children);
        } else {
            listView = getInboxList();
            addView(listView);
        }
    }

    public void updateData(ArrayList<String> data, HashMap<String, ArrayList<InboxCampaign>> child) {
        refreshAdapter(data, child);
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Needs listView already set, since it expands groups on it. Each index from 0 to
     * data.size()-1 is expanded again so groups added by new data are not left collapsed.
     */
    public void refreshAdapter(ArrayList<String> data, HashMap<String, ArrayList<InboxCampaign>> child) {
        if (adapter != null) {
            adapter.setData(child, data);
        }
        for (int i = 0; i < data.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public ExpandableListView getInboxList() {
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ExpandableListView list = new ExpandableListView(getContext());
        // The adapter gets the same groups and children references that were passed to the
        // constructor.
        adapter = new InboxExpandableAdapter(listener, groups, children);
        list.setGroupIndicator(null);
        list.setHeaderDividersEnabled(false);
        list.setAdapter(adapter);
        list.setLayoutParams(listParams);
        for (int i = 0; i < groups.size(); i++) {
            list.expandGroup(i);
        }
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning true consumes the click, so tapping a header never collapses its
                // group.
                return true;
            }
        });
        return list;
    }
}
