/*
 * Renders one tappable full-width white row with a bold title over body text and a decorative
 * chevron on the trailing edge, then a one-pixel-style divider beneath it. The caller's tapAction
 * runs on a tap anywhere in the row. Semantics merging makes accessibility services treat the row
 * as a single element.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import iconresources.ChevronIcons
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorThirteen
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The Row and the Divider are emitted as siblings with no wrapping container, so the caller's
 * layout decides how they sit; inside a Column the divider lands directly under the row.
 */
@Composable
fun ItemWithChevron(
    title: String,
    bodyText: String,
    tapAction: () -> Unit,
) {
    // Background comes before clickable so the ripple draws over white. mergeDescendants folds
    // both Texts into one accessibility node; the chevron adds nothing because its
    // contentDescription is null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = tapAction)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width the chevron leaves free, so long body text wraps
        // instead of pushing the chevron off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
        ) {
            Text(
                text = title,
                color = Color.Black,
                style = MaterialTheme.typography
                    .body1
                    .copy(fontWeight = FontWeight.W600),
                textAlign = TextAlign.Start
            )
            Text(
                text = bodyText,
                color = Color.Black,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Start
            )
        }
        // The chevron is purely decorative, hence no content description.
        Image(
            painter = painterResource(id = ChevronIcons.chevron),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
        )
    }
    Divider(
        color = colorThirteen,
        thickness = 1.dp
    )
}

/**
 * The long body text shows how a two-line wrap looks beside the chevron.
 */
@Preview
@Composable
fun ItemWithChevronPreview() {
    ComposableTheme(theme = themeFor()) {
        ItemWithChevron(
            title = "Item",
            bodyText = "Item content will sit here, and can go over two lines if necessary but generally we will try to be less verbose",
            tapAction = {},
        )
    }
}
