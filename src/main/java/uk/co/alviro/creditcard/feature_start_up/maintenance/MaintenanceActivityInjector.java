package uk.co.alviro.creditcard.feature_start_up.maintenance;

/**
 * Injects the members of {@link MaintenanceActivity}.
 */
public interface MaintenanceActivityInjector {

    /**
     * Implemented by the object generatedComponent() returns, since inject() casts to this type.
     */
    void injectActivity(final MaintenanceActivity injectedActivity);
}
