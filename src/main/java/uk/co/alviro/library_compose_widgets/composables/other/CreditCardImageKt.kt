/*
 * Draws a card image inside a rounded Material card, with an optional frozen look and a short text
 * line in the bottom-left corner. The single isFrozen flag changes three things together: the card
 * image drops to half opacity, an overlay image is stacked on top of it, and the text turns
 * transparent. Both images size themselves from the card painter's intrinsic proportions, so the
 * card's height follows whatever width it is given.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Drawables

/**
 * textColor is a packed ARGB Int that becomes a Color only at the Text; the default is opaque
 * black.
 */
@Composable
fun CreditCardImage(
    modifier: Modifier = Modifier,
    imageId: Int = Drawables.creditCard,
    textColor: Int = 0xFF000000.toInt(),
    text: String = "",
    isFrozen: Boolean = false,
    contentDescription: String? = null
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp)
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The painter is held in a value because its intrinsic size sets the aspect ratio of
            // this image and of the frozen overlay.
            val painter = painterResource(id = imageId)
            // The ratio is width over height: for example, a 340 by 214 image gives about 1.59, so
            // at 318 dp wide it is drawn about 200 dp tall.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.aspectRatio(
                    painter.intrinsicSize.width / painter.intrinsicSize.height
                ).fillMaxWidth(),
                contentScale = ContentScale.Fit,
                alpha = if (isFrozen) 0.5f else 1f
            )

            // The overlay takes the card image's proportions so it covers it exactly
            if (isFrozen) {
                Image(
                    painter = painterResource(id = Drawables.frozenOverlay),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(
                        painter.intrinsicSize.width / painter.intrinsicSize.height
                    ).fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }

            // The text is drawn last in the Box, so it sits above both images. While frozen it is
            // only made transparent, so it still takes up its space.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 12.dp),
                color = if (isFrozen) Color.Transparent else Color(textColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * This preview uses the default card drawable and no content description.
 */
@Preview
@Composable
fun CreditCardImagePreview() {
    CreditCardImage(
        text = "1234",
    )
}

@Preview
@Composable
fun CreditCardImageFrozenPreview() {
    CreditCardImage(
        text = "1234",
        isFrozen = true
    )
}
