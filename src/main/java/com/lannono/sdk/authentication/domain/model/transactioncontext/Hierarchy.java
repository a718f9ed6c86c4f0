/*
 * Holds one level of a nested classification as a required string value plus an optional child of
 * the same type. A chain of instances therefore serializes through Gson as nested objects under
 * the subType key, and a null subType ends the chain.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hierarchy {

    @Expose
    @SerializedName("subType")
    @Nullable
    private Hierarchy mSubType;

    @Expose
    @SerializedName("value")
    @NonNull
    private String mValue;

    public Hierarchy(@NonNull String mValue, @Nullable Hierarchy mSubType) {
        this.mValue = mValue;
        this.mSubType = mSubType;
    }

    @Nullable
    public Hierarchy getSubType() {
        return mSubType;
    }

   @NonNull
    public String getValue() {
        return mValue;
    }
}
