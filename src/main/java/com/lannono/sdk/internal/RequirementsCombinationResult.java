/*
 * A Parcelable and Gson-serializable sample of a timestamp with x, y and z floats. The @Expose
 * fields are serialized under the names given. The parcel order is timestamp, x, y, z in both
 * writeToParcel and the private constructor, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RequirementsCombinationResult implements Parcelable {
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    @Expose
    @SerializedName("z")
    private float z;
    @Expose
    @SerializedName("x")
    private float x;
    @Expose
    @SerializedName("y")
    private float y;
    public static final Parcelable.Creator<RequirementsCombinationResult> CREATOR = new Parcelable.Creator() {
        @Override
        public RequirementsCombinationResult createFromParcel(Parcel parcel) {
            return new RequirementsCombinationResult(parcel);
        }

        @Override
        public RequirementsCombinationResult[] newArray(int size) {
            return new RequirementsCombinationResult[size];
        }
    };

    /**
     * The argument order is timestamp, x, y, z, which differs from the field declaration order.
     */
    public RequirementsCombinationResult(long timestamp, float x, float y, float z) {
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private RequirementsCombinationResult(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
        this.z = parcel.readFloat();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
        parcel.writeFloat(this.z);
    }

    @Override
    @NonNull
    public final String toString() {
        return "" + this.timestamp + "" + this.x + "" + this.y + "" + this.z + '}';
    }

    /**
     * The byte is ignored; this public overload reaches the private parcel constructor.
     */
    public RequirementsCombinationResult(Parcel parcel, byte unused) {
        this(parcel);
    }
}
