package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j8.t_2;

import java.util.Set;

public interface KeySetProvider {

    @NonNull
    t_2<Set<String>> observeKeys(@Nullable KeyQuery.Options seconds);
}
