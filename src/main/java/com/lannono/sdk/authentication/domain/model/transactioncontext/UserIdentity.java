/*
 * Models a user's identity records for JSON: an external id, a state string, identifier maps keyed
 * by QualifiedIdentity, role, group and attribute maps, metadata and a required timestamp.
 * UserIdentity.Builder takes the timestamp in its constructor, its chained setters store the other
 * values, and build hands them all to the private constructor in its declared order. Nothing is
 * validated or copied, and every unset reference field stays null.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserIdentity implements JsonModel {

    @Expose
    @SerializedName("additionalAttributes")
    @Nullable
    private Map<String, String> mAdditionalAttributes;
    @Expose
    @SerializedName("externalUniqueId")
    @Nullable
    private String mExternalUniqueId;
    @Expose
    @SerializedName("groups")
    @Nullable
    private Map<String, String> mGroups;
    /**
     * Keys and values are QualifiedIdentity objects, which define no equals or hashCode of their
     * own, so two keys with the same namespace and id count as distinct entries. How the keys
     * appear in JSON depends on the Gson map-key settings.
     */
    @Expose
    @SerializedName("loginIds")
    @Nullable
    private Map<QualifiedIdentity, QualifiedIdentity> mLoginIds;
    @Expose
    @SerializedName("metadata")
    @Nullable
    private Metadata mMetadata;
    @Expose
    @SerializedName("roles")
    @Nullable
    private Map<String, String> mRoles;
    @Expose
    @SerializedName("state")
    @Nullable
    private String mState;
    /**
     * Primitive long set only through the Builder constructor, so it is always written to JSON,
     * even when 0.
     */
    @Expose
    @SerializedName("timestamp")
    @NonNull
    private long mTimestamp;
    /**
     * Same key and value types as mLoginIds, so the same identity-based key matching applies.
     */
    @Expose
    @SerializedName("userIds")
    @Nullable
    private Map<QualifiedIdentity, QualifiedIdentity> mUserIds;

    /**
     * Argument order here must match build: the three String maps share a type, as do the two
     * QualifiedIdentity maps, so swapping them compiles but mixes up roles, groups and attributes,
     * or user and login ids.
     */
    private UserIdentity(
            @Nullable Metadata mMetadata, @Nullable String mExternalUniqueId,
            @Nullable String mState, @Nullable Map<QualifiedIdentity, QualifiedIdentity> mUserIds,
            @Nullable Map<QualifiedIdentity, QualifiedIdentity> mLoginIds,
            @Nullable Map<String, String> mRoles, @Nullable Map<String, String> mGroups,
            @Nullable Map<String, String> mAdditionalAttributes, @NonNull long mTimestamp) {
        this.mMetadata = mMetadata;
        this.mExternalUniqueId = mExternalUniqueId;
        this.mState = mState;
        this.mUserIds = mUserIds;
        this.mLoginIds = mLoginIds;
        this.mRoles = mRoles;
        this.mGroups = mGroups;
        this.mAdditionalAttributes = mAdditionalAttributes;
        this.mTimestamp = mTimestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalAttributes() {
        return mAdditionalAttributes;
    }

    @Nullable
    public String getExternalUniqueId() {
        return mExternalUniqueId;
    }

    @Nullable
    public Map<String, String> getGroups() {
        return mGroups;
    }

    @Nullable
    public Map<QualifiedIdentity, QualifiedIdentity> getLoginIds() {
        return mLoginIds;
    }

    @Nullable
    public Metadata getMetadata() {
        return mMetadata;
    }

    @Nullable
    public Map<String, String> getRoles() {
        return mRoles;
    }

    @Nullable
    public String getState() {
        return mState;
    }

    @NonNull
    public long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public Map<QualifiedIdentity, QualifiedIdentity> getUserIds() {
        return mUserIds;
    }

    public final static class Builder {
        private Map<String, String> mAdditionalAttributes;
        private String mExternalUniqueId;
        private Map<String, String> mGroups;
        private Map<QualifiedIdentity, QualifiedIdentity> mLoginIds;
        private Metadata mMetadata;
        private Map<String, String> mRoles;
        private String mState;
        private long mTimestamp;
        private Map<QualifiedIdentity, QualifiedIdentity> mUserIds;

        /**
         * This is the only way to set the timestamp; no setter exists, so it stays fixed for every
         * UserIdentity this builder produces.
         */
        public Builder(@NonNull long mTimestamp) {
            this.mTimestamp = mTimestamp;
        }

        /**
         * Repeated calls yield separate objects that share the same maps and metadata instances
         * held by the builder.
         */
        public UserIdentity build() {
            UserIdentity userIdentity = new UserIdentity(mMetadata, mExternalUniqueId, mState,
                                                         mUserIds, mLoginIds, mRoles, mGroups,
                                                         mAdditionalAttributes, mTimestamp);

            return userIdentity;
        }

        public Builder setAdditionalAttributes(Map<String, String> mAdditionalAttributes) {
            this.mAdditionalAttributes = mAdditionalAttributes;

            return this;
        }

        public Builder setExternalUniqueId(String mExternalUniqueId) {
            this.mExternalUniqueId = mExternalUniqueId;

            return this;
        }

        public Builder setGroups(Map<String, String> mGroups) {
            this.mGroups = mGroups;

            return this;
        }

        public Builder setLoginIds(Map<QualifiedIdentity, QualifiedIdentity> mLoginIds) {
            this.mLoginIds = mLoginIds;

            return this;
        }

        public Builder setMetadata(Metadata mMetadata) {
            this.mMetadata = mMetadata;

            return this;
        }

        public Builder setRoles(Map<String, String> mRoles) {
            this.mRoles = mRoles;

            return this;
        }

        public Builder setState(String mState) {
            this.mState = mState;

            return this;
        }

        /**
         * A later call replaces the previous map entirely; entries are not merged.
         */
        public Builder setUserIds(Map<QualifiedIdentity, QualifiedIdentity> mUserIds) {
            this.mUserIds = mUserIds;

            return this;
        }
    }
}
