/*
 * Gson model of a challenge, with each field marked @Expose and given a fixed JSON name. Its
 * accessors only get and set fields and do no validation or defaulting, so any field missing from
 * the JSON keeps its Java default.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;
import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeConfig implements JsonModel {

    /**
     * Stays 0 when the JSON has no timestamp.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    @Expose
    @SerializedName("type")
    private RequirementType type;
    @Expose
    @SerializedName("collector")
    @Nullable
    private CollectorConfig collector;
    @Expose
    @SerializedName("intervention")
    private InterventionConfig intervention;
    @Expose
    @SerializedName("authenticator")
    @Nullable
    private Authenticator authenticator;
    /**
     * The setter rejects null by annotation, but a deserialized object can still hold null here
     * when the key is missing.
     */
    @Expose
    @SerializedName("challengeData")
    private List<ChallengeDataEntry> challengeData;
    @Expose
    @SerializedName("other")
    @Nullable
    private OtherData other;

    @Nullable
    public Authenticator getAuthenticator() {
        return authenticator;
    }

    @Nullable
    public CollectorConfig getCollector() {
        return collector;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ChallengeDataEntry> getChallengeData() {
        return challengeData;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(RequirementType type) {
        this.type = type;
    }

    public void setCollector(@Nullable CollectorConfig collector) {
        this.collector = collector;
    }

    public void setIntervention(@NonNull InterventionConfig intervention) {
        this.intervention = intervention;
    }

    public void setAuthenticator(@Nullable Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    /**
     * Stores the given list reference as is; later changes to it by the caller affect this object.
     */
    public void setChallengeData(@NonNull List<ChallengeDataEntry> challengeData) {
        this.challengeData = challengeData;
    }

    public void setOther(@Nullable OtherData other) {
        this.other = other;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public InterventionConfig getIntervention() {
        return intervention;
    }

    public RequirementType getType() {
        return type;
    }

    @Nullable
    public OtherData getOther() {
        return other;
    }
}
