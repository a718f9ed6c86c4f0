package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import cc.f_2;
import cc.i;

import io.reactivex.Single;

public interface ActivityFeedApi {

    @f_2("mo/v1/activity")
    public abstract Single<ApiResponse<com.lannono.sdk.activityfeed.data.model.ActivityResponse>> getActivities(@i("X-Callsign-SubscriberId") final @Nullable String subscriberId, @Nullable @cc.t_2("limit") final Integer getLimit, @Nullable @cc.t_2("before_date") final Long getBeforeDate, @Nullable @cc.t_2("after_date") final Long getAfterDate);
}
