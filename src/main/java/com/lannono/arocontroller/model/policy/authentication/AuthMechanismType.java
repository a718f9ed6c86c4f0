/*
 * Lists the mechanism kinds an AuthMechanism carries in its serialized mechanismType field.
 */
package com.lannono.arocontroller.model.policy.authentication;

public enum AuthMechanismType {
    UNP,
    USERID,
    PASSWORD,
    OTP,
    MI,
    PIN,
    KNOWLEDGE,
    PIN_RAW,
    BIO,
    TOUCH_ID,
    FACIAL,
    TOKEN,
    CARD_READER,
    CARD,
    SWIPE,
    APPROVAL,
    PASSCODE,
    EXTERNAL,
    MANAGED_EXTERNAL,
    PATTERN,
    SPIN,
    KEYSTROKE,
    TAC
}
