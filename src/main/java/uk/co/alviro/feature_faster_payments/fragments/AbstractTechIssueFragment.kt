/*
 * Base screen for a technical-issue state. It inflates a two-button layout and wires the buttons
 * to listeners that each subclass supplies. It also gives subclasses helpers for analytics and for
 * popping the screen off the back stack. The binding exists only between onCreateView and
 * onDestroyView, so registerBackStackListener must run inside that window.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import elvara.databinding.PaymentAmountBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class AbstractTechIssueFragment : FPPaymentReviewHiltFragment() {

    private var binding: PaymentAmountBinding? = null
    /**
     * Non-null view of binding. It throws a NullPointerException when read before onCreateView or
     * after onDestroyView.
     */
    private val requireBinding: PaymentAmountBinding get() = binding!!

    @Inject
    lateinit var navigator: AppNavigator

    override fun shouldInject(): Boolean = false

    protected abstract fun getPayByCardListener(): View.OnClickListener

    protected abstract fun getTryAgainListener() : View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentAmountBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the destroyed view hierarchy be freed while the
        // fragment itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()

        // The continue button runs the pay-by-card action and the cancel button runs try again.
        // Subclasses choose what each action does.
        requireBinding.continueButton.setOnClickListener(getPayByCardListener())
        requireBinding.cancelButton.setOnClickListener(getTryAgainListener())
    }

    override fun initViews() { }

    protected fun trackPayByCardClick() {
        analytics.trackClick(
            AnalyticConstants.ScreenNames.FP_TECH_ISSUE,
            AnalyticConstants.ButtonNames.FP_PAY_BY_CARD
        )
    }

    /** Takes this screen off the back stack, so the screen under it shows again. */
    protected fun resetScreen() {
        parentFragmentManager.popBackStack()
    }

    protected fun trackTryAgainClick() {
        analytics.trackClick(
            AnalyticConstants.ScreenNames.FP_TECH_ISSUE,
            AnalyticConstants.ButtonNames.TRY_AGAIN
        )
    }
}
