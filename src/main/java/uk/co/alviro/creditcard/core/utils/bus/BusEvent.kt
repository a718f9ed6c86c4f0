/*
 * Closed set of payload-free event kinds, one constant each.
 */
package uk.co.alviro.creditcard.core.utils.bus

enum class BusEvent {
    TOMBSTONE,
    SERVER_ISSUE,
    AUTH_STATE_CHANGE,
    TOOLBAR_TITLE_CHANGE,
    TOOLBAR_BACK_ENABLE,
    UNAUTHORISED
}
