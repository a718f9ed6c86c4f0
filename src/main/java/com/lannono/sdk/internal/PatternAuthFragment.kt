/*
 * Shows a pattern-drawing screen for one authentication step, passes each drawn point to a view
 * model's step handler, and accepts or rejects the finished pattern. The screen's settings travel
 * as a Parcelable in the fragment arguments: create stores them through setConfig, onViewCreated
 * reads them back, and onStart uses them to fill the title, subtitle, confirm button and reject
 * link. onAttach builds the view model only when the presenter's active authenticator is a
 * PatternAuthenticator. The view model's state LiveData then switches the pattern view between
 * correct and wrong modes through applyState. Most overrides read lateinit fields, so they depend
 * on onAttach and onViewCreated having run first.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.R
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import com.lannono.sdk.authentication.ui.pattern.PatternState
import com.lannono.sdk.authentication.ui.pattern.PatternView
import com.lannono.sdk.authentication.ui.pattern.PatternViewMode
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.google.android.material.button.MaterialButton

/**
 * Receives drawing events through onPatternProgress and onPatternDetected, because onStart
 * registers this fragment as the pattern view's listener.
 */
internal class PatternAuthFragment : ExternalAuthFragment(), PatternDialog.Listener, StateListener {

    /**
     * Set in onAttach from the host context; used to build the reject dialog and to reach the
     * hosting activity.
     */
    private lateinit var uiHelper: DialogHelper
    private lateinit var viewModel: PatternViewModel
    private lateinit var patternView: PatternView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var confirmButton: MaterialButton
    private lateinit var helpLink: TextView
    private lateinit var rejectLink: TextView
    /**
     * Read from the arguments in onViewCreated; onStart and the pattern callbacks read it, so they
     * need onViewCreated to have run first.
     */
    private lateinit var config: PatternConfig
    private val logger = AuthUiFactory.authUiFactory.logger

    override fun onReset() = viewModel.authCallbacks.authenticationCancelled()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModel is assigned only in this branch, and a lateinit property read before
        // assignment throws, so every member that uses viewModel relies on this branch having run.
        if (mDefaultUiPresenter.activeAuthenticator is PatternAuthenticator) {
            var activePatternAuthenticator = mDefaultUiPresenter.activeAuthenticator as PatternAuthenticator?
            activePatternAuthenticator?.let {
                val factory = PatternViewModelFactory(behaviorTracker, it)
                // A provider scoped to this fragment hands back the same PatternViewModel across
                // configuration changes; the factory is used only when no instance exists yet.
                viewModel = ViewModelProvider(this@PatternAuthFragment, factory).get(PatternViewModel::class.java)
                // With the fragment as lifecycle owner, applyState receives updates only while the
                // fragment is at least started.
                viewModel.state.observe(this, Observer {
                    applyState(it)
                })
            }
        }

