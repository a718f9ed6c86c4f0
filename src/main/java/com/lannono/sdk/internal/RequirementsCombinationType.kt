/*
 * Turns Android Display objects into DisplayInfo records holding id, default-display status, name,
 * refresh rate, flag names, state name, size and optional JSON for HDR data and the wide-gamut
 * color space. The optional parts are gated on the SDK level held in requirementData rather than
 * on a live check. When that level is too low, or building the JSON throws JSONException, the
 * field is null. Flag and state values are matched against the DisplayFlags and DisplayState enums
 * by their value field, so only entries those enums list can appear.
 */
package com.lannono.sdk.internal

import android.graphics.ColorSpace
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi
import com.lannono.datacollector.deviceinfo.model.DisplayFlags
import com.lannono.datacollector.deviceinfo.model.DisplayState
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

internal class RequirementsCombinationType private constructor(private val requirementData: DeviceApiLevel) {

    /**
     * Takes the SDK level from the ServiceLocator singleton, so that locator must be ready before
     * this is built.
     */
    constructor() : this(ServiceLocator.getInstance().getSdkVersionInfo())

    /**
     * Maps each [Display] to a [DisplayInfo]. HDR capabilities and the preferred wide gamut color
     * space are only read when the SDK level reported by [requirementData] supports them.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun toDisplayInfos(displays: List<Display>): MutableList<DisplayInfo> {
        val result = MutableList(displays.size) { i ->
            val display = displays[i]
            DisplayInfo(
                display.displayId,
                display.displayId == Display.DEFAULT_DISPLAY,
                display.name,
                display.refreshRate,
                displayFlagNames(display),
                displayStateName(display),
                if (requirementData.value >= Build.VERSION_CODES.N)
                    try {
                        // A null hdrCapabilities skips the JSON and leaves the field null.
                        display.hdrCapabilities?.let { hdrCapabilitiesJson(it) }
                    } catch (e: JSONException) {
                        null
                    } else null,
                display.width,
                display.height,
                if (requirementData.value >= Build.VERSION_CODES.Q)
                    try {
                        // Null when the display reports no preferred wide-gamut space.
                        display.preferredWideGamutColorSpace?.let { colorSpaceJson(it) }
                    } catch (e: JSONException) {
                        null
                    } else null
            )
        }
        return result
    }

    /**
     * Returns the first DisplayState whose value equals display.state; any unmatched state becomes
     * "STATE_UNDEFINED".
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun displayStateName(display: Display) =
        DisplayState.values().firstOrNull { it.value == display.state }?.name ?: "STATE_UNDEFINED"

    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(JSONException::class)
    private fun hdrCapabilitiesJson(hdr: Display.HdrCapabilities) = JSONObject().apply {
        // Arrays.toString gives text such as "[1, 2]" or "[]", not a JSON array.
        put(
            "supportedHdrTypes",
            Arrays.toString(hdr.supportedHdrTypes)
        )
        put("maxLuminance", hdr.desiredMaxLuminance)
        put("maxAverageLuminance", hdr.desiredMaxAverageLuminance)
        put("minLuminance", hdr.desiredMinLuminance)
    }.toString()

    /**
     * Keeps each DisplayFlags entry whose bits overlap display.flags; for flags 5, entries with
     * values 1 and 4 are kept and one with value 2 is dropped.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun displayFlagNames(display: Display) =
        display.flags.let { flags -> DisplayFlags.values().filter { (it.value and flags) != 0 } }
            .map { it.name }

    /**
     * Records the color space's name, id and color model name; the model is stored by its enum
     * name.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(JSONException::class)
    private fun colorSpaceJson(colorSpace: ColorSpace) = JSONObject().apply {
        put("name", colorSpace.name)
        put("id", colorSpace.id)
        put("model", colorSpace.model.name)
    }.toString()
}
