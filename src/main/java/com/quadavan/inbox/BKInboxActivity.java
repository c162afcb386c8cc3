/*
 * Builds the inbox screen entirely in code: a white root RelativeLayout holding a header row and a
 * one-pixel divider, then starts loading through InboxManager while a progress dialog is shown.
 * The shared listener field receives the load callbacks. When data arrives it creates a
 * BKInboxView below the divider the first time, calls setupList on it on later calls, and then
 * passes keys and data to updateData. When there is no data, or on error, it adds a centered
 * message below the divider instead. onCreate sets rootLayout through buildContentView before
 * loadInbox runs, so the callbacks can add views to it.
 */
package com.quadavan.inbox;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKBaseActivity;
import com.quadavan.JourneyInboxLoader;
import com.quadavan.R;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.inbox.views.BKInboxView;
import com.quadavan.preferences.NotificationStyle;

import java.util.ArrayList;
import java.util.HashMap;

public class BKInboxActivity extends BKBaseActivity {

    public RelativeLayout rootLayout = null;
    /**
     * Holds the dialog from the most recent showProgress call, and dismissProgress acts only on
     * that one.
     */
    public ProgressDialog progressDialog = null;
    public BKInboxView inboxView = null;
    /**
     * The same instance is given to InboxManager and to BKInboxView, so onClose from the view and
     * the load callbacks both reach this activity.
     */
    public final InboxListener listener = new InboxListener() {
        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void onLoading(boolean running) {
            if(running) {
                showProgress();
            } else {
                dismissProgress();
            }
        }

        @Override
        public void onDataLoaded(final boolean noData, final ArrayList<InboxCampaign> campaigns, final ArrayList<String> keys, final HashMap<String, ArrayList<InboxCampaign>> data) {
            // The view work is posted with runOnUiThread because it adds and updates views, which
            // must happen on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    if(noData)
                        showNoData();
                    else
                    {
                        // The first delivery with data creates and attaches the list view, and
                        // later deliveries reuse it instead of stacking another view.
                        if(inboxView == null){
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // BELOW resolves against the divider id set in createDivider, so the
                            // list starts just under the header line.
                            params.addRule(RelativeLayout.BELOW, R.id.INBOX_DIVIDER_ID);
                            BKInboxActivity.this.inboxView = new BKInboxView(BKInboxActivity.this, listener, keys, data);
                            rootLayout.addView(inboxView, params);
                        }
                        else
                            inboxView.setupList();

                        // Both branches reach this call, so a newly created view also receives the
                        // keys and data it was built with.
                        inboxView.updateData(keys,data);
                    }
                }
            });
        }
        @Override
        public void onError(String msg) {
            dismissProgress();
            showNoData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationStyle.getInstance();
        setContentView(buildContentView());

        // The dialog is shown before loading starts; onLoading(false), onDataLoaded and onError
        // all dismiss it.
        showProgress();
        loadInbox();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and any other key is swallowed without any action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // every key event is consumed here
        return true;
    }

    public final RelativeLayout createHeaderLayout(){
        RelativeLayout headerLayout = new RelativeLayout(this);
        headerLayout.setId(R.id.INBOX_HEADER_ID);
        // Density-based vertical padding: 5 on low or medium density, 10 on any other, applied top
        // and bottom as raw pixels.
        int padding = new DensityHelper(BKInboxActivity.this).getSmallPadding();
        headerLayout.setPadding(0, padding, 0, padding);
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        TextView canceltext = new TextView(this);
        canceltext.setId(R.id.INBOX_TV_CANCEL_ID);
        RelativeLayout.LayoutParams cancelparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelparams.setMargins(15, 0, 0, 0);
        canceltext.setEllipsize(TextUtils.TruncateAt.END);
        canceltext.setSingleLine();
        cancelparams.addRule(RelativeLayout.CENTER_VERTICAL);
        canceltext.setTextSize(14);
        canceltext.setTextColor(Color.BLACK);
        canceltext.setText("Cancel");
        canceltext.setLayoutParams(cancelparams);
        canceltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An invisible copy of the cancel label on the right. INVISIBLE still takes up its size in
        // layout, so the title between the two labels is centered across the header.
        TextView cancelHiddentext = new TextView(this);
        cancelHiddentext.setId(R.id.INBOX_TV_CANCEL_ID2);
        cancelHiddentext.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams cancelHiddenparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelHiddenparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelHiddenparams.setMargins(0, 0, 15, 0);
        cancelHiddentext.setSingleLine();
        cancelHiddenparams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelHiddentext.setTextSize(14);
        cancelHiddentext.setTextColor(Color.BLACK);
        cancelHiddentext.setText("Cancel");
        cancelHiddentext.setLayoutParams(cancelHiddenparams);

        TextView inboxTitle = new TextView(this);
        inboxTitle.setId(R.id.INBOX_ID_TITLE);
        inboxTitle.setSingleLine();
        RelativeLayout.LayoutParams inboxTitleparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title spans the gap between the two cancel labels, and its CENTER gravity centers
        // the text within that gap.
        inboxTitleparams.addRule(RelativeLayout.RIGHT_OF, R.id.INBOX_TV_CANCEL_ID);
        inboxTitleparams.addRule(RelativeLayout.LEFT_OF, R.id.INBOX_TV_CANCEL_ID2);
        inboxTitleparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        inboxTitleparams.setMargins(10, 0, 10, 0);
        inboxTitle.setTextSize(18);
        inboxTitle.setTextColor(Color.BLACK);
        inboxTitle.setText("INBOX");
        inboxTitle.setGravity(Gravity.CENTER);
        // This later color replaces the black set above.
        inboxTitle.setTextColor(Color.parseColor("#23A2B3"));
        inboxTitle.setLayoutParams(inboxTitleparams);

        headerLayout.addView(canceltext);
        headerLayout.addView(cancelHiddentext);
        headerLayout.addView(inboxTitle);

        return headerLayout;
    }

    public final View createDivider(){
        View divider = new View(this);
        divider.setId(R.id.INBOX_DIVIDER_ID);
        // The height is 1 pixel, and BELOW puts the line under the header by its id.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        params.addRule(RelativeLayout.BELOW, R.id.INBOX_HEADER_ID);
        divider.setBackgroundColor(Color.GRAY);
        divider.setLayoutParams(params);

        return divider;
    }

    public void dismissProgress(){
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    public final void loadInbox()
    {
        InboxManager manager = InboxManager.create(this);
        // The load runs through InboxManager, and its results come back only through the listener
        // callbacks.
        manager.initialize(this, listener, true, new JourneyInboxLoader(this));
    }

    public RelativeLayout buildContentView(){
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setLayoutParams(params);

        // The header goes in first, and the divider's BELOW rule refers to the header's id inside
        // this same layout.
        rootLayout.addView(createHeaderLayout());
        rootLayout.addView(createDivider());

        return rootLayout;
    }

    /**
     * The view is built on the calling thread but attached on the UI thread. Each call adds a new
     * TextView.
     */
    public final void showNoData()
    {
        final TextView noData = new TextView(this);
        noData.setText("NO Data Found!!");
        noData.setTextColor(Color.parseColor("#23A2B3"));
        noData.setTextSize(18);
        noData.setGravity(Gravity.CENTER);
        noData.setTextColor(Color.parseColor("#23A2B3"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.INBOX_DIVIDER_ID);
        noData.setLayoutParams(params);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootLayout.addView(noData);
            }
        });
    }
    /**
     * Creates a new dialog on each call. The dialog does not close on an outside touch and stays
     * up until dismissProgress runs.
     */
    public void showProgress(){
        progressDialog = new ProgressDialog(BKInboxActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
