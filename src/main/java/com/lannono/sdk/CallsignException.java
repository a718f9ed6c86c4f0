package com.lannono.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;

/**
 * Exception carrying a {@link CallsignError} code.
 * <p>
 * More detailed information is available through {@link CallsignException#getMessage()}.
 */
public class CallsignException extends RuntimeException {

    @NonNull
    private final CallsignError mErrorCode;

    @Nullable
    private final TransactionResult mTransactionResult;

    /**
     * Create new exception instance.
     *
     * @param callsignErrorDetails for holding failure details.
     */
    public CallsignException(@NonNull CallsignErrorDetails callsignErrorDetails) {
        // The developer message becomes the exception message, so getMessage() returns that text.
        super(callsignErrorDetails.getDeveloperMessage());
        mErrorCode = callsignErrorDetails.getCode();
        // May be null when the details carry no transaction result. Callers must check before use.
        mTransactionResult = callsignErrorDetails.getTransactionResult();
    }

    /**
     * Returns code of occurred error.
     *
     * @return error code.
     */
    @NonNull
    public CallsignError getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns instance of {@link TransactionResult} with details about transaction if it was available.
     *
     * @return {@link TransactionResult} or null.
     */
    @Nullable
    public TransactionResult getTransactionResult() {
        return mTransactionResult;
    }
}
