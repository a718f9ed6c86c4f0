/*
 * Carries a geographic position and address details as a Gson model whose fields map to the JSON
 * keys in their annotations. The class has no setters, and its private constructor leaves
 * Location.Builder as the only way to create one in code. Callers fill the builder through chained
 * setters and then call build, which hands every builder field to the constructor in one step.
 * Strings and the map stay null when unset, while the primitive latitude, longitude and timestamp
 * default to zero.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Location implements JsonModel {

    /**
     * Stored by reference, so later changes to the map passed to the builder show up in this
     * object and its JSON.
     */
    @Expose
    @SerializedName("additionalLocationContext")
    @Nullable
    private Map<String, String> mAdditionalLocationContext;
    @Expose
    @SerializedName("city")
    @Nullable
    private String mCity;
    @Expose
    @SerializedName("country")
    @Nullable
    private String mCountry;
    @Expose
    @SerializedName("countryCode")
    @Nullable
    private String mCountryCode;
    /**
     * A primitive double, so it holds 0.0 until setLatitude is called and is always written to
     * JSON, never left out as a null field would be.
     */
    @Expose
    @SerializedName("latitude")
    @Nullable
    private double mLatitude;
    @Expose
    @SerializedName("longitude")
    @Nullable
    private double mLongitude;
    @Expose
    @SerializedName("postCode")
    @Nullable
    private String mPostCode;
    @Expose
    @SerializedName("region")
    @Nullable
    private String mRegion;
    /**
     * Primitive long that defaults to 0 when the builder's setTimestamp is never called; this
     * class does not fix its unit.
     */
    @Expose
    @SerializedName("timestamp")
    @Nullable
    private long mTimestamp;

    private Location(
            @Nullable double mLatitude, @Nullable double mLongitude, @Nullable String mCountryCode,
            @Nullable String mCountry, @Nullable String mCity, @Nullable String mRegion,
            @Nullable String mPostCode, @Nullable Map<String, String> mAdditionalLocationContext,
            @Nullable long mTimestamp) {
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.mCountryCode = mCountryCode;
        this.mCountry = mCountry;
        this.mCity = mCity;
        this.mRegion = mRegion;
        this.mPostCode = mPostCode;
        this.mAdditionalLocationContext = mAdditionalLocationContext;
        this.mTimestamp = mTimestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalLocationContext() {
        return mAdditionalLocationContext;
    }

    @Nullable
    public String getCity() {
        return mCity;
    }

    @Nullable
    public String getCountry() {
        return mCountry;
    }

    @Nullable
    public String getCountryCode() {
        return mCountryCode;
    }

    @Nullable
    public double getLatitude() {
        return mLatitude;
    }

    @Nullable
    public double getLongitude() {
        return mLongitude;
    }
    @Nullable
    public String getPostCode() {
        return mPostCode;
    }

    @Nullable
    public String getRegion() {
        return mRegion;
    }

    @Nullable
    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Accumulates values in mutable fields; each setter returns this for chaining and may be
     * called again to overwrite, with the last call winning.
     */
    public final static class Builder {
        private Map<String, String> mAdditionalLocationContext;
        private String mCity;
        private String mCountry;
        private String mCountryCode;
        private double mLatitude;
        private double mLongitude;
        private String mPostCode;
        private String mRegion;
        private long mTimestamp;

        /**
         * Can be called repeatedly; each call makes a new Location from the current values, and
         * locations built from the same builder share the same map instance.
         */
        public Location build() {
            Location location = new Location(mLatitude, mLongitude, mCountryCode, mCountry, mCity,
                                             mRegion, mPostCode, mAdditionalLocationContext,
                                             mTimestamp);

            return location;
        }

        public Builder setAdditionalLocationContext(
                @Nullable Map<String, String> mAdditionalLocationContext) {
            this.mAdditionalLocationContext = mAdditionalLocationContext;

            return this;
        }

        public Builder setCity(@Nullable String mCity) {
            this.mCity = mCity;

            return this;
        }

        public Builder setCountry(@Nullable String mCountry) {
            this.mCountry = mCountry;

            return this;
        }

        public Builder setCountryCode(@Nullable String mCountryCode) {
            this.mCountryCode = mCountryCode;

            return this;
        }

        /**
         * No range check is done, so values outside -90 to 90 pass through unchanged.
         */
        public Builder setLatitude(@Nullable double mLatitude) {
            this.mLatitude = mLatitude;

            return this;
        }

        public Builder setLongitude(@Nullable double mLongitude) {
            this.mLongitude = mLongitude;

            return this;
        }

        public Builder setPostCode(@Nullable String mPostCode) {
            this.mPostCode = mPostCode;

            return this;
        }

        public Builder setRegion(@Nullable String mRegion) {
            this.mRegion = mRegion;

            return this;
        }

        public Builder setTimestamp(@Nullable long mTimestamp) {
            this.mTimestamp = mTimestamp;

            return this;
        }
    }
}
