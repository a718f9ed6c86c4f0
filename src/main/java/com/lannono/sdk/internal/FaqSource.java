package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.a_2;
import j8.t_2;

public interface FaqSource
{
	a_2 getFaqItem();

	/**
	 * Title and body are selected by the same non-null code.
	 */
	t_2<String> getTitle(@NonNull String code);

	t_2<String> getBody(@NonNull String code);
}
