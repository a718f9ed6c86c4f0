package uk.co.alviro.creditcard.feature_start_up

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity
import uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivity

/**
 * The screens that the server's answers lead a new user to from the start: the brand's closure (the BFF's features
 * answer BrandClosed, and the splash hands over to it) and the tombstone (the mobile API no longer serves the app's
 * version, 2024.38.1, which it sends with each request).
 */
class ClosureAndTombstoneFromStartTest : FromStart() {

    /** The class's tests share the stand-in: each leaves the brand open and the app's version served. */
    @After
    fun reopen() {
        standIn.closedBrand = null
        standIn.minimumAppVersion = null
    }

    @Test
    fun `a closed brand shows the closure screen`() {
        standIn.closedBrand = "Opus"
        assertEquals(ClosureActivity::class.java, launch().javaClass)
    }

    @Test
    fun `an app older than the server's minimum shows the tombstone screen at the username`() {
        standIn.minimumAppVersion = "2024.40.0"
        launch()
        enterUsername()
        follow(next() ?: error("the username leads nowhere")) { it is TombstoneActivity }
        awaitText("This app is no longer supported")
    }
}
