/*
 * Draws a points score as centred text stacked above an up or down arrow, both over a background
 * image stretched to the widget's bounds. ScorePointsWidget takes the score text, the direction
 * flag, an outer modifier and a text style. That style is merged over built-in defaults, so any
 * value it sets replaces the default and the default empty TextStyle keeps them all.
 * NegativePointsScore and PositivePointsScore wrap the widget in a white, padded column with fixed
 * sample values.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import resources.DirectDebitDefaults
import resources.PointsIcons
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

@Composable
fun ScorePointsWidget(
    ptsScore: String,
    isScoreIncreased: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle()
) {
    val points: Painter = painterResource(id = PointsIcons.pointsBackground)
    // The caller's modifier comes first in the chain, and the background is painted after it;
    // FillBounds stretches the image to the full size without keeping its aspect ratio.
    val modifierBackground = modifier.paint(
        painter = points,
        contentScale = ContentScale.FillBounds
    )

    // Padding is applied after the paint, so the background still covers the 6dp border while the
    // text and arrow sit inside it.
    ConstraintLayout(
        modifier = modifierBackground.padding(6.dp)
    ) {

        // Create references for the composables to constrain
        val (arrowRef, pointsRef, spacerRef) = createRefs()

        // Arrow icon centered horizontally on the score text
        val imageAlignment = if (isScoreIncreased) PointsIcons.arrowUp else PointsIcons.arrowDown
        Image(
            painter = painterResource(id = imageAlignment),
            contentDescription = stringResource(DirectDebitDefaults.pointsIconText),
            modifier = Modifier.constrainAs(arrowRef) {
                // Linking both start and end to the text centres the arrow horizontally under the
                // score, whatever the text's width.
                end.linkTo(pointsRef.end)
                start.linkTo(pointsRef.start)
                bottom.linkTo(parent.bottom)
                // Together with the spacer and text constraints, this forms a vertical chain:
                // parent top, text, spacer, arrow, parent bottom.
                top.linkTo(spacerRef.bottom)
            }
        )

        Spacer(modifier = Modifier
            .width(6.dp)
            .constrainAs(spacerRef) {
                // The spacer is centred horizontally in the parent and sits between the text and
                // the arrow in the vertical chain.
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(pointsRef.bottom)
                bottom.linkTo(arrowRef.top)
            })

        // main part
        Text(
            text = ptsScore,
            style = TextStyle(
                color = ColorPalette.pointsText(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.01.em,
                textAlign = TextAlign.Center,
            ).merge(textStyle),
            modifier = Modifier.constrainAs(pointsRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // The text's top is pinned to the parent, so it heads the chain and the arrow
                // always sits below it.
                top.linkTo(parent.top)
                bottom.linkTo(spacerRef.top)
            },
        )
    }
}

@Composable
fun NegativePointsScore() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(4.dp)
    ) {
        // The false flag selects the down arrow.
        ScorePointsWidget(ptsScore = "-5 pts", isScoreIncreased = false)
    }
}

@Composable
fun PositivePointsScore() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(4.dp)
    ) {
        // The true flag selects the up arrow.
        ScorePointsWidget(ptsScore = "4 pts", isScoreIncreased = true)
    }
}
