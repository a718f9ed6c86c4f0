package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): a subscriber as the second version of ProfileApi's
 * create and bind requests sends it, its profile with the request's details.
 */
public class SubscriberRemoteV2 implements JsonModel {
    @Expose
    @SerializedName("subscriber")
    private final UserProfile2 subscriber;

    @Expose
    @SerializedName("requestDetails")
    @Nullable
    private final RequestDetails requestDetails;

    public SubscriberRemoteV2(UserProfile2 subscriber, @Nullable RequestDetails requestDetails) {
        this.subscriber = subscriber;
        this.requestDetails = requestDetails;
    }
}
