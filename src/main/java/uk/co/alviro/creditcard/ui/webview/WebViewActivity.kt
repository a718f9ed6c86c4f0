/*
 * Hosts a single web view screen under a toolbar. The companion functions pack the caller's
 * options into Intent extras under fixed string keys, and onCreate reads them back with the same
 * keys and defaults. It puts the display name in the toolbar title and either reuses the fragment
 * restored after recreation or adds a new WebViewFragment to the container. When chat listening is
 * requested, chat state changes invalidate the options menu so onPrepareOptionsMenu can show or
 * hide the chat item. Back and up presses go to the fragment first unless in app-to-app mode.
 */
package uk.co.alviro.creditcard.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import databinding.ActivityWebViewBinding
import callback.IntentCallback
import resources.MenuIds
import resources.ResourceIds
import resources.ViewIds
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.navigation.AppNavigator

class WebViewActivity : ViewModelActivity() {

    companion object {

        /**
         * Open the webview activity
         * @param context
         * @param url the url that you want to load
         * @param displayName the heading of the webview, above the url text
         * @param authRequired whether the url needs an auth token
         * @param isAppToApp app-to-app mode; the activity is kept out of the history and back presses skip the web view's own navigation
         * @param isOrionApp whether it is used on the Orion app
         * @param useFirstStepToken whether to use the first step token instead of the access token
         * @param listenChatState if the WebView should listen for chat messages and give the option to open chat in the toolbar
         * @param nativeDestination native destination handed to the web view fragment
         */
        fun start(
            context: Context,
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false,
            nativeDestination: String = "",
        ) {
            // With only url and displayName passed, the intent carries authRequired true, every
            // other flag false and an empty native destination.
            val startingIntent =
                buildIntent(
                    context, url, displayName, authRequired, isAppToApp, isOrionApp,
                    useFirstStepToken, listenChatState, nativeDestination
                )
            context.startActivity(startingIntent)
        }

        /**
         * Builds the same intent as start but hands it to the callback instead of launching it, so
         * the caller decides how it is started. activityLauncher has no default, so it must always
         * be supplied, usually by name since it follows defaulted parameters.
         */
        fun startForResult(
            context: Context,
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false,
            activityLauncher: IntentCallback,
            nativeDestination: String = ""
        ) {
            val startingIntent =
                buildIntent(
                    context, url, displayName, authRequired, isAppToApp, isOrionApp,
                    useFirstStepToken, listenChatState, nativeDestination
                )
            activityLauncher.onIntent(startingIntent)
        }

        private fun buildIntent(
            context: Context,
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false,
            nativeDestination: String = ""
        ): Intent {
            val startingIntent =
                Intent(context, WebViewActivity::class.java).apply {
                    // Each key here must match the one read in onCreate; a mismatched key silently
                    // falls back to that read's default.
                    putExtra("URL", url)
                    putExtra("AUTH_REQUIRED", authRequired)
                    putExtra("DISPLAY_NAME", displayName)
                    putExtra("IS_APP_TO_APP", isAppToApp)
                    putExtra("IS_ORION_APP", isOrionApp)
                    putExtra("USE_FIRST_STEP_TOKEN", useFirstStepToken)
                    putExtra("ARG_LISTEN_CHAT_STATE", listenChatState)
                    putExtra("NATIVE_DESTINATION", nativeDestination)
                    // The flags property is assigned, not combined, so in app-to-app mode the
                    // intent carries exactly this one flag.
                    if (isAppToApp) {
                        // Keep the webview activity out of the history stack
                        flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    }
                }
            return startingIntent
        }
    }

    /**
     * Set in onCreate before any access; reading binding earlier throws because of the non-null
     * assertion.
     */
    private var _binding: ActivityWebViewBinding? = null
    private val binding get() = _binding!!
    private lateinit var fragment: WebViewFragment
    private var isAppToApp = false
    private var isOrionApp = false
    private var useFirstStepToken = false

    /**
     * Read from the intent once on first use and then cached; false when the extra is absent.
     */
    private val shouldListenChatState: Boolean by lazy {
        intent.getBooleanExtra("ARG_LISTEN_CHAT_STATE", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ResourceIds.ic_x_navigation_bar_close)
        supportActionBar?.title = ""

        // Missing string extras become empty strings, and a missing AUTH_REQUIRED defaults to
        // true, matching buildIntent's defaults.
        val url = intent.getStringExtra("URL") ?: ""
        val displayName = intent.getStringExtra("DISPLAY_NAME") ?: ""
        val authRequired = intent.getBooleanExtra("AUTH_REQUIRED", true)
        isAppToApp = intent.getBooleanExtra("IS_APP_TO_APP", false)
        isOrionApp = intent.getBooleanExtra("IS_ORION_APP", false)
        useFirstStepToken = intent.getBooleanExtra("USE_FIRST_STEP_TOKEN", false)
        val nativeDestination = intent.getStringExtra("NATIVE_DESTINATION") ?: ""

        binding.textViewTitle.text = displayName
        // Only looked up when the activity is being recreated; the fragment manager restores its
        // fragments itself then, so adding another would put a second WebViewFragment in the
        // container.
        val restoredFragment = savedInstanceState?.let {
            supportFragmentManager.findFragmentByTag("WebViewFragment") as? WebViewFragment
        }
        if (restoredFragment != null) {
            fragment = restoredFragment
        } else {
            fragment = WebViewFragment.newInstance(
                url, displayName, authRequired, isAppToApp, isOrionApp, useFirstStepToken,
                nativeDestination = nativeDestination
            )
            // The tag must stay equal to the one searched for above, or a restored fragment would
            // not be found.
            supportFragmentManager
                .beginTransaction()
                .add(ViewIds.container, fragment, "WebViewFragment")
                .commit()
        }

        // Observing with the activity as lifecycle owner ties updates to its lifecycle; each
        // change only calls invalidateOptionsMenu, which reruns onPrepareOptionsMenu.
        if (listensToChatState()) {
            chatProvider.getChatState().observe(this) { invalidateOptionsMenu() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.MENU_WEB_VIEW, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The chat item shows only when a message state exists and listening was requested. A null
        // unread count is treated as 0, so a count of 3 picks ic_new_messages while 0 or null
        // picks ic_messages.
        val chatMessageState = chatProvider.getChatMessageState()
        val menuItem = menu?.findItem(ViewIds.menu_chat)
        menuItem?.isVisible = chatMessageState != null && listensToChatState()
        if (chatMessageState != null) {
            val icon = if ((chatProvider.getUnreadCount().value ?: 0) > 0) {
                ResourceIds.ic_new_messages
            } else {
                ResourceIds.ic_messages
            }
            menuItem?.setIcon(icon)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun listensToChatState(): Boolean = shouldListenChatState

    /**
     * The toolbar's close icon shares the back-press logic, and returning true marks the up
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The lazy delegate plus the short-circuit || means popChildFragment is never called in
        // app-to-app mode; otherwise it is called once, and the default back handling runs only
        // when it returns false.
        val popChildFragment by lazy { fragment.popChildFragment() }
        if (isAppToApp || popChildFragment.not()) super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menu_chat -> {
                openUnauthChat()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openUnauthChat() {
        navigator.navigateTo(
            context = this,
            destination = AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT,
            fragmentManager = supportFragmentManager,
            fragmentTag = "WebViewActivity"
        )
    }
}
