// Stand-in for React Native's ReactApplicationContext: the application context handed to modules. It follows the
// application's resumed activity (getCurrentActivity) and passes activity results to the modules' listeners
// (onActivityResult, called by whoever starts the activity for a result).
package com.facebook.react.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike React Native, where the React instance sets the current activity when the host resumes,
 * this stub tracks it through the application's lifecycle callbacks: the last resumed activity,
 * cleared when that activity is destroyed; a context whose application context is not an
 * Application never gets one.
 */
public class ReactApplicationContext extends ContextWrapper {
    private final List<ActivityEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    public ReactApplicationContext(Context base) {
        super(base);
        if (base.getApplicationContext() instanceof Application) {
            ((Application) base.getApplicationContext()).registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                        public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
                        public void onActivityDestroyed(Activity a) {
                            if (current.get() == a) current = new WeakReference<>(null);
                        }
                        public void onActivityCreated(Activity a, Bundle b) { }
                        public void onActivityStarted(Activity a) { }
                        public void onActivityPaused(Activity a) { }
                        public void onActivityStopped(Activity a) { }
                        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    });
        }
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        listeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener l : listeners) l.onActivityResult(activity, requestCode, resultCode, data);
    }
}
