/*
 * Shows the outcome of a card spend-authorisation check: a declined icon, a title, and a sentence
 * built from the transaction amount and merchant name. ResultScreen gets a ResultViewModel from
 * Hilt, passes it the transaction and the wasMe flag once, sends back presses to it, and renders
 * its state through ResultContent. ResultContent holds no state of its own. It draws everything
 * from ResultUiState and reports clicks as ResultUserEvent values through the callback. The
 * itWasMe flag chooses between the Finish and Contact-us buttons and decides whether the extra
 * note appears. Test tags and a drawableId semantics property let UI tests find nodes and check
 * which drawable is shown.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.result

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import semantics.SemanticsKeys
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.SurfaceColor
import uk.co.alviro.library_compose_widgets.theme.themeFor


/**
 * Private alias of the shared semantics key, so the delegated property below can be declared
 * against it.
 */
private val DrawableIdKey = SemanticsKeys.drawableId

// Semantics property carrying the drawable resource id of the shown icon.
private var SemanticsPropertyReceiver.drawableId by DrawableIdKey

@Composable
fun ResultScreen(
    transaction: PSD2TransactionPendingUIModel,
    wasMe: Boolean,
    viewModel: ResultViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // remember keeps the same State object across recompositions, and reading it through the
    // delegate subscribes this composable to later state changes from the ViewModel.
    val state by remember { viewModel.uiState }

    // Keyed on Unit, so the effect runs once when the screen enters composition. If transaction or
    // wasMe change later without the screen leaving composition, they are not pushed to the
    // ViewModel again.
    LaunchedEffect(Unit) {
        viewModel.updateTransaction(transaction, wasMe)
    }

    // Takes over system back so the ViewModel decides what back does. The current context travels
    // with the event because the ViewModel has no other access to it.
    BackHandler {
        viewModel.onEvent(ResultUserEvent.BackPressed(context))
    }

    ResultContent(
        state = state,
        userEvent = viewModel::onEvent,
    )
}

@Composable
fun ResultContent(
    state: ResultUiState,
    userEvent: (ResultUserEvent) -> Unit,
) {
    val context = LocalContext.current
    // The same resource id drives both the drawn image and the semantics property, so a test that
    // reads drawableId checks exactly what is displayed.
    val declinedIcon = R.drawable.ic_declined
    Scaffold(
        bottomBar = {
            Surface(
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                color = SurfaceColor,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The button choice reads itWasMe from the ViewModel state, not the wasMe
                    // argument. Until updateTransaction has run, the state's initial value decides
                    // which button shows.
                    if (state.itWasMe) {
                        PrimaryButton(
                            stringResource(R.string.button_finish),
                            { userEvent(ResultUserEvent.FinishClicked(context)) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ResultScreen_FinishButton"),
                        )
                    } else {
                        PrimaryButton(
                            stringResource(R.string.contact_us),
                            {
                                // The event is sent before the activity is finished. The safe cast
                                // means that if the context is not an Activity, the finish step is
                                // skipped silently.
                                userEvent(ResultUserEvent.ContactUsClicked(context))
                                (context as? Activity)?.finish()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ResultScreen_ContactUsButton"),
                        )
                    }
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .padding(all = 16.dp)
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(64.dp))

            Image(
                imageVector = ImageVector.vectorResource(
                    id = declinedIcon,
                ),
                contentDescription = "Declined icon",
                modifier = Modifier.testTag("ResultScreen_DeclinedIcon")
                    .semantics {
                        // An ImageVector does not expose its resource id, so the id is written
                        // into semantics for tests to assert against.
                        drawableId = declinedIcon
                    }
            )

            Spacer(modifier = Modifier.size(36.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ResultScreen_Title"),
                color = Color.Black,
                textAlign = TextAlign.Center,
                text = stringResource(R.string.result_title),
                style = MaterialTheme.typography.h6,
            )

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ResultScreen_Description"),
                textAlign = TextAlign.Center,
                text = buildAnnotatedString {
                    // The sentence is assembled in pieces with a single space appended between
                    // them. For example, with amount "£12.50" and merchant "Shop", it reads part1,
                    // space, bold "£12.50", space, part2, space, bold "Shop", space, part3. The
                    // string resources therefore need no leading or trailing spaces of their own.
                    append(stringResource(R.string.result_description_you_declined_part1))
                    append(" ")

                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(state.transactionAmount)
                    }

                    append(" ")
                    append(stringResource(R.string.result_description_you_declined_part2))
                    append(" ")

                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(state.merchantName)
                    }
                    append(" ")
                    append(stringResource(R.string.result_description_you_declined_part3))
                },
                style = MaterialTheme.typography.body1,
            )

            // Shown only in the not-me case, together with the Contact-us button, so the two stay
            // consistent.
            if (!state.itWasMe) {
                Spacer(modifier = Modifier.size(16.dp))

                Text(
                    text = stringResource(R.string.result_extra_info),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ResultScreen_Extra"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}

/**
 * Renders ResultContent inside the app theme with a callback that does nothing, so clicks in the
 * preview have no effect.
 */
@Preview(showBackground = true)
@Composable
private fun ResultScreenPreview(state: ResultUiState) {
    ComposableTheme(themeFor()) {
        ResultContent(
            state = state,
            userEvent = {},
        )
    }
}
