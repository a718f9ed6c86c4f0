package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's device check (vendor code that can't be had): one yes-or-no check of the device's
 * state, as AudioModeChecker implements it.
 */
interface DeviceCheck {
    suspend fun check(): Boolean
}
