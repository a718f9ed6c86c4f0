/*
 * Lays out a fixed detail screen from three string resources: a bold title, a description, and a
 * card whose text scrolls on its own. The whole page scrolls too, and the card's scroll sits
 * inside it. That nesting works only because the card text is given a fixed height.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import resources.StringIds
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun ThirdTorroTraDetailPage() {
    // Comes before the inner scroll, so the page as a whole can scroll when its content is taller
    // than the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = StringIds.thirdDetailTitle),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h1.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(id = StringIds.thirdDetailDescription),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.body1
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = Color.White,
            ) {
                // height comes before verticalScroll, so the inner scroll gets a bounded viewport.
                // Without it, this vertical scroll inside the page's vertical scroll would be
                // measured with unbounded height, which Compose rejects. The padding falls inside
                // that height, leaving 350 − 2×16 = 318dp of visible text, and each
                // rememberScrollState keeps its own scroll position.
                Text(
                    text = stringResource(id = StringIds.thirdDetailCardText),
                    modifier = Modifier
                        .height(350.dp)
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.h1
                )
            }
        }
    }
}

@Preview
@Composable
fun ThirdIRDetailPreview() {
    // Wrapping in ComposableTheme lets the MaterialTheme typography used by the page come from
    // themeFor().
    ComposableTheme(themeFor()) {
        ThirdTorroTraDetailPage()
    }
}
