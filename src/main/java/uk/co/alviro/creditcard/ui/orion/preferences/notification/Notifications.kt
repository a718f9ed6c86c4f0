/*
 * Fixed list of notification rows, each giving the numeric id that the fragment's click listener
 * matches, plus its title and type string resources; ids must stay distinct for dispatch to work.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import resources.StringResources

enum class Notifications(val id: Int, val title: Int, val type: Int) {
    PURCHASE_ALERTS(1, StringResources.purchaseAlertsTitle, StringResources.alertsType),
    PAYMENT_DUE_REMINDERS(2, StringResources.paymentDueRemindersTitle, StringResources.paymentDueRemindersType),
    MISSED_PAYMENT_OR_OVER_LIMIT(3, StringResources.missedPaymentOrOverLimitTitle, StringResources.missedPaymentOrOverLimitType),
    SPEND_CAP_ALERTS(4, StringResources.spendCapAlertsTitle, StringResources.alertsType),
    OTHER(5, StringResources.otherTitle, StringResources.otherType)
}
