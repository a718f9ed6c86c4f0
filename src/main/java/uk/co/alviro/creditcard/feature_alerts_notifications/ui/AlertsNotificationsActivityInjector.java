package uk.co.alviro.creditcard.feature_alerts_notifications.ui;

/**
 * HiltAlertsNotificationsActivity casts its generatedComponent() result to this type and calls inject at most once.
 */
public interface AlertsNotificationsActivityInjector {

    void inject(AlertsNotificationsActivity activity);
}
