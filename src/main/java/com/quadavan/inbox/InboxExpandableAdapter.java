/*
 * Feeds grouped campaigns to an expandable list. groupKeys fixes the order of the groups, and
 * childMap maps each key to that group's campaigns. A group header shows the header of the first
 * campaign in its group. Every row is a new view and the recycled view argument is ignored.
 * setData only swaps the references, so refresh must follow it before the list shows the new data.
 */
package com.quadavan.inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.inbox.views.BKInboxChildRow;
import com.quadavan.inbox.views.BKInboxHeaderRow;

import java.util.ArrayList;
import java.util.HashMap;

public class InboxExpandableAdapter extends BaseExpandableListAdapter {

    public HashMap<String, ArrayList<InboxCampaign>> childMap;
    public ArrayList<String> groupKeys;
    /**
     * Passed to every child row so row actions reach the screen's callbacks.
     */
    public final InboxListener listener;

    public InboxExpandableAdapter(InboxListener listener,
                                  ArrayList<String> groupKeys,
                                  HashMap<String, ArrayList<InboxCampaign>> data){
        this.listener = listener;
        this.childMap = data;
        this.groupKeys = groupKeys;
    }
    public void refresh(){
        notifyDataSetChanged();
    }

    public void setData(HashMap<String, ArrayList<InboxCampaign>> data,
                      ArrayList<String> keys){
        this.childMap = data;
        this.groupKeys = keys;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every key in groupKeys must have an entry in childMap, or the lookup returns null and
        // the call throws.
        return childMap.get(groupKeys.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The ids are positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean islastChild, View view, ViewGroup viewGroup) {

        // The row receives both collections and its own positions instead of the single campaign,
        // and looks up what it shows itself.
        return new BKInboxChildRow(
                viewGroup.getContext(), listener, groupPosition, childPosition, groupKeys, childMap);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMap.get(groupKeys.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupKeys.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupKeys.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        // Each group needs at least one campaign, because get(0) throws on an empty list.
        String headerTitle = childMap.get(groupKeys.get(groupPosition)).get(0).getHeader();
        return new BKInboxHeaderRow(viewGroup.getContext(), headerTitle);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
