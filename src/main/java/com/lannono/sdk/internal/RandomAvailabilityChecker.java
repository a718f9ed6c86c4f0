/*
 * Produces a Boolean from one availability probe. It hands the probe a fresh random int and
 * reports whether the value returned differs from it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.security.SecureRandom;

public final class RandomAvailabilityChecker implements AvailabilityChecker {

    @NonNull
    private final ValueProbe identifierFlag;

    @NonNull
    private final SchedulerProvider schedulers;

    @NonNull
    private final SecureRandom random;

    public RandomAvailabilityChecker(@NonNull ValueProbe identifierFlag) {
        this.identifierFlag = identifierFlag;
        AppContainer container = AppContainer.Holder.instance;
        schedulers = new DefaultSchedulers();
        this.random = new SecureRandom();
    }

    @NonNull
    @Override
    public final Single<Boolean> getDisplayValue() {
        // Each subscription runs checkOnce anew through defer, drawing its own random number, and
        // the probe itself runs on the io scheduler.
        return Single.defer(this::checkOnce)
                .subscribeOn(schedulers.backgroundScheduler());
    }

    private Single<Boolean> checkOnce() {
        // true means the probe returned something other than rand, so an echo of the input gives
        // false. A ProbeException reaches the subscriber as onError.
        final int rand = random.nextInt();
        try {
            return Single.just(identifierFlag.probeAvailability(rand) != rand);
        } catch (ProbeException exception) {
            return Single.error(exception);
        }
    }
}
