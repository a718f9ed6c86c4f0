/*
 * Draws the direct debit statement balance screen, where the user ticks a mandate consent and
 * confirms, along with Compose previews of it. The screen keeps no state of its own: everything it
 * shows comes from DirectDebitScreenState, and taps go back out through callbacks. The checkbox
 * and button only change once the caller supplies a new state with isConsent updated after
 * onConsentChecked fires. The layout is a toolbar, then a scrolling body, then a fixed bottom
 * panel holding the button.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import colors.PaymentsColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Stateless screen: toggling the checkbox does nothing visible by itself, because both
 * ConsentCheck.checked and PrimaryButton.enabled read state.isConsent.
 */
@Composable
fun DDStatementBalanceScreen(
    state: DirectDebitScreenState,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    // Fills the whole screen so that the weighted scroll area below can claim whatever height the
    // toolbar and button panel leave.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PaymentsColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The back arrow is wired straight to onBackAction with no state check.
        Toolbar(
            title = stringResource(DirectDebitStrings.DditStatementBalanceTopScreenTitle),
            action = onBackAction,
        )

        // weight(1f) gives the scroll area only the space left over, which keeps the button panel
        // on screen however long the text is. Inside it, the mandate text is built by formatting
        // DditEligibilityDDDMandate with a second string whose resource comes from
        // DirectDebitLayout.selectLabelRes(isOwnBrand), so the wording changes with the brand.
        ScrollableContent(Modifier.weight(1f)) {
            // DD title, body, footnote & mandate checkbox
            DDScreenBody(
                title = stringResource(DirectDebitStrings.DditStatementBalanceTitle),
                subtitle = stringResource(DirectDebitStrings.DditStatementBalanceBody),
            )
            // isFullStatementScreenOpened is always true on this screen, and the collection days
            // come from fullStatementBalanceDays.
            DDFootnote(
                isOwnBrand = state.isOwnBrand,
                showDDBannerInStatementBalance = state.isShowDDBannerInStatementBalance,
                ddCollectionDays = state.fullStatementBalanceDays,
                isFullStatementScreenOpened = true,
            )
            // standard mandate text
            ConsentCheck(
                text = stringResource(
                    DirectDebitStrings.DditEligibilityDDDMandate,
                    stringResource(
                        DirectDebitLayout.selectLabelRes(state.isOwnBrand)
                    )
                ),
                checked = state.isConsent,
                onConsentChecked = { onConsentChecked() },
            )
            // Divider and spacer close off the scrolled content under the consent checkbox.
            Divider()
            Spacer(modifier = Modifier.height(50.dp))
        }

        // The panel sits outside the scroll area, so it stays visible. Only its top corners are
        // rounded, since the bottom edge meets the screen edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
                ),
        ) {
            // confirm button
            PrimaryButton(
                text = stringResource(DirectDebitStrings.DditEligibilityDDDConfirm),
                enabled = state.isConsent,
                onClickAction = onContinueAction,
            )
        }
    }
}


/**
 * Other brand (isOwnBrand false) with no consent, so the confirm button shows disabled. The two
 * trailing lambdas fill onContinueAction and onBackAction by position.
 */
@Preview
@Composable
fun DDStatementPaymentScreenInitialMOBrand() {
    // Local composable so the screen can be passed as content to ComposableTheme below.
    @Composable
    fun previewComposable() {
        DDStatementBalanceScreen(
            DirectDebitScreenState(
                isOwnBrand = false,
                isShowDDBannerInStatementBalance = false
            ),
            onConsentChecked = {},
            {},
            {})
    }

    // Previews are wrapped in the app theme so PaymentsColors and the widgets render as they do at
    // runtime.
    ComposableTheme(themeFor(), { previewComposable() })

}

/**
 * Same brand with isConsent true: the checkbox is ticked and the confirm button is enabled.
 */
@Preview
@Composable
fun DDStatementPaymentScreenConsentMOBrand() {
    @Composable
    fun previewComposable() {
        DDStatementBalanceScreen(
            DirectDebitScreenState(
                isOwnBrand = false,
                isShowDDBannerInStatementBalance = false,
                isConsent = true
            ),
            onConsentChecked = {},
            {},
            {})
    }

    ComposableTheme(themeFor(), { previewComposable() })

}


/**
 * Own brand with no consent, showing the label picked by selectLabelRes(true) inside the mandate
 * text.
 */
@Preview
@Composable
fun DDStatementPaymentScreenInitialD2CBrand() {
    @Composable
    fun previewComposable() {
        DDStatementBalanceScreen(
            DirectDebitScreenState(
                isOwnBrand = true,
                isShowDDBannerInStatementBalance = false
            ),
            onConsentChecked = {},
            {},
            {})
    }

    ComposableTheme(themeFor(), { previewComposable() })

}

/**
 * Own brand with consent given, so the button is enabled.
 */
@Preview
@Composable
fun DDStatementPaymentScreenConsentD2CBrand() {
    @Composable
    fun previewComposable() {
        DDStatementBalanceScreen(
            DirectDebitScreenState(
                isOwnBrand = true,
                isShowDDBannerInStatementBalance = false,
                isConsent = true
            ),
            onConsentChecked = {},
            {},
            {})
    }

    ComposableTheme(themeFor(), { previewComposable() })

}


/**
 * Uses the same inputs as the own-brand consent preview above.
 */
@Preview
@Composable
fun DDStatementPaymentScreenBrand() {
    @Composable
    fun previewComposable() {
        DDStatementBalanceScreen(
            DirectDebitScreenState(
                isOwnBrand = true,
                isShowDDBannerInStatementBalance = false,
                isConsent = true
            ),
            onConsentChecked = {},
            {},
            {})
    }

    ComposableTheme(themeFor(), { previewComposable() })

}
