/*
 * Holds four optional request identifiers, each defaulting to null so callers can set any subset.
 */
package uk.co.alviro.creditcard.core.utils.callsign

data class CallsignMapiRequestParameters(
    val deviceTransactionId: String? = null,
    val bbScoringTransactionId: String? = null,
    val sessionId: String? = null,
    val journeyId: String? = null
)
