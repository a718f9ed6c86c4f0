/*
 * Holds a collection configuration read from or written as JSON: nested collection settings,
 * platform, SDK id, tenant id and a token. No constructor or setter here sets platform or SDK id,
 * so they only get values when a JSON library fills the fields reflectively. The second
 * constructor instead builds the settings object from its flag, sample rate and noise parameters.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

public class CollectionConfig implements JsonModel {
    @SerializedName("collectionSettings")
    @Nullable
    private CollectionSettings mCollectionSettings;
    @SerializedName("platform")
    @Nullable
    private String mPlatform;
    @SerializedName("sdkId")
    @Nullable
    private String mSdkId;
    @SerializedName("tenantId")
    @Nullable
    private String mTenantId;
    @Nullable
    private String mToken;

    public CollectionConfig() {
    }

    @Nullable
    public String getToken() {
        return this.mToken;
    }

    public CollectionConfig(boolean isCollectionActive, @Nullable String tenantId, @Nullable String token, float sampleRate, NoiseParameters noiseParameters) {
        this.mTenantId = tenantId;
        this.mToken = token;
        // Platform and SDK id stay null on this path.
        this.mCollectionSettings = new CollectionSettings(isCollectionActive, sampleRate, noiseParameters);
    }

    public void setToken(@NonNull String token) {
        this.mToken = token;
    }

    /**
     * Sets only the settings; tenant id, token, platform and SDK id all stay null.
     */
    public CollectionConfig(@NonNull CollectionSettings collectionSettings) {
        this.mCollectionSettings = collectionSettings;
    }

    @Nullable
    public String getSdkId() {
        return this.mSdkId;
    }

    @Nullable
    public String getTenantId() {
        return this.mTenantId;
    }

    @Override
    @NonNull
    public String toString() {
        // Leaves out mToken, so logging this object does not print the token.
        return "CollectionConfig{mCollectionSettings=" + this.mCollectionSettings + ", mPlatform='" + this.mPlatform + '\'' + ", mSdkId='" + this.mSdkId + '\'' + ", mTenantId='" + this.mTenantId + '\'' + '}';
    }

    @Nullable
    public CollectionSettings getCollectionSettings() {
        return this.mCollectionSettings;
    }
}
