/*
 * Renders a credit coach interstitial from a CreditCoachScreenState and two callbacks, with a
 * white column holding a scrollable body above a fixed footer. The isFirstInterstitialShown flag
 * picks between two layouts. When false, a toolbar and one description item appear. When true,
 * there is no toolbar and three description items appear. Titles, animation start and screen
 * reader status are read straight from the state, and the skip callback is shared by the toolbar
 * and the footer's second button. Four previews render both flag values.
 */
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
import uk.co.alviro.creditcard.credit_coach.ui.composables.BoxWithIconAndTitle
import uk.co.alviro.creditcard.credit_coach.ui.composables.InterstitialItemWithIcon
import uk.co.alviro.library_compose_widgets.composables.footers.FooterWithButtons
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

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
  // The scaffold's content padding is applied first so the white background and content stay clear
  // of the scaffold's own insets.
  Scaffold(
    scaffoldState = rememberScaffoldState()
  ) { padding ->
    Column(
      modifier = Modifier
        .padding(padding)
        .background(Color.White)
        .fillMaxSize()
    ) {
      // weight(1f) gives the body only the height left over after the footer is measured, so the
      // footer stays pinned at the bottom however long the text is.
      ScrollableContent(Modifier.weight(1f)) {
        Column(
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 40.dp)
        ) {
          // When the flag is false the toolbar is shown, and it is the only place besides the
          // footer that offers the skip action.
          if (!state.isFirstInterstitialShown) {
            // The toolbar reuses onSkipForNowAction, so leaving through the toolbar and through
            // the footer's second button run the same code.
            Toolbar(
              title = stringResource(CreditCoachStrings.interstitialToolbarTitle),
              action = onSkipForNowAction
            )
          }
          // canStartAnimation is passed through untouched, so the state holder decides when the
          // header animation may run.
          BoxWithIconAndTitle(
            canStartAnimation = state.canStartAnimation,
            interstitialTitle = state.interstitialTitle
          )
          Spacer(modifier = Modifier.height(16.dp))
          // Read out by accessibility services as a single item
          Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            // Each description is built the same way: the string resource is wrapped in an
            // AnnotatedString and then passed through its matching append extension. The first
            // item is shown in both layouts.
            InterstitialItemWithIcon(
              textSource = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription1)).appendLoginInterstitialDescription1(),
              isScreenReaderOn = state.isScreenReaderOn
            )
            // Descriptions 2 and 3 appear only when the flag is true, so the merged accessibility
            // group reads three items in that layout and one otherwise.
            if (state.isFirstInterstitialShown) {
              InterstitialItemWithIcon(
                textSource = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription2)).appendLoginInterstitialDescription2(),
                isScreenReaderOn = state.isScreenReaderOn
              )
              InterstitialItemWithIcon(
                textSource = AnnotatedString(stringResource(CreditCoachStrings.loginInterstitialDescription3)).appendLoginInterstitialDescription3(),
                isScreenReaderOn = state.isScreenReaderOn
              )
            }
          }
        }
      }
      // The footer sits outside the scrollable body. Its first button calls onContinueAction and
      // its second calls onSkipForNowAction, with both labels taken from the state.
      FooterWithButtons(
        onFirstButtonAction = onContinueAction,
        onSecondButtonAction = onSkipForNowAction,
        firstButtonTitle = state.interstitialFirstButtonTitle,
        secondButtonTitle = state.interstitialSecondButtonTitle
      )
    }
  }
}

/**
 * Flag false with isTabsView set. This composable never reads isTabsView.
 */
@Preview
@Composable
fun CreditCoachInterstitialSecondScreenPreview() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      isFirstInterstitialShown = false,
      interstitialTitle = CreditCoachStrings.interstitialLoansMessage,
      interstitialFirstButtonTitle = "GET STARTED",
      interstitialSecondButtonTitle = null,
      isTabsView = true,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}

/**
 * Same as the previous preview but with isTabsView left at its default, so it shows the toolbar
 * and a single description.
 */
@Preview
@Composable
fun CreditCoachInterstitialSecondScreenACSIsOffPreview() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      isFirstInterstitialShown = false,
      interstitialTitle = CreditCoachStrings.interstitialLoansMessage,
      interstitialFirstButtonTitle = "GET STARTED",
      interstitialSecondButtonTitle = null,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}

/**
 * Flag true: three descriptions, no toolbar, and both footer titles supplied.
 */
@Preview
@Composable
fun CreditCoachInterstitialScreenPreviewForNewDayBrandsWhenACSIsOff() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      isFirstInterstitialShown = true,
      interstitialTitle = CreditCoachStrings.interstitialLoansMessage,
      interstitialFirstButtonTitle = "GET STARTED",
      interstitialSecondButtonTitle = "SKIP FOR NOW",
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}
/**
 * Flag true as in the previous preview, with isTabsView also set.
 */
@Preview
@Composable
fun CreditCoachInterstitialScreenPreviewForAquaCoachWhenACSIsOn() {
  CreditCoachInterstitialScreen(
    state = CreditCoachScreenState(
      isFirstInterstitialShown = true,
      interstitialTitle = CreditCoachStrings.interstitialLoansMessage,
      interstitialFirstButtonTitle = "GET STARTED",
      interstitialSecondButtonTitle = "SKIP FOR NOW",
      isTabsView = true,
    ),
    onContinueAction = {},
    onSkipForNowAction = {}
  )
}
