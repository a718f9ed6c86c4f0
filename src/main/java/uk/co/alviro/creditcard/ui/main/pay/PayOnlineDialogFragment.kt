package uk.co.alviro.creditcard.ui.main.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.payonlineinfo.PayOnlineInfoDialog

/**
 * Explains paying online before a faster payment starts (the navigator's FASTER_PAYMENT_INFO).
 * Continue hands the payment's arguments on as FASTER_PAYMENT_CONTINUE, through the navigator of
 * the screen that shows it; dismissing it goes nowhere.
 */
class PayOnlineDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PayOnlineInfoDialog(
                    onContinue = { onContinue() },
                    onDismissRequest = { dismiss() },
                    isCTAEnabled = true,
                )
            }
        }

    private fun onContinue() {
        val host = activity as? BaseHiltActivity
        dismiss()
        host?.navigator?.navigateTo(
            host,
            AppNavigator.Destination.FASTER_PAYMENT_CONTINUE,
            arguments,
            activity = host,
            fragmentManager = host.supportFragmentManager,
        )
    }

    companion object {
        fun newInstance(bundle: Bundle?) = PayOnlineDialogFragment().apply { arguments = bundle }
    }
}
