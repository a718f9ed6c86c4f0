package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's transaction details (vendor code that can't be had); TransactionChallengeData
 * carries them and AuthMechanismMode holds them: the user and the transaction they belong to.
 */
public final class TransactionDetails {
    private String userId;
    private String transactionId;

    public TransactionDetails(String userId, String transactionId) {
        this.userId = userId;
        this.transactionId = transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
