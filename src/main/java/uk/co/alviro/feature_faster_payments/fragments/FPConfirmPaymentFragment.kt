/*
 * Shows the payment amount chosen earlier on the screen and starts payment creation when the user
 * continues. It shares the activity-scoped FasterPaymentViewModel with the other fragments of the
 * flow, reading the amount and payment option from it and observing its payment result. On
 * continue, the click handler asks the view model to create the payment, and the observer in
 * setupViewModel reacts to the outcome. An external-URL result marks the payment as ongoing, opens
 * the link and finishes the activity, while a failed result asks the view model to show the
 * technical-issue screen.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppState2
import databinding.FragmentFpConfirmPaymentBinding
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ui.AppStateProvider.Companion.PaymentState
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.openUrl
import uk.co.alviro.feature_faster_payments.DrawableRes
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel
import payments.PaymentCreationResult
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class FPConfirmPaymentFragment : FPConfirmPaymentHiltFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentFpConfirmPaymentBinding? = null

    @Inject
    lateinit var appStateProvider: AppState2

    @Inject
    lateinit var permissionsProvider: PermissionsProvider

    private lateinit var viewModel: FasterPaymentViewModel

    override fun shouldInject(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Keyed to the activity, so this fragment gets the same view model instance as the
            // other fragments in the flow; if there is no activity, the lateinit stays unset and
            // later access throws.
            viewModel = ViewModelProvider(it)[FasterPaymentViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFpConfirmPaymentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops references to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        // Other result types are ignored here; the result normally arrives after onContinueClicked
        // triggers createPayment.
        viewModel.paymentResult.observe(this) { result ->
            when (result) {
                is PaymentCreationResult.ExternalUrlResult -> {
                    logger.log("create payment success, open external url=${result.url}")
                    // The state is set before the browser opens and the activity finishes, so the
                    // state is already recorded when this screen is gone.
                    appStateProvider.setPaymentState(PaymentState.PAYMENT_ONGOING)
                    openUrl(requireContext(), result.url)
                    requireActivity().finish()
                }

                is PaymentCreationResult.FailedResult -> onPaymentCreationFailed()
                else -> {}
            }
        }
    }

    override fun setupUI() {
        super.setupUI()
        val binding = getBinding()

        val amount = viewModel.amount
        // The shown amount is also pushed to the app-wide state holder.
        appStateProvider.setAmount(amount)
        // formatAmount uses UK currency formatting, e.g. 12.5 becomes "£12.50".
        binding.amountText.text = formatAmount(amount)
        binding.continueButton.setOnClickListener { onContinueClicked() }
        binding.infoLink.setOnClickListener { showInfoDialog() }
        binding.directDebitInfo.visibility = if (permissionsProvider.isDirectDebitAllowed()) View.VISIBLE else View.GONE
        binding.directDebitInfo.setText(Html.fromHtml(getString(FasterPaymentStrings.DIRECT_DEBIT_INFO), Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.limitWarning.visibility = if (permissionsProvider.isPaymentRestricted()) View.VISIBLE else View.GONE
        val linkText = resources.getString(FasterPaymentStrings.CONFIRM_PAYMENT_TEXT)
        // trailing spaces leave room for the icon placed after the text
        val infoText = "$linkText    "
        // The text is the link label plus four spaces. The icon span covers only the second space,
        // from linkText.length + 1 to linkText.length + 2. For a 9-character label the string is
        // 13 long and the icon sits at index 10, with one space before it and two after.
        val spannableString = SpannableString(infoText)
        val drawableIcon = ContextCompat.getDrawable(requireContext(), DrawableRes.ARROW_ICON)
        drawableIcon?.setBounds(0, 0, drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight)
        // If the drawable cannot be loaded, no span is made and the label is shown with plain
        // trailing spaces.
        val imageSpan = drawableIcon?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM) }
        imageSpan?.let {
            spannableString.setSpan(it, linkText.length + 1, linkText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.infoLink.text = spannableString
        binding.infoLink.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onContinueClicked() {
        // The event label carries the current payment option value, e.g. "FPConfirmAmount_"
        // followed by that value.
        analytics.track(
            AnalyticConstants.ScreenNames.FP_CONFIRM_AMOUNT,
            AnalyticConstants.ButtonNames.CONTINUE,
            "FPConfirmAmount_${viewModel.paymentOption.value}"
        )
        viewModel.createPayment()
    }

    private fun onPaymentCreationFailed() {
        logger.log("create payment failed")
        viewModel.showTechIssue()
    }

    private fun formatAmount(amount: Double): String {
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.UK)
        return formatter.format(amount)
    }

    private fun createDialogFragment(): BaseDialogHiltFragment = FasterPaymentInfoDialogFragment.newInstance()

    /**
     * Throws IllegalStateException if called while no view exists.
     */
    private fun getBinding() = checkNotNull(binding)

    private fun showInfoDialog() {
        val dialog = createDialogFragment()
        dialog.show(childFragmentManager, FasterPaymentInfoDialogFragment::class.java.simpleName)
    }
}
