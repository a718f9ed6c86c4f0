/*
 * A JSON model with an integer index and an optional display name, both exposed to Gson under
 * those names.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authenticator implements JsonModel {

    @SerializedName("index")
    @Expose
    private int index;

    @SerializedName("displayName")
    @Expose
    @Nullable
    private String displayName;

}
