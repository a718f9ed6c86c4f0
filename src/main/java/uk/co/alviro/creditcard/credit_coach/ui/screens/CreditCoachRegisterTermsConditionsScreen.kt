/*
 * Draws the credit coach terms and conditions page from a CreditCoachScreenState and reports every
 * user action back through the lambdas it receives, so it keeps no state of its own. A toolbar
 * sits above a scrolling body holding the header, the description and the policy text, whose
 * linked phrases come from state.tCsLinks. Below the body, Decline and Accept buttons appear only
 * while isUserRegistered is false. An error dialog is added when isErrorDialogVisible is true. Two
 * previews render the unregistered and registered layouts so they can be compared side by side.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import ed.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.HyperlinkText
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Each callback is handed straight to the widget that fires it, so the caller decides what Accept,
 * Decline, back, dismiss or a link tap does. The caller must also change the flags in state for
 * this screen to change.
 */
@Composable
fun CreditCoachRegisterTermsConditionsScreen(
    state: CreditCoachScreenState,
    onBackAction: () -> Unit,
    onAcceptTCs: () -> Unit,
    onDeclineTCs: () -> Unit,
    onDismissTCsError: () -> Unit,
    onOpenPolicyPage: (String) -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    // The padding the Scaffold passes to its content is applied to the Column, so the content
    // keeps clear of any space the Scaffold reserves.
    Scaffold(
        scaffoldState = rememberScaffoldState()
    ) { padding ->

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Toolbar(
                stringResource(CreditCoachStrings.termsConditionsTitle),
                onBackAction
            )

            Divider(startIndent = 1.dp)

            // Weighting the body with 1f gives it only the height left after the toolbar, divider
            // and optional button row. The buttons therefore stay at the bottom while long text
            // scrolls above them.
            ScrollableContent(Modifier.weight(1f)) {

                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 40.dp)
                        .padding(horizontal = 16.dp)
                ) {

                    // This uses the same condition as the button row. Users who are already
                    // registered see the page as read-only text, without the header prompt or the
                    // choice buttons.
                    if (state.isUserRegistered.not()) {
                        Text(
                            text = stringResource(CreditCoachStrings.termsConditionsHeader),
                            fontSize = 16.sp,
                            color = colorResource(CreditCoachColors.textColor),
                            letterSpacing = 0.01.em,
                            modifier = Modifier.padding(
                                vertical = 16.dp
                            ),
                            lineHeight = 25.sp
                        )
                    }

                    Text(
                        text = stringResource(CreditCoachStrings.termsConditionsDescription),
                        fontSize = 12.sp,
                        color = AppColors.textColor,
                        letterSpacing = 0.03.em,
                        modifier = Modifier.padding(
                            top = 8.dp,
                            bottom = 24.dp
                        ),
                        lineHeight = 20.sp
                    )

                    // state.brandName is the format argument of the policies string. The phrases
                    // to link come from state.tCsLinks, and HyperlinkText produces the String that
                    // it hands to onOpenPolicyPage.
                    HyperlinkText(
                        fullText = stringResource(CreditCoachStrings.termsConditionsPolicies, state.brandName),
                        hyperLinks = state.tCsLinks,
                        textStyle = TextStyle(
                            color = AppColors.secondaryTextColor,
                            fontSize = 12.sp,
                            letterSpacing = 0.03.em,
                            lineHeight = 20.sp
                        ),
                        linkTextFontWeight = FontWeight.Bold,
                        onOpenPolicyPage = onOpenPolicyPage,
                        modifier = Modifier.padding(
                            bottom = 24.dp
                        )
                    )
                }
            }

            if (state.isUserRegistered.not()) {

                // Inside the Box, CenterStart and CenterEnd place Decline at the left edge and
                // Accept at the right edge, both inset 48dp from the screen sides.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 48.dp, vertical = 16.dp)
                ) {

                    Button(
                        onClick = onDeclineTCs,
                        modifier = Modifier
                            .testTag(
                                stringResource(CreditCoachStrings.declineButtonTag)
                            )
                            .align(Alignment.CenterStart)
                    ) { Text(text = "Decline") }

                    Button(
                        onClick = onAcceptTCs,
                        modifier = Modifier
                            .testTag(
                                stringResource(CreditCoachStrings.acceptButtonTag)
                            )
                            .align(Alignment.CenterEnd)
                    ) { Text(text = "Accept") }
                }
            }

            // The dialog shows state.errorScreenText under a fixed title. It stays on screen until
            // the caller, through onDismissTCsError or otherwise, sets isErrorDialogVisible back
            // to false.
            if (state.isErrorDialogVisible) {
                ErrorDialog(
                    stringResource(CreditCoachStrings.errorDialogTitle),
                    state.errorScreenText,
                    onDismissTCsError
                )
            }
        }
    }
}

/**
 * This preview shows the unregistered case, with the header and both buttons visible. Every other
 * CreditCoachScreenState field keeps its default value.
 */
@Composable
@Preview
fun CreditCoachRegisterTermsConditionsScreenShowButtonsPreview() {
    CreditCoachRegisterTermsConditionsScreen(
        state = CreditCoachScreenState(
            isUserRegistered = false,
            brandName = "Sample Brand"
        ),
        onBackAction = {},
        onAcceptTCs = {},
        onDeclineTCs = {},
        onDismissTCsError = {},
        onOpenPolicyPage = { }
    )
}

/**
 * This preview shows the registered case, in which the header and button row are hidden, leaving
 * only the description and the policy text under the toolbar.
 */
@Composable
@Preview
fun CreditCoachRegisterTermsConditionsScreenPreview() {
    CreditCoachRegisterTermsConditionsScreen(
        state = CreditCoachScreenState(
            isUserRegistered = true,
            brandName = "Sample Brand"
        ),
        onBackAction = {},
        onAcceptTCs = {},
        onDeclineTCs = {},
        onDismissTCsError = {},
        onOpenPolicyPage = { }
    )
}
