/*
 * Provides five PaymentRequestedBanner setups as composable lambdas held in one object, so each
 * access returns the same instance. All five use the same background modifier and no-op handlers
 * for the not-now and make-payment callbacks. They differ only in title, whether a description is
 * given, the positive-background flag and the direct-debit flag. Between them they cover the
 * plain, alternate-background, no-description and direct-debit forms of the banner.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object PaymentRequestedBannerComposableSingletons {
    /**
     * Positive background, no direct debit, with a description line under the title.
     */
    val `paymentRequestedBannerLambda1`: @Composable () -> Unit = {
        PaymentRequestedBanner(
            modifier = Modifier.background(Color.b.k()),
            title = "Payment Requested",
            description = "\u00a325.50 due 12 Mar 2023",
            setPositiveBackground = true,
            hasDirectDebit = false,
            onNotNowClicked = {},
            onMakePaymentClicked = {}
        )
    }

    /**
     * Passes exactly the same arguments as paymentRequestedBannerLambda1, so both render the same
     * banner.
     */
    val `paymentRequestedBannerLambda2`: @Composable () -> Unit = {
        PaymentRequestedBanner(
            modifier = Modifier.background(Color.b.k()),
            title = "Payment Requested",
            description = "\u00a325.50 due 12 Mar 2023",
            setPositiveBackground = true,
            hasDirectDebit = false,
            onNotNowClicked = {},
            onMakePaymentClicked = {}
        )
    }

    /**
     * Same title and description as the first two, but setPositiveBackground = false selects the
     * other background.
     */
    val `paymentRequestedBannerLambda3`: @Composable () -> Unit = {
        PaymentRequestedBanner(
            modifier = Modifier.background(Color.b.k()),
            title = "Payment Requested",
            description = "\u00a325.50 due 12 Mar 2023",
            setPositiveBackground = false,
            hasDirectDebit = false,
            onNotNowClicked = {},
            onMakePaymentClicked = {}
        )
    }

    /**
     * Leaves out description, so the banner falls back to that parameter's default.
     */
    val `paymentRequestedBannerLambda4`: @Composable () -> Unit = {
        PaymentRequestedBanner(
            modifier = Modifier.background(Color.b.k()),
            title = "Make a Payment",
            setPositiveBackground = true,
            hasDirectDebit = false,
            onNotNowClicked = {},
            onMakePaymentClicked = {}
        )
    }

    /**
     * Only setup with hasDirectDebit = true, paired with a direct-debit description text.
     */
    val `paymentRequestedBannerLambda5`: @Composable () -> Unit = {
        PaymentRequestedBanner(
            modifier = Modifier.background(Color.b.k()),
            title = "Direct Debit",
            description = "Your Direct Debit is due to be taken on 12th January 2022",
            setPositiveBackground = true,
            hasDirectDebit = true,
            onNotNowClicked = {},
            onMakePaymentClicked = {}
        )
    }
}
