/*
 * Routes an incoming deep link once it knows whether the user must authenticate first. onCreate
 * wires the observers, logs the link, asks the view model for the auth state and refreshes app
 * state. The authAction result then does one of three things: it resolves the link at once, it
 * sends the user to the passcode screen through resultLauncher, or it reopens the activity. A
 * resolved screen route is opened and the activity finishes. A true chat flag opens chat.
 */
package uk.co.alviro.creditcard.library_deeplink

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import deeplinkmodel.DeepLinkInput
import app.navigation.destination.Route2
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import callback.IntentCallback
import chat.ChatProvider.ChatState
import resources.AnimationResources as TransitionAnimations
import uk.co.alviro.creditcard.library_deeplink.usecase.AuthenticationAction
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination

class NewDayDeepLinkActivity : DeepLinkBaseActivity() {

    private val viewModel by viewModels<NewDayDeepLinkViewModel>()

    override fun shouldHideNavigation() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        viewModel.trackDeepLink(intent.data.toString())
        viewModel.checkAuthentication()
        viewModel.refreshAppState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because the observers and resultLauncher read
        // intent.data later, so they must see the new link rather than the one from onCreate.
        setIntent(intent)
        // Only authentication is rechecked for a new intent; tracking and the app-state refresh
        // are not repeated.
        viewModel.checkAuthentication()
    }

    override fun onFinishRequested() {
        finish()
    }

    override fun onErrorState(state: ChatState.PendingAction) {
        finish()
        super.onErrorState(state)
    }

    /**
     *
     * Setup of the observers
     */

    private fun setupObservers() {
        viewModel.authAction.observe(this) {
            when (it) {
                AuthenticationAction.ALREADY_AUTHENTICATED -> {
                    // Resolves the link held by the current intent, which is the newest one after
                    // onNewIntent.
                    viewModel.goToDeeplink(DeepLinkInput(url = intent.data.toString()))
                }
                AuthenticationAction.SHOULD_AUTHENTICATE -> {
                    analytics.trackEvent("NewDayDeepLinkActivity: AuthenticationAction.SHOULD_AUTHENTICATE")
                    // The navigator hands back the passcode intent through the callback, and
                    // launching it via resultLauncher routes a successful result back to
                    // goToDeeplink.
                    navigator.navigateForResult(
                        this,
                        Destination.PASSCODE_ACTIVITY,
                        intentCallback = object : IntentCallback {
                            override fun onIntent(intent: Intent) {
                                resultLauncher.launch(intent)
                            }
                        }
                    )
                    overridePendingTransition(TransitionAnimations.enter, TransitionAnimations.exit)
                }
                AuthenticationAction.CHECK_AUTHENTICATION_STATE -> {
                    analytics.trackEvent("NewDayDeepLinkActivity: AuthenticationAction.CHECK_AUTHENTICATION_STATE")
                    // The link is not resolved on this path; the base class's reopenActivity is
                    // called instead.
                    reopenActivity()
                }
            }
        }

        viewModel.navigation.observe(this) {
            // Only Screen routes are acted on; any other Route2 leaves the activity open.
            if (it is Route2.Screen) {
                openDestination(
                    destination = it.destination,
                    extras = it.extras?.let { extras -> bundleOf(*extras.toTypedArray()) },
                    flags = it.flags
                )
            }
        }

        viewModel.chat.observe(this) {
            // A false value does nothing, so only a chat link triggers openChat.
            if (it) {
                openChat()
            }
        }
    }

    private fun openDestination(
        destination: Destination,
        extras: Bundle?,
        flags: List<Int>?
    ) {
        navigator.navigateTo(
            context = this,
            destination = destination,
            bundle = extras,
            flags = flags
        )
        // Finishing after navigation keeps this routing activity off the back stack.
        finish()
    }

    /**
     *
     * Launcher for startActivityForResult
     */

    private val resultLauncher = registerForActivityResult(StartActivityForResultContract()) {
        // The launcher is registered in a property initializer, so it exists before the activity
        // starts, as registration requires. Any result other than RESULT_OK, such as a cancelled
        // passcode, leaves the activity open without navigating.
        if (it.resultCode == RESULT_OK) {
            viewModel.goToDeeplink(DeepLinkInput(url = intent.data.toString()))
        }
    }
}
