/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package uk.co.alviro.creditcard.feature_alerts_notifications.data;

public abstract class AlertsNotificationsDataStub {
}
