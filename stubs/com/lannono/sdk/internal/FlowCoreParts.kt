package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's flow parts (vendor code that can't be had) under the names the flow files use.
 */

/** A yes/no probe of the device's state that the call-status collector (getRequirementsCombination) asks. */
interface ResponseOptionsSource {
    suspend fun getId(): Boolean
}
