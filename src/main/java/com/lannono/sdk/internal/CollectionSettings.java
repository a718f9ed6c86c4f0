/*
 * Holds the data-collection configuration, either read from JSON through the Gson field names or
 * built with the three-argument constructor. It carries a timeout in seconds, a list of switch
 * names, optional location noise parameters and an optional array of super-hash settings. Each
 * switch is one of the string constants below, and a feature counts as on when its name appears in
 * the list. Location and behavior also need the profiling switch to be present. A null switch list
 * is treated everywhere as an empty one, so no feature reads as on.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollectionSettings implements JsonModel {
    /**
     * These three switch names gate the others. isLocationEnabled and isBehaviorEnabled return
     * false unless PROFILING_ENABLED is also in the list.
     */
    private static final String PROFILING_ENABLED = "profilingEnabled";
    private static final String LOCATION_ENABLED = "locationEnabled";
    private static final String BEHAVIOR_ENABLED = "behaviorEnabled";
    /**
     * The public constants name individually collected values. Any of them can appear as an entry
     * in the switch list.
     */
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String OS = "os";
    public static final String KERNEL_VERSION = "kernelVersion";
    public static final String HTTP_USER_AGENT = "httpUserAgent";
    public static final String UUID = "uuid";
    public static final String ADVERTISING_ID = "advertisingId";
    public static final String BLUETOOTH_MAC_ADDRESS = "bluetoothMacAddress";
    public static final String SIM_STATE = "simState";
    public static final String CURRENT_WIFI_SSID = "currentWifiSsid";
    public static final String CURRENT_WIFI_BSSID = "currentWifiBssid";
    public static final String LANGUAGE = "language";
    public static final String DEVICE_TIME = "deviceTime";
    public static final String CURRENT_WALLPAPER = "currentWallpaper";
    public static final String CURRENT_RINGTONE = "currentRingtone";
    public static final String CURRENT_INPUT_METHOD = "currentInputMethod";
    public static final String INSTALLED_APPLICATIONS = "installedApplications";
    public static final String PASSWORD_VISIBILITY = "passwordVisibility";
    public static final String WIFI_SLEEP_POLICY = "wifiSleepPolicy";
    public static final String EXTERNAL_MAX_STORAGE = "externalMaxStorage";
    public static final String EXTERNAL_STORAGE_FREE = "externalStorageFree";
    public static final String INTERNAL_MAX_STORAGE = "internalMaxStorage";
    public static final String INTERNAL_STORAGE_FREE = "internalStorageFree";
    public static final String NETWORK_INTERFACES = "networkInterfaces";
    public static final String SCREEN_INFO = "screenInfo";
    public static final String HARDWARE = "hardware";
    /**
     * IS_EMULATOR, DEVELOPER_OPTIONS_ENABLED, PRESENTATION_DISPLAY_ACTIVE, IS_DEBUGGER_ATTACHED,
     * DISPLAYS and the constants below from IS_HOOKED on, except those in the default list, are
     * left out of the constructor's list. They are switched on only through setSwitches or a
     * deserialized "switches" array.
     */
    public static final String IS_EMULATOR = "isEmulator";
    public static final String DEVELOPER_OPTIONS_ENABLED = "developerOptionsEnabled";
    public static final String PRESENTATION_DISPLAY_ACTIVE = "presentationDisplayActive";
    public static final String IS_DEBUGGER_ATTACHED = "isDebuggerAttached";
    public static final String DISPLAYS = "displays";
    public static final String ROOT_CHECK_RESULTS = "rootCheckResults";

    public static final String IS_HOOKED = "isHooked";

    public static final String RINGTONE_LIST = "ringtoneList";
    public static final String SECURITY_PATCH = "securityPatch";
    public static final String TRUE_ID = "trueId";
    public static final String SCREEN_LOCK_SET = "screenLockSet";
    public static final String BOARD = "board";
    public static final String ACCESSIBILITY_OPTIONS = "accessibilityOptions";
    public static final String ACCESSIBILITY_SERVICES = "accessibilityServices";
    public static final String SCREEN_LOCK_TIMEOUT_MILLIS = "screenLockTimeoutMillis";
    public static final String INSTANCE_ID = "instanceId";
    public static final String FEATURES = "features";
    public static final String COLLECTION_DURATION = "collectionDuration";
    public static final String FEATURE_COLLECTION_DURATIONS = "featureCollectionDurations";

    /**
     * Read from the JSON key "collectionTimeout". It stays 0 when the key is missing or the
     * no-argument constructor is used.
     */
    @SerializedName("collectionTimeout")
    private float mCollectionTimeoutSeconds;

    /**
     * Null when the JSON omits "switches". Readers go through getSwitches or the isXEnabled
     * checks, which both handle null.
     */
    @SerializedName("switches")
    @Nullable
    private List<String> mSwitches;

    @SerializedName("location")
    @Nullable
    private NoiseParameters mLocationSettings;

    /**
     * May be null. toString then prints "null" through Arrays.toString rather than throwing.
     */
    @SerializedName("superHash")
    @Nullable
    private SuperHash[] mSuperHashSettings;

    /**
     * Gson and plain callers use this constructor. Every field keeps its default: a timeout of 0
     * and null for the rest.
     */
    public CollectionSettings() {}

    /**
     * Replaces the whole list, and null is allowed. With null or an empty list, every isXEnabled
     * check returns false.
     */
    public void setSwitches(@Nullable final List<String> switches) {
        mSwitches = switches;
    }

    /**
     * When canCollect is false, the timeout and location are still stored, but no switch is
     * granted.
     */
    public CollectionSettings( final boolean canCollect, final float timeoutSeconds, @Nullable final NoiseParameters location ) {
        mCollectionTimeoutSeconds = timeoutSeconds;
        mLocationSettings = location;

        if (!canCollect) {
            // Uses an empty immutable list rather than null, so getSwitches returns it directly
            // and isProfilingEnabled is false.
            mSwitches = Collections.emptyList();
            return;
        }

        // Arrays.asList gives a fixed-size list: add or remove on the list returned by getSwitches
        // throws UnsupportedOperationException. The three gate switches are included, so all three
        // isXEnabled checks return true.
        mSwitches = Arrays.asList(
                PROFILING_ENABLED,
                LOCATION_ENABLED,
                BEHAVIOR_ENABLED,
                BRAND,
                MODEL,
                OS,
                KERNEL_VERSION,
                HTTP_USER_AGENT,
                UUID,
                ADVERTISING_ID,
                BLUETOOTH_MAC_ADDRESS,
                SIM_STATE,
                CURRENT_WIFI_SSID,
                CURRENT_WIFI_BSSID,
                LANGUAGE,
                DEVICE_TIME,
                CURRENT_WALLPAPER,
                CURRENT_RINGTONE,
                CURRENT_INPUT_METHOD,
                SCREEN_LOCK_TIMEOUT_MILLIS,
                PASSWORD_VISIBILITY,
                WIFI_SLEEP_POLICY,
                EXTERNAL_MAX_STORAGE,
                INTERNAL_MAX_STORAGE,
                EXTERNAL_STORAGE_FREE,
                INTERNAL_STORAGE_FREE,
                ACCESSIBILITY_OPTIONS,
                SCREEN_LOCK_SET,
                ROOT_CHECK_RESULTS,
                NETWORK_INTERFACES,
                RINGTONE_LIST,
                INSTALLED_APPLICATIONS,
                ACCESSIBILITY_SERVICES,
                SCREEN_INFO,
                BOARD,
                SECURITY_PATCH,
                HARDWARE
        );
    }

    /**
     * Returned in seconds as stored, for example 2.5 for a "collectionTimeout" of 2.5.
     */
    public float getCollectionTimeout() {
        return mCollectionTimeoutSeconds;
    }

    @Nullable
    public SuperHash[] getSuperHashes() {
        return mSuperHashSettings;
    }

    @Nullable
    public NoiseParameters getLocation() {
        return mLocationSettings;
    }

    /**
     * Membership check by string equality. For example, ["brand"] gives false, and
     * ["profilingEnabled"] gives true.
     */
    public boolean isProfilingEnabled() {
        return mSwitches != null && mSwitches.contains(PROFILING_ENABLED);
    }

    /**
     * Needs both switches. ["locationEnabled"] alone gives false, and
     * ["profilingEnabled","locationEnabled"] gives true.
     */
    public boolean isLocationEnabled() {
        return isProfilingEnabled() && mSwitches != null && mSwitches.contains(LOCATION_ENABLED);
    }

    /**
     * Follows the same rule as location: ["behaviorEnabled"] without "profilingEnabled" gives
     * false.
     */
    public boolean isBehaviorEnabled() {
        return isProfilingEnabled() && mSwitches != null && mSwitches.contains(BEHAVIOR_ENABLED);
    }

    @NonNull
    public List<String> getSwitches() {
        // Returns the stored list itself when one is set, so changes made through it reach this
        // object.
        return mSwitches != null ? mSwitches : Collections.emptyList();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the field names as declared and expands the array contents.
        return "CollectionSettings{" +
                "mCollectionTimeoutSeconds=" + mCollectionTimeoutSeconds +
                ", mSwitches=" + mSwitches +
                ", mLocationSettings=" + mLocationSettings +
                ", mSuperHashSettings=" + Arrays.toString(mSuperHashSettings) +
                '}';
    }

}
