package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import cc.a_2;
import cc.k_2;
import cc.o_2;
import cc.s_2;

import j8.t_2;

import retrofit2.v_2;

/**
 * Web service interface for sending events.
 */
public interface EventApi {
    /**
     * The "sdkId" name on the parameter must match the {sdkId} placeholder in the path.
     */
    @SuppressWarnings("unused")
    @k_2("Content-Type: application/json")
    @o_2("mo/v2/event/{sdkId}")
    @ApiCode(code = 8006)
    t_2<v_2<String>>
    sendEvent(@s_2("sdkId") @NonNull String sdkId,
              @a_2 @NonNull RequestEnvelope<EventPayload> payload);
}
