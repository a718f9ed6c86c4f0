package uk.co.alviro.creditcard.bip;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of OrionServicingActivity.
 */
public interface BipInjector {
    void injectOrionServicingActivity(OrionServicingActivity activity);
}
