/*
 * Builds a biometrics prompt by feeding fixed icon and string resources into a shared dialog
 * composable, and adds a themed preview. Callers supply only the two button actions; the dismiss
 * action is an empty lambda.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import resources.BrandNavigator
import resources.DirectDebitDefaults
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Each string is resolved from resources during composition, so the text follows the current
 * locale.
 */
@Composable
fun BipBiometricsDialog(
    ctaOnClickAction: () -> Unit,
    secondaryCtaOnClickAction: () -> Unit,
) {
    // The dismiss callback passed is empty, so only the two call-to-action callbacks carry the
    // caller's behavior.
    BipDialogComposable(
        icon = BrandNavigator.biometricsDialogIcon,
        title = stringResource(DirectDebitDefaults.biometricsDialogHeadline),
        body = stringResource(DirectDebitDefaults.biometricsDialogBody),
        ctaText = stringResource(DirectDebitDefaults.biometricsDialogPrimaryCta),
        secondaryCtaText = stringResource(DirectDebitDefaults.biometricsDialogSecondaryCta),
        ctaOnClickAction = ctaOnClickAction,
        secondaryCtaOnClickAction = secondaryCtaOnClickAction,
        onDismissAction = { },
    )
}

/**
 * Renders the dialog inside the theme from themeFor(useNewDayTheme = true), with no-op actions,
 * for the design-time preview only.
 */
@Composable
@Preview
fun BipBiometricsDialogPreview() {
    ComposableTheme(
        themeFor(useNewDayTheme = true),
    ) {
        BipBiometricsDialog(
            ctaOnClickAction = { },
            secondaryCtaOnClickAction = { },
        )
    }
}
