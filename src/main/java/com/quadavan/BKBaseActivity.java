/*
 * Base activity whose instances each register a CloseAllReceiver for the
 * "<package>.BKCloseAllActivities" action in onCreate and unregister it in onDestroy, so one local
 * broadcast finishes every live SDK screen. The static activitySkipped flag is shared by all
 * instances, and BKAbsActivity reads and clears it on destroy.
 */
package com.quadavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quadavan.activitymanager.ActivityData;

import java.lang.ref.WeakReference;

public abstract class BKBaseActivity extends FragmentActivity {

    /**
     * Being static, the flag is shared by all instances and outlives any single activity.
     */
    public static boolean activitySkipped = false;
    public ActivityData activityManager;
    public BroadcastReceiver closeReceiver;
    public ActivityData getActivityManager(){
    	return this.activityManager;
    }


    public static final class CloseAllReceiver extends BroadcastReceiver {

        public final WeakReference<BKBaseActivity> activityRef;

        public CloseAllReceiver(WeakReference<BKBaseActivity> weakReference) {
            activityRef = weakReference;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter in onCreate admits only this action, so the check normally passes.
            if (intent.getAction().equals(getCloseAllAction(context))) {
                BKBaseActivity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
            }

        }

    }

    /**
     * For a package named a.b the action is "a.b.BKCloseAllActivities", which scopes the broadcast
     * to this application.
     */
    public static String getCloseAllAction(Context context) {
        return context.getPackageName() + ".BKCloseAllActivities";
    }

	@Override
	public void onDestroy() {
		super.onDestroy();		
		// Registered in onCreate and removed here, so every open screen, paused or not, responds
		// to close-all. Keep this pair balanced.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
		closeReceiver = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The old reference is only dropped here; a new receiver is always created and registered
		// below.
		if(closeReceiver != null){
			closeReceiver = null;
		}
		closeReceiver = new CloseAllReceiver(new WeakReference<BKBaseActivity>(this));
		LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver,new IntentFilter(getCloseAllAction(this)));		
	}
	 
}
