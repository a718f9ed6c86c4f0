/*
 * Draws the card-art entry of a lazy list as an object that is itself the composable item lambda.
 * The card image sits in a 200 dp box centred in a full-width, surface-coloured column. The image
 * takes its drawn width and height from state.cardArt. Tapping the image calls the onCardArtClick
 * callback given at construction.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.composables.other.creditCardImage

internal class CardArtItem(
    private val state: AccountSummaryState,
    private val onCardArtClick: () -> Unit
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
            Box(
                modifier = Modifier.width(200.dp),
            ) {
                creditCardImage(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 20.dp)
                        .testTag(state.cardArt.artWidth.toString())
                        .clickable(enabled = true, onClick = onCardArtClick),
                    artWidth = state.cardArt.artWidth,
                    artHeight = state.cardArt.artHeight,
                    cardArtLink = "",
                    cardDescription = stringResource(StringIds.cardImageDescription)
                )
            }
        }
    }
}
