/*
 * Wraps the exit-cancelled callback; invoking it simply calls the wrapped function.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

internal class ExitCancelledAction(private val onExitCancelled: () -> Unit) : () -> Unit by onExitCancelled
