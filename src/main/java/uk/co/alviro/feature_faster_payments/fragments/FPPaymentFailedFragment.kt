/*
 * Failed-payment screen. Pay by card opens the online payment page and closes the activity. Try
 * again pops this screen and asks the shared view model to show the amount confirmation again.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel

class FPPaymentFailedFragment : ConfirmPaymentFragmentBase() {

    private lateinit var viewModel: FasterPaymentViewModel

    override fun shouldInject(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is scoped to the activity, so it is the same instance the other payment
        // screens use. If activity is null, viewModel stays uninitialised and a try-again click
        // would throw.
        this.activity?.let {
            viewModel = ViewModelProvider(it).get(FasterPaymentViewModel::class.java)
        }
    }

    override fun getPayByCardListener(): View.OnClickListener = View.OnClickListener {
        navigator.openUrl(requireContext(), remoteConfig.buildUrl("make_a_payment"))
        logger.log("payment failed, go to pay online webView")
        trackPayByCardClick()
        activity?.finish()
    }

    override fun getTryAgainListener(): View.OnClickListener = View.OnClickListener {
        logger.log("payment failed, try again")
        trackTryAgainClick()
        // The pop comes first, then the view model is told to return to amount confirmation.
        resetScreen()
        viewModel.showConfirmAmount()
    }
}
