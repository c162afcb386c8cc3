/*
 * Abstract base for SDK screens that drops touches outside the window, forwards analytics events
 * through ActivityAnalytics under the activityId that takeActivity stores, and finishes itself on
 * a package-scoped local broadcast. The finish receiver is registered in onCreate and removed in
 * onDestroy. Unless a recreate is flagged, onDestroy then reports a skipped or destroyed event to
 * the core manager's callback, or else to the QuadaVan callback, and then runs the rule engine
 * queue. processPendingActivity takes one queued event name, requests its activity, removes the
 * name and saves the remaining names to preferences.
 */
package com.quadavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quadavan.activitymanager.ActivityAnalytics;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BKAbsActivity extends BKBaseActivity{
	
	public String activityId;
	public BroadcastReceiver finishReceiver;
	public boolean recreating = false;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches outside the window's bounds are swallowed
		Rect viewRect = new Rect();
		this.getWindow().getDecorView().getHitRect(viewRect);
		// Rect.contains treats the right and bottom edges as outside, and the coordinates are
		// truncated to int first, so a touch exactly on those edges is also swallowed.
		if(viewRect.contains((int) ev.getX(), (int) ev.getY()))
			return super.dispatchTouchEvent(ev);
		else
			return false;
	
	}
	/**
	 * activityId stays null until takeActivity has run, so calls made earlier pass null to
	 * ActivityAnalytics.
	 */
	public void trackActivityEvent(HashMap<String, Object> eventData)
	{
		ActivityAnalytics.updateEvent(activityId, eventData);
	}
	public void closeActivityEvent()
	{
		ActivityAnalytics.closeEvent(activityId);
	}
	public void sendRequestedEvent(HashMap<String, Object> eventData)
	{
		// Unlike takeActivity, the id returned here is not kept, so later updates and closes do
		// not refer to this event.
		ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(),eventData,false);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver holds the activity only weakly, so its registration with
		// LocalBroadcastManager does not keep a finished activity in memory.
		finishReceiver = new FinishReceiver(new WeakReference<BKAbsActivity>(this));
		// Any local broadcast with the action "<package name>.removetutorial" finishes every live
		// instance of this activity.
		String action = this.getPackageName()+".removetutorial";
		IntentFilter intentFilter = new IntentFilter(action);
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, intentFilter);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the field after unregistering keeps a second onDestroy from unregistering the
		// same receiver twice.
		if(finishReceiver != null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					finishReceiver);
			finishReceiver = null;
		}
		// A recreate only clears the flag and returns, so no skipped or destroyed callback fires
		// and the rule engine queue is not processed.
		if(recreating){
			recreating= false;
			return;
		}
		final Intent intent = getIntent();
		// The launching intent must carry a bundle extra named "bundle" holding an int
		// "ActivityType"; with no such bundle, getBundleExtra returns null and this line throws.
		final int activityType = intent.getBundleExtra("bundle").getInt("ActivityType");
		BKCoreManager.getInstance().isPushEnabled = false;
		// The core manager callback takes precedence, and the QuadaVan callback is used only when
		// it is null. The shared activitySkipped flag is cleared when read, so each skip is
		// reported once.
		if (BKCoreManager.getInstance().activityCallback != null) {
			if (activitySkipped) {
				activitySkipped = false;
				BKCoreManager.getInstance().activityCallback
						.onActivitySkipped(BKActivityTypes.parse(activityType));
			}else {
				BKCoreManager.getInstance().activityCallback
						.onActivityDestroyed(BKActivityTypes.parse(activityType));
			}

		}
		else if(QuadaVan.getBKInstance().getQuadaVanCallback()!=null)
		{
			if (activitySkipped) {
				activitySkipped = false;
				QuadaVan.getBKInstance().getQuadaVanCallback().onActivitySkipped(BKActivityTypes.parse(activityType));
			}
			else
				QuadaVan.getBKInstance().getQuadaVanCallback().onActivityDestroyed(BKActivityTypes.parse(activityType));
		}
		// Runs after whichever callback fired, and also when neither callback is set.
		BKCoreManager.getInstance().processRuleEngineQueue();
	}
	/**
	 * Returns at once when no event names are queued. Otherwise one name is taken from the set's
	 * iterator, so the set's ordering decides which name comes first.
	 */
	public void processPendingActivity(){
		BKCoreManager cm = BKCoreManager.getInstance();
		if(cm.processedEventNames.size() == 0){
			return;
		}
		final String eventName = cm.processedEventNames.iterator().next();
		QuadaVan.getBKInstance().getActivity(eventName, new BKActivityCallback() {			
			@Override
			public void onActivityError(int error) {
				// Try the next pending activity when this one fails
				processPendingActivity();
				
			}
			@Override
			public void onActivityDestroyed(BKActivityTypes activityType) {
				
			}
			@Override
			public void onActivityCreated(BKActivityTypes activityType) {
				
			}
			@Override
			public void onActivitySkipped(BKActivityTypes activityType) {
				
			}
			@Override
			public void quadaVanActivityPerformedActionWithParams(BKActivityTypes activityType, Map<String, Object> params) {
				
			}
		});
		// After the request is made, the name leaves the in-memory set, and a copy of what remains
		// is written under "PendingBadges"; a failed write is ignored.
		cm.processedEventNames.remove(eventName);
		HashSet<String>  processedEventNames = new HashSet<String>(
				BKCoreManager.getInstance().processedEventNames);
		try {
			PrefsManager.getInstance(getApplicationContext()).putStringSet(
					"PendingBadges", processedEventNames);
		} catch (Exception e) {
		}
	}
	/**
	 * Stores the id returned by sendEvent so that trackActivityEvent and closeActivityEvent later
	 * act on this event.
	 */
	public void takeActivity(HashMap<String, Object> eventData)
	{
		activityId = ActivityAnalytics.sendEvent(
				BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), eventData, true);
	}
	public void skipActivity(HashMap<String, Object> eventData){
		ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(), eventData,
				false);
		BKUtilLogger.showInfoLog("bk_test", "Created skip event");
	}

	/**
	 * Finishes the activity only while the weak reference still holds it; once the activity has
	 * been collected, a broadcast does nothing.
	 */
	public static final class FinishReceiver extends BroadcastReceiver{

		public final WeakReference<BKAbsActivity> activityRef;
		public FinishReceiver(WeakReference<BKAbsActivity> weakReference) {
			activityRef = weakReference;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			BKAbsActivity activity = activityRef.get();
			if (activity != null) {
				activity.finish();
			}
		}
	}
}
