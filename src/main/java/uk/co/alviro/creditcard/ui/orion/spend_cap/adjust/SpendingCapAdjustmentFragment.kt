/*
 * Shows a screen where the user adjusts a spending cap with a slider or a typed amount and then
 * confirms it; the view model holds the cap and decides what happens next. onViewCreated reads the
 * frozen flag, maximum cap and current cap from the arguments, passes them to the view model and
 * wires the slider and buttons to it. initViews observes the view model's LiveData: cap changes
 * redraw the slider and texts, slider failures show or hide a message, and two prompts either open
 * the alerts dialog or return to the spending cap screen. The dialog's answer comes back as a
 * fragment result under a request key and chooses between notification preferences and the
 * spending cap screen.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentSpendingCapAdjustmentBinding
import errors.ErrorHandler
import model.SpendingCap
import resources.Strings
import uk.co.alviro.creditcard.core.base.ofPoundsFloat
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.postDelayed

internal class SpendingCapAdjustmentFragment : SpendingCapAdjustmentFragmentBase() {

    private val viewModel: SpendingCapAdjustmentViewModel by viewModels()

    /**
     * Read from the arguments in onViewCreated; when true, updateCap shows the freeze texts
     * instead of the adjust texts.
     */
    private var isFrozen = false

    private var binding: FragmentSpendingCapAdjustmentBinding? = null
    /**
     * Throws if used while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding: FragmentSpendingCapAdjustmentBinding
        get() = binding!!

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun shouldInject(): Boolean = false

    /**
     * RESULT_OK records an analytics event and goes to notification preferences, RESULT_CANCELED
     * returns to the spending cap screen, and any other code does nothing.
     */
    private fun handleSpendCapAlertResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> {
                analytics.trackEvent("SpendCapAlerts", "TurnOnAlerts")
                navigateToScreen(OrionState.PREFERENCE_NOTIFICATIONS)
            }

            RESULT_CANCELED -> returnToSpendingCap()
        }
    }

    /**
     * The listener is registered before the dialog is shown so its result is not missed, and it is
     * tied to viewLifecycleOwner. getInt returns 0 when the extra is absent, which equals
     * RESULT_CANCELED, so a dialog that sends no code leads back to the spending cap screen.
     */
    private fun showSpendCapAlerts() {
        analytics.trackScreen("SpendCapAlerts")
        viewModel.dismissAlertsDisabledPrompt()
        parentFragmentManager.setFragmentResultListener(SPEND_CAP_ALERTS_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            handleSpendCapAlertResult(
                result.getInt("EXTRA_ACTIVITY_RESULT")
            )
        }
        SpendCapAdjustDialog.newInstance(SPEND_CAP_ALERTS_REQUEST_KEY)
            .show(parentFragmentManager, SpendCapAdjustDialog.TAG)
    }

    /**
     * The bounds are set before the value, so the cap is placed against the current minimum and
     * maximum.
     */
    private fun updateCap(currentCap: SpendingCap) {
        requireBinding.spendingCapSliderView.setSpendingCapBounds(viewModel.minimumCap, viewModel.maximumCap)
        requireBinding.spendingCapSliderView.setSpendingCap(ofPoundsFloat(currentCap.level))
        if (isFrozen) {
            showTextsForEnabled()
        } else {
            showTextsForDisabled()
        }
    }

    private fun showError(error: Throwable) {
        ErrorHandler(this).handle(error)
    }

    private fun showTextsForEnabled() {
        requireBinding.titleText.text = getString(Strings.spendCapFreezeTitle)
        requireBinding.descriptionText.text = getString(Strings.spendCapFreezeDescription)
        requireBinding.confirmButton.setText(Strings.spendCapFreezeButton)
    }

    private fun showSliderFailure() {
        requireBinding.sliderMessageView.show(Strings.spendCapSliderError)
    }

    private fun returnToSpendingCap() {
        navigateToScreen(OrionState.SPENDING_CAP)
    }

    private fun showTextsForDisabled() {
        requireBinding.titleText.text = getString(Strings.spendCapAdjustTitle)
        requireBinding.descriptionText.text = getString(Strings.spendCapAdjustDescription)
        requireBinding.confirmButton.setText(Strings.spendCapAdjustButton)
    }

    private fun resetSlider() {
        requireBinding.sliderMessageView.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentSpendingCapAdjustmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing flag means the adjust mode, and a missing cap key gives 0 from getInt.
        isFrozen = requireArguments().getBoolean(FREEZE_CAP_TYPE, false)

        val mxCap = requireArguments().getInt(MAX_CAP)

        val capAmount = requireArguments().getInt(CAP_AMOUNT)

        viewModel.initialiseCap(isFrozen, capAmount, mxCap)

        with(requireBinding) {

            // Dragging the slider closes any typed entry and sends the progress to the view model
            // with the constant 100.
            spendingCapSliderView.onProgressChangedListener = { progress ->
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                viewModel.onSliderProgress(progress, 100)
            }

            // A typed amount is recorded in analytics and then set on the view model directly.
            spendingCapSliderView.onCapManuallyEnteredListener = { capAmount ->
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                analytics.trackEvent("SpendCapAdjustment", "SpendCapSlider")
                viewModel.setCapAmount(capAmount)
            }

            confirmButton.setOnClickListener {
                spendingCapSliderView.submitManualCap()
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                // Submission waits 500 ms and comes after submitManualCap, so a typed amount is
                // applied before the view model submits.
                postDelayed({ viewModel.setFinalCap() }, 500L)
            }

            // Back goes through the activity's back handling, not straight to a screen.
            backButton.setOnClickListener {
                handleActivityBackPress()
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and start
     * again with a new view.
     */
    override fun initViews() {
        updateOrionState(OrionState.ADJUST_SPENDING_CAP)

        viewModel.error.observe(viewLifecycleOwner) { error -> showError(error) }

        // true shows the slider error message and false hides it again.
        viewModel.sliderFailure().observe(viewLifecycleOwner) { showError ->
            if (showError) {
                showSliderFailure()
            } else {
                resetSlider()
            }
        }

        // Only a true value opens the alerts dialog.
        viewModel.alertsDisabledPrompt.observe(viewLifecycleOwner) { isBelowLimit ->
            if (isBelowLimit) {
                showSpendCapAlerts()
            }
        }

        viewModel.capState.observe(viewLifecycleOwner) { currentSpendCap ->
            updateCap(currentSpendCap)
        }

        viewModel.alertsEnabledPrompt.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                returnToSpendingCap()
            }
        }

        analytics.trackScreen("SpendCapAdjustment")
    }

    companion object {
        /**
         * Argument keys for the frozen flag, the maximum cap and the current cap, read in
         * onViewCreated.
         */
        private const val MAX_CAP: String = "MAX_CAP"
        private const val FREEZE_CAP_TYPE: String = "FREEZE_CAP_TYPE"
        private const val CAP_AMOUNT: String = "CAP_AMOUNT"

        private const val SPEND_CAP_ALERTS_REQUEST_KEY: String = "SPEND_CAP_ALERTS_REQUEST_KEY"
    }
}
