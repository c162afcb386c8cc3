/*
 * Renders one campaign as a clickable inbox row with its description and formatted time, and
 * routes a tap to the right action. The constructor resolves the campaign from groupKeys and
 * childrenMap by the group and child indices, then builds the view, so the lookup must come first.
 * When online, a tap marks the campaign on the network and in the local database. It then either
 * shows BKPopupActivity to choose among several activities, opens the single activity, or shows an
 * already-read dialog. The popup and alert dialogs are non-cancelable and close only through the
 * popupListener and alertListener callbacks, which share the dialog fields with this row.
 */
package com.quadavan.inbox.views;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.activitymanager.ActivityManager;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.custom.dialogs.BKCustomAlertDialog;
import com.quadavan.custom.dialogs.DialogCancelListener;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.inbox.DensityHelper;
import com.quadavan.inbox.InboxListener;
import com.quadavan.inbox.PopupListener;
import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.preferences.NotificationStyle;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BKInboxChildRow extends LinearLayout implements View.OnClickListener {

    public final int groupIndex;
    public final int childIndex;
    public final ArrayList<String> groupKeys;
    public final HashMap<String, ArrayList<InboxCampaign>> childrenMap;
    public final InboxListener inboxListener;
    public final DensityHelper dimens;
    public final NotificationStyle.Style theme;
    public InboxDbOperations dbOperations;
    public InboxCampaign campaign;
    public Dialog popupDialog;
    public InboxActivity activity;
    public ArrayList<InboxActivity> activities;
    public Dialog alertDialog;
    public int activityCount;
    public LinearLayout container;
    /**
     * Receives the campaign request's response but does nothing with it, so the response has no
     * effect on the row.
     */
    public final NetworkResponseListener networkListener = new NetworkResponseListener() {
        @Override
        public void onResponse(int status, String json, int method, Object hashMap,
                      String strURL) {

        }
    };
    public final DialogCancelListener alertListener = new DialogCancelListener() {
        @Override
        public void onCancel() {
            if (null != alertDialog) {
                alertDialog.cancel();
            }
        }
    };
    /**
     * Popup callbacks. onItemSelected replaces the current activity with the chosen one, so the
     * read check and openActivity both act on the selected entry rather than the first.
     */
    public final PopupListener popupListener = new PopupListener() {
        @Override
        public void onDismiss() {
            if (null != popupDialog) {
                popupDialog.dismiss();
            }

        }

        @Override
        public void onItemSelected(int position) {
            if (null != popupDialog) {
                popupDialog.dismiss();
            }
            activity = activities.get(position);
            if (isReadActivity()) {
                displayAlreadyReadDialog();
            } else {
                openActivity();
            }
        }
    };

    public BKInboxChildRow(Context context, InboxListener listener, int groupPosition, int childPosition,
                           ArrayList<String> groupKeys, HashMap<String, ArrayList<InboxCampaign>> childrenMap) {
        super(context);
        inboxListener = listener;
        this.groupIndex = groupPosition;
        this.childIndex = childPosition;
        this.groupKeys = groupKeys;
        this.childrenMap = childrenMap;
        dimens = new DensityHelper(getContext());
        theme = NotificationStyle.getInstance().newStyle();
        // Must run before getView, which reads campaign for the title, date and background.
        initData();
        View draView = getView();
        addView(draView);
    }

    public final void initData() {
        dbOperations = new InboxDbOperations(getContext());
        // Throws NullPointerException if the key has no list in childrenMap, and
        // IndexOutOfBoundsException if either index is out of range.
        String key = groupKeys.get(groupIndex);
        campaign = childrenMap.get(key).get(childIndex);
        activities = campaign.getActivities();
        activityCount = activities.size();
        // Defaults to the first activity. An empty activity list makes this throw, so each
        // campaign shown here needs at least one activity.
        activity = activities.get(0);
    }

    public final boolean isReadActivity() {
        // True only when readState is exactly 1; the boolean read flag is not consulted.
        return activity.getReadState() == Integer.parseInt("1");
    }

    public final View createTitleView() {
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtTitle = new TextView(getContext());
        txtTitle.setText(campaign.getDescription());
        txtTitle.setSingleLine();
        txtTitle.setTextSize(dimens.getTextMargin());
        txtTitle.setTypeface(theme.getHeaderTypeface());
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setGravity(Gravity.START);
        txtTitle.setLayoutParams(titleParams);
        return txtTitle;
    }

    public LinearLayout getView() {
        container = new LinearLayout(getContext());
        LayoutParams containerParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setOrientation(VERTICAL);
        // A count of 2 uses the theme background colour; any other count uses the value from
        // getDividerSize as the colour. onClick later switches the row to the background colour.
        if (campaign.getCount() == 2) {
            container.setBackgroundColor(theme.getBackgroundColor());
        } else {
            container.setBackgroundColor(theme.getDividerSize());
        }
        int padding = new DensityHelper(getContext()).getIconPadding();
        int topPadding = new DensityHelper(getContext()).getTopPadding();
        container.setPadding(padding, topPadding, padding, topPadding);
        container.addView(createTitleView());
        container.addView(createDateView());
        container.setLayoutParams(containerParams);
        container.setOnClickListener(this);
        return container;
    }

    public final void openActivity() {
        // The ActivityManager instance is not kept; its constructor receives the current activity
        // and inboxListener.
        new ActivityManager(getContext(), activity, inboxListener);
    }

    public final void displayAlreadyReadDialog() {
        alertDialog = new Dialog(getContext());
        alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        BKCustomAlertDialog alertView = new BKCustomAlertDialog(getContext(), alertListener, "Activity Already Read", "OK");
        alertDialog.setContentView(alertView);
        // Not cancelable, so only alertListener.onCancel closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public final void showPopup() {

        popupDialog = new Dialog(getContext());
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = popupDialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gets the same indices and map so the popup resolves the same campaign. It also gets
        // popupListener, whose onDismiss and onItemSelected close this dialog.
        BKPopupActivity popupView = new BKPopupActivity(getContext(), popupListener, groupIndex, childIndex, groupKeys, childrenMap);
        popupDialog.setCancelable(false);
        popupDialog.setContentView(popupView);
        popupDialog.show();
    }

    public final View createDateView() {
        LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtVwDate = new TextView(getContext());
        // header must hold a decimal long; otherwise Long.parseLong throws NumberFormatException
        // while the row is being built.
        long date = Long.parseLong(campaign.getHeader());
        txtVwDate.setText(TimeUtils.formatTime(date));
        txtVwDate.setSingleLine();
        txtVwDate.setTextSize(dimens.getTextMargin());
        txtVwDate.setGravity(Gravity.START);
        txtVwDate.setTypeface(theme.getBodyTypeface());
        txtVwDate.setTextColor(Color.BLACK);
        txtVwDate.setLayoutParams(linkParams);
        return txtVwDate;
    }

    @Override
    public void onClick(View v) {
        inboxListener.onLoading(true);
        // Offline taps skip the network request and database update but still reach the branch
        // below, so an activity can still open.
        if (ConnectivityUtils.isNetworkAvailable(getContext())) {
            container.setBackgroundColor(theme.getBackgroundColor());
            String cmpId = campaign.getId();
            NetworkExecutor.execute(new ActivityApiRequest(getContext()).createCampaignRequest(cmpId), networkListener);
            String appUid = BKCoreManager.getInstance().appUid;
            // Writes 101 as the message status for this campaign id and app uid; the callback
            // ignores the result.
            dbOperations.updateMessageStatus(cmpId, appUid, 101, new DatabaseCallback() {
                @Override
                public void onResult(ArrayList<ContentValues> arrList, byte status, int requestId) {
                }
            });
        }
        // Example: 3 activities show the popup; 1 activity with readState 0 opens it; 1 activity
        // with readState 1 shows the dialog. The open branch does not call onLoading(false) here,
        // unlike the other two.
        if (activityCount > 1) {
            inboxListener.onLoading(false);
            showPopup();
        } else if (!isReadActivity()) {
            openActivity();
        } else {
            inboxListener.onLoading(false);
            displayAlreadyReadDialog();
        }
    }
}
