/*
 * Shows the confirmation screen for an approved spend authorisation, built from a stateful entry
 * point and a stateless content composable. DecisionApprovedScreen gets a Hilt view model and
 * hands it the transaction once. It routes system back presses to that view model and passes the
 * current UI state, with the view model's onEvent handler, to DecisionApprovedContent. The content
 * reads only merchantRedirectEnabled and merchant from the state and reports each user action as a
 * DecisionApprovedEvent that carries the current Context. A private preview wrapper renders the
 * content inside the app theme with a no-op event handler.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import semantics.SemanticsKeys
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.BottomBarColor
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Semantics key behind the drawableId extension property below, which lets tests read the drawable
 * id the image was given.
 */
private val DrawableIdKey = SemanticsKeys.drawableId

// Exposes the shown drawable id to UI tests through semantics
private var SemanticsPropertyReceiver.drawableId by DrawableIdKey

@Composable
fun DecisionApprovedScreen(transaction: PSD2TransactionPendingUIModel, viewModel: DecisionApprovedViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Reading uiState through the delegate subscribes this composable to the state, so any new
    // value the view model publishes triggers recomposition; remember keeps the same state holder
    // across recompositions.
    val uiState by remember { viewModel.uiState }

	// Keyed on Unit, this effect runs once when the screen enters composition and not on later
	// recompositions, so a different transaction passed in afterwards is not sent to the view
	// model again.
	LaunchedEffect(Unit) {
		viewModel.showTransaction(transaction)
	}

	// Intercepts the system back press so the view model, not the default back stack, decides what
	// happens; the Context is passed so the event handler has one to act with.
	BackHandler {
		viewModel.onEvent(DecisionApprovedEvent.Back(context))
	}

    DecisionApprovedContent(uiState, viewModel::onEvent)
}

@Composable
fun DecisionApprovedContent(state: DecisionApprovedUiState, userEvent: (DecisionApprovedEvent) -> Unit) {
	val context = LocalContext.current
	// Same resource as the image below, recorded in semantics so UI tests can check which drawable
	// is shown.
	val confirmedDrawableId = R.drawable.ic_confirmed
	Scaffold(
		bottomBar = {
			Surface(
				shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
				color = BottomBarColor,
			) {
				Column(
					modifier = Modifier.fillMaxWidth(),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					// With merchant redirect enabled, the primary action goes back to the retailer
					// and account summary becomes a secondary link that sends
					// AccountSummaryClicked. Otherwise a single button sends
					// AccountSummaryButtonClicked, so the view model can tell which control was
					// used.
					if (state.merchantRedirectEnabled) {
						PrimaryButton(
							text = stringResource(R.string.DecisionApprovedScreen_ReturnToRetailer),
							onClickAction = { userEvent(DecisionApprovedEvent.ReturnToRetailer(context)) },
							modifier = Modifier.fillMaxWidth().testTag("DecisionApprovedScreen_ReturnToRetailerButton"),
						)
						// The link label is upper-cased using the current locale, so casing
						// follows the user's language rules.
						HyperlinkButton(
							text = stringResource(R.string.DecisionApprovedScreen_ReturnToAccountSummary).toUpperCase(Locale.current),
							onLinkClick = { userEvent(DecisionApprovedEvent.AccountSummaryClicked(context)) },
							modifier = Modifier.padding(bottom = 16.dp)
								.height(24.dp)
								.testTag("DecisionApprovedScreen_ReturnToAccountSummaryLink"),
						)
					} else {
						PrimaryButton(
							text = stringResource(R.string.DecisionApprovedScreen_ReturnToAccountSummary),
							onClickAction = { userEvent(DecisionApprovedEvent.AccountSummaryButtonClicked(context)) },

							modifier = Modifier.testTag("DecisionApprovedScreen_ReturnToAccountSummaryButton"),
						)
					}
				}
			}
		}
	) { innerPadding ->
		val rootModifier =
			Modifier.fillMaxWidth()
				.padding(innerPadding)
				.padding(16.dp)
				.verticalScroll(rememberScrollState())

		Column(
			modifier = rootModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Spacer(Modifier.height(64.dp))
			Image(
				imageVector = ImageVector.vectorResource(R.drawable.ic_confirmed),
				modifier = Modifier.testTag("DecisionApprovedScreen_SuccessIcon").semantics {
					drawableId = confirmedDrawableId
				},
				contentDescription = "Success icon"
			)
			Spacer(Modifier.height(36.dp))
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(R.string.DecisionApprovedScreen_Header),
				color = Color.Black,
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.h1
			)
			Spacer(Modifier.height(16.dp))
			// Joins the description and the merchant with one space and bolds only the merchant.
			// For example, description "Paid to" and merchant "Shop" render as "Paid to Shop",
			// with "Shop" in bold.
			val buildAnnotatedString = buildAnnotatedString {
				append(stringResource(R.string.DecisionApprovedScreen_Description))
				append(" ")
				withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
					append(state.merchant)
				}
			}
			Text(
				text = buildAnnotatedString,
				modifier = Modifier.fillMaxWidth(),
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.body1,
			)
		}
	}
}

/**
 * Lets the content be rendered with any given state inside the theme from themeFor(), without a
 * view model; user events are discarded.
 */
@Composable
private fun DecisionApprovedContentPreview(state: DecisionApprovedUiState) {
	ComposableTheme(themeFor()) {
		val userEvent: (DecisionApprovedEvent) -> Unit = {}

		DecisionApprovedContent(state, userEvent)
	}
}
