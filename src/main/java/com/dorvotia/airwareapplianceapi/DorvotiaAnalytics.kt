/*
 * Reports SDK usage, Bluetooth, connection, peripheral and error events to App Center Analytics
 * and Crashes through functions on a shared companion object. Constructing an instance decides
 * whether tracking is on and starts App Center. The track functions then turn their inputs into
 * type-label-value triples and pass them through internalTrackEvent, which drops repeats already
 * recorded in capturedEvents. updateAgentMetadata and deviceName feed the labels of connection and
 * failure events, and resetFilter clears that metadata and the duplicate list. The enable flag,
 * metadata and duplicate list live in the companion, so every instance and caller shares them.
 */
package com.dorvotia.airwareapplianceapi

import android.app.Application
import android.os.Build
import android.util.Log

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import kotlin.math.ceil

/**
 * Each construction reassigns the shared isEnabled, so the most recent instance decides tracking
 * for all companion calls; enable = false turns tracking off without touching App Center.
 */
class DorvotiaAnalytics(application: Application, sdkType: SdkType, enable: Boolean = true) {
    private val LogLevel = 8

    companion object {
        /**
         * A log tag used by this class.
         */
        const val TAG: String = "DorvotiaAnalytics"

        private const val APPCENTER_SDK_KEY = "<APPCENTER_SDK_KEY>"

        // True if the analytics data has been generated
        private var analyticsGenerated = false

        /**
         * Checked, directly or through internalTrackEvent, by every track function before sending;
         * reassigned by each constructor run, and callers may also set it since it is public.
         */
        var isEnabled = true

        /**
         * When true, internalTrackEvent sends each type-label-value name at most once until
         * resetFilter empties capturedEvents.
         */
        var filterDuplicates = true

        private const val debugLogging = false

        private var agentLocation = ""

        private var agentVersion = ""

        /**
         * Appended to failure labels by trackBluetoothEvent and trackConnectionEvent; callers
         * assign it directly.
         */
        var deviceName = ""

        // Analytics events logged to ApplicationCenter - do not log duplicates
        private var capturedEvents: MutableList<String> = mutableListOf()

        /**
         * The constructor folds this result into isEnabled, so a blank key keeps App Center from
         * starting and disables tracking.
         */
        fun hasAppCenterKey(): Boolean {
            if (APPCENTER_SDK_KEY.isBlank()) {
                Log.e(
                    TAG,
                    "AppCenter reporting is disabled - " +
                            "appcenter_sdk_key was not defined in gradle.properties"
                )
                return false
            }
            return true
        }

        fun hasAppCenterClass(): Boolean {
            return true
        }

        fun updateAgentMetadata(location: String, version: String) {
            // The stored location and version are read only by trackConnectionEvent, which turns
            // them into per-version and per-location labels; resetFilter blanks them again.
            agentLocation = location
            // Only include the major and minor version components
            agentVersion = version
            // For example, "1.11.3" becomes "1.11.x" and "0.15.2" becomes "0.15.x", while "1.12.0"
            // and "2.0.0" are kept whole. Versions with fewer than three parts or non-numeric parts
            // are kept as given.
            val versionSplit = version.split(".")
            // Assuming versions are always Major.Minor.*
            if (versionSplit.count() >= 3) {
                val major = versionSplit[0].toIntOrNull()
                val minor = versionSplit[1].toIntOrNull()
                // Collapse to Major.Minor.x below 1.12
                if (major != null && minor != null && !(major > 1 || (major == 1 && minor >= 12))) {
                    agentVersion = major.toString() + "." + minor.toString() + ".x"
                }
            }
        }

        /**
         * Converts a nanosecond duration into a coarse bucket label so repeated events share a
         * small set of values; null or negative input gives null, which callers treat as nothing
         * to report. Seconds are truncated by integer division, e.g. 1_900_000_000 ns is 1 s and
         * gives "< 2s", while 7_000_000_000 ns gives "5-10s".
         */
        private fun durationString(duration: Long?): String? {
            if (duration != null && duration > -1) {
                // This should usually contain the number of minutes or seconds elapsed and is organized to be easily reported
                // Analytics buckets
                val durationSec: Long = duration / 1000000000 //nano seconds
                if (durationSec < 1) {
                    return "0s"
                }
                if(durationSec < 2){
                    return "< 2s"
                }
                if (durationSec < 5) {
                    return "< 5s"
                }
                if (durationSec < 10) {
                    return "5-10s"
                }
                if (durationSec < 60) {
                    return "< 1min"
                }
                // A minute or more rounds up to whole minutes: 61 s gives ceil(1.017) = 2, so "2
                // min", and 120 s also gives "2 min".
                val min = ceil((durationSec.toDouble()) / 60f)
                return "${min.toInt()} min"
            }
            return null
        }

        /**
         * The combined name serves only duplicate filtering; App Center receives the type as the
         * event name and a single label-to-value property. The name is added to capturedEvents
         * even when filterDuplicates is false, so turning the filter on later also suppresses
         * names already sent.
         */
        @Suppress("SameParameterValue")
        private fun internalTrackEvent(logLevel: Int, type: SdkEventType, label: String, value: String) {
            // Combine the label and value with a separator to create a unique name
            val name: String = "$type-$label-$value"
            if (debugLogging) {
                Log.d(TAG, "trackEvent $name tracked=$isEnabled")
            }
            if (isEnabled) {
                if (filterDuplicates && capturedEvents.contains(name)) {
                    if (debugLogging) {
                        Log.d(TAG, "trackEvent skipping already recorded event $name")
                    }
                    return
                }
                capturedEvents.add(name)
                val properties: MutableMap<String, String> = HashMap()
                properties[label] = value
                Analytics.trackEvent(type.toString(), properties, logLevel)
            }
        }

        /**
         * Not supported in this build; only logs an error.
         */
        fun generateAnalytics() {
            Log.e(TAG, "generateAnalytics can only be called in debug builds")
        }

        private fun testCrash(): Boolean {
            return false
        }

        /**
         * Leaves isEnabled and filterDuplicates as they are; afterwards every event name can be
         * sent once more, and connection events lose their version and location labels until
         * updateAgentMetadata runs again.
         */
        fun resetFilter(){
            agentLocation = ""
            agentVersion = ""
            capturedEvents.clear()
        }
        /**
         * Track bluetooth scan event
         */
        fun trackBluetoothEvent(bluetoothEvent: SdkEventValue, scanTimeNs: Long? = null) {
            val type = SdkEventType.BLUETOOTH
            internalTrackEvent(
                1,
                type,
                SdkEventName.BLUETOOTH_SCAN.toString(),
                bluetoothEvent.toString()
            )
            if (isEnabled) {
                val scanTime: String? = durationString(scanTimeNs)
                if (scanTime != null) {
                    internalTrackEvent(
                        1,
                        type,
                        SdkEventName.BLUETOOTH_TIME.toString(),
                        scanTime
                    )
                }
                // The label and device name are the same for every timeout, so with the filter on
                // only the first timeout per device is reported until resetFilter.
                if (bluetoothEvent === SdkEventValue.BLUETOOTH_SCAN_TIMEOUT) {
                    // Track scan timeouts by device name
                    internalTrackEvent(
                        1,
                        type,
                        SdkEventName.FAILED_BY_APPLIANCE.toString(),
                        deviceName
                    )
                }
            }
        }

        /**
         * Track connection events
         */
        fun trackConnectionEvent(connectionStatus: ConnectionStatus, connectTime: Long?) {
            // Every call reports the status and a V-All entry, plus a per-version entry when
            // agentVersion is set; statuses other than success, disconnect and session end are
            // also reported under the location and device name when agentLocation is set.
            if (isEnabled) {
                val type = SdkEventType.CONNECTION
                internalTrackEvent(
                    1,
                    type,
                    SdkEventName.CONNECTION_STATUS.description,
                    connectionStatus.toString()
                )
                // Only a successful connection adds a completion count and, when connectTime is
                // non-null and not negative, a bucketed connection time.
                if (connectionStatus === ConnectionStatus.CONNECTION_SUCCESSFUL) {
                    internalTrackEvent(
                        1,
                        type,
                        SdkEventName.COMPLETION_COUNT.toString(),
                        SdkEventValue.COMPLETION_CONNECTION.toString()
                    )
                    val scanTime: String? = durationString(connectTime)
                    if (scanTime != null) internalTrackEvent(
                        1,
                        type,
                        SdkEventName.CONNECTION_TIME.toString(),
                        scanTime
                    )
                }

                // Track all versions by status
                internalTrackEvent(1, type, "V-All", connectionStatus.toString())

                // Track using the version by status
                if (agentVersion.isNotBlank()) {
                    // For example, after updateAgentMetadata with version "1.11.3" the label is
                    // "V-1.11.x", so patch releases below 1.12 are grouped together.
                    internalTrackEvent(1, type, "V-$agentVersion", connectionStatus.toString())
                }

                // Track failures using the version by appliance location
                if (agentLocation.isNotBlank()
                    && connectionStatus !== ConnectionStatus.CONNECTION_SUCCESSFUL
                    && connectionStatus !== ConnectionStatus.DISCONNECTED
                    && connectionStatus !== ConnectionStatus.SESSION_ENDED
                ) internalTrackEvent(
                    1,
                    type,
                    SdkEventName.FAILED_BY_APPLIANCE.toString(),
                    "$agentLocation-$deviceName"
                )
            }
        }

        /**
         * Track the provided exception. Custom properties are optional.
         */
        fun trackHandledException(e: Exception?, propertyName: String, propertyValue: String = "") {
            if (isEnabled) {
                // An exception wins over propertyValue; an exception without a message, or no
                // exception with a blank propertyValue, falls back to SdkEventValue.TRUE.
                val value: String = if (e != null) {   // exception always take precedence
                    e.message ?: SdkEventValue.TRUE.toString()
                } else if (propertyValue.isBlank()) {
                    SdkEventValue.TRUE.toString()
                } else propertyValue
                internalTrackEvent(2, SdkEventType.HANDLED_EXCEPTION, propertyName, value)
            }
        }


        /**
         * Track peripheral event
         */
        fun trackPeripheralEvent(
            eventType: SdkEventType,
            eventName: SdkEventName,
            eventValue: SdkEventValue
        ) {
            // Only completed and error values produce an event, and both go under the connection
            // completion-count label; any other value sends nothing.
            if (eventValue === SdkEventValue.PERIPHERAL_COMPLETED || eventValue === SdkEventValue.PERIPHERAL_ERROR) {
                // All errors are counted as completed sessions
                internalTrackEvent(
                    1,
                    SdkEventType.CONNECTION,
                    SdkEventName.COMPLETION_COUNT.toString(),
                    eventValue.toString()
                )
            }
        }

        /**
         * Track the provided exception.
         */
        fun trackException(e: Exception?) {
            // Goes straight to Crashes without duplicate filtering, so each call with a non-null
            // exception is reported.
            if (isEnabled && e != null) {
                Crashes.trackError(e)
            }
        }

        /**
         * Track SDK initialization
         */
        fun trackSdkInit(appName: String, sdkType: SdkType) {
            if (debugLogging) Log.d(TAG, "trackEvent sdkInit $appName tracked=$isEnabled")
            // Both events call Analytics directly, bypassing capturedEvents, so every call is
            // reported again; the first is keyed "App", the second by the app name with the
            // Android API level as value.
            if (isEnabled) {
                val details: MutableMap<String, String> = HashMap()
                details["App"] = "$appName Sdk 1.4.5.0"
                Analytics.trackEvent(SdkEventType.SDK.toString(), details, 2)
                val apiDetails: MutableMap<String, String> = HashMap()
                apiDetails[appName] = "Android API " + Build.VERSION.SDK_INT
                Analytics.trackEvent(SdkEventType.SDK.toString(), apiDetails, 1)
            }
        }
    }

    init {
        // hasAppCenterClass always returns true, so only the enable argument and the key check
        // decide.
        isEnabled = (enable && hasAppCenterKey() && hasAppCenterClass())
        if (isEnabled) {
            // If not already started, we start AppCenter now.
            try {
                // If App Center was already configured this only logs, then still applies the log
                // level and reports SDK init.
                if (AppCenter.isConfigured()) {
                    Log.e(TAG, "AppCenter is already configured")
                } else AppCenter.start(
                    application,
                    APPCENTER_SDK_KEY,
                    Analytics::class.java,
                    Crashes::class.java
                )
                AppCenter.setLogLevel(LogLevel)
                trackSdkInit(application.packageName, sdkType)
            } catch (e: Exception) {
                // A failure in start, setLogLevel or trackSdkInit is logged and not rethrown, so
                // construction does not fail from this block.
                Log.e(TAG, "AppCenter.start failed", e)
            }
        }
    }
}
