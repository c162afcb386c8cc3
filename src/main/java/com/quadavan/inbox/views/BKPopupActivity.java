/*
 * Builds the content of the popup that lists a campaign's activities: a header line, a thin
 * divider, a fixed-height list backed by PopupAdapter, and a bottom bar whose text closes the
 * popup. The group and child indices, key list and map pass unchanged to PopupAdapter. The close
 * tap and the adapter share the same PopupListener, which BKInboxChildRow supplies to dismiss the
 * dialog and handle a selection. Colours, texts and sizes come from the current NotificationStyle
 * and DensityHelper.
 */
package com.quadavan.inbox.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quadavan.inbox.DensityHelper;
import com.quadavan.inbox.PopupAdapter;
import com.quadavan.inbox.PopupListener;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.preferences.NotificationStyle;

import java.util.ArrayList;
import java.util.HashMap;

public class BKPopupActivity extends LinearLayout {

    public final ArrayList<String> groupKeys;
    public final HashMap<String, ArrayList<InboxCampaign>> childrenMap;
    public final PopupListener listener;
    public final DensityHelper dimens;
    public final NotificationStyle.Style theme;
    public final int groupIndex;
    public final int childIndex;
    public final OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onDismiss();
        }
    };

    public BKPopupActivity(Context context, PopupListener listener, int group, int childIndex,
                           ArrayList<String> groupKey, HashMap<String, ArrayList<InboxCampaign>>
                                   child) {
        super(context);
        this.listener = listener;
        this.groupKeys = groupKey;
        this.childrenMap = child;
        theme = NotificationStyle.getInstance().newStyle();
        groupIndex = group;
        this.childIndex = childIndex;
        dimens = new DensityHelper(getContext());
        // getView runs last in the constructor, after the theme, dimens and indices it reads have
        // been set.
        View popupList = getView();
        addView(popupList);
    }

    private View getDivider() {
        // Height 1 is one pixel, giving a hairline between the header text and the list.
        LayoutParams divParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#DADADA"));
        divider.setLayoutParams(divParams);
        return divider;
    }

    private ListView getListView() {
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(getContext());
        list.setPadding(3, 3, 3, 3);
        // The adapter receives the same listener, indices, key list and map that this view was
        // given.
        list.setAdapter(new PopupAdapter(listener, groupIndex, childIndex, groupKeys, childrenMap));
        list.setLayoutParams(listParams);
        return list;
    }

    public final LinearLayout createTitleBar() {
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setGravity(Gravity.CENTER);
        parent.setLayoutParams(parentParams);

        // A non-zero getActionPadding value is used as a drawable resource id for the bar
        // background; zero falls back to the plain header colour.
        if (theme.getActionPadding() != 0) {
            parent.setBackgroundResource(theme.getActionPadding());
        } else {
            parent.setBackgroundColor(theme.getHeaderColor());
        }

        LayoutParams titleTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = new TextView(getContext());
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setText(theme.getActionText());
        // The bar text colour comes from getMaxCount.
        txtTitle.setTextColor(theme.getMaxCount());
        // Only the text view carries closeListener, so taps on the bar outside the text do
        // nothing.
        txtTitle.setOnClickListener(closeListener);
        int padding = dimens.getLargePadding();
        txtTitle.setPadding(0, padding, 0, padding);
        txtTitle.setSingleLine();
        txtTitle.setTextSize(dimens.getSubtitleSize());
        txtTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setLayoutParams(titleTextParams);
        parent.addView(txtTitle);
        return parent;
    }

    public final TextView createSubtitleView() {
        LayoutParams txtParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtDescription = new TextView(getContext());
        // Text comes from the theme's header text, not from the campaign.
        txtDescription.setText(theme.getHeaderText());
        txtDescription.setBackgroundColor(Color.WHITE);
        txtDescription.setTypeface(Typeface.DEFAULT_BOLD);
        txtDescription.setTextColor(Color.BLACK);
        int padding = dimens.getLargePadding();
        txtDescription.setPadding(0, padding, 0, padding);
        txtDescription.setMaxLines(1);
        txtDescription.setTextSize(dimens.getSubtitleSize());
        txtDescription.setLayoutParams(txtParams);
        return txtDescription;
    }

    public LinearLayout getPopUpList() {

        LinearLayout parent = new LinearLayout(getContext());
        // Height 200 is in pixels, so the list area's physical size varies with screen density;
        // longer lists scroll inside it.
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        parent.setOrientation(VERTICAL);
        parent.setBackgroundColor(Color.WHITE);
        parent.setLayoutParams(parentParams);
        parent.addView(createSubtitleView());
        parent.addView(getDivider());
        parent.addView(getListView());
        return parent;
    }

    public LinearLayout getView() {
        LinearLayout parent = new LinearLayout(getContext());
        // This white background is replaced three lines below by the header colour. That colour
        // shows through the 3-pixel padding as a frame around the content.
        parent.setBackgroundColor(Color.WHITE);
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.setPadding(3, 3, 3, 3);
        parent.setBackgroundColor(theme.getHeaderColor());
        parent.setOrientation(VERTICAL);
        // The list section is added before the title bar, so the close bar sits at the bottom of
        // the popup.
        parent.addView(getPopUpList());
        parent.addView(createTitleBar());
        parent.setLayoutParams(parentParams);
        return parent;
    }
}
