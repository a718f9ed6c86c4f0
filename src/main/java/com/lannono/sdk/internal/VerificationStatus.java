package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import cc.a_2;
import cc.f_2;
import cc.i;
import cc.o_2;

import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;

import io.reactivex.Single;

import java.util.List;

import retrofit2.v_2;

/**
 * Both device lookups pass the same nullable subscriber id under the key
 * "X-Callsign-SubscriberId". dismiss sends its payload wrapped in Request.
 */
public interface VerificationStatus {

    /**
     * The v2 path returns a UserDevices object, while the older path returns a plain Device list.
     */
    @f_2("/au/mobile-api/v1/devices/v2")
    Single<ApiResult<UserDevices>> fetchDevicesV2(
        @i("X-Callsign-SubscriberId") @Nullable String subscriberId
    );

    @f_2("/au/mobile-api/v1/devices")
    Single<ApiResult<List<Device>>> fetchDevices(
        @i("X-Callsign-SubscriberId") @Nullable String subscriberId
    );

    @o_2("/mo/v1/dismiss")
    Single<v_2<Void>> dismiss(
        @a_2 Request<DismissPayload> request
    );
}
