/*
 * Renders the step of an online payment where the user picks how much to pay, using a Hilt view
 * model for state and events. PayOnlineSelectAmountScreen reads the view model's current state,
 * calls onScreenShown once, and handles any pending one-shot action by navigating through the
 * caller's callback or by closing the Activity. It then passes the state to the stateless
 * PayOnlineSelectAmountContent, which shows a spinner, an error dialog or the option list. Every
 * tap goes back as a PaymentEvent through viewModel::onEvent, so the view model changes state and
 * the screen redraws from it. Three previews give the content fixed states, differing only in
 * which direct-debit banner is shown.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.composables

import colors.PaymentsColors
import resources.BannerIcons
import paystrings.PaymentStrings
import styles.BannerColors
import app.payment.option.PayOnlineUiState
import app.payment.option.PaymentEvent as SelectAmountEvent
import app.payment.option.PaymentOption
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionDisplayType
import app.payment.option.SelectedPaymentOption
import uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModel
import uk.co.alviro.library_compose_widgets.composables.banner.Banner
import uk.co.alviro.library_compose_widgets.composables.cards.SelectAmountCard
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel


@Composable
fun PayOnlineSelectAmountScreen(
    onPaymentOptionSelected: (SelectedPaymentOption) -> Unit
) {
    val viewModel = hiltViewModel<PayOnlineSelectAmountViewModel>()
    // remember keeps the same flow object across recompositions, so the view model property is
    // read only once while this composable stays in the composition.
    val uiStateFlow = remember { viewModel.uiStateFlow }
    val uiState = uiStateFlow.value as PayOnlineUiState.SelectAmountUiState
    val localContext = LocalContext.current

    // With the constant key Unit, the effect starts once when the screen enters the composition
    // and is not restarted on recomposition, so onScreenShown is not called again on every redraw.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }

    // A pending action is handled once and then cleared in the view model
    uiState.action?.let { action ->
        viewModel.clearError()
        // The when has no else branch, so it covers both action kinds. viewModel.clearError() runs
        // before either branch, which clears the pending action so it is acted on only once.
        when (action) {
            is PayOnlineUiState.SelectAmountUiState.SelectAmountAction.NavigateWithOption -> {
                // The chosen option goes straight to the caller, and this composable does no
                // navigation of its own.
                onPaymentOptionSelected(action.option)
            }
            // The cast is safe-call guarded, so when the context is not an Activity (for example a
            // wrapped context) the branch does nothing and the screen stays open.
            PayOnlineUiState.SelectAmountUiState.SelectAmountAction.ExitScreen -> {
                (localContext as? Activity)?.finish()
            }
        }
    }

    // Only state and an event callback are passed down, so the content can be drawn without a view
    // model, as the previews below do.
    PayOnlineSelectAmountContent(
        state = uiState,
        onUserEvent = viewModel::onEvent
    )
}

/**
 * The branches are checked in order, so loading wins over error and error wins over the normal
 * layout. For example, isLoading = true with error = true shows only the spinner.
 */
