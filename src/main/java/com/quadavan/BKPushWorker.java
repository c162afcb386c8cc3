/*
 * Background WorkManager job that reports the local push status to a new SessionManager, passing
 * false.
 */
package com.quadavan;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quadavan.utils.BKUtilLogger;

public class BKPushWorker extends Worker {

    public BKPushWorker(@NonNull Context context,
                        @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try
        {
            Context mContext = getApplicationContext();
            if(mContext != null) {
                SessionManager sessionManager = new SessionManager(mContext);
                sessionManager.sendLocalPushStatus(mContext, false);
                BKUtilLogger.showInfoLog("bk_test", "doWork done success");

            }
            else
            {
                BKUtilLogger.showInfoLog("bk_test", "context is null in worker class");
            }
            // Success is returned on the null-context branch as well, so WorkManager does not
            // retry it. Only an exception thrown by SessionManager leads to failure, and
            // WorkManager does not retry failed work either.
            return ListenableWorker.Result.success();
        }
        catch (Exception e) {

            return ListenableWorker.Result.failure();
        }

    }
}
