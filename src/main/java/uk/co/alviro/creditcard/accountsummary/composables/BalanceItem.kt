/*
 * Draws the account-balance entry of a lazy list as an object that is itself the composable item
 * lambda, so an instance can be handed straight to a lazy list item. On each composition it reads
 * the AccountSummaryState it was built with. It stacks three parts in a full-width column on the
 * surface colour: the account details block, a one dp divider and the payment banner, which the
 * state can leave out. Clicks are not handled here; each one goes to the matching constructor
 * callback.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.library_compose_widgets.composables.accountdetails.AccountDetails
import uk.co.alviro.library_compose_widgets.composables.banner.PaymentRequestedBanner

internal class BalanceItem(
    private val state: AccountSummaryState,
    private val onBalanceInfoClick: () -> Unit,
    private val bannerTitle: String,
    private val bannerSubtitle: String,
    private val onPayBannerButtonClick: () -> Unit,
    private val onPayInfoClick: () -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both heading and value pairs come straight from state.accountDetails, and the 16 dp
            // bottom padding spaces the block from the divider below.
            AccountDetails(
                accountDetailsName = state.accountDetails.title,
                onBalanceInfoClick = onBalanceInfoClick,
                accountDetailsItem1Heading = state.accountDetails.item1Heading,
                accountDetailsItem1Text = state.accountDetails.item1Value,
                accountDetailsItem2Heading = state.accountDetails.item2Heading,
                accountDetailsItem2Text = state.accountDetails.item2Value,
                modifier = Modifier
                    .padding(bottom = 16.dp)
            )
            Divider(
                color = colorResource(id = ColorIds.divider), thickness = 1.dp
            )
            // When hidePaymentBanner is true the column ends at the divider, so neither pay
            // callback can fire from this item.
            if (!state.hidePaymentBanner) {
                PaymentRequestedBanner(
                    title = bannerTitle,
                    subtitle = bannerSubtitle,
                    directDebitSetupCompleted = state.directDebit.setupCompleted,
                    hideButton = state.hidePayButton,
                    onPayButtonClick = onPayBannerButtonClick,
                    onInfoClick = onPayInfoClick,
                    modifier = Modifier
                        .padding(16.dp)
                )
            }
        }
    }
}
