/*
 * Enumerates seven context sources, whose ordinals follow their declared positions.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.context

enum class ContextSource {
    DECISION_REQUEST,
    DERIVED,
    EXTERNAL_CALL,
    CALLSIGN_INTELLIGENCE,
    DATABASE,
    NOTIFICATION,
    PLATFORM
}
