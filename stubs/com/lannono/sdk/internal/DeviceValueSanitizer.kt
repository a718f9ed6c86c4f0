package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's cleaning of a device value (vendor code that can't be had): the value as a collector
 * reports it, trimmed, with control characters left out.
 */
object DeviceValueSanitizer {
    @JvmStatic
    fun sanitize(value: String?): String = value.orEmpty().filterNot { it.isISOControl() }.trim()
}
