/*
 * When used as a focus-properties lambda, it passes two stored FocusRequester values to a
 * FocusProperties receiver.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class FocusOrderSecondFourth(
    private val second: FocusRequester,
    private val fourth: FocusRequester,
) : (FocusProperties) -> Unit {

    override fun invoke(
        focusProperties: FocusProperties,
    ) {
        // second is passed to k and p, and fourth is passed to o and q.
        focusProperties.k(second)
        focusProperties.o(fourth)
        focusProperties.q(fourth)
        focusProperties.p(second)
    }
}
