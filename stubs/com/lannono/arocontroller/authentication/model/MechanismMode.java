package com.lannono.arocontroller.authentication.model;

/**
 * Stand-in for a Callsign SDK value type (vendor code that can't be had); the values its callers name.
 */
public enum MechanismMode {
    PRIMARY, PRIMARY_BEHAVIOUR
}
