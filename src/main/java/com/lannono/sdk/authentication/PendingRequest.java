package com.lannono.sdk.authentication;

import androidx.annotation.NonNull;

/**
 * Container class that represents a pending request to authenticate.
 */
public class PendingRequest {
    /**
     * equals and hashCode are not overridden, so two requests with the same id still compare as
     * different.
     */
    @NonNull
    private final String mId;

    /**
     * Constructs a pending request.
     * @param requestId represents a unique id to an authentication request
     */
    public PendingRequest(@NonNull String requestId) {
        mId = requestId;
    }

    /**
     * Retrieves the id that represents a unique identifier to an authentication request
     *
     * @return the id that is attached to this request.
     */
    @NonNull
    public String getId() {
        return mId;
    }
}
