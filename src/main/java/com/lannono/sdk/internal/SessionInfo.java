/*
 * Parcelable holder for six optional session strings, built through Builder and passed between
 * Android components in parcels. writeToParcel and the Parcel constructor use the same field
 * order, which must stay in step or values shift into the wrong fields when read back. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SessionInfo implements Parcelable {

    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel parcel) {
            return new SessionInfo(parcel);
        }

        @Override
        public SessionInfo[] newArray(int i) {
            return new SessionInfo[i];
        }
    };
    @Nullable
    private String tenantId;
    @Nullable
    public String userId;
    @Nullable
    public String transactionId;
    @Nullable
    public String externalSessionId;
    @Nullable
    public String additionalMetadata;
    @Nullable
    public String transactionType;

    /**
     * Assignment is by position: the first argument becomes tenantId, the second userId, and so
     * on, matching the order in which Builder passes its fields.
     */
    private SessionInfo(@Nullable String userName,
                        @Nullable String deviceId,
                        @Nullable String category,
                        @Nullable String userId,
                        @Nullable String userDisplayName,
                        @Nullable String userLocale) {
        this.tenantId = userName;
        this.userId = deviceId;
        this.transactionId = category;
        this.externalSessionId = userId;
        this.additionalMetadata = userDisplayName;
        this.transactionType = userLocale;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null that was written comes back as null.
     */
    private SessionInfo(Parcel in) {
        tenantId = in.readString();
        userId = in.readString();
        transactionId = in.readString();
        externalSessionId = in.readString();
        additionalMetadata = in.readString();
        transactionType = in.readString();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tenantId);
        parcel.writeString(userId);
        parcel.writeString(transactionId);
        parcel.writeString(externalSessionId);
        parcel.writeString(additionalMetadata);
        parcel.writeString(transactionType);
    }

    /**
     * Fields left unset stay null; each createSessionInfo call returns a new, separate instance
     * from the current field values.
     */
    public final static class Builder {
        @Nullable
        public String tenantId;
        @Nullable
        public String userId;
        @Nullable
        public String transactionId;
        @Nullable
        public String externalSessionId;
        @Nullable
        public String additionalMetadata;
        @Nullable
        public String transactionType;

        @NonNull
        public final SessionInfo createSessionInfo() {
            return new SessionInfo(tenantId, userId, transactionId, externalSessionId,
                    additionalMetadata, transactionType);
        }
    }
}
