/*
 * Renders the credit coach step details screen as a stateless Compose layout. Every value it shows
 * comes from CreditCoachScreenState, and every user action goes back to the caller as a
 * CreditCoachViewModel.ViewEvent through onEvent. A fixed toolbar sits above a scrolling stack of
 * a step header, three accordions and a help footer, linked by six focus requesters so focus moves
 * through them in that order. Which accordion is open depends only on state.selectedCardId, so an
 * expansion change appears only after the view model updates the state. The preview functions at
 * the end feed the screen sample states from buildPreviewState and discard all events.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import support.RegionalFormats
import java.math.BigDecimal
import java.util.Currency
import money.CurrencyAmount
import navigation.DeepLinkAction
import theme.AppColors
import typography.AppTypography
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.dataclasses.DeepLinkType
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCStepHeader
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.footers.HelpFooter
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun CreditCoachStepsDetailsScreen(
    state: CreditCoachScreenState,
    onEvent: (CreditCoachViewModel.ViewEvent) -> Unit
) {
    // The context is read here because LocalContext can only be read during composition, while the
    // accordion button callback that needs it runs later, outside composition.
    val context = LocalContext.current
    // Explicit focus order: toolbar -> header -> three accordions -> help footer
    val (
        first,
        second,
        third,
        fourth,
        fifth,
        sixth
    ) = remember { FocusRequester.createRefs() }

    // Keyed on Unit, this effect runs once when the screen enters composition and not on
    // recompositions, so the screen-view event is sent once per appearance. Keying it on a state
    // value would send it again each time that value changed.
    LaunchedEffect(Unit) {
        onEvent(CreditCoachViewModel.ViewEvent.OnACSDetailsScreenView)
    }

    Column(
        modifier = Modifier
            .background(AppColors.background())
            .fillMaxSize()
            .semantics(mergeDescendants = true) {}
    ) {

        // The toolbar's back action only reports OnCCSDetailsBack and leaves the actual navigation
        // to whoever handles the event.
        Toolbar(
            title = stringResource(CreditCoachStrings.stepsDetailsTitle),
            action = { onEvent(CreditCoachViewModel.ViewEvent.OnCCSDetailsBack) },
            modifier = Modifier
                .focusTarget()
                .focusGroup()
                .focusRequester(first)
                .focusProperties {
                    // Previous and up point back at the toolbar itself, so moving backwards or
                    // upwards from the first element leaves focus where it is. Next and down both
                    // lead to the header.
                    previous = first
                    next = second
                    down = second
                    up = first
                }
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                }
        )

        // Everything from the header to the help footer sits inside ScrollableContent, while the
        // toolbar is placed outside it in the Column.
        ScrollableContent {
            // The header gets the expiry text, the call to action, the pill value as the remaining
            // days and the drawable id, all taken straight from the state.
            CCStepHeader(
                expiryAt = state.expiryAt,
                callToAction = state.callToAction,
                remainingDaysValue = state.pill,
                drawableId = state.stepsDetailsDrawableId,
                modifier = Modifier
                    .focusRequester(second)
                    .focusProperties {
                        // The header links back to the toolbar and forward to the first accordion,
                        // continuing the chain that starts on the toolbar.
                        previous = first
                        next = third
                    }
                    .semantics {
                        isTraversalGroup = true
                    }
            )

            // Only this first accordion has a button. Its text is null when stepsDetailCTAData is
            // null or its get() gives null; otherwise that id is resolved with stringResource. A
            // click sends OnStepDetailCTAClicked with the context captured above. The accordion is
            // open only when selectedCardId is 1. Opening it sends OnNewCardExpanded(1), and any
            // open or close also sends OnWhatStateChange with the new flag.
            ExpandableCollapsibleView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(third)
                    .focusProperties {
                        // The top padding is applied after the focus modifiers, so it lies inside
                        // this accordion's focusable bounds, unlike the horizontal padding applied
                        // before them.
                        previous = second
                        next = fourth
                    }
                    .padding(top = 16.dp)
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                    }
                    .testTag("ExpandableCollapsibleView1"),
                title = stringResource(CreditCoachStrings.firstAccordionTitle),
                body = state.detail,
                shape = RoundedCornerShape(8.dp),
                isCardExpanded = state.selectedCardId == 1,
                titleStyle = AppTypography.accordionTitle(),
                onCardExpanded = { onEvent(CreditCoachViewModel.ViewEvent.OnNewCardExpanded(1)) },
                onCardStateChange = { isExpanded ->
                    onEvent(CreditCoachViewModel.ViewEvent.OnWhatStateChange(isExpanded))
                },
                buttonText = state.stepsDetailCTAData?.let { action -> action.get()?.let { stringResource(it) } },
                buttonAction = { onEvent(CreditCoachViewModel.ViewEvent.OnStepDetailCTAClicked(context)) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The second accordion shows state.reason and has no button. It is open only when
            // selectedCardId is 2, and it reports OnNewCardExpanded(2) and OnWhyStateChange.
            ExpandableCollapsibleView(
                modifier = Modifier
                    .focusRequester(fourth)
                    .focusProperties {
                        previous = third
                        next = fifth
                    }
                    .padding(horizontal = 16.dp)
                    .semantics {
                        isTraversalGroup = true
                    }
                    .testTag("ExpandableCollapsibleView2"),
                title = stringResource(CreditCoachStrings.secondAccordionTitle),
                body = state.reason,
                shape = RoundedCornerShape(8.dp),
                isCardExpanded = state.selectedCardId == 2,
                titleStyle = AppTypography.accordionTitle(),
                onCardExpanded = { onEvent(CreditCoachViewModel.ViewEvent.OnNewCardExpanded(2)) },
                onCardStateChange = { isExpanded ->
                    onEvent(CreditCoachViewModel.ViewEvent.OnWhyStateChange(isExpanded))
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The body of the third accordion is a fixed string resource rather than state, so it
            // is the same for every step. It is open only when selectedCardId is 3, and it reports
            // OnNewCardExpanded(3) and OnHowStateChange.
            ExpandableCollapsibleView(
                modifier = Modifier
                    .focusRequester(fifth)
                    .focusProperties {
                        previous = fourth
                        // The fifth element's next link is what leads focus into the footer. The
                        // footer sets no focus properties of its own.
                        next = sixth
                    }
                    .padding(horizontal = 16.dp)
                    .semantics {
                        isTraversalGroup = true
                    }
                    .testTag("ExpandableCollapsibleView3"),
                title = stringResource(CreditCoachStrings.thirdAccordionTitle),
                body = stringResource(CreditCoachStrings.thirdAccordionDescription),
                shape = RoundedCornerShape(8.dp),
                isCardExpanded = state.selectedCardId == 3,
                titleStyle = AppTypography.accordionTitle(),
                onCardExpanded = { onEvent(CreditCoachViewModel.ViewEvent.OnNewCardExpanded(3)) },
                onCardStateChange = { isExpanded ->
                    onEvent(CreditCoachViewModel.ViewEvent.OnHowStateChange(isExpanded))
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            HelpFooter(
                modifier = Modifier
                    .focusRequester(sixth)
                    .semantics {
                        isTraversalGroup = true
                    }
            ) {
                // The footer's trailing lambda is its click action, and it only sends
                // OnCCSDetailsFAQs.
                onEvent(CreditCoachViewModel.ViewEvent.OnCCSDetailsFAQs)
            }
        }
    }
}

/**
 * The five previews that follow differ only in the header drawable passed to buildPreviewState.
 * They keep no call-to-action data and leave card 1 open.
 */
