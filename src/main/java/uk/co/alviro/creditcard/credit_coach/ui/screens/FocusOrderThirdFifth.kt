/*
 * Follows the same pattern, passing its two stored requesters to a FocusProperties receiver when
 * invoked.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class FocusOrderThirdFifth(
    private val third: FocusRequester,
    private val fifth: FocusRequester,
) : (FocusProperties) -> Unit {

    override fun invoke(
        focusProperties: FocusProperties,
    ) {
        // third is passed to k and p, and fifth is passed to o and q.
        focusProperties.k(third)
        focusProperties.o(fifth)
        focusProperties.q(fifth)
        focusProperties.p(third)
    }
}
