/*
 * Draws a clickable white row with a title stacked over a subtitle on the left and a chevron image
 * on the right. The text column takes whatever width the chevron leaves, and a tap anywhere in the
 * padded row calls onClick. A preview shows it with placeholder strings.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.colorTwentyTwo

/**
 * Button that looks like a ui cell to navigate the app. Test data-tag = "Chevron"
 *
 * @param title Title text
 * @param subtitle Subtitle text
 * @param onClick Navigate to action
 */
@Composable
fun NavButton(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Order matters: clickable comes before background and padding, so the touch area also covers
    // the white fill and the 16dp by 10dp padding, not just the text.
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // weight(1f) gives this column all the width the chevron doesn't need, which pushes the
        // chevron to the row's end. Long text wraps instead of overlapping the chevron.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )

            // The 4dp top padding is the only gap between subtitle and title, because the column
            // adds no spacing of its own.
            Text(
                text = subtitle,
                color = colorTwentyTwo,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 4.dp),
                lineHeight = 18.sp
            )
        }

        // Centered vertically against the text column. The Chevron tag is the only test tag here,
        // so tests find the row through it.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "Chevron right",
            modifier = Modifier.align(Alignment.CenterVertically).testTag("Chevron")
        )
    }
}

/**
 * Preview with placeholder strings and a click that does nothing.
 */
@Preview
@Composable
fun NavButtonPreview() {
    NavButton(title = "Title", subtitle = "Subtitle", onClick = {})
}
