package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * An implementation of {@link DataCollector.Filter} that rejects a fixed list of names.
 *
 * @see #create
 */
public final class ResultFilter implements DataCollector.Filter {
	@NonNull private final Single<Boolean> layoutChangeListener;
	@NonNull private final List<String> names;
	@NonNull private final Options options;

	/**
	 * Create the default {@link DataCollector.Filter}.
	 *
	 * @param debugEnabledMap a map of names to boolean strings. If not {@code null}, the returned
	 *                        {@link DataCollector.Filter} rejects the names whose value is not
	 *                        {@code "true"}. Otherwise it rejects only {@code "installedApplications"}.
	 * @param wait            delay in milliseconds for the stored {@link LayoutChangeListener}
	 * @return the newly-created {@link DataCollector.Filter}
	 */
	@NonNull
	public static DataCollector.Filter create(@Nullable final Map<String, String> debugEnabledMap, final long wait) {
		final Single<Boolean> layoutChangeListener =
            Single.just(Boolean.TRUE).delay(wait, TimeUnit.MILLISECONDS);

		// A null map rejects only "installedApplications". Otherwise every key whose value does
		// not parse as true is rejected. For example, {"a":"true","b":"no"} rejects only "b", and
		// an empty map rejects nothing.
		final List<String> packageNames = debugEnabledMap == null ? Collections.singletonList("installedApplications")
			: Collections.unmodifiableList(Observable.just(debugEnabledMap).flatMapIterable((item) -> {
                 return item.entrySet();
             }).filter((entry) -> {
                 return isDisabled(entry);
             })
				.map((entry) -> {
                    return entry.getKey();
                }).toList()
				.blockingGet());

		final Options options = new Options();
		// Only flag1 and flag3 are switched on, and flag2 keeps its false default.
		options.flag3 = true;
		options.flag1 = true;

		return new ResultFilter(layoutChangeListener, packageNames, options);
	}

	@Override
	public final boolean accepts(@NonNull final String packageName) {
		// A plain list lookup that compares by exact name, so case differences are not matched.
		return !names.contains(packageName);
	}

	@NonNull
	@Override
	public final Options getOptions() {
		return options;
	}

	private ResultFilter(@NonNull final Single<Boolean> layoutChangeListener, @NonNull final List<String> names, @NonNull final Options options) {
		this.layoutChangeListener = layoutChangeListener;
		this.names = names;
		this.options = options;
	}

	@NonNull
	private static Boolean isDisabled(@NonNull final Map.Entry<String, String> entry) {
		// parseBoolean ignores case and returns false for null, so a null value also marks the
		// name as rejected.
		return !Boolean.parseBoolean(entry.getValue());
	}

	/**
	 * The {@link Options} reported by this {@link DataCollector.Filter}.
	 */
	public static final class Options {
		public boolean flag1 = false;
		public boolean flag2 = false;
		public boolean flag3 = false;
	}
}
