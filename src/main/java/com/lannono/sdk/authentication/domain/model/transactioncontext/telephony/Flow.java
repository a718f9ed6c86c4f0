/*
 * Pairs a flow identifier with its short name as a small JSON model that Gson maps to the keys
 * flowId and shortName.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flow implements JsonModel {

    @NonNull
    @SerializedName("flowId")
    @Expose
    private String mFlowId;

    @NonNull
    @SerializedName("shortName")
    @Expose
    private String mShortName;

    public Flow(@NonNull final String flowId, @NonNull final String shortName) {
        mFlowId = flowId;
        mShortName = shortName;
    }

    @NonNull
    public String getFlowId() {
        return mFlowId;
    }

    @NonNull
    public String getShortName() {
        return mShortName;
    }
}
