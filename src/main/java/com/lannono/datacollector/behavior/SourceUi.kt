package com.lannono.datacollector.behavior

/**
 * Tells which UI framework created the input field being tracked.
 */
enum class SourceUi {
    /**
     * UI framework used to create the input field is using the SDK's authentication UI.
     */
    CALLSIGN_UI,
    /**
     * UI framework used to create the input field is NOT using the SDK's authentication UI.
     */
    CUSTOM_UI
}
