/*
 * Draws the manage-direct-debit item on its own as a composable lambda, with no conditions checked
 * here. It passes showManageDDItem a PayScreenManageDdAction that sends MANAGE_DD to onAction, and
 * that wrapper is stored in the composer and only rebuilt when onAction changes or nothing has
 * been stored yet.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PayScreenManageDdSection(private val onAction: (Action) -> Unit) : (j_2, Composer, Int) -> Unit {
    override fun invoke(scope: j_2, composer: Composer, changed: Int) {
        // When the changed-flag test passes and the composer is skipping, the body is bypassed and
        // the earlier output is kept.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2022623800,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:75)"
                )
            }
            composer.startReplaceableGroup(-760427788)
            val invalid = composer.changed(onAction)
            val empty = onAction
            var value = composer.rememberedValue()
            // Reusing the stored wrapper means showManageDDItem receives a stable callback
            // instance.
            if (invalid || value == Composer.Empty) {
                value = PayScreenManageDdAction(empty)
                composer.updateRememberedValue(value)
            }
            val temp2 = value
            composer.endReplaceableGroup()
            showManageDDItem(
                temp2 as () -> Unit,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
