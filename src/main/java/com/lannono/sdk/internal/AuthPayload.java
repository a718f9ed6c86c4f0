/*
 * Carries two response strings that can travel either as JSON, through the Gson annotations, or
 * inside an Android Parcel between components. Both paths write and read the same pair of fields
 * in the same order.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthPayload implements Parcelable, JsonModel {

    /**
     * Android uses this creator to rebuild instances from a Parcel, including arrays of them.
     */
    public static final Creator<AuthPayload> CREATOR = new Creator<AuthPayload>() {

        @Override
        public AuthPayload createFromParcel(Parcel parcel) {
            return new AuthPayload(parcel);
        }

        @Override
        public AuthPayload[] newArray(int size) {
            return new AuthPayload[size];
        }
    };

    @SerializedName("responseOne")
    @Expose
    private final String responseOne;

    @SerializedName("responseTwo")
    @Expose
    private final String responseTwo;

    /**
     * Reads the fields in the order writeToParcel writes them: responseOne first, then
     * responseTwo. Changing either order alone would swap the two values.
     */
    public AuthPayload(Parcel in) {
        responseOne = in.readString();
        responseTwo = in.readString();
    }

    public AuthPayload(String responseOne, String responseTwo) {
        this.responseOne = responseOne;
        this.responseTwo = responseTwo;
    }

    @NonNull
    public String getResponseOne() {
        return responseOne;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getResponseTwo() {
        return responseTwo;
    }

    /**
     * Keep this order in step with the Parcel constructor. A field added here must also be read
     * there, in the same position.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(responseOne);
        dest.writeString(responseTwo);
    }
}
