package uk.co.alviro.creditcard.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.Analytics
import app.config.BuildConfigInfoProvider
import eventbus.BusPayload
import eventbus.EventBus
import injection.FragmentInjector
import logging.Logger2
import navigation.WebviewLauncher
import permission.RemoteConfig
import state.ServiceChecker
import state.StateSwitcher
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showConfirmationDialog
import uk.co.alviro.creditcard.core.utils.showDialog

/**
 * Base Fragment enforcing standard UI architecture.
 *
 * Handles dialog management, back state propagation, dependency injection, and common navigator
 * launchers (e.g., switching between web and native states).
 */
abstract class BaseHiltFragment : Fragment() {

    /**
     * Filled by FragmentInjector.inject in onAttach; reading any of these fields when shouldInject
     * returned false throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    lateinit var serviceChecker: ServiceChecker

    lateinit var remoteConfig: RemoteConfig

    lateinit var webviewLauncher: WebviewLauncher

    lateinit var stateSwitcher: StateSwitcher

    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    lateinit var logger: Logger2

    private var alertDialog: AlertDialog? = null

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    open fun canGoBack(): Boolean = true

    /** Controls whether dependency injection runs on attach. */
    open fun shouldInject(): Boolean = true

    /** Whether the child fragment back stack has entries. */
    fun hasChildFragments(): Boolean = isAdded && childFragmentManager.backStackEntryCount > 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any subclass code in
        // onAttach or onCreate reads them.
        if(shouldInject()) {
            FragmentInjector.inject(this)
        }
        super.onAttach(context)
    }

    /**
     * The tracked dialog is closed and forgotten on every pause, so it never stays up over a
     * fragment that is no longer in front.
     */
    override fun onPause() {
        dismissAlertDialog()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the back stack listener is registered, so the views a subclass
        // returns from getToolbarView exist by the time toolbar state is first applied.
        initViews()
        registerBackStackListener()
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /** Sets up the screen once its view exists: by default, it observes the view model. */
    protected open fun initViews() = setupViewModel()

    /** Observes the screen's view model. */
    open fun setupViewModel() {}

    fun showActionBarIfHidden() {
        (activity as? BaseHiltActivity)?.showActionBarIfHidden()
    }

    fun startAuthenticatedChat() {
        (activity as? BaseHiltActivity)?.startAuthenticatedChat()
    }

    fun hideActionBarIfShown() {
        (activity as? BaseHiltActivity)?.hideActionBarIfShown()
    }

    /** Asks the host to show its overlay, the backdrop of a screen shown over it as a popup. */
    fun requestActivityPopup() {
        (activity as? BaseHiltActivity)?.showOverlay()
    }

    fun hideActivityPopup() {
        (activity as? BaseHiltActivity)?.hideOverlay()
    }

    fun isServiceAvailable(): Boolean = serviceChecker.isServiceAvailable()

    /** Pops the child back stack if it has entries. */
    open fun popChildFragment(): Boolean {
        // The result is computed before popBackStack is called, so true means there were entries at the
        // moment of the call.
        return hasChildFragments().also { hasFragment ->
            if (hasFragment) {
                childFragmentManager.popBackStack()
            }
        }
    }

    fun switchToServicingState(
        state: OrionState,
        options: Bundle? = null,
        isInitialFragment: Boolean = false
    ) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        stateSwitcher.switchToState(state, options, isInitialFragment, requireActivity())
    }

    /**
     * Convenience method to launch an in app web view. Called with a title and relative URL.
     */
    fun switchToWebView(
        title: String,
        relativeUrl: String,
        menu: Int? = null,
        menuActions: Map<String, Any> = mapOf()
    ) {
        // The base URL is read from remoteConfig on each launch, not cached here.
        webviewLauncher.launch(
            title,
            remoteConfig.getBaseUrl(),
            relativeUrl,
            requireActivity(),
            menu,
            menuActions
        )
        showActionBarIfHidden()
    }

    /**
     * Convenience method to launch an in app web view. Called with a [WebLink].
     */
    fun switchToWebView(
        webLink: WebLink,
        @IdRes menu: Int? = null,
        menuActions: Map<String, Any> = mapOf()
    ) {
        switchToWebView(webLink.title, webLink.relativeUrl, menu, menuActions)
    }

    /**
     * Does nothing when the host is not a BaseHiltActivity, as do the other activity forwarders.
     */
    fun handleActivityBackPress() {
        (activity as? BaseHiltActivity)?.onBackPressed()
    }

    // The names the servicing screens call for the state and web-view switches above.
    fun navigateTo(state: OrionState, options: Bundle? = null) = switchToServicingState(state, options)
    fun navigateToScreen(state: OrionState, options: Bundle? = null) = switchToServicingState(state, options)
    fun navigateToOnboardingScreen(state: OrionState, options: Bundle? = null) = switchToServicingState(state, options)
    fun navigateToWebView(webLink: WebLink) = switchToWebView(webLink)

    fun setToolbarTitle(title: String) {
        EventBus.post(BusEvent.TOOLBAR_TITLE_CHANGE, BusPayload(title))
    }

    /**
     * Handle back state updates from child fragments
     */
    protected open fun registerBackStackListener() {
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // Visibility and the published back flag always come from the same value. The title is
            // republished only when back is disabled.
            val isToolbarBackEnabled = isToolbarBackEnabled()
            getToolbarView()?.setVisibilityFromBoolean(isToolbarBackEnabled)
            EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, BusPayload(isToolbarBackEnabled))
            if (!isToolbarBackEnabled) {
                setToolbarTitle(getToolbarTitle())
            }
        }.also { childFragmentManager.addOnBackStackChangedListener(it) }
        // Called once directly, outside the block, so subclasses can set their initial back state
        // at registration.
        onBackStateUpdated()
    }

    /**
     * A fragment coming back to the front hands the host its own back state and, with back off,
     * its title, as the back stack listener does on a change.
     */
    protected fun onFragmentResumed() {
        val isToolbarBackEnabled = isToolbarBackEnabled()
        EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, BusPayload(isToolbarBackEnabled))
        if (!isToolbarBackEnabled) {
            setToolbarTitle(getToolbarTitle())
        }
    }

    /**
     * Override this view to return the toolbar view for visibility
     */
    protected open fun getToolbarView(): View? = null

    protected open fun onBackStateUpdated() {}

    protected open fun getToolbarTitle(): String = ""

    /**
     * By default back is enabled only while the child back stack has entries.
     */
    protected open fun isToolbarBackEnabled(): Boolean = hasChildFragments()

    fun showAlertDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes posText: Int? = null,
        @StringRes negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        // Only one dialog is tracked. The previous one is closed first so its reference is not
        // lost while it is still showing.
        dismissAlertDialog()
        alertDialog = requireContext().showConfirmationDialog(
            titleId = title,
            messageId = message,
            positiveId = posText,
            negativeId = negText,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
    }

    protected fun showAlertDialog(
        title: String?,
        message: String?,
        @StringRes posText: Int? = null,
        @StringRes negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        dismissAlertDialog()
        alertDialog = requireContext().showDialog(
            title = title,
            message = message,
            positiveId = posText,
            negativeId = negText,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
    }

    /**
     * The reference is dropped even when the dialog is no longer showing, so repeated calls are
     * no-ops.
     */
    private fun dismissAlertDialog() {
        alertDialog
            ?.takeIf { it.isShowing }
            ?.dismiss()
        alertDialog = null
    }

    companion object
}
