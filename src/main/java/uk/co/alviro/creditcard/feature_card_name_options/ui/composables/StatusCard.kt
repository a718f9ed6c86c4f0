/*
 * Shows a success or error status screen, with an icon, then a spaced title and message, all
 * picked by one Boolean flag. The outer column scrolls vertically so tall content stays reachable.
 * The two previews render each branch.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import typography.AppTextStyles
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaStringIds

/**
 * The isSuccess flag picks the drawable, the content description, the title and the message
 * together. The caller's modifier applies only to the outer column.
 */
@Composable
fun StatusCard(
    isSuccess: Boolean,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll position survives recomposition while the
    // composable stays in the tree.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(id = if (isSuccess) ObleZaDrawableIds.statusSuccess else ObleZaDrawableIds.statusError),
            contentDescription = if (isSuccess) "Success" else "Error",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        // Vertical gap between the icon and the text block, taken from a dimension resource.
        Spacer(modifier = Modifier.height(dimensionResource(ObleZaDimenIds.statusIconSpacing)))
        // Title and message are read out together by accessibility services
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            // The bottom padding sits inside the merged block and separates the title from the
            // message below it.
            Text(
                text = stringResource(if (isSuccess) ObleZaStringIds.statusSuccessTitle else ObleZaStringIds.statusErrorTitle),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = dimensionResource(ObleZaDimenIds.statusTitleBottomPadding)),
                style = AppTextStyles.headingTextStyle()
            )
            // Text alignment centres each wrapped line, while align centres the Text box itself in
            // the column.
            Text(
                text = stringResource(if (isSuccess) ObleZaStringIds.statusSuccessMessage else ObleZaStringIds.statusErrorMessage),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyTextStyle()

            )
        }
    }
}

/**
 * Renders the success branch.
 */
@Preview
@Composable
fun PreviewStatusCardSuccess() {
    StatusCard(isSuccess = true)
}

/**
 * Renders the error branch.
 */
@Preview
@Composable
fun PreviewStatusCardFailure() {
    StatusCard(isSuccess = false)
}
