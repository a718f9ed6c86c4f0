/*
 * Mutable holder that pairs an SdkException with the transaction id and the wait request type it
 * arose under. The constructor stores all three values as given, and the public fields allow
 * direct reassignment later.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler;

public final class WaitState {

    @NonNull
    public SdkException error;

    @NonNull
    public String transactionId;

    @NonNull
    public AltMethodWaitHandler.WaitRequestType waitType;

    public WaitState(@NonNull SdkException error, @NonNull String transactionId,
            @NonNull AltMethodWaitHandler.WaitRequestType waitType) {
        this.error = error;
        this.transactionId = transactionId;
        this.waitType = waitType;
    }
}
