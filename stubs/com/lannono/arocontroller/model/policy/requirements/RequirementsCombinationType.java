package com.lannono.arocontroller.model.policy.requirements;

/**
 * Stand-in for the Callsign SDK's requirement combination kinds (vendor code that can't be had):
 * the one value its callers name.
 */
public enum RequirementsCombinationType {
    REQUIREMENT
}
