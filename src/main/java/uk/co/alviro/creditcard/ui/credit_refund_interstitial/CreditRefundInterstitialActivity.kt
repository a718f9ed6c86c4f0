package uk.co.alviro.creditcard.ui.credit_refund_interstitial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.composables.CreditRefundInterstitial
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Tells the customer about a credit refund on their account (the navigator's
 * CREDIT_REFUND_INTERSTITIAL_ACTIVITY, opened from the home tiles' refund link). Its button goes on
 * to the home screen; dismissing it closes it.
 */
class CreditRefundInterstitialActivity : ViewModelActivity() {

    private val viewModel: CreditRefundInterstitialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(themeFor()) {
                CreditRefundInterstitial(
                    onCtaClick = {
                        viewModel.onCtaClick(this)
                        finish()
                    },
                    onDismissClick = { finish() },
                )
            }
        }
    }
}
