/*
 * Backs Orion screens with fragments through a table from state to fragment class. fragmentFor
 * builds a new fragment of the class mapped to a state. stateOf reverses that by finding the first
 * state whose class the fragment is an instance of. States missing from the table, and every
 * createFragment call, give a plain empty Fragment.
 */
package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.Fragment
import navigation.NavigationFactory
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.bip.fragment.TipsFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment

/**
 * The servicing shell's [NavigationFactory]: the Orion screens that stand as fragments; any other state is an empty Fragment.
 */
class OrionNavigationFactory(
    private val environmentConfiguration: MoreFragmentFactory
) : NavigationFactory {
    /**
     * All four arguments are ignored, and every call returns a new empty Fragment.
     */
    override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>): Fragment {
        return Fragment()
    }

    /**
     * The state a fragment of [fragmentFor] stands for; null for any other fragment.
     */
    override fun stateOf(fragment: Fragment): OrionState? {
        // Walks OrionState.entries in declaration order, so the earliest matching state wins. An
        // empty Fragment from fragmentFor matches no class and yields null.
        return OrionState.entries.firstOrNull { screens[it]?.isInstance(fragment) == true }
    }

    override fun fragmentFor(orionState: OrionState): Fragment {
        // Reflection calls the no-argument constructor, so each mapped class needs one. If it is
        // missing, getDeclaredConstructor throws instead of falling back to Fragment().
        return screens[orionState]?.getDeclaredConstructor()?.newInstance() ?: Fragment()
    }

    /**
     * Maps six states to six distinct classes. An unmapped state gets an empty Fragment from
     * fragmentFor and is never returned by stateOf.
     */
    private val screens: Map<OrionState, Class<out Fragment>> = mapOf(
        OrionState.VIEW_CARD to ViewCardFragment::class.java,
        OrionState.SPENDING_CAP to SpendingCapSummaryFragment::class.java,
        OrionState.ADJUST_SPENDING_CAP to SpendingCapAdjustmentFragment::class.java,
        OrionState.TIPS to TipsFragment::class.java,
        OrionState.HELP_AND_SUPPORT to HelpAndSupportFragment::class.java,
        OrionState.PREFERENCE_NOTIFICATIONS to NotificationPreferenceFragment::class.java
    )
}
