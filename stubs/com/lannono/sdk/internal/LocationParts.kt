package com.lannono.sdk.internal

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task

// Stand-in parts and joins for LocationRepository. Its names for parts that stand in other files: its request
// settings are the location settings (LocationSettings.Config: accuracy, update interval, update request), its result
// builder LocationRequestFactory (buildSubscriberId its createNative), its tracker's onLocation/lastLocation
// BestLocationTracker's addLocation/bestLocation, and the fused client's obfuscated b/m/k getCurrentLocation,
// requestLocationUpdates and removeLocationUpdates. Stand-ins for the SDK's parts in no file follow: the timeout and
// the logger access.

typealias RequestIdProvider = LocationSettings.Config
typealias SubscriberIdBuilder = LocationRequestFactory

fun LocationRequestFactory.buildSubscriberId(
    location: Location?,
    regionId: String?,
    isCacheHit: Boolean,
    context: Context
): LocationSnapshot = createNative(location, regionId, isCacheHit, context)

fun BestLocationTracker.onLocation(location: Location) = addLocation(location)

val BestLocationTracker.lastLocation: Location?
    get() = bestLocation

fun FusedLocationProviderClient.b(priority: Int, token: CancellationToken): Task<Location> =
    getCurrentLocation(priority, token)

fun FusedLocationProviderClient.m(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> =
    requestLocationUpdates(request, callback, looper)

fun FusedLocationProviderClient.k(callback: LocationCallback): Task<Void> = removeLocationUpdates(callback)

/** Stand-in: the location request's timeout; runs its action once on the main thread when the interval has passed. */
class SubscriberIdResolver(private val intervalMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())

    fun onTimeout(action: () -> Unit) {
        handler.postDelayed(action, intervalMillis)
    }
}

/** Stand-in: the SDK's current log access, which hands out the log source. */
class ButtonVisibility private constructor() {
    fun createBiometricSource(): BiometricSource = BiometricSource()

    companion object {
        private val CURRENT = ButtonVisibility()

        @JvmStatic
        fun current(): ButtonVisibility = CURRENT
    }
}

/** Stand-in: the log source; log() hands out the SDK's one logger. */
class BiometricSource {
    companion object {
        @JvmStatic
        fun log(): InternalLogger = SdkLog.getLogger()
    }
}
