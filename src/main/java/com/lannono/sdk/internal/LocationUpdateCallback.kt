package com.lannono.sdk.internal

import android.location.Location

import com.google.android.gms.location.LocationResult

import g3.h

class LocationUpdateCallback(
        private val onLocation: (location: Location) -> Unit
) : h() {

    /**
     * Each result forwards exactly one Location to onLocation.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        onLocation(locationResult.h())
    }
}
