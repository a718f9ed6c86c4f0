/*
 * Carries either a boolean result or an error message as a JSON model, and is normally built
 * through one of its two static factories.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BooleanValue implements JsonModel {

    @Expose
    @SerializedName("errorValue")
    @Nullable
    private String mError;

    @Expose
    @SerializedName("booleanValue")
    private boolean mValue;

    /**
     * Leaves mError null, so a null error marks a successful result.
     */
    public static BooleanValue ofValue(boolean value){
        BooleanValue result = new BooleanValue();
        result.setValue(value);
        return result;
    }

    /**
     * Leaves mValue at its default of false, so getValue returns false for an error result; check
     * getError first to tell a real false from a failure.
     */
    public static BooleanValue ofError(@NonNull String error){
        BooleanValue result = new BooleanValue();
        result.setError(error);
        return result;
    }

    public boolean getValue() {
        return mValue;
    }

    public void setValue(boolean value) {
        mValue = value;
    }

    @Nullable
    public String getError() {
        return mError;
    }

    public void setError(@Nullable String error) {
        mError = error;
    }

    @Override
    @NonNull
    public String toString() {
        return "BooleanValue{" +
                "mValue=" + mValue +
                ", mError='" + mError + '\'' +
                '}';
    }
}
