package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.s_2;

import l8.a_2;

public final class DefaultSchedulers implements SchedulerProvider {

	@Override
	@NonNull
	public final s_2 mainScheduler() {
		return a_2.a();
	}

	@Override
	@NonNull
	public final s_2 backgroundScheduler() {
		return s8.a_2.b();
	}

}
