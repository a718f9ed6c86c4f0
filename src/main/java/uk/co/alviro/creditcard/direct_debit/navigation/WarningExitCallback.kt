/*
 * Wraps the exit-success callback; invoking it simply calls the wrapped function.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

internal class WarningExitCallback(private val onExitSuccess: () -> Unit) : () -> Unit by onExitSuccess
