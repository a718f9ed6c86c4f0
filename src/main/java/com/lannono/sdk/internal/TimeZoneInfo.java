/*
 * Gson model that pairs a time zone string with a numeric timestamp under the "timezone" and
 * "timestamp" keys. Values come from the constructor or from deserialization, and there are no
 * setters.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZoneInfo implements JsonModel
{
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    /**
     * The timezone argument is stored as given, with no validation.
     */
    public TimeZoneInfo(@NonNull String timezone, long timestamp)
    {
        this.timezone = timezone;
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getTimezone()
    {
        return timezone;
    }
}
