package com.lannono.sdk.internal;

import cc.a_2;
import cc.p_2;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public interface ActionsApi {

    @p_2("mo/v1/actions")
    @RequestCode(value = 8005)
    Single<ResponseBody> postActions(@a_2 ActionsRequest request);
}
