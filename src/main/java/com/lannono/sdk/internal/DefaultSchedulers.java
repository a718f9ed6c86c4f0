/*
 * Supplies the two RxJava schedulers the SDK uses: Android's main-thread scheduler for UI work and
 * the shared io pool for blocking background work.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DefaultSchedulers implements SchedulerProvider {

	@Override
	@NonNull
	public final Scheduler mainScheduler() {
		return AndroidSchedulers.mainThread();
	}

	@Override
	@NonNull
	public final Scheduler backgroundScheduler() {
		return Schedulers.io();
	}

}
