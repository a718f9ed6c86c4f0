/*
 * Draws a white, full-width block with a large title, a smaller subtitle and, only when a label is
 * given, a hyperlink button that passes taps to the caller's callback. The preview shows it inside
 * the library theme with sample strings.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * link defaults to empty, which hides the button, and onLinkClick defaults to a no-op, so callers
 * with no link can leave both out.
 */
@Composable
fun DDScreenBody(
    title: String,
    subtitle: String,
    link: String = "",
    onLinkClick: () -> Unit = {}
) {
    // The background comes before both paddings, so the white fills the padded area too. The
    // bottom inset is 24dp plus whatever bottom padding DirectDebitLayout.contentPadding adds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(bottom = 24.dp)
            .padding(DirectDebitLayout.contentPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        StyleableText(
            text = title,
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.h1.copy(
                fontSize = 28.sp
            )
        )
        StyleableText(
            modifier = Modifier.padding(top = 8.dp),
            text = subtitle,
            style = MaterialTheme.typography.body2
        )

        // The link is only shown when a label was supplied
        if (link.isNotEmpty()) {
            HyperlinkButton(
                text = link,
                modifier = Modifier.padding(top = 16.dp),
                onLinkClick = onLinkClick
            )
        }
    }
}

@Composable
@Preview
fun DDScreenBodyPreview() {
    ComposableTheme(theme = themeFor()) {
        // The trailing empty lambda fills onLinkClick, so tapping the preview's link does nothing.
        DDScreenBody(
            title = "DD_title",
            subtitle = "DD_subtitle",
            link = "DD_link"
        ) { }
    }
}
