package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.t_2;

public interface BooleanResultProvider {

    @NonNull
    t_2<Boolean> getResult();
}
