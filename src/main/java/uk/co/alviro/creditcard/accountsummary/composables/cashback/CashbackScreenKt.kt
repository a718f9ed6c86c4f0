/*
 * Shows a cashback summary from a CashbackState using Jetpack Compose. CashbackRoute starts a data
 * fetch while the data is incomplete and no error is flagged. It also reads the current Context
 * and hands CashbackScreen a FAQ callback already bound to that Context. CashbackScreen keeps two
 * local flags: one opens an info dialog from the toolbar's info icon, and the other mirrors
 * state.showError to show an error dialog. While state.loading is true, every amount row shows a
 * placeholder balance string instead of its value.
 */
package uk.co.alviro.creditcard.accountsummary.composables.cashback

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackState
import uk.co.alviro.creditcard.accountsummary.composables.BreakdownSubsection
import uk.co.alviro.creditcard.accountsummary.composables.InformationRow
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable fun CashbackRoute(
  state: CashbackState,
  fetchData: () -> Unit,
  onClose: () -> Unit,
  onFaqClick: (Context) -> Unit
) {
  // The check runs again on every recomposition. LaunchedEffect keyed on Unit fetches once each
  // time it enters composition. If the data finishes loading or showError turns true, the effect
  // leaves composition, so no further fetch starts.
  if (!state.isEverythingLoaded && !state.showError) {
    LaunchedEffect(Unit) {
      fetchData()
    }
  }

  // The Context is read here during composition because a click handler cannot read LocalContext.
  // The lambda below captures it for later clicks.
  val context = LocalContext.current

  CashbackScreen(
    state = state,
    onClose = onClose,
    onFaqClick = { onFaqClick(context) }
  )
}

@Composable fun CashbackScreen(
  state: CashbackState,
  onClose: () -> Unit,
  onFaqClick: () -> Unit
) {
  // This uses remember without keys, so the flag survives recomposition. It is lost when the
  // screen leaves composition, because it is not saveable state.
  val showInfoDialog = remember { mutableStateOf(false) }
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      CashbackToolbar(
        onClose = onClose,
        onInfoIconClick = { showInfoDialog.value = true }
      )
    },
    content = {
      if (showInfoDialog.value) {
        ThemeAlertDialog(
          title = stringResource(id = StringIds.CASHBACK_TITLE),
          body = stringResource(id = StringIds.CASHBACK_INFORMATION),
          negativeButtonText = stringResource(id = StringIds.CASHBACK_CLOSE),
          onNegativeButton = { showInfoDialog.value = false }
        )
      }
      Column(
        Modifier
          .padding(it)
          .fillMaxSize()
          .background(colorOne)
          .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        // These titles are resolved once per recomposition and then captured by the row lambdas
        // below.
        val earnedText = stringResource(id = StringIds.CASHBACK_EARNED_SINCE_LAST_STATEMENT)
        val carryOverText = stringResource(id = StringIds.CASHBACK_CARRIED_OVER)
        val totalCardBackText = stringResource(id = StringIds.CASHBACK_TOTAL_AVAILABLE_TO_REDEEM)
        // Each list element is a composable lambda rather than plain data, so every row decides
        // for itself whether to show the placeholder or a loaded amount.
        BreakdownSubsection(
          modifier = Modifier.padding(top = 24.dp),
          breakdownList = listOf<@Composable () -> Unit>({
            // With loading true, the row shows the DASHBOARD_PLACEHOLDER_BALANCE string. With
            // loading false, it shows state.earnedSinceLastStatement as given, with no further
            // formatting.
            InformationRow(
              modifier = Modifier.padding(16.dp),
              title = earnedText,
              value = if (state.loading) stringResource(id = StringIds.DASHBOARD_PLACEHOLDER_BALANCE) else state.earnedSinceLastStatement
            )
          }, {
            InformationRow(
              modifier = Modifier.padding(16.dp),
              title = carryOverText,
              value = if (state.loading) stringResource(id = StringIds.DASHBOARD_PLACEHOLDER_BALANCE) else state.carriedOver
            )
          })
        )

        // The total sits in its own subsection, separated by 16dp from the two breakdown rows
        // above it.
        BreakdownSubsection(
          modifier = Modifier.padding(bottom = 8.dp, top = 16.dp),
          breakdownList = listOf<@Composable () -> Unit>({
            InformationRow(
              modifier = Modifier.padding(16.dp),
              title = totalCardBackText,
              value = if (state.loading) stringResource(id = StringIds.DASHBOARD_PLACEHOLDER_BALANCE) else state.totalCashback
            )
          })
        )

        HyperlinkButton(
          text = stringResource(id = StringIds.CASHBACK_FAQ),
          onLinkClick = onFaqClick,
          textStyle = MaterialTheme.typography.subtitle1
        )
      }
      val showError = remember(state.showError) { mutableStateOf(state.showError) }
      if (showError.value) {
        // The flag above is keyed on state.showError, so each new value from the state resets it.
        // Dismissing the dialog calls onClose instead of clearing the flag, so the error dialog
        // leaves the screen entirely.
        ThemeAlertDialog(
          title = stringResource(id = StringIds.SHOW_STATEMENT_ERROR_TITLE),
          body = stringResource(id = StringIds.SHOW_STATEMENT_ERROR_BODY),
          negativeButtonText = stringResource(id = StringIds.SHOW_STATEMENT_ERROR_DISMISS),
          onNegativeButton = onClose
        )
      }
    }
  )
}

/**
 * Wraps the screen in the library theme with no-op callbacks so it renders in isolation.
 */
@Preview @Composable fun CashbackScreenPreview(state: CashbackState) {
  ComposableTheme(
    theme = themeFor()
  ) {
    CashbackScreen(
      state = state,
      onClose = {},
      onFaqClick = {},
    )
  }
}

/**
 * Toolbar row with a back button, a title and an info icon. The spacers around the title and icon
 * centre that pair in the width left after the back button.
 */
@Composable
fun CashbackToolbar(
  modifier: Modifier = Modifier,
  onClose: () -> Unit,
  onInfoIconClick: () -> Unit
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The test tags let UI tests find each button.
    IconButton(
      onClick = onClose,
      modifier = Modifier.testTag("Back button"),
      content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    )
    // Both spacers carry weight 1f, so the leftover width is split evenly between them. For
    // example, 100dp spare gives 50dp on each side.
    Spacer(modifier = Modifier.weight(1f))
    Text(
      text = stringResource(id = StringIds.CASHBACK_TITLE),
      modifier = Modifier,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.h4
    )
    IconButton(
      onClick = onInfoIconClick,
      modifier = Modifier.testTag("Info icon"),
      content = { Icon(Icons.Outlined.Info, contentDescription = null) }
    )
    Spacer(modifier = Modifier.weight(1f))
  }
}
