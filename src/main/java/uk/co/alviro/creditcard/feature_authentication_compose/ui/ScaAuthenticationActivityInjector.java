package uk.co.alviro.creditcard.feature_authentication_compose.ui;

/**
 * HiltScaAuthenticationActivity casts its generatedComponent() result to this type and injects once.
 */
public interface ScaAuthenticationActivityInjector {

    void inject(ScaAuthenticationActivity activity);
}
