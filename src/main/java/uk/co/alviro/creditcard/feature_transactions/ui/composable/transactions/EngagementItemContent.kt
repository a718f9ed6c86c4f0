package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.alviro.android.dataclasses.Offer
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel
import uk.co.alviro.library_compose_widgets.composables.other.ListItemWithImage

/** Card content for an engagement offer; renders nothing when there is no offer. */
internal fun EngagementItemContent(
    offer: Offer?,
    viewModel: TransactionsListComposeViewModel,
    context: Context
): @Composable () -> Unit = {
    if (offer != null) {
        // The image goes in as its string form and the expiry is left empty; the click action captures
        // the offer already checked as non-null above.
        ListItemWithImage(
            title = offer.title,
            image = offer.image.toString(),
            description = offer.shortText,
            expiryDate = "",
            modifier = Modifier.clickable(onClick = EngagementClickAction(viewModel, context, offer))
        )
    }
}
