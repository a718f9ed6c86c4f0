/*
 * Error kinds a CustomErrorDialogFragment can hold in its error type list.
 */
package com.lannono.sdk.authentication.ui.common.view

enum class ExposedCallsignError {
    NETWORK_ERROR,
    PIN_INVALID,
    PIN_CONSECUTIVE_DIGITS,
    PIN_IDENTICAL_DIGITS,
    PIN_NON_MATCHING,
    SECURITY_CODE_INVALID,
    PATTERN_INVALID,
    PATTERN_MISMATCH
}
