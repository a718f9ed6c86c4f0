/*
 * Passes the newest location from each fused location update to the given function; a result
 * without one throws at the non-null assertion.
 */
package com.lannono.sdk.internal

import android.location.Location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(
        private val onLocation: (location: Location) -> Unit
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        onLocation(locationResult.lastLocation!!)
    }
}
