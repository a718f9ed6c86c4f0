/*
 * Builds the pay-breakdown screen in Compose from a single PayBreakdownState: a scaffold with a
 * close-icon toolbar, a scrollable breakdown body and a footer holding the pay and direct-debit
 * buttons. Every action belongs to the caller and arrives as a lambda, so the screen only reads
 * state and forwards clicks. The state's flags choose what is shown: isEverythingLoaded enables
 * the footer, loading or loaded shows the body, and showError lays an alert dialog over it. A
 * preview wrapper renders the screen inside the app theme with no-op actions.
 */
package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.DrawableIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun PayBreakdownScreen(
    state: PayBreakdownState,
    onClose: () -> Unit,
    onPayClick: () -> Unit,
    onSetUpDDClick: () -> Unit,
    onInstalmentPlanClick: () -> Unit,
    onCMPLearnMoreClick: () -> Unit,
    onTryAgain: () -> Unit
) {
    // The footer's enabled flag is isEverythingLoaded alone, so while loading is true the buttons
    // stay disabled even though the body is already visible.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                title = "",
                action = onClose,
                idRes = DrawableIds.close
            )
        },
        bottomBar = {
            PayBreakdownFooter(
                onPayClick = onPayClick,
                onSetUpDDClick = onSetUpDDClick,
                enabled = state.isEverythingLoaded
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(ColorIds.background))
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                // The breakdown is drawn during loading as well as after it, so PayBreakdown
                // receives state that may still be partial. When neither flag is true, for example
                // once a load has failed, the body stays empty and only the dialog can appear.
                if (state.loading || state.isEverythingLoaded) {
                    PayBreakdown(
                        state = state,
                        onInstalmentPlanClick = onInstalmentPlanClick,
                        onCMPLearnMoreClick = onCMPLearnMoreClick
                    )
                }

                // This check is separate from the one above, so the dialog can overlay a visible
                // breakdown. Try again calls onTryAgain, and Close reuses onClose, so dismissing
                // the error leaves the screen the same way as the toolbar icon does.
                if (state.showError) {
                    ThemeAlertDialog(
                        title = stringResource(StringIds.errorTitle),
                        body = stringResource(StringIds.errorMessage),
                        positiveButtonText = stringResource(StringIds.tryAgain),
                        negativeButtonText = stringResource(StringIds.close),
                        onPositiveButton = onTryAgain,
                        onNegativeButton = onClose
                    )
                }
            }
        }
    )
}

/**
 * The enabled default is true, so callers other than PayBreakdownScreen get active buttons unless
 * they pass the flag. One flag drives both buttons, so they are always enabled or disabled
 * together.
 */
@Composable
fun PayBreakdownFooter(
    modifier: Modifier = Modifier,
    onPayClick: () -> Unit,
    onSetUpDDClick: () -> Unit,
    enabled: Boolean = true
) {
    // The Surface clips to a shape rounded only at the top corners, 12.dp each, so the footer
    // reads as a sheet rising from the bottom edge.
    Surface(
        modifier
            .fillMaxWidth()
            .background(colorResource(ColorIds.background)),
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The primary button has horizontal padding only, while the secondary below adds 16.dp
            // on every side. That gives the single 16.dp gap between the two buttons.
            PrimaryButton(
                text = stringResource(StringIds.payButton),
                onClickAction = onPayClick,
                enabled = enabled,
                paddingValues = PaddingValues(horizontal = 16.dp)
            )
            SecondaryButton(
                text = stringResource(StringIds.setUpDirectDebitButton),
                onClickAction = onSetUpDDClick,
                enabled = enabled,
                paddingValues = PaddingValues(16.dp)
            )
        }
    }
}

@Composable
fun PayBreakdownScreenPreview(
    state: PayBreakdownState
) {
    // themeFor() is called with no arguments, so the preview relies entirely on its defaults.
    ComposableTheme(theme = themeFor()) {
        PayBreakdownScreen(
            state = state,
            onClose = {},
            onPayClick = {},
            onSetUpDDClick = {},
            onInstalmentPlanClick = {},
            onCMPLearnMoreClick = {},
            onTryAgain = {}
        )
    }
}
