/*
 * Shows an email-confirmation step in which the address is typed into a View supplied by
 * CallSignManager and embedded with AndroidView, with a Hilt view model holding the state. The
 * route composable gets the view model and forwards back presses. It starts the view model once
 * with the customer number and then shows either an inflated loading layout or the form, depending
 * on state.callSignLoadingCompleted. The form reads only the passed state and sends every user
 * event to callbacks. The one exception is a remembered flag recording whether the text variant of
 * the callsign view failed, which is passed to the view model on Continue. Two parameterless
 * composables render the loading layout and the form with a stub manager.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.callsign

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.hilt.navigation.compose.hiltViewModel
import nd.DrawableResource
import resources.StringResource
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters
import uk.co.alviro.creditcard.feature_authentication_compose.callsign.model.CallSignEmailConfirmationState
import uk.co.alviro.creditcard.feature_authentication_compose.databinding.CallsignLoadingContainerBinding
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField

/**
 * Connects the view model to the screen. In the back handler, the view model's onBackPressed runs
 * before the caller's onBackPressed, so the view model handles the back press before the caller
 * navigates away.
 */
@Composable
fun CallSignEmailConfirmationRoute(
    callSignManager: CallSignManager,
    onCallSignCompleted: () -> Unit,
    onBackPressed: () -> Unit,
    customerNumber: String
) {
    val callSignEmailConfirmationViewModel: CallSignEmailConfirmationViewModel = hiltViewModel()
    // Remembering the view model's state holder keeps the same instance across recompositions, and
    // reading it through the delegate still recomposes this route whenever the state changes.
    val state by remember { callSignEmailConfirmationViewModel.state }

    BackHandler {
        callSignEmailConfirmationViewModel.onBackPressed()
        onBackPressed()
    }

    // The Unit key makes this run once when the route enters composition, not on each
    // recomposition. It runs again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        callSignEmailConfirmationViewModel.onEnterScreen(customerNumber)
    }

    // This check runs during composition, so the action is cleared with clearAction before
    // navigating. If the state still held NavigateToNextScreen, every later recomposition would
    // call onCallSignCompleted again.
    if (state.action == CallSignEmailConfirmationState.Action.NavigateToNextScreen) {
        callSignEmailConfirmationViewModel.clearAction()
        onCallSignCompleted()
    }

    // While loading has not completed, only the loading layout is composed, so no callsign view is
    // created until callSignLoadingCompleted becomes true.
    if (!state.callSignLoadingCompleted) {
        CallSignLoadingScreen()
    } else {
        // The view model functions are passed as references. onCtaClicked takes the Boolean
        // fallback flag from the screen.
        CallSignEmailConfirmationScreen(
            state = state,
            callSignManager = callSignManager,
            onHelpClicked = callSignEmailConfirmationViewModel::onMoreHelpClicked,
            onCtaClicked = callSignEmailConfirmationViewModel::onContinueClicked,
            onTextChanged = callSignEmailConfirmationViewModel::onEmailChanged,
            onEmailInputClicked = callSignEmailConfirmationViewModel::onEmailEntryClicked
        )
    }
}

/**
 * Renders the confirmation form from state alone and reports help clicks, Continue clicks, text
 * changes and focus on the email input through the given callbacks.
 */
