/*
 * Supplies the captions of the activities of one campaign, chosen by group and child position, as
 * rows of a popup list. Each row is a BKPopupRow that carries its position and the listener, so a
 * selection reports its index. The captions are copied at construction, so later changes to the
 * campaign are not reflected.
 */
package com.quadavan.inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.inbox.views.BKPopupRow;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupAdapter extends BaseAdapter {

    public PopupListener listener;
    public int count = 0;
    public ArrayList<String> items = null;
    public PopupAdapter(PopupListener listener, int groupPosition, int childPosition,
                        ArrayList<String> mGroupKeys,
                        HashMap<String, ArrayList<InboxCampaign>> mChildMap){
        this.listener = listener;
        // The row count is fixed here and always equals the number of captions copied below.
        count = mChildMap.get((mGroupKeys.get(groupPosition))).get(childPosition).getActivities().size();
        items = new ArrayList<String>();
        ArrayList<InboxActivity> activities = mChildMap.get(
                mGroupKeys.get(groupPosition)).get(childPosition).getActivities();
        int size = activities.size();
        for(int i =0; i< size; i++)
            items.add(activities.get(i).getCaption());
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the caption.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new BKPopupRow(
            parent.getContext(), items.get(position), position, listener);

    }
}
