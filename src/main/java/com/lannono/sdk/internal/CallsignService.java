package com.lannono.sdk.internal;

import cc.a_2;
import cc.k_2;
import cc.o_2;

import com.google.gson.JsonElement;

import io.reactivex.Single;

public interface CallsignService {
    @o_2("mo/v1/init")
    @k_2("")
    @RequestCode(value = 8001)
    Single<String> initSession(@a_2 JsonElement data);

    @o_2("mo/v1/kex1")
    @k_2("")
    @RequestCode(value = 8002)
    Single<String> keyExchange1(@a_2 JsonElement data);

    @o_2("mo/v1/kex2")
    @k_2("")
    @RequestCode(value = 8003)
    Single<String> keyExchange2(@a_2 JsonElement data);
}
