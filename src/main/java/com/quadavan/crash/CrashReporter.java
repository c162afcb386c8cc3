/*
 * Captures uncaught exceptions as JSON crash logs on internal storage and uploads them as files.
 * registerExceptionHandler installs CrashHandler as the default handler, wrapping the previous
 * one, and starts a thread that uploads logs left from earlier runs. On a crash, CrashHandler
 * records crash events, then writeCrashLog gathers root indicators, free external storage, free
 * memory, foreground state and the stack trace, writes crash<millis>.txt into the crashLogs
 * directory and hands it to uploadCrashFile. A file is deleted only after an upload response of
 * type 0, so offline or failed uploads wait for the next pending sweep.
 */
package com.quadavan.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.networking.RequestConfig;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; the only shared state is the files in the crash log directory and the
 * installed default handler.
 */
public class CrashReporter {

    /**
     * Called from the background thread started by registerExceptionHandler.
     */
    public static void reportPendingCrashes(Context context) {
        uploadPendingCrashes(context);
    }

    /**
     * Runs on the crashing thread inside CrashHandler, so the log file is written before the
     * previous handler is invoked.
     */
    public static void reportCrash(ThrowableWrapper throwable, Context context) {
        writeCrashLog(throwable, context);
    }

    /**
     * Reads only the first two lines of /proc/meminfo and treats them as total and free memory in
     * kB, converting each to bytes.
     */
    public static void readMemoryInfo(MemoryInfo info) {

        FileReader fstream;
        try {
            fstream = new FileReader("/proc/meminfo");

            BufferedReader buffreader = new BufferedReader(fstream, 8192);

            // Example: "MemTotal:  2048000 kB" splits on ':' to "  2048000 kB", which loses "kB"
            // and whitespace to give 2048000, then times 1024 gives 2097152000 bytes.
            info.totalMemory = Long.parseLong(buffreader.readLine().split("\\:")[1].replace("kB", "").trim());
            info.totalMemory *= 1024;

            info.freeMemory = Long.parseLong(buffreader.readLine().split("\\:")[1].replace("kB", "").trim());
            info.freeMemory *= 1024;

            buffreader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds byte counts filled in by readMemoryInfo.
     */
    public static final class MemoryInfo {
        public long totalMemory;
        public long freeMemory;


        public MemoryInfo() {
        }
    }

    /**
     * Uploads one crash file as the "crashFile" part; with no network nothing is sent and the file
     * stays on disk for uploadPendingCrashes.
     */
    public static void uploadCrashFile(File file, final Context context) {
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            ActivityApiRequest request = new ActivityApiRequest(context);
            RequestConfig requestConfig = request.createFileUploadRequest(file, "crashFile");
            // The file name becomes the request tag, which comes back as tag in onResponse for
            // logging.
            requestConfig.setTag(file.getName());
            NetworkExecutor.execute(requestConfig, new NetworkResponseListener() {
                @Override
                public void onResponse(int uniqueRequestId, String tag, int responseType, Object response, String nwErrorMessage) {
                    BKUtilLogger.showInfoLog("bk_test", "Crash File onResponseReceived: " + tag + "msg:" + nwErrorMessage + " data:" + response + " response type:" + responseType);
                    // Response type 0 is the only case treated as success; any other type keeps
                    // the file so a later sweep retries it.
                    if (responseType == 0) {
                        try {

                            FileUtils.saveString(context, "crashLogs", String.valueOf(response));
                        } catch (Exception e) {
                            BKUtilLogger.showErrorLog("bk_test", "Crash report JSONException", e);
                        }
                        // Runs even when saving the response fails, because that failure is caught
                        // just above.
                        file.delete();
                    }

                }
            });

        } else {
            BKUtilLogger.showErrorLog("bk", "No Network Available");
        }


    }

    /**
     * True when the system build tags contain "test-keys".
     */
    public static boolean isRootedTestBuild() {
        final String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * True as soon as any one of these su or Superuser paths exists.
     */
    public static boolean hasSuperuserBinary() {
        String[] filesToTest = new String[]{
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"};
        for (String filesToTest1 : filesToTest) {
            File fileToTest = new File(filesToTest1);
            if (fileToTest.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs "which su" and treats any output line as a found su binary.
     */
    public static boolean hasSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return bufferedReader.readLine() != null;
        } catch (Throwable ex) {
            // Any failure, including a missing which binary, counts as no su command.
            return false;
        } finally {
            // Destroying the process in every path stops the child from outliving the check.
            if (process != null) process.destroy();
        }
    }

    /**
     * Shared by writeCrashLog and uploadPendingCrashes so both use the same crashLogs folder under
     * internal files storage.
     */
    @NonNull
    public static String getCrashLogDirectory(Context context) {
        return context.getFilesDir() + File.separator + "crashLogs";
    }

    public static void writeCrashLog(ThrowableWrapper throwableWrapper, Context context) {
        JSONObject crashLog = new JSONObject();
        try {
            crashLog.put("timeStamp", TimeUtils.getTimestamp());
            crashLog.put("jailBroken", isJailBroken());
            // Bytes to megabytes by two divisions by 1024, e.g. 5368709120 becomes 5120; 0 when
            // external storage is not mounted.
            crashLog.put("space", (getAvailableStorage() / 1024) / 1024);
            MemoryInfo memValues = new MemoryInfo();
            readMemoryInfo(memValues);
            // Free memory in megabytes, 0 if /proc/meminfo could not be read.
            crashLog.put("memory", (memValues.freeMemory / 1024) / 1024);
            String reason = throwableWrapper.getCause().getMessage();
            // Null or empty messages become "unknown", so reason is always a non-empty string.
            if (reason == null || TextUtils.isEmpty(reason)) {
                reason = "unknown";
            }
            crashLog.put("reason", reason);
            crashLog.put("name", throwableWrapper.getCause().getClass().getSimpleName());
            JSONArray symbols = new JSONArray();
            // The whole printed stack trace is stored as one array element.
            symbols.put(String.valueOf(throwableWrapper));
            crashLog.put("symbols", symbols);
            // State codes: 0 when the app is in the foreground, 2 otherwise.
            if (AppForegroundChecker.isAppInForeground(context)) {
                crashLog.put("applicationState", 0);
            } else {
                crashLog.put("applicationState", 2);
            }

            File dir = new File(getCrashLogDirectory(context));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The "crash" prefix and ".txt" suffix must match the filter in uploadPendingCrashes
            // or the file will never be retried.
            File crashLogFile = new File(dir, "crash" + System.currentTimeMillis() + ".txt");
            try {
                FileOutputStream outputStream = new FileOutputStream(crashLogFile);
                try {
                    outputStream.write(crashLog.toString().getBytes());
                    outputStream.flush();
                    // The upload is started only after the JSON bytes are flushed, so the file
                    // already holds the full log.
                    uploadCrashFile(crashLogFile, context);
                } finally {
                    outputStream.close();
                }
            } catch (FileNotFoundException e) {
                BKUtilLogger.devE("Crash FileNotFoundException", e);
            } catch (IOException io) {
                BKUtilLogger.devE("Crash report IOException", io);
            }
        } catch (JSONException e) {
            BKUtilLogger.devE("Crash report JSONException", e);
        }
    }

    /**
     * Always true, so getAvailableStorage uses the long-returning StatFs getters.
     */
    public static boolean supportsLongStats() {
        return true;
    }

    /**
     * Hands every matching log file to uploadCrashFile; if the directory does not exist nothing
     * happens.
     */
    public static void uploadPendingCrashes(final Context context) {
        File directory = new File(getCrashLogDirectory(context));
        if (directory.exists()) {
            File[] crashLogFiles = directory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("crash") && name.endsWith(".txt");
                }
            });

            // listFiles returns null on an I/O error, in which case this sweep is skipped.
            if (crashLogFiles != null) {
                for (File crashLogFile : crashLogFiles) {
                    BKUtilLogger.showInfoLog("bk_test", "uploading Pending CrashLogs ");
                    uploadCrashFile(crashLogFile, context);
                }
            }
        }
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Free space on external storage as available blocks times block size, e.g. 1000000 blocks of
     * 4096 bytes gives 4096000000; 0 when not mounted.
     */
    public static long getAvailableStorage() {
        long blockSize, availableBlocks;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            if (supportsLongStats()) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            return availableBlocks * blockSize;
        } else {
            return 0L;
        }
    }

    /**
     * The checks short-circuit, so the su process is spawned only when the build-tag and file
     * checks both return false.
     */
    public static boolean isJailBroken() {
        return isRootedTestBuild() || hasSuperuserBinary() || hasSuCommand();
    }

    /**
     * Installs the crash handler once per process and starts the upload of logs saved by earlier
     * runs.
     */
    public static void registerExceptionHandler(final Context context) {
        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // If the current default handler is already a CrashHandler, this is a repeat call, so
        // neither the handler nor the upload thread is added again.
        if (exceptionHandler instanceof CrashHandler) {
            BKUtilLogger.devV("exception handler already registered");
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(exceptionHandler, context));
        // Pending uploads run on their own thread so the file listing and network calls stay off
        // the caller's thread.
        Runnable crashUploadTask = new Runnable() {
            @Override
            public void run() {
                reportPendingCrashes(context);
            }
        };
        Thread thread = new Thread(crashUploadTask, "pendingCrashUploaderTask");
        thread.start();
    }

    /**
     * Records a crash event and a crash log, then passes the exception on to the handler that was
     * installed before it.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        public final WeakReference<Context> contextRef;
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler, Context context) {
            this.defaultHandler = defaultHandler;
            // Keeps only a weak reference to the application context, so the handler does not keep
            // an activity alive.
            contextRef = new WeakReference<>(context.getApplicationContext());
        }

        @Override
        public void uncaughtException(Thread t, Throwable throwable) {
            BKUtilLogger.devV("capturing crash report...");
            try {
                ThrowableWrapper wrapper = new ThrowableWrapper(throwable);
                QuadaVan.getBKInstance();
                BKProperties.BKEventType eventType = BKProperties.BKEventType.BK_EVENT_SYSTEM;
                String crashEvent = BKCoreManager.createAnonymousEvent(eventType, BKProperties.BKEventSubType.BK_EVENT_CRASH.getValue(), null, false);
                BKUtilLogger.showErrorLog("bk_test", "system crash event:" + crashEvent);
                // An OutOfMemoryError also records a separate OOM event whose five fields are sent
                // as empty strings.
                if (throwable instanceof OutOfMemoryError) {
                    BKUtilLogger.showErrorLog("bk_test", "uncaughtException Out Of Memory");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("SuspendCount", "");
                    map.put("VirtualSize", "");
                    map.put("ResidentSize", "");
                    map.put("UserTime", "");
                    map.put("SystemTime", "");
                    BKCoreManager.createAnonymousEvent(eventType, BKProperties.BKEventSubType.BK_EVENT_OOM.getValue(), map, false);
                }
                BKUtilLogger.devV("sending crash report to server");
                CrashReporter.reportCrash(wrapper, contextRef.get());
            } catch (Exception e) {
                BKUtilLogger.devV("Issue in capturing crash report..", e);
            } finally {
                // The previous handler runs in every path, so the platform's normal crash handling
                // still takes place after the report.
                defaultHandler.uncaughtException(t, throwable);
            }
        }
    }

}
