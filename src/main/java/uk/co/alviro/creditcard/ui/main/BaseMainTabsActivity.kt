/*
 * Provides the shared shell of the tabbed main screen (a toolbar, a bottom navigation bar and one
 * fragment container), leaving subclasses to supply each tab's fragment and title through
 * createTabFragment and the fallback tab through ensureDefaultTab. onCreate runs in a fixed order:
 * bind the layout, create the view model and its observers, wire the toolbar and navigation
 * listener, then choose the initial tab. Setting the bottom bar's selectedItemId fires
 * onNavItemSelected, which calls openTab to record selectedTab, swap the fragment and reset the
 * toolbar. Toolbar title and back-button changes arrive over EventBus only between onResume and
 * onPause.
 */
package uk.co.alviro.creditcard.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import badge.BadgeHelper
import databinding.ActivityMainBinding
import eventbus.BusPayload
import eventbus.EventBus
import host.AccountSummaryEvent
import host.AccountSummaryHost
import javax.inject.Inject
import permission.RemoteConfig
import resources.AnimIds
import resources.DrawableIds
import resources.StringResources
import resources.ViewIds
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MAIN
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MORE
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_TRANSACTIONS
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.setVisibleIf
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Base behaviour for the tab hosting activity: toolbar + bottom navigation shell.
 *
 * The app edition supplies [createTabFragment] and the initial-tab strategy.
 */
abstract class BaseMainTabsActivity : ViewModelActivity(), AccountSummaryHost {
    /**
     * Checked on every resume to decide whether to start the authenticated chat.
     */
    @Inject lateinit var notificationManager: NotificationManagerProvider
    @Inject lateinit var viewModelFactory2: RemoteConfig

    /**
     * Assigned in onCreate; touching any view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * The fragment last committed by showFragment, used both to skip redundant replacements and to
     * route back presses; null until the first tab opens.
     */
    private var currentFragment: BaseHiltFragment? = null
    lateinit var mainTabsViewModel: MainTabsViewModel

    var selectedTab: MainTab? = null
    /**
     * Section requested by a deep link, handed to the next tab fragment built and then cleared by
     * openTab.
     */
    var selectedSectionItem: SectionItem? = null

    abstract fun createTabFragment(tab: MainTab): Pair<BaseHiltFragment, Int?>

