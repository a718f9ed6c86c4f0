package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.t_2;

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
    public final t_2<Boolean> check() {
        return t_2.g(this::checkOnce)
                .D(schedulers.backgroundScheduler());
    }

    private t_2<Boolean> checkOnce() {
        final int rand = random.nextInt();
        try {
            return t_2.t(identifierFlag.probeAvailability(rand) != rand);
        } catch (ProbeException exception) {
            return t_2.m(exception);
        }
    }
}
