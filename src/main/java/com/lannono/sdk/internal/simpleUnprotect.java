package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import cc.f_2;
import cc.i;

import io.reactivex.Single;

import java.util.List;

public interface simpleUnprotect {
    @f_2("mo/v1/authenticator")
    Single<validateRequiredFields<List<com.lannono.arocontroller.model.policy.authentication.Authenticator>>> AuthenticatorChallengeData(@i("X-Callsign-SubscriberId") @Nullable String id);
}
