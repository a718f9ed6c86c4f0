/*
 * Builds error objects from a CallsignError with an optional message, or from an SdkException. The
 * create factories pick the type from isHandledInternally: a plain ErrorInfo if it returns true,
 * otherwise an ErrorEvent.
 */
package com.lannono.sdk.common.domain.bus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.internal.ErrorInfo;
import com.lannono.sdk.internal.SdkException;

/**
 * Event carries an error object
 */

public class ErrorEvent extends ErrorInfo {

    private ErrorEvent(@NonNull CallsignError error, @Nullable String message) {
        super(error, message);
    }

    /**
     * Skips the isHandledInternally check and always yields an ErrorEvent, unlike the create
     * overloads.
     */
    public static ErrorEvent createErrorEvent(@NonNull CallsignError error, @Nullable String message) {
        return new ErrorEvent(error, message);
    }

    public static ErrorInfo create(@NonNull CallsignError error) {
        return create(error, null);
    }

    /**
     * Internally handled errors become a plain ErrorInfo, so listeners that match on
     * ErrorEvent never see them.
     */
    public static ErrorInfo create(@NonNull CallsignError error, @Nullable String message) {
        return isHandledInternally(error) ? new ErrorInfo(error, message) : new ErrorEvent(error, message);
    }

    private ErrorEvent(@NonNull SdkException errorPayload) {
        super(errorPayload);
    }

    /**
     * Takes the error code from the exception to choose the type, then passes the whole exception
     * on.
     */
    public static ErrorInfo create(@NonNull SdkException errorPayload) {
        return isHandledInternally(errorPayload.getError()) ? new ErrorInfo(errorPayload) : new ErrorEvent(errorPayload);
    }
}
