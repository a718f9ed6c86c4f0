package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusFirstThirdHandler(
    private val first: FocusRequester,
    private val third: FocusRequester
) : (FocusProperties) -> Unit {
    // Routes focus moves of this element to the first and third requesters
    override fun invoke(focusProperties: FocusProperties) {
        // k and p take first while o and q take third; keep this pairing.
        focusProperties.k(first)
        focusProperties.o(third)
        focusProperties.q(third)
        focusProperties.p(first)
    }
}
