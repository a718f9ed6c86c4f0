/*
 * Carries the deep link, which may be null, and the task-root flag into the splash routing.
 */
package uk.co.alviro.creditcard.feature_start_up.usecase

public data class NextScreenInput(
    val deepLink: String?,
    val isTaskRoot: Boolean,
)
