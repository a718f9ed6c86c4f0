/*
 * Declares a closed set of statement events: four objects without data and two success events,
 * each wrapping a map with unchecked key and value types.
 */
package uk.co.alviro.creditcard.feature_statements.ui.model

sealed interface StatementsEvent {
    object Retry : StatementsEvent
    object Dismiss : StatementsEvent
    object Refresh : StatementsEvent
    object Loading : StatementsEvent

    data class OnSuccessStatementList(val map: Map<*, *>) : StatementsEvent
    data class OnSuccessStatementOlderList(val map: Map<*, *>) : StatementsEvent
}
