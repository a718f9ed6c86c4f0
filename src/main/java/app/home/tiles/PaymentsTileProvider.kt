/*
 * Builds the fixed set of deep links for the Pay tab: one per payment action plus a general
 * payments link. Each link is computed once, when the provider is constructed, so appState is read
 * only then and later changes to it do not alter items.
 */
package app.home.tiles

import app.navigation.destination.Deeplink
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator

class PaymentsTileProvider(appState: AppState) {

    private val makePaymentItem = run {
        Deeplink(
            pattern = "payments-and-transfers/make-a-payment",
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            tab = MainTab.KEY_TAB_PAY,
            section = Section.MAKE_A_PAYMENT,
        )
    }

    private val directDebitItem = run {
        // When hasBipAccount() is true, the direct debit, balance transfer and money transfer
        // links all open the MAKE_A_PAYMENT section instead of their own, though their patterns
        // stay distinct.
        val section = if (appState.hasBipAccount()) {
            Section.MAKE_A_PAYMENT
        } else {
            Section.SET_UP_DD
        }

        Deeplink(
            pattern = "payments-and-transfers/direct-debit",
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            tab = MainTab.KEY_TAB_PAY,
            section = section,
        )
    }

    private val balanceTransferItem = run {
        val section = if (appState.hasBipAccount()) {
            Section.MAKE_A_PAYMENT
        } else {
            Section.BALANCE_TRANSFER
        }

        Deeplink(
            pattern = "payments-and-transfers/balance-transfer",
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            tab = MainTab.KEY_TAB_PAY,
            section = section,
        )
    }

    private val moneyTransferItem = run {
        val section = if (appState.hasBipAccount()) {
            Section.MAKE_A_PAYMENT
        } else {
            Section.MONEY_TRANSFER
        }

        Deeplink(
            pattern = "payments-and-transfers/money-transfer",
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            tab = MainTab.KEY_TAB_PAY,
            section = section,
        )
    }

    /**
     * Passes no section, unlike the four links above, and uses the bare payments-and-transfers
     * path.
     */
    private val paymentsItem = run {
        Deeplink(
            pattern = "payments-and-transfers",
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            tab = MainTab.KEY_TAB_PAY,
        )
    }

    /**
     * Public list in a fixed order, ending with the general payments link.
     */
    val items = listOf(
        makePaymentItem,
        directDebitItem,
        balanceTransferItem,
        moneyTransferItem,
        paymentsItem,
    )
}
