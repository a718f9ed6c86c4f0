package uk.co.alviro.creditcard.ui.card_details_promo_interstitial.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.R
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold

/**
 * The card-details promotion after sign-in: it tells the customer their card's details can be
 * seen in the app; "view now" opens the card tab, close goes home.
 */
@Composable
fun CardDetailsPromoScreen(onViewNowClick: () -> Unit, onCloseClick: () -> Unit) {
    InterstitialScaffold(
        ctaText = stringResource(R.string.card_details_promo_view_now),
        onCtaClick = onViewNowClick,
        dismissText = stringResource(R.string.card_details_promo_close),
        onDismissClick = onCloseClick,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).fillMaxSize()) {
            Text(stringResource(R.string.card_details_promo_title), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.card_details_promo_body), Modifier.padding(top = 8.dp))
        }
    }
}
