/*
 * Runs OrionServicingActivity under App, whose injector fills the shell's members. It sets the
 * base members with authentication required, a fake notification manager, and a NavigationFactory
 * that builds a Screen for each OrionState. Each Screen carries its state in its arguments and
 * passes it to OrionStateListener when its views are set up. shown idles the main looper before
 * reading the Screen in fragmentContainer, so each check sees committed transactions.
 */
package uk.co.alviro.creditcard.bip

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import navigation.NavigationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import testing.fake
import testing.injectBaseMembers

/**
 * The servicing shell: it opens on the account summary, a screen's state switch pushes the new
 * screen, back returns to the one below it, and back at the root asks before leaving the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServicingShellTest.App::class)
class ServicingShellTest {

    /** A servicing screen that tells the shell its state, as the servicing fragments do. */
    class Screen : BaseHiltFragment() {
        /**
         * Reads the "state" argument that fragmentFor puts in. The cast fails for a fragment built
         * without it.
         */
        val state get() = requireArguments().getSerializable("state") as OrionState
        override fun shouldInject() = false
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, saved: Bundle?) =
            android.view.View(requireContext())
        override fun initViews() = OrionStateListener().onStateChanged(activity, state)
    }

    /** Hands the shell its members, as the app's graph does. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every target is cast to OrionServicingActivity, so injecting any other class throws a
         * ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as OrionServicingActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATION_REQUIRED,
                    mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                notificationManager = fake(mapOf("getChannelId" to ""))
                orionFragmentNavigator = object : NavigationFactory {
                    override fun fragmentFor(orionState: OrionState): Fragment =
                        Screen().apply { arguments = Bundle().apply { putSerializable("state", orionState) } }
                    // createFragment yields a plain Fragment, for which stateOf returns null
                    // because it is not a Screen.
                    override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
                    // Gives the shell back the state of a Screen, so the state can be told apart
                    // from the fragment it pushed.
                    override fun stateOf(fragment: Fragment) = (fragment as? Screen)?.state
                }
            }
        }
    }

    private fun shown(shell: OrionServicingActivity): OrionState {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the container holds anything but a Screen.
        return (shell.supportFragmentManager.findFragmentById(uk.co.alviro.creditcard.R.id.fragmentContainer) as Screen).state
    }

    @Test
    fun aSwitchedScreenIsPushedAndBackReturnsBelowIt() {
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        assertEquals(OrionState.ACCOUNT_SUMMARY, shown(shell))

        // The shell is the host for the switch. SPENDING_CAP is then expected on top of the
        // summary.
        ServicingStateSwitcher().switchToState(OrionState.SPENDING_CAP, null, false, shell)
        assertEquals(OrionState.SPENDING_CAP, shown(shell))

        // Back pops SPENDING_CAP, leaving the summary that was below it.
        shell.onBackPressed()
        assertEquals(OrionState.ACCOUNT_SUMMARY, shown(shell))

        // At the root, back shows a dialog and leaves the summary in place.
        shell.onBackPressed()
        assertTrue("back at the root asks before leaving", ShadowDialog.getLatestDialog().isShowing)
        assertEquals(OrionState.ACCOUNT_SUMMARY, shown(shell))
    }
}
