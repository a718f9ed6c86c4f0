package com.lannono.sdk.internal;

import j8.t_2;

import org.jetbrains.annotations.NotNull;

public interface EnabledStateProvider {
    @NotNull
    t_2<Boolean> observeEnabled();
}
