/*
 * Carries one push token that Gson writes under the JSON key pushToken. @Expose keeps the field
 * when Gson is set to filter by that annotation.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushTokenModel implements JsonModel {

    @SerializedName("pushToken")
    @Expose
    @NonNull
    private final String pushToken;

    public PushTokenModel(@NonNull String pushToken) {
        this.pushToken = pushToken;
    }
}
