package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for a part of the Callsign gateway's transaction result (vendor code that can't be had):
 * one reason the gateway gives for its decision, which CallsignFailure reads by its code.
 */
public final class RationaleFactor implements JsonModel {
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
