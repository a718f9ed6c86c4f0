/*
 * A singleton () -> Unit callback whose invoke returns at once and does nothing.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

internal object DashboardPreviewNoOp11 : () -> Unit {

    override fun invoke() {}
}