@Preview(showBackground = true)
@Composable
fun CCStepsDetailsScreenTypeCashPreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            CreditCoachDrawables.typeCash
        ),
        onEvent = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CCStepsDetailsScreenCreditEducationTypePreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            CreditCoachDrawables.creditEducation
        ),
        onEvent = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CCStepsDetailsScreenPaymentTypePreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            CreditCoachDrawables.payment
        ),
        onEvent = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CCStepsDetailsScreenNotUpToDateTypePreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            CreditCoachDrawables.notUpToDate
        ),
        onEvent = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CCStepsDetailsScreenReviewUsTypePreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            CreditCoachDrawables.reviewUs
        ),
        onEvent = {}
    )
}

/**
 * With all defaults this preview uses the default step drawable and no call-to-action data, so the
 * open first accordion shows no button.
 */
@Preview(showBackground = true)
@Composable
fun CreditCoachStepsDetailsScreenPreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(),
        onEvent = {}
    )
}

/**
 * Passing a DeepLinkAction fills stepsDetailCTAData, and stepNumber keeps its default of 1, so the
 * first accordion is open and shows a button labelled from that action.
 */
@Preview(showBackground = true)
@Composable
fun CreditCoachStepsDetailsScreenForExpandedAccordionWithButtonPreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            drawableId = DeepLinkAction("I026", CreditCoachStrings.makePaymentLabel, "payments-and-transfers/make-a-payment", DeepLinkType.INTERNAL)
        ),
        onEvent = {}
    )
}

