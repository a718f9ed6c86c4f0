/*
 * Both runs launch the app, type a username, press the enter-username button and then press the
 * positive button of the dialog that answers. For bbrown the locked-account dialog starts an
 * activity, which must be a WebViewActivity titled with the unlock_account_title string. For
 * nobody the not-found dialog closes and nothing is started.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** A locked account from the program's start: the username's dialog offers to unlock it, which opens the unlock page. */
class UnlockAccountFromStartTest : FromStart() {

    @Test
    fun aLockedAccountsDialogOpensTheUnlockPage() {
        launch()
        input("bop.authentication.enter_username.username", "bbrown")
        tap("bop.authentication.enter_username.cta")
        val dialog = "bop.authentication.enter_username.account_locked_dialog"
        // The ancestor check ties the tap to this dialog's positive button, so the test fails if a
        // different dialog is the one showing.
        tap(hasTestTag("alertdialog.positive.button") and hasAnyAncestor(hasTestTag(dialog)))

        val page = follow(next() ?: error("unlocking opens nothing")) { true }
        assertEquals(WebViewActivity::class.java, page.javaClass)
        assertEquals(page.getString(R.string.unlock_account_title), page.findViewById<TextView>(R.id.textViewTitle).text.toString())
    }

    @Test
    fun anUnknownUsernamesDialogOnlyCloses() {
        launch()
        input("bop.authentication.enter_username.username", "nobody")
        tap("bop.authentication.enter_username.cta")
        val dialog = "bop.authentication.enter_username.account_not_found_dialog"
        tap(hasTestTag("alertdialog.positive.button") and hasAnyAncestor(hasTestTag(dialog)))

        assertFalse(shows(dialog))
        // A null here means closing the dialog started no activity.
        assertNull(next())
    }
}
