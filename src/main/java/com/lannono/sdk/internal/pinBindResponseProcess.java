/*
 * Gson model for one value together with a primary flag, a field type and a verification status,
 * all exposed under their own JSON names. The constructor fills in defaults: not primary,
 * verification NOT_REQUIRED and type PERSONAL. Setters can change each of these afterwards.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.activation.data.model.FieldType;
import com.lannono.sdk.activation.data.model.VerificationStatus;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pinBindResponseProcess implements JsonModel{

    /**
     * False unless setPrimary(true) was called or the JSON set "primary".
     */
    public boolean isPrimary() {
        return primary;
    }

    public void setValue(@NonNull final String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    /**
     * Accepts null, and getVerificationStatus then returns null.
     */
    public void setVerificationStatus(final VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * Accepts null, and getType then returns null.
     */
    public void setType(final FieldType type) {
        this.type = type;
    }

    public FieldType getType() {
        return type;
    }

    /**
     * Marked non-null, but Gson assigns whatever the JSON holds, so a missing "value" key can
     * leave it null.
     */
    @SerializedName("value")
    @Expose
    @NonNull
    private String value;
    @SerializedName("primary")
    @Expose
    private boolean primary;
    @SerializedName("type")
    @Expose
    private FieldType type;
    @SerializedName("verificationStatus")
    @Expose
    private VerificationStatus verificationStatus;

    /**
     * Only the value comes from the caller. The other three fields start at fixed defaults that
     * the setters or deserialization may replace.
     */
    public pinBindResponseProcess(@NonNull final String value) {
        this.value = value;
        this.primary = false;
        this.verificationStatus = VerificationStatus.NOT_REQUIRED;
        this.type = FieldType.PERSONAL;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

}
