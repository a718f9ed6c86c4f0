/*
 * Draws the pay tab from a PayUiState as one scrolling column and turns every tap into an Action
 * for the caller; it keeps no state of its own. Each optional row appears only while its flag in
 * the state is set, and the balance-transfer and money-transfer rows always close the list. The
 * dialog is emitted after the column, so it draws over the list while showInfo is true. Both of
 * its buttons only report back through eventHandler, so the caller must clear showInfo to close
 * it.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.StringIds
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.payonlineinfo.PayOnlineInfoDialog

/**
 * The pay tab: a title, then a row for each way to pay or move money that [state] offers; a tap
 * sends its [Action] to [eventHandler]. The pay-online explanation shows over it while
 * [PayUiState.showInfo] holds.
 */
@Composable
fun PayScreenRootView(state: PayUiState, eventHandler: (Action) -> Unit) {
    // The column scrolls because the number of rows depends on the state and can exceed the screen
    // height.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The heading's text comes from unifiedPaymentErrorText, a string resource id that
        // defaults to StringResources.payTitle.
        Text(
            text = stringResource(state.unifiedPaymentErrorText),
            modifier = Modifier.padding(16.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        if (state.showPayOnlinePromoBanner) {
            PayRow(stringResource(StringResources.promoBannerTitle)) { eventHandler(Action.PAY_ONLINE_BANNER) }
        }
        // Either flag shows the same single row, and both lead to MAKE_A_PAYMENT, so the row
        // appears once even when both flags are set.
        if (state.showMakeAPayment || state.showUnifiedPaymentsFlow) {
            PayRow(stringResource(StringResources.makeAPayment)) { eventHandler(Action.MAKE_A_PAYMENT) }
        }
        if (state.showElvaRa) {
            // This is the only row with an info link: tapping the row sends PAY_ONLINE, and
            // tapping its "i" sends INFO.
            PayRow(stringResource(StringResources.payOnline), onInfo = { eventHandler(Action.INFO) }) {
                eventHandler(Action.PAY_ONLINE)
            }
        }
        if (state.showPayByCard) {
            PayRow(stringResource(StringIds.payByCard)) { eventHandler(Action.PAY_BY_CARD) }
        }
        if (state.showSetUpDirectDebit) {
            PayRow(stringResource(StringResources.setUpDirectDebit)) { eventHandler(Action.SETUP_DD) }
        }
        if (state.isDirectDebit) {
            PayRow(stringResource(StringResources.manageDirectDebit)) { eventHandler(Action.MANAGE_DD) }
        }
        if (state.showInstalmentPlans) {
            PayRow(stringResource(StringResources.instalmentPlans)) { eventHandler(Action.GO_TO_INSTALMENT_PLANS) }
        }
        // These two rows show whatever the state holds.
        PayRow(stringResource(StringResources.balanceTransfer)) { eventHandler(Action.BALANCE_TRANSFER) }
        PayRow(stringResource(StringResources.moneyTransfer)) { eventHandler(Action.MONEY_TRANSFER) }
    }
    if (state.showInfo) {
        PayOnlineInfoDialog(
            onContinue = { eventHandler(Action.INFO_DIALOG_CONTINUE) },
            onDismissRequest = { eventHandler(Action.INFO_DIALOG_DISMISSED) },
            isCTAEnabled = true,
        )
    }
}

/** One tappable row of the pay tab, with an info link when [onInfo] is given. */
@Composable
private fun PayRow(text: String, onInfo: (() -> Unit)? = null, onClick: () -> Unit) {
    // The whole row is the click target; its padding sits inside the clickable area, so taps on
    // the margins also count.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(text = text, modifier = Modifier.weight(1f), fontSize = 18.sp)
        // Rows without onInfo show only their label, which fills the width through weight(1f).
        if (onInfo != null) {
            Text(text = "i", modifier = Modifier.clickable(onClick = onInfo).padding(horizontal = 8.dp), fontWeight = FontWeight.Bold)
        }
    }
    // A divider follows every row, the last one included.
    Divider()
}
