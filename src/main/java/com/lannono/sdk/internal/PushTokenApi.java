package com.lannono.sdk.internal;

import cc.a_2;
import cc.p_2;

import io.reactivex.Single;

public interface PushTokenApi {

    @ApiCode(code = 8004)
    @p_2("mo/v1/push/token")
    Single<ApiResponse<Void>> registerPushToken(final @a_2 ApiRequest<PushTokenRequest> pushToken);
}
