/*
 * Holds the credit refund interstitial's composable lambdas as fields of one object. The first is
 * a column body: image, title, body text with one bolded span, a flexible gap and a footnote. The
 * second takes padding from its caller and hands that body to ScrollableContent. The last two are
 * previews.
 */
package uk.co.alviro.creditcard.ui.credit_refund_interstitial.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.StringResources
import resources.ViewIds
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * Each field is created once with the object, so callers reuse the same lambda instances rather
 * than building new ones.
 */
object ComposableSingletonsCreditRefundInterstitial {

    /**
     * Runs with a ColumnScope receiver, which is what lets the Spacer below call weight; the
     * elements stack in the order image, title, body, gap, footnote.
     */
    val scrollableContentSlot: @Composable ColumnScope.() -> Unit = {
        Image(
            painterResource(ViewIds.creditRefundImage),
            "",
            Modifier.padding(vertical = 24.dp)
        )

        Text(
            text = stringResource(StringResources.creditRefundTitle),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.i()
        )

        Text(
            text = buildAnnotatedString {
                val highlight = stringResource(StringResources.creditRefundBodyHighlight)
                // Formats the body string with the highlight as its argument, so the highlight's
                // text is inserted into the body.
                val body = stringResource(StringResources.creditRefundBody, highlight)
                append(body)
                // Emphasise the highlighted part inside the formatted body text
                val start = body.indexOf(highlight)
                // indexOf returns the first occurrence, so if the highlight text also appears
                // earlier in the body, that earlier copy is styled; if it is not found, the body
                // is shown with no styling.
                if (start != -1) {
                    // The end index is exclusive: body "Your refund is on its way" with highlight
                    // "refund" gives start 5 and end 11.
                    addStyle(SpanStyle(fontWeight = FontWeight.k()), start, start + highlight.length)
                }
            },
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.c(),
            textAlign = TextAlign.a()
        )

        Spacer(Modifier.weight(1.0f, true))

        Text(
            text = stringResource(StringResources.creditRefundFootnote),
            textAlign = TextAlign.a(),
            style = MaterialTheme.typography.d(),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    /**
     * Applies the incoming padding before the modifier f. It then places ScrollableContent inside
     * with 16dp horizontal padding, passing scrollableContentSlot as its footer.
     */
    val paddedContentSlot: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            Modifier.padding(paddingValues).f(),
            Arrangement.h(),
            Alignment.g(),
        ) {
            ScrollableContent(
                modifier = Modifier.padding(horizontal = 16.dp).f(),
                horizontalAlignment = Alignment.g(),
                footer = scrollableContentSlot,
            )
        }
    }

    /**
     * Renders the interstitial with no-op callbacks and no theme wrapper around it.
     */
    val previewSlot: @Composable () -> Unit = {
        CreditRefundInterstitial(onCtaClick = {}, onDismissClick = {})
    }

    /**
     * Same body as previewSlot; nothing in it varies by screen size.
     */
    val smallScreenPreviewSlot: @Composable () -> Unit = {
        CreditRefundInterstitial(onCtaClick = {}, onDismissClick = {})
    }
}
