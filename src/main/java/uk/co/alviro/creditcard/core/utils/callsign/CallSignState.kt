package uk.co.alviro.creditcard.core.utils.callsign

/**
 * These are the values delivered to the callback given to setStateListener.
 */
enum class CallSignState {
    NOT_ACTIVATED, ACTIVATED, PENDING_ACTIVATION
}
