package com.lannono.sdk.initialization;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;

/**
 * Exception representing the case that the SDK has not been initialized
 */
public class CallsignSdkNotInitializedException extends CallsignException {
    /**
     * The error code is always NOT_INITIALIZED. The message passes through unchanged, and the last
     * detail is always null.
     */
    public CallsignSdkNotInitializedException(String localizedMessage) {
        super(new CallsignErrorDetails(CallsignError.NOT_INITIALIZED, localizedMessage, null));
    }
}
