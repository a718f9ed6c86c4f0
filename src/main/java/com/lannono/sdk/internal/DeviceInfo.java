/*
 * Holds one device snapshot as a mutable bean that Gson turns into JSON, one field per reported
 * property under the key in its @SerializedName. Collection code fills it through the void
 * setters, through setFeatures, which returns the instance for chaining, and through
 * addFeatureCollectionDuration, which builds up a map one key at a time. No setter validates or
 * copies its argument, so each field holds whatever the last call stored. A field never set stays
 * null, or 0 for the long fields; features is the one exception, starting as an empty list.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceInfo implements JsonModel {
    @Expose
    @SerializedName("displays")
    private List<DisplayInfo> displays;
    @SerializedName("accessibilityOptions")
    @Expose
    @Nullable
    private AccessibilityState accessibilityOptions;
    @SerializedName("accessibilityServices")
    @Expose
    @Nullable
    private List<String> accessibilityServices;
    /**
     * The four storage values are primitive longs, so an unset one is 0 rather than null. Gson by
     * default skips null object fields but still writes these as 0, so a reader of the JSON can't
     * tell a value that was never collected from a real zero.
     */
    @SerializedName("internalMaxStorage")
    @Expose
    private long internalMaxStorage;
    @SerializedName("externalMaxStorage")
    @Expose
    private long externalMaxStorage;
    @SerializedName("internalStorageFree")
    @Expose
    private long internalStorageFree;
    @SerializedName("externalStorageFree")
    @Expose
    private long externalStorageFree;
    /**
     * Identifier-like values here use DeviceProperty, while board, hardware and securityPatch
     * below are bare Strings. The two groups therefore have different JSON shapes, and changing a
     * field's type changes what is sent.
     */
    @SerializedName("bluetoothMacAddress")
    @Expose
    @Nullable
    private DeviceProperty bluetoothMacAddress;
    @SerializedName("installedApplications")
    @Expose
    @Nullable
    private List<PackageVersion> installedApplications;
    @SerializedName("deviceTime")
    @Expose
    private TimeZoneInfo deviceTime;
    @SerializedName("networkInterfaces")
    @Expose
    @Nullable
    private List<NetworkInterfaceInfo> networkInterfaces;
    /**
     * A Set, so entries that repeat collapse to one. Gson writes it as a JSON array in the set's
     * own iteration order.
     */
    @SerializedName("rootCheckResults")
    @Expose
    @Nullable
    private Set<String> rootCheckResults;
    @SerializedName("board")
    @Expose
    @Nullable
    private String board;
    @SerializedName("hardware")
    @Expose
    @Nullable
    private String hardware;
    @SerializedName("securityPatch")
    @Expose
    @Nullable
    private String securityPatch;
    @SerializedName("screenInfo")
    @Expose
    @Nullable
    private ScreenInfo screenInfo;
    @SerializedName("uuid")
    @Expose
    @Nullable
    private DeviceProperty uuid;
    @SerializedName("trueId")
    @Expose
    @Nullable
    private DeviceProperty trueId;
    @SerializedName("instanceId")
    @Expose
    @Nullable
    private DeviceProperty instanceId;
    @SerializedName("advertisingId")
    @Expose
    @Nullable
    private DeviceProperty advertisingId;
    @SerializedName("kernelVersion")
    @Expose
    @Nullable
    private DeviceProperty kernelVersion;
    @SerializedName("presentationDisplayActive")
    @Expose
    private BooleanValue presentationDisplayActive;
    @SerializedName("developerOptionsEnabled")
    @Expose
    private BooleanValue developerOptionsEnabled;
    @SerializedName("currentWifiSsid")
    @Expose
    @Nullable
    private DeviceProperty currentWifiSsid;
    @SerializedName("currentWifiBssid")
    @Expose
    @Nullable
    private DeviceProperty currentWifiBssid;
    @SerializedName("currentWallpaper")
    @Expose
    @Nullable
    private DeviceProperty currentWallpaper;
    @SerializedName("brand")
    @Expose
    @Nullable
    private DeviceProperty brand;
    @SerializedName("model")
    @Expose
    @Nullable
    private DeviceProperty model;
    @SerializedName("os")
    @Expose
    @Nullable
    private DeviceProperty os;
    @SerializedName("currentRingtone")
    @Expose
    @Nullable
    private DeviceProperty currentRingtone;
    @SerializedName("isEmulator")
    @Expose
    @Nullable
    private BooleanValue isEmulator;
    @SerializedName("screenLockSet")
    @Expose
    @Nullable
    private BooleanValue screenLockSet;
    @SerializedName("language")
    @Expose
    @Nullable
    private DeviceProperty language;
    @SerializedName("ringtoneList")
    @Expose
    @Nullable
    private DeviceProperty ringtoneList;
    /**
     * Starts as an empty ArrayList; the 21 only reserves room and adds no elements. When
     * setFeatures is never called, the JSON shows an empty array here rather than omitting the
     * key.
     */
    @SerializedName("features")
    @NonNull
    @Expose
    private List<Feature> features = new ArrayList<>(21);
    @SerializedName("screenLockTimeoutMillis")
    @Expose
    @Nullable
    private ScreenLockTimeout screenLockTimeoutMillis;
    @SerializedName("simState")
    @Expose
    @Nullable
    private DeviceProperty simState;
    @SerializedName("wifiSleepPolicy")
    @Expose
    @Nullable
    private DeviceProperty wifiSleepPolicy;
    @SerializedName("currentInputMethod")
    @Expose
    @Nullable
    private DeviceProperty currentInputMethod;
    @SerializedName("httpUserAgent")
    @Expose
    @Nullable
    private DeviceProperty httpUserAgent;
    @SerializedName("isDebuggerAttached")
    @Expose
    @Nullable
    private BooleanValue isDebuggerAttached;
    @SerializedName("isHooked")
    @Expose
    @Nullable
    private BooleanValue isHooked;
    @SerializedName("passwordVisibility")
    @Expose
    @Nullable
    private BooleanValue passwordVisibility;
    /**
     * Stays null until the first addFeatureCollectionDuration call, so with Gson defaults the key
     * is absent from the JSON, not an empty object, when nothing was recorded.
     */
    @SerializedName("featureCollectionDurations")
    @Expose
    private Map<String, Long> featureCollectionDurations;
    /**
     * Primitive like the storage fields, so it reads 0 when never set. Its unit is whatever
     * callers pass, since nothing here converts it.
     */
    @SerializedName("collectionDuration")
    @Expose
    private long collectionDuration;

    /**
     * This and the other plain setters overwrite without any check. Passing null clears a value
     * set earlier and, with Gson defaults, removes its key from the output.
     */
    public void setCurrentWifiSsid(@Nullable DeviceProperty currentWifiSsid) {
        this.currentWifiSsid = currentWifiSsid;
    }

    public void setCurrentInputMethod(@Nullable DeviceProperty currentInputMethod) {
        this.currentInputMethod = currentInputMethod;
    }

    public void setOs(@Nullable DeviceProperty os) {
        this.os = os;
    }

    public void setInstanceId(@Nullable DeviceProperty instanceId) {
        this.instanceId = instanceId;
    }

    public void setCurrentWifiBssid(@Nullable DeviceProperty currentWifiBssid) {
        this.currentWifiBssid = currentWifiBssid;
    }

    public void setCurrentRingtone(@Nullable DeviceProperty currentRingtone) {
        this.currentRingtone = currentRingtone;
    }

    public void setCurrentWallpaper(@Nullable DeviceProperty currentWallpaper) {
        this.currentWallpaper = currentWallpaper;
    }

    public void setRingtoneList(@Nullable DeviceProperty ringtoneList) {
        this.ringtoneList = ringtoneList;
    }

    public void setWifiSleepPolicy(@Nullable DeviceProperty wifiSleepPolicy) {
        this.wifiSleepPolicy = wifiSleepPolicy;
    }

    public void setSimState(@Nullable DeviceProperty simState) {
        this.simState = simState;
    }

    public void setAdvertisingId(@Nullable DeviceProperty advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setBrand(@Nullable DeviceProperty brand) {
        this.brand = brand;
    }

    public void setLanguage(@Nullable DeviceProperty language) {
        this.language = language;
    }

    public void setKernelVersion(@Nullable DeviceProperty kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public DeviceInfo setFeatures(@NonNull List<Feature> features) {
        this.features = features;
        return this;
    }

    public void setHttpUserAgent(@Nullable DeviceProperty httpUserAgent) {
        this.httpUserAgent = httpUserAgent;
    }

    public void setBluetoothMacAddress(@Nullable DeviceProperty bluetoothMacAddress) {
        this.bluetoothMacAddress = bluetoothMacAddress;
    }

    public void setUuid(@Nullable DeviceProperty uuid) {
        this.uuid = uuid;
    }

    public void setIsEmulator(@Nullable BooleanValue isEmulator) {
        this.isEmulator = isEmulator;
    }

    public void setIsDebuggerAttached(@Nullable BooleanValue isDebuggerAttached) {
        this.isDebuggerAttached = isDebuggerAttached;
    }

    public void setPasswordVisibility(@Nullable BooleanValue passwordVisibility) {
        this.passwordVisibility = passwordVisibility;
    }

    public void setDeviceTime(@Nullable TimeZoneInfo deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setPresentationDisplayActive(@Nullable BooleanValue presentationDisplayActive) {
        this.presentationDisplayActive = presentationDisplayActive;
    }

    public void setModel(@Nullable DeviceProperty model) {
        this.model = model;
    }

    public void setInternalStorageFree(long internalStorageFree) {
        this.internalStorageFree = internalStorageFree;
    }

    public void setExternalMaxStorage(long externalMaxStorage) {
        this.externalMaxStorage = externalMaxStorage;
    }

    /**
     * Stores the caller's list reference, so adding to or clearing that list later changes what
     * this object serializes.
     */
    public void setNetworkInterfaces(@Nullable List<NetworkInterfaceInfo> networkInterfaces) {
        this.networkInterfaces = networkInterfaces;
    }

    public void setDisplays(@Nullable List<DisplayInfo> displays) {
        this.displays = displays;
    }

    public void setDeveloperOptionsEnabled(@Nullable BooleanValue developerOptionsEnabled) {
        this.developerOptionsEnabled = developerOptionsEnabled;
    }

    /**
     * Shares the list the same way setNetworkInterfaces does; setAccessibilityServices and
     * setRootCheckResults follow the same rule.
     */
    public void setInstalledApplications(@Nullable List<PackageVersion> installedApplications) {
        this.installedApplications = installedApplications;
    }

    public void setAccessibilityServices(@Nullable List<String> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setScreenLockSet(@Nullable BooleanValue screenLockSet) {
        this.screenLockSet = screenLockSet;
    }

    public void setScreenLockTimeoutMillis(@Nullable ScreenLockTimeout screenLockTimeoutMillis) {
        this.screenLockTimeoutMillis = screenLockTimeoutMillis;
    }

    public void setCollectionDuration(long collectionDuration) {
        this.collectionDuration = collectionDuration;
    }

    public void setHardware(@Nullable String hardware) {
        this.hardware = hardware;
    }

    /**
     * Creates the map on first use, so getFeatureCollectionDurations returns null before any call.
     * A repeated key replaces the earlier value, as HashMap.put does: adding "a" with 5 and then
     * "a" with 9 leaves one entry, "a" with 9, not 14. The lazy creation and the HashMap take no
     * lock, so calls from several threads need outside synchronization.
     */
    public void addFeatureCollectionDuration(@NonNull String key, long value) {
        if (featureCollectionDurations == null) {
            featureCollectionDurations = new HashMap<>();
        }
        featureCollectionDurations.put(key, value);
    }

    public void setExternalStorageFree(long externalStorageFree) {
        this.externalStorageFree = externalStorageFree;
    }

    public void setRootCheckResults(@Nullable Set<String> rootCheckResults) {
        this.rootCheckResults = rootCheckResults;
    }

    public void setBoard(@Nullable String board) {
        this.board = board;
    }

    public void setSecurityPatch(@Nullable String securityPatch) {
        this.securityPatch = securityPatch;
    }

    public void setInternalMaxStorage(long internalMaxStorage) {
        this.internalMaxStorage = internalMaxStorage;
    }

    public void setScreenInfo(@Nullable ScreenInfo screenInfo) {
        this.screenInfo = screenInfo;
    }

    public void setAccessibilityOptions(@Nullable AccessibilityState accessibilityOptions) {
        this.accessibilityOptions = accessibilityOptions;
    }

    public void setIsHooked(@Nullable BooleanValue isHooked) {
        this.isHooked = isHooked;
    }

    public void setTrueId(@Nullable DeviceProperty trueId) {
        this.trueId = trueId;
    }

    /**
     * This and the getters below return the stored object itself, so changes made through a
     * returned list, set or map alter this instance.
     */
    @Nullable
    public DeviceProperty getAdvertisingId() {
        return advertisingId;
    }

    @Nullable
    public DeviceProperty getCurrentWallpaper() {
        return currentWallpaper;
    }

    public TimeZoneInfo getDeviceTime() {
        return deviceTime;
    }

    @Nullable
    public List<NetworkInterfaceInfo> getNetworkInterfaces() {
        return networkInterfaces;
    }

    @Nullable
    public DeviceProperty getHttpUserAgent() {
        return httpUserAgent;
    }

    @Nullable
    public DeviceProperty getSimState() {
        return simState;
    }

    @Nullable
    public DeviceProperty getCurrentWifiSsid() {
        return currentWifiSsid;
    }

    @Nullable
    public DeviceProperty getBluetoothMacAddress() {
        return bluetoothMacAddress;
    }

    @Nullable
    public DeviceProperty getCurrentRingtone() {
        return currentRingtone;
    }

    @Nullable
    public DeviceProperty getInstanceId() {
        return instanceId;
    }

    @Nullable
    public DeviceProperty getTrueId() {
        return trueId;
    }

    @Nullable
    public DeviceProperty getKernelVersion() {
        return kernelVersion;
    }

    @Nullable
    public DeviceProperty getLanguage() {
        return language;
    }

    @Nullable
    public DeviceProperty getUuid() {
        return uuid;
    }

    /**
     * Returns the live list, not a copy, so adding to it adds to what gets serialized. It is
     * non-null only as long as setFeatures was never given null.
     */
    @NonNull
    public List<Feature> getFeatures() {
        return features;
    }

    @Nullable
    public DeviceProperty getModel() {
        return model;
    }

    @Nullable
    public DeviceProperty getBrand() {
        return brand;
    }

    @Nullable
    public DeviceProperty getOs() {
        return os;
    }

    @Nullable
    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    @Nullable
    public String getHardware() {
        return hardware;
    }

    /**
     * Returns 0 when setCollectionDuration was never called.
     */
    public long getCollectionDuration() {
        return collectionDuration;
    }

    @Nullable
    public BooleanValue getPresentationDisplayActive() {
        return presentationDisplayActive;
    }

    @Nullable
    public DeviceProperty getCurrentWifiBssid() {
        return currentWifiBssid;
    }

    @Nullable
    public String getSecurityPatch() {
        return securityPatch;
    }

    @Nullable
    public BooleanValue getDeveloperOptionsEnabled() {
        return developerOptionsEnabled;
    }

    /**
     * Like the other three storage getters, returns 0 when the matching setter was never called.
     */
    public long getExternalMaxStorage() {
        return externalMaxStorage;
    }

    @Nullable
    public Set<String> getRootCheckResults() {
        return rootCheckResults;
    }

    @Nullable
    public List<PackageVersion> getInstalledApplications() {
        return installedApplications;
    }

    @Nullable
    public String getBoard() {
        return board;
    }

    @Nullable
    public BooleanValue getIsEmulator() {
        return isEmulator;
    }

    @Nullable
    public BooleanValue getIsHooked() {
        return isHooked;
    }

    @Nullable
    public List<String> getAccessibilityServices() {
        return accessibilityServices;
    }

    public Map<String, Long> getFeatureCollectionDurations() {
        return featureCollectionDurations;
    }

    @Nullable
    public AccessibilityState getAccessibilityOptions() {
        return accessibilityOptions;
    }

    @Nullable
    public List<DisplayInfo> getDisplays() {
        return displays;
    }

    @Nullable
    public DeviceProperty getCurrentInputMethod() {
        return currentInputMethod;
    }

    @Nullable
    public BooleanValue getPasswordVisibility() {
        return passwordVisibility;
    }

    @Nullable
    public DeviceProperty getRingtoneList() {
        return ringtoneList;
    }

    @Nullable
    public BooleanValue getIsDebuggerAttached() {
        return isDebuggerAttached;
    }

    @Nullable
    public ScreenLockTimeout getScreenLockTimeoutMillis() {
        return screenLockTimeoutMillis;
    }

    @Nullable
    public DeviceProperty getWifiSleepPolicy() {
        return wifiSleepPolicy;
    }

    @Nullable
    public BooleanValue getScreenLockSet() {
        return screenLockSet;
    }

    public long getExternalStorageFree() {
        return externalStorageFree;
    }

    public long getInternalMaxStorage() {
        return internalMaxStorage;
    }

    public long getInternalStorageFree() {
        return internalStorageFree;
    }
}
