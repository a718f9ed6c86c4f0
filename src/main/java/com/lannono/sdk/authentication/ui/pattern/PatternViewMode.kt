/*
 * Modes that choose how finished selected dots and the trailing segment appear.
 */
package com.lannono.sdk.authentication.ui.pattern

enum class PatternViewMode {
    CORRECT,
    AUTO_DRAW,
    WRONG;
}
