package uk.co.alviro.creditcard.feature_authentication_compose.ui;

/**
 * HiltBoundAuthenticationActivity casts its generatedComponent() result to this type and calls inject once.
 */
public interface BoundAuthenticationActivityInjector {

    void inject(BoundAuthenticationActivity activity);
}
