package com.lannono.sdk.internal;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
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

    public SdkException(CallsignError error, String developerMessage, String denyMessage,
                        TransactionResult transactionResult) {
        super(developerMessage);
        this.error = error;
        this.denyMessage = denyMessage;
        this.transactionResult = transactionResult;
    }

    public CallsignError getError() {
        return error;
    }

    public String getDenyMessage() {
        return denyMessage;
    }

    public TransactionResult getTransactionResult() {
        return transactionResult;
    }

    public CallsignException toCallsignException() {
        return new CallsignException(new CallsignErrorDetails(error, getMessage(), transactionResult));
    }
}
