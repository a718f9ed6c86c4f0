package navigation

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * Builds the Orion servicing screens' fragments and tells which Orion state a fragment stands for
 * (OrionNavigationFactory; the Orion result and state fragments read their state through it).
 */
interface NavigationFactory {
    fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>): Fragment
    fun stateOf(fragment: Fragment): OrionState?
    fun fragmentFor(orionState: OrionState): Fragment
}
