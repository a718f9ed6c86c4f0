/*
 * Draws a full-screen translucent black overlay that centres either a progress spinner or, once
 * done is true, a white completion icon, with optional large white text beneath it. A Column
 * stacks the indicator or icon above the text, and each of them has 16.dp bottom padding. The text
 * comes from a string resource id, and passing null leaves it out entirely. The preview renders
 * the completed state with the default text.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.BrandNavigator
import resources.DirectDebitDefaults
import resources.FaqItem
import theme.TextStyles

/**
 * done chooses between the two states: false shows the spinner and true shows the icon.
 * loadingTextStringRes defaults to DirectDebitDefaults.defaultLoadingTextRes, and null hides the
 * text.
 */
@Composable
fun BipFullScreenLoadingSpinner(
    @StringRes loadingTextStringRes: Int? = DirectDebitDefaults.defaultLoadingTextRes,
    done: Boolean = false
) {
    // This string is resolved here because stringResource is composable and cannot be called
    // inside the semantics lambda below, which is not a composable scope.
    val loadingCompletedAccessibilityText: String = stringResource(id = DirectDebitDefaults.loadingCompletedText)
    // Black at 70% alpha dims the screen underneath, fillMaxSize stretches the layer over the
    // whole parent, and contentAlignment centres the Column.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = .7f))
            .fillMaxSize()
            .pointerInput(Unit) {
                // Keeps touches from reaching the content underneath the overlay
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!done) {
                // The test tag lets UI tests find the spinner. FullScreenLoadingSpinner uses the
                // same tag, so a test that matches on it cannot tell the two apart.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .testTag("core.ui.circularProgressIndicator"),
                    color = colorResource(id = FaqItem.indicatorColor)
                )
            } else {
                // The icon is fixed at 55 by 45 dp and tinted white to stand out on the dark
                // overlay.
                Icon(
                    painter = painterResource(BrandNavigator.loadingIcon),
                    contentDescription = stringResource(id = DirectDebitDefaults.loadingCompletedText),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(45.dp)
                        .width(55.dp)
                        .semantics {
                            // Uses the string resolved before the Box, since no composable call is
                            // possible inside this block.
                            contentDescription = loadingCompletedAccessibilityText
                        },
                    tint = Color.White
                )
            }
            // let runs only for a non-null id, so null gives a column holding just the indicator
            // or the icon.
            loadingTextStringRes?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier
                        .padding(bottom = 16.dp, start = 8.dp, end = 8.dp),
                    color = Color.White,
                    style = TextStyles.textStyle.copy(fontSize = 30.sp)
                )
            }
        }
    }
}

/**
 * With done set to true, the preview shows the icon and the default loading text rather than the
 * spinner.
 */
@Preview
@Composable
internal fun BipFullScreenLoadingSpinnerPreview() {
    BipFullScreenLoadingSpinner(
        done = true
    )
}
