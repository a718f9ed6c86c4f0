/*
 * Chooses the Credit Coach steps screen's content from the state's steps result. Loading shows a
 * generating message. Empty shows an unavailable message and reports an error-screen view. Error
 * shows a spinner. Success shows a scrollable welcome card, level progress bar, current step card
 * and levels section. All data arrives in one CreditCoachScreenState and every user event leaves
 * through lambdas the caller supplies, so the screen keeps no state of its own.
 * StepsLandingDefault wraps the screen in the library theme with no-op callbacks, and the
 * parameterless functions each build a fixed state for it.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCLevelProgressBar
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCLevelsSection
import uk.co.alviro.creditcard.credit_coach.ui.composables.StepCard
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Draws purely from state. actionOnFindOutMore goes to the step card, onWelcomeStateChange to the
 * welcome card and onOtherLevelSelected to the levels section, while the two screen-view callbacks
 * are fired from effects.
 */
@Composable
fun CreditCoachStepsScreen(
    state: CreditCoachScreenState,
    actionOnFindOutMore: () -> Unit,
    onACSMainScreenView: () -> Unit,
    onACSErrorScreenView: () -> Unit,
    onWelcomeStateChange: (Boolean) -> Unit,
    onOtherLevelSelected: () -> Unit,
) {
    // The warning composables emit bare Image and Text calls, so this column is what stacks them
    // vertically and centres them on the white background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only stepsResult decides the branch; the step-card, pill and level fields of the state
        // are read only in the success branch.
        when (state.stepsResult) {
            is CreditCoachScreenState.StepsResult.LoadingStepsResult -> {
                StepsGeneratingWarning()
            }

            is CreditCoachScreenState.StepsResult.EmptyStepsResult -> {
                StepsUnavailableWarning()
                // Keyed on Unit, the effect runs once each time the empty branch enters
                // composition, not on every recomposition; leaving the branch and returning to it
                // fires the callback again.
                LaunchedEffect(Unit) {
                    onACSErrorScreenView()
                }
            }

            is CreditCoachScreenState.StepsResult.ErrorStepsResult -> {
                // An error result shows the library's full-screen spinner rather than a message.
                FullScreenLoadingSpinner(0f)
            }

            is CreditCoachScreenState.StepsResult.SuccessStepsResult -> {
                // Everything in the success branch scrolls together; only the first column gets
                // the coach background colour, and CCLevelsSection sits below it outside that
                // background.
                ScrollableContent(contentAlignment = Alignment.CenterHorizontally) {
                    Column(
                        modifier = Modifier
                            .background(colorResource(CreditCoachColors.background))
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The welcome card is active only while hasUserVisitedCCSteps is false,
                        // e.g. false gives isActive = true. Its state changes go straight to
                        // onWelcomeStateChange, so any record of them is up to the caller.
                        ExpandableCollapsibleView(
                            title = stringResource(CreditCoachStrings.welcome_popup_title),
                            subTitle = stringResource(CreditCoachStrings.welcome_popup_subtitle),
                            body = stringResource(CreditCoachStrings.welcome_popup_text),
                            shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                            isActive = !state.hasUserVisitedCCSteps,
                            onCardStateChange = onWelcomeStateChange,
                        )
                        // The progress bar and the levels section both read userCurrentLevel, so
                        // they always show the same level.
                        CCLevelProgressBar(
                            level = state.userCurrentLevel,
                        )
                        // Title, pill, subtitle and CTA flag pass through unchanged from the
                        // state, and the find-out-more action is handed to the card untouched.
                        StepCard(
                            title = state.stepCardTitle,
                            pill = state.pill,
                            subtitle = state.stepCardSubTitle,
                            isCTANeeded = state.isStepCardCtaNeeded,
                            actionOnFindOutMore = actionOnFindOutMore,
                        )
                    }
                    CCLevelsSection(
                        userLevel = state.userCurrentLevel,
                        onOtherLevelSelected = onOtherLevelSelected
                    )
                }
                // Same once-per-entry rule as the empty branch: onACSMainScreenView fires when the
                // success content first composes, not on later recompositions.
                LaunchedEffect(Unit) {
                    onACSMainScreenView()
                }
            }

            else -> {}
        }
    }
}


/**
 * Shows an image followed by a centred title and body text, relying on the caller's column for
 * stacking.
 */
@Composable
fun StepsUnavailableWarning() {
    // The two padding calls add up: 200dp above, 24dp below and 16dp on each side of the image.
    Image(
        painter = painterResource(CreditCoachDrawables.unavailable),
        contentDescription = stringResource(CreditCoachStrings.content_steps_unavailable),
        modifier = Modifier
            .padding(bottom = 24.dp, top = 200.dp)
            .padding(horizontal = 16.dp),
    )
    Text(
        text = stringResource(CreditCoachStrings.steps_unavailable_title),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.h6.copy(textAlign = TextAlign.Center),
    )
    Text(
        text = stringResource(CreditCoachStrings.steps_unavailable_text),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
    )
}

