/*
 * Holds a JSON-serializable result with either a string value or an error message, built through
 * valueResult or errorResult. Each factory sets one field and leaves the other null. Gson writes
 * the fields under the keys stringValue and errorValue.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StringResultValue implements JsonModel
{
    @Expose
    @SerializedName("stringValue")
    @Nullable
    private String value;

    @Expose
    @SerializedName("errorValue")
    @Nullable
    private String error;

    /**
     * Leaves value null, so consumers tell the two outcomes apart by which field is set.
     */
    public static StringResultValue errorResult(@NonNull final String error)
    {
        StringResultValue result = new StringResultValue();
        result.setError(error);
        return result;
    }

    @Nullable
    public String getValue()
    {
        return value;
    }

    public void setError(@Nullable final String error)
    {
        this.error = error;
    }

    @Nullable
    public String getError()
    {
        return error;
    }

    /**
     * Leaves error null; a caller that needs both fields set must use the setters.
     */
    public static StringResultValue valueResult(@NonNull final String value)
    {
        StringResultValue result = new StringResultValue();
        result.setValue(value);
        return result;
    }

    public void setValue(@Nullable final String value)
    {
        this.value = value;
    }

    @Override
    @NonNull
    public String toString()
    {
        // The value prints without quotes and the error in single quotes, so a missing error shows
        // as 'null'.
        return "StringValue{" +
            "mValue=" + value +
            ", mError='" + error + '\'' +
            '}';
    }
}
