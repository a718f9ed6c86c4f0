/*
 * Holds one compliance requirement as a Gson-mapped JSON model: a regulation type under the key
 * "type" and a PSD2 requirement under "psd2Requirement". Both values are set once in the
 * constructor, and the class itself only reads them back through its getters.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplianceRequirement implements JsonModel {

    /**
     * Type of regulation. Required for indicating what type of Compliance Requirement the request
     * pertains to.
     */
    @SerializedName("type") @Expose @NonNull
    private RegulationType mRegulationType;

    /**
     * PSD2 Requirement
     */
    @SerializedName("psd2Requirement") @Expose @NonNull
    private Psd2Requirement mPsd2Requirement;

    /**
     * The NonNull annotations are only lint hints, so the constructor stores both arguments as
     * given without checking them.
     */
    public ComplianceRequirement(@NonNull RegulationType regulationType,
        @NonNull Psd2Requirement psd2Requirement) {
        mRegulationType = regulationType;
        mPsd2Requirement = psd2Requirement;
    }

    @NonNull public Psd2Requirement getPsd2Requirement() {
        return mPsd2Requirement;
    }

    @NonNull public RegulationType getRegulationType() {
        return mRegulationType;
    }
}
