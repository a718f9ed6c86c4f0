package uk.co.alviro.creditcard.mycard.ui;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CardActivationActivity.
 */
public interface MyCardInjector {
    void injectMembers(CardActivationActivity activity);
}
