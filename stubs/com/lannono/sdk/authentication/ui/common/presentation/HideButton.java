package com.lannono.sdk.authentication.ui.common.presentation;

/**
 * Stand-in for a Callsign SDK value type (vendor code that can't be had): the buttons an
 * authentication screen may be told to hide, under the names its callers use.
 */
public enum HideButton {
    FORGOT, REJECT
}
