package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

/**
 * The result screen's fallback after a technical issue: the payment can be made by card, or tried
 * again as a faster payment.
 */
class FPPaymentFallbackFragment : AbstractTechIssueFragment() {

    private lateinit var viewModel: FasterPaymentResultViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { viewModel = ViewModelProvider(it)[FasterPaymentResultViewModel::class.java] }
    }

    override fun getPayByCardListener(): View.OnClickListener = View.OnClickListener {
        trackPayByCardClick()
        viewModel.onPayByCard()
    }

    override fun getTryAgainListener(): View.OnClickListener = View.OnClickListener {
        trackTryAgainClick()
        viewModel.onFasterPayment()
    }
}
