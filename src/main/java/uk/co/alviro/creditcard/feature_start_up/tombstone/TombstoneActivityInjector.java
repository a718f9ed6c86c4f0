package uk.co.alviro.creditcard.feature_start_up.tombstone;

/**
 * Injects the members of {@link TombstoneActivity}.
 */
public interface TombstoneActivityInjector {

    /**
     * Implemented by the object generatedComponent() returns, since inject() casts to this type.
     */
    void injectActivity(final TombstoneActivity injectedActivity);
}
