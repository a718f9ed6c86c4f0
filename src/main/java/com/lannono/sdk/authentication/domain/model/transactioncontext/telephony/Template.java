/*
 * Pairs a template identifier with its short name, serialized by Gson under the keys templateId
 * and shortName.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Template implements JsonModel {

    @NonNull
    @SerializedName("shortName")
    @Expose
    private String mShortName;

    @NonNull
    @SerializedName("templateId")
    @Expose
    private String mTemplateId;

    /**
     * Takes the identifier first even though the short name field is declared first. Both are
     * Strings, so swapped arguments compile without error.
     */
    public Template(@NonNull final String templateId, @NonNull final String shortName) {
        mTemplateId = templateId;
        mShortName = shortName;
    }

    @NonNull
    public String getShortName() {
        return mShortName;
    }

    @NonNull
    public String getTemplateId() {
        return mTemplateId;
    }
}
