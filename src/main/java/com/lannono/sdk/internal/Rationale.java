/*
 * Gson model for a record with id, type, cause and timestamp. Every field is marked Expose, so all
 * four are read even by a Gson that requires that annotation. toString prints all four.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rationale implements JsonModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("cause")
    private String cause;

    /**
     * Defaults to 0 when the JSON lacks a timestamp, since a primitive long cannot be null.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCause() {
        return cause;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "Rationale{" +
                "mId='" + id + '\'' +
                ", mType='" + type + '\'' +
                ", mCause='" + cause + '\'' +
                ", mTimestamp=" + timestamp +
                '}';
    }

}
