/*
 * Widget kinds used as the type in a progress request.
 */
package uk.co.alviro.android.dataclasses

enum class SingleWidget {
  StatementPreferences, DirectDebit, CardActivation
}
