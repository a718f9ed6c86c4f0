/*
 * Carries a CallsignError with optional developer and deny messages and a transaction result. It
 * is built either from an error code and message, or by unpacking an SdkException.
 * isHandledInternally picks out the error codes treated at UI level.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.data.network.model.TransactionResult;

/**
 * DTO that transports error information, also taken from an {@link SdkException}.
 */
public class ErrorInfo extends BaseErrorInfo {

    /**
     * The error that occurred.
     */
    @NonNull
    private final CallsignError mError;

    @Nullable
    private final String mDeveloperMessage;

    /**
     * Stays null unless the instance was built from an SdkException.
     */
    @Nullable
    private String mDenyMessage = null;

    /**
     * Like the deny message, this is set only by the SdkException constructor.
     */
    @Nullable
    private TransactionResult mTransactionResult = null;

    public ErrorInfo(@NonNull CallsignError aError, @Nullable String aDeveloperMessage) {
        mError = aError;
        mDeveloperMessage = aDeveloperMessage;
    }

    public ErrorInfo(@NonNull SdkException aError) {
        // The conversion makes the code and message match what a CallsignException would expose,
        // while the deny message and transaction result come straight from the SdkException.
        CallsignException exception = aError.toCallsignException();
        mError = exception.getErrorCode();
        mDeveloperMessage = exception.getMessage();
        mDenyMessage = aError.getDenyMessage();
        mTransactionResult = aError.getTransactionResult();
    }

    /**
     * Errors that are handled internally by the UI, such as validation errors.
     */
    public static boolean isHandledInternally(@NonNull CallsignError error) {

        // Network errors and PIN, security code and pattern validation failures return true; any
        // other code, for example SERVER_ERROR, returns false.
        return (error == CallsignError.NETWORK_ERROR ||
                error == CallsignError.PIN_INVALID ||
                error == CallsignError.PIN_CONSECUTIVE_DIGITS ||
                error == CallsignError.PIN_IDENTICAL_DIGITS ||
                error == CallsignError.PIN_NON_MATCHING ||
                error == CallsignError.SECURITY_CODE_INVALID ||
                error == CallsignError.PATTERN_INVALID || error == CallsignError.PATTERN_MISMATCH);
    }

    @Nullable
    public String getDenyMessage() {
        return mDenyMessage;
    }

    @Nullable
    public String getDeveloperMessage() {
        return mDeveloperMessage;
    }

    @NonNull
    public CallsignError getError() {
        return mError;
    }

    public TransactionResult getTransactionResult() {
        return mTransactionResult;
    }
}
