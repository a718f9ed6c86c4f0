package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.appendLoginInterstitialDescription1
import uk.co.alviro.creditcard.credit_coach.ui.composables.appendLoginInterstitialDescription2
import uk.co.alviro.creditcard.credit_coach.ui.composables.appendLoginInterstitialDescription3
import uk.co.alviro.creditcard.credit_coach.ui.composables.boxWithIconAndTitle
import uk.co.alviro.creditcard.credit_coach.ui.composables.interstitialItemWithIcon
import uk.co.alviro.library_compose_widgets.composables.footers.FooterWithButtons
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.toolbar

/**
 * Credit coach interstitial screen
 *
 * @param state screen displaying information
 * @param onContinueAction continue button action
 * @param onSkipForNowAction skip for now button action
 */
@Composable
fun CreditCoachInterstitialScreen(
  state: CreditCoachScreenState,
  onContinueAction: () -> Unit,
  onSkipForNowAction: () -> Unit
) {
  // Applying the Scaffold's inner padding to the column keeps the content clear of the Scaffold's
  // own slots.
  Scaffold(
    scaffoldState = rememberScaffoldState()
  ) { padding ->
    Column(
      modifier = Modifier
        .padding(padding)
        .background(Color.White)
        .fillMaxSize()
    ) {
      ScrollableContent {
        Column(
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 40.dp)
        ) {
          if (!state.isToolbarHidden) {
            // The toolbar is inside the scrolling column, so it scrolls away with the content. Its
            // navigation icon skips the screen rather than running a separate back action.
            toolbar(
              title = stringResource(CreditCoachStrings.interstitialToolbarTitle),
              navigationIconClick = onSkipForNowAction,
              backgroundColor = Color.Transparent
            )
          }
          boxWithIconAndTitle(
            icon = state.headerIcon,
            title = state.headerTitle
          )
          Spacer(modifier = Modifier.height(16.dp))
          // Read out by accessibility services as a single item
          Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            // Each message starts from its string resource and is then extended by the matching
            // append extension. Keep the resource and its extension paired by number.
            interstitialItemWithIcon(
              message = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription1)).appendLoginInterstitialDescription1(),
              icon = state.itemIcon
            )
            // Only the first item is always shown. Items two and three appear together, only when
            // showAllInterstitialItems is set.
            if (state.showAllInterstitialItems) {
              interstitialItemWithIcon(
                message = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription2)).appendLoginInterstitialDescription2(),
                icon = state.itemIcon
              )
              interstitialItemWithIcon(
                message = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription3)).appendLoginInterstitialDescription3(),
                icon = state.itemIcon
              )
            }
          }
        }
      }
      // The footer sits outside ScrollableContent, so the buttons stay fixed below the scrolling
      // area. The secondary button runs the same onSkipForNowAction as the toolbar's navigation
      // icon.
      FooterWithButtons(
        primaryAction = onContinueAction,
        secondaryAction = onSkipForNowAction,
        primaryText = state.primaryButtonText,
        secondaryText = state.secondaryButtonText
      )
    }
  }
}

@Preview
@Composable
fun CreditCoachInterstitialSecondScreenPreview() {
  // This preview passes a null secondary label with isAcsOn set to true. Any field not given here
  // uses the state's defaults.
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      shouldShowTitle = false,
      loansMessage = CreditCoachStrings.interstitialLoansMessage,
      primaryButtonText = "GET STARTED",
      secondaryButtonText = null,
      isAcsOn = true,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}

@Preview
@Composable
fun CreditCoachInterstitialSecondScreenACSIsOffPreview() {
  // This is the same state as the preview above, but without isAcsOn, so that flag takes its
  // default.
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      shouldShowTitle = false,
      loansMessage = CreditCoachStrings.interstitialLoansMessage,
      primaryButtonText = "GET STARTED",
      secondaryButtonText = null,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}

@Preview
@Composable
fun CreditCoachInterstitialScreenPreviewForNewDayBrandsWhenACSIsOff() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      shouldShowTitle = true,
      loansMessage = CreditCoachStrings.interstitialLoansMessage,
      primaryButtonText = "GET STARTED",
      secondaryButtonText = "SKIP FOR NOW",
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}
@Preview
@Composable
fun CreditCoachInterstitialScreenPreviewForAquaCoachWhenACSIsOn() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      shouldShowTitle = true,
      loansMessage = CreditCoachStrings.interstitialLoansMessage,
      primaryButtonText = "GET STARTED",
      secondaryButtonText = "SKIP FOR NOW",
      isAcsOn = true,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}
