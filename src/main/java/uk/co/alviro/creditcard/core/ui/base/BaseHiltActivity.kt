/*
 * A base activity that wires in injected services, styles and optionally secures its window, and
 * reacts to app-wide bus events and chat state. onCreate injects dependencies, sets window flags,
 * registers the passcode launcher and, if the user is already authenticated, starts observing chat
 * state. Between onResume and onPause it listens for tombstone, server-issue, unauthorised and
 * auth-state events; onPause removes those sticky events and closes any open alert. Auth-state
 * changes go through handleAuthState to the navigator. A passcode screen is launched through the
 * registered launcher so that its result returns under the passcode request code.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import dagger.android.AndroidInjection
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.Analytics
import app.viewmodel.AppState2
import app.viewmodel.ColorIds
import app.viewmodel.Defaults
import app.viewmodel.LayoutIds
import callback.IntentCallback
import chat.ChatProvider
import chat.ChatProvider.ChatState
import app.config.BuildConfigInfoProvider
import eventbus.BusPayload
import eventbus.EventBus
import logging.Logger
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ChatStateException
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.utils.logException
import uk.co.alviro.creditcard.core.utils.showConfirmationDialog
import uk.co.alviro.creditcard.core.utils.bus.BusEvent.AUTH_STATE_CHANGE
import uk.co.alviro.creditcard.core.utils.bus.BusEvent.SERVER_ISSUE
import uk.co.alviro.creditcard.core.utils.bus.BusEvent.TOMBSTONE
import uk.co.alviro.creditcard.core.utils.bus.BusEvent.TOOLBAR_TITLE_CHANGE
import uk.co.alviro.creditcard.core.utils.bus.BusEvent.UNAUTHORISED
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/**
 * Subclasses adjust behaviour through the open hooks below, most of which default to a no-op or a
 * fixed Boolean.
 */
abstract class BaseHiltActivity : AppCompatActivity() {

    /**
     * Created in onCreate, because registerForActivityResult has to be called before the activity
     * reaches STARTED; used only by the passcode callback in handleAuthState.
     */
    private lateinit var passcodeLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
    /**
     * The one alert tracked by showAlertDialog; dismissAlertDialog closes it and clears the
     * reference.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Built on the first call to showChatLoadingDialog and reused after that.
     */
    private var chatLoadingDialog: AlertDialog? = null

    @Inject
    lateinit var appState: AppState2

    @Inject
    lateinit var chatProvider: ChatProvider

    @Inject
    lateinit var userPermissions: PermissionsProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var walletRepository: WalletCardHandler

    /**
     * Receives the results that arrive under REQUEST_CODE_GOOGLE_WALLET in onActivityResult.
     */
    @Inject
    lateinit var googlePayManager: WalletCardHandler

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var extraDependency: AppInfoProvider

    @Inject
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sessionRepository: SessionRepository

    open fun shouldInjectDagger(): Boolean = true

    /** Whether the screen draws under a transparent status bar. */
    open fun isFullScreen(): Boolean = true

    /** Shows and hides what covers the screen's own controls while a page opens over it; the base has none. */
    open fun showOverlay() {}

    open fun hideOverlay() {}

    /** Runs shortly after the screen resumes, once what resumed with it has settled. */
    open fun onDelayedResume() {}

