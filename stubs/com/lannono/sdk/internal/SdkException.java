package com.lannono.sdk.internal;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;

/**
 * Stand-in for the Callsign SDK's internal exception (vendor code that can't be had): an error code
 * with its messages and result, turned into the public CallsignException.
 */
public class SdkException extends Exception {
    private final CallsignError error;
    private final String denyMessage;
    private final TransactionResult transactionResult;
    /** The request fields the server flagged, if it named any. */
    private String[] fieldNames;

    public SdkException(CallsignError error, String developerMessage, String denyMessage,
                        TransactionResult transactionResult) {
        super(developerMessage);
        this.error = error;
        this.denyMessage = denyMessage;
        this.transactionResult = transactionResult;
    }

    public String getDeveloperMessage() {
        return getMessage();
    }

    public CallsignError getError() {
        return error;
    }

    public String getDenyMessage() {
        return denyMessage;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }

    public TransactionResult getTransactionResult() {
        return transactionResult;
    }

    /** The given failure as an SdkException: itself if it is one, else a network or unexpected error with it as cause. */
    public static SdkException from(Throwable error) {
        if (error instanceof SdkException) {
            return (SdkException) error;
        }
        if (error instanceof CallsignException) {
            Builder builder = new Builder(((CallsignException) error).getErrorCode());
            builder.message = error.getMessage();
            builder.cause = error;
            return builder.build();
        }
        Builder builder = new Builder(error instanceof java.io.IOException
                ? CallsignError.NETWORK_ERROR : CallsignError.UNEXPECTED_ERROR);
        builder.message = error.getMessage();
        builder.cause = error;
        return builder.build();
    }

    /** The error a policy response that did not succeed stands for: denied, failed, or one the flow can't use. */
    public static SdkException fromResponse(ApiResponse<?> response) {
        Profile profile = response.getProfile();
        ResponseResultType result = profile != null ? profile.getResult() : null;
        CallsignError error = result == ResponseResultType.DENIED ? CallsignError.OPERATION_DENIED
                : result == ResponseResultType.FAILED ? CallsignError.OPERATION_FAILED : CallsignError.UNEXPECTED_ERROR;
        Object data = response.getData();
        return new SdkException(error, "Policy response: " + result, profile != null ? profile.getError() : null,
                data instanceof TransactionResult ? (TransactionResult) data : null);
    }

    /** A data collection that failed, with the collector's message. */
    public static SdkException fromFailure(String message) {
        Builder builder = new Builder(CallsignError.DATA_COLLECTION_FAILED);
        builder.message = message;
        return builder.build();
    }

    public static SdkException fromError(CallsignError error, String message) {
        Builder builder = new Builder(error);
        builder.message = message;
        return builder.build();
    }

    /** An error of the given code, with its cause. */
    public static SdkException create(CallsignError error, Throwable cause) {
        Builder builder = new Builder(error);
        builder.message = cause.getMessage();
        builder.cause = cause;
        return builder.build();
    }

    public CallsignError getCallsignError() {
        return error;
    }

    public CallsignException toException() {
        return toCallsignException();
    }

    public CallsignException toCallsignException() {
        return new CallsignException(new CallsignErrorDetails(error, getMessage(), transactionResult));
    }

    /** Builds an SdkException for an error code, with its message, cause and the gateway's references. */
    public static final class Builder {
        private final CallsignError error;
        public String message;
        public Throwable cause;
        public String transactionId;
        public String id;
        public String details;
        public String[] fieldNames;

        public Builder(CallsignError error) {
            this.error = error;
        }

        public SdkException build() {
            String text = message != null ? message : details;
            if (transactionId != null || id != null) {
                text = message + " (ref " + transactionId + ", " + id + ")";
            }
            SdkException exception = new SdkException(error, text, null, null);
            exception.fieldNames = fieldNames;
            if (cause != null) {
                exception.initCause(cause);
            }
            return exception;
        }
    }
}
