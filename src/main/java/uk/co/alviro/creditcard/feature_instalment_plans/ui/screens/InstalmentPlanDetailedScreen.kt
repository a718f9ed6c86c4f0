/*
 * Shows the full details of one instalment plan on a single screen: a toolbar, a scrolling list
 * and an optional cancel footer. The list holds a summary card, six labelled detail rows and an
 * FAQ link. The summary card's icon first targets a larger size and then springs to a smaller one,
 * driven by a remembered flag that is set to false at the end of the composable body. Back, FAQ
 * and cancel actions leave through the callback parameters. The only state the screen keeps is
 * that flag and the list's scroll position. A preview function renders the screen inside the app
 * theme with a sample plan.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.AppColors
import model.InstalmentPlanItem
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanDetailItem
import uk.co.alviro.library_compose_widgets.composables.footers.FooterButtonWithInfoText
import uk.co.alviro.library_compose_widgets.composables.lineitems.lazyColumnLineItemGroup
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Every callback defaults to a no-op, so callers and the preview can leave out any action they
 * don't handle.
 */
@Composable
fun InstalmentPlanDetailScreen(
    instalmentPlan: InstalmentPlanItem,
    onFaqsClickAction: () -> Unit = {},
    onBackAction: () -> Unit = {},
    onCancelPlanClick: (InstalmentPlanItem) -> Unit = {}
) {

    // The flag starts true, so the first composition targets the large icon size. Because it is
    // remembered, once it has been set to false it stays false for as long as this screen remains
    // in the composition.
    val isExpandedState = remember { mutableStateOf(true) }

    // Builds one spoken summary from the plan's name, description and total cost. The info card's
    // clearAndSetSemantics swaps this in for its children's semantics, so screen readers hear this
    // single string instead of the three separate texts.
    val talkBackDesc = stringResource(InstalmentPlansStringResourceIds.planTalkBackDescription,
        stringResource(instalmentPlan.nameResId),
        instalmentPlan.description,
        instalmentPlan.totalCost
    )

    val iconSizeAnimate = animateDpAsState(
        targetValue = (if (isExpandedState.value) 100 else 60).dp,
        animationSpec = spring(
            dampingRatio = 0.35f,
            stiffness = 300f
        )
    )
    val simpleState = rememberLazyListState()
    // Despite its name, this value is only the modifier chain for the outer column. The test tag
    // is what UI tests use to find the screen.
    val scope = Modifier
        .fillMaxSize()
        .background(AppColors.background())
        .testTag("detail screen")
        .clickable(false) { }

    Column(
        modifier = scope,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A plan-supplied toolbar title wins whenever it is non-null. Otherwise the title is
        // formatted from the monthly payment and the remaining amount.
        val toolbarTitle = instalmentPlan.toolbarTitle ?: stringResource(InstalmentPlansStringResourceIds.planToolbarTitle,
            instalmentPlan.monthlyPayment,
            instalmentPlan.remainingAmount
        )

        Toolbar(toolbarTitle, action = onBackAction)

        // weight(1f) gives the list all the height left over after the toolbar and the optional
        // footer. This keeps the footer pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            state = simpleState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {

                Column(
                    modifier = Modifier
                        .testTag("info card")
                        .clearAndSetSemantics { contentDescription = talkBackDesc },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //IMAGE SIZING
                    Box(
                        modifier = Modifier.size(100.dp)
                    ) {

                        // The empty content description adds no label for the image. The parent
                        // card's semantics are replaced by talkBackDesc in any case.
                        Image(
                            painter = painterResource(instalmentPlan.iconRes),
                            modifier = Modifier.padding(16.dp).size(iconSizeAnimate.value).align(Alignment.Center),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    }

                    //TITLE
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Bold),
                        text = instalmentPlan.totalCost,
                        textAlign = TextAlign.Center
                    )
                    // The plan name is a resource id, so it is resolved here. The same lookup is
                    // also done separately for the TalkBack string.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle1,
                        text = stringResource(instalmentPlan.nameResId),
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        style = MaterialTheme.typography.subtitle1,
                        text = instalmentPlan.description,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The six rows are passed as composable lambdas and appear in this order. Only the
            // remaining amount and the total months go through format strings. The monthly
            // payment, interest rate, total cost and description are shown exactly as the plan
            // holds them.
            lazyColumnLineItemGroup(listOf(
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.remainingAmountLabel), stringResource(InstalmentPlansStringResourceIds.remainingAmountValue, instalmentPlan.remainingAmount), InstalmentPlansStringResourceIds.remainingAmountIcon)
                },
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.monthlyPaymentLabel), instalmentPlan.monthlyPayment, InstalmentPlansStringResourceIds.monthlyPaymentIcon)
                },
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.interestRateLabel), instalmentPlan.interestRate, InstalmentPlansStringResourceIds.interestRateIcon)
                },
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.totalCostLabel), instalmentPlan.totalCost, InstalmentPlansStringResourceIds.totalCostIcon)
                },
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.totalMonthsLabel), stringResource(InstalmentPlansStringResourceIds.totalMonthsValue, instalmentPlan.totalMonths), InstalmentPlansStringResourceIds.totalMonthsIcon)
                },
                {
                    PlanDetailItem(stringResource(InstalmentPlansStringResourceIds.descriptionLabel), instalmentPlan.description, InstalmentPlansStringResourceIds.descriptionIcon)
                }
            ), false)
            // The FAQ link is the last list item, so it scrolls with the rows instead of staying
            // fixed.
            item {
                HyperlinkButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    text = stringResource(InstalmentPlansStringResourceIds.faqsLinkText),
                    textStyle = MaterialTheme.typography.body2,
                    onLinkClick = onFaqsClickAction
                )
            }
        }
        // The footer is only composed for cancellable plans. When it is absent, the weighted list
        // above expands to fill its space.
        if (instalmentPlan.isCancellable) {
            FooterButtonWithInfoText(
                infoText = stringResource(InstalmentPlansStringResourceIds.cancelPlanTitle),
                buttonText = stringResource(InstalmentPlansStringResourceIds.cancelPlanButton),
                onCtaClick = {
                    onCancelPlanClick(instalmentPlan)
                }
            )
        }
        // Collapses the icon after the first composition so it animates to its smaller size
        isExpandedState.value = false
    }
}

/**
 * This preview uses the default no-op callbacks and the theme returned by themeFor() with no
 * arguments.
 */
@Preview
@Composable
fun PreviewInstalmentPlanDetailScreen() {
    ComposableTheme(themeFor()) {
        InstalmentPlanDetailScreen(previewConfigInstalmentPlanItem)
    }
}
