package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;

import io.reactivex.Single;
import j8.x_2;

public final class ActivityFeedRepository extends BaseRepository {

    @NonNull
    private final ActivityFeedApi api;

    public ActivityFeedRepository(@NonNull ActivityFeedApi api, @NonNull ActivationFlow activationFlow) {
        super(activationFlow);
        this.api = api;
    }

    public final Single<ActivityResponse> getActivityFeed(@Nullable String rawEncryptedFilters,
                                                      @Nullable Long before,
                                                      @Nullable Integer count) {
        return this.api
                .getActivities(rawEncryptedFilters, count, null, before)
                .D(SchedulerProvider.background())
                .u(value -> fetchActivityValue(this, (ApiResult) value))
                .x(e -> toErrorObservable((Throwable) e));
    }

    public final Single<ActivityResponse> getActivityFeedAlt(@Nullable String rawEncryptedFilters,
                                                         @Nullable Long before,
                                                         @Nullable Integer count) {
        return this.api
                .getActivities(rawEncryptedFilters, count, before, null)
                .D(SchedulerProvider.background())
                .u(value -> fetchActivityResponse(this, (ApiResult) value))
                .x(e -> toErrorObservableAlt((Throwable) e));
    }

    private static x_2 toErrorObservable(@NonNull Throwable throwable) {
        return Single.error(SdkException.from(throwable));
    }

    private static x_2 toErrorObservableAlt(@NonNull Throwable throwable) {
        return Single.error(SdkException.from(throwable));
    }

    private static ActivityResponse fetchActivityResponse(@NonNull ActivityFeedRepository repository, @NonNull ApiResult result) throws SdkException {
        return (ActivityResponse) BaseRepository.unwrap(result);
    }

    private static ActivityResponse fetchActivityValue(@NonNull ActivityFeedRepository repository, @NonNull ApiResult result) throws SdkException {
        return (ActivityResponse) BaseRepository.unwrap(result);
    }
}
