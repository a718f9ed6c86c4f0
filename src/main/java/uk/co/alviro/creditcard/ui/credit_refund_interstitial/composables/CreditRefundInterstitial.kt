/*
 * Builds the credit refund interstitial screen. CreditRefundInterstitial resolves the CTA and
 * dismiss labels and passes them, with the caller's two callbacks, to InterstitialScaffold. The
 * scaffold's content lambda receives padding and hands it to the private CreditRefundContent,
 * which lays out image, title, body text with one bold span, a spacer and a footnote inside
 * ScrollableContent. No state is held here, so every click goes straight to the caller's lambdas.
 */
package uk.co.alviro.creditcard.ui.credit_refund_interstitial.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.ViewIds
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * modifier defaults to the empty Modifier and is applied only to the scaffold; the inner content
 * builds its own modifiers.
 */
@Composable
fun CreditRefundInterstitial(
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // The CTA label comes from creditRefundHeader, and the PaddingValues the scaffold gives its
    // content lambda are forwarded unchanged as it.
    InterstitialScaffold(
        modifier = modifier,
        ctaText = stringResource(StringResources.creditRefundHeader),
        onCtaClick = onCtaClick,
        dismissText = stringResource(StringResources.creditRefundDismiss),
        onDismissClick = onDismissClick,
        content = { CreditRefundContent(it) }
    )
}

/**
 * Wraps the screen in ComposableTheme built by themeFor() with its default arguments, and uses
 * empty click lambdas, so tapping either button does nothing.
 */
@Composable
fun CreditRefundInterstitialPreview() {
    ComposableTheme(themeFor()) { CreditRefundInterstitial(onCtaClick = {}, onDismissClick = {}) }
}

/**
 * Identical to CreditRefundInterstitialPreview; nothing in the body depends on screen size.
 */
@Composable
fun CreditRefundInterstitialSmallScreenPreview() {
    ComposableTheme(themeFor()) { CreditRefundInterstitial(onCtaClick = {}, onDismissClick = {}) }
}

/**
 * The interstitial's body: the refund image, title and body text, with the body's highlighted part
 * in bold, and the footnote pushed to the foot of the page. (Its only copy was the Compose
 * compiler's output, ComposableSingletonsCreditRefundInterstitial.)
 */
@Composable
private fun CreditRefundContent(paddingValues: PaddingValues) {
    // The scaffold's padding is applied before fillMaxSize, so the column fills only the area
    // inside those insets.
    Column(
        Modifier.padding(paddingValues).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content lambda must have a ColumnScope receiver, because the Spacer inside it calls
        // Modifier.weight.
        ScrollableContent(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
            contentAlignment = Alignment.CenterHorizontally,
            content = {
                Image(painterResource(ViewIds.creditRefundImage), "", Modifier.padding(vertical = 24.dp))
                Text(
                    text = stringResource(StringResources.creditRefundTitle),
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.h6,
                )
                Text(
                    text = buildAnnotatedString {
                        // The highlight is resolved first because it serves both as the format
                        // argument and as the text searched for.
                        val highlight = stringResource(StringResources.creditRefundBodyHighlight)
                        val body = stringResource(StringResources.creditRefundBody, highlight)
                        append(body)
                        // Searches the formatted body, not the template, so the offset includes
                        // any text before the placeholder.
                        val start = body.indexOf(highlight)
                        // If the highlight is absent, for example when the body template has no
                        // placeholder for it, the body is shown with no bold span.
                        if (start != -1) {
                            // The range is start inclusive and end exclusive: highlight "refund"
                            // in "Your refund is on its way" spans indices 5 until 11.
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + highlight.length)
                        }
                    },
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(StringResources.creditRefundFootnote),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            },
        )
    }
}
