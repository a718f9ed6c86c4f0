package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Success screen: SuccessContent above a continue button. onContinueAction goes straight to
 * PrimaryButton.
 */
@Composable
internal fun DDSuccessScreen(onContinueAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Centres SuccessContent vertically when it fits; ScrollableContent handles content that
        // is too tall.
        ScrollableContent(
            verticalArrangement = Arrangement.Center,
            content = {
                SuccessContent()
            }
        )

        // Only the top corners are rounded (8dp). The bottom edge stays square where it meets the
        // screen edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        ) {
            PrimaryButton(
                stringResource(id = R.string.continueButton),
                onContinueAction
            )
        }
    }
}


/**
 * Preview with a no-op continue action.
 */
@Preview
@Composable
internal fun DDSuccessScreenInitial() {
    ComposableTheme(themeFor()) {
        DDSuccessScreen(onContinueAction = { })
    }
}
