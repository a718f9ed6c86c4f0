/*
 * Lays out the balance card from the state's balance figures and from its derived flags
 * hidePaymentBanner, hidePayButton and hasBanner. The banner's title and subtitle arrive already
 * worded from the caller, and its button and info taps go straight back through the caller's
 * lambdas.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.composables.accountdetails.AccountDetails
import uk.co.alviro.library_compose_widgets.composables.banner.PaymentRequestedBanner

/**
 * The summary's balance card (its only other copy is the compiler-shaped BalanceItem): the
 * account details, a divider, then the payment banner unless the state hides it. The banner's
 * Pay button shows only without a direct debit, which shows its chevron instead.
 */
@Composable
internal fun BalanceInformationCard(
    state: AccountSummaryState,
    onBalanceClicked: () -> Unit,
    payBannerTitle: String,
    payBannerSubtitle: String,
    onPayBannerButtonClick: () -> Unit,
    onPayBannerButtonInfoClick: () -> Unit,
) {
    // Full width on the surface colour, children centred, so the card matches the card art above
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every figure comes from state.accountBalance as given, and a tap on the balance calls
        // onBalanceClicked.
        AccountDetails(
            modifier = Modifier.padding(bottom = 16.dp),
            balance = state.accountBalance.currentBalance,
            balanceInfoClick = onBalanceClicked,
            availableToSpend = state.accountBalance.availableToSpend,
            balancePercentage = state.accountBalance.balancePercentage,
            creditLimit = state.accountBalance.creditLimit,
        )
        Divider(thickness = 1.dp)
        // hidePaymentBanner mirrors hideBanner, which defaults to true, so a fresh state shows no
        // banner until the view model clears it.
        if (!state.hidePaymentBanner) {
            // showPayButton is accountSummary.showPayButton (default true), and the chevron
            // follows hasBanner (default false): with the button off and hasBanner true, only the
            // chevron shows.
            PaymentRequestedBanner(
                modifier = Modifier.padding(16.dp),
                bannerTitle = payBannerTitle,
                bannerSubTitle = payBannerSubtitle,
                showPayButton = !state.hidePayButton,
                showDirectDebitChevron = state.hasBanner,
                buttonClickAction = onPayBannerButtonClick,
                infoIconClickAction = onPayBannerButtonInfoClick,
            )
        }
    }
}
