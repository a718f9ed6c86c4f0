package com.lannono.sdk.common.domain.bus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.internal.BaseErrorEvent;
import com.lannono.sdk.internal.ErrorPayload;

/**
 * Event carries an error object
 */

public class ErrorEvent extends BaseErrorEvent {

    private ErrorEvent(@NonNull CallsignError error, @Nullable String message) {
        super(error, message);
    }

    /**
     * Always builds an ErrorEvent and skips the isHandledInternally check done by create.
     */
    public static ErrorEvent createErrorEvent(@NonNull CallsignError error, @Nullable String message) {
        return new ErrorEvent(error, message);
    }

    public static BaseErrorEvent create(@NonNull CallsignError error) {
        return create(error, null);
    }

    /**
     * Internally handled errors become a plain BaseErrorEvent, so listeners that match on
     * ErrorEvent never see them.
     */
    public static BaseErrorEvent create(@NonNull CallsignError error, @Nullable String message) {
        return isHandledInternally(error) ? new BaseErrorEvent(error, message) : new ErrorEvent(error, message);
    }

    private ErrorEvent(@NonNull ErrorPayload errorPayload) {
        super(errorPayload);
    }

    /**
     * Uses the same split as above, decided by the payload's error.
     */
    public static BaseErrorEvent create(@NonNull ErrorPayload errorPayload) {
        return isHandledInternally(errorPayload.getError()) ? new BaseErrorEvent(errorPayload) : new ErrorEvent(errorPayload);
    }
}
