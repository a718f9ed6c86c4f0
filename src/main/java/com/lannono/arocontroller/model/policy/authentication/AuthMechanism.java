/*
 * Pairs a mechanism type with a mode, both required at construction and held in final fields, and
 * is mapped to JSON by Gson under mechanismType, mode, displayName and factorTypes.
 */
package com.lannono.arocontroller.model.policy.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthMechanism implements JsonModel {

    @Expose
    @SerializedName("mechanismType")
    private final AuthMechanismType mAuthMechanismType;

    @Expose
    @SerializedName("displayName")
    @Nullable
    private String mDisplayName;

    /**
     * Neither the constructor nor any method here sets this list, so getFactorTypes returns null
     * unless Gson filled it during deserialization.
     */
    @Expose
    @SerializedName("factorTypes")
    private List<AuthMechanismFactorType> mFactorTypes;

    @Expose
    @SerializedName("mode")
    private final AuthMechanismMode mMode;

    public AuthMechanism(@NonNull AuthMechanismType authMechanismType, @NonNull AuthMechanismMode authMechanismMode) {
        this.mAuthMechanismType = authMechanismType;
        this.mMode = authMechanismMode;
    }

    public AuthMechanismType getAuthMechanismType() {
        return this.mAuthMechanismType;
    }

    @Nullable
    public String getDisplayName() {
        return this.mDisplayName;
    }

    public List<AuthMechanismFactorType> getFactorTypes() {
        return this.mFactorTypes;
    }

    public AuthMechanismMode getMode() {
        return this.mMode;
    }
}
