package com.quadavan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.apirequests.UserInfoApi;
import com.quadavan.database.DatabaseProvider;
import com.quadavan.utils.BKAppStatusUtil;
import com.quadavan.utils.PrefsManager;

import com.quadavan.networking.NetworkExecutor;
import com.quadavan.push.PushPool;
import com.quadavan.stub.QuadaVanStubServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Robolectric makes a new Application per test in one JVM: this drops the SDK's process-wide singletons, as a new process would. */
public final class SdkProcess {
    private SdkProcess() {
    }

    public static void restart() throws Exception {
        if (SessionTracker.instance != null) SessionTracker.instance.stopDispatchTimer();
        stop(NetworkExecutor.executor);
        NetworkExecutor.executor = null;
        Field db = DatabaseProvider.class.getDeclaredField("instance");
        db.setAccessible(true);
        Object database = db.get(null);
        if (database != null) {
            Field worker = database.getClass().getDeclaredField("worker");
            worker.setAccessible(true);
            stop((ExecutorService) worker.get(database));
        }
        QuadaVan sdk = QuadaVan.getBKInstance();
        sdk.eventManager = null;
        sdk.authManager = null;
        sdk.dbOperations = null;
        BKCoreManager.instance = null;
        SessionTracker.instance = null;
        PrefsManager.instance = null;
        UserInfoApi.reset();
        UserInfoManager.profileJson = UserInfoManager.othersJson = UserInfoManager.dateOfBirthJson = UserInfoManager.externalIdsJson = null;
        PushPool.pushPool.clear();
        BKAppStatusUtil.getInstance().startedActivities.clear();
        db.set(null, null);
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        // Requests the ended process still had in flight land after its test's server reset: the next test must not count them.
        QuadaVanStubServer.requests.clear();
    }

    /** Runs the main looper until the SDK has signed in with the stand-in server (at most 20 s). */
    public static void awaitSignIn() throws InterruptedException {
        for (int i = 0; i < 400 && !QuadaVan.getBKInstance().isBkAuthenticated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the condition holds (at most 20 s), then asserts it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The extras BKActivity and the activity screens read: the activity's type and its data. */
    public static Bundle activityBundle(BKActivityTypes type, ActivityData data) {
        Bundle bundle = new Bundle();
        bundle.putInt("ActivityType", type.getValue());
        bundle.putSerializable("activity", data);
        return bundle;
    }

    /** Takes the host's part: the type and the params' value under key of the last action a screen reports. */
    public static Object[] captureAction(String key) {
        Object[] action = new Object[2];
        BKCoreManager.getInstance().activityCallback = new BKActivityCallback() {
            public void onActivityCreated(BKActivityTypes type) { }
            public void onActivitySkipped(BKActivityTypes type) { }
            public void onActivityDestroyed(BKActivityTypes type) { }
            public void onActivityError(int errorCode) { }
            public void quadaVanActivityPerformedActionWithParams(BKActivityTypes type, Map<String, Object> params) {
                action[0] = type;
                action[1] = params.get(key);
            }
        };
        return action;
    }

    private static void stop(ExecutorService executor) throws InterruptedException {
        if (executor != null) {
            executor.shutdownNow();
            executor.awaitTermination(2, TimeUnit.SECONDS);
        }
    }

    private static void clear(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
