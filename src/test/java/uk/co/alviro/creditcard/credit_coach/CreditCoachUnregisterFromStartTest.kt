/*
 * Drives Credit Coach from a registered start: it opens the settings entry while it is enabled,
 * flips the toggle, confirms the unregister dialog, and then waits for that same settings entry to
 * show as not enabled.
 */
package uk.co.alviro.creditcard.credit_coach

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isToggleable
import org.junit.Test
import testing.FromStart

/** Credit Coach's settings, from the program's start: the registered customer turns it off. */
class CreditCoachUnregisterFromStartTest : FromStart() {

    @Test
    fun `the registered customer turns Credit Coach off in its settings, confirms, and its settings close to them`() {
        register()
        tap(hasContentDescription("Settings description") and isEnabled())
        tap(isToggleable())
        awaitText("Unregister dialog title")
        tap(hasText("UNREGISTER DIALOG CONFIRM"))
        // The test sees the unregister take effect through this entry. await waits for the
        // disabled state to appear, rather than checking at once.
        await(hasContentDescription("Settings description") and isNotEnabled())
    }
}