/**
 * The same action with stepNumber 3 makes selectedCardId 3, so the first accordion holding the
 * button is closed and the third is open.
 */
@Preview(showBackground = true)
@Composable
fun CreditCoachStepsDetailsScreenForCollapsedAccordionWithButtonPreview() {
    CreditCoachStepsDetailsScreen(
        state = buildPreviewState(
            drawableId = DeepLinkAction("I026", CreditCoachStrings.makePaymentLabel, "payments-and-transfers/make-a-payment", DeepLinkType.INTERNAL),
            stepNumber = 3
        ),
        onEvent = {}
    )
}

/**
 * The drawable parameter feeds stepsDetailsDrawableId, drawableId feeds stepsDetailCTAData, and
 * stepNumber becomes selectedCardId, which decides the open accordion.
 */
private fun buildPreviewState(
    drawable: Int = CreditCoachDrawables.defaultStep,
    drawableId: DeepLinkAction? = null,
    stepNumber: Int = 1
): CreditCoachScreenState {
    // Payment amount shown with the currency symbol of the current locale
    val currencyAmount = CurrencyAmount(Currency.getInstance("GBP"), BigDecimal.valueOf(12.24))
    // The symbol comes from RegionalFormats.locale and is joined to the BigDecimal text. For
    // example, a locale that renders the pound as £ gives £12.24.
    val paymentAmount = currencyAmount.currency.getSymbol(RegionalFormats.locale) + currencyAmount.amount
    // The replace calls bind more tightly than +, so they act only on the second literal. Every
    // placeholder must therefore stay in that literal to be filled in.
    val detail = "Increase your current Payment Requested Direct Debit by 123. This means that you'll pay a variable amount on top of your contractual minimum payment each month, depending on your balance. " +
        "You can only do this between {timestamps.startAt} and {timestamps.expiryAt}. See payment {payment}"
            .replace("{timestamps.startAt}", "04 June 2023")
            .replace("{timestamps.expiryAt}", "22 September 2023")
            .replace("{payment}", paymentAmount)
    // The startAt and expiryAt values repeat the strings substituted into detail above, so the two
    // must be changed together to keep the preview consistent.
    return CreditCoachScreenState(
        startAt = "04 June 2023",
        expiryAt = "22 September 2023",
        reason = "Lenders see customers who use all or most of their credit limit as higher-risk.",
        detail = detail,
        payment = paymentAmount,
        selectedCardId = stepNumber,
        callToAction = "Check your credit report isn\u2019t holding you back",
        overview = "Credit reports can contain mistakes. So, this month, it\u2019s time to give yours a check-up.",
        stepsDetailsDrawableId = drawable,
        stepsDetailCTAData = drawableId
    )
}
