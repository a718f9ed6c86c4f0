package com.lannono.datacollector.ieservice.model;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the screen's orientation as the
 * device metadata reports it (not available where no resources are read).
 */
public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    SQUARE,
    UNDEFINED,
    NOT_AVAILABLE
}
