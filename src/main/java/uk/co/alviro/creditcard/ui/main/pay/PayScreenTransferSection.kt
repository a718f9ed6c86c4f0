/*
 * Builds the transfer block of the pay screen as a composable lambda: a money-transfer item and a
 * balance-transfer item, each shown only when its flag on the AccountFullDetailsUseCase state is
 * true. A divider sits between them only when both are shown. Each item's tap handler is an action
 * wrapper stored in the composer and rebuilt only when onAction changes, so taps reach onAction as
 * MONEY_TRANSFER or BALANCE_TRANSFER. The group start and end calls must stay paired in the same
 * order on every pass.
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

internal class PayScreenTransferSection(
    private val state: AccountFullDetailsUseCase,
    private val onAction: (Action) -> Unit
) : (j_2, Composer, Int) -> Unit {
    override fun invoke(scope: j_2, composer: Composer, changed: Int) {
        // When the changed-flag test passes and the composer is skipping, the body is bypassed and
        // the output of the previous pass is kept.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1148201925,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:123)"
                )
            }
            // The money-transfer item sits inside its own group, so showing or hiding it does not
            // disturb the groups that follow.
            composer.startReplaceableGroup(-760425403)
            if (state.canMoneyTransfer()) {
                val icon = ViewIds.moneyTransfer
                val text = StringResources.stringResource(
                    StringIds.moneyTransfer,
                    composer,
                    0
                )
                composer.startReplaceableGroup(-760425159)
                val invalid = composer.changed(onAction)
                val empty = onAction
                var value = composer.rememberedValue()
                // The wrapper is rebuilt only when onAction differs from the one stored or when
                // nothing has been stored yet.
                if (invalid || value == Composer.Empty) {
                    value = PayScreenMoneyTransferAction(empty)
                    composer.updateRememberedValue(value)
                }
                val temp2 = value
                composer.endReplaceableGroup()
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
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-760425054)
            // For example, if canMoneyTransfer is true and canBalanceTransfer is false, only the
            // money-transfer item is drawn and no divider follows it. If both are true, the
            // divider separates the two items.
            if (state.canMoneyTransfer() && state.canBalanceTransfer()) {
                payScreenDivider(composer, 0)
            }
            composer.endReplaceableGroup()
            // The balance-transfer item is the last entry in this block, so no divider is drawn
            // after it.
            if (state.canBalanceTransfer()) {
                val icon2 = ViewIds.balanceTransfer
                val text2 = StringResources.stringResource(
                    StringIds.balanceTransfer,
                    composer,
                    0
                )
                composer.startReplaceableGroup(-760424645)
                val invalid2 = composer.changed(onAction)
                val empty2 = onAction
                var value2 = composer.rememberedValue()
                // This wrapper uses its own group, separate from the money-transfer one, so each
                // item keeps its own stored callback.
                if (invalid2 || value2 == Composer.Empty) {
                    value2 = PayScreenBalanceTransferAction(empty2)
                    composer.updateRememberedValue(value2)
                }
                val temp4 = value2
                composer.endReplaceableGroup()
                payScreenItem(
                    icon2,
                    text2,
                    false,
                    null as (() -> kotlin.Unit)?,
                    temp4 as () -> Unit,
                    composer,
                    0,
                    12
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
