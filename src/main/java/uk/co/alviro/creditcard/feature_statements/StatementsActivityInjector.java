package uk.co.alviro.creditcard.feature_statements;

/**
 * Injects the members of {@link StatementsActivity}.
 */
public interface StatementsActivityInjector {

    /**
     * Implemented by the object generatedComponent() returns, since inject() casts to this type.
     */
    void injectActivity(final StatementsActivity injectedActivity);
}
