/*
 * Declares one Retrofit endpoint that fetches the activity feed as a reactive Single wrapped in
 * the SDK's response envelope.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ActivityFeedApi {

    /**
     * Any argument passed as null leaves out its query parameter. Limit and the two date bounds
     * can be combined freely.
     */
    @GET("mo/v1/activity")
    public abstract Single<ApiResponse<com.lannono.sdk.activityfeed.data.model.ActivityResponse>> getActivities(@Header("X-Callsign-SubscriberId") final @Nullable String subscriberId, @Nullable @Query("limit") final Integer getLimit, @Nullable @Query("before_date") final Long getBeforeDate, @Nullable @Query("after_date") final Long getAfterDate);
}
