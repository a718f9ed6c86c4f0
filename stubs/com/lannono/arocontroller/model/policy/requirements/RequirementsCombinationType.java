package com.lannono.arocontroller.model.policy.requirements;

/**
 * Stand-in for the Callsign SDK's requirement combination kinds (vendor code that can't be had):
 * the values its callers name (a requirement, or a sequence of combinations).
 */
public enum RequirementsCombinationType {
    REQUIREMENT,
    SEQUENCE
}
