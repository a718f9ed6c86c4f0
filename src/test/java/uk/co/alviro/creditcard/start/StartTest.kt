package uk.co.alviro.creditcard.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.FromStart
import uk.co.alviro.creditcard.app.NewDayApp
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity

/**
 * The start: the manifest's Application (NewDayApp, injected by the real AppComponent) and its
 * launcher; on a new device the splash reads the features from the server stand-in and hands over
 * to sign-in.
 */
class StartTest : FromStart() {

    @Test
    fun `the program starts from its launcher and the splash hands over to sign-in`() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(NewDayApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)

        assertEquals(UnboundAuthenticationActivity::class.java, launch().javaClass)
    }
}
