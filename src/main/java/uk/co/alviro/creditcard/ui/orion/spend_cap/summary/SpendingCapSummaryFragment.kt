/*
 * Shows the spending-cap summary as a horizontal pager of cap types with matching tabs, fed by a
 * view model. initViews registers observers for loading, disabling, errors and the current cap,
 * then asks the view model to load the cap. Each cap it emits is pushed into the adapter and picks
 * the visible page. Clicks inside the adapter come back as actions that either disable the cap
 * through the view model or open the adjust screen with the cap level and maximum in a bundle. The
 * binding only exists between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import accounts.model.CapConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.config.ErrorDialogHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.SpendingCapSummaryBinding
import resources.DrawableResources
import resources.StringResources
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.onVisible

class SpendingCapSummaryFragment : SpendingCapSummaryFragmentBase() {

    /**
     * Throws if read outside the view's lifetime, because _binding is set in onCreateView and
     * cleared in onDestroyView.
     */
    private val binding: SpendingCapSummaryBinding get() = _binding!!

    private var _binding: SpendingCapSummaryBinding? = null
    private val viewModel by viewModels<SpendingCapSummaryViewModel>()
    private lateinit var spendingCapTypeAdapter: SpendingCapAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SpendingCapSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy;
        // any later read of binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One handler for every adapter click: a primary click disables the cap, and a secondary
        // click is routed by the action's isFreezeCap flag to the freeze or warning adjust path.
        val action = { action: SpendingCapSummaryAction ->
            when (action) {
                is SpendingCapSummaryAction.PrimaryClick -> {
                    viewModel.disableSpendingCap()
                }
                is SpendingCapSummaryAction.SecondaryClick -> {
                    when {
                        action.isFreezeCap -> onAdjustFreezeCap()
                        else -> onAdjustWarningCap()
                    }
                }
            }
        }
        // The third argument enables auto-refresh, so tabs are rebuilt when the adapter's data
        // changes, and configureTab sets each tab's text and icon.
        val tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            configureTab(tab, position)
        }

        binding.spendCapBackButton.setOnClickListener { onBackButtonClick() }

        // Starts from a default CapConfig until the view model emits the loaded cap.
        spendingCapTypeAdapter = SpendingCapAdapter(action, CapConfig())
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = spendingCapTypeAdapter
        // Attached only after the adapter is set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        tabMediator.attach()
        analytics.trackScreen("SpendCapSummary")
        binding.spendCapBackButton.onVisible()

        ViewCompat.setAccessibilityHeading(binding.titleText, true)
    }

    override fun initViews() {
        updateOrionState(OrionState.SPENDING_CAP)
        requestActivityPopup()

        // Loading and disabling share one overlay, so whichever flag turns false hides it, even
        // while the other is still true.
        viewModel.loadInProgress.observe(viewLifecycleOwner) { show ->
            when {
                show -> onCapStatusChanged(false)
                else -> onCapStatusInactive()
            }
        }

        viewModel.disableInProgress.observe(viewLifecycleOwner) { show ->
            when {
                show -> onCapStatusChanged(true)
                else -> onCapStatusInactive()
            }
        }

        // Null values are skipped, so only a real throwable opens the error dialog.
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            if (throwable != null) onError(throwable)
        }

        viewModel.spendCap.observe(viewLifecycleOwner) { spendingCap ->
            onSpendingCapChanged(spendingCap)
        }

        // Runs after all observers are registered, so they are in place to receive the load
        // results.
        viewModel.loadSpendingCap()
    }

    private fun onSpendingCapChanged(currentSpendingCap: CapConfig) {
        // The whole config is replaced, so every page is rebound rather than just one item.
        spendingCapTypeAdapter.currentSpendingCap = currentSpendingCap
        spendingCapTypeAdapter.notifyDataSetChanged()
        // The freeze (hard) cap is shown on the second page
        binding.viewPager.currentItem = if (currentSpendingCap.isHard) 1 else 0
    }

    private fun onCapStatusChanged(disablingCap: Boolean) {
        val statusText = if (disablingCap) StringResources.disablingCapMessage else StringResources.loadingMessage
        binding.loadingOverlay.show(statusText)
    }

    private fun onCapStatusInactive() {
        binding.loadingOverlay.hide()
    }

    private fun onBackButtonClick() {
        handleActivityBackPress()
    }

    private fun onAdjustWarningCap() {
        analytics.trackEvent("SpendCapSummary", "AdjustWarningCap")
        navigateToAdjustCap(
            isFreezeCap = false,
            amount = spendingCapTypeAdapter.currentSpendingCap.levelAsInt,
            maxCap = viewModel.maxAmount
        )
    }

    private fun onAdjustFreezeCap() {
        analytics.trackEvent("SpendCapSummary", "AdjustFreezeCap")
        navigateToAdjustCap(
            isFreezeCap = true,
            amount = spendingCapTypeAdapter.currentSpendingCap.levelAsInt,
            maxCap = viewModel.maxAmount
        )
    }

    /**
     * Packs the cap type, current level and maximum under fixed string keys, and clears view-model
     * errors before moving to the adjust state.
     */
    private fun navigateToAdjustCap(isFreezeCap: Boolean, amount: Int, maxCap: Int) {
        val bundle = Bundle().apply {
            putBoolean("FREEZE_CAP_TYPE", isFreezeCap)
            putInt("CAP_AMOUNT", amount)
            putInt("MAX_CAP", maxCap)
        }

        viewModel.clearErrors()
        navigateToOnboardingScreen(OrionState.ADJUST_SPENDING_CAP, bundle)
    }

    private fun onError(exception: Throwable) {
        ErrorDialogHandler(this).handle(exception)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 is the warning cap and any other position is the freeze cap. This matches
        // onSpendingCapChanged, where a hard cap selects page 1.
        when (position) {
            0 -> {
                tab.setText(getString(StringResources.warningCapTabTitle))
                tab.setIcon(DrawableResources.warningCapTabIcon)
            }
            else -> {
                tab.setText(getString(StringResources.freezeCapTabTitle))
                tab.setIcon(DrawableResources.freezeCapTabIcon)
            }
        }
    }

    override fun shouldInject(): Boolean = false
}
