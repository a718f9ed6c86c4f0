/*
 * Pairs an identifier with the namespace that qualifies it; both are required strings written
 * under the id and namespace JSON keys. The constructor takes the namespace first, so new
 * QualifiedIdentity("ns", "42") gives getId() "42".
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualifiedIdentity implements JsonModel {

    @Expose
    @SerializedName("id")
    @NonNull
    private String mId;
    @Expose
    @SerializedName("namespace")
    @NonNull
    private String mNamespace;

    public QualifiedIdentity(@NonNull String mNamespace, @NonNull String mId) {
        this.mNamespace = mNamespace;
        this.mId = mId;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    @NonNull
    public String getNamespace() {
        return mNamespace;
    }
}
