package uk.co.alviro.creditcard.feature_authentication_compose

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R

/** An account-status warning from the program's start: a customer whose account is suspected of fraud is warned at the username. */
class AccountWarningFromStartTest : FromStart() {

    @Test
    fun aSuspectedFraudAccountIsWarnedInsteadOfSigningIn() {
        val signIn = launch()
        input("bop.authentication.enter_username.username", "ajones")
        tap("bop.authentication.enter_username.cta")

        await("infoscreen.title")
        compose.onNodeWithTag("infoscreen.title").assertTextEquals(signIn.getString(R.string.suspected_fraud_title))
    }
}
