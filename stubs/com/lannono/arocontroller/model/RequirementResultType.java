package com.lannono.arocontroller.model;

/**
 * Stand-in for the Callsign gateway's requirement results (vendor code that can't be had): the values
 * the bundled files name.
 */
public enum RequirementResultType {
    SUCCESS,
    FAILURE,
    COMPLETED_UNKNOWN_OUTCOME,
    CANCELLED,
    CONFIRM_BINDING,
    CREDENTIAL_CHANGED,
    CREDENTIAL_FORGOT,
    INCOMPLETE,
    NOT_POSSIBLE,
    REJECT,
    RETRY
}
