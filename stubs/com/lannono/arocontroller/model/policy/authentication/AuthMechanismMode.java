package com.lannono.arocontroller.model.policy.authentication;

/**
 * Stand-in for a Callsign SDK value type (vendor code that can't be had): a mechanism's mode; the one value the bundled
 * files name is the primary mode of the passcode authenticator (internal AuthenticatorChallengeData).
 */
public enum AuthMechanismMode {
    PRIMARY
}
