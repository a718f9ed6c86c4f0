package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import resources.Drawables
import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.colorTwentyFour

/**
 * The summary's card art at the top of the list (its only other copy is the compiler-shaped
 * CardArtItem): the brand's card background, 200dp wide and centred; a tap calls [onCardArtClick].
 */
@Composable
internal fun AnimatedCardArtLogo(state: AccountSummaryState, onCardArtClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.width(200.dp)) {
            CreditCardImage(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 20.dp)
                    .testTag("CardArt")
                    .clickable(onClick = onCardArtClick),
                imageId = state.cardArtStyle.logoBackgroundResource.takeIf { it != 0 } ?: Drawables.creditCard,
            )
        }
    }
}

/**
 * The summary's place for the transactions when there are none (its only other copy is the
 * compiler output ComposableSingletons$AccountSummaryScreenKt): a centred line of text.
 */
@Composable
internal fun ScreenItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(colorResource(ColorIds.background))
    ) {
        Text(
            text = stringResource(StringIds.noTransactions),
            modifier = Modifier.align(Alignment.Center),
            color = colorTwentyFour
        )
    }
}

/** The previews' state: an account with its summary loaded. */
internal val previewAccountSummaryState = AccountSummaryState(isLoading = false)

/** The summary screen preview's states. */
class AccountSummaryModelProviderNonShutteredState : PreviewParameterProvider<AccountSummaryState> {
    override val values = sequenceOf(previewAccountSummaryState)
}
