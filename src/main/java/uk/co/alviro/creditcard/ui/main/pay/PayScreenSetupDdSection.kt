/*
 * Draws a single set-up-direct-debit item as a composable lambda, with no state flags checked
 * here. It resolves the item's icon and localized label and attaches a PayScreenSetupDdAction, so
 * that a tap sends SETUP_DD to onAction. The same item is also built inside the account section,
 * where it is gated by state flags.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import res.StringResources
import resources.StringIds
import resources.ViewIds

internal class PayScreenSetupDdSection(private val onAction: (Action) -> Unit) : (j_2, Composer, Int) -> Unit {
    override fun invoke(scope: j_2, composer: Composer, changed: Int) {
        // When the changed-flag test passes and the composer is skipping, the body is bypassed and
        // the earlier item stays in place.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    112992591,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:65)"
                )
            }
            val icon = ViewIds.setupDirectDebit
            // The label is looked up through the composer on every pass that is not skipped.
            val text = StringResources.stringResource(
                StringIds.setupDirectDebit,
                composer,
                0
            )
            composer.startReplaceableGroup(-760428016)
            val invalid = composer.changed(onAction)
            val empty = onAction
            var value = composer.rememberedValue()
            // The wrapper is rebuilt only when composer.changed reports a new onAction or the slot
            // is still empty, and otherwise the stored instance is reused.
            if (invalid || value == Composer.Empty) {
                value = PayScreenSetupDdAction(empty)
                composer.updateRememberedValue(value)
            }
            val temp2 = value
            composer.endReplaceableGroup()
            // This call passes false and a null callback in the slot where the pay-online item
            // passes its info handler.
            payScreenItem(
                icon,
                text,
                false,
                null as (() -> kotlin.Unit)?,
                temp2 as () -> Unit,
                composer,
                0,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
