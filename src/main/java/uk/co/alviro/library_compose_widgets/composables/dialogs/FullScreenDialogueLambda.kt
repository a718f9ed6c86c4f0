/*
 * Draws the close icon used by the full-screen dialogue, as content taking a composer and a
 * changed-flags integer. The icon comes from the BrandNavigator.closeIcon painter resource. When
 * the flags masked with 0xb equal 2 and the composer is skipping, the group is skipped. Otherwise
 * the icon is emitted inside a trace section while tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import resources.BrandNavigator

internal object FullScreenDialogueLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 0 gives 0, so the icon is drawn. changed = 2 with a skipping
        // composer jumps to the group end instead.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    367497795,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Ful" +
                        "lScreenDialogueKt.lambda-1.<anonymous> (FullScreenDialogue.kt:26)",
                )
            }
            // The content description Dismiss is what accessibility services announce for the
            // icon. The modifier is passed as null and the following value as 0L, ahead of the
            // composer and trailing integers.
            Icon(
                painterResource(
                    BrandNavigator.closeIcon,
                    composer,
                    0,
                ),
                "Dismiss",
                null,
                0L,
                composer,
                56,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
