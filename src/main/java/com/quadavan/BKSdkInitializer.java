/*
 * Abstract SDK setup base. initContext must run first because it sets appContext and dbOperations.
 * saveLaunchConfig copies correctly typed launch options into preferences, deletes the database
 * when the application ID changes and ensures a user ID exists. startAuthentication keeps the
 * bundle and callback, then queries stored preferences (query type 3). dbListener compares the
 * stored AppId and OwnerId with the launch bundle and passes the outcome to the subclass through
 * onAppStatusResult.
 */
package com.quadavan;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadavan.activitymanager.ActivityManager;
import com.quadavan.analytics.SessionTracker;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.core.log.CoreLogger;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.PrefsManager;

import java.util.ArrayList;
import java.util.UUID;

public abstract class BKSdkInitializer implements BKProperties {
	public Context appContext = null;
	public AnalyticsOperations dbOperations = null;
	public Bundle launchBundle;
	public BKAuthCallback authCallback;
	public ActivityManager eventManager;
	/**
	 * Only the first row is read. Each outcome gives onAppStatusResult its flags: no rows gives
	 * (false, false, false); both IDs matching gives (true, true, stored AppStatus); any mismatch
	 * gives (true, false, false). Other query types are ignored. It reads launchBundle and
	 * authCallback, so startAuthentication must have set them.
	 */
	public final DatabaseCallback dbListener = new DatabaseCallback() {
		@Override
		public void onResult(ArrayList<ContentValues> data, byte success, int querytype) {
			// Query type 3 is the stored authentication preferences
			if(querytype == 3){
				if(data != null&& data.size()> 0){
					// Both the application ID and the owner ID must match, compared
					// case-insensitively, so "ABC" matches a stored "abc".
					if(launchBundle.getString("bkApplicationID").equalsIgnoreCase(data.get(0).get("AppId").toString()) &&
							launchBundle.getString("bkApplicationOwnerID").equalsIgnoreCase(data.get(0).get("OwnerId").toString())){
						// Boolean.parseBoolean returns true only for "true" in any case, so a
						// stored "1" or "yes" counts as false.
						String appStatus = data.get(0).get("AppStatus").toString();
						BKUtilLogger.showDebugLog("bk_test", "App status from DB match ====="+appStatus);
						onAppStatusResult(true,true, Boolean.parseBoolean(appStatus),launchBundle, authCallback);
					}else{
						BKUtilLogger.showDebugLog("bk_test", "App Status from DB mismatch=========false");
						onAppStatusResult(true,false,false,launchBundle, authCallback);
					}
				}else{
					BKUtilLogger.showErrorLog("bk_test", "App Status from DB=========false");
					onAppStatusResult(false, false , false,launchBundle, authCallback);
				}
			}
		}


	};
	/**
	 * Returns true only when the stored "BKLicenseType" equals "lite", ignoring case. A missing
	 * value reads as "" and gives false, and so does any exception.
	 */
	public static boolean isLicenseTypeLite(Context context) {
		try {

		  String planType = PrefsManager.getInstance(context).getString("BKLicenseType", "");

			if (planType.equalsIgnoreCase("lite"))
				return true;

			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * licensePlan is stored under "BKLicenseType", which isLicenseTypeLite reads, and
	 * licenseProfile under "BKLicensePlan". Any exception is ignored.
	 */
	public static void saveLicenseData(Context context, String licensePlan,
			String licenseProfile) {
		try {
			PrefsManager.getInstance(context).putString(
					"BKLicenseType", licensePlan);
			PrefsManager.getInstance(context).putString(
					"BKLicensePlan", licenseProfile);
		} catch (Exception e) {
		}
	}

	public final void setUserRegistered() {
		BKCoreManager.getInstance().createAppInstallEvent = true;
	}

	/**
	 * A random UUID is created only when no non-empty "User_Id" is stored, so the ID and the
	 * install-event flag are set once until that preference is cleared.
	 */
	public void ensureUserId(Context context) {
		if (TextUtils.isEmpty(PrefsManager.getInstance(context).getString("User_Id",
				""))) {

			String userid = UUID.randomUUID().toString();
			PrefsManager.getInstance(context).putString("User_Id",
					userid);

			setUserRegistered();
		}
	}

	/**
	 * Each key is copied only if it is present with the expected type, String or Boolean. A key
	 * with another type is skipped and the earlier stored value stays.
	 */
	public void saveLaunchConfig(Bundle launchOptions, Context context) {
		final PrefsManager prefsManager = PrefsManager.getInstance(context);
		if (launchOptions.containsKey("bkApplicationID")&& launchOptions.get("bkApplicationID") instanceof String) {
			String appKey = launchOptions
					.getString("bkApplicationID");
			String oldAppKey = prefsManager.getString(
					"bkApplicationID", "");
			// The database is deleted only when an earlier ID exists and differs, ignoring case.
			// On a first launch the stored value is "" and nothing is deleted, and a change from
			// "abc" to "ABC" also keeps it.
			if (!oldAppKey.isEmpty() && !oldAppKey.equalsIgnoreCase(appKey)) {
				context.deleteDatabase("QuadaVan");
				BKUtilLogger.showInfoLog("bk_test",
						"App id changed clearing db");
			}
			prefsManager.putString("bkApplicationID",
					appKey);
		}
		if (launchOptions.containsKey("bkApplicationOwnerID")&& launchOptions.get("bkApplicationOwnerID") instanceof String) {
			String appOwnerKey = launchOptions
					.getString("bkApplicationOwnerID");
			prefsManager.putString(
					"bkApplicationOwnerID", appOwnerKey);

		}
		if (launchOptions
				.containsKey("bkApplicationLaunchOptions")&& launchOptions.get("bkApplicationLaunchOptions") instanceof String) {
			String launchOption = launchOptions
					.getString("bkApplicationLaunchOptions");
			prefsManager.putString(
					"bkApplicationLaunchOptions", launchOption);
		}

		if (launchOptions
				.containsKey("bkDebugLogger")&& launchOptions.get("bkDebugLogger") instanceof Boolean) {
			boolean debug = launchOptions
					.getBoolean("bkDebugLogger");
			prefsManager.putBoolean(
					"bkDebugLogger", debug);
			// Besides being persisted, the debug flag takes effect at once in the core manager.
			BKCoreManager.getInstance().loggingEnabled = debug;
		}

		if (launchOptions
				.containsKey("bkUseCellularData")&& launchOptions.get("bkUseCellularData") instanceof Boolean) {
			boolean cellularData = launchOptions
					.getBoolean("bkUseCellularData");
			prefsManager
					.putBoolean("bkUseCellularData",
							cellularData);
		}

		if (launchOptions
				.containsKey("bkFetchLocation")&& launchOptions.get("bkFetchLocation") instanceof Boolean) {
			boolean fetchLocation = launchOptions.getBoolean("bkFetchLocation");
			prefsManager.putBoolean("bkFetchLocation", fetchLocation);
		}

		if (launchOptions
				.containsKey("bkStorageAppMemory") && launchOptions.get("bkStorageAppMemory") instanceof Boolean) {
			boolean storageMemory = launchOptions.getBoolean("bkStorageAppMemory");
			prefsManager.putBoolean("bkStorageAppMemory", storageMemory);
		}
		if (launchOptions
				.containsKey("bkExceptionHandler") && launchOptions.get("bkExceptionHandler") instanceof Boolean) {
			prefsManager.putBoolean(
					"bkExceptionHandler",
					launchOptions
							.getBoolean("bkExceptionHandler"));
		}
		// Runs whatever keys were supplied, so a user ID exists after every call.
		ensureUserId(context);
	}

	/**
	 * dbOperations comes from initContext, which must have run first. The result reaches the
	 * subclass through dbListener and onAppStatusResult, not through a return value.
	 */
	public void startAuthentication(final Bundle launchOptions,
										final BKAuthCallback listener) {
		launchBundle = launchOptions;
		authCallback = listener;
		dbOperations.queryPreferences(3,dbListener);
	}

	/**
	 * Returns true only when both IDs are present and non-empty. For example, ID "x" with owner ""
	 * gives false. A non-String value makes getString return null, which TextUtils.isEmpty also
	 * treats as empty.
	 */
	public boolean hasValidCredentials(Bundle launchOptions) {
		boolean status = false;
		if (launchOptions == null) {
			return false;
		}
		if (launchOptions.containsKey("bkApplicationID") &&
				launchOptions.containsKey("bkApplicationOwnerID")) {
			status =  true;
		}

		if((launchOptions.containsKey("bkApplicationID") &&
				TextUtils.isEmpty(launchOptions.getString("bkApplicationID")))||
				(launchOptions.containsKey("bkApplicationOwnerID")&&
						TextUtils.isEmpty(launchOptions.getString("bkApplicationOwnerID")))){
			status = false;
		}
		return status;
	}

	/**
	 * If getting the application context throws, appContext stays null, and isContextAvailable and
	 * checkInitialized then report false.
	 */
	public void initContext(Context context) {
		try {
			appContext = context.getApplicationContext();
		} catch (Exception e) {
		}
		try {
			dbOperations = new AnalyticsOperations(appContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Uses appContext, so initContext must have run before this.
	 */
	public void initialiseAnalytics(Bundle launchOptions){
		SessionTracker.getInstance(appContext).onApplicationLaunch(launchOptions);
		BKUtilLogger.showInfoLog("bk_test", " in initialiseAnalyticsEngine");
	}

	public boolean isContextAvailable() {
		if (appContext != null) {
			return true;
		}
		return false;
	}
	public abstract void onAppStatusResult(boolean result,boolean isMatch,boolean appStatus,Bundle launchOptions, BKAuthCallback listener);
	public void resetSession() {
		BKCoreManager.getInstance().currentPage = "Launch";
		BKCoreManager.getInstance().pendingInboxIds.clear();
	}

	/**
	 * Checks only that appContext is set; the initialized field is not consulted.
	 */
	public boolean checkInitialized() {
		boolean result = isContextAvailable();
		if (!result) {
			CoreLogger.log("BK not initialized properly.");
		}
		return result;
	}
	public boolean initialized = false;
}
