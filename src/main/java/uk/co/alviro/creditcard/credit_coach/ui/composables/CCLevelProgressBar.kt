/*
 * Draws a level indicator in Compose: a centred white title showing the level through a string
 * resource, above a row of equal-width white bars, one for each step from minProgress to
 * maxProgress. Bars at or below the current level are fully opaque and the rest are half
 * transparent. The preview functions render it at levels 0 through 5.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import typography.FaqItem
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * The level is compared against each bar's index to pick its opacity, and height sets the
 * thickness of every bar.
 */
@Composable
fun CCLevelProgressBar(
    level: Int,
    minProgress: Int = 1,
    maxProgress: Int = 5,
    height: Dp = 8.dp
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(CreditCoachStrings.cc_level, level),
            modifier = Modifier
                .testTag("CCLevelProgressBarTitle")
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp, bottom = 16.dp),
            style = FaqItem.titleStyle().copy(color = Color.White)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 4.dp)
        ) {

            // Screen width without the 16dp horizontal padding on each side, shared equally by the bars
            val barWidth = LocalConfiguration.current.screenWidthDp
                .dp
                .minus(32.dp)
                .div(maxProgress)

            // With the defaults and level 3, this loop draws five bars: bars 1 to 3 get alpha 1.0
            // and bars 4 and 5 get alpha 0.5.
            for (currentLevel in minProgress..maxProgress) {
                // The start padding comes after width, so the 4dp gap sits inside barWidth and
                // makes the visible bar narrower instead of widening the row. Clip and alpha come
                // before background, so the white fill is both rounded and faded.
                Box(
                    modifier = Modifier
                        .testTag("Bar_$currentLevel")
                        .width(barWidth)
                        .height(height)
                        .padding(start = if (currentLevel > 1) 4.dp else 0.dp)
                        .then(
                            Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .alpha(if (level >= currentLevel) 1.0F else 0.5F)
                        )
                        .background(Color.White)
                )

            }
        }
    }
}

@Preview
@Composable
fun CCLevelProgressBarPreview() {
    // At level 0 every bar is drawn dimmed, because no bar index is 0 or lower.
    CCLevelProgressBar(0)
}

@Preview
@Composable
fun CCLevelProgressBarLvl1Preview() {
    CCLevelProgressBar(1)
}

@Preview
@Composable
fun CCLevelProgressBarLvl2Preview() {
    CCLevelProgressBar(2)
}

@Preview
@Composable
fun CCLevelProgressBarLvl3Preview() {
    CCLevelProgressBar(3)
}

@Preview
@Composable
fun CCLevelProgressBarLvl4Preview() {
    CCLevelProgressBar(4)
}

@Preview
@Composable
fun CCLevelProgressBarLvl5Preview() {
    CCLevelProgressBar(5)
}
