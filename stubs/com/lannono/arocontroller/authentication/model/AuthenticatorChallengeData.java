package com.lannono.arocontroller.authentication.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the Callsign gateway's challenge-data item (vendor code that can't be had): the fields that the bundled
 * mappers read, in the order MetadataMapper builds them; it travels in parcels with the requirement that carries it,
 * through the CREATOR that ChallengeConfiguration reads its list with.
 */
public final class AuthenticatorChallengeData implements JsonModel, Parcelable {
    @Nullable private final String displayName;
    @Nullable private final String displayValue;
    @Nullable private final String id;
    @Nullable private final List<AuthenticatorChallengeData> authenticatorChallengeData;

    public AuthenticatorChallengeData(@Nullable String displayName, @Nullable String displayValue, @Nullable String id,
                                      @Nullable List<AuthenticatorChallengeData> authenticatorChallengeData) {
        this.displayName = displayName;
        this.displayValue = displayValue;
        this.id = id;
        this.authenticatorChallengeData = authenticatorChallengeData;
    }

    @Nullable public String getDisplayName() { return displayName; }

    @Nullable public String getDisplayValue() { return displayValue; }

    @Nullable public String getId() { return id; }

    @Nullable public List<AuthenticatorChallengeData> getAuthenticatorChallengeData() { return authenticatorChallengeData; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(displayName);
        parcel.writeString(displayValue);
        parcel.writeString(id);
        parcel.writeInt(authenticatorChallengeData == null ? 0 : 1);
        if (authenticatorChallengeData != null) parcel.writeTypedList(authenticatorChallengeData);
    }

    public static final Creator<AuthenticatorChallengeData> CREATOR = new Creator<AuthenticatorChallengeData>() {
        @Override
        public AuthenticatorChallengeData createFromParcel(Parcel parcel) {
            return new AuthenticatorChallengeData(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.createTypedArrayList(CREATOR));
        }

        @Override
        public AuthenticatorChallengeData[] newArray(int size) {
            return new AuthenticatorChallengeData[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthenticatorChallengeData)) return false;
        AuthenticatorChallengeData other = (AuthenticatorChallengeData) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(displayValue, other.displayValue)
                && Objects.equals(id, other.id) && Objects.equals(authenticatorChallengeData, other.authenticatorChallengeData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, displayValue, id, authenticatorChallengeData);
    }
}