@Composable
fun PayOnlineSelectAmountContent(
    state: PayOnlineUiState.SelectAmountUiState,
    onUserEvent: (SelectAmountEvent) -> Unit
) {
    when {
        state.isLoading -> FullScreenLoadingSpinner(0f)
        state.error -> {
            // The dialog replaces the whole layout instead of sitting on top of it, because the
            // Scaffold is in the else branch. Try again sends OnTryAgainClicked and cancel sends
            // OnCancelErrorClicked, and the view model decides what either one does.
            ThemeAlertDialog(
                modifier = Modifier.testTag("PayOnlineScreen_ErrorDialog"),
                title = stringResource(id = PaymentStrings.errorTitle),
                body = stringResource(id = PaymentStrings.errorMessage),
                positiveButtonText = stringResource(id = PaymentStrings.tryAgainButton),
                negativeButtonText = stringResource(id = PaymentStrings.cancelButton),
                onPositiveButton = { onUserEvent(SelectAmountEvent.OnTryAgainClicked) },
                onNegativeButton = { onUserEvent(SelectAmountEvent.OnCancelErrorClicked) }
            )
        }
        else -> Scaffold(
            backgroundColor = PaymentsColors.background(),
            bottomBar = {
                bottomBar(
                    text = stringResource(id = PaymentStrings.continueButton),
                    enabled = state.ctaEnabled,
                    onAction = {
                        onUserEvent(SelectAmountEvent.OnCtaClicked)
                    }
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .background(PaymentsColors.background()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The context is read inside the Scaffold content so the toolbar's close
                    // action can finish the Activity directly. This skips the view model, unlike
                    // the ExitScreen action path.
                    val context = LocalContext.current
                    Toolbar(
                        title = stringResource(id = PaymentStrings.toolbarTitle),
                        action = {
                            (context as? Activity)?.finish()
                        }
                    )
                    // The scrolling area holds two stacked columns: a white header section (title,
                    // due-date text, optional banner) and a section with the payment options, the
                    // other-amount row and the arrears note.
                    ScrollableContent {
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // header
                            Text(
                                modifier = Modifier
                                    .padding(
                                        top = 16.dp,
                                        bottom = 4.dp
                                    )
                                    .testTag("PayOnlineScreen_Header"),
                                text = stringResource(id = PaymentStrings.headerTitle),
                                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                            )
                            // nextPaymentDueDesc is shown exactly as the state gives it, with no
                            // formatting here.
                            Text(
                                modifier = Modifier
                                    .padding(top = 16.dp, bottom = 24.dp)
                                    .testTag("PayOnlineScreen_next_payment_date"),
                                text = state.nextPaymentDueDesc,
                                style = MaterialTheme.typography.body1
                            )
                            // At most one banner is shown. If both flags are true, only the
                            // out-of-cycle banner appears because of the else-if.
                            if (state.ddOutOfCycleBannerShown) {
                                Banner(
                                    title = stringResource(id = PaymentStrings.outOfCycleBannerTitle),
                                    subTitle = stringResource(id = PaymentStrings.outOfCycleBannerMessage),
                                    iconId = BannerIcons.outOfCycleIcon,
                                    testTag = "PayOnline.SelectAmount.DDOutOfCycleBanner",
                                    iconVerticalAlignment = Alignment.Top,
                                    backgroundColor = BannerColors.outOfCycleBackgroundColor(),
                                    subtitleColor = BannerColors.outOfCycleContentColor()
                                )
                            } else if (state.ddInCycleBannerShown) {
                                // The in-cycle banner passes only a title, with no subtitle or
                                // subtitle colour.
                                Banner(
                                    title = stringResource(id = PaymentStrings.inCycleBannerMessage),
                                    iconId = BannerIcons.inCycleIcon,
                                    testTag = "PayOnline.SelectAmount.DDInCycleBanner",
                                    iconVerticalAlignment = Alignment.Top,
                                    backgroundColor = BannerColors.inCycleBackgroundColor()
                                )
                            }
                        }
                        Column(
                            modifier = Modifier
                                .background(PaymentsColors.background())
                                .padding(bottom = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Cards follow the list order. An empty list shows no cards, but the
                            // other-amount row and arrears text are still drawn. The test tag
                            // inserts uiModel.type, so CURRENT_BALANCE gives
                            // PayOnlineScreen_PaymentOption_CURRENT_BALANCE, and a null type gives
                            // PayOnlineScreen_PaymentOption_null through Kotlin string templating.
                            state.paymentOptions.forEach { uiModel ->
                                SelectAmountCard(
                                    testTag = "PayOnlineScreen_PaymentOption_${uiModel.type}",
                                    amount = uiModel.displayAmount,
                                    description = uiModel.description,
                                    hint = uiModel.expandedDescription,
                                    selected = uiModel.isSelected,
                                    showMoreInfo = uiModel.canShowMoreInfo,
                                    onShowMoreInfo = {
                                        onUserEvent(
                                            SelectAmountEvent.OnLearnMoreClicked(uiModel)
                                        )
                                    },
                                    onSelected = {
                                        onUserEvent(
                                            SelectAmountEvent.OnPaymentOptionSelected(uiModel)
                                        )
                                    },
                                    enabled = uiModel.isEnabled
                                )
                            }
                            // The shape is only used to round the Surface's corners.
                            val shape = RoundedCornerShape(16.dp)
                            // Padding comes before clickable in the modifier chain, so the 16dp
                            // side margins and 32dp top gap are outside the tap area. The
                            // clickable and the alpha both read otherAmountEnabled, so the row
                            // looks dimmed exactly when taps are ignored.
                            Surface(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 32.dp,
                                        end = 16.dp
                                    )
                                    .clickable(
                                        enabled = state.otherAmountEnabled,
                                        onClick = { onUserEvent(SelectAmountEvent.OnPayDifferentAmountClicked) }
                                    )
                                    .alpha(
                                        if (state.otherAmountEnabled) {
                                            // When the row is enabled, it is drawn at the theme's
                                            // normal content opacity.
                                            ContentAlpha.high
                                        } else {
                                            // When disabled, the reduced opacity is the only
                                            // visual sign, because the row still shows the same
                                            // text and chevron.
                                            ContentAlpha.disabled
                                        }
                                    )
                                    .testTag("PayOnlineScreen_PayOtherAmount"),
                                shape = shape,
                                color = Color.White,
                                content = {
                                    Row(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = 16.dp,
                                                vertical = 16.dp
                                            )
                                            .fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // The label fills the start of the row, and SpaceBetween
                                        // pushes the chevron to the far end.
                                        Text(
                                            modifier = Modifier,
                                            text = stringResource(id = PaymentStrings.otherAmountLabel),
                                            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
                                        )
                                        // A null contentDescription marks the chevron as
                                        // decorative, so accessibility services read only the
                                        // label text.
                                        Icon(
                                            modifier = Modifier,
                                            imageVector = Icons.Default.ChevronRight,
                                            contentDescription = null
                                        )
                                    }
                                }
                            )
                            // The arrears note does not depend on any state flag and is drawn
                            // whenever the option list is shown.
                            Text(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .testTag("PayOnlineScreen_PayOnlineArrearsInfo"),
                                text = stringResource(id = PaymentStrings.arrearsInfo),
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }
                }
            }
        )
    }
}

/** The previews' options: one payable option and a direct-debit option. */
private val previewOptions = listOf(
    PaymentOption(999.0, "£999.00", "Pay the full amount now", PaymentOptionDisplayType.CURRENT_BALANCE, "Pay the full amount now", false, true, false, 50),
    PaymentOption(0.0, "", "Direct debit scheduled", null, "Direct debit scheduled", false, false, false, -1)
)

/**
 * Preview state with one payable option and a direct-debit option.
 */
@Preview(
    name = "default"
)
/**
 * Default preview with both banner flags false, so neither banner appears. Fields not passed to
 * SelectAmountUiState, such as ctaEnabled and otherAmountEnabled, take the constructor's defaults.
 */
@Composable
fun PayOnlineHomeContentPreview() {
    // All three previews wrap the content in the same theme, so they differ only in the state they
    // pass in.
    ComposableTheme(
        themeFor(false)
    ) {
        // onUserEvent ignores every event, so taps in the preview change nothing.
        PayOnlineSelectAmountContent(
            state = PayOnlineUiState.SelectAmountUiState(
                isLoading = false,
                error = false,
                action = null,
                paymentOptions = previewOptions,
                ddOutOfCycleBannerShown = false,
                ddInCycleBannerShown = false
            ),
            onUserEvent = {}
        )
    }
}

/**
 * Same options as the default preview, with the out-of-cycle flag set to show its banner with the
 * title, subtitle and custom subtitle colour.
 */
@Preview(
    name = "with out of cycle banner"
)
/**
 * Only ddOutOfCycleBannerShown is true here. If the in-cycle flag were also true, this preview
 * would look the same because of the else-if order.
 */
@Composable
fun PayOnlineDDOutOfCycleBannerPreview() {
    ComposableTheme(
        themeFor(false)
    ) {
        PayOnlineSelectAmountContent(
            state = PayOnlineUiState.SelectAmountUiState(
                isLoading = false,
                error = false,
                action = null,
                paymentOptions = previewOptions,
                ddOutOfCycleBannerShown = true,
                ddInCycleBannerShown = false
            ),
            onUserEvent = {}
        )
    }
}

/**
 * Differs from the out-of-cycle preview in showing the in-cycle banner instead.
 */
@Preview(
    name = "with in cycle banner"
)
/**
 * Only ddInCycleBannerShown is true here, so this is the only preview that reaches the else-if
 * branch.
 */
@Composable
fun PayOnlineDDInCycleBannerPreview() {
    ComposableTheme(
        themeFor(false)
    ) {
        // The options list is shared with the other previews, so changes to previewOptions affect
        // all three.
        PayOnlineSelectAmountContent(
            state = PayOnlineUiState.SelectAmountUiState(
                isLoading = false,
                error = false,
                action = null,
                paymentOptions = previewOptions,
                ddOutOfCycleBannerShown = false,
                ddInCycleBannerShown = true
            ),
            onUserEvent = {}
        )
    }
}
