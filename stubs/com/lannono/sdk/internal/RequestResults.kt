package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's request-result types (vendor code that can't be had) that RequestCallback names
 * (ResultCallback takes the location snapshot LocationRepository resolves):
 * the listener it hands each result to, the result with its status, the response type and the device environment it
 * refreshes before each result.
 */
interface ResultCallback {
    fun setResult(result: LocationSnapshot)
}

fun interface RequestListener {
    fun onResult(callback: RequestCallback, result: RequestResult)
}

class AuthenticationResponse

class RequestResult(private val status: Status) {
    fun getStatus(): Status = status

    class Status(private val type: String) {
        fun getType(): String = type
    }
}

class DeviceEnvironment private constructor() {
    /** When the environment was last read again, in milliseconds since the epoch. */
    var refreshedAt: Long = 0
        private set

    fun refresh() {
        refreshedAt = System.currentTimeMillis()
    }

    companion object {
        private val INSTANCE = DeviceEnvironment()

        @JvmStatic
        fun getInstance(): DeviceEnvironment = INSTANCE

        /** The device record the SDK's request headers describe. */
        @JvmStatic
        fun getDeviceInfo(): Device = Device(SdkComponents.SDK_VERSION)
    }
}
