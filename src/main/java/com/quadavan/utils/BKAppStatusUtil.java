/*
 * Tracks whether the host app is in the foreground by counting started activities through one
 * registered lifecycle callback. The first start into an empty list counts as coming to the
 * foreground: dismiss rules run, the listener is told and the shake detector starts. The stop that
 * empties the list records a paused time, tells the listener and stops the detector. Every
 * lifecycle event is also forwarded to an optional delegate, and each created activity gets its
 * ungranted permissions in its intent. register must run first, since the start and stop handlers
 * use listener and shakeDetector.
 */
package com.quadavan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.shake.ShakeDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class BKAppStatusUtil implements Application.ActivityLifecycleCallbacks {

    public final static BKAppStatusUtil instance = new BKAppStatusUtil();

    /**
     * Holds local class names, one entry per started activity, so two started instances of the
     * same class give two entries.
     */
    public final List<String> startedActivities = new LinkedList<String>();

    public BKAppStatusListener listener;
    public Application.ActivityLifecycleCallbacks delegateCallbacks;

    public ShakeDetector shakeDetector;

    static public BKAppStatusUtil getInstance() {
        return instance;
    }

    /**
     * Order matters: pending state is reset before the callbacks are registered, and the shake
     * detector and work scheduler are created afterwards.
     */
    public void register(Context context, BKAppStatusListener listener) {
        resetStatus();
        register(context, listener, null);
        shakeDetector = new ShakeDetector(context);
        QuadaVan.getBKInstance().createWorkScheduler(context);
    }

    /**
     * If the cast to Application fails, the exception is swallowed and neither the listener nor
     * the delegate is stored.
     */
    public void register(Context context, BKAppStatusListener listener,
                         Application.ActivityLifecycleCallbacks delegate) {
        try {
            Application application = (Application) context.getApplicationContext();
            this.listener = listener;
            this.delegateCallbacks = delegate;
            application.registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
        }
    }

    public void unregister(Context context) {
        try {
            Application application = (Application) context.getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
        }
    }

    /**
     * Clearing the list makes the next activity start count as a return to the foreground.
     */
    public void onTaskRemoved() {
        startedActivities.clear();
        BKUtilLogger.showInfoLog(BKUtilLogger.BK_DEBUG, "APP_STATUS App Killed from recent apps");
        listener.onAppRemovedFromRecentsList();
    }

    public interface BKAppStatusListener {
        public void onAppComesForeground(Activity activity);

        public void onAppGoesBackground();

        public void onAppRemovedFromRecentsList();
    }

    /**
     * Turns off the push flag and drops queued messages in the shared BKCoreManager instance.
     */
    public final void resetStatus() {
        BKCoreManager.getInstance().isPushEnabled = false;
        BKCoreManager.getInstance().pendingMessages.clear();
    }

    /**
     * Finishes an SDK activity whose activity type value is listed in the saved
     * "DismissActivities" file. Before finishing, it drops the activity's activity-plus-campaign
     * ID from the pending inbox and message sets. Activities of other classes are only logged, and
     * any exception is ignored.
     */
    public final void handleDismissActivities(Activity activity) {
        try {
            if (activity instanceof BKBaseActivity) {
                ArrayList<Integer> dismissActivitiesList = FileUtils.loadIntList(activity, "DismissActivities");
                ActivityData data = ((BKBaseActivity) activity).getActivityManager();
                if (dismissActivitiesList != null) {
                    if (data.getActivityType() != null) {
                        boolean finishActivity = dismissActivitiesList.contains(data
                                .getActivityType().getValue());
                        if(finishActivity) {
                            String activityId = UiUtils.concat(data.getActivityId(), data.getCampaignId());
                            if (BKCoreManager.getInstance().pendingInboxIds.contains(activityId)) {
                                BKCoreManager.getInstance().pendingInboxIds.remove(activityId);
                            }
                            if (BKCoreManager.getInstance().pendingMessages.contains(activityId)) {
                                BKCoreManager.getInstance().pendingMessages.remove(activityId);
                            }
                            BKUtilLogger.devE("App status==dismissActivities::" + QuadaVan.getBKInstance());
                            activity.finish();
                        }
                    }
                }
            }else{
                BKUtilLogger.showInfoLog(BKUtilLogger.BK_DEBUG," current activity is not belongs to acme sdk"+activity);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Collects permissions not yet granted: external-storage write is always checked, and fine and
     * coarse location only when the bkFetchLocation preference is true. The result goes into the
     * activity's intent as the "BK_Permissions" string array, which is empty when everything is
     * granted.
     */
    public final void collectPermissions(Activity activity) {
        List<String> permission = new ArrayList<>();
        try {
            if (activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (PrefsManager.getInstance(activity).getBoolean("bkFetchLocation", false)) {
                BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, "Perm fetchLOcation:"+PrefsManager.getInstance(activity).getBoolean("bkFetchLocation", false));
                int finePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                if (finePermission != PackageManager.PERMISSION_GRANTED) {
                    permission.add(Manifest.permission.ACCESS_FINE_LOCATION);

                }
                int coarsePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
                    permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }

            String[] permissionArray = new String[permission.size()];
            permission.toArray(permissionArray);
            BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, activity.getLocalClassName() + "  permission Array" + Arrays.toString(permissionArray) + "permissionarray length:" + permissionArray.length + permission.size() + permission.toString());
            activity.getIntent().putExtra("BK_Permissions", permissionArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs before the delegate, so the delegate already sees BK_Permissions in the intent.
        collectPermissions(activity);
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityCreated(activity, savedInstanceState);
        }
        BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, "APP_STATUS onActivityCreated perm:: "+" "+activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        BKUtilLogger.showDebugLog(BKUtilLogger.BK_DEBUG, "APP_STATUS onActivityStarted "+activity.getLocalClassName());
        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityStarted(activity);
        }
        // Example: A starts (list empty, so foreground), B starts (no event), A stops (one left),
        // B stops (list empty, so background).
        boolean wasBackground = startedActivities.size() == 0;
        startedActivities.add(activity.getLocalClassName());

        if (wasBackground) {
            // Dismiss rules and the foreground notice run only on this empty-to-non-empty start;
            // exceptions from the listener or detector are swallowed.
            handleDismissActivities(activity);
            try {
                BKUtilLogger.showInfoLog(BKUtilLogger.BK_DEBUG,
                        "APP_STATUS App in foreground");
                listener.onAppComesForeground(activity);
                shakeDetector.register();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {

        if (this.delegateCallbacks != null) {
            this.delegateCallbacks.onActivityStopped(activity);
        }
        // remove(Object) drops one matching name, so other started instances of the same class
        // keep the app in the foreground.
        startedActivities.remove(activity.getLocalClassName());

        boolean isBackground = startedActivities.size() == 0;
        // Unlike the start handler, the dismiss check runs on every stop, not only the last one.
        handleDismissActivities(activity);
        if (isBackground) {
            // BKTimedEventPausedTime is saved only when the last started activity stops.
            PrefsManager.getInstance(activity).putLong("BKTimedEventPausedTime", TimeUtils.now());
            BKUtilLogger.showInfoLog(BKUtilLogger.BK_DEBUG,
                    "APP_STATUS App going to background");
            listener.onAppGoesBackground();
            shakeDetector.unregister();
        }
    }

}
