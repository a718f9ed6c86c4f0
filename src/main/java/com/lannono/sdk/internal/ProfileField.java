/*
 * Holds one profile entry that Gson can serialize: a string value plus a primary flag, a
 * verification status and a field type. The constructor takes only the value and sets defaults for
 * the other three, which the setters can then change. equals and hashCode cover all four fields,
 * so two entries with the same text but a different type, status or primary flag are treated as
 * distinct, for example as keys in a HashSet.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.activation.data.model.FieldType;
import com.lannono.sdk.activation.data.model.VerificationStatus;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileField implements JsonModel {

    /**
     * Must stay non-null, because equals and hashCode call methods on it without a null check.
     */
    @NonNull
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Serialized under the name "primary".
     */
    @SerializedName("primary")
    @Expose
    private boolean primary;
    @SerializedName("verificationStatus")
    @Expose
    private VerificationStatus verificationStatus;
    @SerializedName("type")
    @Expose
    private FieldType type;

    public void setValue(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * A new entry starts as non-primary, with verification NOT_REQUIRED and type PERSONAL.
     */
    public ProfileField(@NonNull String value) {
        this.value = value;
        primary = false;
        verificationStatus = VerificationStatus.NOT_REQUIRED;
        type = FieldType.PERSONAL;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ProfileField, even when all the fields match.
        if (other == null || getClass() != other.getClass()) return false;

        ProfileField that = (ProfileField) other;

        // Enums are compared with ==, which is correct because each enum constant is a single
        // instance; this also treats two null statuses or types as equal.
        return primary == that.primary
                && value.equals(that.value)
                && type == that.type
                && verificationStatus == that.verificationStatus;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public FieldType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, in the usual 31-multiplier pattern, so equal
        // objects hash alike. A null type or status contributes 0, and primary contributes 1 or 0.
        int result = value.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (primary ? 1 : 0);
        result = 31 * result + (verificationStatus != null ? verificationStatus.hashCode() : 0);
        return result;
    }
}
