/*
 * Draws a full-width banner on the theme's colorOne background, with a bold title, a subtitle and
 * a body stacked in one column. Each text sets its accessibility content description to its own
 * displayed string. The title colour can be set per call and otherwise defaults to the theme's
 * colorFive. Both colours are imported under local aliases.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorFive as bankLandingText
import uk.co.alviro.library_compose_widgets.theme.colorOne as beeForeground
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    body: String,
    titleColor: Color = bankLandingText
) {
    // The caller's modifier runs before fillMaxWidth and background, so any padding the caller
    // passes stays outside the coloured area.
    Column(
        modifier = modifier.fillMaxWidth().background(color = beeForeground)
    ) {
        // The title gets 16dp of padding at the top and on each side, but none at the bottom. The
        // space below it comes from the subtitle's 8dp top padding.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .semantics { contentDescription = title },
            text = title,
            style = MaterialTheme.typography.body1.copy(
                color = titleColor,
                fontWeight = FontWeight.W800
            )
        )
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding( horizontal = 16.dp)
                .semantics { contentDescription = subtitle },
            text = subtitle,
            style = MaterialTheme.typography.body1
        )
        // A single padding(16.dp) covers all four sides. This gives a 16dp gap above the body and
        // closes the banner with 16dp at the bottom.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .semantics { contentDescription = body },
            text = body,
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview
@Composable
private fun InfoBannerPreview() {
    // No titleColor is passed, so the preview shows the default title colour.
    ComposableTheme(theme = themeFor()) {
        InfoBanner(
            title = "title",
            subtitle = "subtitle",
            body = "body"
        )
    }
}
