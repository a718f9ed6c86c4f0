/*
 * Shows a status screen with a toolbar whose close icon calls the caller's cancel callback, and
 * below it a status card whose appearance depends on the isSuccess flag. The two preview functions
 * render the screen with each flag value and an empty callback.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.feature_card_name_options.R
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.StatusCard
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun ObleZaStatusScreen(onCancelClick: () -> Unit, isSuccess: Boolean) {
    // Scaffold passes contentPadding to make room for the toolbar. The Box applies it first and
    // then the screen padding, so the card starts below the top bar.
    Scaffold(
        modifier = Modifier.background(color = Color.White),
        topBar = {
            Toolbar(
                title = stringResource(id = R.string.card_name_options_status_title),
                action = onCancelClick,
                idRes = R.drawable.ic_close
            )

        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.screen_padding))
        ) {
            // StatusCard is pinned to the top centre of the Box and offset down by
            // status_card_top_padding, rather than centred vertically.
            StatusCard(
                isSuccess,
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = dimensionResource(id = R.dimen.status_card_top_padding))
            )
        }
    }
}

@Preview
@Composable
fun PreviewObleZaStatusScreenFailure() {
    ObleZaStatusScreen(
        {},
        true
    )
}

@Preview
@Composable
fun PreviewObleZaStatusScreenSuccess() {
    ObleZaStatusScreen(
        {},
        false
    )
}
