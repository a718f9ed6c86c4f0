package uk.co.alviro.creditcard.ui.main;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of the home shell, MainTabsActivity.
 */
public interface MainInjector {
    void injectMembers(MainTabsActivity activity);
}
