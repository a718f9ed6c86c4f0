/*
 * Success screen that fills its labels from the activity-scoped view model's paymentDetails:
 * formatted amount, reference and date. A Done button records analytics and ends the journey. All
 * text is set in registerBackStackListener, not initViews, so it needs the binding to exist at
 * that point.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import elvara.databinding.PaymentSummaryBinding
import java.text.NumberFormat
import java.util.Locale
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

class FPPaymentSuccessFragment : FPPaymentSuccessHiltFragment() {

    private lateinit var viewModel: FasterPaymentResultViewModel
    private var binding: PaymentSummaryBinding? = null
    private val requireBinding: PaymentSummaryBinding get() = binding!!

    override fun shouldInject(): Boolean = false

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
        binding = PaymentSummaryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()

        requireBinding.confirmButton.setOnClickListener {
            analytics.trackClick(
                AnalyticConstants.ScreenNames.FP_PAYMENT_SUCCESS,
                AnalyticConstants.ButtonNames.DONE
            )
            viewModel.onJourneyCompleted()
        }
        // The whole details object is logged before any of its fields are read.
        logger.log("success data ${viewModel.paymentDetails}")
        val paymentDetails = viewModel.paymentDetails
        // Without payment details the error is logged and an empty amount is used
        val amountText = paymentDetails?.amount
            ?.let { NumberFormat.getCurrencyInstance(Locale.UK).format(it) }
            ?: "".also { logger.logError(IllegalStateException("Success data should not be null")) }

        // The amount is formatted for Locale.UK, so 25.0 becomes "£25.00", and placed into the
        // payment_success_amount template.
        requireBinding.referenceText.text = getString(FasterPaymentStrings.payment_success_amount, amountText)

        // When paymentDetails or its reference is null the label is set to null, which a TextView
        // shows as empty.
        requireBinding.statusLabel.text = viewModel.paymentDetails?.paymentReference

        // The date is formatted as day/month/four-digit year. A null date leaves the label empty.
        requireBinding.dateLabel.text = viewModel.paymentDetails?.paymentDate?.let {
            DateFormatter.format(it, "dd/MM/yyyy")
        }

        // The payment reference is passed into the payment_success_name template, and null is
        // passed through as is.
        requireBinding.amountText.text = getString(FasterPaymentStrings.payment_success_name, viewModel.paymentDetails?.paymentReference)
    }
}
