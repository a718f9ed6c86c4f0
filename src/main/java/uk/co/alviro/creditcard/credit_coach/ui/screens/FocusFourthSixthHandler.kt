package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusFourthSixthHandler(
    private val fourth: FocusRequester,
    private val sixth: FocusRequester
) : (FocusProperties) -> Unit {
    // Routes focus moves of this element to the fourth and sixth requesters
    override fun invoke(focusProperties: FocusProperties) {
        // k and p take fourth while o and q take sixth; keep this pairing.
        focusProperties.k(fourth)
        focusProperties.o(sixth)
        focusProperties.q(sixth)
        focusProperties.p(fourth)
    }
}
