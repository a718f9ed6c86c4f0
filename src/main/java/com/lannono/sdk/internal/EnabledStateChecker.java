/*
 * Reports an enabled flag as an RxJava Single. On subscription it draws a random int, passes it
 * through the static reflective lookup, and emits true when the lookup returns a different value.
 * A failed lookup is emitted as an error, and the work runs on the background scheduler that
 * DefaultSchedulers provides.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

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
        AppContainer container = AppContainer.Holder.instance;
        scheduler = new DefaultSchedulers();
        random = new SecureRandom();
    }

    private Single<Boolean> checkRandomLookup() {
        int i = random.nextInt();
        try {
            return Single.just(ReflectiveLookup.lookupStatic(i) != i);
        } catch (LookupFailedException e) {
            return Single.error(e);
        }
    }

    @Override
    @NonNull
    public final Single<Boolean> getEnabledState() {
        // Single.defer makes each subscription draw a fresh random number and repeat the lookup,
        // rather than reuse one result computed when the Single was built.
        return Single.defer(this::checkRandomLookup)
                .subscribeOn(scheduler.backgroundScheduler());
    }
}
