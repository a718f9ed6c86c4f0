/*
 * Holds two cached composable lambdas for the full-screen dialogue: one takes a j_2 receiver and
 * delegates to lambda_2_2, the other delegates to FullScreenDialogueLambda1. lambda_2_2 either
 * skips to its group end or runs a body that only opens and closes a trace section.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsFullScreenDialogueKt {
    /**
     * Key -1800272187 is the same key lambda_2_2 passes to traceEventStart; false marks the
     * instance as not tracked.
     */
    val fullScreenDialogueLambda: Function3<j_2, Composer, Int, Any?> =
        composableLambdaInstance(
            -1800272187, false,
            ComposableSingletonsFullScreenDialogueKt::lambda_2_2
        )
    val fullScreenDialoguePreviewLambda: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            367497795, false,
            FullScreenDialogueLambda1
        )

    // Emits nothing; only opens and closes the trace section.
    fun lambda_2_2(
        `$this$FullScreenDialogue`: j_2,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // Masking with 0x51 and then xoring 0x10 gives 0 only when the masked bits are exactly
        // 0x10: $changed = 0x10 lets the composer decide whether to skip, while 0x11 gives 0x01
        // and always runs the body.
        if (`$changed` and 0x51 xor 0x10 != 0 || !`$composer`!!.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1800272187, `$changed`, -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$FullScreenDialogueKt.lambda-2.<anonymous> " +
                            "(FullScreenDialogue.kt:41)"
                )
            if (isTraceInProgress())
                traceEventEnd()
        } else
            `$composer`!!.skipToGroupEnd()
    }
}
