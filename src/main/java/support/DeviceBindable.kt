package support

import uk.co.alviro.android.dataclasses.DeviceInfoPair

/** Binds this device to the signed-in customer and describes it to the server. */
interface DeviceBindable {
    suspend fun bindDevice()

    fun getDeviceInfo(): List<DeviceInfoPair>

    suspend fun bindOrValidate()
}
