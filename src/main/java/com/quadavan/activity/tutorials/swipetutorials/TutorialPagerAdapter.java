/*
 * Supplies one fragment page per tutorial unit to a ViewPager, caching each fragment by position
 * so that a position asked for again gets the same instance. The width, activity data and timer
 * listener are held in static fields so that the static nested fragment can reach them, and each
 * new adapter overwrites them. Each fragment reads the tutorial and its position back from its
 * arguments and builds a BKSwipeTutorialFragmentView. That view shows a clickable image for unit
 * type 0 and a video otherwise. For tutorials of type 2, a tap anywhere on a page reports the
 * submit and closes the host activity.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quadavan.BKCoreManager;
import com.quadavan.R;
import com.quadavan.activity.tutorials.Tutorial;
import com.quadavan.activity.tutorials.TutorialAnalytics;
import com.quadavan.activity.tutorials.TutorialCallback;
import com.quadavan.activity.tutorials.TutorialUnit;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.utils.BKUtilLogger;

import java.io.File;
import java.util.List;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    public final SparseArray<Fragment> fragmentCache;
    public final Tutorial tutorialData;
    /**
     * Shared by all pages. The value from the latest constructor call wins for every fragment.
     */
    public static int fragmentWidth;
    public TutorialPageFragment currentFragment;

    public static TutorialCallback videoCallback;
    public static ActivityData activityInfo;
    public static BKSwipeTutorialView.TutorialTimerListener tutorialCallback;


    public TutorialPagerAdapter(FragmentManager fm, Tutorial tutorial, int xOffset, ActivityData activityData, BKSwipeTutorialView.TutorialTimerListener iTutorialTimerListener) {
        super(fm);
        this.tutorialData = tutorial;
        fragmentWidth = xOffset;
        activityInfo = activityData;
        tutorialCallback = iTutorialTimerListener;
        BKUtilLogger.showErrorLog("BKTutorialPagerAdapter", "BKTutorialPagerAdapter contrsuctor");
        this.fragmentCache = new SparseArray<>();
    }

    public static int getFragmentWidth() {
        return fragmentWidth;
    }

    public static BKSwipeTutorialView.TutorialTimerListener getTutorialCallback() {
        return tutorialCallback;
    }

    @Override
    public int getCount() {
        // One page per tutorial unit.
        return tutorialData.getUnits().size();
    }

    @Override
    public Fragment getItem(int i) {

        // The cache is checked first, so repeated calls for position i return the fragment already
        // built for it.
        Fragment fragment = fragmentCache.get(i);

        if (fragment == null) {
            Bundle args = new Bundle();
            args.putSerializable("tutorial", tutorialData);
            args.putInt("position", i);
            fragment = new TutorialPageFragment();
            fragment.setArguments(args);

            fragmentCache.put(i, fragment);
        }

        List<TutorialUnit> units = tutorialData.getUnits();

        TutorialUnit unit = units.get(i);

        // Any unit whose type is not 0 (a video unit) becomes currentFragment. The pager also
        // requests neighbouring pages, so this is the last video page requested, not necessarily
        // the one on screen.
        if (unit != null && unit.getType() != 0)
            currentFragment = (TutorialPageFragment) fragment;
        return fragment;
    }


    public void setVideoCallback(TutorialCallback callback) {
        videoCallback = callback;
    }

    /**
     * Returns 0 until a video page has been requested; otherwise it asks that page's view for its
     * playback position.
     */
    public int getVideoPosition() {

        return (currentFragment == null) ? 0 : currentFragment.videoView.getVideoCurrentPosition();
    }

    /**
     * Page for one tutorial unit, built only from its arguments bundle plus the adapter's static
     * fields.
     */
    public static final class TutorialPageFragment extends Fragment implements View.OnClickListener{

        public BKSwipeTutorialFragmentView videoView = null;

        public Tutorial tutorialData = null;
        public List<TutorialUnit> tutorialUnits = null;
        public TutorialUnit tutorialUnit = null;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Without a container no view is built, and null is returned as the page view.
            if (container != null) {
                videoView = new BKSwipeTutorialFragmentView(container.getContext(), getFragmentWidth());
            }

            Bundle bundle = getArguments();

            // The keys "tutorial" and "position" must match those written in getItem.
            tutorialData = (Tutorial) bundle.getSerializable("tutorial");

            int position = bundle.getInt("position");

            if (tutorialData != null) {
                tutorialUnits = tutorialData.getUnits();
            }

            if (tutorialUnits != null) {
                tutorialUnit = tutorialUnits.get(position);
            }

            int unitType = 0;

            if (tutorialUnit != null)
                unitType = tutorialUnit.getType();

            if (videoView != null) {
                videoView.setVideoCalback(videoCallback);
                videoView.setTutorialUnit(tutorialUnit);
                if (unitType == 0) {
                    // Joins the activity directory and the image name with the platform separator;
                    // with "/", a directory "dir" and image "a.png" give "dir/a.png".
                    String tutImagePath = ((tutorialData != null) ? tutorialData.getActivityDirPath() : "") + File.separator + ((tutorialUnit != null) ? tutorialUnit.getImageName() : "");
                    videoView.showClickableImage(tutImagePath, tutorialUnit.isGif(), this);

                } else {
                    String cfgPlaceholderPath = "";

                    // The placeholder path stays empty when the tutorial names no video image.
                    if (!TextUtils.isEmpty(tutorialData.getVideoImage()))
                        cfgPlaceholderPath = ((tutorialData != null) ? tutorialData.getActivityDirPath() : "") + File.separator + tutorialData.getVideoImage();

                    videoView.showVideo(tutorialUnit.getVideoUrl(), tutorialUnit.getRepeatVideo(), cfgPlaceholderPath, tutorialData.getVideoSetting());
                }
            }

            // Type 2 makes the whole page view the click target, handled by onClick below.
            if(tutorialData != null && tutorialData.getType()==2){
                videoView.setOnClickListener(this);
            }

            return videoView;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Logs only when the page holds the video view id, meaning it is a video page.
            if (videoView.findViewById(R.id.TUTORIAL_VIDEO_VIEW_ID) != null) {
                BKUtilLogger.showInfoLog("bk_test", "video page : onPause");
            }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
        }

        /**
         * Acts only for type 2 tutorials while attached to an activity. It reports the submit with
         * an empty element id, clears the core manager's pending messages, refreshes the stored
         * status, finishes the activity and then notifies the timer listener.
         */
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (activity != null && tutorialData != null) {
                if ((tutorialData.getType() == 2)) {
                    TutorialAnalytics.reportSubmit(tutorialData,"", activityInfo);
                    BKCoreManager.getInstance().pendingMessages.clear();
                    new ActivityStore(getContext()).refreshActivityStatus(tutorialData.getActivityId(), tutorialData.getCampaignId(),
                            false);
                    activity.finish();
                    if (getTutorialCallback() != null)
                        getTutorialCallback().onTutorialStop();
                }
            }
        }
    }

}
