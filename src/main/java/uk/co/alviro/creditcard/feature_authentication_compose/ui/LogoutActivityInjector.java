package uk.co.alviro.creditcard.feature_authentication_compose.ui;

/**
 * HiltLogoutActivity casts its generatedComponent() result to this type and calls inject once.
 */
public interface LogoutActivityInjector {

    void inject(LogoutActivity activity);
}