        // The host context must implement AuthDisplayState, otherwise this cast throws
        // ClassCastException.
        uiHelper = AuthUiFactory.authUiFactory.getDialogHelper(context as AuthDisplayState)
    }

    /**
     * The view model's callbacks are told about the cancellation before the drawing is erased.
     */
    override fun onCancelEvent() {
        super.onCancelEvent()
        viewModel.authCallbacks.authenticationCancelled()
        patternView.clearPattern()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.ctsgn_awco_fragment_pattern_auth, container, false)

    override fun onDestroy() {
        // The listener is detached before destruction so the view stops calling back into this
        // fragment.
        patternView.removePatternListener()
        super.onDestroy()
    }

    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        super.onRetryEvent(errorEvent)
        // The view model is reset first, then the drawn pattern is cleared so the user can start
        // over.
        viewModel.onRetry()
        patternView.clearPattern()
    }

    override fun onStart() {
        super.onStart()

        if (mDefaultUiPresenter.activeAuthenticator is PatternAuthenticator) {
            titleView.text = config.title
            // The subtitle resource is used as a format string and filled with config.subtitleArg.
            subtitleView.text = String.format(getString(config.subtitleRes), config.subtitleArg)
            patternView.setPatternListener(this)

            // Only the continue title drops the button icon; any other button text keeps the icon
            // set by the layout.
            if (config.buttonTextRes == com.lannono.sdk.R.string.ctsgn_continue_button_title) {
                confirmButton.icon = null
            }
            confirmButton.setText(config.buttonTextRes)
            confirmButton.setOnClickListener { onConfirmClicked() }
            helpLink.setOnClickListener { showPatternDialog() }
            initTouchDataRecording(patternView)
            val authUiData = authUiData
            val buttonsToHide = authUiData.getButtonsToHide()
            // The reject link is shown only when the requirement is not BIND and FORGOT is absent
            // from the hide list. A null list counts as nothing hidden, and identity comparison on
            // an enum constant behaves like equality.
            if (authUiData.getRequirementType() !== RequirementType.BIND &&
                    (buttonsToHide == null || !buttonsToHide.contains(HideButton.FORGOT))) {
                rejectLink.visibility = View.VISIBLE
                rejectLink.setOnClickListener { showRejectDialog() }
            } else {
                rejectLink.visibility = View.GONE
            }
        } else {
            mDefaultUiPresenter.activeAuthenticator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patternView = view.findViewById(R.id.ctsgn_awco_pattern_view)

        // Masking keeps only the screen size class. Large and xlarge screens shrink the pattern
        // view to 82% on both axes, while smaller classes keep the default scale of 1.
        val screenLayout =
            resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        when (screenLayout) {
            Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                patternView.scaleY = 0.82f
                patternView.scaleX = 0.82f
            }
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                patternView.scaleY = 0.82f
                patternView.scaleX = 0.82f
            }
        }

        confirmButton = view.findViewById(R.id.ctsgn_awco_confirm_selection_button)
        titleView = view.findViewById(R.id.ctsgn_awco_pattern_card_title)
        subtitleView = view.findViewById(R.id.ctsgn_awco_pattern_card_subtitle)
        rejectLink = view.findViewById(R.id.ctsgn_awco_pattern_unger_doneang)
        helpLink = view.findViewById(R.id.ctsgn_awco_pattern_learn_about_this)
        val arguments = requireArguments()
        // The arguments must hold a config under this key, which setConfig writes; otherwise
        // requireArguments or the !! throws.
        config = arguments.getParcelable<PatternConfig>("CONFIGURATION_KEY")!!
    }

    /**
     * The dialog is tagged with the class's simple name so dismissDialog can look it up by the
     * same tag.
     */
    private fun showPatternDialog() = PatternDialog.newInstance(authUiData)
            .show(childFragmentManager, PatternDialog::class.java.simpleName)

    private fun showRejectDialog() {
        val fragmentManager = parentFragmentManager
        // The request is dropped once the parent manager has saved its state or been destroyed.
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            val title = requireContext()!!.getString(R.string.ctsgn_forgotten_pattern_title)
            val message = requireContext()!!.getString(R.string.ctsgn_forgotten_pattern_dialog_massage)
            val positiveButton = getString(R.string.ctsgn_forgotten_pattern_dialog_positive_text)
            val negativeButton = getString(R.string.ctsgn_forgotten_pattern_dialog_negative_text)
            val rejectAction = uiHelper.rejectDialogAction(
                title,
                message,
                positiveButton,
                negativeButton,
                onPositive = { checkActiveAuthenticator() },
                onNegative = {},
            )
            // The dialog is only shown while the hosting activity is still alive.
            uiHelper.activityRef.get()?.let { rejectAction(it) }
        }
    }

    /**
     * Only the confirm button follows this flag.
     */
    override fun setControlUiEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    /**
     * Whatever the validation result, the pattern is cleared at the end. Setting the state to
     * COMPLETE makes applyState switch the view to CORRECT mode.
     */
    override fun onPatternDetected(steps: List<PatternStep>) {
        if (config.isEnrollment || config.isVerification) {
            // The second argument is true only during enrollment. An accepted pattern here is
            // wrapped in sendBehavior with event "pathEvent", so the completion steps run inside
            // that call.
            if (viewModel.validateSteps(steps, config.isEnrollment)) {
                sendBehavior("pathEvent", MechanismType.PATTERN, SourceUi.CALLSIGN_UI) {
                    viewModel.state.value = PatternState.COMPLETE
                    viewModel.stepHandler.onPatternAccepted()
                    patternView.clearPattern()
                }
            }
        } else {
            // Outside enrollment and verification, the pattern is validated with the enrollment
            // flag false and accepted directly, without sendBehavior.
            if (viewModel.validateSteps(steps, false)) {
                viewModel.state.value = PatternState.COMPLETE
                viewModel.stepHandler.onPatternAccepted()
                patternView.clearPattern()
            }
        }
        // This line runs for rejected patterns as well as accepted ones.
        patternView.clearPattern()
    }

    /**
     * The list grows with every point drawn. With one entry, the start and first step are
     * reported; after that only the newest entry is forwarded. For example, a three-point list
     * forwards only steps[2].
     */
    override fun onPatternProgress(steps: List<PatternStep>) {
        if (steps.size == 1) {
            viewModel.stepHandler.onPatternStart()
            viewModel.stepHandler.onFirstStep(steps[0].key, steps[0].value)
        } else {
            viewModel.stepHandler.onStep(steps[steps.size - 1].key, steps[steps.size - 1].value)
        }
    }

    override fun dismissDialog() {
        // Looks the dialog up by the tag showPatternDialog gives it; if none is showing, nothing
        // happens.
        val dialog = childFragmentManager.findFragmentByTag(PatternDialog::class.java.simpleName) as PatternDialog?
        dialog?.dismiss()
    }

    private fun onConfirmClicked() {
        // During enrollment this restarts the drawing instead of offering reject options.
        showRejectOptions()
    }

    private fun applyState(state: PatternState?) {
        // A null state, which LiveData can deliver, is ignored.
        if (state == null) {
            return
        }

        when (state) {
            PatternState.COMPLETE -> {
                patternView.setViewMode(PatternViewMode.CORRECT)
            }
            // All four failure states are shown the same way, as WRONG.
            PatternState.NOT_LONG_ENOUGH, PatternState.TOO_LONG, PatternState.INCORRECT, PatternState.DOES_NOT_MATCH -> {
                patternView.setViewMode(PatternViewMode.WRONG)
            }
            else -> {
                // Other states leave the pattern view unchanged.
            }
        }
    }

    override fun shouldPerformDataCollection(): Boolean {
        // Data collection is on only for enrollment or verification, the same modes in which
        // onPatternDetected goes through sendBehavior.
        return config.isEnrollment || config.isVerification
    }

    override fun showBehaviorUi(visible: Boolean) {
        if (visible) {
            patternView.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the view but keeps its layout space, unlike GONE.
            patternView.visibility = View.INVISIBLE
        }
    }

    override fun showRejectOptions() {
        // Enrollment resets the view model and the drawing instead of showing the parent's reject
        // options.
        if (config.isEnrollment) {
            viewModel.onRetry()
            patternView.clearPattern()
        } else {
            super.showRejectOptions()
        }
    }

    companion object {
        private val TAG = PatternAuthFragment::class.java.simpleName
        /**
         * Reads the presenter from the factory because a companion function has no fragment
         * instance. It throws IllegalStateException naming the actual authenticator class, or
         * "null".
         */
        private fun checkActiveAuthenticator() {
            val activeAuthenticator = AuthUiFactory.authUiFactory.uiPresenter.activeAuthenticator
            if (activeAuthenticator is PatternAuthenticator)
                activeAuthenticator.checkAuthenticator()
            else
                throw IllegalStateException("The current active authenticator is not a PATTERN authenticator in fact is : " +
                        (activeAuthenticator?.javaClass?.simpleName ?: "null"))
        }

        /**
         * PatternAuth Fragment factory method
         */
        @JvmStatic
        fun create(config: PatternConfig, authUiData: AuthUiData, isServiceBound: Boolean, listener: AuthListener): PatternAuthFragment {
            // The config is stored in the arguments, which the framework restores when it
            // recreates the fragment, so onViewCreated can read it back.
            val patternAuthFragment = PatternAuthFragment()
            patternAuthFragment.addCallsignData(authUiData, isServiceBound, listener)
            patternAuthFragment.setConfig(config)
            return patternAuthFragment
        }
    }

    private fun setConfig(result: PatternConfig) {
        // An existing arguments bundle is reused; otherwise a new one is created. Both paths use
        // the same key that onViewCreated reads.
        val args = arguments
        if (args == null) {
            val bundle = Bundle()
            bundle.putParcelable("CONFIGURATION_KEY", result)
            arguments = bundle
        } else {
            args.putParcelable("CONFIGURATION_KEY", result)
        }
    }
}
