package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.a_2;
import io.reactivex.Single;

public interface FaqSource
{
	a_2 getFaqItem();

	/**
	 * Title and body are selected by the same non-null code.
	 */
	Single<String> getTitle(@NonNull String code);

	Single<String> getBody(@NonNull String code);
}
