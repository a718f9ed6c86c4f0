/*
 * Row click events, each flagged with whether the freeze-cap row sent it.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

sealed class SpendingCapSummaryAction {
    data class PrimaryClick(val isFreezeCap: Boolean) : SpendingCapSummaryAction()
    data class SecondaryClick(val isFreezeCap: Boolean) : SpendingCapSummaryAction()
}
