package uk.co.alviro.creditcard.feature_statements.statement_prefs;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of the statement-preferences screen, EStatementComposeActivity.
 */
public interface StatementPrefsInjector {
    void injectMembers(EStatementComposeActivity activity);
}
