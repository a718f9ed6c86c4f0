/*
 * Contract exposing an FAQ item fetch as a Completable, and title and body Singles keyed by code.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FaqSource
{
	Completable getFaqItem();

	Single<String> getTitle(@NonNull String code);

	Single<String> getBody(@NonNull String code);
}
