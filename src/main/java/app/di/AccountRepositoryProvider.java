/*
 * Supplies the FeatureFlagRepository binding: the module's provideUserPermissions combines the
 * brand config, the feature toggles and the entitlement store, and a null result throws
 * NullPointerException instead of being returned.
 */
package app.di;

import app.config2.BrandConfig;
import app.config2.FeatureFlagRepository;
import app.config2.FeatureToggles;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.EntitlementStore;

public abstract class AccountRepositoryProvider implements Factory {
    public static FeatureFlagRepository provideAccountRepository(AppModule appModule, BrandConfig sdkConfig, FeatureToggles firebaseFeatureToggleUpdate, EntitlementStore offerCheckerLib09) {
        return Preconditions.checkNotNullFromProvides(appModule.provideUserPermissions(sdkConfig, firebaseFeatureToggleUpdate, offerCheckerLib09));
    }
}
