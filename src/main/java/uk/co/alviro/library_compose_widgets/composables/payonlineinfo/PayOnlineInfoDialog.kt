/*
 * Shows a full-screen dialog about paying online, with a close icon, a centred title and subtitle,
 * three heading-and-message items, and an optional Continue button near the bottom. The Dialog's
 * own dismiss request and the close icon both call onDismissRequest, while onContinue is reached
 * only through the Continue button. A ConstraintLayout stacks the parts top-down, each linked 16dp
 * below the one above. Two previews render the dialog inside the library theme, one with the
 * button and one without.
 */
package uk.co.alviro.library_compose_widgets.composables.payonlineinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import resources.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Composable that builds a full screen Pay Online Info Dialog
 *
 * @param onContinue invoked when the Continue button is clicked in the pay online info
 * @param onDismissRequest invoked when the dialog is dismissed or the user presses the Dismiss cross button
 * @param isCTAEnabled true / false indication whether the Continue button appears
 */
@Composable
fun PayOnlineInfoDialog(
    onContinue: (() -> Unit),
    onDismissRequest: (() -> Unit),
    isCTAEnabled: Boolean = false
) {
    // Setting usePlatformDefaultWidth to false lifts the platform's default dialog width, so the
    // fillMaxSize Surface below can cover the whole window rather than a centred card.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // Background comes before padding, so the surface colour also fills the 16dp side gutters,
            // while parent start and end in the constraints below sit 16dp in from the screen
            // edges.
            ConstraintLayout(
                modifier = Modifier
                    .background(color = MaterialTheme.colors.surface)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
            ) {
                // Five references are destructured, but ctaRef is only constrained when
                // isCTAEnabled is true. Otherwise nothing is attached to it and the layout places
                // no button.
                val (closeButton, payOnlineTitle, subTitle, bottomRef, ctaRef) = createRefs()

                // The 24dp size sets the touch target and the icon together, because the Icon
                // fills its parent.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(closeButton) {
                            // This is the anchor of the vertical chain: close button, title,
                            // subtitle, then the item column, each 16dp below the previous. Moving
                            // or removing the close button shifts everything beneath it.
                            top.linkTo(parent.top, margin = 16.dp)
                            end.linkTo(parent.end)
                        },
                    onClick = onDismissRequest,
                    content = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "Close Direct Debit"
                        )
                    }
                )

                // Linking both start and end to the parent centres the text box horizontally.
                // TextAlign.Center then centres the wrapped lines inside that box.
                Text(
                    modifier = Modifier.constrainAs(payOnlineTitle) {
                        top.linkTo(closeButton.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = MaterialTheme.typography.h1,
                    text = stringResource(id = R.string.direct_debit_pay_online_title),
                    textAlign = TextAlign.Center
                )

                // The subtitle hangs from the title's bottom, so a title that wraps onto more
                // lines pushes the subtitle and the items down.
                Text(
                    modifier = Modifier.constrainAs(subTitle) {
                        top.linkTo(payOnlineTitle.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = MaterialTheme.typography.body1,
                    text = stringResource(id = R.string.direct_debit_pay_subtitle),
                    textAlign = TextAlign.Center
                )

                // The three items share one Column, so only the Column takes part in the
                // constraints. Inside it they stack in call order, with no extra spacing added
                // here.
                Column(
                    modifier = Modifier
                        .constrainAs(bottomRef) {
                            top.linkTo(subTitle.bottom, margin = 16.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    // Each item receives a heading string and a message string resolved from
                    // resources, in that order.
                    InfoDialogItem(
                        stringResource(id = R.string.direct_debit_pay_online_fee_heading),
                        stringResource(id = R.string.direct_debit_pay_online_fee_message)
                    )

                    InfoDialogItem(
                        stringResource(id = R.string.direct_debit_pay_online_one_working_day_heading),
                        stringResource(id = R.string.direct_debit_pay_online_one_working_day_message)
                    )

                    InfoDialogItem(
                        stringResource(id = R.string.direct_debit_pay_online_guaranteed_heading),
                        stringResource(id = R.string.direct_debit_pay_online_guaranteed_message)
                    )
                }

                // With the default of false the button is not composed at all, so onContinue can
                // never be invoked.
                if (isCTAEnabled) {
                    // Zero padding values are passed, and fillMaxWidth spans the width left after
                    // the layout's 16dp horizontal padding.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(ctaRef) {
                                // The button is anchored to the bottom edge rather than to the
                                // item column. Its position therefore does not depend on how tall
                                // the content above it is.
                                bottom.linkTo(parent.bottom, margin = 32.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        text = stringResource(id = R.string.direct_debit_continue_cta),
                        onClickAction = onContinue,
                        paddingValues = PaddingValues(0.dp)
                    )
                }
            }
        }
    }
}

/**
 * This preview leaves isCTAEnabled at its default, so it shows the layout without the Continue
 * button.
 */
@Preview(
    name = "PayOnlineInfoDialogWithoutCTA",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun PayOnlineInfoDialogWithoutCTAPreview() {
    ComposableTheme(
        theme = themeFor()
    ) {
        // This wrapper adds 16dp padding and a white background; the second preview uses the same
        // wrapper without the padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(16.dp)
        ) {
            PayOnlineInfoDialog(
                onContinue = { },
                onDismissRequest = { }
            )
        }
    }
}

@Preview(
    name = "PayOnlineInfoDialogWithCTA",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun PayOnlineInfoDialogWithCTAPreview() {
    ComposableTheme(
        theme = themeFor()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
        ) {
            // Passing isCTAEnabled as true makes this preview show the bottom-anchored Continue
            // button.
            PayOnlineInfoDialog(
                onContinue = { },
                onDismissRequest = { },
                isCTAEnabled = true
            )
        }
    }
}
