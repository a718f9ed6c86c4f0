package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's custom data collection (vendor code that can't be had): keeps the
 * values collected under each name, the latest collection of a name replacing the one before.
 */
internal class Collectors {
    private val collected = LinkedHashMap<String, Map<String, String>>()

    @Synchronized
    fun collectData(name: String, values: Map<String, String>) {
        collected[name] = LinkedHashMap(values)
    }
}
