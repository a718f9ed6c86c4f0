package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a part of the Callsign gateway's transaction result (vendor code that can't be had);
 * the activation result handler reads the subscriber id it carries, the policy flow the organisation id.
 */
public final class TransactionMetadata implements JsonModel {
    @SerializedName("subscriberId")
    public String subscriberId;
    @SerializedName("organisationId")
    public String organisationId;

    public String getOrganisationId() {
        return organisationId;
    }
}
