package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import cc.f_2;
import cc.i;

import j8.t_2;

import java.util.List;

public interface simpleUnprotect {
    @f_2("mo/v1/authenticator")
    t_2<validateRequiredFields<List<com.lannono.arocontroller.model.policy.authentication.Authenticator>>> AuthenticatorChallengeData(@i("X-Callsign-SubscriberId") @Nullable String id);
}
