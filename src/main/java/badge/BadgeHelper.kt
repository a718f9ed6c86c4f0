package badge

import com.google.android.material.bottomnavigation.BottomNavigationView
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Shows or hides the dot badge on a home tab's bottom navigation item. */
class BadgeHelper(private val bottomNav: BottomNavigationView) {
    fun setBadgeVisible(tab: MainTab, visible: Boolean) {
        val menuId = MainTabsActivity.getMenuIdForTab(tab)
        if (visible) bottomNav.getOrCreateBadge(menuId).isVisible = true
        else bottomNav.removeBadge(menuId)
    }
}
