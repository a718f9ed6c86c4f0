package uk.co.alviro.creditcard.feature_statements.statement_prefs;

/**
 * Injects the members of {@link EStatementComposeActivity}.
 */
public interface EStatementComposeInjector {

    /**
     * Implemented by the object generatedComponent() returns, since inject() casts to this type.
     */
    void injectActivity(final EStatementComposeActivity injectedActivity);
}