/**
 * Sets only stepsResult, so every other field takes the state's defaults.
 */
@Composable
fun CreditCoachStepsUnavailable() {
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.EmptyStepsResult
        )
    )
}

@Composable
fun StepsGeneratingWarning() {
    // Padding is applied before size, so the image itself is a 248dp square with the padding
    // outside it: 280dp wide overall (16 + 248 + 16) and 312dp tall (40 + 248 + 24).
    Image(
        painter = painterResource(CreditCoachDrawables.generating),
        contentDescription = stringResource(CreditCoachStrings.content_generating),
        modifier = Modifier
            .padding(bottom = 24.dp, top = 40.dp)
            .padding(horizontal = 16.dp)
            .size(248.dp),
    )
    // Title and body use the same h6 and body2 centred styles and paddings as the unavailable
    // message.
    Text(
        text = stringResource(CreditCoachStrings.steps_generating_title),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.h6.copy(textAlign = TextAlign.Center),
    )
    Text(
        text = stringResource(CreditCoachStrings.steps_generating_text),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
    )
}

@Composable
fun CreditCoachStepsGenerating() {
    // This renders the steps screen with a loading result, which shows the generating warning.
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult
        )
    )
}

/**
 * Supplies the theme and no-op lambdas so a fixed state can render the screen without a real
 * caller; every sample function below routes through here.
 */
@Composable
fun StepsLandingDefault(state: CreditCoachScreenState) {
    ComposableTheme(
        themeFor()
    ) {
        // Named arguments let the callbacks appear in a different order from the declaration
        // without changing which parameter each fills.
        CreditCoachStepsScreen(
            state = state,
            actionOnFindOutMore = { },
            onACSErrorScreenView = { },
            onACSMainScreenView = { },
            onWelcomeStateChange = { },
            onOtherLevelSelected = { },
        )
    }
}

/**
 * Unlike the other samples, this one also sets isLevelActive, alongside a CTA and no pill.
 */
@Composable
fun CreditCoachStepsLevel1() {
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023",
            pill = CreditCoachScreenState.CreditCoachPill.NoPill,
            isStepCardCtaNeeded = true,
            userCurrentLevel = 1,
            isLevelActive = true,
        )
    )
}

/**
 * isStepCardCtaNeeded is left out, so it keeps the state's default.
 */
@Composable
fun StepsNoPill() {
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = "Your next step is coming soon",
            stepCardSubTitle = "Meanwhile, keep moving forward with the help of our credit-building tools. Find them in the \u2018credit score\u2019 tab.",
            pill = CreditCoachScreenState.CreditCoachPill.NoPill,
            userCurrentLevel = 1,
        )
    )
}

@Composable
fun StepsPositivePill() {
    // PositivePill carries its own label text, here "New step".
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023",
            pill = CreditCoachScreenState.CreditCoachPill.PositivePill("New step"),
            isStepCardCtaNeeded = true,
            userCurrentLevel = 1,
        )
    )
}

@Composable
fun StepsNegativePill() {
    // NegativePill likewise carries its label, here a countdown text.
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023",
            pill = CreditCoachScreenState.CreditCoachPill.NegativePill("4 days left"),
            isStepCardCtaNeeded = true,
            userCurrentLevel = 1,
        )
    )
}

@Composable
fun StepsCTA() {
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023",
            pill = CreditCoachScreenState.CreditCoachPill.NoPill,
            isStepCardCtaNeeded = true,
            userCurrentLevel = 1,
        )
    )
}

@Composable
fun StepsCompletedPill() {
    // The state is built with stringResource, which is only allowed because this function is
    // itself composable; the strings are resolved on each composition.
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = stringResource(CreditCoachStrings.stepCardTitle),
            stepCardSubTitle = stringResource(CreditCoachStrings.stepCardSubtitle),
            pill = CreditCoachScreenState.CreditCoachPill.NeutralPill(stringResource(CreditCoachStrings.completedPillText)),
            isStepCardCtaNeeded = true,
            userCurrentLevel = 1,
        )
    )
}

@Composable
fun StepsUnAvailablePill() {
    // Title and subtitle come from the unavailable-pill strings, while the pill itself is NoPill
    // and the CTA flag keeps its default.
    StepsLandingDefault(
        CreditCoachScreenState(
            stepsResult = CreditCoachScreenState.StepsResult.LoadingStepsResult,
            stepCardTitle = stringResource(CreditCoachStrings.unavailablePillText),
            stepCardSubTitle = stringResource(CreditCoachStrings.unavailablePillDescription),
            pill = CreditCoachScreenState.CreditCoachPill.NoPill,
            userCurrentLevel = 1,
        )
    )
}
