/*
 * Builds the contractual-minimum dialogue content inside a column: a title, subtitle, description,
 * information table, footer and footer link, in that order. Each string comes from a
 * DirectDebitDefaults resource via stringResource. Text items after the title sit 8 dp apart, the
 * table sits 16 dp below the description, and the footer link adds 16 dp below itself. When the
 * flags masked with 81 equal 16 and the composer is skipping, the whole body is skipped. Otherwise
 * the body runs inside a trace section while tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.DirectDebitDefaults
import theme.AppTextStyles
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

internal object ContractualMinDialogueLambda :
    Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 16 gives 16 and 81 = 16, so the content is skipped if
        // composer.skipping is true. changed = 0 gives 0, so the content is emitted. A null
        // composer throws here only when the masked value equals 16.
        if ((
                changed and 81
            ) != 16 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    218850339,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Con" +
                        "tractualMinDialogueKt.lambda-1.<anonymous> (ContractualMinDialogue.kt:21)",
                )
            }
            // The title gets a null modifier, so unlike every later item it has no top padding and
            // sits flush at the top of the column.
            StyleableText(
                stringResource(
                    DirectDebitDefaults.contractualMinTitle,
                    composer,
                    0,
                ),
                null,
                AppTextStyles.titleStyle(),
                0,
                0,
                composer,
                384,
                26,
            )
            // The subtitle text is resolved first and kept in a local, then handed positionally to
            // StyleableText together with its emphasis style and padding.
            val stringResource =
                stringResource(
                    DirectDebitDefaults.contractualMinSubtitle,
                    composer,
                    0,
                )
            val emphasisStyle = AppTextStyles.emphasisStyle()
            // smallGap and largeGap are plain floats converted with .dp at each use. Changing one
            // of them shifts every padding that reads it.
            val smallGap = 8f
            val subtitlePadding =
                Modifier.padding(
                    top = smallGap.dp,
                )
            StyleableText(
                stringResource, subtitlePadding, emphasisStyle, 0, 0, composer, 432, 24,
            )
            StyleableText(
                stringResource(
                    DirectDebitDefaults.contractualMinDescription,
                    composer,
                    0,
                ),
                Modifier.padding(
                    top = smallGap.dp,
                ),
                AppTextStyles.bodyStyle(),
                0,
                0,
                composer,
                432,
                24,
            )
            // largeGap is used in two places: above the info table and below the footer link. The
            // table therefore stands 16 dp from the description, while text items stay 8 dp apart.
            val largeGap = 16f
            val tablePadding =
                Modifier.padding(
                    top = largeGap.dp,
                )
            // The info table receives the 16 dp top padding, a null second argument, and three
            // resolved strings taken from the infoTableName, infoTableLabel and infoTableValue
            // resources.
            InfoTable(
                tablePadding,
                null,
                stringResource(
                    DirectDebitDefaults.infoTableName,
                    composer,
                    0,
                ),
                stringResource(
                    DirectDebitDefaults.infoTableLabel,
                    composer,
                    0,
                ),
                stringResource(
                    DirectDebitDefaults.infoTableValue,
                    composer,
                    0,
                ),
                composer,
                6,
                2,
            )
            // The footer uses the body style and the 8 dp top gap, matching the description above
            // the table.
            StyleableText(
                stringResource(
                    DirectDebitDefaults.contractualMinFooter,
                    composer,
                    0,
                ),
                Modifier.padding(
                    top = smallGap.dp,
                ),
                AppTextStyles.bodyStyle(),
                0,
                0,
                composer,
                432,
                24,
            )
            // The footer link is the only item with bottom padding, leaving 16 dp between it and
            // whatever follows the column.
            StyleableText(
                stringResource(
                    DirectDebitDefaults.contractualMinFooterLink,
                    composer,
                    0,
                ),
                Modifier.padding(
                    top = smallGap.dp,
                    bottom = largeGap.dp,
                ),
                AppTextStyles.bodyStyle(),
                0,
                0,
                composer,
                432,
                24,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted texts and table as they were, without
            // resolving the string resources again.
            composer.skipToGroupEnd()
        }
    }
}
