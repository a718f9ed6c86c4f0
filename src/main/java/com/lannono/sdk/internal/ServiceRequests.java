/*
 * Sends JSON requests through RequestService. Each public method parses its string into a
 * JsonElement, calls one of three service methods, subscribes on the scheduler from
 * SchedulerProvider.getId(), and replaces any error with an error Single built by FlowException or
 * ServiceError.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ServiceRequests extends BaseInteractor {
    @NonNull
    private final RequestService service;

    public ServiceRequests(@NonNull RequestService requestService, @NonNull ActivationFlow activationFlow) {
        super(activationFlow);
        this.service = requestService;
    }

    @NonNull
    public final Single<String> getId(@NonNull String str) {
        // In each of these methods a malformed string makes the Gson parse throw right here,
        // before any Single exists, so onErrorResumeNext does not map that failure.
        return this.service.getDisplayValue(new JsonParser().parse(str)).subscribeOn(SchedulerProvider.getId()).onErrorResumeNext(error -> onGetIdError((Throwable) error));
    }

    @NonNull
    public final Single<String> submit(@NonNull String str) {
        return this.service.getAuthenticatorChallengeData(new JsonParser().parse(str)).subscribeOn(SchedulerProvider.getId()).onErrorResumeNext(error -> onSubmitError((Throwable) error));
    }

    @NonNull
    public final Single<String> getDisplayName(@NonNull String str) {
        return this.service.send(new JsonParser().parse(str)).subscribeOn(SchedulerProvider.getId()).onErrorResumeNext(error -> onGetDisplayNameError((Throwable) error));
    }

    private static SingleSource onGetIdError(Throwable th) {
        return Single.error(FlowException.fromThrowable(th));
    }

    private static SingleSource onSubmitError(Throwable th) {
        return Single.error(FlowException.fromThrowable(th));
    }

    /**
     * Unlike the other two handlers, display-name failures are mapped by ServiceError rather than
     * FlowException.
     */
    private static SingleSource onGetDisplayNameError(Throwable th) {
        return Single.error(ServiceError.getDisplayName(th));
    }
}
