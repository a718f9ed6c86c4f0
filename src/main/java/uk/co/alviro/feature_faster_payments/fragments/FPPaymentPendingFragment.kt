/*
 * Pending-payment screen with a single Done button. The button records an analytics click, then
 * tells the activity-scoped result view model that the journey is complete. The binding exists
 * only between onCreateView and onDestroyView, and the listener is attached in
 * registerBackStackListener.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import elvara.databinding.PaymentStatusBinding
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

class FPPaymentPendingFragment : FPSelectAccountHiltFragment() {

    private lateinit var viewModel: FasterPaymentResultViewModel
    private var binding: PaymentStatusBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requireBinding: PaymentStatusBinding get() = binding!!

    override fun shouldInject(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.activity?.let {
            // Sharing the activity's instance lets onJourneyCompleted reach the same view model
            // the other result screens use.
            viewModel = ViewModelProvider(it).get(FasterPaymentResultViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentStatusBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()

        requireBinding.primaryButton.setOnClickListener {
            analytics.trackClick(AnalyticConstants.ScreenNames.FP_PAYMENT_PENDING, AnalyticConstants.ButtonNames.DONE)
            // The click is tracked before the view model is told.
            viewModel.onJourneyCompleted()
        }
    }

    override fun initViews() { }
}
