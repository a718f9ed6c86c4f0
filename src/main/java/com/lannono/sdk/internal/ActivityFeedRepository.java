/*
 * Wraps ActivityFeedApi.getActivities calls in RxJava Singles that run on the background scheduler
 * from ServiceLocator. Each ApiResponse is unwrapped through ResponseHandlerBase.requireSuccess
 * into an ActivityResponse, and any error is passed through SdkException.from. The two public
 * methods differ only in which argument slot of getActivities receives the before value; the other
 * slot gets null. The api and the ActivationFlow handed to the superclass are fixed at
 * construction.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class ActivityFeedRepository extends ResponseHandlerBase {

    @NonNull
    private final ActivityFeedApi api;

    public ActivityFeedRepository(@NonNull ActivityFeedApi api, @NonNull ActivationFlow activationFlow) {
        super(activationFlow);
        this.api = api;
    }

    /**
     * Passes count as the second argument, null as the third and before as the fourth; nothing is
     * requested until the Single is subscribed.
     */
    public final Single<ActivityResponse> getActivityFeed(@Nullable String rawEncryptedFilters,
                                                      @Nullable Long before,
                                                      @Nullable Integer count) {
        return this.api
                .getActivities(rawEncryptedFilters, count, null, before)
                .subscribeOn(ServiceLocator.getSchedulerProvider().backgroundScheduler())
                .map(value -> fetchActivityValue(this, (ApiResponse) value))
                .onErrorResumeNext(e -> toErrorObservable((Throwable) e));
    }

    /**
     * Same pipeline as getActivityFeed except that before goes into the third argument and null
     * into the fourth.
     */
    public final Single<ActivityResponse> getActivityFeedAlt(@Nullable String rawEncryptedFilters,
                                                         @Nullable Long before,
                                                         @Nullable Integer count) {
        return this.api
                .getActivities(rawEncryptedFilters, count, before, null)
                .subscribeOn(ServiceLocator.getSchedulerProvider().backgroundScheduler())
                .map(value -> fetchActivityResponse(this, (ApiResponse) value))
                .onErrorResumeNext(e -> toErrorObservableAlt((Throwable) e));
    }

    private static <R> SingleSource<R> toErrorObservable(@NonNull Throwable throwable) {
        return Single.error(SdkException.from(throwable));
    }

    private static <R> SingleSource<R> toErrorObservableAlt(@NonNull Throwable throwable) {
        return Single.error(SdkException.from(throwable));
    }

    /**
     * The repository argument is not read; when requireSuccess throws SdkException, map emits it
     * as an error and onErrorResumeNext passes it through SdkException.from like any other
     * failure.
     */
    private static ActivityResponse fetchActivityResponse(@NonNull ActivityFeedRepository repository, @NonNull ApiResponse result) throws SdkException {
        return (ActivityResponse) ResponseHandlerBase.requireSuccess(result);
    }

    private static ActivityResponse fetchActivityValue(@NonNull ActivityFeedRepository repository, @NonNull ApiResponse result) throws SdkException {
        return (ActivityResponse) ResponseHandlerBase.requireSuccess(result);
    }
}
