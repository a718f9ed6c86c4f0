package state

import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel.PreferenceType

/** The delivery the screen shows as chosen; null when none is known. */
data class EStatementOptions(val selected: PreferenceType?) {
    /** The activity's name for [selected]. */
    val preferences: PreferenceType? get() = selected
}
