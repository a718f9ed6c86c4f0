/*
 * Holds a lambda that takes no arguments and does nothing.
 */
package uk.co.alviro.creditcard.direct_debit.screens

internal val GuaranteeDialogueLambda2: () -> Unit = {}
