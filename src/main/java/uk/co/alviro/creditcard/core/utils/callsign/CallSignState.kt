package uk.co.alviro.creditcard.core.utils.callsign

/**
 * The Callsign SDK states that CallSignManagerImpl acts on.
 */
enum class CallSignState {
    NOT_ACTIVATED, ACTIVATED, PENDING_ACTIVATION
}
