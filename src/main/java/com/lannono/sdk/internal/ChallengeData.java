/*
 * A Gson-mapped model of one challenge entry, with an id, a display name, a display value and a
 * nested list of child entries of the same type, so challenges can form a tree of any depth.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeData implements JsonModel {

    @Expose @SerializedName(value = "id") private String id;
    @Expose @SerializedName(value = "displayName") private String displayName;
    @Expose @SerializedName(value = "displayValue") private String displayValue;
    /**
     * Each child may carry its own challengeData list, and Gson leaves this field null when the
     * JSON omits the key, which is why the getter is nullable.
     */
    @Expose @SerializedName(value = "challengeData") private List<ChallengeData> challengeData;

    @Nullable
    public List<ChallengeData> getChallengeData() {
        return challengeData;
    }

    /**
     * No check is made on the argument, so a null passed despite the annotation is stored as is.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayValue(@NonNull String displayValue) {
        this.displayValue = displayValue;
    }
}
