/*
 * Five mutually exclusive states: NONE, LOADING, EMPTY, PAPER and DIGITAL.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.models

enum class State {
    NONE,
    LOADING,
    EMPTY,
    PAPER,
    DIGITAL
}
