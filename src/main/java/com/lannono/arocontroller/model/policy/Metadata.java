/*
 * Carries tenant, user, transaction and session identifiers, a timestamp and two string maps as a
 * JSON model that Gson maps through its @Expose and @SerializedName annotations. Callers fill it
 * through the six-argument constructor and setters, or Gson creates it with the no-argument
 * constructor and writes the fields itself.
 */
package com.lannono.arocontroller.model.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Metadata implements JsonModel {

    /**
     * No constructor or setter assigns this map, so it stays null unless Gson fills it while
     * deserializing.
     */
    @Expose
    @SerializedName("additionalContext")
    private Map<String, String> mAdditionalContext;

    @Expose
    @SerializedName("additionalMetadata")
    @Nullable
    private Map<String, String> mAdditionalMetadata;

    @Expose
    @SerializedName("externalSessionId")
    @Nullable
    private String mExternalSessionId;

    @Expose
    @SerializedName("tenantId")
    @Nullable
    private String mTenantId;

    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    @Expose
    @SerializedName("transactionId")
    @Nullable
    private String mTransactionId;

    @NonNull
    private String mTransactionType = "REPORTING";

    @Expose
    @SerializedName("userId")
    @Nullable
    private String mUserId;

    /**
     * Leaves both maps and all identifiers null, the timestamp at 0 and the transaction type at
     * REPORTING.
     */
    public Metadata() {
    }

    /**
     * Keeps the caller's map by reference, so later changes to it show here; additionalContext and
     * transaction type are not parameters and keep their defaults.
     */
    public Metadata(@Nullable String tenantId, @Nullable String userId, @Nullable String transactionId, @Nullable String externalSessionId, @Nullable Map<String, String> metadata, long timestamp) {
        this.mTenantId = tenantId;
        this.mUserId = userId;
        this.mTransactionId = transactionId;
        this.mExternalSessionId = externalSessionId;
        this.mAdditionalMetadata = metadata;
        this.mTimestamp = timestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalContext() {
        return this.mAdditionalContext;
    }

    @Nullable
    public Map<String, String> getAdditionalMetadata() {
        return this.mAdditionalMetadata;
    }

    @Nullable
    public String getExternalSessionId() {
        return this.mExternalSessionId;
    }

    @Nullable
    public String getTenantId() {
        return this.mTenantId;
    }

    /**
     * There is no setter, so the timestamp stays as constructed unless deserialization writes it.
     */
    public long getTimestamp() {
        return this.mTimestamp;
    }

    @Nullable
    public String getTransactionId() {
        return this.mTransactionId;
    }

    @NonNull
    public String getTransactionType() {
        return this.mTransactionType;
    }

    @Nullable
    public String getUserId() {
        return this.mUserId;
    }

    public void setAdditionalMetadata(@Nullable Map<String, String> additionalMetadata) {
        this.mAdditionalMetadata = additionalMetadata;
    }

    public void setExternalSessionId(@Nullable String externalSessionId) {
        this.mExternalSessionId = externalSessionId;
    }

    public void setTenantId(@Nullable String tenantId) {
        this.mTenantId = tenantId;
    }

    public void setTransactionId(@Nullable String transactionId) {
        this.mTransactionId = transactionId;
    }

    public void setTransactionType(@NonNull String transactionType) {
        this.mTransactionType = transactionType;
    }

    public void setUserId(@Nullable String userId) {
        this.mUserId = userId;
    }
}
