package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.Fragment
import navigation.NavigationFactory
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * A stub [NavigationFactory] that only hands out empty fragments.
 */
class OrionNavigationFactory(
    private val environmentConfiguration: MoreFragmentFactory
) : NavigationFactory {
    /**
     * Title, url, icon and menu actions are all ignored; every call returns a new, empty Fragment.
     */
    override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>): Fragment {
        return Fragment()
    }

    /**
     * No fragment ever maps back to a state.
     */
    override fun stateOf(fragment: Fragment): OrionState? {
        return null
    }

    override fun fragmentFor(orionState: OrionState): Fragment {
        return Fragment()
    }
}
