package com.lannono.sdk.internal;

import cc.a_2;
import cc.o_2;

import com.google.gson.JsonElement;

import io.reactivex.Single;

public interface UsernameApi {
    @o_2("mo/v1/username/available")
    Single<ApiResponse<UsernameAvailability>> isUsernameAvailable(@a_2 ApiRequest<JsonElement> username);
}
