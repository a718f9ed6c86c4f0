/*
 * Draws the stage-one screen: a brand header and the user's formatted name in a scrollable area,
 * with a verify button below it, plus two dialogs layered over the screen. Tapping the button
 * calls finishStage1 on the view model, and the view model's busy value is passed to the button as
 * showLoadingButton. A system back press opens a confirmation dialog whose confirm calls onRetry.
 * Whenever the view model reports a non-zero error code, an error dialog appears and its continue
 * action calls resetErrorCode.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_welcome_portal.R
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.BrandLogoCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.PrimaryButtonWithLoader
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorDialog
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.UserNameCard
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

@Composable
fun StageOneVerifyUserDetails(viewModel: WelcomePortalViewModel) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_dark))
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Colour resource handed to the header composable
            val headerColor by remember { mutableStateOf(R.color.background_medium) }

            // weight(1f) gives this column all the height the button box leaves free, so the
            // button stays at the bottom while the header and name card scroll above it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .background(colorResource(R.color.background_medium))
                ) {
                    BrandLogoCard(headerColor)
                }

                UserNameCard(viewModel.getFormattedName())
            }

            Box {
                PrimaryButtonWithLoader(
                    R.string.stage_one_verify_details_button_caption_verify,
                    { viewModel.finishStage1() },
                    showLoadingButton = viewModel.isBusyValue()
                )
            }
        }
    }

    // Remembered so the dialog stays open across recompositions; only the dialog's onDismiss sets
    // it back to false, and onConfirm leaves it unchanged.
    var backPressedState by remember { mutableStateOf(false) }
    // Enabled on every composition, so system back never leaves this screen directly and only sets
    // the flag that shows the dialog.
    BackHandler(enabled = true) {
        backPressedState = true
    }

    // handle the back press override
    val showDialog = backPressedState
    if (showDialog) {
        CustomDialog(
            title = stringResource(R.string.main_activity_dialog_title),
            body = stringResource(R.string.main_activity_dialog_message),
            onConfirm = { viewModel.onRetry() },
            onDismiss = { backPressedState = false }
        )
    }

    // takeIf treats 0 as no error and turns it into null; any other code, such as 3, is passed
    // unchanged as errorType.
    val latestErrorOrdinal = viewModel.getErrorCode().takeIf { it != 0 }
    if (latestErrorOrdinal != null) {
        ShowErrorDialog(
            errorType = latestErrorOrdinal,
            onErrorContinueClick = { viewModel.resetErrorCode() }
        )
    }
}
