/*
 * Retrofit service for listing, deleting and dismissing devices, where each call returns an RxJava
 * Single. The two GET calls identify the subscriber through the X-Callsign-SubscriberId header.
 * The DELETE and POST calls send their data in a request body.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public interface VerificationStatus {

    /**
     * A null subscriberId makes Retrofit leave out the header. The v2 path returns a UserDevices
     * object, while the other path returns a plain list of Device.
     */
    @GET("/au/mobile-api/v1/devices/v2")
    Single<ApiResponse<UserDevices>> fetchDevicesV2(
        @Header("X-Callsign-SubscriberId") @Nullable String subscriberId
    );

    @GET("/au/mobile-api/v1/devices")
    Single<ApiResponse<List<Device>>> fetchDevices(
        @Header("X-Callsign-SubscriberId") @Nullable String subscriberId
    );

    /** Deletes one of the user's devices; the server answers 204 No Content. */
    @HTTP(method = "DELETE", path = "/au/mobile-api/v1/devices", hasBody = true)
    Single<Response<Void>> deleteDevice(
        @Body ApiRequest<DeviceIdPayload> request
    );

    /**
     * Returning Response<Void> exposes the status code without parsing a body.
     */
    @POST("/mo/v1/dismiss")
    Single<Response<Void>> dismiss(
        @Body ApiRequest<DismissPayload> request
    );
}
