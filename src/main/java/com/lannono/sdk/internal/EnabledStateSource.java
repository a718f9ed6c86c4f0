package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.t_2;

public interface EnabledStateSource
{
    @NonNull t_2<Boolean> getEnabledState();
}
