/*
 * Coordinates the UI side of an authentication flow. It tracks the active authenticator and data
 * collectors and holds the attached SdkFragmentPresenter. Fragments go straight to that presenter,
 * or into a pending slot that a later onStart shows. start and stop keep a foreground counter that
 * decides whether showFragment relaunches the hosting activity. finish ends the attached
 * presenter, or, when none is attached, sets dismissPending so the next onStart finishes it at
 * once; either way it then drops subscriptions, callbacks and active handlers.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.Fragment as j_2
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import com.lannono.sdk.authentication.ui.common.presentation.SdkFragmentPresenter
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.disposables.CompositeDisposable as a_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AuthFlowPresenter(
    private val eventBus: EventBus,
    private val repository: AuthRepository
) : UiPresenter {
    private var activeDataCollectors: List<RequirementHandler>? = null
    private var activeAuthenticator: RequirementHandler? = null
    /**
     * Must be assigned before the loading indicator methods, a relaunching showFragment or
     * startActivityIfCachedFragmentExists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val requirementRegistry = RequirementRegistry.getInstance()
    private var fragmentPresenter: SdkFragmentPresenter? = null
    private val pendingCallbacks = ArrayList<ProcessingCallback>()
    private val disposables = a_2()
    /**
     * Counts start calls minus stop calls, and any value above zero counts as foreground, so two
     * starts and one stop still leave the app in the foreground.
     */
    private val startedCount = AtomicInteger()

    var fragmentRequest: FragmentRequest? = null
    var pendingFragment: Fragment? = null
    /**
     * Set by finish when no fragment presenter is attached; the next onStart consumes it and
     * finishes that presenter instead of wiring it up.
     */
    var dismissPending = AtomicBoolean(false)

    /**
     * Builds a new fragment from fragmentRequest on every read and attaches the request's
     * arguments; it is null when no request has been loaded or construction fails.
     */
    val fragmentToShow: j_2?
        get() {
            val request = fragmentRequest ?: return null
            return createFragment(request.fragmentClass)?.apply {
                arguments = request.arguments
            }
        }

    private fun createFragment(
        fragmentClass: Class<out j_2>
    ): j_2? {
        // Construction uses the declared no-argument constructor, and any exception from lookup or
        // instantiation becomes null instead of propagating.
        return try {
            fragmentClass.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            null
        }
    }

    override fun clearFragmentPresenter() {
        fragmentPresenter = null
    }

    override fun finish() {
        fragmentPresenter?.let {
            it.setLastTransaction(true)
            it.finish()
        } ?: run {
            // Example: with no presenter, no authenticator and collectors holding one
            // DataCollector, the count is 1, so dismissPending is set; a list with only other
            // handler types defers nothing.
            if (activeAuthenticator == null) {
                activeDataCollectors?.let {
                    val dataCollectorCount = it.filterIsInstance<DataCollector>().size
                    if (dataCollectorCount > 0) {
                        dismissPending.set(true)
                    }
                }
            } else {
                dismissPending.set(true)
            }
        }

        // Runs in both branches, so no ErrorEvent subscription, recorded callback or active
        // handler outlives the flow.
        disposables.clear()
        pendingCallbacks.clear()
        activeAuthenticator = null
        activeDataCollectors = null
    }

    override fun getActiveAuthenticator(): RequirementHandler? {
        return activeAuthenticator
    }

    override fun getCurrentAuthenticatorFragment(): ExternalAuthFragment? {
        return fragmentPresenter?.getCurrentAuthenticatorFragment()
    }

    override fun getCurrentFragment(): Fragment? {
        return fragmentPresenter?.getCurrentFragment()
    }

    override fun getRequirementHandlerForRequirementType(
        requirementType: RequirementType
    ): RequirementHandler? {
        return requirementRegistry.handlers[requirementType]
    }

    override fun hasFragmentPresenter(): Boolean {
        return fragmentPresenter != null
    }

    override fun hideInitialLoadingIndicator() {
        val intent = Intent("com.lannono.sdk.action.FINISH_LOADING_ACTIVITY")
        context.sendBroadcast(intent)
    }

    override fun hideLoadingIndicator() {
        eventBus.post(LoadingEvent(false))
    }

    override fun isAppInForeground(): Boolean {
        return startedCount.get() > 0
    }

    override fun onStart(presenter: SdkFragmentPresenter) {
        // A deferred dismissal wins: the flag is reset and the presenter finished before any
        // subscription or pending fragment is handled, and that presenter is never stored.
        if (dismissPending.get()) {
            dismissPending.set(false)
            presenter.finish()
            return
        }

        // Clearing first keeps repeated onStart calls from stacking duplicate ErrorEvent
        // subscriptions.
        disposables.clear()
        disposables.add(
            eventBus.observe(ErrorEvent::class.java)
                .subscribe(
                    { event -> handleEvent(event) },
                    // Errors from the event stream are ignored.
                    { }
                )
        )

        pendingFragment?.let {
            // If the presenter cannot show fragments yet, the fragment stays pending for a later
            // onStart.
            if (presenter.canShowFragments()) {
                presenter.showFragment(it)
                pendingFragment = null
            }
        }

        // Stored last, so the pending fragment above goes through the argument presenter rather
        // than the previous one.
        fragmentPresenter = presenter
    }

    fun process(
        host: AuthHost,
        mechanismType: MechanismType,
        title: String?,
        resultCallback: ProcessingCallback
    ) {
        val builder = AroProcessingState.Builder()
        val pendingState = builder.state
        pendingState.type = mechanismType
        // A null title leaves the builder state's existing title in place.
        if (title != null) {
            pendingState.title = title
        }
        val state = builder.build()

        host.session.processor.run(state, resultCallback)
        // Recorded only after the processor run has started; finish clears the list.
        pendingCallbacks.add(resultCallback)
    }

    private fun handleEvent(event: ErrorEvent) {
        // A network error only hides the loading indicator; any other error ends the flow through
        // finish.
        if (event.error == CallsignError.NETWORK_ERROR) {
            hideLoadingIndicator()
        } else if (
            event is ErrorEvent ||
            activeAuthenticator == null ||
            activeAuthenticator is DefaultRequirementHandler
        ) {
            finish()
        }
    }

    override fun removeLastFragment() {
        fragmentPresenter?.removeLastFragment()
    }

    override fun setActiveAuthenticator(authenticator: RequirementHandler?) {
        this.activeAuthenticator = authenticator
    }

    override fun setActiveDataCollectors(dataCollectors: List<RequirementHandler>?) {
        this.activeDataCollectors = dataCollectors
    }

    override fun setLastTransaction(isLastTransaction: Boolean) {
        fragmentPresenter?.setLastTransaction(isLastTransaction)
    }

    override fun showFragment(fragment: Fragment) {
        fragmentPresenter?.let {
            if (it.canShowFragments()) {
                it.showFragment(fragment)
                return
            }
        }

        // Reached when no presenter is attached or it cannot show fragments. The fragment is
        // cached and, if the app is in the foreground, the hosting activity is relaunched;
        // otherwise startActivityIfCachedFragmentExists or the next onStart picks it up.
        pendingFragment = fragment

        if (isAppInForeground()) {
            launch(context)
        }
    }

    override fun showInitialLoadingIndicator() {
        val intent = SdkComponent.instance().intentFor(context, FieldType::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun showLoadingIndicator() {
        eventBus.post(LoadingEvent(true))
    }

    override fun start() {
        startedCount.addAndGet(1)
    }

    override fun startActivityIfCachedFragmentExists() {
        if (pendingFragment != null) {
            launch(context)
        }
    }

    override fun stop() {
        startedCount.decrementAndGet()
    }

    companion object {
        private val TAG = AuthFlowPresenter::class.java.simpleName

        private fun launch(context: Context) {
            val intent = SdkComponent.instance().intentFor(context, DisplayState::class.java)
            // Android requires this flag when starting an activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        internal fun loadFragment(
            presenter: AuthFlowPresenter,
            fragmentClass: Class<out j_2>
        ) {
            // Only records the request; the fragment itself is built later, when fragmentToShow is
            // read.
            presenter.fragmentRequest = SdkComponent.instance().fragmentRequest(fragmentClass, null)
        }

        @JvmStatic
        fun setFactory(host: AuthHost, factory: ExternalAuthenticatorFactory) {
            host.session.processor.externalFactory = factory
        }

        @JvmStatic
        fun register(
            host: AuthHost,
            requirementType: RequirementType,
            handler: RequirementHandler
        ) {
            host.session.register(requirementType, handler)
        }
    }
}
