/*
 * Gson data holder for an optional class name and an optional AdditionalAttributes object, mapped
 * from the "className" and "additionalAttributes" JSON keys. Both fields start null and stay null
 * when the JSON omits them.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassMetadata implements JsonModel {

    @SerializedName("additionalAttributes")
    @Expose
    @Nullable
    AdditionalAttributes additionalAttributes;

    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    @SerializedName("className")
    @Expose
    @Nullable
    String className;
    /**
     * Accepts null, which makes getAdditionalAttributes return null again.
     */
    public void setAdditionalAttributes(@Nullable AdditionalAttributes additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public void setClassName(@Nullable String className) {
        this.className = className;
    }

    @Nullable
    public String getClassName() {
        return className;
    }
}
