/*
 * Builds the direct debit success UI as composable lambdas held in singleton objects, so each
 * block is one shared value. The notice object lays out a padded, centred column with a title over
 * a body, both read from string resources. The success screen block has a ColumnScope receiver, so
 * it runs inside a caller's Column and stacks an icon badge, a divider, a title and a body. Each
 * object also has a preview lambda that renders the matching screen with an empty trailing lambda.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.other.divider
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.iconBackground

/**
 * Holds the success notice content and its preview.
 */
object `ComposableSingletons$DirectDebitSuccessNoticeScreenKt` {

    // Title and description shown in the direct debit success notice
    internal val noticeContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 8dp bottom padding is the only gap between the title and the body.
            Text(
                stringResource(DirectDebitStrings.noticeTitle),
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
                style = MaterialTheme.typography.n().copy(fontWeight = FontWeight.b())
            )
            // Both texts fill the full width, so the column's centre alignment does not move them.
            Text(
                stringResource(DirectDebitStrings.noticeBody),
                Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.c()
            )
        }
    }

    /**
     * The empty trailing lambda lets the preview render with no action attached.
     */
    internal val noticePreview: @Composable () -> Unit = {
        DDSuccessNoticeScreen {}
    }
}

/**
 * Holds the success screen body and its preview.
 */
object `ComposableSingletons$DirectDebitSuccessScreenKt` {

    // Success icon, divider, title and body of the direct debit success screen
    internal val screenContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is 30dp inside a 56dp circle, which leaves a 13dp ring on each side: (56 −
            // 30) / 2.
            Box(
                modifier = Modifier.size(56.dp).background(iconBackground, CircleShape)
            ) {
                Icon(
                    painterResource(DirectDebitDrawables.successIcon),
                    stringResource(DirectDebitStrings.successIconDescription),
                    Modifier.align(Alignment.Center).size(30.dp),
                    tint = Color.k()
                )
            }
            // Paddings stack, so the divider is inset by contentPadding and has a further 48dp
            // above it.
            divider(Modifier.padding(DirectDebitLayout.contentPadding).padding(top = 48.dp))
            // The 48dp top padding adds to contentPadding, so the gap below the divider is at
            // least 48dp.
            StyleableText(
                stringResource(DirectDebitStrings.successTitle),
                Modifier.padding(top = 48.dp).padding(DirectDebitLayout.contentPadding),
                MaterialTheme.typography.h()
            )
            // Only the body overrides textAlign to Center; the title keeps its style's alignment.
            StyleableText(
                stringResource(DirectDebitStrings.successBody),
                Modifier.padding(top = 16.dp).padding(DirectDebitLayout.contentPadding),
                MaterialTheme.typography.n().copy(textAlign = TextAlign.Center)
            )
        }
    }

    /**
     * Previews the success screen with an empty trailing lambda.
     */
    internal val screenPreview: @Composable () -> Unit = {
        DDSuccessScreen {}
    }
}
