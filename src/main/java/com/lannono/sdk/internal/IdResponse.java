/*
 * Wraps one nullable id stored under the JSON key "id". The no-argument constructor gives Gson a
 * constructor to use and leaves id null until it is filled.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

public class IdResponse implements JsonModel {

    @SerializedName("id")
    @Nullable
    private String id;

    public IdResponse() {
    }

    public IdResponse(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getId() {
        return id;
    }
}
