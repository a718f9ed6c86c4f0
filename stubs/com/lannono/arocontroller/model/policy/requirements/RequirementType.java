package com.lannono.arocontroller.model.policy.requirements;

/**
 * Stand-in for the Callsign gateway's requirement kinds (vendor code that can't be had): the values the
 * bundled files name.
 */
public enum RequirementType {
    AUTHENTICATE,
    BIND,
    COLLECT,
    WAIT
}
