/*
 * Runs the faster-payment flow in one activity, whose fragment container follows the view model's
 * screen state. onCreate inflates the binding and reads a starting amount from the intent. It then
 * subscribes to screen state and loading, and passes the amount to viewModel.start. Each screen
 * state creates a fresh fragment and hands it to toggleFragment. Fragments are tagged and
 * back-stack-named by class name, so the back logic and later states can find them.
 */
package uk.co.alviro.feature_faster_payments

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import elvara.databinding.FasterPaymentBinding
import javax.inject.Inject
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.ScreenState
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment

class FasterPaymentActivity : BaseFasterPaymentActivity() {

    @Inject
    lateinit var contentBinding: RemoteConfig

    private var binding: FasterPaymentBinding? = null

    private val viewModel by viewModels<FasterPaymentViewModel>()

    override fun isBackNavigationDisabled(): Boolean = false

    // BaseFasterPaymentActivity injects the screen through the Hilt component.
    override fun shouldInjectDagger(): Boolean = false

    /**
     * With more than one back-stack entry, back pops only when the view model reports no tech
     * issue; otherwise the press is ignored. With one entry or none, the activity closes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (viewModel.isNotTechIssue()) {
                super.onBackPressed()
            }
        } else finish()
    }

    override fun finish() {
        super.finish()
        // Applies the closing transition after super.finish.
        overridePendingTransition(R.anim.activity_close_from_left, R.anim.activity_close_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FasterPaymentBinding.inflate(layoutInflater)
        setContentView(requireBindingInstance().root)

        // The collection webview route passes the amount under a different key. Bundle.getDouble
        // gives 0.0 for a missing key, so amount is null only when the extras are null.
        val amount: Double? =
            if (intent.extras?.getBoolean("from_collection_webview") == true) {
                intent.extras?.getDouble("set_amount")
            } else {
                intent?.extras?.getDouble("EXTRA_AMOUNT")
            }

        observeViewModel()
        setUpToolbar()
        viewModel.start(amount)
    }

    private fun setUpToolbar() {
        setSupportActionBar(requireBindingInstance().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawableRes.backArrow)
        // The action bar's own title is blanked, and titleText shows the string instead.
        supportActionBar?.title = ""
        requireBindingInstance().titleText.text = getString(FasterPaymentStrings.title)
    }

    private fun observeViewModel() {
        viewModel.screenState.observe(this) { screenState ->
            when (screenState) {
                is ScreenState.SelectAmount -> toggleFragment(chooseAmountFragment())
                is ScreenState.CustomAmount -> toggleFragment(
                    enterCustomAmountFragment()
                )

                is ScreenState.ConfirmAmount -> toggleFragment(
                    confirmPaymentFragment()
                )

                is ScreenState.TechIssue -> toggleFragment(
                    placeholderFragment(), false
                )
            }
        }
        // The loading overlay and its indicator are always shown or hidden together.
        viewModel.loading.observe(this) { isLoading ->
            requireBindingInstance().loading.isVisible = isLoading
            requireBindingInstance().loadingIndicator.isVisible = isLoading
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so requireBindingInstance throws from here on.
        binding = null
        super.onDestroy()
    }

    private fun requireBindingInstance(): FasterPaymentBinding {
        // Throws IllegalStateException before onCreate inflates the binding or after onDestroy
        // clears it.
        return checkNotNull(binding)
    }

    private fun chooseAmountFragment(): BaseHiltFragment = FPChooseAmountFragment()

    private fun enterCustomAmountFragment(): BaseHiltFragment = FPEnterCustomAmountFragment()

    private fun confirmPaymentFragment(): BaseHiltFragment = FPConfirmPaymentFragment()

    private fun placeholderFragment(): BaseHiltFragment = FPPaymentFailedFragment()

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow uses the same back rules and reports the event as handled.
        onBackPressed()
        return true
    }

    private fun toggleFragment(fragment: BaseHiltFragment, isAnimated: Boolean = true) {
        // Switch to a correct fragment
        val enter = if (isAnimated) R.anim.activity_open_from_right else 0
        // Zero for each animation means none is played; the TechIssue screen uses this.
        val exit = if (isAnimated) R.anim.activity_open_to_left else 0
        val popEnter = if (isAnimated) R.anim.activity_close_from_left else 0
        val popExit = if (isAnimated) R.anim.activity_close_to_right else 0
        // If a fragment with this class's tag exists, popBackStack with flag 0 pops everything
        // above its entry and leaves it on top; the new instance is discarded. For example, with
        // SelectAmount, CustomAmount, ConfirmAmount on the stack, a SelectAmount state pops back
        // to SelectAmount.
        supportFragmentManager.findFragmentByTag(fragment.javaClass.name)?.let {
            supportFragmentManager.popBackStack(fragment.javaClass.name, 0)
        } ?: run {
            // Otherwise the fragment replaces the container and gets its own named back-stack
            // entry.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit).replace(
                    R.id.fragmentContainer, fragment, fragment.javaClass.name
                ).addToBackStack(fragment.javaClass.name).commit()
        }
    }
}
