package uk.co.alviro.creditcard.feature_statements.statement_prefs;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of the statement-preferences screen, EStatementComposeActivity, under the name its Hilt base calls.
 */
public interface StatementPrefsInjector extends EStatementComposeInjector {
}
