/*
 * Holds app and SDK identity fields that Gson writes to JSON under their @SerializedName keys;
 * @Expose matters when Gson is set to skip unannotated fields.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SdkClientInfo implements JsonModel {

    @Expose
    @SerializedName("appName")
    @Nullable
    private final String appName;

    @Expose
    @SerializedName("appVersion")
    @NonNull
    private final String appVersion;

    @Expose
    @SerializedName("bundleId")
    @NonNull
    private final String bundleId;

    @Expose
    @SerializedName("certificateHash")
    @NonNull
    private final String certificateHash;

    /**
     * Set at declaration rather than by the constructor, so every instance reports the same SDK
     * version.
     */
    @Expose
    @SerializedName("sdkVersion")
    @NonNull
    private final String sdkVersion = "5.23.0.1237656406.";

    /**
     * The parameter order puts bundleId before appVersion, which differs from the field order.
     */
    public SdkClientInfo(@Nullable String appName, @NonNull String bundleId, @NonNull String appVersion, @NonNull String certificateHash) {
        this.appName = appName;
        this.bundleId = bundleId;
        this.appVersion = appVersion;
        this.certificateHash = certificateHash;
    }
}
