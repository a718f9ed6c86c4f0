/*
 * Renders the Direct Debit footnote block: a full-width, surface-coloured column bounded by
 * dividers, holding an optional collection-day banner followed by three styled text lines. The
 * brand flag picks which select-label string is resolved and substituted into the final message.
 * Both previews pass only that flag, so the banner stays hidden in each.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.PaymentsColors
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun DDFootnote(
    isOwnBrand: Boolean,
    showDDBannerInStatementBalance: Boolean = false,
    ddCollectionDays: Int = 0,
    isFullStatementScreenOpened: Boolean = false,

    ) {

    // Resolved before the Column so the brand-specific label can be passed as a format argument
    // into footnoteSelectMessage below.
    val selectLabel = stringResource(DirectDebitLayout.selectLabelRes(isOwnBrand))

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(PaymentsColors.surface)
            .testTag("Footnote")
    ) {
        Divider()
        // Banner detailing when your DD is due to be collected
        if (showDDBannerInStatementBalance && isFullStatementScreenOpened) {
            // Shown only when both flags are true, so with the defaults (false, false) it is
            // skipped. ddCollectionDays is passed as text, so the default 0 would appear as "0" if
            // the banner were enabled without a day count.
            InfoBanner(
                title = stringResource(DirectDebitStrings.ddBannerTitle),
                subtitle = stringResource(DirectDebitStrings.ddBannerDescription, ddCollectionDays.toString()),
                body = stringResource(DirectDebitStrings.ddBannerLinkText)
            )
        }

        // Footnote content
        StyleableText(
            text = stringResource(DirectDebitStrings.footnoteTitle),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.caption
        )
        // Each text stacks its own top spacing (24, 16, then 8 dp) on top of the shared
        // contentPadding, because two padding modifiers add together. The last text also adds 24
        // dp below, before the closing divider.
        StyleableText(
            text = stringResource(DirectDebitStrings.footnoteHeading),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Bold)
        )
        StyleableText(
            text = stringResource(DirectDebitStrings.footnoteSelectMessage, selectLabel),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 24.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.caption,
        )
        Divider()
    }
}

/**
 * Shows the own-brand label variant. The banner flags keep their false defaults, so no InfoBanner
 * appears.
 */
@Preview
@Composable
fun DDFootnoteIsOwnBrandPreview() {
    ComposableTheme(themeFor()) {
        DDFootnote(isOwnBrand = true)
    }
}

/**
 * Non-own-brand counterpart; it differs from the preview above only in the select label that is
 * resolved.
 */
@Preview
@Composable
fun DDFootnotePreview() {
    ComposableTheme(themeFor()) {
        DDFootnote(isOwnBrand = false)
    }
}
