/*
 * Runs help and support and the tips inside OrionServicingActivity. The shell is injected through
 * dagger.android, and its fragments through a Hilt component manager that hiltComponents builds.
 * The companion's NavigationFactory wraps OrionNavigationFactory: a state whose real fragment is a
 * BaseHiltFragment gets that fragment, and any other state gets a blank Screen tagged with the
 * state, so a test can tell from the fragment's arguments where navigation went. open switches a
 * fresh shell to a starting state, and frames advances the main looper in 17 ms steps until a
 * condition holds. visibleTexts and tap find views by the text they show.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import navigation.NavigationFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.navigation.OrionNavigationFactory
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingStateSwitcher
import uk.co.alviro.creditcard.bip.fragment.BipFragmentInjector
import uk.co.alviro.creditcard.bip.fragment.TipType
import uk.co.alviro.creditcard.bip.fragment.TipsFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/** Help and support and the tips in the servicing shell: the list opens the tips, the tips open a tip's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HelpAndSupportTest.App::class)
class HelpAndSupportTest {

    /** The screens the shell shows for the other states; the state is kept to tell them apart. */
    class Screen : BaseHiltFragment() {
        override fun shouldInject() = false
        /**
         * A bare View: a Screen shows nothing, and only its "state" argument matters to the tests.
         */
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, saved: Bundle?) =
            View(requireContext())
        override fun initViews() = Unit
    }

    companion object {
        /** The app's factory, with a [Screen] for each state it has no screen for. */
        val screens = object : NavigationFactory {
            // The app's own factory, built on a MoreFragmentFactory that is given a fake.
            val app = OrionNavigationFactory(MoreFragmentFactory(fake()))
            // The real fragment is kept only if it is a BaseHiltFragment. Otherwise a Screen is
            // made whose arguments carry the requested state, for example TIP_DETAIL.
            override fun fragmentFor(orionState: OrionState): Fragment = app.fragmentFor(orionState).takeIf { it is BaseHiltFragment }
                ?: Screen().apply { arguments = Bundle().apply { putSerializable("state", orionState) } }
            override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
            // The app factory's answer comes first. When it gives null, the state stored in a
            // Screen's arguments is used, and any other fragment gives null.
            override fun stateOf(fragment: Fragment) = app.stateOf(fragment) ?: fragment.arguments?.getSerializable("state") as? OrionState
        }
    }

    /** Hands the shell and the screens the members the app's graph does, the screens' through their Hilt bases. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * Every fragment that Hilt injects through these entry points reaches this lambda. The
         * cast means each one must be a BaseHiltFragment. All of them get base members and a state
         * switcher, OrionResultFragments also get the result members, and HelpAndSupportFragment
         * alone gets a fake chat provider.
         */
        private val components = hiltComponents(HelpAndSupportInjector::class.java, BipFragmentInjector::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            (target as BaseHiltFragment).apply {
                injectBaseMembers()
                stateSwitcher = ServicingStateSwitcher()
            }
            (target as? OrionResultFragment)?.apply {
                bipStateRegister = OrionStateListener()
                // The same factory the shell uses, so the fragments and the shell resolve states
                // alike.
                orionStateProvider = screens
            }
            (target as? HelpAndSupportFragment)?.chatProvider = fake()
        }

        /**
         * Hilt's base classes get the component from the application through
         * GeneratedComponentManager. This returns the test's components.
         */
        override fun generatedComponent() = components

        /**
         * Only the shell is injected this way; the cast throws for any other target.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as OrionServicingActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                notificationManager = fake(mapOf("getChannelId" to ""))
                orionFragmentNavigator = screens
            }
        }
    }

    /**
     * Builds and resumes a fresh shell, then moves it straight to the given state with a new
     * ServicingStateSwitcher.
     */
    private fun open(state: OrionState): OrionServicingActivity {
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        ServicingStateSwitcher().switchToState(state, null, false, shell)
        return shell
    }

    /** Settles with the clock running, so the list's layout frames are drawn. */
    private fun frames(done: () -> Boolean) = settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); done() }

    /**
     * The fragment now in the shell's fragmentContainer, or null if there is none.
     */
    private fun shown(shell: OrionServicingActivity) = shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Walks the tree depth-first from root, which is the whole window by default. A ViewGroup
     * gives its children's texts in child order, a TextView gives its text only while isShown, and
     * any other view gives nothing.
     */
    private fun visibleTexts(shell: OrionServicingActivity, root: View = shell.window.decorView): List<String> =
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { visibleTexts(shell, root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun tap(shell: OrionServicingActivity, text: String) {
        val found = ArrayList<View>()
        // findViewsWithText matches any text that contains the string, ignoring case. The first
        // match that is shown gets the click, and first throws if none is shown.
        shell.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
    }

    @Test
    fun helpAndSupportListsItsItemsAndTheTipsOpenFromIt() {
        val shell = open(OrionState.HELP_AND_SUPPORT)
        // Waits for the last item to be drawn, then compares the list's texts in order.
        frames { "Chat with us" in visibleTexts(shell) }
        assertEquals(listOf("Help and support", "Tips", "Chat with us"),
            visibleTexts(shell, shell.requireViewById(R.id.helpAndSupportList)))

        tap(shell, "Tips")
        frames { shown(shell) is TipsFragment }
        assertEquals(true, shown(shell) is TipsFragment)
        // Both buttons exist in the layout. Only the tips button is shown when the tips open from
        // help and support.
        assertEquals("opened from help and support, the tips offer their button, not the onboarding step",
            listOf(true, false), listOf(R.id.tipsButton, R.id.onboardingButton).map { shell.requireViewById<View>(it).isShown })
    }

    @Test
    fun theTipsShowTheirPagesAndOneOpensItsDetail() {
        val shell = open(OrionState.TIPS)
        val pages = listOf("Direct Debit", "Account summary", "Making payments", "My account", "Spending caps")
        frames { pages.all { it in visibleTexts(shell) } }
        // filter keeps the order from visibleTexts, so this checks the pages' display order, not
        // just that they are present.
        assertEquals(pages, visibleTexts(shell).filter { it in pages })

        tap(shell, "Making payments")
        // The detail comes up as a Screen, so the state it was opened for can be read from its
        // arguments.
        frames { shown(shell) is Screen }
        val detail = shown(shell)!!.requireArguments()
        assertEquals(OrionState.TIP_DETAIL, detail.getSerializable("state"))
        // The tip type is expected in the same arguments bundle that the factory filled with the
        // state.
        assertEquals(TipType.MAKING_PAYMENTS, detail.getSerializable("TipDetailFragment.EXTRA_TIP_TYPE"))
    }
}