    /** Ensures a default tab is selected when none was chosen (e.g. from the intent extras). */
    abstract fun ensureDefaultTab()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deep link arriving without an authenticated session finishes the activity.
        finishUnauthenticatedDeepLink()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mainTabsViewModel is assigned here, so this must run before setupInitialTab, whose tab
        // opening reaches the view model through createTabFragment.
        setupViewModelObservers()
        setupToolbarAndNav()
        setupInitialTab()
    }

    private fun finishUnauthenticatedDeepLink() {
        if (isDeepLink() && !isAuthenticated()) finish()
    }

    private fun setupInitialTab() {
        // A deep link takes its tab and section from the extras; if it carries no selected_tab,
        // selectedTab stays null and no tab is selected below.
        if (isDeepLink()) readIntentExtras() else ensureDefaultTab()
        // Assigning selectedItemId triggers onNavItemSelected, which opens the tab.
        selectedTab?.let { binding.bottomNavMain.selectedItemId = MainTabsActivity.getMenuIdForTab(it) }
    }

    override fun onResume() {
        super.onResume()
        subscribeToolbarEvents()
        mainTabsViewModel.trackHomeScreen()
        // The auth state is applied on the main looper after a 50 ms delay rather than inline.
        Handler(Looper.getMainLooper()).postDelayed({ applyCurrentAuthState() }, 50L)
        // Chat starts only when notifications are enabled and the pending channel id equals the
        // chat type.
        if (notificationManager.isNotificationEnabled() &&
            notificationManager.channelId == NotificationManagerProvider.NotificationType.Chat.type
        )
            startAuthenticatedChat()
    }

    override fun onPause() {
        // Unsubscribing before super.onPause stops toolbar events from reaching the activity while
        // it is paused.
        unsubscribeToolbarEvents()
        super.onPause()
    }

    private fun setupToolbarAndNav() {
        setSupportActionBar(binding.toolbarMain)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(DrawableIds.toolbarBackIcon)
        binding.bottomNavMain.setOnNavigationItemSelectedListener(::onNavItemSelected)
    }

    private fun setupViewModelObservers() {
        mainTabsViewModel =
            ViewModelProvider(this, viewModelFactory)[MainTabsViewModel::class.java]
        // A BadgeHelper is built per update and per tab; both badges are set on every emission.
        mainTabsViewModel.badgeVisibility.observe(this) {
            BadgeHelper(binding.bottomNavMain).setBadgeVisible(KEY_TAB_TRANSACTIONS, it.transactionsBadgeVisible)
            BadgeHelper(binding.bottomNavMain).setBadgeVisible(KEY_TAB_MORE, it.moreBadgeVisible)
        }
        // The tabsVisible value is passed as the loading flag, so true hides the bottom bar and
        // shows the loading views.
        mainTabsViewModel.tabsVisible.observe(this) { applyLoadingState(it) }
    }

    private fun applyLoadingState(loading: Boolean) {
        binding.bottomNavMain.setVisibleIf(!loading)
        binding.viewLoadingBackground.setVisibleIf(loading)
        binding.progressLoading.setVisibleIf(loading)
        // The action bar is shown while loading or when there are active products; it is hidden
        // only when loading is false and there are no active products.
        if (loading or !mainTabsViewModel.hasNoActiveProducts()) showActionBarIfHidden()
        else hideActionBarIfShown()
    }

    fun selectTab(tabToChange: MainTab) {
        // Goes through the same listener as a user tap, so the tab opens exactly as if it had been
        // tapped.
        binding.bottomNavMain.selectedItemId = MainTabsActivity.getMenuIdForTab(tabToChange)
    }

    private fun openTab(tab: MainTab) {
        selectedTab = tab
        // createTabFragment reads selectedSectionItem here, before it is cleared at the end of
        // this method.
        val (newFragment, titleResId) = createTabFragment(tab)
        showFragment(newFragment)
        setToolbarTitle(titleResId)
        // The toolbar is visible only when the new fragment reports it can go back.
        binding.toolbarMain.setVisibilityFromBoolean(newFragment.canGoBack())
        // Each freshly opened tab starts with the back arrow off; fragments can turn it on through
        // TOOLBAR_BACK_ENABLE.
        setToolbarNavEnabled(false)
        selectedSectionItem = null
    }

    private fun showFragment(fragment: BaseHiltFragment) {
        val current = currentFragment
        val shouldReplace = current?.javaClass?.name != fragment.javaClass.name
        // The replacement is skipped only when the fragment class matches the current one and the
        // current one has no children. For example, tapping Pay twice with no child screens keeps
        // the existing instance, while with children open, a new instance replaces it and drops
        // that child stack.
        if (!shouldReplace && current?.hasChildFragments() == false) {
            return
        }
        currentFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            AnimIds.fragmentEnter, AnimIds.fragmentExit,
            AnimIds.fragmentEnter, AnimIds.fragmentExit,
        )
        transaction.replace(ViewIds.fragmentContainer, fragment).commit()
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        val tab = MainTabsActivity.getTabForMenuId(item.itemId)
        // After state is saved a fragment commit would throw IllegalStateException, so the tab is
        // not opened; true is still returned so the item shows as selected.
        if (!supportFragmentManager.isStateSaved)
            openTab(tab)
        return true
    }

    /**
     * True only when a resource id is given and its string equals the displayed title; a null id
     * yields false even if the title is empty.
     */
    override fun shouldOverrideTitle(integer: Int?): Boolean {
        val title = integer?.let { getString(it) } ?: ""
        val titleText = binding.textviewMainTitle.text
        return title == titleText && integer != null
    }

    override fun onUnreadContentChanged(unreadContent: AccountSummaryEvent) =
        mainTabsViewModel.onUnreadContentChanged(unreadContent)

    // =========================================================================
    // Toolbar
    // =========================================================================

    private fun subscribeToolbarEvents() {
        // Payloads are cast without checks, so a TOOLBAR_TITLE_CHANGE carrying a non-String or a
        // TOOLBAR_BACK_ENABLE carrying a non-Boolean throws ClassCastException.
        EventBus.register(BusEvent.TOOLBAR_TITLE_CHANGE, this) { onToolbarTitleChanged(it) }
        EventBus.register(BusEvent.TOOLBAR_BACK_ENABLE, this) { onToolbarBackEnabled(it) }
    }

    private fun unsubscribeToolbarEvents() {
        EventBus.unregister(BusEvent.TOOLBAR_TITLE_CHANGE)
        EventBus.unregister(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    private fun setToolbarNavEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        supportActionBar?.setHomeButtonEnabled(enabled)
    }

    private fun onToolbarTitleChanged(event: BusPayload) {
        binding.textviewMainTitle.text = event.payload as String
    }

    private fun onToolbarBackEnabled(event: BusPayload) =
        setToolbarNavEnabled(event.payload as Boolean)

    override fun onBackPressed() {
        mainTabsViewModel.trackBackClick()
        // The exit dialog appears only when the current fragment is added and had no child to pop.
        // If currentFragment is null, back does nothing, and the press is never passed to super.
        if (currentFragment?.popChildFragment() == false && currentFragment?.isAdded == true) {
            showAlertDialog(
                titleRes = null,
                messageRes = StringResources.exitDialogMessage,
                positiveButtonRes = StringResources.exitDialogYes,
                negativeButtonRes = StringResources.exitDialogNo,
                posButton = { finishAffinity() },
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves exactly like the system back button.
        onBackPressed()
        return true
    }

    override fun onFlagChanged(flag: Boolean) {
        // Stores the flag as tabsVisible, whose observer feeds applyLoadingState.
        mainTabsViewModel.setTabsVisible(flag)
    }

    override fun onChatLoadingChanged(loading: Boolean) {
        // The title text shows while chat is loading, and the logo shows otherwise.
        binding.textviewMainTitle.setVisibilityFromBoolean(loading)
        binding.imageviewMainLogo.setVisibilityFromBoolean(!loading)
    }

    private fun readIntentExtras() {
        val extras: Bundle? = intent.extras
        // Each extra is removed after being read so later reads of this intent do not apply it
        // again.
        if (extras?.getSerializable("selected_tab") != null) {
            selectedTab = extras.getSerializable("selected_tab") as MainTab
            intent.removeExtra("selected_tab")
        }
        if (extras?.getParcelable<SectionItem>("section_item_to_open") != null) {
            selectedSectionItem =
                extras.getParcelable("section_item_to_open")
            intent.removeExtra("section_item_to_open")
        }
    }

    /**
     * A missing extra or a missing bundle counts as not a deep link.
     */
    private fun isDeepLink(): Boolean = intent.extras?.getBoolean("is_deep_link") ?: false
    private fun isAuthenticated() = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED
}
