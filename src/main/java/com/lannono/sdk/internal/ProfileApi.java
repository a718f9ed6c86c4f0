package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import cc.a_2;
import cc.f_2;
import cc.o_2;
import cc.s_2;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

public interface ProfileApi {

    @f_2("mo/v1/subscriber/{userId}")
    Single<ApiResponse<ProfileRemote>> fetchSubscriber(@s_2("userId") String userId);

    @o_2("mo/v1/subscriber")
    @OperationCode(code = 8013)
    Single<ApiResponse<TransactionResult>> createSubscriber(@a_2 ApiRequest<ProfileRemote> remote);

    @o_2("au/mobile-api/v1/subscriber/v2")
    @OperationCode(code = 8007)
    Single<ApiResponse<TransactionResult>> createSubscriberV2(@a_2 @NonNull ApiRequest<SubscriberRemoteV2> remote);

    @o_2("mo/v1/subscriber/bind")
    Single<ApiResponse<TransactionResult>> bindSubscriber(@a_2 ApiRequest<ProfileRemote> remote);

    @o_2("au/mobile-api/v1/subscriber/bind/v2")
    @OperationCode(code = 8008)
    Single<ApiResponse<TransactionResult>> bindSubscriberV2(@a_2 @NonNull ApiRequest<SubscriberRemoteV2> remote);

}
