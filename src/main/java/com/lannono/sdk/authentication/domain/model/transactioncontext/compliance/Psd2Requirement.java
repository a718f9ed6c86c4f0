/*
 * Wraps a single Consent as a Gson-mapped JSON model under the key "consent". The constructor sets
 * it and getConsent reads it back.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Psd2Requirement implements JsonModel {

    /**
     * Consent details
     */
    @SerializedName("consent") @Expose @NonNull
    private Consent mConsent;

    /**
     * Stores the consent reference as given, with no null check.
     */
    public Psd2Requirement(@NonNull Consent consent) {
        mConsent = consent;
    }

    @NonNull public Consent getConsent() {
        return mConsent;
    }
}
