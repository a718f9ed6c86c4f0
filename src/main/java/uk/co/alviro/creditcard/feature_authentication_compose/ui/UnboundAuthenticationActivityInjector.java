package uk.co.alviro.creditcard.feature_authentication_compose.ui;

/**
 * HiltUnboundAuthenticationActivity casts its generatedComponent() result to this type and calls inject once.
 */
public interface UnboundAuthenticationActivityInjector {

    void inject(UnboundAuthenticationActivity activity);
}