@Composable
fun CallSignEmailConfirmationScreen(
    state: CallSignEmailConfirmationState,
    callSignManager: CallSignManager,
    onHelpClicked: (Context) -> Unit,
    onCtaClicked: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onEmailInputClicked: () -> Unit
) {
    // Taken from composition so the help icon can pass a Context to onHelpClicked. The AndroidView
    // factory below uses its own context parameter instead.
    val context = LocalContext.current

    val scaffoldState = rememberScaffoldState()
    // This is remembered, so it keeps its value across recompositions. The
    // factory sets it, and the Continue click passes it on to tell the view model which variant
    // was built.
    var callSignTextThrewException by remember { mutableStateOf(false) }
    Scaffold(scaffoldState = scaffoldState) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click lambda is remembered without keys, so the first onHelpClicked and context
            // it captures are the ones used on every click.
            HeaderComposable(
                modifier = Modifier.testTag("bop.authentication.validate_email.header"),
                rightIcon1 = ImageVector.vectorResource(id = DrawableResource.HELP_ICON),
                onRightIcon1Click = remember { { onHelpClicked(context) } },
                logo = DrawableResource.LOGO
            )

            ScrollableContent(
                modifier = Modifier.padding(
                    horizontal = 16.dp
                )
            ) {
                Spacer(Modifier.height(8.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(StringResource.email_confirmation_title),
                    style = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
                )

                Spacer(Modifier.height(24.dp))

                // A Box draws its later children above earlier ones: the Compose field is at the
                // bottom, the transparent surface is over it, and the callsign view is on top.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This field is display only. It cannot take focus and ignores input. Its text
                    // is either empty or a single space, so it shows whether state.email has a
                    // value but never the address itself, which lives in the callsign view above.
                    // The focused colour switches from primary to primaryVariant once an email is
                    // present.
                    TextInputLayoutField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusable(enabled = false)
                            .testTag("bop.authentication.validate_email.email"),
                        text = if(state.email.isEmpty()) "" else " ",
                        onTextChanged = {},
                        onDone = {},
                        labelText = stringResource(StringResource.email_address),
                        keyboardType = KeyboardType.Email,
                        focusedColor = if (state.email.isEmpty()) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.primaryVariant
                        }
                    )

                    // A transparent 70dp layer, the same height as the callsign view, placed over
                    // the field and beneath the embedded view.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp),
                        color = Color.Transparent,
                    ) {}

                    // While isLoading is true, the AndroidView leaves composition and its view is
                    // dropped. When loading ends, the factory runs again, builds a new view and
                    // re-evaluates the fallback flag.
                    if (!state.isLoading) {
                        AndroidView(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .height(70.dp),
                            factory = { context ->
                                // Falls back to the button variant when the text view cannot be created
                                try {
                                    // Cleared before each attempt, so a view that is rebuilt
                                    // successfully after an earlier failure reports false on the
                                    // next Continue.
                                    callSignTextThrewException = false
                                    // The returned View is what AndroidView embeds. Text changes
                                    // go to onTextChanged, and gaining focus is reported as
                                    // onEmailInputClicked.
                                    callSignManager.createCallSignView(
                                        context,
                                        onTextChanged = {
                                            onTextChanged(it)
                                        },
                                        onFocusGained = onEmailInputClicked
                                    )
                                } catch (e: Exception) {
                                    // Setting the flag records that the button variant was built,
                                    // so the next Continue click passes true to onCtaClicked.
                                    callSignTextThrewException = true
                                    // The same two callbacks are wired as in the text variant, so
                                    // the view model gets the same events whichever variant is
                                    // shown.
                                    callSignManager.createCallSignButton(
                                        context,
                                        onTextChanged = {
                                            onTextChanged(it)
                                        },
                                        onFocusGained = onEmailInputClicked
                                    )
                                }
                            },
                            update = remember(state) {
                                { view ->
                                    view.isEnabled = !state.isLoading
                                }
                            }
                        )
                    }
                }

                // weight(1f) gives this column the height left after the content above it, and
                // bottom arrangement keeps the Continue button at the bottom of that space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Enabled comes from state.ctaEnabled and the spinner from state.isLoading.
                    // The click reads the flag at click time, so it reflects the most recent
                    // factory run.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("bop.authentication.validate_email.cta"),
                        text = stringResource(StringResource.continue_button),
                        enabled = state.ctaEnabled,
                        isLoading = state.isLoading,
                        paddingValues = PaddingValues(
                            top = 16.dp,
                            bottom = 8.dp
                        ),
                        onClickAction = {
                            onCtaClicked(callSignTextThrewException)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Renders only the loading layout, with no view model or manager.
 */
@Composable
fun CallSignLoadingPreview() {
    CallSignLoadingScreen()
}

@Composable
fun CallSignLoadingScreen() {
    // Inflates the loading layout through view binding. The update block is empty because nothing
    // in that layout depends on state.
    AndroidViewBinding(factory = CallsignLoadingContainerBinding::inflate, update = {})
}

/**
 * Renders the form without Hilt by passing a stub CallSignManager and no-op callbacks.
 */
@Composable
fun CallSignPreview() {
    // Each member of the stub does nothing or returns a default. Both create methods return a
    // blank View, and since createCallSignView does not throw, the flag stays false.
    val callSignManager = object : CallSignManager {
        override fun isEnabled(): Boolean = true
        override fun reset() {}
        override fun setStateListener(callback: (Boolean) -> Unit) {}
        override fun createCallSignView(context: Context, onTextChanged: (String) -> Unit, onFocusGained: () -> Unit): View {
            return View(context)
        }
        override fun createCallSignButton(context: Context, onTextChanged: (String) -> Unit, onFocusGained: () -> Unit): View {
            return View(context)
        }
        override fun buildRequestParameters(requireFullDeviceData: Boolean): CallsignMapiRequestParameters = CallsignMapiRequestParameters()
        override fun verifyCallSign(callSign: String, onResult: (Boolean) -> Unit) {}
        override fun submitCallSign(callSign: String, onResult: (Boolean) -> Unit) {}
        override fun wipeData2(onSuccess: () -> Unit, onError: () -> Unit) {}
    }
    // The state has isLoading false, so the AndroidView branch is composed and the stub's blank
    // View is embedded.
    CallSignEmailConfirmationScreen(
        state = CallSignEmailConfirmationState(
            isLoading = false,
            callSignLoadingCompleted = true
        ),
        callSignManager = callSignManager,
        onHelpClicked = {},
        onCtaClicked = {},
        onTextChanged = {},
        onEmailInputClicked = {}
    )
}
