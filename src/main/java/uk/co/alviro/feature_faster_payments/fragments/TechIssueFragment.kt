package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

/**
 * Screen shown when a technical issue occurs during the faster payments journey.
 * Clicks on its primary and secondary buttons are passed on to the shared
 * [FasterPaymentResultViewModel].
 */
class TechIssueFragment : EnterCustomAmountFragmentBase() {

    /**
     * Set in onAttach from the host activity's ViewModelProvider, so clicks reach the same
     * instance that FasterPaymentResultActivity observes.
     */
    private lateinit var viewModel: FasterPaymentResultViewModel

    /**
     * Back is disabled while this screen is shown.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    /**
     * The base class action runs first, then the shared view model is told of the click.
     */
    private val onPrimaryButtonClick: (View) -> Unit = {
        trackPayByCardClick()
        viewModel.onPayByCard()
    }

    private val onSecondaryButtonClick: (View) -> Unit = {
        trackTryAgainClick()
        viewModel.onFasterPayment()
    }

    override fun getPayByCardListener(): View.OnClickListener {
        return View.OnClickListener { onPrimaryButtonClick(it) }
    }

    override fun getTryAgainListener(): View.OnClickListener {
        return View.OnClickListener { onSecondaryButtonClick(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it).get(FasterPaymentResultViewModel::class.java)
        }
    }
}
