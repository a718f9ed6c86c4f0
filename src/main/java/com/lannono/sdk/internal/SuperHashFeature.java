/*
 * Read-only JSON model that pairs a nullable feature name with a bit count, read from the keys
 * feature and bits. With no setters, its values can only be filled by Gson, which sets private
 * fields through reflection.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

class SuperHashFeature implements JsonModel {

    @Nullable
    @SerializedName("feature")
    private String mFeature;

    @SerializedName("bits")
    private int mBits;

    public int getBits() {
        return mBits;
    }

    @Nullable
    public String getFeature() {
        return mFeature;
    }

    @Override
    @NonNull
    public String toString() {
        return "SuperHashFeature{" +
                "mFeature='" + mFeature + '\'' +
                ", mBits=" + mBits +
                '}';
    }
}
