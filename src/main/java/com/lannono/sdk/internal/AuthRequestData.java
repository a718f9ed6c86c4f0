/*
 * Gson request body for authentication that adds a mandatory transaction type and an optional
 * username to the RequestDetails fields. Instances come only from the two static factories, which
 * reject an empty transaction type and copy every RequestDetails field into the superclass
 * constructor. setUsername then fills in the username as a chained call. Only fields marked
 * @Expose are written when the Gson instance excludes fields without that annotation.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class AuthRequestData extends RequestDetails implements JsonModel {

    /**
     * Stays null until setUsername is called; with Gson's default settings a null field is left
     * out of the JSON.
     */
    @Expose @SerializedName("username") @Nullable private String username;
    @Expose @SerializedName("transactionType") @NonNull private String transactionType;

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    /**
     * Stores the value as given with no emptiness check, so the factories' rule holds only at
     * creation.
     */
    public final void setTransactionType( @NonNull String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Private so that creation goes through the factories; transactionContext moves to the front
     * of the superclass argument list.
     */
    private AuthRequestData(@NonNull String transactionType, @Nullable String transactionChannel, @Nullable String transactionId, @Nullable String externalSessionId, @Nullable String service, @Nullable String segment, @Nullable List<String> transactionTags, @Nullable Map<String, String> additionalMetadata, @Nullable Map<String, String> additionalTransactionInformation, @Nullable TransactionContext transactionContext, @Nullable Map<String, String> additionalContext) {
        super(transactionContext, transactionChannel, transactionId, externalSessionId, service, segment, transactionTags, additionalMetadata, additionalTransactionInformation, additionalContext);

        this.transactionType = transactionType;
    }

    @NonNull
    public static AuthRequestData fromTransactionRequest( @NonNull TransactionRequest transactionRequest) {
        String transactionType = transactionRequest.getTransactionType();
        // Both null and "" are rejected with IllegalArgumentException, but a whitespace-only type
        // such as " " passes.
        if (transactionType == null || transactionType.isEmpty()) {
            throw new IllegalArgumentException("Transaction type is mandatory");
        }

        return new AuthRequestData(transactionType, transactionRequest.getTransactionChannel(), transactionRequest.getTransactionId(), transactionRequest.getExternalSessionId(), transactionRequest.getService(), transactionRequest.getSegment(), transactionRequest.getTransactionTags(), transactionRequest.getAdditionalMetadata(), transactionRequest.getAdditionalTransactionInformation(), transactionRequest.getTransactionContext(), transactionRequest.getAdditionalContext());
    }

    @NonNull
    public static AuthRequestData fromDetails( @NonNull String transactionType, @Nullable RequestDetails requestDetails) {

        // transactionType is dereferenced directly, so null fails with NullPointerException rather
        // than IllegalArgumentException.
        if (transactionType.isEmpty()) {
            throw new IllegalArgumentException("Transaction type is mandatory");
        }
        // A null requestDetails is replaced by one from a default RequestDetails.Builder, so every
        // copied field takes that builder's default.
        if (requestDetails == null) {
            requestDetails = new RequestDetails.Builder().buildRequest();
        }

        return new AuthRequestData(transactionType, requestDetails.getTransactionChannel(), requestDetails.getTransactionId(), requestDetails.getExternalSessionId(), requestDetails.getService(), requestDetails.getSegment(), requestDetails.getTransactionTags(), requestDetails.getAdditionalMetadata(), requestDetails.getAdditionalTransactionInformation(), requestDetails.getTransactionContext(), requestDetails.getAdditionalContext());
    }

    @NonNull
    public final String getTransactionType() {
        return transactionType;
    }


    /**
     * Returns this so the call can be chained onto a factory, e.g.
     * AuthRequestData.fromDetails(type, null).setUsername(name).
     */
    @NonNull
    public final AuthRequestData setUsername( @NonNull String username) {
        this.username = username;
        return this;
    }

}
