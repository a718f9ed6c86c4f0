package uk.co.alviro.creditcard.interest_relief

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.FromStart

/** Interest relief from the program's start: no screen offers it, a link to it (in a message, a push) does. */
class InterestReliefFromStartTest : FromStart() {

    @Test
    fun `an interest relief link shows the offer, whose terms accepted opt the customer in, and then the active offer`() {
        signIn()
        val link = link()
        follow(Intent(link)) { it is TorroTraActivity }
        toTerms()
        tap(hasText("Opt in", ignoreCase = true))
        awaitText("Pending title")
        // The link followed again, the offer's status is accepted: the active offer shows.
        follow(Intent(link)) { it is TorroTraActivity }
        awaitText("Active offer title")
    }

    @Test
    fun `an offer no longer open shows as invalid, and an opt-in that the server refuses shows the failure`() {
        signIn()
        standIn.interestRelief["status"] = "INVALID"
        follow(link()) { it is TorroTraActivity }
        awaitText("Help item title")
        standIn.interestRelief["status"] = "AVAILABLE"
        follow(link()) { it is TorroTraActivity }
        toTerms()
        // The offer is withdrawn while the customer reads its terms.
        standIn.interestRelief["status"] = "INVALID"
        tap(hasText("Opt in", ignoreCase = true))
        awaitText("Something went wrong")
    }

    /** The manifest hands a mobilelink: link to the deep-link screen, which opens the destination the link names. */
    private fun link(): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://interest-relief"))
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        return link.setClassName(screen.packageName, screen.name)
    }

    /** Through the offer's pages to its terms, each ticked. */
    private fun toTerms() {
        awaitText("First page title")
        repeat(3) { tap(hasText("Next", ignoreCase = true)) }
        awaitText("Terms heading")
        // The terms are ticked one by one, below the fold of the scrolling page.
        listOf("Term one label", "Term two label", "Term three label").forEach { compose.onNode(hasText(it)).performScrollTo().performClick() }
    }
}
