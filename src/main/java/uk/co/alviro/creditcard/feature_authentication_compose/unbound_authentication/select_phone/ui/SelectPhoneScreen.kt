/*
 * Lets the customer choose which of their phone numbers to confirm, and passes that number and a
 * `RequestOTPResponse` to the caller. `SelectPhoneScreenRoute` gets a Hilt view model and sends it
 * the contact info once. It then draws the stateless `SelectPhoneScreen` from the view model's
 * state, wiring each screen callback to a view model method. The screen shows the mobile or the
 * landline number, chosen by `contactType`, in a tappable checkbox row. Below it is a link to the
 * other number or to wrong-number help, then a confirm button. Dialogs and one-shot actions in the
 * state are handled by the route, and each action is cleared after it runs so that recomposition
 * does not repeat it.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import contact.ContactInfo
import selectphone.SelectPhoneAction
import selectphone.SelectPhoneDialog
import selectphone.SelectPhoneState
import auth.otp.RequestOTPResponse
import resources.R
import uk.co.alviro.creditcard.feature_authentication_compose.composables.ExitConfirmationDialog
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.secondaryTextColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Draws only from `state` and sends every user event out through the callbacks. The header stays
 * fixed while everything below it scrolls inside `ScrollableContent`.
 */
@Suppress("LongMethod")
@Composable
fun SelectPhoneScreen(
    state: SelectPhoneState,
    onMoreHelpClicked: (Context) -> Unit,
    onBackPressed: () -> Unit,
    onShowLandline: () -> Unit,
    onPhoneSelected: (SelectPhoneOptions) -> Unit,
    onPhoneConfirmed: () -> Unit,
    onHelpSupportClicked: () -> Unit
) {
    // The context is read here because `onMoreHelpClicked` needs a `Context` and the click lambda
    // cannot read composition locals itself.
    val context = LocalContext.current

    Column(
        modifier =
            Modifier
                .safeDrawingPadding()
                .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderComposable(
            modifier = Modifier.testTag("bop.authentication.select_phone.header"),
            logo = R.drawable.ic_header_logo,
            rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_more_help),
            onRightIcon1Click =
                remember {
                    {
                        onMoreHelpClicked(context)
                    }
                },
            leftIcon =
                if (state.showBackButton) {
                    ImageVector.vectorResource(id = R.drawable.ic_back)
                } else {
                    null
                },
            onLeftIconClick = onBackPressed
        )

        ScrollableContent(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(8.dp))

            // Title
            Text(
                text = stringResource(R.string.select_phone_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("bop.authentication.select_phone.title"),
                style = MaterialTheme.typography.h5.copy(textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(16.dp))

            // Subtitle
            Text(
                text =
                    stringResource(
                        when (state.contactType) {
                            // The subtitle wording follows the kind of number being shown, not the
                            // option the customer has ticked.
                            SelectPhoneOptions.MOBILE -> R.string.select_phone_subtitle_mobile
                            SelectPhoneOptions.LANDLINE -> R.string.select_phone_subtitle_landline
                            // Nothing else is shown while no option is available
                            SelectPhoneOptions.NONE -> return@ScrollableContent
                        }
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("bop.authentication.select_phone.subtitle"),
                style =
                    MaterialTheme.typography.body1.copy(
                        color = secondaryTextColor(),
                        textAlign = TextAlign.Center
                    )
            )

            Spacer(Modifier.height(32.dp))

            // Radio button

            Text(
                text =
                    stringResource(
                        when (state.contactType) {
                            SelectPhoneOptions.MOBILE -> R.string.select_phone_mobile_title
                            SelectPhoneOptions.LANDLINE -> R.string.select_phone_landline_title
                            // The `when` must cover every case, so `NONE` also leaves the content
                            // lambda here, like the subtitle does.
                            SelectPhoneOptions.NONE -> return@ScrollableContent
                        }
                    ),
                modifier =
                    Modifier
                        .align(Alignment.Start)
                        .testTag("bop.authentication.select_phone.radio_button.title"),
                style = MaterialTheme.typography.h5
            )

            Spacer(Modifier.height(8.dp))

            // The box is ticked only when the ticked option matches the number on display.
            // Example: with `selectedOption` `MOBILE` and `contactType` `LANDLINE`, the landline
            // row shows unticked.
            val lastSelectedOption = state.selectedOption
            val currentOption = state.contactType

            // A missing number becomes an empty string, so the row shows no text and its content
            // description gets an empty digit string.
            val phoneForSelection =
                when (currentOption) {
                    SelectPhoneOptions.MOBILE -> state.mobileNumber.orEmpty()
                    SelectPhoneOptions.LANDLINE -> state.landlineNumber.orEmpty()
                    SelectPhoneOptions.NONE -> ""
                }

            SelectPhoneCheckBoxView(
                phoneText = phoneForSelection,
                isPhoneConfirmed = lastSelectedOption == currentOption,
                onPhoneConfirmed = {
                    onPhoneSelected(state.contactType)
                }
            )

            Spacer(Modifier.height(16.dp))

            // Chooses what sits under the row. For `NONE` it shows a wrong-number prompt with a
            // help link. For `LANDLINE` it shows a link to switch to the landline.
            when (state.alternativeOption) {
                SelectPhoneOptions.NONE -> {
                    Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        Text(
                            text = stringResource(R.string.select_phone_wrong_number),
                            modifier =
                                Modifier.testTag(
                                    "bop.authentication.select_phone.wrong_number.text"
                                )
                        )

                        Spacer(Modifier.width(8.dp))

                        HyperlinkButton(
                            text = stringResource(R.string.select_phone_wrong_number_button),
                            onLinkClick = onHelpSupportClicked,
                            textStyle = LocalTextStyle.current,
                            modifier =
                                Modifier.testTag(
                                    "bop.authentication.select_phone.wrong_number.button"
                                )
                        )
                    }
                }

                // This case arises only on the landline view when a mobile number exists. No link
                // is drawn because `showBackButton` holds under the same condition, so the header
                // back arrow returns to the mobile number.
                SelectPhoneOptions.MOBILE -> {
                }

                SelectPhoneOptions.LANDLINE -> {
                    HyperlinkButton(
                        text = stringResource(R.string.select_phone_show_landline),
                        onLinkClick = onShowLandline,
                        modifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .testTag("bop.authentication.select_phone.landline")
                    )
                }
            }

            // The content lambda is a column scope, which makes `weight` and `align` available.
            // This spacer takes the leftover height so the button sits at the bottom.
            Spacer(Modifier.weight(1f))

            // The button is enabled whenever any option is ticked, even one that is not currently
            // displayed, and `isLoading` is passed straight to it.
            PrimaryButton(
                text = stringResource(R.string.select_phone_cta),
                enabled = state.selectedOption != SelectPhoneOptions.NONE,
                onClickAction = onPhoneConfirmed,
                paddingValues = PaddingValues(0.dp),
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .testTag("bop.authentication.select_phone.cta")
                        .fillMaxWidth(),
                isLoading = state.isLoading
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * The whole rounded `Surface` is the tap target. The clickable `Surface` overload needs
 * `ExperimentalMaterialApi`.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectPhoneCheckBoxView(
    phoneText: String,
    isPhoneConfirmed: Boolean,
    onPhoneConfirmed: () -> Unit
) {
    // These state words go into the image's content description, so screen readers hear whether
    // the row is ticked.
    val boolToContentDesc =
        if (isPhoneConfirmed) {
            stringResource(R.string.checkbox_checked)
        } else {
            stringResource(R.string.checkbox_unchecked)
        }

    Surface(
        onClick = { onPhoneConfirmed() },
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("bop.authentication.select_phone.checkbox"),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            // The icon and the text weight both follow `isPhoneConfirmed`. `takeLast(4)` returns
            // the whole string when it has fewer than four characters, and an empty string when
            // the number is empty.
            Image(
                painter =
                    painterResource(
                        id =
                            if (isPhoneConfirmed) {
                                R.drawable.ic_checked_unselect
                            } else {
                                R.drawable.ic_unchecked
                            }
                    ),
                // Last four digits of the number plus the checked state
                contentDescription =
                    stringResource(
                        R.string.select_phone_content_description,
                        phoneText.takeLast(4),
                        boolToContentDesc
                    )
            )
            Spacer(Modifier.width(8.dp))
            // The number turns bold when its row is the ticked one.
            Text(
                text = phoneText,
                modifier = Modifier.testTag("bop.authentication.select_phone.text"),
                fontWeight =
                    if (isPhoneConfirmed) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    }
            )
        }
    }
}

// The back arrow shows on the landline view when there is a mobile number to go back to.
private val SelectPhoneState.showBackButton
    get() = contactType == SelectPhoneOptions.LANDLINE && mobileNumber != null

// The other kind of number the customer has: offered beside the one shown, or NONE for the wrong-number help.
private val SelectPhoneState.alternativeOption
    get() = when {
        // Example: `contactType` `MOBILE` with a landline of "5678" gives `LANDLINE`, so the
        // switch-to-landline link appears. With no landline the result is `NONE`, and the
        // wrong-number help appears instead.
        contactType == SelectPhoneOptions.MOBILE && landlineNumber != null -> SelectPhoneOptions.LANDLINE
        contactType == SelectPhoneOptions.LANDLINE && mobileNumber != null -> SelectPhoneOptions.MOBILE
        else -> SelectPhoneOptions.NONE
    }

/**
 * Wraps the screen in `ComposableTheme` with every callback empty, so any given state can be drawn
 * without a view model.
 */
@Composable
fun SelectPhoneScreenPreviews(model: SelectPhoneState) {
    ComposableTheme(themeFor(false)) {
        SelectPhoneScreen(
            state = model,
            onMoreHelpClicked = {},
            onBackPressed = {},
            onShowLandline = {},
            onPhoneSelected = {},
            onPhoneConfirmed = {},
            onHelpSupportClicked = {}
        )
    }
}

/**
 * The fixed state has a ticked, displayed mobile number and a landline present. Traced through the
 * screen, it shows a ticked bold "1234", the switch-to-landline link, no back arrow and an enabled
 * button.
 */
@Composable
fun SelectPhoneScreenLargeFontsPreviews() {
    val model =
        SelectPhoneState(
            selectedOption = SelectPhoneOptions.MOBILE,
            mobileNumber = "1234",
            landlineNumber = "5678",
            contactType = SelectPhoneOptions.MOBILE
        )
    ComposableTheme(themeFor(false)) {
        SelectPhoneScreen(
            state = model,
            onMoreHelpClicked = {},
            onBackPressed = {},
            onShowLandline = {},
            onPhoneSelected = {},
            onPhoneConfirmed = {},
            onHelpSupportClicked = {}
        )
    }
}

@Composable
fun SelectPhoneScreenRoute(
    contactInfo: ContactInfo,
    onPhoneConfirmed: (String, RequestOTPResponse) -> Unit,
    onShowUpdateNumberWarning: () -> Unit
) {
    val viewModel: SelectPhoneViewModel = hiltViewModel()
    // The state is read through a delegate, so each change the view model publishes recomposes the
    // route and the screen below it.
    val state by remember { viewModel.state }
    val context = LocalContext.current

    // While this route is composed, every system back press runs `onToggleOption`, the same
    // handler as the header back arrow, instead of the default back handling.
    BackHandler(enabled = true, onBack = viewModel::onToggleOption)

    // Keyed on `Unit`, this effect runs once each time the route enters composition. A later
    // different `contactInfo` argument is not sent to the view model.
    LaunchedEffect(Unit) {
        viewModel.setContactInfo(contactInfo)
    }

    // Confirming the dialog finishes this activity and the ones below it in the task. If the
    // context is not an `Activity`, the safe cast gives `null` and nothing happens. Dismissing
    // clears the pending flag, which hides the dialog.
    if (state.isPending) {
        ExitConfirmationDialog(
            onExitConfirmed = {
                val activity = context as? Activity
                activity?.finishAffinity()
            },
            onDismiss = {
                viewModel.clearPending()
            }
        )
    }

    // The wrong-number help link is wired to `navigateBack`. The view model's resulting action is
    // handled further down, not by leaving the screen directly.
    SelectPhoneScreen(
        state = state,
        onMoreHelpClicked = viewModel::openMoreHelp,
        onBackPressed = viewModel::onToggleOption,
        onShowLandline = viewModel::selectLandline,
        onPhoneSelected = viewModel::selectOption,
        onPhoneConfirmed = viewModel::confirmPhone,
        onHelpSupportClicked = viewModel::navigateBack
    )

    // The error dialog stays shown while the dialog state is `Error`. Either of its buttons clears
    // it.
    if (state.dialog is SelectPhoneDialog.Error) {
        ShowGenericErrorDialog(
            onGenericErrorDialogDismissed = viewModel::clearDialog
        )
    }

    // The action is handled during composition. Clearing it afterwards stops the next
    // recomposition from running the same navigation callback again.
    state.action?.let {
        when (it) {
            is SelectPhoneAction.NavigateToOtp -> {
                // The phone number and response carried by the action are passed unchanged to the
                // caller's next step.
                val success = state.action as SelectPhoneAction.NavigateToOtp
                onPhoneConfirmed(success.phoneNumber, success.response)
            }
            // The wrong-number link routes to the update-number warning instead of the OTP step.
            SelectPhoneAction.NavigateBack -> onShowUpdateNumberWarning()
        }
        viewModel.clearError()
    }
}

/**
 * Both the positive and the negative button run the same dismissal callback, so either choice
 * simply closes the error.
 */
@Composable
fun ShowGenericErrorDialog(onGenericErrorDialogDismissed: () -> Unit) {
    val title = stringResource(R.string.generic_error_title)
    val message = stringResource(R.string.generic_error_message)
    val confirm = stringResource(R.string.generic_error_button)

    ThemeAlertDialog(
        title = title,
        body = message,
        positiveButtonText = confirm,
        onPositiveButton = { onGenericErrorDialogDismissed() },
        onNegativeButton = { onGenericErrorDialogDismissed() }
    )
}
