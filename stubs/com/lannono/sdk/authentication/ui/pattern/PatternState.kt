package com.lannono.sdk.authentication.ui.pattern

/**
 * Stand-in for the Callsign SDK's pattern entry states (vendor code that can't be had), the values its pattern
 * screen and view model name.
 */
enum class PatternState {
    IDLE,
    CONFIRM,
    COMPLETE,
    NOT_LONG_ENOUGH,
    TOO_LONG,
    INCORRECT,
    DOES_NOT_MATCH,
}
