package com.quadavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.quadavan.analytics.SessionTracker;
import com.quadavan.apirequests.UserInfoApi;
import com.quadavan.database.DatabaseProvider;
import com.quadavan.utils.BKAppStatusUtil;
import com.quadavan.utils.PrefsManager;

import com.quadavan.networking.NetworkExecutor;
import com.quadavan.push.PushPool;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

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
        PushPool.pushPool.clear();
        BKAppStatusUtil.getInstance().startedActivities.clear();
        db.set(null, null);
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
    }

    /** Runs the main looper until the SDK has signed in with the stand-in server (at most 20 s). */
    public static void awaitSignIn() throws InterruptedException {
        for (int i = 0; i < 400 && !QuadaVan.getBKInstance().isBkAuthenticated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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
