/*
 * Holds a backend reply read by Gson: the "result" object becomes a Profile, "response" becomes
 * the generic payload, and "state" and "transaction" are kept as given. Instances come either from
 * deserialization through the private no-argument constructor or from the public constructor,
 * which always builds a Profile from a result type and status code. map carries the profile, state
 * and transaction references into a new response whose payload comes from the mapper, so both
 * responses share one Profile object.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api response we receive from the backend
 *
 * @param <T> The value type of the attribute "response" of the response JSON
 */
public class ApiResponse<T> implements JsonModel {

    /**
     * Null when the JSON has no "result" object, which is why setProfileValue checks it before
     * use.
     */
    @SerializedName("result")
    @Expose
    @Nullable
    private Profile profile;

    @SerializedName("response")
    @Expose
    @Nullable
    private T data;

    @SerializedName("state")
    @Expose
    @Nullable
    private String state;

    @SerializedName("transaction")
    @Expose
    @Nullable
    private RequirementsCombinationResult transaction;

    @Nullable
    public RequirementsCombinationResult getTransaction() {
        return transaction;
    }

    /**
     * Used for deserialization and by map, which fills the fields itself; until then every field
     * is null.
     */
    private ApiResponse() {
        // default constructor
    }

    public ApiResponse(@Nullable ResponseResultType resultType,
                       int statusCode,
                       @Nullable T data,
                       @Nullable String state,
                       @Nullable RequirementsCombinationResult transaction) {
        this.profile = new Profile(resultType, statusCode);
        this.data = data;
        this.state = state;
        this.transaction = transaction;
    }

    /**
     * Has an effect only when a profile exists; on a response read without "result" the value is
     * dropped without notice.
     */
    public void setProfileValue(@Nullable String profileValue) {
        if (profile != null) {
            profile.setError(profileValue);
        }
    }

    @Nullable
    public T getData() {
        return data;
    }

    @NonNull
    public <V> ApiResponse<V> map(@NonNull Mapper<T, V> mapper) {
        ApiResponse<V> response = new ApiResponse<>();
        response.profile = profile;
        response.state = state;
        response.transaction = transaction;
        // apply takes no argument, so the mapper must capture the source payload itself; a null
        // result leaves the new response without data.
        response.data = mapper.apply();
        return response;
    }

    @Nullable
    public Profile getProfile() {
        return profile;
    }

    @Nullable
    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "Response{" +
               "mResult=" + profile +
               ", mResponse=" + data +
               ", mState='" + state + '\'' +
               ", mTransaction=" + transaction +
               '}';
    }

    /**
     * Produces the payload for map; it may return null.
     */
    public interface Mapper<T, V> {
        @Nullable
        V apply();
    }
}
