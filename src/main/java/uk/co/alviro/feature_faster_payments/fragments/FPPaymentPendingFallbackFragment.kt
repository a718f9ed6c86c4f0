/*
 * Screen shown while a payment waits for authorisation. It shows the saved amount and offers
 * return to payment, pay by card and cancel. Each resume shows a dialog asking whether the user
 * has authorised. Confirming records PAYMENT_USER_CONFIRMED_AUTHORIZED in the shared app state,
 * then calls confirmPayment. The view model's paymentResult then decides the outcome: an external
 * URL is opened and the activity closed, and a failure starts a retry. onPause dismisses the
 * dialog and ends the activity unless isPaymentAuthorized() reports true.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppState2
import elvara.databinding.PaymentDetailsBinding
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import payments.PaymentCreationResult
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ui.AppStateProvider
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.openUrl
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

class FPPaymentPendingFallbackFragment : FPPaymentPendingFallbackHiltFragment() {

    private lateinit var viewModel: FasterPaymentResultViewModel
    private var binding: PaymentDetailsBinding? = null
    /**
     * Holds the dialog built in onResume so onPause can dismiss it. It is nulled there, and a new
     * dialog is built on the next resume.
     */
    private var pendingDialog: AlertDialog? = null
    private val requireBinding: PaymentDetailsBinding get() = binding!!

    @Inject
    lateinit var appStateProvider: AppState2

    @Inject
    lateinit var permissionsProvider: PermissionsProvider

    @Inject
    lateinit var navigator: AppNavigator

    override fun shouldInject(): Boolean = false

    private fun handleCreatePaymentFailed() {
        logger.log("create payment failed")
        // A failed creation goes straight into another attempt. That attempt's result returns
        // through the same paymentResult observer in initViews.
        viewModel.retryCreatePayment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.activity?.let {
            viewModel = ViewModelProvider(it).get(FasterPaymentResultViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentDetailsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pendingDialog?.dismiss()
        pendingDialog = null
        // Leaving the screen without an authorised payment ends the whole activity, not just this
        // fragment.
        if (!appStateProvider.isPaymentAuthorized())
            requireActivity().finish()
    }

    override fun initViews() {
        val fragment = this
        // The fragment itself is the lifecycle owner here. ProcessingResult and any other result
        // type are ignored.
        viewModel.paymentResult.observe(fragment) { t ->
            when (t) {
                is PaymentCreationResult.ProcessingResult -> {
                }
                is PaymentCreationResult.ExternalUrlResult -> {
                    logger.log("create payment success, open external url=${t.url}")
                    openUrl(requireContext(), t.url)
                    // The activity closes after the URL opens, so coming back does not land on
                    // this screen.
                    requireActivity().finish()
                }
                is PaymentCreationResult.FailedResult -> {
                    handleCreatePaymentFailed()
                }
                else -> { }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val fragment = this
        // A new dialog is built on every resume because onPause dismisses the old one. It
        // therefore reappears each time the user returns to the screen.
        val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        dialogBuilder.setTitle(FasterPaymentStrings.pending_auth_dialog_title)
        // The confirmed state is written to the app state before confirmPayment is called.
        dialogBuilder.setPositiveButton(FasterPaymentStrings.pending_auth_dialog_confirm) { dialog, which ->
            appStateProvider.setPaymentState(AppStateProvider.Companion.PaymentState.PAYMENT_USER_CONFIRMED_AUTHORIZED)
            viewModel.confirmPayment()
        }
        // Dismissing or cancelling only closes the dialog. The state and the screen stay as they
        // are.
        dialogBuilder.setNegativeButton(FasterPaymentStrings.pending_auth_dialog_dismiss) { _, _ ->  }
        dialogBuilder.setOnCancelListener {  }
        val dialog = dialogBuilder.create()
        pendingDialog = dialog
        dialog.show()
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()

        // Any earlier payment state is reset to PAYMENT_NONE whenever the listeners are
        // registered.
        appStateProvider.setPaymentState(AppStateProvider.Companion.PaymentState.PAYMENT_NONE)

        // The amount is read once here. The return-to-payment listener keeps this value, so later
        // changes in the app state do not reach it.
        val amount = appStateProvider.getPaymentAmount()

        binding?.subtitleText?.text = getString(
            FasterPaymentStrings.pending_auth_amount,
            formatCurrency(amount)
        )

        binding?.primaryButton?.setOnClickListener {
            analytics.trackClick(
                AnalyticConstants.ScreenNames.PAY_ONLINE_AWAITING_AUTH,
                AnalyticConstants.ButtonNames.FP_RETURN_TO_PAYMENT
            )
            viewModel.returnToPayment(amount)
        }
        binding?.secondaryButton?.setOnClickListener {
            analytics.trackClick(
                AnalyticConstants.ScreenNames.PAY_ONLINE_AWAITING_AUTH,
                AnalyticConstants.ButtonNames.FP_PAY_BY_CARD
            )
           val arguments = bundleOf(
               "faster_payments_available" to permissionsProvider.isElvaRaEnabled()
           )
            // The PAYMENTS_ACTIVITY destination receives faster_payments_available, taken from
            // permissionsProvider.isElvaRaEnabled().
            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, arguments)
            // The state is cleared after navigating. The activity then closes so back does not
            // return here.
            appStateProvider.setPaymentState(AppStateProvider.Companion.PaymentState.PAYMENT_NONE)
            requireActivity().finish()
        }

        // The title text works as the cancel control. It resets the state, then asks the view
        // model to cancel.
        binding?.titleText?.setOnClickListener {
            analytics.trackClick(
                AnalyticConstants.ScreenNames.PAY_ONLINE_AWAITING_AUTH,
                AnalyticConstants.ButtonNames.CANCEL
            )
            appStateProvider.setPaymentState(AppStateProvider.Companion.PaymentState.PAYMENT_NONE)
            viewModel.cancelPayment()
        }
    }

    /**
     * Always formats with Locale.UK whatever the device locale, so 12.5 becomes "£12.50".
     */
    private fun formatCurrency(amount: Double) = NumberFormat.getCurrencyInstance(Locale.UK).format(amount)
}
