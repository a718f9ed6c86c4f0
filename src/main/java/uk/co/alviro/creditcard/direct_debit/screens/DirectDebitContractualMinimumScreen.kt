/*
 * Draws the contractual-minimum step of a direct debit flow as a stateless Compose screen. It
 * shows a toolbar, a scrolling body with a title, a paragraph, a learn-more link, a
 * brand-dependent footnote and a consent checkbox, and a Continue button pinned below. All data
 * comes from the DirectDebitScreenState passed in, and every user action goes back through a
 * callback, so the caller owns state changes and navigation. Four previews render the screen for
 * each combination of isOwnBrand and isConsent.
 */
package uk.co.alviro.creditcard.direct_debit.screens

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

/**
 * Holds no state of its own and reads only isOwnBrand and isConsent from state. After any
 * callback, the screen changes only when the caller recomposes it with a new state.
 */
@Composable
internal fun DDContractualMinimumScreen(
    state: DirectDebitScreenState,
    onContractualMinimumLearnMore: () -> Unit,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PaymentsColors.backgroundColor()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Back handling is left entirely to the caller through onBackAction.
        Toolbar(
            title = stringResource(DirectDebitStrings.contractualMinimumToolbarTitle),
            action = onBackAction,
        )

        // weight(1f) gives the scroll area all the height left after the toolbar and the button
        // box. Long text then scrolls while Continue stays fixed at the bottom.
        ScrollableContent(Modifier.weight(1f)) {
            // A link tap only calls onContractualMinimumLearnMore, and the caller decides what it
            // opens.
            DDScreenBody(
                title = stringResource(DirectDebitStrings.contractualMinimumTitle),
                subtitle = stringResource(DirectDebitStrings.contractualMinimumParagraph),
                link = stringResource(DirectDebitStrings.contractualMinimumLearnMoreLink),
                onLinkClick = { onContractualMinimumLearnMore() },
            )

            // The same isOwnBrand flag also picks the consent label below, so the footnote and the
            // consent text always follow one brand.
            DDFootnote(isOwnBrand = state.isOwnBrand)

            // The checked value passed to onConsentChanged is ignored, and the box always shows
            // state.isConsent. The caller must flip consent in the state from onConsentChecked,
            // or the tick will not change. The consent text is a format string whose argument is a
            // label picked by brand.
            ConsentCheck(
                text = stringResource(
                    DirectDebitStrings.consentCheckText,
                    stringResource(
                        DirectDebitLayout.selectLabelRes(isSelect = state.isOwnBrand),
                    ),
                ),
                checked = state.isConsent,
                onConsentChecked = { onConsentChecked() },
            )

            Divider()

            // The fixed 50dp gap ends the scroll content with space above the button box rather
            // than flush against it.
            Spacer(Modifier.height(50.dp))
        }
        // Only the top corners are rounded, by 8dp, because the box sits against the bottom edge
        // of the screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)),
        ) {
            // Continue is enabled only while state.isConsent is true, so the flow cannot move on
            // until the consent box is ticked.
            PrimaryButton(
                text = stringResource(DirectDebitStrings.continueButtonText),
                onClickAction = onContinueAction,
                enabled = state.isConsent,
            )
        }
    }
}

/**
 * The previews use no-op callbacks, so ticking the box or tapping a button in a preview changes
 * nothing. This one shows the non-own-brand footnote and label with Continue disabled.
 */
@Preview("Initial D2C Brand at the Contractual Minimum screen", showSystemUi = true)
@Composable
public fun DDContractualMinimumScreenInitialD2CBrand() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        DDContractualMinimumScreen(
            onContractualMinimumLearnMore = {},
            onContinueAction = {},
            onBackAction = {},
            onConsentChecked = {},
            state = DirectDebitScreenState(isOwnBrand = false, isConsent = false),
        )
    }
}

/**
 * Same as the first preview but with isOwnBrand true, so the footnote and consent label switch to
 * the own-brand variants.
 */
@Preview("MO Brand at the Contractual Minimum screen", showSystemUi = true)
@Composable
public fun DDContractualMinimumScreenMOBrand() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        DDContractualMinimumScreen(
            onContractualMinimumLearnMore = {},
            onContinueAction = {},
            onBackAction = {},
            onConsentChecked = {},
            state = DirectDebitScreenState(isOwnBrand = true, isConsent = false),
        )
    }
}

/**
 * With isConsent true, the box shows as ticked and Continue renders enabled.
 */
@Preview("Brand with consent at the Contractual Minimum screen", showSystemUi = true)
@Composable
public fun DDContractualMinimumScreenConsentedD2CBrand() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        DDContractualMinimumScreen(
            onContractualMinimumLearnMore = {},
            onContinueAction = {},
            onBackAction = {},
            onConsentChecked = {},
            state = DirectDebitScreenState(isOwnBrand = false, isConsent = true),
        )
    }
}

/**
 * Covers the last combination: own-brand text with consent already given.
 */
@Preview("MO Branf with consent at the Contractual Minimum screen", showSystemUi = true)
@Composable
public fun DDContractualMinimumScreenConsentedMOBrand() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        DDContractualMinimumScreen(
            onContractualMinimumLearnMore = {},
            onContinueAction = {},
            onBackAction = {},
            onConsentChecked = {},
            state = DirectDebitScreenState(isOwnBrand = true, isConsent = true),
        )
    }
}
