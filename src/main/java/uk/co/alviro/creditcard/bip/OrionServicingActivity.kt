/*
 * Hosts the servicing screens in one fragment container, choosing what to show from an OrionState
 * and keeping its own list of visited states next to the fragment manager's back stack. navigateTo
 * either launches another activity for some states, stacks a fragment for states with a back
 * state, or clears everything and installs a new root fragment. onBackPressed pops both stacks
 * together. Launch extras pick the first screen: a deep link is resolved to a state with
 * ACCOUNT_SUMMARY pushed beneath it, and otherwise showInitialScreen chooses. Toolbar title and
 * back-button changes arrive over EventBus, listened to only between onResume and onPause.
 */
package uk.co.alviro.creditcard.bip

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrionServicingBinding
import displaytype.DisplayArgs
import eventbus.EventBus
import javax.inject.Inject
import navigation.NavigationFactory
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.DisplayType

@AndroidEntryPoint
class OrionServicingActivity : Hilt_OrionServicingActivity() {
    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var orionFragmentNavigator: NavigationFactory

    /**
     * Fragment last placed in the container, or found there after a pop. While it is null,
     * onBackPressed does nothing at all.
     */
    private var currentFragment: BaseHiltFragment? = null

    private var _binding: OrionServicingBinding? = null

    /**
     * Throws before onCreate inflates the layout and after onDestroy clears it. The overlay
     * methods read _binding instead, so they do nothing then.
     */
    private val binding: OrionServicingBinding
        get() = _binding!!

    private val screenName: String = "Home"

    /**
     * Changed only through setCurrentState, never by navigateTo itself. It gates repeat navigation
     * and decides whether back may pop.
     */
    private var currentState: OrionState = OrionState.EMPTY_STATE

    /**
     * Mirrors the fragment transactions: the last entry is the screen on top, and a size of 1
     * means the root screen.
     */
    private val backStack = mutableListOf<OrionState>()

    override fun isFullScreen(): Boolean = false

    override fun showOverlay() {
        super.showOverlay()
        _binding?.overlay?.visibility = View.VISIBLE
    }

    override fun hideOverlay() {
        super.hideOverlay()
        _binding?.overlay?.visibility = View.GONE
    }

