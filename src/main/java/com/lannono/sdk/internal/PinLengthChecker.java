/*
 * Yields a Boolean from one probe of the PIN-length value. It passes a fresh random int to the
 * probe and reports whether a different number comes back.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.security.SecureRandom;

public final class PinLengthChecker implements BooleanResultProvider {

    @NonNull
    private final ValueProbe identifierFlag;

    @NonNull
    private final SecureRandom random;

    @NonNull
    private final SchedulerProvider schedulers;

    public PinLengthChecker(@NonNull ValueProbe identifierFlag) {
        this.identifierFlag = identifierFlag;
        AppContainer container = AppContainer.Holder.instance;
        schedulers = new DefaultSchedulers();
        random = new SecureRandom();
    }

    @NonNull
    @Override
    public final Single<Boolean> getResult() {
        // defer runs checkOnce again for each subscriber, so every subscription draws a new random
        // number. subscribeOn moves that probe onto the io scheduler.
        return Single.defer(this::checkOnce)
                .subscribeOn(schedulers.backgroundScheduler());
    }

    private Single<Boolean> checkOnce() {
        // Example: rand 12345 with a probe result of 12345 gives false, and any other result gives
        // true. A ProbeException becomes an error signal instead of being thrown to the
        // subscriber.
        final int rand = random.nextInt();
        try {
            return Single.just(identifierFlag.probePinLength(rand) != rand);
        } catch (ProbeException exception) {
            return Single.error(exception);
        }
    }

}
