package com.lannono.sdk.internal;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType;

/**
 * Stand-in for the Callsign SDK's requirement combination (vendor code that can't be had): the
 * combination kind, the collection config, the requirement, the transaction and the request id its callers set and
 * read.
 */
public final class AuthMechanismMode {
    private RequirementsCombinationType combinationType;
    private Object config;
    private DataCollectorRequirementData requirement;
    private String requestId;
    private TransactionDetails transaction = new TransactionDetails(null, null);

    public void setCombinationType(RequirementsCombinationType combinationType) {
        this.combinationType = combinationType;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void setRequirement(DataCollectorRequirementData requirement) {
        this.requirement = requirement;
    }

    public DataCollectorRequirementData getRequirement() {
        return requirement;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTransaction(TransactionDetails transaction) {
        this.transaction = transaction;
    }

    public TransactionDetails getTransaction() {
        return transaction;
    }

    public String getRequestId() {
        return requestId;
    }
}
