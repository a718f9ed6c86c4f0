/*
 * Checks the interest relief Compose navigation with no server. TorroTraNavHost gets a hand-set
 * TorroTraScreenState and lambdas that count load requests and record reported screen names.
 * CheckTorroTraStatusScreen is recomposed with an unchanged final status to count how often it
 * leads on. The first test replaces the state after the first frame; the second forces a second
 * composition.
 */
package uk.co.alviro.creditcard.interest_relief

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.obroto.TorroTraScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.withComposeActivity
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.interest_relief.composables.CheckTorroTraStatusScreen
import uk.co.alviro.creditcard.interest_relief.composables.navigation.TorroTraNavHost
import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@RunWith(RobolectricTestRunner::class)
class InterestReliefTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @Test
    fun theStatusScreenAsksForTheStatusAndLeadsToTheScreenItNames() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Snapshot state, so the assignment below recomposes the host with the new status.
        var state by mutableStateOf(TorroTraScreenState())
        var loads = 0
        val screens = mutableListOf<String>()
        compose.setContent {
            ComposableTheme(themeFor()) {
                // The first lambda counts load requests and the last collects the screen names the
                // host reports; the rest do nothing.
                TorroTraNavHost(state, { loads++ }, {}, {}, {}, { _, _ -> }, { screens += it })
            }
        }
        compose.waitForIdle()
        // The host asks for the status on its first composition.
        assertTrue(loads > 0)

        state = TorroTraScreenState(status = TorroTraStatus.INVALID)
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.interest_relief_invalid_offer_title)).assertExists()
        // The most recent screen reported names the invalid offer.
        assertEquals("TorroTra_Invalid", screens.last())
    }

    @Test
    fun aFinalStatusLeadsOnceToItsScreenWhenTheStatusScreenRecomposes() {
        val state = TorroTraScreenState(status = TorroTraStatus.INVALID)
        // Read inside the content, so incrementing it forces a recomposition; the condition is
        // always true.
        var recompose by mutableStateOf(0)
        var leads = 0
        compose.setContent {
            // copy() gives an equal but new state object on each composition.
            if (recompose >= 0) CheckTorroTraStatusScreen(state.copy(), {}, {}, { leads++ }, {}, {}, {})
        }
        compose.waitForIdle()
        recompose++
        compose.waitForIdle()
        // Two compositions, one lead: the final status leads on only once.
        assertEquals(1, leads)
    }
}
