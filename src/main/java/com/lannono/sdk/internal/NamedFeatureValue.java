/*
 * Holds one device feature's name, value and error string, and can be serialised both to JSON
 * through Gson and across Android Parcels. The public constructor sets only the name, and value
 * and error are filled in later through the setters. writeToParcel and the private Parcel
 * constructor must keep the same order of name, value, error, or each field would be read into the
 * wrong one.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains information on a device feature, including it's name, value and potential error
 */
public class NamedFeatureValue implements Parcelable, JsonModel {
	@Expose @SerializedName(value = "deviceFeatureName") @Nullable private String name;
	@Expose @SerializedName(value = "deviceFeatureValue") @Nullable private String value;
	@Expose @SerializedName(value = "deviceFeatureError") @Nullable private String error;

	public void setError(@Nullable String error) {
		this.error = error;
	}

	public void setValue(@Nullable String value) {
		this.value = value;
	}

	public NamedFeatureValue(@NonNull String name) {
		this.name = name;
	}

	@Nullable
	public String getError() {
		return error;
	}

	@Nullable
	public String getValue() {
		return value;
	}

	@Override
	public int describeContents() {
		// The object holds no file descriptors, so it reports no special contents.
		return 0;
	}

	@Nullable
	public String getName() {
		return name;
	}

	@Override
	@NonNull
	public String toString() {
		// Any null field is printed as the text null inside the quotes.
		return "NamedFeatureValue{"
			+ "mName='" + name + '\''
			+ ", mValue='" + value + '\''
			+ ", mError='" + error + '\''
			+ '}';
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// writeString and readString keep nulls, so a missing value or error round-trips as null.
		dest.writeString(name);
		dest.writeString(value);
		dest.writeString(error);
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances, and newArray returns an
	 * array filled with nulls.
	 */
	public static final Creator<NamedFeatureValue> CREATOR = new Creator<>() {
		@Override
		public NamedFeatureValue createFromParcel(Parcel in) {
			return new NamedFeatureValue(in);
		}

		@Override
		public NamedFeatureValue[] newArray(int size) {
			return new NamedFeatureValue[size];
		}
	};

	/**
	 * This constructor is private, so it is reachable only through CREATOR, and it may set a null
	 * name, which the public constructor does not allow.
	 */
	private NamedFeatureValue(Parcel in) {
		name = in.readString();
		value = in.readString();
		error = in.readString();
	}
}
