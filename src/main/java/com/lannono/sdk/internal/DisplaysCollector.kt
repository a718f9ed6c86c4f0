/*
 * Gathers information about the device's displays under the key "displays". It lists
 * DisplayManager's displays and maps them through the mapper, returning the result from call or
 * passing it to the sink in collect.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.hardware.display.DisplayManager

internal class DisplaysCollector private constructor(
    context: Context,
    private val displayMapper: RequirementsCombinationType
) : DeviceDataCollector() {

    constructor(context: Context) : this(context, RequirementsCombinationType())

    /**
     * The safe cast leaves this null when the service is unavailable. Then call returns null and
     * collect passes null to the sink.
     */
    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager

    override fun call(): Any? {
        val displays = displayManager?.displays ?: return null
        return displayMapper.toDisplayInfos(displays.toList())
    }

    override fun collect(callback: CollectedDataSink) {
        val values = displayManager?.displays
        val displayInfo = values?.let {
            displayMapper.toDisplayInfos(it.toList())
        }

        callback.putDisplays(displayInfo)
    }

    override fun getKey(): String {
        return "displays"
    }

}
