package com.lannono.arocontroller.authentication.model;

/**
 * Stand-in for a Callsign SDK value type (vendor code that can't be had); the bundled files name the type only, so it lists no values.
 */
public enum MechanismType {
    APPROVAL, BIO, KNOWLEDGE, PASSCODE, PATTERN, PIN, SWIPE
}
