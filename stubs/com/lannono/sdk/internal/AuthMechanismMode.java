package com.lannono.sdk.internal;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType;

import java.util.List;

/**
 * Stand-in for the Callsign SDK's requirement combination (vendor code that can't be had): the
 * combination kind, the collection config, the requirement, the transaction and the request id its callers set and
 * read, and the child combinations of a sequence (filled where the combination is read from JSON). ProcessingResults
 * reads the id as the requirement's id and the kind as its type.
 */
public final class AuthMechanismMode {
    private RequirementsCombinationType combinationType;
    private Object config;
    private DataCollectorRequirementData requirement;
    private String requestId;
    private List<AuthMechanismMode> combinations;
    private TransactionDetails transaction = new TransactionDetails(null, null);
    private RequirementChallenge challenge;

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

    public void setChallenge(RequirementChallenge challenge) {
        this.challenge = challenge;
    }

    /** The requirement's challenge, naming the authenticator that answers it. */
    public RequirementChallenge getChallenge() {
        return challenge;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequirementId() {
        return requestId;
    }

    public RequirementsCombinationType getType() {
        return combinationType;
    }

    public List<AuthMechanismMode> getCombinations() {
        return combinations;
    }
}
