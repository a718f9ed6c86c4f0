/*
 * Drives the contractual-minimum dialogue preview as content that takes a composer and a
 * changed-flags integer. contractualMinDialoguePreview runs whenever the flags masked with 0xb
 * differ from 2 or the composer is not skipping. In the other case the composer skips to the end
 * of the group. Trace events surround the call only while tracing is in progress.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ContractualMinDialoguePreviewLambda :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 3 gives 3 and 0xb = 3, which is not 2, so the preview is
        // rendered regardless of composer.skipping.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    986793125,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Con" +
                        "tractualMinDialoguePreviewDefaultGroupContractualMinDialoguePreviewKt.lambda-1.<anon" +
                        "ymous> (ContractualMinDialoguePreviewDefaultGroupContractualMinDialoguePreview.kt:14" +
                        ")",
                )
            }
            contractualMinDialoguePreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The composer is non-null here because composer!! was already evaluated in the
            // condition.
            composer.skipToGroupEnd()
        }
    }
}
