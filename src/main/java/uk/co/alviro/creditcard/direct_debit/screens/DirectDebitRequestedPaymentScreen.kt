/*
 * Renders a direct debit consent screen as a column with a toolbar, a scrollable body and a button
 * box pinned below it. The screen holds no state of its own: everything it shows comes from the
 * DirectDebitScreenState passed in, and every tap is reported through the four callbacks. The
 * checkbox and the Continue button only change when the caller supplies a new state with a
 * different isConsent. The isOwnBrand flag chooses the footnote variant and the label placed
 * inside the consent text.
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
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * onConsentChecked takes no argument, so the caller must work out the new consent value itself,
 * for example by flipping state.isConsent.
 */
@Composable
internal fun DDRequestedPaymentScreen(
    state: DirectDebitScreenState,
    onContractualMinimumLearnMore: () -> Unit,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PaymentsColors.Background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Toolbar(
            title = stringResource(
                DirectDebitStrings.ddRequestedPaymentTitle
            ),
            action = onBackAction
        )

        // weight(1f) gives the scrollable area all the height left after the toolbar and the
        // button box. This keeps Continue fixed at the bottom while the body scrolls.
        ScrollableContent(Modifier.weight(1f)) {
            // The learn-more link only forwards the click to onContractualMinimumLearnMore, and
            // this composable does no navigation of its own.
            DDScreenBody(
                title = stringResource(DirectDebitStrings.ddRequestedPaymentBodyTitle),
                subtitle = stringResource(DirectDebitStrings.ddRequestedPaymentBodyContent),
                link = stringResource(DirectDebitStrings.ddContractualMinimumLearnMore),
                onLinkClick = { onContractualMinimumLearnMore() }
            )
            DDFootnote(
                isOwnBrand = state.isOwnBrand
            )

            // The consent sentence is built in two steps. ddConsentText is formatted with a second
            // string as its argument, and that string's resource id comes from
            // DirectDebitLayout.selectLabelRes(state.isOwnBrand), so the wording follows the brand
            // flag.
            ConsentCheck(
                text = stringResource(
                    DirectDebitStrings.ddConsentText,
                    stringResource(DirectDebitLayout.selectLabelRes(state.isOwnBrand))
                ),
                checked = state.isConsent,
                onConsentChecked = { onConsentChecked() }
            )
            Divider()
            // Adds 50 dp of blank space below the divider at the end of the scrolled content.
            Spacer(modifier = Modifier.height(50.dp))
        }
        // Only the top corners are rounded, at 8 dp. The white fill stands out from
        // PaymentsColors.Background, so the button area reads as a panel along the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        ) {
            // Continue stays disabled until state.isConsent is true. This is the same flag that
            // ticks the checkbox, so the button always matches the checkbox.
            PrimaryButton(
                text = stringResource(DirectDebitStrings.ddContinue),
                onClickAction = onContinueAction,
                enabled = state.isConsent
            )
        }
    }
}

/**
 * These previews leave isConsent at its default and differ only in isOwnBrand. Their callbacks are
 * empty, so tapping anything in a preview changes nothing.
 */
@Preview(showBackground = false)
@Composable
fun DDRequestedPaymentScreenInitialD2CBrand() {
    ComposableTheme(themeFor()) {
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(isOwnBrand = true),
            onContractualMinimumLearnMore = {},
            onConsentChecked = {},
            onContinueAction = {},
            onBackAction = {}
        )
    }
}

@Preview(showBackground = false)
@Composable
fun DDRequestedPaymentScreenInitialMOBrand() {
    ComposableTheme(themeFor()) {
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(isOwnBrand = false),
            onContractualMinimumLearnMore = {},
            onConsentChecked = {},
            onContinueAction = {},
            onBackAction = {}
        )
    }
}

/**
 * Sets isConsent to true, so the preview shows the checkbox ticked and Continue enabled for the
 * isOwnBrand = true case.
 */
@Preview(showBackground = false)
@Composable
fun DDRequestedPaymentScreenConsentedD2CBrand() {
    ComposableTheme(themeFor()) {
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(isOwnBrand = true, isConsent = true),
            onContractualMinimumLearnMore = {},
            onConsentChecked = {},
            onContinueAction = {},
            onBackAction = {}
        )
    }
}

/**
 * This is the same consented preview as above, but with isOwnBrand set to false. It shows the
 * other footnote and consent label together with an enabled button.
 */
@Preview(showBackground = false)
@Composable
fun DDRequestedPaymentScreenConsentedMOBrand() {
    ComposableTheme(themeFor()) {
        DDRequestedPaymentScreen(
            state = DirectDebitScreenState(isOwnBrand = false, isConsent = true),
            onContractualMinimumLearnMore = {},
            onConsentChecked = {},
            onContinueAction = {},
            onBackAction = {}
        )
    }
}
