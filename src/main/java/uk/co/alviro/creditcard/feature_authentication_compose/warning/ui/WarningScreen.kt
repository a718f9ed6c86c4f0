/*
 * Shows an account warning screen built from a WarningState and turns its user actions into
 * navigation, dialer or unlock flows. WarningScreen is stateless and only lays out an
 * InfoScreenComponent from the state and callbacks. WarningScreenRoute gets the view model, calls
 * showWarning once, then on each recomposition reads any pending WarningAction from the state,
 * calls clearDialog and dispatches it. The previews render WarningScreen with fixed states.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.result.contract.ActivityResultContracts
import model.InfoItem
import app.warning.AccountStatus2
import app.warning.WarningAction
import app.warning.WarningState
import resources.ResourceIds
import resources.StringResource
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.startup.InfoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun WarningScreen(
    state: WarningState,
    onCtaClicked: () -> Unit,
    onGetHelpClicked: (context: Context) -> Unit,
    onBackPressed: () -> Unit,
) {
    // With a phone number the subtitle is subtitlePart1, then the number in bold black padded by
    // one space each side, then subtitlePart2; for example "Call", "01632 960 001" and "today"
    // give "Call 01632 960 001 today" with only the number bold. Without a number only
    // subtitlePart1 is shown and subtitlePart2 is dropped.
    val subtitle = state.customerServicePhoneNumber?.let {
        buildAnnotatedString {
            append(state.subtitlePart1)
            withStyle(
                SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(" ${state.customerServicePhoneNumber} ")
            }
            append(state.subtitlePart2)
        }
    } ?: AnnotatedString.Builder(state.subtitlePart1).toAnnotatedString()

    val context = LocalContext.current
    InfoScreenComponent(
        rightIcon = InfoItem(
            icon = ResourceIds.iconHelp,
            contentDescription = stringResource(StringResource.getHelp),
            onClick = remember { { onGetHelpClicked(context) } }
        ),
        logo = InfoItem(
            icon = ResourceIds.iconNewCard,
            contentDescription = stringResource(
                StringResource.newCardMessage,
                stringResource(StringResource.newCardMessageArgument)
            ),
            onClick = null,
        ),
        leftIcon = if (state.showBackArrow) InfoItem(
            icon = ResourceIds.iconBack,
            contentDescription = stringResource(StringResource.back),
            onClick = onBackPressed,
        ) else null,
        mainIcon = InfoItem(
            icon = ResourceIds.iconIntroduction,
            contentDescription = stringResource(StringResource.introduction),
            onClick = null,
        ),
        title = state.title,
        subtitle = subtitle,
        warning = state.warningText,
        footer = state.footerText,
        primaryCtaText = state.ctaText,
        onPrimaryClicked = onCtaClicked,
    )
}

@Composable
internal fun WarningScreenRoute(
    warning: AccountStatus2,
    tryAgainAction: () -> Unit,
    onWarningBackAction: () -> Unit,
) {
    val viewModel = hiltViewModel<WarningScreenViewModel>()
    // The uiState reference is cached once; reads of state.value below are what tie recomposition
    // to view model updates.
    val state = remember { viewModel.uiState }
    val context = LocalContext.current
    // Whatever result the launched activity returns, the callback always calls switchUser.
    val unlockAccountLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.switchUser()
    }

    // Keyed on Unit, so showWarning runs once when the route enters composition, not again if a
    // different warning is passed later.
    LaunchedEffect(Unit) {
        viewModel.showWarning(warning = warning)
    }

    // The action is handled during composition; clearDialog is called before dispatching.
    state.value.action?.let {
        viewModel.clearDialog()
        when (it) {
            WarningAction.Continue -> tryAgainAction()
            WarningAction.Cancel -> onWarningBackAction()
            WarningAction.Dismiss -> {
                (context as? Activity)?.let { activity ->
                    viewModel.openUnlockAccount(activity, unlockAccountLauncher)
                }
            }
            is WarningAction.ShowCallDialer -> try {
                context.startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.phoneNumber}"))
                )
                // After the dialer starts, a suspected-fraud warning also finishes and removes the
                // task. Any exception here, including ActivityNotFoundException when no app
                // handles ACTION_DIAL, goes to the catch.
                if (state.value.warning is AccountStatus2.FraudStatus.AccountSuspectedFraud) {
                    (context as Activity).finishAndRemoveTask()
                }
            } catch (e: Exception) {
                // A failed dial calls showProgress instead of leaving the screen.
                viewModel.showProgress()
            }
        }
    }

    if (state.value.showCallPlaceError) {
        // Dismissing and confirming both call hideProgress.
        CustomDialog(
            body = stringResource(StringResource.callPlaceError),
            confirmButtonText = stringResource(StringResource.callPlaceErrorButton),
            onDismiss = viewModel::hideProgress,
            onConfirm = viewModel::hideProgress
        )
    }

    WarningScreen(
        state = state.value,
        onCtaClicked = viewModel::onWarningActionClicked,
        onGetHelpClicked = viewModel::openMoreHelp,
        onBackPressed = viewModel::clearUnlockAction,
    )

    // Always enabled, so system back runs clearUnlockAction, the same as the back arrow, instead
    // of the default back behaviour.
    BackHandler(true, viewModel::clearUnlockAction)
}

@PreviewFontScale
@Preview
@Composable
fun WarningScreenInvalidPasscodeOtpPreview() {
    ComposableTheme(
        theme = themeFor(false),
    ) {
        // Has a phone number, so the subtitle takes the bold-number form.
        WarningScreen(
            state = WarningState(
                warning = AccountStatus2.LoginError.InvalidPasscodeOtp(remainingAttempts = 2),
                customerServicePhoneNumber = "01632 960 001"
            ),
            onCtaClicked = {},
            onGetHelpClicked = {},
            onBackPressed = {},
        )
    }
}

@PreviewFontScale
@Preview
@Composable
fun WarningScreenNoNumberPreview() {
    ComposableTheme(
        theme = themeFor(false),
    ) {
        // No phone number, so only subtitlePart1 is shown and there is no back arrow.
        WarningScreen(
            state = WarningState(
                warning = AccountStatus2.FraudStatus.AccountSuspectedFraud
            ),
            onCtaClicked = {},
            onGetHelpClicked = {},
            onBackPressed = {},
        )
    }
}

@PreviewFontScale
@Preview
@Composable
fun WarningScreenNoNumberBigFontsPreview() {
    ComposableTheme(
        theme = themeFor(false),
    ) {
        // Same fraud state as above with showBackArrow set, so the left icon is drawn.
        WarningScreen(
            state = WarningState(
                warning = AccountStatus2.FraudStatus.AccountSuspectedFraud,
                showBackArrow = true,
            ),
            onCtaClicked = {},
            onGetHelpClicked = {},
            onBackPressed = {},
        )
    }
}
