/*
 * Shows one labelled row on the confirm-details screen. The title uses body2 in colorTwo, imported
 * here as TitleTextColor, and the value below it uses body1. Both are indented 16dp from the
 * start. There is no container, so the two texts are placed straight into the caller's layout, and
 * their order depends on it. Two previews render the row with the preview strings.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorTwo as TitleTextColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun DDConfirmDetailsItem(itemTitle: String, itemBody: String) {
    // A top padding of 16dp and a bottom of only 4dp keep the title close to its own body and away
    // from the row above.
    StyleableText(
        text = itemTitle,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        style = MaterialTheme.typography.body2
            .copy(color = TitleTextColor)
    )

    // The 16dp bottom padding provides the gap before the next row's title.
    StyleableText(
        text = itemBody,
        modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp),
        style = MaterialTheme.typography.body1
    )
}

@Preview
@Composable
fun DDConfirmDetailsItemPreview() {
    ComposableTheme(themeFor()) {
        DDConfirmDetailsItem(
            stringResource(DirectDebitStrings.confirm_details_preview_title),
            stringResource(DirectDebitStrings.confirm_details_preview_body)
        )
    }
}

/**
 * Passes the same preview title and body as DDConfirmDetailsItemPreview.
 */
@Preview
@Composable
fun DDConfirmDetailsItemLastItemPreview() {
    ComposableTheme(themeFor()) {
        DDConfirmDetailsItem(
            stringResource(DirectDebitStrings.confirm_details_preview_title),
            stringResource(DirectDebitStrings.confirm_details_preview_body)
        )
    }
}
