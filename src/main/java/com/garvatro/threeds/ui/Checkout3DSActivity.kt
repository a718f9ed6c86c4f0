/*
 * Runs a 3DS challenge screen and reports its outcome back to the caller. onCreate reads challenge
 * parameters and a ResultReceiver from the intent extras, builds a ChallengeViewModel from them,
 * applies the model's locale and UI customization, and wires cancel handling and state/status
 * observers. The view model's state and status values are shared: cancelAuthentication and
 * finishWithResult write them, and handleState drives the processing overlay's show and hide
 * animations for each state. The lateinit fields are set only in onCreate, so every other method
 * must run after it.
 */
package com.garvatro.threeds.ui

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.ResultReceiver
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.ui.widgets.NavigationBar
import com.garvatro.threeds.ui.widgets.ProcessingView
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.extensions.applyStyle
import support.extensions.observe
import support.extensions.resolveColor
import threeds.sdk.core.Logger
import threeds.sdk.core.data.exception.SdkException
import ui.binding.ThreeDsScreenBinding
import threeds.sdk.core.ui.ChallengeRequiredAction
import threeds.sdk.core.ui.ChallengeStateObserver
import threeds.sdk.core.ui.ChallengeStatusObserver
import threeds.sdk.core.ui.ErrorAction
import threeds.sdk.core.challenge.model.ChallengeParameters
import app.challenge.viewmodel.ChallengeState
import app.challenge.viewmodel.ChallengeStatus
import app.challenge.viewmodel.ChallengeViewModel
import app.challenge.viewmodel.ChallengeViewModelFactory

/**
 * 3DS challenge screen activity.
 */
internal open class Checkout3DSActivity : AppCompatActivity() {

    /**
     * Built in onCreate by looking up each view by id rather than by a generated inflate call;
     * every UI method below reads it.
     */
    lateinit var binding: ThreeDsScreenBinding

    lateinit var viewModelFactory: ChallengeViewModelFactory

    /**
     * Taken from ViewModelProvider, so the same instance is returned for this activity across
     * configuration changes.
     */
    lateinit var viewModel: ChallengeViewModel

    /**
     * Receives the final status code and result bundle in finishWithResult; assigned from the
     * local of the same name once both extras are checked.
     */
    lateinit var resultReceiver: ResultReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the challenge screen out of screenshots and recents previews
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Both extras use keys from Application.EzEtbCCx; if either is absent an SdkException is
        // thrown before any field is set.
        val challengeParameters: ChallengeParameters? =
            intent.extras?.getParcelable(Application.EzEtbCCx(""))

        val resultReceiver: ResultReceiver? =
            intent.extras?.getParcelable(Application.EzEtbCCx(""))

        if (challengeParameters == null) {
            throw SdkException(Application.EzEtbCCx(""), Application.EzEtbCCx(""))
        }

        if (resultReceiver == null) {
            throw SdkException(Application.EzEtbCCx(""), Application.EzEtbCCx(""))
        }

