/*
 * Draws a full-width white header bar with a black-tinted icon button at the start edge, a bold
 * centred title and a 1 dp line along the bottom edge. All three children sit in one Box and are
 * placed by alignment rather than in a row. Because of this, the title is centred on the whole
 * bar, not on the space left beside the icon. The caller's action runs when the button is pressed,
 * and the test tags let UI tests find the button and the title.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R

/**
 * The idRes and spacerColor defaults come from library resources. spacerColor is resolved during
 * composition. The caller's modifier is applied first, then the full width and white background
 * are added to it.
 */
@Composable
fun Toolbar(
    title: String,
    action: () -> Unit,
    @DrawableRes idRes: Int = R.drawable.ic_back,
    modifier: Modifier = Modifier,
    spacerColor: Color = colorResource(R.color.toolbar_spacer)
) {

    // The bar has no fixed height, so it is as tall as its tallest child, such as the title with
    // its 16 dp vertical padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color.White
            ),
    ) {

        //Back button

        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .testTag("Back button")
                .clickable(
                    onClickLabel = stringResource(
                        R.string.back_button_click_label
                    ), onClick = { action() }),
            onClick = action
        )

        {

            // The tint turns every drawn pixel of the drawable black, whatever colours the
            // drawable has.
            Image(
                painter = painterResource(idRes),
                contentDescription = stringResource(R.string.back_button_content_description),
                colorFilter = ColorFilter.tint(Color.Black)
            )

        }

        //Title

        Text(

            text = title,
            fontWeight = FontWeight.Bold,

            fontSize = 16.sp,

            textAlign = TextAlign.Center,

            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 16.dp)
                .testTag("Toolbar title")

        )

        //Bottom Spacer

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(spacerColor)
                .align(Alignment.BottomCenter)
        )
    }

}

/**
 * Renders the bar with a sample title, a no-op action and the default icon and line colour.
 */
@Preview
@Composable
fun toolbarPreview() {
    Toolbar(
        title = "Title",
        action = { }
    )
}
