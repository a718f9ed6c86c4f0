/*
 * Gson-mapped result that carries either a numeric value or an error string. Each static factory
 * sets one field and leaves the other null, and the setters are private, so callers outside the
 * class cannot change an instance after it is created. The fields map to the JSON keys errorValue
 * and longValue, and Gson serializes them when it is configured to honour Expose.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LongValueResponse implements JsonModel {

    @SerializedName("errorValue")
    @Expose
    @Nullable
    private String error;
    @SerializedName("longValue")
    @Expose
    @Nullable
    private Long longValue;

    /**
     * The value is not checked, so passing null gives an instance with neither a value nor an
     * error set.
     */
    public static LongValueResponse ofValue(Long token) {
        LongValueResponse longValue = new LongValueResponse();
        longValue.setValue(token);
        return longValue;
    }

    /**
     * Annotated NonNull, but the private setter accepts null, so this factory is the only place
     * where the error is documented as present.
     */
    public static LongValueResponse ofError(@NonNull String error) {
        LongValueResponse longValue = new LongValueResponse();
        longValue.setError(error);
        return longValue;
    }

    @Nullable
    public Long getValue() {
        return longValue;
    }

    private void setValue(@Nullable Long longValue) {
        this.longValue = longValue;
    }

    private void setError(@Nullable String error) {
        this.error = error;
    }

    @Nullable
    public String getError() {
        return error;
    }

    @Override
    @NonNull
    public String toString() {
        // The labels here are mValue and mError, not the JSON keys errorValue and longValue.
        return "LongValue{" + "mValue=" + longValue + ", mError='" + error + '\'' + '}';
    }
}
