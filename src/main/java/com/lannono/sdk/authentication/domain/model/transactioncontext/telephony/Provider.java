/*
 * Pairs a provider identifier with its short name, serialized by Gson under the keys providerId
 * and shortName.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Provider implements JsonModel {

    @NonNull
    @SerializedName("providerId")
    @Expose
    private String mProviderId;

    @NonNull
    @SerializedName("shortName")
    @Expose
    private String mShortName;

    public Provider(@NonNull final String providerId, @NonNull final String shortName) {
        mProviderId = providerId;
        mShortName = shortName;
    }

    @NonNull
    public String getProviderId() {
        return mProviderId;
    }

    @NonNull
    public String getShortName() {
        return mShortName;
    }
}