        // The factory must hold the parameters before the provider is asked for the view model,
        // since the model is built from them.
        viewModelFactory = ChallengeViewModelFactory(challengeParameters)
        this.resultReceiver = resultReceiver
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChallengeViewModel::class.java)

        // The locale goes into the activity resources before inflation, so strings in the inflated
        // layout use it; the fresh Configuration carries only the locale.
        val locale = viewModel.locale
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Inflated without a parent, and the root is cast to ConstraintLayout, which throws if the
        // layout root is another type; the root fills two binding slots.
        val view = layoutInflater.inflate(R.layout.cko_3ds_activity, null, false)
        val activityLayout = view as ConstraintLayout
        binding = run {
            // Each required view is looked up in turn; the id of the first missing one is reported
            var missingId = R.id.cko_3ds_fragment
            val fragmentContainer = view.findViewById<FrameLayout>(missingId)
            if (fragmentContainer != null) {
                missingId = R.id.cko_challenge_view_container
                val challengeViewContainer = view.findViewById<ConstraintLayout>(missingId)
                if (challengeViewContainer != null) {
                    missingId = R.id.cko_challenge_zone_1
                    val navigationBar = view.findViewById<NavigationBar>(missingId)
                    if (navigationBar != null) {
                        missingId = R.id.cko_processing_view
                        val processingView = view.findViewById<ProcessingView>(missingId)
                        if (processingView != null) {
                            missingId = R.id.cko_processing_view_container
                            val progressOverlay = view.findViewById<RelativeLayout>(missingId)
                            if (progressOverlay != null) {
                                return@run ThreeDsScreenBinding(
                                    activityLayout,
                                    activityLayout,
                                    fragmentContainer,
                                    challengeViewContainer,
                                    navigationBar,
                                    processingView,
                                    progressOverlay
                                )
                            }
                        }
                    }
                }
            }
            // For example, if the navigation bar is missing, missingId still holds
            // cko_challenge_zone_1 and that resource name ends the message.
            throw NullPointerException(Application.EzEtbCCx("") + view.resources.getResourceName(missingId))
        }

        setContentView(binding.rootLayout)

        // Needs binding set, so it follows setContentView.
        bindListeners()

        observe(this, viewModel.state, ChallengeStateObserver(this))
        observe(this, viewModel.status, ChallengeStatusObserver(this))

        // Customization is optional at each level: a null colour resolution or elevation skips
        // just that setting.
        viewModel.uiCustomization?.let { ui ->
            val navigationBar = binding.navigationBar
            val navigationBarCustomization = ui.navigationBarCustomization
            if (navigationBarCustomization != null) {
                resolveColor(navigationBar, navigationBarCustomization.backgroundColor)?.let {
                    navigationBar.setBackgroundColor(it.toInt())
                }
                navigationBarCustomization.panelElevation?.let {
                    // panelElevation is a dimension resource id converted to pixels here.
                    navigationBar.elevation = navigationBar.resources.getDimension(it)
                }
                applyStyle(navigationBar.binding.headingText, navigationBarCustomization.headingStyleCustomization)
                applyStyle(navigationBar.binding.cancelButton, navigationBarCustomization.buttonStyleCustomization)
            }
        }
    }

    fun bindListeners() {
        // The cancel button and the back button both take the cancelAuthentication path.
        binding.navigationBar.setOnCancelClickListener { cancelAuthentication() }

        // The overlay swallows every touch, so views beneath it get no taps while processing is
        // shown.
        binding.progressOverlay.setOnTouchListener(::consumeTouch)
    }

    override fun onBackPressed() = cancelAuthentication()

    /**
     * An Idle status means nothing is in progress, so the request is only logged; after a cancel
     * the status is set to Idle, so a second cancel only logs too.
     */
    fun cancelAuthentication() {
        if (viewModel.status.value == ChallengeStatus.Idle) {
            Logger.log(Application.EzEtbCCx("") + viewModel.status.value)
        } else {
            viewModel.onCancelRequested()
            // NonCancellable detaches this job from the scope's job, so the cancellation is still
            // sent if viewModelScope is cancelled.
            viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) {
                viewModel.sendCancellation()
            }
            val error = AuthenticationError(
                AuthenticationErrorType.AuthenticationProcessError,
                Application.EzEtbCCx("")
            )
            // Status goes to Idle before the error state is posted, so anything reacting to the
            // error already sees Idle.
            viewModel.status.value = ChallengeStatus.Idle
            viewModel.state.value = ChallengeState.ErrorState(error)
        }
    }

    fun finishWithResult(authenticationResult: AuthenticationResult) {

        // Clearing state and status first leaves the model with no pending challenge before the
        // activity finishes.
        with (viewModel) {
            state.value = ChallengeState.Initial
            status.value = ChallengeStatus.Idle
        }

        // Only the first result type is reported as a successful result
        val status = if (authenticationResult.resultType.ordinal == 0) {
            // For example, a result type with ordinal 0 gives RESULT_OK, while ordinal 1 gives
            // RESULT_CANCELED.
            Activity.RESULT_OK
        } else {
            Activity.RESULT_CANCELED
        }

        val resultData = bundleOf(Application.EzEtbCCx("") to authenticationResult)

        Glide.get(this).clearMemory()
        setResult(status)

        finish()

        // Zero animation ids turn off the exit transition for this finish.
        overridePendingTransition(0, 0)

        // The receiver gets the same status code passed to setResult, plus the bundle holding the
        // result.
        resultReceiver.send(status, resultData)
    }

    /**
     * Always returns true, marking every event as handled.
     */
    fun consumeTouch(view: View, event: MotionEvent): Boolean = true

    fun handleState(state: ChallengeState) {

        when (state) {

            is ChallengeState.ProcessingState -> {
                val challengeData = state.challengeData

                val isInitialProcessingState = state.isInitial

                // Skipped when the overlay is already visible, so repeated processing states
                // neither rebind nor replay the entry animations.
                if (binding.progressOverlay.visibility != View.VISIBLE) {
                    binding.processingView.bind(challengeData)

                    // The initial processing state shows the view background and uses the initial
                    // background colour; later ones use the challenge processing colour.
                    binding.processingView.setBackgroundVisible(isInitialProcessingState)

                    val color = ResourcesCompat.getColor(
                        resources,
                        if (isInitialProcessingState) R.color.cko_initial_processing_screen_background else R.color.cko_challenge_processing_screen_background,
                        theme
                    )

                    binding.progressOverlay.setBackgroundColor(color)

                    binding.progressOverlay.visibility = View.VISIBLE

                    animateView(binding.processingView, R.anim.cko_entry_animation_grow_fade_in_center)
                    animateView(binding.progressOverlay, R.anim.cko_entry_animation_fade_in)
                }
            }

            is ChallengeState.ChallengeRequiredState -> hideProcessingView(ChallengeRequiredAction(this))

            is ChallengeState.ErrorState -> hideProcessingView(ErrorAction(this, state))

            is ChallengeState.Initial -> {}
        }
    }

    /**
     * Challenge-required and error states both pass their action here, so it runs only after the
     * overlay is gone.
     */
    fun hideProcessingView(onAnimEnd: () -> Unit) {
        if (binding.progressOverlay.visibility == View.VISIBLE) {
            // The callback hangs on the processing view's animation, while the overlay's own end
            // hides it; with no visible overlay the callback runs at once.
            animateView(binding.processingView, R.anim.cko_exit_animation_shrink_fade_out_center, onAnimEnd)
            animateView(binding.progressOverlay, R.anim.cko_exit_animation_fade_out) {
                binding.progressOverlay.visibility = View.GONE
            }
        } else {
            onAnimEnd()
        }
    }

    /**
     * Loads a fresh animation for each call; the end callback is optional, and the repeat and
     * start hooks do nothing.
     */
    fun animateView(view: View, animationResource: Int, onAnimationEnd: (() -> Unit)? = null) {

        val animation = AnimationUtils.loadAnimation(view.context, animationResource)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        view.startAnimation(animation)
    }

    companion object
}
