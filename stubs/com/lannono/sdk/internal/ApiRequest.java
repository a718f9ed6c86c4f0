package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the Callsign SDK's request body (vendor code that can't be had): the payload a request
 * sends, made by its builder.
 */
public class ApiRequest<T> {
    @SerializedName("payload")
    @Expose
    private final T payload;

    protected ApiRequest(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }

    public static final class Builder<T> {
        public T payload;

        public ApiRequest<T> build() {
            return new ApiRequest<>(payload);
        }
    }
}
