/*
 * Derives the PermissionsProvider from the FeatureFlagRepository, which AccountRepositoryProvider
 * returns, so the flags are built first; a null result throws NullPointerException.
 */
package app.di;

import app.config2.FeatureFlagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.PermissionsProvider;

public abstract class PaymentPlanProvider implements Factory {
    public static PermissionsProvider providePaymentPlan(AppModule appModule, FeatureFlagRepository appFeatureFlagRepository) {
        return Preconditions.checkNotNullFromProvides(appModule.providePermissions(appFeatureFlagRepository));
    }
}
