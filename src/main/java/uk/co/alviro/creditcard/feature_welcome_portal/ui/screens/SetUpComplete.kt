/*
 * Draws the account set-up completion screen as one column. A weighted top area loops a confetti
 * Lottie animation behind a centred success icon. Below it sit a title, a subtitle and a primary
 * button. The screen keeps no state of its own beyond the animation's composition and progress. It
 * reports back to its caller only through onContinueClick.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import uk.co.alviro.creditcard.feature_welcome_portal.AppColors
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableIds
import uk.co.alviro.creditcard.feature_welcome_portal.StringIds
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Preview
@Composable
fun PreviewSetUpComplete() {
    // The preview passes an empty lambda, so tapping continue here has no effect.
    SetUpComplete (onContinueClick = {  })
}

@Composable
fun SetUpComplete(onContinueClick: (isOpen: Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(AppColors.background))
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this row all the column height left after the two texts and the button
        // are measured, which pushes them toward the bottom of the screen.
        Row (modifier = Modifier
            .weight(1f)
            .padding(top = 32.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            // The composition loads asynchronously from the app's assets folder and stays null
            // until it is ready, so the animation draws nothing for the first frames.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("confetti.json")
            )
            // IterateForever keeps progress cycling from 0 to 1 for as long as this screen stays
            // in composition, so the confetti never stops.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )
            // Both children override the box's TopStart alignment with Center, and the later child
            // draws above the earlier one, so the icon sits over the confetti.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                LottieAnimation(
                    modifier=Modifier.align(alignment = Alignment.Center),
                    composition = composition, progress = progress,
                )
                Image(
                    painter = painterResource(DrawableIds.successIcon),
                    contentDescription = stringResource(StringIds.imageDescription),
                    modifier = Modifier.align(alignment = Alignment.Center),
                )
            }

        }

        // The 60dp bottom padding is the only gap between the title and the subtitle.
        Text(
            text = stringResource(StringIds.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 60.dp),
            color = colorResource(AppColors.textColor),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(StringIds.subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(AppColors.textColor),
            fontSize = 16.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center
        )

        PrimaryButton(
            stringResource(StringIds.continueButton),
            onClickAction = {
                onContinueClick(true)
            }
        )
    }
}