    /** Whether the screen sits in the app's common layout (Compose screens set their own content). */
    open fun usesBaseLayout(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (shouldInjectDagger()) {
            // Injection runs before super.onCreate, so the fields are ready for everything that
            // follows.
            AndroidInjection.inject(this)
        }
        super.onCreate(savedInstanceState)

        if (buildConfigInfoProvider.shouldSecureWindow()) {
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (isFullScreen()) {
            // Without this flag the window ignores statusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = getColor(ColorIds.statusBar)
        }

        // The result goes to super.onActivityResult and not to this class's override, so it never
        // reaches the Google Wallet dispatch.
        passcodeLauncher =
            registerForActivityResult(StartActivityForResult()) { result ->
                super.onActivityResult(REQUEST_CODE_PASSCODE, result.resultCode, result.data)
            }
        // Checked only once, at creation, so an activity created in any other auth state does not
        // observe chat.
        if (appState.getAuthState() == AuthState.AUTHENTICATED) registerForChatUiEvents()
    }

    /**
     * Lets a subclass rerun navigation for whatever auth state is current.
     */
    protected fun applyCurrentAuthState() {
        handleAuthState(appState.getAuthState())
    }


    override fun onResume() {
        super.onResume()
        // Registered on every resume; onPause removes the sticky copies of the same four events.
        registerToEventBus()
    }

    override fun onPause() {
        // Sticky events are removed and the alert is closed before super.onPause runs.
        removeStickyEvents()
        dismissAlertDialog()
        super.onPause()
    }

    private fun switchUser() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            appState.switchUser()
        }
    }

    /**
     * Calling this with true while the dialog is already showing does nothing. Calling it with
     * false dismisses the dialog.
     */
    private fun showChatLoadingDialog(show: Boolean) {
        if (chatLoadingDialog == null) {
            val dialogView = LayoutInflater.from(this).inflate(LayoutIds.chatLoading, null)
            chatLoadingDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
        }
        chatLoadingDialog?.let { dialog ->
            if (show) {
                if (!dialog.isShowing) dialog.show()
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun removeStickyEvents() {
        EventBus.removeSticky(TOMBSTONE)
        EventBus.removeSticky(SERVER_ISSUE)
        EventBus.removeSticky(AUTH_STATE_CHANGE)
        EventBus.removeSticky(UNAUTHORISED)
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun dismissAlertDialog() {
        alertDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next
        // showAlertDialog always builds a new one.
        alertDialog = null
    }

    private fun handleAuthState(state: AuthState) {
        // Only PASSCODE_REQUIRED gets a callback; for every other state the navigator receives
        // null. The callback tags the intent with REQUEST_CODE_PASSCODE and launches it through
        // passcodeLauncher.
        val passcodeCallback: IntentCallback? = if (state == AuthState.PASSCODE_REQUIRED) {
            IntentCallback { intent ->
                intent.putExtra("EXTRA_REQUEST_CODE", REQUEST_CODE_PASSCODE)
                passcodeLauncher.launch(intent)
            }
        } else null
        navigator.navigateToAuthState(this, state, passcodeCallback)
    }

    open fun onChatLoadingChanged(isLoading: Boolean) {
        // default no-op
    }

    /**
     * Only the Google Wallet code is handled here, and every code is still passed on to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_GOOGLE_WALLET -> googlePayManager.onActivityResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun registerToEventBus() {
        EventBus.register(TOMBSTONE, this) { onTombstoneEvent(it) }
        EventBus.register(SERVER_ISSUE, this) { onServerIssueEvent(it) }
        EventBus.register(UNAUTHORISED, this) { onUnauthorisedEvent(it) }
        EventBus.register(AUTH_STATE_CHANGE, this) { onAuthStateChangeEvent(it) }
    }


    private fun registerForChatUiEvents() {
        // Observed with this activity as the lifecycle owner. Loading shows or hides the dialog,
        // Error is logged and then passed to onChatError, PendingAction goes to
        // performActionBeforeChatBegins, and null is ignored.
        chatProvider.getChatStateLiveData().observe(this) { chatState ->
            when (chatState) {
                is ChatState.Loading -> {
                    showChatLoadingDialog(chatState.isLoading)
                }

                is ChatState.Error -> {
                    ChatStateException(chatState.error).logException()
                    onChatError()
                }

                is ChatState.PendingAction -> {
                    performActionBeforeChatBegins(chatState)
                }

                null -> {}
            }
        }
    }

    private fun onTombstoneEvent(event: BusPayload) {
        val message = event.payload
        // These flags clear the task and start the tombstone screen in a new one; this activity
        // then finishes with RESULT_CANCELED.
        navigator.navigateTo(
            this,
            AppNavigator.Destination.TOMBSTONE_ACTIVITY,
            flags = listOf(
                Intent.FLAG_ACTIVITY_NO_ANIMATION,
                Intent.FLAG_ACTIVITY_SINGLE_TOP,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
                Intent.FLAG_ACTIVITY_NEW_TASK,
                Intent.FLAG_ACTIVITY_NO_HISTORY
            )
        )
        finishCancelled()
    }

    private fun onServerIssueEvent(event: BusPayload) {
        val message = event.payload
        showAlertDialog(
            titleRes = Defaults.serverIssueTitle,
            messageRes = Defaults.serverIssueMessage,
            positiveButtonRes = Defaults.okButton
        )
    }

    private fun onUnauthorisedEvent(event: BusPayload) {
        val message = event.payload
        // This alert has no title; tapping the positive button runs switchUser on the lifecycle
        // scope.
        showAlertDialog(
            messageRes = Defaults.unauthorisedMessage,
            positiveButtonRes = Defaults.okButton,
            posButton = { switchUser() }
        )
    }

    private fun onAuthStateChangeEvent(event: BusPayload) {
        // The payload must be an AuthState; any other type throws ClassCastException.
        val state = event.payload as AuthState
        handleAuthState(state)
    }

    open fun onChatError() {}

    protected open fun performActionBeforeChatBegins(state: ChatState.PendingAction) {
        // Runs on the main thread in a new scope that is not tied to this activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            state.action()
        }
    }

    protected fun showAlertDialog(
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int?,
        @StringRes positiveButtonRes: Int? = null,
        @StringRes negativeButtonRes: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        // Closing the previous alert first keeps at most one tracked alert. While finishing, no
        // alert is shown and alertDialog stays null.
        dismissAlertDialog()
        if (!isFinishing) {
            alertDialog = showConfirmationDialog(
                titleId = titleRes,
                messageId = messageRes,
                positiveId = positiveButtonRes,
                negativeId = negativeButtonRes,
                posButton = posButton,
                negButton = negButton,
                cancelable = cancelable
            )
        }
    }

    fun setToolbarTitle(@StringRes newTitle: Int?) {
        // A null resource gives an empty title.
        val title = if (newTitle != null) getString(newTitle) else ""
        // When a subclass returns true, nothing is posted and onChatLoadingChanged is not called.
        if (shouldOverrideTitle(newTitle)) return
        EventBus.post(TOOLBAR_TITLE_CHANGE, BusPayload(title))
        // Receives true when a title resource was given and false when it was null.
        onChatLoadingChanged(newTitle != null)
    }

    open fun shouldOverrideTitle(newTitle: Int?): Boolean = false

    /**
     * See [ActionBar.hide]
     */
    open fun hideActionBarIfShown() {
        // Does nothing when there is no support action bar.
        supportActionBar?.takeIf { it.isShowing }?.hide()
    }

    /**
     * See [ActionBar.show]
     */
    open fun showActionBarIfHidden() {
        supportActionBar?.takeIf { !it.isShowing }?.show()
    }

    fun startAuthenticatedChat() {
        // Like performActionBeforeChatBegins, this runs on Main in a scope that is not tied to the
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            chatProvider.startChat(this@BaseHiltActivity)
        }
    }

    companion object {
        /**
         * The codes compared in onActivityResult and passed in the passcode intent extra.
         */
        private const val REQUEST_CODE_GOOGLE_WALLET = 1005
        private const val REQUEST_CODE_PASSCODE = 1001
    }
}
