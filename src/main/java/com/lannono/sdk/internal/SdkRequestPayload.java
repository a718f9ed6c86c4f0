/*
 * Request model for Gson in which every field except timestampMillis carries @Expose and a
 * serialized name. Several setters and all three apply methods return this for chaining. Each
 * apply method builds a new MobileBehavior, stamps the given BehaviorRecord with the current
 * timestampMillis and attaches it, replacing any earlier mobileBehavior, so setTimestampMillis
 * must come before them for the stamp to hold a value.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SdkRequestPayload implements JsonModel {

    /**
     * The apply methods read this at call time, so changing it later does not update records that
     * are already stamped.
     */
    public Long timestampMillis;

    @Expose
    @SerializedName("collectionEventMetadata")
    @Nullable
    private CollectionEventMetadata collectionEventMetadata;

    @Expose
    @SerializedName("sdkSchemaVersion")
    @Nullable
    private String sdkSchemaVersion;

    @Expose
    @SerializedName("sdkType")
    @Nullable
    private String sdkType;

    @Expose
    @SerializedName("schemaVersion")
    @Nullable
    private String schemaVersion;

    @Expose
    @SerializedName("geoLocation")
    @Nullable
    private LocationSnapshot geoLocation;

    @Expose
    @SerializedName("mobileBehavior")
    @Nullable
    private MobileBehavior mobileBehavior;

    @Expose
    @SerializedName("sdkVersion")
    @Nullable
    private String sdkVersion;

    @Expose
    @SerializedName("callStatus")
    @Nullable
    private RequirementType callStatus;

    @Expose
    @SerializedName("androidSdkPayload")
    @Nullable
    private AndroidSdkPayload androidSdkPayload;

    /**
     * Unlike most of the setters, this one accepts null.
     */
    public void setSdkSchemaVersion(@Nullable String sdkSchemaVersion) {
        this.sdkSchemaVersion = sdkSchemaVersion;
    }

    /**
     * Chainable, unlike void setters such as setSdkType.
     */
    public SdkRequestPayload setCollectionEventMetadata(@NonNull CollectionEventMetadata collectionEventMetadata) {
        this.collectionEventMetadata = collectionEventMetadata;
        return this;
    }

    public void setSdkType(@NonNull String sdkType) {
        this.sdkType = sdkType;
    }

    public void setSchemaVersion(@NonNull String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void setGeoLocation(@NonNull LocationSnapshot geoLocation) {
        this.geoLocation = geoLocation;
    }

    @Nullable
    public MobileBehavior getMobileBehavior() {
        return mobileBehavior;
    }

    public void setSdkVersion(@NonNull String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Chainable; the given object is stored by reference.
     */
    @NonNull
    public SdkRequestPayload setAndroidSdkPayload(@NonNull AndroidSdkPayload androidSdkPayload) {
        this.androidSdkPayload = androidSdkPayload;
        return this;
    }

    public void setMobileBehavior(@NonNull MobileBehavior mobileBehavior) {
        this.mobileBehavior = mobileBehavior;
    }

    @Nullable
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Nullable
    public String getSdkSchemaVersion() {
        return sdkSchemaVersion;
    }

    public void setTimestampMillis(@Nullable Long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Nullable
    public String getSdkType() {
        return sdkType;
    }

    /**
     * The record goes in through setRecord; the ById variant uses setSecondaryRecord and the
     * WithKey variant uses putRecord under idKey.
     */
    @NonNull
    public SdkRequestPayload applyMobileBehavior(@NonNull BehaviorRecord mobileBehaviorGenerator) {
        MobileBehavior mobileBehavior = new MobileBehavior();
        // Mutates the caller's record, so a record reused across payloads keeps only the last
        // stamp.
        mobileBehaviorGenerator.setTimestamp(timestampMillis);
        mobileBehavior.setRecord(mobileBehaviorGenerator);
        // Only the newest apply call survives: two calls leave just the second record.
        setMobileBehavior(mobileBehavior);
        return this;
    }

    @Nullable
    public CollectionEventMetadata getCollectionEventMetadata() {
        return collectionEventMetadata;
    }

    @NonNull
    public SdkRequestPayload applyMobileBehaviorById(@NonNull BehaviorRecord mobileBehaviorGenerator) {
        MobileBehavior mobileBehavior = new MobileBehavior();
        mobileBehaviorGenerator.setTimestamp(timestampMillis);
        mobileBehavior.setSecondaryRecord(mobileBehaviorGenerator);
        setMobileBehavior(mobileBehavior);
        return this;
    }

    /**
     * Passing null clears the status.
     */
    public void setCallStatus(@Nullable RequirementType callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * idKey names the slot in the new MobileBehavior; earlier keys are not kept because the whole
     * object is replaced.
     */
    @NonNull
    public SdkRequestPayload applyMobileBehaviorWithKey(
            @NonNull String idKey,
            @NonNull BehaviorRecord mobileBehaviorGenerator) {

        MobileBehavior mobileBehavior = new MobileBehavior();
        mobileBehaviorGenerator.setTimestamp(timestampMillis);
        mobileBehavior.putRecord(idKey, mobileBehaviorGenerator);
        setMobileBehavior(mobileBehavior);
        return this;
    }

    @Nullable
    public RequirementType getCallStatus() {
        return callStatus;
    }

    @Nullable
    public LocationSnapshot getGeoLocation() {
        return geoLocation;
    }

    @Nullable
    public AndroidSdkPayload getAndroidSdkPayload() {
        return androidSdkPayload;
    }

}
