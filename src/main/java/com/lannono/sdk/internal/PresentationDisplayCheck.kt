/*
 * Reports whether any display in the presentation category is present, as a BooleanValue under the
 * key presentationDisplayActive. call and report both query the display service anew through
 * presentationState.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.hardware.display.DisplayManager

/**
 * Check to determine if there is a secondary presentation display being used
 */
internal class PresentationDisplayCheck(context: Context) : BaseCheck() {

    /**
     * as? yields null instead of throwing when the service is absent or of another type.
     */
    private val displayManager: DisplayManager? = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager

    override val key: String = "presentationDisplayActive"

    override fun call(): Any? {
        return presentationState()
    }

    override fun report(sink: StateSink) {
        sink.setResult(presentationState())
    }

    private fun presentationState(): BooleanValue {
        val displays = displayManager
            ?.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        // Without a DisplayManager the result is an error value rather than false, so "unknown" is
        // kept separate from "no display".
        return if (displays == null) {
            BooleanValue.ofError("Display Manager not available")
        } else {
            BooleanValue.ofValue(displays.isNotEmpty())
        }
    }
}
