/*
 * Immutable screen state whose defaults describe an initialised, idle screen with no error, not
 * opted in.
 */
package app.obroto

import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus

data class TorroTraScreenState(
    val status: TorroTraStatus = TorroTraStatus.INITIALISED,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val optedIn: Boolean = false,
)
