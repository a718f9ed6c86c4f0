/*
 * Exposes device listing and deletion on verificationStatus as RxJava streams that run on
 * SchedulerProvider's scheduler. Each fetch unwraps its ApiResponse through
 * ResponseHandlerBase.requireSuccess and turns any error into an SdkException via
 * SdkException.from. deleteDevice sends the device id inside an ApiRequest and completes only when
 * the server answers with status 204.
 */
package com.lannono.sdk.internal

import androidx.annotation.NonNull
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

class ActivityItem(
    @NonNull private val verificationStatus: VerificationStatus,
    @NonNull profileApi: ActivationFlow,
) : ResponseHandlerBase(profileApi) {

    @NonNull
    fun getDevices(@NonNull username: String): Single<List<Device>> {
        return verificationStatus.fetchDevices(username)
            .subscribeOn(SchedulerProvider.getScheduler())
            .map {
                toDeviceList(it)
            }.onErrorResumeNext {
                mapDevicesError(it)
            }
    }

    @NonNull
    fun getUserDevices(userId: String): Single<UserDevices> {
        return verificationStatus.fetchDevicesV2(userId)
            .subscribeOn(SchedulerProvider.getScheduler())
            .map {
                toUserDevices(it)
            }.onErrorResumeNext {
                mapUserDevicesError(it)
            }
    }

    @NonNull
    fun deleteDevice(@NonNull deviceId: String): Completable {
        // The id travels as a DeviceIdPayload wrapped in an ApiRequest, which is the request type
        // verificationStatus.deleteDevice takes.
        val builder = ApiRequest.Builder<DeviceIdPayload>()
        builder.payload = DeviceIdPayload(deviceId)
        val request = builder.build()
        return verificationStatus.deleteDevice(request)
            .subscribeOn(SchedulerProvider.getScheduler())
            .onErrorResumeNext {
                mapDeleteError(it)
            }
            .flatMapCompletable {
                handleDeleteResponse(it)
            }
    }

    private fun <T> mapDeleteError(e: Throwable): SingleSource<T> {
        return Single.error(SdkException.from(e))
    }

    private fun <T> mapDevicesError(e: Throwable): SingleSource<T> {
        return Single.error(SdkException.from(e))
    }

    // The server confirms a deletion with 204 No Content; any other status is a failure.
    private fun handleDeleteResponse(response: Response<*>): CompletableSource {
        return if (response.code() == 204) {
            Completable.complete()
        } else {
            val builder = SdkException.Builder(CallsignError.REQUEST_ERROR)
            builder.message = "Device could not be deleted on the server"
            // Thrown rather than returned; RxJava catches an exception thrown inside the
            // flatMapCompletable mapper and signals it as onError.
            throw builder.build()
        }
    }

    private fun <T> mapUserDevicesError(e: Throwable): SingleSource<T> {
        return Single.error(SdkException.from(e))
    }

    companion object {
        private fun toDeviceList(it: ApiResponse<List<Device>>): List<Device> {
            return ResponseHandlerBase.requireSuccess(it) as List<Device>
        }

        private fun toUserDevices(it: ApiResponse<UserDevices>): UserDevices {
            return ResponseHandlerBase.requireSuccess(it) as UserDevices
        }
    }
}