    private val containerId: Int
        get() = R.id.fragmentContainer

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    }

    /**
     * Activity destinations return early and never touch backStack. Every other state resolves to
     * a fragment, then it is stacked, treated as a back step, or installed as a new root.
     */
    fun navigateTo(
        state: OrionState,
        options: Bundle? = null,
        animated: Boolean = true,
        isInitialFragment: Boolean = false
    ) {
        // Asking for the state already reported as current is ignored.
        if (isDestroyed || state == currentState)
            return

        if (state == OrionState.SHOW_EVENT_LOGS) {
            navigator.navigateTo(this, AppNavigator.Destination.EVENT_LOG_ACTIVITY)
            return
        }

        if (state == OrionState.FEATURE_TOGGLES) {
            navigator.navigateTo(this, AppNavigator.Destination.FEATURE_TOGGLES)
            return
        }

        if (state == OrionState.INBOX) {
            navigator.navigateTo(this, AppNavigator.Destination.INBOX_ACTIVITY)
            return
        }

        if (state == OrionState.CREDIT_COACH_INTERSTITIAL) {
            // Options that are null are passed on as null, with no MY_ACCOUNT flag set.
            options?.putBoolean("MY_ACCOUNT", true)
            navigator.navigateTo(this, AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY, options)
            return
        }

        if (state == OrionState.CREDIT_COACH_DASHBOARD) {
            options?.putBoolean("MY_ACCOUNT", true)
            navigator.navigateTo(this, AppNavigator.Destination.CREDIT_COACH_DASHBOARD, options)
            return
        }

        if (state == OrionState.CREDIT_COACH_DEEPLINK) {
            options?.putBoolean("MY_ACCOUNT", true)
            options?.putBoolean("KEY_CC_DEEPLINK", true)
            navigator.navigateTo(this, AppNavigator.Destination.CREDIT_COACH_DEEPLINK, options)
            return
        }

        // With the toggle off, this state falls through and is shown as a fragment.
        if (state == OrionState.PREFERENCE_NOTIFICATIONS) {
            if (userPermissions.isAlertsNotificationsInComposeEnabled()){
                navigator.navigateTo(this, AppNavigator.Destination.ALERTS_NOTIFICATIONS_ACTIVITY)
                return
            }
        }

        try {
            // A "MY_ACCOUNT" flag in the options always opens the card screen.
            val target = if (options != null && options.getBoolean("MY_ACCOUNT")) {
                OrionState.VIEW_CARD
            } else {
                state
            }
            // A null result, from the factory or because the fragment is not a BaseHiltFragment,
            // skips both fragment transactions below.
            val fragment = orionFragmentNavigator.fragmentFor(target) as? BaseHiltFragment

            // Options are merged into any existing arguments, so keys already set survive unless
            // the options overwrite them.
            if (fragment != null && options != null) {
                if (fragment.arguments == null)
                    fragment.arguments = options
                else
                    fragment.arguments?.putAll(options)
            }

            // Asking for the state just below the top counts as going back. For example, with
            // backStack [ACCOUNT_SUMMARY, VIEW_CARD], navigateTo(ACCOUNT_SUMMARY) calls
            // onBackPressed. The check uses state, not target.
            if (!isInitialFragment && isReturningTo(state)) {
                onBackPressed()
            } else if (!isInitialFragment && state.hasBackState() && fragment != null) {
                pushState(state)
                currentFragment = fragment
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_enter,
                        R.anim.fragment_exit,
                        R.anim.fragment_pop_enter,
                        R.anim.fragment_pop_exit
                    )
                    .replace(containerId, fragment)
                    .addToBackStack("other")
                    .commitAllowingStateLoss()
            } else {
                // The range 0..backStackCount has count+1 elements, so with 2 entries popBackStack
                // is called 3 times.
                val backStackCount = supportFragmentManager.backStackEntryCount
                repeat((0..backStackCount).count()) {
                    supportFragmentManager.popBackStack()
                }
                // With no fragment the fragment stack is still popped, but backStack keeps its
                // entries.
                if (fragment != null) {
                    currentFragment = fragment
                    clearBackStack()
                    pushState(state)
                    supportFragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack("root_fragment")
                        .commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            // Any exception while building or committing is logged, and the navigation is dropped.
            logger.logError(e)
        }
    }

    /**
     * Returns true only when state is the second-to-last entry. For example, with [A, B, C], it is
     * true for B and false for A or C.
     */
    private fun isReturningTo(state: OrionState): Boolean {
        if (backStack.size < 2) return false
        return backStack[backStack.size - 2] == state
    }

    private fun pushState(state: OrionState) {
        backStack.add(state)
    }

    private fun popBackStack() {
        if (backStack.isNotEmpty()) {
            backStack.removeAt(backStack.size - 1)
        }
    }

    private fun clearBackStack() = backStack.clear()

    private fun isAtRoot() = backStack.size == 1

    /**
     * A child fragment gets the first chance to handle back. After that, both stacks are popped
     * when possible; otherwise the user is asked whether to exit.
     */
    override fun onBackPressed() {
        analytics.trackEvent(screenName, "Back")
        currentFragment?.let { fragment ->
            // If child fragment handles back press, do nothing
            if (fragment.popChildFragment()) return
            // Pops only when the reported current state has a back state and more than one entry
            // remains.
            if (currentState.hasBackState() && !isAtRoot()) {
                popBackStack()
                // super pops the fragment manager's entry, matching the backStack entry removed
                // just before.
                super.onBackPressed()
                val currentContainerFragment =
                    supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                if (currentContainerFragment == null) {
                    // An empty container is refilled by navigating to the state now on top of
                    // backStack.
                    navigateTo(backStack.last())
                } else {
                    // Throws IllegalStateException when the container holds a fragment that is not
                    // a BaseHiltFragment.
                    currentFragment = (currentContainerFragment as? BaseHiltFragment
                        ?: error("All fragments must inherit from BaseHiltFragment"))
                }
            } else {
                // The positive action calls finishAffinity, which closes this activity and the
                // ones below it in the task.
                showAlertDialog(
                    null,
                    R.string.exit_app_message,
                    R.string.exit_app_positive,
                    R.string.exit_app_negative,
                    { finishAffinity() }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupToolbar, which reads binding.toolbar.
        _binding = OrionServicingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        analytics.logEvent("logged_in")
        val extras = intent.extras
        when {
            extras != null && extras.isDeepLink() -> handleDeepLink(extras)   // Deep Link case
            else                                  -> showInitialScreen(extras) // Normal launch
        }
    }

    /**
     * Returns true when intent originated from deep link.
     */
    fun Bundle?.isDeepLink(): Boolean = this?.getBoolean("is_deep_link") ?: false

    /**
     * The checks run in order: onboarding DisplayArgs first, then CREDIT_COACH_LOG_IN, then
     * ACCOUNT_SUMMARY by default. Missing extras become an empty Bundle, so options is never null
     * here. A MY_ACCOUNT flag in the extras still redirects to VIEW_CARD.
     */
    private fun showInitialScreen(extras: Bundle?) {
        val extras = extras ?: Bundle()
        var initialState: OrionState = when {
            DisplayArgs.has(extras) && DisplayArgs.type(extras) == DisplayType.ONBOARDING ->
                OrionState.ADDED_TO_GPAY
            extras.getBoolean("CREDIT_COACH_LOG_IN") ->
                OrionState.CREDIT_COACH_INTERSTITIAL
            else ->
                OrionState.ACCOUNT_SUMMARY
        }
        navigateTo(
            state = initialState,
            options = extras
        )
    }

    /**
     * Mapper options get every launch extra merged in, section_item_to_open included. With no
     * mapper options, intent.extras is read after that key was removed from the intent.
     */
    private fun handleDeepLink(extras: Bundle) {
        val (state, options) = resolveSectionDeepLink(extras)
        val baseState = OrionState.ACCOUNT_SUMMARY

        val finalOptions = options?.apply {
            putAll(extras)
        } ?: intent.extras

        // Pushed first, so a back-stacked target sits above it and back returns to the summary. If
        // the target has no back state, navigateTo's root branch clears this entry.
        pushState(baseState)

        navigateTo(
            state = state,
            options = finalOptions
        )
    }

    /**
     * Gives (ACCOUNT_SUMMARY, null) when the extra is absent.
     */
    private fun resolveSectionDeepLink(extras: Bundle): Pair<OrionState, Bundle?> {
        val sectionItem = extras.getParcelable<SectionItem>("section_item_to_open")
        val deepLink = sectionItem?.let { SectionDeepLinkMapper.toDeepLink(it.section) }
            ?: (OrionState.ACCOUNT_SUMMARY to null)

        // Always remove the dynamic extra from the intent
        intent.removeExtra("section_item_to_open")

        return deepLink
    }

    /**
     * When enabling, it finds toolbar views whose content description contains "up" and passes the
     * first match to ViewUtils.pulse with 100L.
     */
    private fun updateBackButton(isBackEnabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(isBackEnabled)
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled)
        if (isBackEnabled) {
            val traversed = arrayListOf<View>()
            binding.toolbar.findViewsWithText(
                traversed,
                "up",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
            )
            if (traversed.isNotEmpty()) {
                ViewUtils.pulse(traversed[0], 100L)
            }
        }
    }

    /**
     * The toolbar up arrow follows exactly the same rules as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Listeners are registered on every resume because onPause removes them.
        registerBusListeners()
        analytics.trackScreen(screenName)
        // onDelayedResume runs 50 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ onDelayedResume() }, 50L)
        // Chat starts only when notifications are enabled and the channel id equals the Chat type.
        if (notificationManager.isNotificationEnabled() &&
            notificationManager.channelId == NotificationManagerProvider.NotificationType.Chat.type
        ) {
            startAuthenticatedChat()
        }
    }

    private fun registerBusListeners() {
        // Payloads are cast unchecked, so a payload of the wrong type throws ClassCastException.
        EventBus.register(BusEvent.TOOLBAR_TITLE_CHANGE, this) {
            setTitleAnimated(it.payload as String)
        }
        EventBus.register(BusEvent.TOOLBAR_BACK_ENABLE, this) {
            updateBackButton(it.payload as Boolean)
        }
    }

    private fun unregisterBusListeners() {
        EventBus.unregister(BusEvent.TOOLBAR_TITLE_CHANGE)
        EventBus.unregister(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    override fun onPause() {
        unregisterBusListeners()
        super.onPause()
    }

    /**
     * Fades to transparent over 150 ms and reverses once, for 300 ms in total. The text is swapped
     * at the repeat, when the view is fully faded.
     */
    private fun setTitleAnimated(title: String) {
        val fadeAnim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 150
            repeatCount = 1
            repeatMode = Animation.REVERSE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {
                    binding.titleView.text = title
                }
            })
        }
        binding.titleView.startAnimation(fadeAnim)
    }

    /**
     * menuActions values are turned into strings with toString. WEBVIEW is pushed even when the
     * created fragment is not a BaseHiltFragment, in which case nothing is shown.
     */
    fun openWebView(
        title: String,
        url: String,
        menu: Int?,
        menuActions: Map<String, Any>
    ) {
        val uiFragment = orionFragmentNavigator.createFragment(
            title,
            url,
            menu,
            menuActions.mapValues { it.value.toString() }
        )
        val fragment = uiFragment as? BaseHiltFragment

        pushState(OrionState.WEBVIEW)

        fragment?.let {
            currentFragment = it
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_enter,
                    R.anim.fragment_exit,
                    R.anim.fragment_pop_enter,
                    R.anim.fragment_pop_exit
                )
                .replace(containerId, it)
                .addToBackStack(null)
                .commit()
            // Shows the overlay only after the web view fragment's commit is queued.
            showOverlay()
            // For accessibility. This line helps screen readers to shift focus to WebView screen.
            binding.webViewContainer.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * Called by OrionStateListener. It is the only writer of currentState.
     */
    fun setCurrentState(orionState: OrionState) {
        currentState = orionState
    }

    override fun onDestroy() {
        // Cleared before super, so any binding access from now on throws.
        _binding = null
        super.onDestroy()
    }
}
