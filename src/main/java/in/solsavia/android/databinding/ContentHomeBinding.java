/*
 * Looks up the app bar, collapsing toolbar, toolbar, title, notification and profile images and
 * bottom navigation under one root, all once in the constructor. The root itself is cast to
 * CoordinatorLayout, and the nested banner view is bound through DataBindingUtil so callers get
 * its own binding class rather than a bare view.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.solsavia.android.R;

public class ContentHomeBinding extends PlainLayoutBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final TextView viewTitle;
    public final View layoutNotification;
    public final AppCompatImageView imageNotification, imageProfile;
    public final AdditionalBannerLayoutBinding bannerLayout;
    public final BottomNavigationView bottomNavigation;

    public ContentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root must itself be a CoordinatorLayout; any other root type throws
        // ClassCastException here, before any lookup runs.
        coordinatorLayout = (CoordinatorLayout) root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
        toolbar = root.findViewById(R.id.toolbar);
        viewTitle = root.findViewById(R.id.view_title);
        layoutNotification = root.findViewById(R.id.layout_notification);
        imageNotification = root.findViewById(R.id.image_notification);
        imageProfile = root.findViewById(R.id.image_profile);
        // DataBindingUtil.bind is generic, so the field's type fixes the cast: the banner view's
        // layout must map to AdditionalBannerLayoutBinding, or this assignment throws
        // ClassCastException.
        bannerLayout = DataBindingUtil.bind(root.findViewById(R.id.banner_layout));
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }
}
