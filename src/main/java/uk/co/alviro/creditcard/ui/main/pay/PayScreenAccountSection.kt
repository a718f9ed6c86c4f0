/*
 * Builds the account block of the pay screen as a composable lambda: a direct-debit item, a
 * pay-online item and a pay-by-card item, each shown or hidden by flags read from the
 * AccountFullDetailsUseCase state. Dividers appear only between two items that are both shown.
 * Each item's click handler is a small action wrapper that is stored in the composer, so every tap
 * reaches onAction as an Action value. The start and end group calls must stay paired and in the
 * same order on every pass, because the composer matches groups by key and position.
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

/**
 * The flags in state are read again on every composition pass, and onAction receives every Action
 * that the items emit.
 */
internal class PayScreenAccountSection(
    private val state: AccountFullDetailsUseCase,
    private val onAction: (Action) -> Unit
) : (j_2, Composer, Int) -> Unit {
    override fun invoke(scope: j_2, composer: Composer, changed: Int) {
        // When the changed-flag test passes and the composer is skipping, the whole body is
        // bypassed and the output of the previous pass is kept.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are only recorded while a trace is running, and the matching end call
            // sits at the bottom of the method.
            if (isTraceInProgress()) {
                traceEventStart(
                    1436114524,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:83)"
                )
            }
            composer.startReplaceableGroup(-760427498)
            // The direct-debit item needs direct debit to be available and online payment to be
            // allowed. If both canSetupDirectDebit and canManageDirectDebit are true, only the
            // setup item is shown, because that branch is checked first.
            if (state.isDirectDebitAvailable() && state.canPayOnline()) {
                if (state.canSetupDirectDebit()) {
                    composer.startReplaceableGroup(-760427345)
                    val icon = ViewIds.setupDirectDebit
                    val text = StringResources.stringResource(
                        StringIds.setupDirectDebit,
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(-760427144)
                    // The wrapper is reused across passes and is only rebuilt when
                    // composer.changed reports a different onAction or nothing has been stored
                    // yet. This keeps the item from receiving a new lambda on every recomposition.
                    val invalid = composer.changed(onAction)
                    val empty = onAction
                    var value = composer.rememberedValue()
                    if (invalid || value == Composer.Empty) {
                        value = PayScreenSetupDdItemAction(empty)
                        composer.updateRememberedValue(value)
                    }
                    val temp2 = value
                    composer.endReplaceableGroup()
                    // No info callback is passed here, unlike the pay-online item further down.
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
                    composer.endReplaceableGroup()
                } else if (state.canManageDirectDebit()) {
                    composer.startReplaceableGroup(-760426996)
                    composer.startReplaceableGroup(-760426973)
                    val invalid2 = composer.changed(onAction)
                    val empty2 = onAction
                    var value2 = composer.rememberedValue()
                    if (invalid2 || value2 == Composer.Empty) {
                        value2 = PayScreenManageDdItemAction(empty2)
                        composer.updateRememberedValue(value2)
                    }
                    val temp3 = value2
                    composer.endReplaceableGroup()
                    showManageDDItem(
                        temp3 as () -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                } else {
                    // The empty group keeps the group structure the same when neither direct-debit
                    // option applies.
                    composer.startReplaceableGroup(-760426916)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-760426873)
            // This condition matches the one that shows the direct-debit item. For example, if
            // canManageDirectDebit, isDirectDebitAvailable and canPayOnline are all true, the
            // manage item is drawn and this divider separates it from the pay-online item below.
            if ((state.canSetupDirectDebit() || state.canManageDirectDebit()) && state.isDirectDebitAvailable() && state.canPayOnline()) {
                payScreenDivider(composer, 0)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-760426664)
            if (state.canPayOnline()) {
                val icon2 = ViewIds.payOnline
                val text2 = StringResources.stringResource(
                    state.payOnlineTitleRes(),
                    composer,
                    0
                )
                // The info affordance is enabled unless the state asks for pay-online info to be
                // hidden.
                val empty3 = !state.hidePayOnlineInfo()
                // Two wrappers are remembered in separate groups. PayScreenInfoAction sends INFO
                // and PayScreenPayOnlineAction sends PAY_ONLINE, so the item can report its info
                // tap and its main tap separately.
                composer.startReplaceableGroup(-760426263)
                val invalid3 = composer.changed(onAction)
                val empty4 = onAction
                var value3 = composer.rememberedValue()
                if (invalid3 || value3 == Composer.Empty) {
                    value3 = PayScreenInfoAction(empty4)
                    composer.updateRememberedValue(value3)
                }
                val temp5 = value3
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-760426338)
                val invalid4 = composer.changed(onAction)
                val empty5 = onAction
                var value4 = composer.rememberedValue()
                if (invalid4 || value4 == Composer.Empty) {
                    value4 = PayScreenPayOnlineAction(empty5)
                    composer.updateRememberedValue(value4)
                }
                val temp7 = value4
                composer.endReplaceableGroup()
                payScreenItem(
                    icon2,
                    text2,
                    empty3,
                    temp5 as () -> Unit,
                    temp7 as () -> Unit,
                    composer,
                    0,
                    0
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-760426169)
            // This divider is drawn only when the pay-online item above and the pay-by-card item
            // below are both shown. If canPayOnline is false, no divider is drawn even when pay by
            // card is allowed.
            if (state.canPayOnline() && state.canPayByCard()) {
                payScreenDivider(composer, 0)
            }
            composer.endReplaceableGroup()
            if (state.canPayByCard()) {
                val icon3 = ViewIds.payByCard
                val text3 = StringResources.stringResource(
                    StringIds.payByCard,
                    composer,
                    0
                )
                composer.startReplaceableGroup(-760425790)
                val invalid5 = composer.changed(onAction)
                val empty6 = onAction
                var value5 = composer.rememberedValue()
                if (invalid5 || value5 == Composer.Empty) {
                    value5 = PayScreenPayByCardAction(empty6)
                    composer.updateRememberedValue(value5)
                }
                val temp9 = value5
                composer.endReplaceableGroup()
                payScreenItem(
                    icon3,
                    text3,
                    false,
                    null as (() -> kotlin.Unit)?,
                    temp9 as () -> Unit,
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
