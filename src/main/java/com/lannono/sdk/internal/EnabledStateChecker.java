package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.t_2;

import java.security.SecureRandom;

public final class EnabledStateChecker implements EnabledStateSource {

    @NonNull
    private final ReflectiveLookup lookup;
    @NonNull
    private final SchedulerProvider scheduler;
    @NonNull
    private final SecureRandom random;

    public EnabledStateChecker(@NonNull final ReflectiveLookup lookup) {
        this.lookup = lookup;
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        scheduler = new DefaultSchedulerProvider();
        random = new SecureRandom();
    }

    private t_2<Boolean> checkRandomLookup() {
        int i = random.nextInt();
        try {
            return t_2.t(ReflectiveLookup.lookupStatic(i) != i);
        } catch (LookupFailedException e) {
            return t_2.m(e);
        }
    }

    @Override
    @NonNull
    public final t_2<Boolean> getDisplayValue() {
        return t_2
                .g(this::checkRandomLookup)
                .D(scheduler.getId());
    }
}
