/*
 * A callback with no parameters that does nothing.
 */
package uk.co.alviro.creditcard.more_screen.ui

internal val MoreMenuScreenRouteNoOp: () -> Unit = {}
