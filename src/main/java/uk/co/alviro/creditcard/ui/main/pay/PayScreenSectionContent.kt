/*
 * Renders one pay-screen section item whose click reports an action through onAction. On each call
 * it either skips the group when Compose reports nothing to redraw, or resolves the item's id and
 * text, reuses or creates a remembered click handler tied to onAction, and hands both to
 * payScreenItem, inside trace events when tracing is on.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import resources.StringResources
import resources.ViewIds
import text.StringResolver

internal class PayScreenSectionContent(
    private val onAction: (Action) -> Unit,
) : Function3<j_2, Composer, Int, Unit> {

    override fun invoke(content: j_2, composer: Composer, flag: Int) {
        // Skips only when the masked flag bits equal 16 and the composer is skipping.
        if ((flag and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(562448922, flag, -1, "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:147)")
            }

            val id = ViewIds.sectionItem
            val text = StringResolver.resolve(StringResources.sectionItemText, composer, 0)

            // The replaceable group keeps the remembered handler at a stable slot.
            composer.startReplaceableGroup(-760424065)
            val invalid = composer.changed(onAction)
            val remembered = composer.rememberedValue()
            // Recreate the click handler only when onAction changed or nothing is remembered yet
            val onClick = if (invalid || remembered == Composer.Empty) {
                PayScreenSectionActionHandler(onAction).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }
            composer.endReplaceableGroup()

            payScreenItem(
                id,
                text,
                false,
                null,
                onClick as () -> Unit,
                composer,
                0,
                12,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
